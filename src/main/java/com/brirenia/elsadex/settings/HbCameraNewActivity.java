/*
 * Runs a full-screen photo screen around a CameraView. onResume opens the camera and starts a
 * background handler thread. onPause closes the camera, stops that thread, drops pending UI work
 * and finishes the activity, so every pause ends the screen. A photo is taken at once from the
 * shutter button, or, when a TakePhotoEvent arrives on the main thread while the screen is
 * resumed, after a three-second on-screen countdown. Both paths show a black cover that fades out
 * as the capture starts, and helper methods pick preview and JPEG sizes, build a rotation
 * transform and write image bytes through MediaStore.
 */
package com.brirenia.elsadex.settings;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.brirenia.control.customview.CameraView;
import com.brirenia.control.ui.BaseActivity;

import lib.core.common.event.TakePhotoEvent;
import app.log.Logger;
import lib.app.common.util.ChartDataUtils;
import android.os.CountDownTimer;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;
import app.main.AppFlavor;
import lib.data.core.manager.AppSettings;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HbCameraNewActivity extends BaseActivity {
    private CameraView cameraView;
    private View coverView;
    private TextView noticeText;
    private static final int MODE_PHOTO = 1;
    private static final int MODE_VIDEO = 1;
    private static final int MODE_PREVIEW = 2;
    private int cameraFacing = CameraCharacteristics.LENS_FACING_BACK;
    private CameraManager cameraManager;
    private CameraDevice cameraDevice;
    private ImageReader imageReader;
    private Size previewSize;
    private Size pictureSize;
    private int captureState = 0;
    private String cameraId;
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private CameraCaptureSession captureSession;
    private CaptureRequest.Builder previewRequestBuilder;
    private CaptureRequest previewRequest;
    /**
     * Replaced in onCreate according to the build flavor, and used as the subfolder under the
     * pictures directory when saveImage inserts a row.
     */
    private String albumName = "Elsadex";
    private CountDownTimer countDownTimer;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it posts to the
     * main thread's looper; onPause clears all of its callbacks, which also drops a delayed
     * capture that has not run yet.
     */
    private Handler uiHandler = new Handler();
    /**
     * Set for the whole countdown plus the one-second cover delay, so events arriving in that
     * window start no second timer.
     */
    private boolean countingDown = false;
    /**
     * Value shown by the next countdown tick; it is decremented after each display and reset to 3
     * when a countdown starts or is cancelled.
     */
    private int countdownSeconds = 3;
    private boolean flashEnabled = false;
    /**
     * True only between onResume and onPause; takePhoto ignores events outside that window.
     */
    private boolean isResumed = false;
    private long lastCaptureTime = 0;
    private AnimatorSet pulseAnimatorSet;

    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        // Display rotation to degrees: each quarter turn of the display lowers the value by 90,
        // wrapping from 0 to 270.
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    private int sensorOrientation = 90; // 默认设置为90度
    /**
     * One permit, so at most one holder at a time can pass acquire until it releases.
     */
    private Semaphore cameraOpenCloseLock = new Semaphore(1);

    /**
     * Subscribed on the main thread, so the countdown timer and view changes are created there; a
     * repeat event during a running countdown is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void takePhoto(TakePhotoEvent event) {
        if (!countingDown && isResumed) {
            startCountdown();
        }
    }

    /**
     * Ticks arrive about every 1000 ms over 3000 ms, so the notice shows 3, then 2, then 1; the >=
     * 1 guard keeps an extra tick from showing 0.
     */
    private void startCountdown() {
        countingDown = true;
        countdownSeconds = 3; // 倒计时长为3秒
        (countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onFinish() {
                noticeText.setVisibility(View.GONE);
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        coverView.setVisibility(View.GONE);
                        countingDown = false;
                        cameraView.takePicture();
                    }
                }, 1000);
                coverView.setVisibility(View.VISIBLE);
                flashCover();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Posting through uiHandler queues the update where onPause's
                // removeCallbacksAndMessages can discard it.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (countdownSeconds >= 1) {
                            noticeText.setVisibility(View.VISIBLE);
                            noticeText.setText(String.valueOf(countdownSeconds));
                            countdownSeconds -= 1;
                        }
                    }
                });
            }
        }).start();
        // Starts an endlessly repeating pulse on the number; it runs until onPause cancels it or
        // another pulseView call replaces it.
        pulseView(noticeText, pulseScaleLarge);
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info("HbCameraActivity onCreate");
        setContentView(R.layout.activity_custom_camera);

        // Any flavor other than the first one checked falls back to the second album name.
        if ("elsadex".equals(AppFlavor.getFlavor())) {
            albumName = "Elsadex";
        } else {
            albumName = "Fitdock";
        }

        // The guard avoids registering twice, which EventBus rejects with an exception; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        cameraView = (CameraView) findViewById(R.id.txt_content);
        // Index 0 of the screen size is passed as width and index 1 as height.
        cameraView.setScreenSize(CommonUtil.screenSize(this)[0], CommonUtil.screenSize(this)[1]);
        noticeText = (TextView) findViewById(R.id.txt_notice);
        coverView = (View) findViewById(R.id.view_cover);
        noticeText.setText("");

        Button takePhotoButton = (Button) findViewById(R.id.takephoto);
        takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shutter button captures immediately, with no countdown and no check of
                // countingDown.
                coverView.setVisibility(View.VISIBLE);
                flashCover();
                cameraView.takePicture();
            }
        });

        Button cancelButton = (Button) findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HbCameraNewActivity.this.finish();
            }
        });

        Button swap = (Button) findViewById(R.id.swap);
        swap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraView.switchCamera();
            }
        });

        final Button torchButton = (Button) findViewById(R.id.torch);
        torchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is kept here and pushed to the CameraView; the icon shows auto when
                // enabled and off when disabled.
                flashEnabled = !flashEnabled;
                torchButton.setBackground(flashEnabled ? getDrawable(R.mipmap.flash_auto) : getDrawable(R.mipmap.flash_off));
                cameraView.setFlashEnable(flashEnabled);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the camera-mode setting that onResume turned on.
        AppSettings.setCameraMode(false, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        cameraView.closeCamera();
        // Passing null removes every pending runnable, including queued countdown updates and the
        // delayed capture.
        uiHandler.removeCallbacksAndMessages(null);
        stopBackgroundThread();
        if (pulseAnimatorSet != null) {
            pulseAnimatorSet.cancel();
        }
        // Puts the countdown state back to its idle values alongside cancelling the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            noticeText.setVisibility(View.GONE);
            countingDown = false;
            countdownSeconds = 3;
        }
        // Finishing here means the screen never resumes after a pause; a new photo session needs a
        // new launch.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        AppSettings.setCameraMode(true, null);
        // The thread is started before the camera opens, and onPause stops it after the camera
        // closes.
        startBackgroundThread();
        cameraView.openCamera(this);
    }

    /**
     * Needs previewSize set. For 90 or 270 the buffer rect uses the preview's height by width, is
     * centred on the view, mapped with FILL, scaled by the larger ratio so the preview covers the
     * view, then rotated by 90 * (rotation - 2): ROTATION_90 (1) gives -90 degrees and
     * ROTATION_270 (3) gives 90. ROTATION_0 leaves the identity matrix.
     */
    private void configureTransform(int viewWidth, int viewHeight) {
        if (null == cameraView) {
            return;
        }

        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();

        RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
        RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();

        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            float scale = Math.max((float) viewHeight / previewSize.getHeight(), (float) viewWidth / previewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        } else if (Surface.ROTATION_180 == rotation) {
            matrix.postRotate(180, centerX, centerY);
        }

        cameraView.setTransform(matrix);
    }

    /**
     * Compares the view's width/height to each JPEG size's height/width, keeping the smallest gap
     * and, on a tie, the larger width + height. Example: a 1080x1920 view has ratio 0.5625;
     * 1920x1080 and 1280x720 both give gap 0, and 1920x1080 wins with sum 3000 over 2000. Needs
     * cameraId set.
     */
    private Size chooseCameraSize() {
        float minDeviation = 0f;
        Size selectedSize = null;

        try {
            float textureViewRatio = (float) cameraView.getWidth() / cameraView.getHeight();
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size[] sizes = map.getOutputSizes(ImageFormat.JPEG);
            for (int i = 0; i < sizes.length; i++) {
                Size size = sizes[i];
                float deviation = Math.abs(textureViewRatio - (float) size.getHeight() / size.getWidth());
                if (i == 0) {
                    selectedSize = size;
                    minDeviation = deviation;
                } else {
                    if (deviation <= minDeviation) {
                        if (deviation == minDeviation) {
                            // on equal deviation prefer the larger size
                            if (selectedSize.getWidth() + selectedSize.getHeight() < size.getWidth() + size.getHeight()) {
                                minDeviation = deviation;
                                selectedSize = size;
                            }
                        } else {
                            minDeviation = deviation;
                            selectedSize = size;
                        }
                    }
                }
            }
        } catch (CameraAccessException e) {
        }

        Logger.debug("Camera", "getMatchingSize: 选择的比例是=" + minDeviation);
        Logger.debug("Camera", "选择的尺寸是 宽度=" + selectedSize.getWidth() + "高度=" + selectedSize.getHeight());
        return selectedSize;
    }

    /**
     * First keeps sizes whose width/height is within 0.1 of width/height and takes the one whose
     * height is closest; if none qualify, it takes the closest height among all sizes. Example:
     * 1920x1080 asked, sizes 1920x1080, 1280x720, 1440x1080; the first two pass the ratio test and
     * 1920x1080 wins with height gap 0. On equal gaps the earlier size stays because the test is
     * strict.
     */
    private Size chooseMatchingSize(List<Size> sizes, int width, int height) {
        double textureViewRatio = (double) width / (double) height;

        if (sizes == null) {
            return null;
        }

        Size bestSize = null;
        double minDiff = Double.MAX_VALUE;
        double minHeightDiff = Double.MAX_VALUE;

        for (Size size : sizes) {
            if (Math.abs((double) size.getWidth() / size.getHeight() - textureViewRatio) <= 0.1) {
                if (Math.abs(size.getHeight() - height) < minHeightDiff) {
                    bestSize = size;
                    minHeightDiff = Math.abs(size.getHeight() - height);
                }
            }
        }

        if (bestSize == null) {
            for (Size size : sizes) {
                if (Math.abs(size.getHeight() - height) < minDiff) {
                    bestSize = size;
                    minDiff = Math.abs(size.getHeight() - height);
                }
            }
        }

        Logger.debug("Camera", "getMatchingSize: 选择的比例是=height:" + bestSize.getHeight() + ",width:" + bestSize.getWidth());

        return bestSize;
    }

    /**
     * quitSafely lets messages already queued run, then join waits for the thread to end; the
     * fields are cleared only if the join completes without interruption.
     */
    private void stopBackgroundThread() {
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
        }
    }

    /**
     * The row is inserted as pending under the pictures directory plus the album name, and is
     * named by the current time in milliseconds. It is published only after the bytes are written;
     * on an IOException the row is deleted on API 30 and above.
     */
    private void saveImage(byte[] image) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + albumName);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // A pending row is not visible to other apps until IS_PENDING is set back to 0 below.
        values.put(MediaStore.Images.Media.IS_PENDING, 1);

        ContentResolver resolver = getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
            try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                outputStream.write(image);
            }
            // Clearing first makes the update change only the pending flag and the expiry column.
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            values.putNull(MediaStore.Images.Media.DATE_EXPIRES);
            resolver.update(uri, values, null, null);
            Logger.info("保存图片：" + uri.toString());
            ToastUtils.show(ChartDataUtils.getAppContext(), uri.toString());
        } catch (IOException e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                resolver.delete(uri, null);
            }
            Logger.error("Exception", e.toString());
        }
    }

    /**
     * One linear 100 ms fade of the cover's background from black to transparent, played once.
     */
    private void flashCover() {
        ObjectAnimator animator = ObjectAnimator.ofArgb(coverView, "backgroundColor", new int[]{Color.BLACK, Color.TRANSPARENT});
        animator.setDuration(100);
        animator.setRepeatCount(0);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Goes through runOnUiThread, so it can be called from any thread.
     */
    private void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(HbCameraNewActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Cancelling the previous set keeps one pulse running; the 1000 ms duration applies to each
     * child, whose six keyframes are spread evenly over that second and repeat.
     */
    private void pulseView(View view, float[] pulseScale) {
        if (pulseAnimatorSet != null) {
            pulseAnimatorSet.cancel();
        }
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator pulseX = ObjectAnimator.ofFloat(view, "scaleX", pulseScale);
        ObjectAnimator pulseY = ObjectAnimator.ofFloat(view, "scaleY", pulseScale);
        pulseX.setRepeatCount(ObjectAnimator.INFINITE);
        pulseY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.play(pulseX).with(pulseY);
        animatorSet.start();
        pulseAnimatorSet = animatorSet;
    }

    /**
     * Scale keyframes: grow from 0, pulse twice between a base size and a larger one, then shrink
     * back to 0.
     */
    private float[] pulseScaleLarge = new float[]{0f, 1f, 1.4f, 1f, 1.4f, 0f};
    private float[] pulseScaleSmall = new float[]{0f, 0.8f, 1f, 0.8f, 1f, 0f};

    /**
     * The thread must be started before getLooper can return its looper; the handler then runs
     * posted work off the main thread.
     */
    private void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }
}
