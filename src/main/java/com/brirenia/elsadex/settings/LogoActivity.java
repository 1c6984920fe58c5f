/*
 * Entry screen that lets the user start login or registration, and handles a return after account
 * logoff. The window is made edge to edge with a transparent status bar before the content is set.
 * When the launching intent carries a true "logoff" extra, a bottom dialog offers to recover the
 * account; a successful AccountManager.logoffCancel then goes on into the login flow. Back ends
 * the whole process rather than only this screen.
 */
package com.brirenia.elsadex.settings;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.account.activity.LawActivity;
import com.brirenia.elsadex.settings.account.activity.PolicyActivity;

import app.account.AccountManager;
import app.callback2.ResultCallback;
import app.bluetooth.prompt.ToastUtils;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import app.clockdial.cloud.DeviceHelper;

public class LogoActivity extends BaseActivity {

    /**
     * Defaults to false and is set only from the "logoff" intent extra, which decides whether the
     * recovery dialog is shown.
     */
    public boolean loggedOff = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // System.exit(0) ends the process once super.onBackPressed has finished this activity.
        System.exit(0);
    }

    /**
     * Login opens LawActivity with isLogin true, while register opens PolicyActivity with isLogin
     * false. The view argument is never read, which is why the recovery success path can call
     * login(null).
     */
    public void login(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin", true);
        DeviceHelper.startActivity(this, LawActivity.class, false, bundle);
    }

    public void register(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLogin", false);
        DeviceHelper.startActivity(this, PolicyActivity.class, false, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, and the window flags are set
        // before super.onCreate. Clearing FLAG_TRANSLUCENT_STATUS and adding
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets setStatusBarColor take effect, and the
        // layout flags let content draw under the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //去掉半透明状态栏
        window.setStatusBarColor(Color.TRANSPARENT);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);
        setTitle("");
        //针对登出动作
        Bundle extras = getIntent().getExtras();
        // The containsKey check keeps loggedOff at false when the extra is absent; a present but
        // false value also leaves the dialog hidden.
        if (null != extras && extras.containsKey("logoff")) {
            loggedOff = extras.getBoolean("logoff");
        }
        if (loggedOff) {
            // The cancel button ("recover_not") only closes the dialog. The confirm button
            // ("recover") asks the server to undo the logoff.
            DeviceDialogUtils.showBottomConfirmSimple(this, getString(R.string.logoff_desc),
                    getString(R.string.logoff_desc_title), getString(R.string.recover_not), new BindCancelCallback() {
                @Override
                public void onCancel() {
                }
            }, getString(R.string.recover), new BindResetCallback() {
                @Override
                public void onReset() {
                    AccountManager.getInstance().logoffCancel(new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            // After the logoff is undone the user is sent straight to the login
                            // path, the same as tapping the login button.
                            login(null);
                        }

                        @Override
                        public void onFail(int errorCode, String errorMsg) {
                            // The server's error message is shown as is; the user stays on this
                            // screen and can tap recover again only if the dialog is opened anew.
                            ToastUtils.show(LogoActivity.this, errorMsg);
                        }
                    });

                }

            });
        }

    }

    @Override
    public String getPageName() {
        return null;
    }
}
