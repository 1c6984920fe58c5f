package com.brirenia.elsadex.settings.account.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirenia.common.net.response.FeedbackTypeBean;
import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import apiserver.FeedbackApi;
import app.device.ui.model.DeviceItem;
import app.device.ui.model.SectionItem;
import account.Screens;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Feedback from the setup tab: the help centre, the feedback form for the bound device,
 * a type, a text, a screenshot and the app's log, submitted to the stand-in server; the list of
 * bands on this phone, going on for a device not listed, and the support address after a network error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackJobsTest {

    @Test
    public void submitFeedbackWithAScreenshotAndTheLog() throws Exception {
        FeedbackSubmitActivity form = openForm();
        pickFirstType(form);
        form.feedbackSubmitBinding.descEdit.setText("The band stops syncing after midnight.");
        // a screenshot from the gallery, as the add tile's album choice returns it
        File picture = new File(form.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        form.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppStart.follow(form);
        assertTrue(form.feedbackSubmitBinding.logCheckIcon.isSelected());
        SectionItem chosen = (SectionItem) form.feedbackTypeAdapter.getItem(form.feedbackTypeAdapter.getSelectedPosition());
        int before = FeedbackApi.FEEDBACK.size();
        form.rightTextView.performClick();
        AppStart.follow(form);
        AppStart.follow(form);
        assertEquals(before + 1, FeedbackApi.FEEDBACK.size());
        FeedbackApi.Feedback feedback = FeedbackApi.FEEDBACK.get(before);
        assertEquals("The band stops syncing after midnight.", feedback.params.get("content").getAsString());
        assertEquals(((FeedbackTypeBean) chosen.data).id, feedback.params.get("feedback_cate_id").getAsLong());
        assertEquals(feedback.expectedFiles, List.copyOf(feedback.files.keySet()));
        assertTrue(form.isFinishing());
    }

    @Test
    public void aSavedDraftShowsItsScreenshotCount() throws Exception {
        FeedbackSubmitActivity form = openForm();
        File picture = new File(form.getCacheDir(), "draft.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        form.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppStart.follow(form);
        try {
            // leaving asks whether to keep the draft; the user saves it and comes back to the form
            form.onBackPressed();
            AppStart.follow(form);
            Screens.viewWithText(form, form.getString(R.string.save)).performClick();
            AppStart.follow(form);
            FeedbackSubmitActivity again = openForm();
            assertTrue(again.feedbackSubmitBinding.picNumText.getText().toString(), again.feedbackSubmitBinding.picNumText.getText().toString().endsWith("(1/5)"));
        } finally {
            MMKV.defaultMMKV().removeValueForKey("feedback_temp_save");
        }
    }

    @Test
    public void aTextUnderTenCharactersCannotBeSubmitted() throws Exception {
        FeedbackSubmitActivity form = openForm();
        pickFirstType(form);
        form.feedbackSubmitBinding.descEdit.setText("  too short ");
        AppStart.follow(form);
        assertFalse(form.rightTextView.isEnabled());
        form.feedbackSubmitBinding.descEdit.setText("long enough to send");
        AppStart.follow(form);
        assertTrue(form.rightTextView.isEnabled());
    }

    @Test
    public void theListOfBandsOnThisPhoneOpensTheFormForTheBoundBand() throws Exception {
        FeedbackHelpOnAPPActivity help = openHelpOnApp();
        // the "connected now" title, then the band bound on this phone
        help.onAppBinding.firstList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.adapter_all_devices_data_view_text).performClick();
        Activity screen = AppStart.follow(help);
        assertEquals(FeedbackSubmitActivity.class, screen.getClass());
        assertEquals(LoggedInApplication.DEVICE.split(":")[0], ((DeviceItem) screen.getIntent().getSerializableExtra("source_bean")).deviceType);
    }

    @Test
    public void aDeviceNotListedGoesOnToTheForm() throws Exception {
        FeedbackHelpOnAPPActivity help = openHelpOnApp();
        help.onAppBinding.emptyText.performClick();
        Activity screen = AppStart.follow(help);
        assertEquals(FeedbackGoOnActivity.class, screen.getClass());
        ((FeedbackGoOnActivity) screen).goOnBinding.feedbackGoOnButton.performClick();
        screen = AppStart.follow(screen);
        assertEquals(FeedbackSubmitActivity.class, screen.getClass());
    }

    @Test
    public void afterANetworkErrorWithoutAMailAppTheAddressIsCopied() throws Exception {
        // as the login screen's network-error prompt opens the help page
        FeedbackHelpActivity help = (FeedbackHelpActivity) AppStart.open(FeedbackHelpActivity.class.getName(), List.of("is_net_error=true"));
        help.helpBinding.emailButton.performClick();
        AppStart.follow(help);
        View popup = help.copyEmailPopup.getContentView();
        String address = ((TextView) popup.findViewById(R.id.tv_copy_email_address_tips)).getText().toString();
        popup.findViewById(R.id.bt_copy_email_address_tips).performClick();
        assertEquals(address, help.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Setup tab, feedback and help, feedback in the app, a device type. */
    private static FeedbackSubmitActivity openForm() throws Exception {
        FeedbackHelpOnAPPActivity help = openHelpOnApp();
        // all devices: the device types, of which the last
        help.getTitleRightView().performClick();
        AppStart.follow(help);
        ViewGroup types = help.onAppBinding.secondList;
        types.getChildAt(types.getChildCount() - 1).performClick();
        Activity screen = AppStart.follow(help);
        assertEquals(FeedbackSubmitActivity.class, screen.getClass());
        return (FeedbackSubmitActivity) screen;
    }

    /** Setup tab, feedback and help, feedback in the app. */
    private static FeedbackHelpOnAPPActivity openHelpOnApp() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        main.tabLayout.getTabAt(2).select();
        AppStart.follow(main);
        main.findViewById(R.id.feedback_help).performClick();
        Activity screen = AppStart.follow(main);
        assertEquals(FeedbackHelpActivity.class, screen.getClass());
        ((FeedbackHelpActivity) screen).helpBinding.emailButton.performClick();
        screen = AppStart.follow(screen);
        assertEquals(FeedbackHelpOnAPPActivity.class, screen.getClass());
        return (FeedbackHelpOnAPPActivity) screen;
    }

    private static void pickFirstType(FeedbackSubmitActivity form) throws Exception {
        ViewGroup types = form.feedbackSubmitBinding.pointList;
        types.getChildAt(types.getChildCount() - 1).performClick();
        AppStart.follow(form);
    }
}
