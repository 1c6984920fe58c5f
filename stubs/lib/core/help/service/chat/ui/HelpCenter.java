package lib.core.help.service.chat.ui;

import android.content.Context;
import android.content.Intent;

import com.brirenia.elsadex.settings.account.activity.FeedbackHelpActivity;

/**
 * Stand-in for the in-app support chat, a hosted chat service that this build does not link: open()
 * shows the app's own support center screen (FeedbackHelpActivity), and no chat is available.
 */
public class HelpCenter {

    /** Opens the support center; withChat asks for the chat, which this build does not have. */
    public static void open(Context context, boolean withChat) {
        Intent intent = new Intent(context, FeedbackHelpActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isChatAvailable() {
        return false;
    }
}
