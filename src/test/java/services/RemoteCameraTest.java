package services;

import android.Manifest;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.TextureView;
import android.widget.TextView;

import com.brirenia.elsadex.settings.HbCameraNewActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.time.Duration;

import app.device.iw4.Iw4BandSession;
import lib.data.core.manager.AppSettings;
import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The band's shutter takes a photo on the open camera screen, after a 3 second countdown. */
@Config(shadows = RemoteCameraTest.CountingCaptureSession.class)
public class RemoteCameraTest extends Iw4BandSession {

    /** Robolectric's camera session, counting the still pictures asked of it. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    public static class CountingCaptureSession extends ShadowCameraCaptureSessionImpl {
        static int pictures;

        @Implementation
        @Override
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            if (request.get(CaptureRequest.JPEG_ORIENTATION) != null) {
                pictures++;
            }
            return 1;
        }
    }

    @Test
    public void theShutterOnTheBandTakesAPhoto() throws Exception {
        main.presenter.pagerAdapter.overviewFragment.binding.refreshLayout.setStateRefreshing(true); // the user syncs the band
        run(Duration.ofSeconds(2));
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(main.getSystemService(CameraManager.class)).addCamera("0", back);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // as the device page opens the camera
        main.startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra("android.intent.extra.quickCapture", true)
                .setClass(main, HbCameraNewActivity.class));
        AppSettings.setTakePhotoMode(true, null);
        HbCameraNewActivity camera = (HbCameraNewActivity) AppStart.follow(null);
        TextureView preview = camera.findViewById(com.brirenia.elsadex.settings.R.id.txt_content);
        SurfaceTexture surface = new SurfaceTexture(0); // the screen's surface is ready
        preview.setSurfaceTexture(surface);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 1080, 1920);
        run(Duration.ofSeconds(1));

        band.press(51);
        run(Duration.ofSeconds(1));
        TextView countdown = camera.findViewById(com.brirenia.elsadex.settings.R.id.txt_notice);
        assertEquals(android.view.View.VISIBLE, countdown.getVisibility()); // counting down
        assertEquals(0, CountingCaptureSession.pictures);
        run(Duration.ofSeconds(5));
        assertEquals(1, CountingCaptureSession.pictures);
    }
}
