package com.brirenia.elsadex.settings.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;

import com.brirenia.common.net.response.FeedbackTypeBean;
import com.brirenia.elsadex.MainActivity;
import com.brirenia.elsadex.settings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import apiserver.FeedbackApi;
import app.device.ui.model.SectionItem;
import start.AppStart;
import start.LoggedInApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Feedback (job U23) from the setup tab: the help centre, the feedback form for the bound device,
 * a type, a text, a screenshot and the app's log, submitted to the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LoggedInApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackJobsTest {

    @Test
    public void submitFeedbackWithAScreenshotAndTheLog() throws Exception {
        FeedbackSubmitActivity form = openForm();
        pickFirstType(form);
        form.binding24.descEdit.setText("The band stops syncing after midnight.");
        // a screenshot from the gallery, as the add tile's album choice returns it
        File picture = new File(form.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        form.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppStart.follow(form);
        assertTrue(form.binding24.logCheckIcon.isSelected());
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
    public void aTextUnderTenCharactersCannotBeSubmitted() throws Exception {
        FeedbackSubmitActivity form = openForm();
        pickFirstType(form);
        form.binding24.descEdit.setText("  too short ");
        AppStart.follow(form);
        assertFalse(form.rightTextView.isEnabled());
        form.binding24.descEdit.setText("long enough to send");
        AppStart.follow(form);
        assertTrue(form.rightTextView.isEnabled());
    }

    /** Setup tab, feedback and help, feedback in the app, a device type. */
    private static FeedbackSubmitActivity openForm() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        main.tabLayout.getTabAt(2).select();
        AppStart.follow(main);
        main.findViewById(R.id.feedback_help).performClick();
        Activity screen = AppStart.follow(main);
        assertEquals(FeedbackHelpActivity.class, screen.getClass());
        ((FeedbackHelpActivity) screen).helpBinding.emailButton.performClick();
        screen = AppStart.follow(screen);
        assertEquals(FeedbackHelpOnAPPActivity.class, screen.getClass());
        // all devices: the device types, of which the last
        FeedbackHelpOnAPPActivity help = (FeedbackHelpOnAPPActivity) screen;
        help.getTitleRightView().performClick();
        AppStart.follow(help);
        ViewGroup types = help.onAppBinding.secondList;
        types.getChildAt(types.getChildCount() - 1).performClick();
        screen = AppStart.follow(screen);
        assertEquals(FeedbackSubmitActivity.class, screen.getClass());
        return (FeedbackSubmitActivity) screen;
    }

    private static void pickFirstType(FeedbackSubmitActivity form) throws Exception {
        ViewGroup types = form.binding24.pointList;
        types.getChildAt(types.getChildCount() - 1).performClick();
        AppStart.follow(form);
    }
}
