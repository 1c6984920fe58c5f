/*
 * Builds the settings "more" screen, whose rows and login controls depend on the current account,
 * and sends each row tap to another screen or action. refreshAccountViews picks one of three
 * layouts: offline-type accounts, other accounts in offline mode, and other accounts online. For
 * an offline-type account it also runs a background server login that reports the bound watch,
 * scale and current device. In offline mode the login button leads to loginAccount, either
 * directly or through showPasswordDialog. loginAccount stores credentials and app state, then
 * finishes the host activity and opens the main or bind screen. The view is inflated once and
 * cached; onResume re-reads the account and refreshes visibility, cache size and the help badge,
 * and EventBus badge events refresh the badge.
 */
package com.brirenia.elsadex.settings.account.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.FamilyBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.request.AccountStatus;
import com.brirenia.common.net.request.AccountTargetBean;
import com.brirenia.common.net.response.LoginResult;
import com.brirenia.common.services.ForegroundService;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.settings.LogoActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.AboutActivity;
import com.brirenia.elsadex.settings.account.activity.BackgroundProcessActivity;
import com.brirenia.elsadex.settings.account.activity.FeedbackSubmitActivity;
import com.brirenia.elsadex.settings.account.activity.LawActivity;
import com.brirenia.elsadex.settings.account.activity.SpeechSettingActivity;
import com.brirenia.elsadex.settings.account.activity.TargetActivity;
import com.brirenia.elsadex.settings.account.activity.ThirdAppAuthActivity;
import com.brirenia.elsadex.settings.account.activity.UserInfoActivity;
import com.brirenia.elsadex.settings.account.activity.UserSettingActivity;
import com.brirenia.elsadex.settings.databinding.FragmentUserinfoBinding;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;
import com.brirenia.elsadex.settings.devices.bind.NotBindActivity;
import com.brirenia.elsadex.settings.family.activity.FamilyActivity;
import com.brirenia.elsadex.settings.family.activity.FamilyNoneActivity;
import com.tencent.mmkv.MMKV;

import app.common.base.text.TextHelper;
import app.device.core.AppContext;
import com.hb.devices.cache.ConnectCache;
import app.clockdial.cloud.DeviceHelper;
import app.device2.DeviceManager;
import app.device.util.CommonUtils;
import app.account.AccountDaoUtil;
import app.account.AccountManager;
import base.app.data.AppConfig;
import app.account.callback.AccountCallback;
import lib.core.account.callback.FamilyCallback;
import app.callback2.ResultCallback;
import lib.app.account.FamilyManager;
import com.hb.devices.machine.cache.MachineCache;
import lib.core.common.event.AccountStatusEvent;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import lib.app.core.account.user.UserDataManager;
import lib.core.common.utils.CacheUtils;
import lib.app.common.util.HelpDialogHelper;
import app.bluetooth.prompt.ToastUtils;
import app.main.Urls;
import lib.core.help.service.chat.ui.HelpCenter;
import lib.app.common.util.ErrorLogger;
import lib.core.session.AccountCleaner;
import app.control.ui.popup.config.PopupBuilder;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import lib.app.ui.dialog.callback.input.OnInputConfirmListener;
import lib.core.ui.popup.dialog.InputDialog;
import lib.core.ui.support.BadgeChangeEvent;
import lib.core.ui.support.BadgeCounter;
import lib.device.core.status.StateManager;
import app.scale.cache.ScaleDeviceCache;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Title label; refreshAccountViews looks it up and sets it to the "more" string each time it
     * runs.
     */
    private TextView titleView;
    /**
     * Root view that is kept between calls; onCreateView inflates only while this is null, so
     * later calls return the same view tree and binding.
     */
    private View rootView;
    private FragmentUserinfoBinding binding;
    /**
     * Account shown on screen, read from AppConfig in onCreateView and onResume.
     * refreshAccountViews reads its status and email without a null check, so it must be set
     * before that method runs.
     */
    private AccountBean accountBean;
    private static final String TAG = "UserInfoFragment";
    /**
     * Loading popup created on the first loginAccount call and reused for every later attempt.
     */
    private LoadingPopupView loadingPopup;
    /**
     * Most recent password dialog, kept so it can be dismissed before a new one is built and so a
     * correct password can close it.
     */
    private BasePopupView passwordPopup;
    private boolean loginInProgress = false;

    public static UserInfoFragment newInstance() {
        return new UserInfoFragment();
    }

    /**
     * Sets up the account section in one of three ways, then attaches click listeners to the fixed
     * rows. Because setOnClickListener replaces any earlier listener, calling this on every resume
     * does not stack handlers.
     */
    private void refreshAccountViews() {
        // binding is only assigned in onCreateView, so there is nothing to update before the view
        // exists.
        if (binding == null) {
            return;
        }
        if (!AccountStatus.isOfflineAccount(accountBean.status)) {
            binding.userLoginStatus.setVisibility(View.GONE);
            binding.userName.setItemName(getString(R.string.account));
            // The description is set to the email here and then set again below, so only the mode
            // check decides what is shown: the nickname in offline mode, otherwise the email.
            binding.userName.setItemDesc(accountBean.email);
            if (ElsadexInfo.offlineMode) {
                binding.userName.setItemDesc(accountBean.nickName);
            } else {
                binding.userName.setItemDesc(accountBean.email);
            }
            binding.userFamily.setVisibility(View.VISIBLE);
            binding.userFamily.setOnClickListener(this);
            binding.userFamily.setItemName(getString(R.string.family_37));
            binding.userFamily.setItemDescLeft(true);
            binding.userFamily.setItemDesc(getString(R.string.family_43));
            // Online mode shows help and settings and hides the target row and login button;
            // offline mode does the reverse and wires the target row and the login button.
            if (!ElsadexInfo.offlineMode) {
                binding.layoutHelp.setVisibility(View.VISIBLE);
                binding.layoutSetting.setVisibility(View.VISIBLE);
                binding.layoutTarget.setVisibility(View.GONE);
                binding.btnLogin.setVisibility(View.GONE);
            } else {
                binding.layoutHelp.setVisibility(View.GONE);
                binding.layoutSetting.setVisibility(View.GONE);
                binding.layoutTarget.setVisibility(View.VISIBLE);
                binding.itemTarget.setOnClickListener(this);
                binding.btnLogin.setVisibility(View.VISIBLE);
                binding.btnLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores the tap when DeviceHelper.isFastClick() returns true.
                        if (DeviceHelper.isFastClick()) {
                            return;
                        }
                        // Looks up the stored account by email. The callback parameter shadows the
                        // field, so the code below works on the looked-up copy.
                        AccountDaoUtil.getAccount(accountBean.email, new AccountCallback() {
                            @Override
                            public void onAccount(final AccountBean accountBean) {
                                if (accountBean != null) {
                                    // Whether a device is bound is checked against the account uid
                                    // turned into a string.
                                    boolean isDeviceBinded = DeviceCache.isBinded(TextHelper.newBuilder("").append(accountBean.uid).toString());
                                    // Accounts whose device is already bound log in directly
                                    if (isDeviceBinded) {
                                        // Not started from the email dialog and treated as an
                                        // auto-login, so a 1307 failure in loginAccount clears the
                                        // session and goes back to the logo screen.
                                        loginAccount(accountBean, false, true);
                                    } else {
                                        //弹窗提示密码
                                        showPasswordDialog(accountBean);
                                    }
                                }
                            }

                            // If the stored account cannot be found, the tap has no visible
                            // effect.
                            @Override
                            public void onFail(int notLoginTips) {

                            }
                        });
                    }
                });
            }
        } else {
            // Offline-type account: the family, target and login-status rows are hidden and the
            // name row shows the profile label. The login-status row appears again only if the
            // login below succeeds or fails with a low error code.
            binding.userLoginStatus.setVisibility(View.GONE);
            binding.userFamily.setVisibility(View.GONE);
            binding.layoutTarget.setVisibility(View.GONE);
            binding.userLoginStatus.setVisibility(View.GONE);
            binding.userName.setItemName(getString(R.string.profile));
            binding.userName.setItemDesc("");
            // Collects the bound MAC of the watch cache and then the scale cache, skipping empty
            // ones, so the list holds zero, one or two entries.
            ArrayList<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(DeviceCache.getBindMac())) {
                list.add(DeviceCache.getBindMac());
            }
            if (!TextUtils.isEmpty(ScaleDeviceCache.getBindMac())) {
                list.add(ScaleDeviceCache.getBindMac());
            }
            // Device types come from up to three sources, and equal values are not merged. If the
            // bound watch is also the current device, its type is listed twice.
            ArrayList<String> deviceTypes = new ArrayList<>();
            if (!TextUtils.isEmpty(DeviceCache.getBindDeviceType())) {
                deviceTypes.add(DeviceCache.getBindDeviceType());
            }
            if (!TextUtils.isEmpty(ScaleDeviceCache.getBindType())) {
                deviceTypes.add(ScaleDeviceCache.getBindType());
            }
            if (!TextUtils.isEmpty(DeviceManager.getCurrentDevice().getDeviceType())) {
                deviceTypes.add(DeviceManager.getCurrentDevice().getDeviceType());
            }
            ArrayList<String> deviceNames = new ArrayList<>();
            if (!TextUtils.isEmpty(DeviceCache.getBindDevice().getDeviceName())) {
                deviceNames.add(DeviceCache.getBindDevice().getDeviceName());
            }
            if (!TextUtils.isEmpty(ScaleDeviceCache.getBindDevice().getDeviceName())) {
                deviceNames.add(ScaleDeviceCache.getBindDevice().getDeviceName());
            }
            if (!TextUtils.isEmpty(DeviceManager.getCurrentDevice().getDeviceName())) {
                deviceNames.add(DeviceManager.getCurrentDevice().getDeviceName());
            }
            // Sends the collected MAC, type and name lists with the login info built from this
            // account; the result only changes the visibility and margins of the status row.
            AccountHttp.getInstance().login(1, list, deviceTypes, deviceNames, AppConfig.buildLoginInfo(accountBean), false, new ResultCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    Logger.log("offline account login onSuccess:" + loginResult);
                    // On success the status row is shown and the name row's top margin is set to
                    // zero. LayoutParams are created first if the view has none.
                    binding.userLoginStatus.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) binding.userName.getLayoutParams());
                    if (layoutParams == null) {
                        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
                    binding.userName.setLayoutParams(layoutParams);
                }

                @Override
                public void onFail(int errorCode) {
                    TextHelper.log("offline account login onFail:", errorCode);
                    // Only error codes below 10000 reveal the status row. For example, 500 shows
                    // it, while 10001 leaves it hidden.
                    if (errorCode < 10000) {
                        binding.userLoginStatus.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams layoutParams = ((LinearLayout.LayoutParams) binding.userName.getLayoutParams());
                        if (layoutParams == null) {
                            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        }
                        layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
                        binding.userName.setLayoutParams(layoutParams);
                    }
                }
            });
        }
        // These listeners are attached whichever branch ran above, so the common rows always
        // respond.
        rootView.findViewById(R.id.user_name).setOnClickListener(this);
        rootView.findViewById(R.id.txt_office).setOnClickListener(this);
        rootView.findViewById(R.id.user_login_status).setOnClickListener(this);
        rootView.findViewById(R.id.txt_help).setOnClickListener(this);
        rootView.findViewById(R.id.txt_feebback).setOnClickListener(this);
        rootView.findViewById(R.id.app_about).setOnClickListener(this);
        rootView.findViewById(R.id.app_setting).setOnClickListener(this);
        rootView.findViewById(R.id.author_data).setOnClickListener(this);
        rootView.findViewById(R.id.background_process).setOnClickListener(this);
        rootView.findViewById(R.id.clear_cache).setOnClickListener(this);
        rootView.findViewById(R.id.speech).setOnClickListener(this);
        titleView = (TextView) rootView.findViewById(R.id.txt_title);
        titleView.setText(getString(R.string.more));
    }

    /**
     * Shows a password input dialog for an account whose device is not bound. Any earlier dialog
     * is dismissed first, so at most one is open.
     */
    private void showPasswordDialog(AccountBean account) {
        if (passwordPopup != null) {
            passwordPopup.dismiss();
        }
        passwordPopup = new InputDialog.Builder(getContext())
                .setHint("")
                .setTitle(getString(R.string.family_26))
                .setHint(getString(R.string.hint_mail_password))
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .setOnConfirmListener(new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String editText) {
                        // Both branches store the untrimmed input as the password and call
                        // loginAccount with isInvokedByEmail true. If checkPassword accepts the
                        // trimmed text, the dialog closes and the attempt counts as an auto-login.
                        // Otherwise the dialog stays open and the attempt is not an auto-login, so
                        // a failure only shows a toast. For example, "abc " is checked as "abc"
                        // but stored as "abc ".
                        String edittext = editText.toString();
                        if (AppConfig.getInstance().checkPassword(edittext.trim())) {
                            passwordPopup.dismiss();
                            account.password = edittext;
                            loginAccount(account, true, true);
                        } else {
                            account.password = edittext;
                            loginAccount(account, true, false);
                        }
                    }
                })
                .setOnCancelListener(new BindCancelCallback() {
                    @Override
                    public void onCancel() {

                    }
                })
                .addTextWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                }).build().show();
    }

    /**
     * Logs in with the given account while a blocking loading popup is shown. On success it saves
     * credentials and app state, then replaces the host activity with the main or bind screen.
     * isInvokedByEmail decides how the password is stored, and isAutoLogin decides whether a
     * failure may wipe the session. A null account does nothing.
     */
    private void loginAccount(final AccountBean account, boolean isInvokedByEmail, final boolean isAutoLogin) {
        if (account == null) {
            return;
        }
        // Any showing popup is dismissed and then shown again below, so repeated attempts reuse
        // one popup instead of stacking them.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
        if (loadingPopup == null) {
            loadingPopup = new LoadingPopupView(getContext()) {
                @Override
                public int getImplLayoutId() {
                    return R.layout._xpopup_impl_loading_net;
                }
            };
            PopupBuilder.Builder builder = new PopupBuilder.Builder(getContext());
            // The popup cannot be closed with back or an outside touch, so the user waits for the
            // login result.
            builder.dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(loadingPopup);
        }
        loadingPopup.show();
        AppConfig.getInstance().login(0, account, false, isInvokedByEmail, new ResultCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult resultBean) {
                // The target lookup runs asynchronously and is not awaited; navigation below goes
                // ahead anyway, and a non-null result is copied into the shared target.
                AccountDaoUtil.getAccountTarget(account.uid, new ResultCallback<AccountTargetBean>() {
                    @Override
                    public void onSuccess(AccountTargetBean result) {
                        if (result != null) {
                            UserDataManager.getTarget().clone(result);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
                EventBus.getDefault().post(new ErrorLogger());
                AccountManager.getInstance().downloadHealthData(1, true);
                // A password from the email dialog is encrypted and then encoded before it is
                // saved; otherwise the account's password string is saved unchanged.
                MMKV.defaultMMKV().putString("hb_password", isInvokedByEmail ? DeviceHelper.encode(DeviceHelper.encrypt(account.password)) : account.password);
                MMKV.defaultMMKV().putBoolean("is_has_close_email_tips", false);
                // Marks the app as logged in, updates and resets StateManager, sets login type 1,
                // and leaves offline mode with pendingInit set, before the screen changes.
                AppContext.getInstance().setLoggedOut(false);
                StateManager.getInstance().update(7002);
                StateManager.getInstance().reset();
                AppConfig.getInstance().setLoginType(1);
                ElsadexInfo.offlineMode = false;
                ElsadexInfo.pendingInit = true;
                // With any device bound, the main activity opens through ARouter with a slide
                // transition; otherwise the not-bound screen opens. Either way the host activity
                // is finished, so back does not return here.
                if (CommonUtils.isAnyDeviceBound()) {
                    ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.move_right_in_activity, R.anim.move_left_out_activity);
                    ARouter.getInstance().build("/app/MainActivity").withTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity).navigation(getContext());
                    getActivity().finish();
                } else {
                    //如果设备未绑定这跳转到设备绑定页
                    HelpDialogHelper.launchNew(getContext(), NotBindActivity.class, true);
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // The server message is shown and the loading popup closed for every failure; only
                // auto-login attempts go on to the cleanup below.
                ToastUtils.showToastAt(getContext(), errorMsg, 16);
                if (loadingPopup != null) {
                    loadingPopup.dismiss();
                }
                if (!isAutoLogin) {
                    return;
                }
                // For error 1307 on an auto-login, stored login info and this uid's account data
                // are cleared, pendingInit is set, the logo screen opens and the session is reset
                // after the host finishes.
                if (errorCode == 1307) {
                    AppConfig.getInstance().clearLoginInfo();

                    AccountCleaner.clear(account.uid);
                    ElsadexInfo.pendingInit = true;

                    HelpDialogHelper.launchNew(getContext(), LogoActivity.class, true);
                    getActivity().finish();
                    AppConfig.getInstance().resetSession();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Returns a fixed screen name string.
     */
    @Override
    public String getScreenName() {
       return "\u8bbe\u7f6e";
    }

    /**
     * Sends row taps to their screens by view id. Nothing happens once the fragment is detached
     * from its activity.
     */
    @Override
    public void onClick(View view) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (view.getId() == R.id.user_name) {
            HelpDialogHelper.launch(activity, UserInfoActivity.class);
        } else if (view.getId() == R.id.btn_add) {
            HelpDialogHelper.launch(activity, ChooseDeviceActivity.class);
        } else if (view.getId() == R.id.txt_office) {
            HelpDialogHelper.openWebPage(activity, Urls.homeUrl, "Elsadex");
            EventTracker.track("APP\u8bbe\u7f6e\u70b9\u51fb\u5b98\u7f51");
        } else if (view.getId() == R.id.user_login_status) {
            // Opens LawActivity with the current account, isLogin false and can_back true.
            if (getActivity() != null) {
                Bundle args = new Bundle();
                args.putBoolean("isLogin", false);
                args.putParcelable("account", accountBean);
                args.putBoolean("can_back", true);
                HelpDialogHelper.launchWithExtras(getActivity(), LawActivity.class, false, args);
            }
        } else if (view.getId() == R.id.txt_help) {
            // Opens the help center and passes whether chat is available.
            HelpCenter.open(getContext(), HelpCenter.isChatAvailable());
        } else if (view.getId() == R.id.txt_feebback) {
            Intent intent = new Intent(getContext(), FeedbackSubmitActivity.class);
            HelpDialogHelper.launchIntent(getContext(), intent);
        } else if (view.getId() == R.id.app_about) {
            HelpDialogHelper.launch(getActivity(), AboutActivity.class);
        } else if (view.getId() == R.id.app_setting) {
            HelpDialogHelper.launchWithFlags(getActivity(), UserSettingActivity.class, false, false, false);
        } else if (view.getId() == R.id.author_data) {
            HelpDialogHelper.launch(getActivity(), ThirdAppAuthActivity.class);
        } else if (view.getId() == R.id.background_process) {
            HelpDialogHelper.launch(getActivity(), BackgroundProcessActivity.class);
        } else if (view.getId() == R.id.clear_cache) {
            // Asks for confirmation first; cancelling does nothing. Confirming clears the cache
            // and, once clearing reports back, shows the new cache size on the row.
            DeviceDialogUtils.showConfirmDialog(getContext(), "", getString(R.string.clear_cache_desc), getString(R.string.cancel), new BindCancelCallback() {
                        @Override
                        public void onCancel() {

                        }
                    },
                    getString(R.string.submit), new BindResetCallback() {
                        @Override
                        public void onReset() {
                            CacheUtils.clearCache(getContext(), new app.callback.ResultCallback<Boolean>() {
                                @Override
                                public void onResult(Boolean result) {
                                    binding.clearCache.setItemDesc(CacheUtils.getCacheSize(getContext()));
                                }
                            });
                        }
                    });
        } else if (view.getId() == R.id.speech) {
            HelpDialogHelper.launch(getActivity(), SpeechSettingActivity.class);
        } else if (view.getId() == R.id.item_target) {
            //跳转到目标设置界面
            HelpDialogHelper.launch(getActivity(), TargetActivity.class);
        }else if(view.getId() == R.id.user_family){
            //点击了家庭按钮
            Logger.log("点击了家庭按钮");
            EventTracker.track("APP\u6211\u7684\u5bb6\u5ead");
            // The fragment's copy of the account decides the path. An active account goes straight
            // to the family lookup and opens the family screen if a family exists, or the
            // empty-family screen if not.
            if(AccountStatus.isActive(accountBean.status)){
                //验证是否已经创建家庭，然后根据具体情况跳转到目标界面
                FamilyManager.queryFamily(UserDataManager.getAccount().uid, new FamilyCallback() {
                    @Override
                    public void onFamilyLoaded(FamilyBean familyBean) {
                        if (familyBean != null) {
                            HelpDialogHelper.launch(getActivity(), FamilyActivity.class);
                        } else {
                            HelpDialogHelper.launch(getActivity(), FamilyNoneActivity.class);
                        }
                    }
                });
            }else{
                // Otherwise the user info is fetched again, and the new status is written to the
                // shared account and saved. If the account is now active, an AccountStatusEvent
                // with active true is posted and the same family routing runs. Any other outcome,
                // including a request failure, shows the family_4 toast.
                AppConfig.getInstance().requestUserInfo(0, UserDataManager.getAccount(), new ResultCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult result) {
                        UserDataManager.getAccount().status = result.status;
                        AccountDaoUtil.updateAccount(UserDataManager.getAccount());
                        Logger.log(result + "");
                        if (AccountStatus.isActive(result.status)) {
                            AccountStatusEvent event = new AccountStatusEvent();
                            event.active = true;
                            EventBus.getDefault().post(event);
                            FamilyManager.queryFamily(UserDataManager.getAccount().uid, new FamilyCallback() {
                                @Override
                                public void onFamilyLoaded(FamilyBean familyBean) {
                                    if (familyBean != null) {
                                        HelpDialogHelper.launch(getActivity(), FamilyActivity.class);
                                    } else {
                                        HelpDialogHelper.launch(getActivity(), FamilyNoneActivity.class);
                                    }
                                }
                            });
                        } else {
                            ToastUtils.showToast(getContext(), getString(R.string.family_4));
                        }

                    }

                    @Override
                    public void onFail(int errorCode) {
                        ToastUtils.showToast(getContext(), getString(R.string.family_4));
                    }
                });
            }
        }
    }

    @Override
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.O)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflates, binds the account and subscribes to EventBus only on the first call. Later
        // calls return the cached rootView, so the existing binding and listeners stay in place.
        if (rootView == null) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_userinfo, container, false);
            rootView = binding.getRoot();
            accountBean = AppConfig.getInstance().getAccount();
            binding.setAccount(accountBean);
            refreshAccountViews();
        }
        // Row backgrounds are cleared on every call, including when the cached view is returned.
        binding.userName.setBackground(null);
        binding.userLoginStatus.setBackground(null);
        binding.feedbackHelp.setBackground(null);
        binding.appSetting.setBackground(null);
        binding.backgroundProcess.setBackground(null);
        binding.authorData.setBackground(null);
        binding.appAbout.setBackground(null);
        binding.txtOffice.setBackground(null);
        binding.speech.setBackground(null);
        binding.userFamily.setBackground(null);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Unsubscribes from EventBus, matching the single registration made when the view was
        // first inflated.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // refreshAccountViews runs before the field is re-read below, so it uses the account from
        // the previous read; the binding then gets the fresh account.
        super.onResume();
        refreshAccountViews();
        refreshRedPoint();
        accountBean = AppConfig.getInstance().getAccount();
        if (binding != null) {
            binding.setAccount(accountBean);
            // Speech shows only when MachineCache.getIsJumpBind() is true. Background process is
            // hidden only when that flag is true and ConnectCache reports nothing bound; for
            // example, flag true and unbound hides it, while flag false always shows it.
            binding.speech.setVisibility(MachineCache.getIsJumpBind() ? View.VISIBLE : View.GONE);
            binding.backgroundProcess.setVisibility(MachineCache.getIsJumpBind() && !ConnectCache.isBinded() ? View.GONE : View.VISIBLE);
        }

        if (binding != null && binding.authorData != null) {
            // The third-party authorization row is shown only when CommonUtils.hasWatchMachine()
            // is true.
            if (!CommonUtils.hasWatchMachine()) {
                binding.authorData.setVisibility(View.GONE);
            } else {
                binding.authorData.setVisibility(View.VISIBLE);
            }
        }
        if (binding != null && binding.clearCache != null) {
            binding.clearCache.setItemDesc(CacheUtils.getCacheSize(getContext()));
        }
        if (accountBean != null) {
            Logger.log(accountBean.toString());
        }
        try {
            // When the foreground service is running but ConnectCache reports nothing bound, it is
            // stopped with notify false. Any exception is swallowed so the rest of resume is
            // unaffected.
            if (ForegroundService.isRunning() && !ConnectCache.isBinded() && getActivity() != null) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ForegroundService.class);
                intent.putExtra("notify", false);
                getActivity().stopService(intent);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the help row's red point only when the badge count is above zero and chat is
     * available. For example, a count of 3 with chat unavailable keeps it hidden. It returns early
     * before the view exists.
     */
    private void refreshRedPoint() {
        if (binding == null || binding.txtHelp == null) {
            return;
        }
        // Show the red point on the help item while there are unread support messages
        if (BadgeCounter.getInstance().getCount() > 0 && HelpCenter.isChatAvailable()) {
            binding.txtHelp.setItemShowPoint(true);
            binding.txtHelp.setItemShowPointColor(R.drawable.point_red_bg);
        } else {
            binding.txtHelp.setItemShowPoint(false);
        }
    }

    /**
     * Delivered on the main thread, so the badge refresh updates views from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZohoBadgeChangeEvent(final BadgeChangeEvent event) {
        //Notifies about zoho badge count change
        Logger.log("onZohoBadgeChangeEvent:");
        refreshRedPoint();

    }

}
