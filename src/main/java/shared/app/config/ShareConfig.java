package shared.app.config;

import android.content.Intent;

import app.bluetooth.prompt.CommonUtil;

/**
 * Whether sharing is offered: some installed app must take a shared image.
 */
public class ShareConfig {

    public static boolean isShareEnabled() {
        if (CommonUtil.appContext == null) return false;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*");
        return !CommonUtil.appContext.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
