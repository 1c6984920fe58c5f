/*
 * Lets the user switch data sharing with one of two third-party services on or off, chosen by the
 * int extra "app": 1 (also the default) is Google Fit and any other value is Strava. Google Fit
 * uses Google Sign-In, and its result comes back through onActivityResult with request code 10000.
 * Strava opens an in-app OAuth page; the redirect carrying the code arrives as a launch intent, a
 * new intent or a WebPageEvent, and handleAuthRedirect hands that code to StravaHttp. The on/off
 * flag is stored per account uid and app type through CommonUtils, and setAuthorized keeps the
 * field, the stored flag and the switch in step.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.brirenia.common.net.request.StravaHttp;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.clockdial.cloud.DeviceHelper;
import app.log.Logger;
import app.bluetooth.prompt.ToastUtils;
import app.core.googlefit.GoogleFitHelper;
import google.fit.GoogleFitManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.main.Urls;
import app.event.WebPageEvent;
import app.account.listener.StravaAuthCallback;
import app.device.util.CommonUtils;
import app.devices.databinding.NoticeSwitchBindingBase;

/**
 * 第三方授权确认页面
 */
public class ThirdAuthConfirmActivity extends AccountBaseActivity {
    /**
     * Cast from the base class's binding in onCreate, so it is null until then.
     */
    public NoticeSwitchBindingBase authConfirmBinding;

    /**
     * Created only when appType is 1; onActivityResult reads it only under that same condition.
     */
    public GoogleFitHelper googleFitHelper;

    /**
     * Stays 1 when the "app" extra is missing, so the page then shows Google Fit.
     */
    public int appType = 1;

    // 是否是开启授权
    public boolean mAuthorized = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_app_auth_confirm;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean useDataBinding() {
        // Makes the base class create the binding that onCreate casts into authConfirmBinding.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.author_data));
        // Needed so onWebPageEvent receives redirects from the in-app page; undone in onDestroy.
        EventBus.getDefault().register(this);
        // The launching intent may already carry a redirect URI with a code.
        handleAuthRedirect(getIntent());
        authConfirmBinding = (NoticeSwitchBindingBase) binding;
        Bundle extras = getIntent().getExtras();
        // Without the extra, mAuthorized keeps its default of false here; onResume re-reads the
        // stored flag anyway.
        if (extras != null && extras.containsKey("app")) {
            appType = extras.getInt("app");
            mAuthorized = CommonUtils.getAuthFlag(account.uid,
                    appType);
        }
        if (appType == 1) {
            googleFitHelper = new GoogleFitHelper(this);
            setTitle(getString(R.string.google_fit));
            authConfirmBinding.noticeText.setText(R.string.google_fit_notice);
            authConfirmBinding.authSwitchItem.setItemIcon(
                    R.drawable.ic_googlefit);
            authConfirmBinding.authSwitchItem.setItemName(getString(R.string.google_fit));
        } else {
            setTitle(getString(R.string.strava));
            authConfirmBinding.noticeText.setText(R.string.strava_notice);
            authConfirmBinding.authSwitchItem.setItemIcon(R.drawable.strava);
            authConfirmBinding.authSwitchItem.setItemName(getString(R.string.strava));
            // If Strava is already authorised for this account, its stored authorisation is
            // reloaded.
            if (mAuthorized) {
                CommonUtils.loadStravaAuth(account.uid);
            }
        }
        authConfirmBinding.setChecked(mAuthorized);
        authConfirmBinding.authSwitchItem.setSwitchListener(
                new ListItemView.SwitchListener() {
                    @Override
                    public void onSwitchChanged(boolean isChecked) {
                        // Switching on starts the service's sign-in flow, while switching off
                        // clears the flag at once.
                        if (isChecked) {
                            if (appType == 1) {
                                // Stays false when a sign-in screen is launched, so the flag is
                                // saved as off until onActivityResult reports success.
                                boolean authorized = false;
                                GoogleFitHelper helper = googleFitHelper;
                                try {
                                    GoogleSignInAccount lastSignedInAccount =
                                            GoogleSignIn.getLastSignedInAccount(helper.activity);
                                    // The last account is stored in the shared manager even when
                                    // null.
                                    GoogleFitManager.getInstance().account = lastSignedInAccount;
                                    if (lastSignedInAccount == null) {
                                        // 未登录过Google账号，发起登录
                                        GoogleSignInOptions options = new GoogleSignInOptions.Builder(
                                                GoogleSignInOptions.DEFAULT_SIGN_IN)
                                                .requestEmail().build();
                                        Intent signInIntent = GoogleSignIn.getClient(helper.activity, options)
                                                .getSignInIntent();
                                        // Request code 10000 has to match the check in
                                        // onActivityResult, or the result is ignored.
                                        helper.activity.startActivityForResult(signInIntent, 10000);
                                    } else {
                                        helper.onSignInSuccess();
                                        authorized = true;
                                    }
                                } catch (Exception e) {
                                    // Any failure shows the auth-fail toast and leaves authorized
                                    // false.
                                    e.printStackTrace();
                                    ToastUtils.show(ThirdAuthConfirmActivity.this,
                                            ThirdAuthConfirmActivity.this.getString(com.brirenia.thirdauth.R.string.google_fit_auth_fail));
                                }
                                setAuthorized(authorized);
                            } else {
                                // Builds the URL as base +
                                // "oauth/authorize?client_id=…&response_type=code&redirect_uri=" +
                                // Urls.redirectUri + the approval and scope parameters; the
                                // redirect URI must match the prefix onWebPageEvent checks.
                                StringBuilder builder = new StringBuilder();
                                builder.append(StravaHttp.baseUrl())
                                        .append("oauth/authorize?client_id=")
                                        .append("YOUR_STRAVA_CLIENT_ID")
                                        .append(
                                                "&response_type=code&redirect_uri=")
                                        .append(Urls.redirectUri)
                                        .append("&approval_prompt=force")
                                        .append(
                                                "&scope=read,activity:write,activity:read_all");
                                Bundle bundle = new Bundle();
                                bundle.putString("url", builder.toString());
                                bundle.putString(
                                        "title",
                                        ThirdAuthConfirmActivity.this.getString(
                                                R.string.author_data));
                                // Nothing is saved here. The switch state is settled later, by the
                                // token callback or by onResume re-reading the stored flag.
                                DeviceHelper.openWebPage(
                                        ThirdAuthConfirmActivity.this,
                                        builder.toString(),
                                        ThirdAuthConfirmActivity.this.getString(
                                                R.string.author_data));
                            }
                        } else {
                            setAuthorized(false);
                        }
                    }
                });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A redirect delivered to the already running activity goes through the same code handling
        // as the launch intent.
        handleAuthRedirect(intent);
    }

    /** The in-app authorisation page went back to the redirect URI with the code. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebPageEvent(WebPageEvent event) {
        // Only URLs starting with the redirect URI are handled. They are wrapped in a VIEW intent
        // so that handleAuthRedirect can read the code query parameter.
        if (event.content.startsWith(Urls.redirectUri)) {
            handleAuthRedirect(new Intent(Intent.ACTION_VIEW, Uri.parse(event.content)));
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the switch from the stored flag each time the page returns to the front,
        // including right after onCreate.
        setAuthorized(CommonUtils.getAuthFlag(account.uid, appType));
    }

    /**
     * 设置授权状态
     */
    public final void setAuthorized(boolean authorized) {
        // The order is field, then stored flag, then switch, so the UI always shows what was
        // saved.
        mAuthorized = authorized;
        CommonUtils.saveAuthFlag(account.uid, appType, mAuthorized);
        authConfirmBinding.setChecked(mAuthorized);
    }

    /**
     * 处理strava授权后的重定向操作
     */
    public final void handleAuthRedirect(Intent intent) {
        String code;
        // Returns early when there is no URI or no non-empty "code" parameter. For example, a
        // redirect ending "?state=&code=abc" yields code "abc".
        Uri data = intent.getData();
        if (data != null
                && !TextUtils.isEmpty(data.getQueryParameter("code"))) {
            code = data.getQueryParameter("code");
            // Only a fixed message is logged, not the code itself.
            Logger.logInfo(
                    "strava授权获取的数据",
                    false);
        } else {
            return;
        }
        if (!TextUtils.isEmpty(code)) {
            // Exchanges the code for a token; the callback gets this activity to report the
            // outcome.
            StravaHttp.getInstance().authToken("YOUR_STRAVA_CLIENT_ID", code,
                    "YOUR_STRAVA_CLIENT_SECRET", new StravaAuthCallback(this));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Google sign-in results for Google Fit are handled here; other results reach the
        // super call only.
        if (appType == 1 && requestCode == 10000) {
            GoogleFitHelper helper = googleFitHelper;
            boolean success;
            if (requestCode == 10000) {
                // If getResult throws ApiException, success stays false and the failure path below
                // runs.
                success = false;
                try {
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                    if (task != null) {
                        Logger.logInfo("google 账号返回---> " + task.isComplete(),
                                false);
                        // getResult is read only after isSuccessful, and it throws ApiException if
                        // the task failed.
                        if (task.isSuccessful()) {
                            success = true;
                            GoogleFitManager.getInstance().account = task.getResult(ApiException.class);
                            helper.onSignInSuccess();
                            success = true;
                        } else {
                            // A failed task gives this specific failure toast, followed by the
                            // generic one further down.
                            ToastUtils.show(helper.activity,
                                    helper.activity.getString(com.brirenia.thirdauth.R.string.google_fit_auth_fail));
                            success = false;
                        }
                    } else {
                        ToastUtils.show(helper.activity,
                                helper.activity.getString(com.brirenia.thirdauth.R.string.google_fit_auth_fail));
                        success = false;
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            } else {
                success = false;
            }
            // Either way the outcome is saved through setAuthorized, so the stored flag and the
            // switch match the sign-in result.
            if (success) {
                ToastUtils.show(this, getString(R.string.auth_success));
                setAuthorized(true);
            } else {
                ToastUtils.show(this, getString(R.string.auth_fail));
                setAuthorized(false);
            }
        }
    }
}
