package app.core.googlefit;

import android.app.Activity;

import app.log.Logger;
import google.fit.GoogleFitManager;

/**
 * Google Fit link of the third-party authorisation screen: holds the screen that starts the Google
 * sign-in and is told when the signed-in account is known.
 */
public class GoogleFitHelper {
    public final Activity activity;

    public GoogleFitHelper(Activity activity) {
        this.activity = activity;
    }

    public void onSignInSuccess() {
        Logger.logInfo("google fit signed in: " + (GoogleFitManager.getInstance().account != null), false);
    }
}
