package dial;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import app.device.util.CommonUtils;
import app.dial.market.InstalledDialFragment;
import devicebind.BindSteps;
import firmware.FirmwareSession;
import start.AppStart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The photo dial of the installed dials gets a picture from the gallery, cropped into the dial's
 * wallpaper; saving it builds the dial from the band's photo-dial template (an app asset) and the
 * band receives the picture as its dial.
 */
public class PhotoDialJobTest extends FirmwareSession {

    @Test
    public void aPickedPhotoIsCroppedIntoThePhotoDial() throws Exception {
        NewDialActivity dials = DialsTest.openDials(main);
        InstalledDialFragment installed = null;
        for (androidx.fragment.app.Fragment page : dials.getSupportFragmentManager().getFragments()) {
            if (page instanceof InstalledDialFragment) installed = (InstalledDialFragment) page;
        }
        InstalledDialFragment list = installed;
        waitFor("the installed dials", () -> !list.adapter.getData().isEmpty());
        run(Duration.ofSeconds(2));
        List<ClockFaceItem> faces = list.adapter.getData();
        int photo = 0;
        while (!faces.get(photo).isPhotoFace()) photo++;
        list.binding.recyclerView.findViewHolderForAdapterPosition(photo).itemView.performClick();
        InstalledDialDetailActivity detail = (InstalledDialDetailActivity) AppStart.follow(null);

        // the user picks a picture in the gallery
        detail.dialDetailBinding.itemChoosePhoto.performClick();
        run(Duration.ofSeconds(1));
        ShadowActivity.IntentForResult gallery = shadowOf(detail).getNextStartedActivityForResult();
        File picture = new File(detail.getCacheDir(), "beach.png");
        Bitmap bitmap = Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 144, 255));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(detail).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // crops it
        ShadowActivity.IntentForResult crop = shadowOf(detail).getNextStartedActivityForResult();
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        BindSteps.withText(cropScreen.getWindow().getDecorView(), detail.getString(R.string.submit)).performClick();
        shadowOf(detail).receiveResult(crop.intent, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        run(Duration.ofSeconds(2));
        assertTrue(detail.clockDial.imageParamBean.file.isFile());
        // and saves the dial: the band gets the picture as its 360 x 360 dial (RGB565)
        detail.rightTextView.performClick();
        waitFor("the photo dial on the band", () -> !band.dials.isEmpty());
        Bitmap face = Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.rgb(30, 144, 255));
        assertArrayEquals(CommonUtils.bitmapToRgb565(true, face), band.dials.values().iterator().next());
    }
}
