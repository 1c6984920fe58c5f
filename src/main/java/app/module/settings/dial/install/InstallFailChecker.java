package app.module.settings.dial.install;

import android.content.Context;
import android.view.View;

import com.brirenia.elsadex.settings.R;

import app.base.common.util.NetworkUtils;
import app.bluetooth.prompt.ToastUtils;
import app.callback.ResultCallback;
import app.dialog.DialogFactory;

/**
 * After a dial failed to install: while its list is on screen, tells the user and offers to try
 * again; the callback gets true for a retry (with a network) and false otherwise.
 */
public class InstallFailChecker {

    public static void check(boolean visible, final Context context, final ResultCallback<Boolean> callback) {
        if (!visible || context == null) {
            return;
        }
        DialogFactory.create(context, context.getString(R.string.push_wallpaper_fail), context.getString(R.string.reset), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isConnected(context)) {
                    ToastUtils.show(context, context.getString(R.string.netword_not_connected));
                    callback.onResult(false);
                    return;
                }
                callback.onResult(true);
            }
        }, context.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onResult(false);
            }
        }).show();
    }
}
