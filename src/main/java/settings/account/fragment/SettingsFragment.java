/*
 * Settings home screen that inflates a data-bound layout once, shows the cached account, and
 * routes taps on its rows to other settings screens. onCreateView builds the view only while
 * rootView is null and branches on whether the account status is offline. For an offline account
 * it sends a single login request built from the devices bound in DeviceCache, ScaleDeviceCache
 * and MachineCache. onResume rereads the account, shows or hides the speech and third-party data
 * rows by what is bound, and stops the foreground service when it is running with no device bound.
 * The binding, rootView and account fields are shared by these paths.
 */
package settings.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.machine.cache.MachineCache;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.request.AccountStatus;
import com.brirenia.common.net.request.RequestAccountBean;
import com.brirenia.common.net.response.LoginResult;
import com.brirenia.common.services.ForegroundService;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.AboutActivity;
import com.brirenia.elsadex.settings.account.activity.AppLanguageActivity;
import com.brirenia.elsadex.settings.account.activity.BackgroundProcessActivity;
import com.brirenia.elsadex.settings.account.activity.FeedbackHelpActivity;
import com.brirenia.elsadex.settings.account.activity.LawActivity;
import com.brirenia.elsadex.settings.account.activity.SpeechSettingActivity;
import com.brirenia.elsadex.settings.account.activity.ThirdAppAuthActivity;
import com.brirenia.elsadex.settings.account.activity.UserInfoActivity;
import com.brirenia.elsadex.settings.devices.bind.ChooseDeviceActivity;

import androidx.databinding.DataBindingUtil;

import app.log.Analytics;
import app.log.Logger;
import app.account.cache.AccountCache;
import app.callback2.ResultCallback;
import app.main.Urls;
import app.device.util.CommonUtils;
import app.devices.databinding.UserCenterBinding;
import app.devices.databinding.UserCenterBindingImpl;
import com.brirenia.control.ui.BaseFragment;
import app.account.AccountManager;
import app.clockdial.cloud.DeviceHelper;
import app.scale.cache.ScaleDeviceCache;

import java.util.ArrayList;

/**
 * 系统设置主页面
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Cached root view; while it is non-null, onCreateView skips inflation, click wiring and the
     * offline-login attempt, and returns the same view.
     */
    public View rootView;

    public TextView titleView;

    public UserCenterBinding binding;

    /**
     * Reread from AccountCache.account in both onCreateView and onResume, and pushed into the
     * binding implementation each time.
     */
    public AccountBean account;

    //离线账号尝试登录
    public boolean offlineLoginTried = false;

    @Override
    public String getScreenName() {
        return "设置";
    }


    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    /**
     * Routes a tap by view id. Nothing happens while the fragment is detached from its activity,
     * and ids with no branch are ignored.
     */
    public void onClick(View view) {
        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }

        if (view.getId() == R.id.user_name) {
            DeviceHelper.startActivity(activity, UserInfoActivity.class);
        } else if (view.getId() == R.id.btn_add) {
            DeviceHelper.startActivity(activity, ChooseDeviceActivity.class);
        } else if (view.getId() == R.id.txt_office) {
            // The official-site row opens Urls.homeUrl and logs an analytics event.
            DeviceHelper.openUrl(activity, Urls.homeUrl, "Acme");
            Analytics.logSimpleEvent("APP设置点击官网");
        } else if (view.getId() == R.id.user_login_status) { //登录状态
            if (getActivity()!=null) {
                // LawActivity receives the current account, isLogin false and can_back true.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isLogin", false);
                bundle.putParcelable("account", account);
                bundle.putBoolean("can_back", true);
                DeviceHelper.startActivity(getActivity(), LawActivity.class, false, bundle);
            }
        } else if (view.getId() == R.id.feedback_help) {  //意见反馈
            // The analytics event is logged before the support center opens.
            Analytics.logSimpleEvent("APP设置支持中心");
            DeviceHelper.startActivity(activity, FeedbackHelpActivity.class);
        } else if (view.getId() == R.id.app_about) {  //关于应用
            DeviceHelper.startActivity(this.getActivity(), AboutActivity.class);
        } else if (view.getId() == R.id.app_language) {  //APP语言
            // When ScaleDeviceCache.checkDataLoaded(true) returns true, the language screen is not
            // opened.
            if (ScaleDeviceCache.checkDataLoaded(true)) {
                return;
            }
            DeviceHelper.startActivity(this.getActivity(), AppLanguageActivity.class, false, false, false);
        } else if (view.getId() == R.id.author_data) {  //第三方应用数据授权
            DeviceHelper.startActivity(this.getActivity(), ThirdAppAuthActivity.class);
        } else if (view.getId() == R.id.background_process) {   //后台进程
            DeviceHelper.startActivity(this.getActivity(), BackgroundProcessActivity.class);
        } else if (view.getId() == R.id.speech) {   //语音识别设置
            DeviceHelper.startActivity(this.getActivity(), SpeechSettingActivity.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole block runs once per fragment instance, on the first call while rootView is
        // null.
        if (rootView == null) {
            UserCenterBinding userCenterBinding = (UserCenterBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.fragment_userinfo, container, false);
            binding = userCenterBinding;
            rootView = userCenterBinding.getRoot();
            AccountManager.getInstance();
            account = AccountCache.account;
            ((UserCenterBindingImpl) binding).account = account;
            // An offline account hides the login status row, labels the name row as the profile
            // with an empty description, and tries one login.
            if (AccountStatus.isOfflineAccount(account.status)) {
                binding.loginStatusText.setVisibility(View.GONE);
                binding.userNameItem.setItemName(getString(R.string.profile));
                binding.userNameItem.setItemDesc("");
                //尝试登录
                if (!offlineLoginTried) {
                    // The flag is set before the request is sent, so this fragment does not retry
                    // a failed login.
                    offlineLoginTried = true;
                    // Device ids come from DeviceCache and ScaleDeviceCache; types and names also
                    // come from MachineCache's bound jump device. Each empty value is skipped, so
                    // the lists hold zero to two ids and zero to three types or names, in that
                    // cache order.
                    ArrayList<String> deviceIds = new ArrayList<>();
                    if (!TextUtils.isEmpty(DeviceCache.getBindMac())) {
                        deviceIds.add(DeviceCache.getBindMac());
                    }
                    if (!TextUtils.isEmpty(ScaleDeviceCache.getBindMac())) {
                        deviceIds.add(ScaleDeviceCache.getBindMac());
                    }
                    ArrayList<String> deviceTypes = new ArrayList<>();
                    if (!TextUtils.isEmpty(DeviceCache.getBindDeviceType())) {
                        deviceTypes.add(DeviceCache.getBindDeviceType());
                    }
                    if (!TextUtils.isEmpty(ScaleDeviceCache.getBindType())) {
                        deviceTypes.add(ScaleDeviceCache.getBindType());
                    }
                    if (!TextUtils.isEmpty(MachineCache.getBindJumpDevice().getDeviceType())) {
                        deviceTypes.add(MachineCache.getBindJumpDevice().getDeviceType());
                    }
                    ArrayList<String> deviceNames = new ArrayList<>();
                    if (!TextUtils.isEmpty(DeviceCache.getBindDevice().getDeviceName())) {
                        deviceNames.add(DeviceCache.getBindDevice().getDeviceName());
                    }
                    if (!TextUtils.isEmpty(ScaleDeviceCache.getBindDevice().getDeviceName())) {
                        deviceNames.add(ScaleDeviceCache.getBindDevice().getDeviceName());
                    }
                    if (!TextUtils.isEmpty(MachineCache.getBindJumpDevice().getDeviceName())) {
                        deviceNames.add(MachineCache.getBindJumpDevice().getDeviceName());
                    }
                    AccountHttp accountHttp = AccountHttp.getInstance();
                    RequestAccountBean requestAccountBean = new RequestAccountBean();
                    // The request copies the account's profile fields, trims the email, and takes
                    // token and uuid from AccountManager.instance.
                    if (account != null) {
                        requestAccountBean.birthday = account.birthday;
                        requestAccountBean.email = account.email == null ? null : account.email.trim();
                        requestAccountBean.nickName = account.nickName;
                        requestAccountBean.password = account.password;
                        requestAccountBean.status = account.status;
                        requestAccountBean.uid = account.uid;
                        requestAccountBean.gender = account.gender;
                        requestAccountBean.weight = account.weight;
                        requestAccountBean.height = account.height;
                        AccountManager accountManager = AccountManager.instance;
                        requestAccountBean.token = accountManager.token;
                        requestAccountBean.uuid = accountManager.uuid;
                    }
                    // Both callbacks reveal the login status row and set the name row's top margin
                    // to zero, keeping its other margins. onFail does so only for codes below
                    // 10000, so code 500 reveals the row while code 10001 leaves it hidden.
                    accountHttp.login(deviceIds, deviceTypes, deviceNames, requestAccountBean, false, new ResultCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            // The result is cast to LoginResult only to build the log text.
                            Logger.logInfo("offline account login onSuccess:" + (LoginResult) result, false);
                            binding.loginStatusText.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.userNameItem.getLayoutParams();
                            // A row without layout params gets match-parent width and wrap-content
                            // height before its margin is changed.
                            if (layoutParams == null) {
                                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            }
                            layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
                            binding.userNameItem.setLayoutParams(layoutParams);
                        }

                        @Override
                        public void onFail(int code) {
                            Logger.logInfo("offline account login onFail:" + code, false);
                            if (code < 10000) {
                                binding.loginStatusText.setVisibility(View.VISIBLE);
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.userNameItem.getLayoutParams();
                                if (layoutParams == null) {
                                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                }
                                layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
                                binding.userNameItem.setLayoutParams(layoutParams);
                            }
                        }
                    });
                }
            } else {
                // A non-offline account keeps the status row hidden and shows the account email
                // under the account label.
                binding.loginStatusText.setVisibility(View.GONE);
                binding.userNameItem.setItemName(getString(R.string.account));
                binding.userNameItem.setItemDesc(account.email);
            }

            rootView.findViewById(R.id.user_name).setOnClickListener(this);
            rootView.findViewById(R.id.txt_office).setOnClickListener(this);
            rootView.findViewById(R.id.user_login_status).setOnClickListener(this);
            rootView.findViewById(R.id.feedback_help).setOnClickListener(this);
            rootView.findViewById(R.id.app_about).setOnClickListener(this);
            rootView.findViewById(R.id.app_language).setOnClickListener(this);
            rootView.findViewById(R.id.author_data).setOnClickListener(this);
            rootView.findViewById(R.id.background_process).setOnClickListener(this);
            rootView.findViewById(R.id.speech).setOnClickListener(this);

            // The title is set once, inside the one-time block.
            titleView = rootView.findViewById(R.id.txt_title);
            titleView.setText(getString(R.string.more));
        }


        // Backgrounds are cleared on every onCreateView call, including when the cached rootView
        // is returned.
        binding.userNameItem.setBackground(null);
        binding.loginStatusText.setBackground(null);
        binding.feedbackHelpItem.setBackground(null);
        binding.languageItem.setBackground(null);
        binding.backgroundProcessItem.setBackground(null);
        binding.authorDataItem.setBackground(null);
        binding.aboutItem.setBackground(null);
        binding.officeItem.setBackground(null);
        binding.speechItem.setBackground(null);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rereads the account on every resume so the binding shows the current AccountCache.account.
     */
    @Override
    public void onResume() {
        super.onResume();
        AccountManager.getInstance();
        account = AccountCache.account;
        // binding stays null until onCreateView has run, so the row updates are skipped before
        // then.
        if (binding != null) {
            ((UserCenterBindingImpl) binding).account = account;
            // The speech row is shown only while MachineCache reports a bound jump device.
            binding.speechItem.setVisibility(MachineCache.getIsJumpBind() ? View.VISIBLE : View.GONE);
        }
        if(binding != null && binding.authorDataItem != null){
            // The third-party data row is shown only when CommonUtils.hasWatchMachine returns
            // true.
            if(!CommonUtils.hasWatchMachine()){
                binding.authorDataItem.setVisibility(View.GONE);
            }else{
                binding.authorDataItem.setVisibility(View.VISIBLE);
            }
        }
        if(account!=null) {
            Logger.logInfo(account.toString(), false);
        }
        try {
            // The foreground service is stopped only when it is running, ConnectCache reports
            // nothing bound and the fragment is attached; the notify extra is set to false. Any
            // exception is printed and the resume continues.
            if (ForegroundService.running && !ConnectCache.isBinded() && getActivity()!=null) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), ForegroundService.class);
                intent.putExtra("notify", false);
                getActivity().stopService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
