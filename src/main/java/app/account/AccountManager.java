package app.account;

import app.device.util.CommonUtils;

import android.content.Context;
import android.text.TextUtils;

import app.account.callback.AccountCallback;
import app.account.callback.AccountQueryCallback;
import app.callback2.ResultCallback;
import app.account2.AccountUtil;
import app.autoconnect.AutoReconnect;
import app.device.binding.BleScanner;
import app.device.binding.DeviceConnectManager;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.PairListener;

import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.sync2.DailyActivityHelper;
import app.device.sync2.DailyActivityQueryTask;
import app.device2.DeviceManager;
import app.core.common.event.ChangeEmailEvent;
import app.core.common.event.TokenTimeOutEvent;
import app.event.AccountEvent;
import app.event.RecordChangedEvent;
import app.log.Analytics;
import app.log.Logger;
import app.permission.PermissionUtils;
import app.scale.cache.ScaleDeviceCache;

import app.util.AppUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.cache.StepTools;
import com.hb.devices.db.DeviceDbHelp;
import com.hb.devices.machine.cache.MachineCache;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.brirenia.account.db.AccountDatabase;
import com.brirenia.common.bean.StrideCheckEntity;
import com.brirenia.common.file.FileUtil;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.request.AccountStatus;
import com.brirenia.common.net.request.AccountTargetBean;
import com.brirenia.common.net.request.BaseHttp;
import com.brirenia.common.net.request.HealthDataHttp;
import com.brirenia.common.net.request.RequestAccountBean;
import com.brirenia.common.net.response.HealthTrainingListResult;
import com.brirenia.common.net.response.LoginResult;
import com.brirenia.common.net.response.RegisterResult;
import com.brirenia.common.net.response.WeightInfosResult;
import com.brirenia.elsadex.ElsadexInfo;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AccountManager extends AccountUtil {
    public static boolean initialized;
    public String token = "";
    public String lastLoginUuid = "";
    public boolean needUpdate = false;
    public String uuid = "";
    public boolean autoLoginRunning = false;
    public boolean needLogin = false;
    // when the last login (or family member login) succeeded, in ms
    public long lastLoginTime;
    public app.callback.ResultCallback<Boolean> initCallback;
    public ResultCallback<LoginResult> loginCallback;
    public Disposable disposable;
    public AccountHttp accountHttp = AccountHttp.getInstance();

    public static Context appContext;
    /*********************************构造器***********************************************/
    public AccountManager() {
        HealthDataHttp.getInstance();

        MMKV mmkv = MMKV.defaultMMKV();

        String email = mmkv.getString("hb_email", "");
        String pass = mmkv.getString("hb_password", "");
        uuid = mmkv.getString("hb_uuid", "");
        lastLoginUuid = mmkv.getString("hb_last_login_uuid", "");
        token = mmkv.getString("hb_token", "");

        if (TextUtils.isEmpty(uuid)) {
            generateUuid();
        }

        needLogin = false;
        if (!TextUtils.isEmpty(email)) {
            needUpdate = mmkv.getBoolean(email + "_hb_update", false);
            accountInfo.email = email;

            if (TextUtils.isEmpty(pass) && ElsadexInfo.useCfgPassword) {
                pass = FileUtil.getCfgProperty("password");
                if (!TextUtils.isEmpty(pass)) {
                    mmkv.putString("hb_password", DeviceHelper.toHex(DeviceHelper.digestBytes(pass)));
                }
            }

            if (!TextUtils.isEmpty(pass)) {
                accountInfo.password = pass;
                accountInfo.status = 0;
                saveAccountInfo(accountInfo);
            } else {
                accountInfo.status = -2;
                saveAccountInfo(accountInfo);
                return;
            }

            AccountDaoUtil.getAccount(email, new AccountCallback() {
                @Override
                public void onAccount(AccountBean bean) {
                    Logger.logInfo("get Account from database:" + bean, false);
                    if (bean != null) {
                        //获取用户目标的相关信息
                        AccountDaoUtil.getAccountTarget(bean.uid, new ResultCallback<AccountTargetBean>() {
                            @Override
                            public void onSuccess(final AccountTargetBean data) {
                                if (data != null) {
                                    getTargetBean().clone(data);
                                }
                            }

                            @Override
                            public void onFail(int status, String msg) {

                            }
                        });
                    }
                    if (bean == null) {
                        //数据库暂时没有的情况下，使用MMKV
                        String str = MMKV.defaultMMKV().getString(email, "");
                        Logger.logInfo("get Account from mmkv str:" + str, false);
                        if (!TextUtils.isEmpty(str)) {
                            try {
                                AccountBean parsed = new Gson().fromJson(str, AccountBean.class);
                                if (parsed != null) {
                                    bean = parsed;
                                }
                                Logger.logInfo("get Account from mmkv:" + bean, false);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    if (bean == null) {
                        bean = new AccountBean();
                        bean.email = email;
                    }

                    Logger.logInfo("getInfoFromMMKV before account:" + bean, false);
                    if (bean.weight <= 0) {
                        bean.weight = MMKV.defaultMMKV().getFloat(bean.email + "_weight", 75.0F);
                    }

                    if (bean.height <= 0) {
                        AccountBean stored = readStoredAccount(bean.email);
                        bean.height = stored.height > 0 ? stored.height : 175.0F;
                    }

                    if (TextUtils.isEmpty(bean.birthday)) {
                        AccountBean stored = readStoredAccount(bean.email);
                        bean.birthday = TextUtils.isEmpty(stored.birthday) ? "1990-12-12" : stored.birthday;
                    }

                    Logger.logInfo("getInfoFromMMKV after account:" + bean, false);

                    //如果没有个人资料，一切都不可以做
                    if (TextUtils.isEmpty(bean.birthday)) {
                        Logger.logInfo("account info is null,goto login", false);
                        bean.status = -2;
                        MMKV.defaultMMKV().putString("hb_password", "");
                        saveAccountInfo(accountInfo);
                        return;
                    }

                    accountInfo.clone(bean);
                    accountInfo.shouldGetTrainings = bean.shouldGetTrainings;
                    accountInfo.shouldGetActivities = bean.shouldGetActivities;
                    saveAccountInfo(accountInfo);
                    Logger.logInfo("get Account:" + bean, false);

                    if (needUpdate && !AccountStatus.isOfflineAccount(bean.status)) {
                        getInstance().updateAccount(bean, new ResultCallback<String>() {
                            @Override
                            public void onSuccess(final String data) {
                                Logger.logInfo(data, false);
                                MMKV.defaultMMKV().putBoolean(AccountManager.getLoggedAccount().email + "_hb_update", false);
                                autoLogin(true);
                            }

                            @Override
                            public void onFail(int status, String msg) {
                                Logger.logInfo("updateAccount:" + getAccountBean() + "---------fail", false);
                            }
                        });
                    }else {
                        autoLogin(true);
                    }
                    if (initCallback != null) {
                        initCallback.onResult(true);
                    }
                }
            });
        }
    }

    /*********************************构造器end***********************************************/
    /*********************************设置目标值***********************************************/
    public static void setTargetValue(final AccountTargetBean bean, final ResultCallback callback) {
        Logger.log("设置目标值", bean, false);
        targetInfo.clone(bean);
        DeviceSettingsFacade.setTargetStep(bean, null);
        bean.isUpload = 0;
        AccountDaoUtil.updateUserTarget(bean, true, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
                AccountManager manager = AccountManager.getInstance();
                TargetSyncCallback uploadCallback = new TargetSyncCallback(manager);
                if (AccountDaoUtil.database != null) {
                    DeviceHelper.executeQuery(AccountDaoUtil.class, new UnuploadedTargetsLoader(uploadCallback));
                }
            }

            @Override
            public void onFail(int status, String msg) {
                if (callback != null) {
                    callback.onFail(status,msg);
                }
            }
        });


    }

    public static AccountTargetBean getTargetBean() {
        return targetInfo;
    }

    public static AccountBean getCurrentAccount() {
        return accountInfo;
    }

    public static AccountBean getLoggedAccount() {
        return accountInfo;
    }

    public static AccountBean getAccountBean(){
        return accountInfo;
    }

    public AccountBean getBasicInfo() {
        return accountInfo;
    }

    public AccountBean getAccount() {
        return accountInfo;
    }

    public static String getCurrentUid() {
        return accountInfo.uid;
    }

    /*********************************设置目标值End***********************************************/
    /*********************************单例***********************************************/
    public static AccountManager instance;

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                instance = new AccountManager();
            }
        }
        return instance;
    }

    /*********************************单例END********************************************/
    /*********************************用户注册********************************************/
    public void sendActivationEmail(final AccountBean bean, final ResultCallback<String> callback) {
        if (bean == null) {
            return;
        }

        if (accountHttp != null) {
            accountHttp.sendActUserEmail(new ResultCallback<String>() {
                @Override
                public void onSuccess(final String data) {
                    Logger.logInfo(data != null ? data : "", false);
                    if (callback != null) {
                        callback.onSuccess(data);

                        AccountDaoUtil.updateAccount(bean);
                    }
                }

                @Override
                public void onFail(final int status) {
                    if (status == 1333) {
                        if (callback != null) {
                            bean.status = bean.status | 1;
                            AccountDaoUtil.updateAccount(bean);
                            callback.onFail(status, CommonUtil.errorCodeMessage(status));
                        }
                    } else {
                        if (callback != null) {
                            callback.onFail(status, CommonUtil.errorCodeMessage(status));
                        }
                    }
                }
            });
        }
    }


    //注册过程
    public void register(final AccountBean bean, boolean offlineAccount, final ResultCallback<RegisterResult> callback) {
        if (bean == null) {
            return;
        }
        final AccountBean account = new AccountBean();
        account.clone(bean, true);
        final String pass = DeviceHelper.toHex(DeviceHelper.digestBytes(bean.password));

        account.password = pass;
        if (offlineAccount) {
            dataLoaded = true;
            token = "";
            account.uid = "0";
            account.nickName = "";
            account.status = 4096;
            accountInfo.clone(account);
            AccountDaoUtil.insertAccount(account);
            MMKV.defaultMMKV().putString("hb_email", account.email);
            MMKV.defaultMMKV().putString("hb_password", pass);
            MMKV.defaultMMKV().putString(account.email, account.toString());
            callback.onSuccess(null);
            saveAccountInfo(accountInfo);
        } else {
            if (accountHttp != null) {
                accountHttp.register(buildRequestBean(account, pass, token, uuid), false, new ResultCallback<RegisterResult>() {
                    @Override
                    public void onSuccess(final RegisterResult data) {
                        if (data != null) {
                            dataLoaded = true;
                            token = data.token;
                            needLogin = true;
                            account.uid = data.uid;
                            account.nickName = data.name;
                            account.status = 0;
                            accountInfo.clone(account);
                            AccountDaoUtil.insertAccount(account);
                            MMKV.defaultMMKV().putString("hb_email", account.email);
                            MMKV.defaultMMKV().putString("hb_password", pass);
                            MMKV.defaultMMKV().putString(account.email, account.toString());
                            Logger.logInfo("account password22222222222:" + (TextUtils.isEmpty(pass) ? "" : "******"), false);
                            saveAccountInfo(accountInfo);

                            callback.onSuccess(data);
                        } else {
                            if (callback != null) {
                                callback.onSuccess(data);
                            }
                        }
                    }

                    @Override
                    public void onFail(final int status) {
                        if (callback != null) {
                            callback.onFail(status, CommonUtil.errorCodeMessage(status));
                        }
                    }
                });
            }
        }
    }


    /*********************************用户注册 End********************************************/
    /*********************************更新用户信息********************************************/
    public void updateAccount(final AccountBean account, final ResultCallback<String> callback) {
        if (account == null) {
            return;
        }
        MMKV.defaultMMKV().putBoolean(account.email + "_hb_update", true);
        if (accountHttp != null) {
            saveAccountInfo(account);

            AccountDaoUtil.updateAccount(account);

            if (!AccountStatus.isOfflineAccount(account.status)) {
                accountHttp.updateAccount(new ResultCallback<String>() {
                    @Override
                    public void onSuccess(final String data) {
                        MMKV.defaultMMKV().putBoolean(account.email + "_hb_update", false);
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                        saveAccountInfo(accountInfo);
                    }

                    @Override
                    public void onFail(final int status) {
                        if (callback != null) {
                            callback.onFail(status, CommonUtil.errorCodeMessage(status));
                        }
                    }
                });
            } else {
                MMKV.defaultMMKV().putBoolean(account.email + "_hb_update", false);
                if (callback != null) {
                    callback.onSuccess(null);
                }
                saveAccountInfo(accountInfo);
            }
        }
    }

    /*********************************更新用户信息End*****************************************/
    /*********************************用户登录*****************************************/
    public void login(final AccountBean bean, final ResultCallback<LoginResult> callback) {
        loginInternal(bean, true, false, callback);
    }

    public void loginInternal(final AccountBean bean, boolean showToast, boolean isUpdate, final ResultCallback<LoginResult> callback) {
        if (bean == null) {
            return;
        }
        final AccountBean account = new AccountBean();
        account.clone(bean, true);
        if (isUpdate) {
            final String pass = DeviceHelper.toHex(DeviceHelper.digestBytes(bean.password));
            account.password = pass;
        }
        if (accountHttp != null) {

            needLogin = false;
            RequestAccountBean request = buildRequestBean(account, account.password, token, uuid);
            ArrayList<String> macs = new ArrayList<>();
            if (!TextUtils.isEmpty(DeviceCache.getBindMac())) {
                macs.add(DeviceCache.getBindMac());
            }
            if (!TextUtils.isEmpty(ScaleDeviceCache.getBindMac())) {
                macs.add(ScaleDeviceCache.getBindMac());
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
            accountHttp.login(macs, deviceTypes, deviceNames, request, showToast, new ResultCallback<LoginResult>() {
                @Override
                public void onSuccess(final LoginResult data) {
                    if (Analytics.isEnabled()) {
                        Logger.logInfo("setUserId=" + data.uid, false);
                        Analytics.firebase.setUserId(data.uid);
                    }
                    String converted = "";
                    int age = 0;
                    int gender = data.gender;
                    switch (gender) {
                        case 0:
                            converted = "保密";
                            break;
                        case 1:
                            converted = "男";
                            break;
                        case 2:
                            converted = "女";
                            break;
                    }
                    Analytics.setUserProperty("性别L", converted);
                    Analytics.logEvent("性别L", "类型", converted);

                    age = CommonUtil.ageFromString(data.birthday);
                    if (age < 18) {
                        converted = "小于18";
                    } else if (age >= 18 && age <= 24) {
                        converted = "18到24岁";
                    } else if (age >= 25 && age <= 34) {
                        converted = "25到34岁";
                    } else if (age >= 35 && age <= 44) {
                        converted = "35到44岁";
                    } else if (age >= 45 && age <= 54) {
                        converted = "45到54岁";
                    } else if (age >= 55 && age <= 64) {
                        converted = "55到64岁";
                    } else {
                        converted = "大于65岁";
                    }
                    Analytics.setUserProperty("年龄L", converted);
                    Analytics.logEvent("年龄L", "类型", converted);

                    needLogin = true;
                    AccountBean nBean = new AccountBean();
                    nBean.email = data.email;
                    nBean.nickName = data.name;
                    nBean.birthday = data.birthday;
                    nBean.gender = data.gender;
                    nBean.height = data.height;
                    nBean.weight = data.weight;
                    if (data.state == 2) {   //状态为2，就是撤销注销登录状态
                        nBean.status = data.status | 0x10;
                    } else {
                        nBean.status = data.status;
                    }
                    nBean.uid = data.uid;
                    lastLoginUuid = data.uuid;
                    token = data.token;
                    lastLoginTime = System.currentTimeMillis();
                    nBean.subscribe = data.subscribe;

                    MMKV.defaultMMKV().putString("hb_token", token);
                    MMKV.defaultMMKV().putString("hb_last_login_uuid", lastLoginUuid);
                    Logger.logInfo("account login last uuid:" + lastLoginUuid + ",current uuid:" + uuid, false);
                    accountInfo.clone(nBean, false);

                    if (!lastLoginUuid.equals(uuid)) {
                        accountInfo.shouldGetActivities = true;
                        accountInfo.shouldGetTrainings = true;
                        saveShouldGetWeights(true);
                        saveShouldGetUserTarget(true);
                    }

                    AccountDaoUtil.updateAccount(accountInfo);
                    saveAccountInfo(accountInfo);

                    if (accountInfo.shouldGetActivities) {
                        String email = accountInfo.email;
                        AccountHttp.getInstance().getSubAccounts(new SubAccountListCallback(AccountManager.this, email));
                    }


                    int ac_walk = 3;
                    int ac_run = 3;

                    if (!TextUtils.isEmpty(data.strideRun) && StringUtils.toFloat(data.strideRun) > 0) {
                        StrideCheckEntity entity = StepTools.getStepLength(data.uid, 2);
                        if (entity != null) {
                            ac_run = entity.getAction();
                        }
                        if (!TextUtils.isEmpty(data.strideRunAction)) {
                            ac_run = StringUtils.toInt(data.strideRunAction);
                        }
                        StepTools.setStepLength(data.uid, StringUtils.toFloat(data.strideRun), 2, ac_run, false, entity == null ? 0L : entity.getLastTime());
                    }

                    if (!TextUtils.isEmpty(data.strideWalk) && StringUtils.toFloat(data.strideWalk) > 0) {
                        StrideCheckEntity entity = StepTools.getStepLength(data.uid, 1);
                        if (entity != null) {
                            ac_walk = entity.getAction();
                        }
                        if (!TextUtils.isEmpty(data.strideWalkAction)) {
                            ac_walk = StringUtils.toInt(data.strideWalkAction);
                        }
                        StepTools.setStepLength(data.uid, StringUtils.toFloat(data.strideWalk), 1, ac_walk, false, entity != null ? entity.getLastTime() : 0L);
                    }

                    if (!AccountStatus.isLogoff(nBean.status)) {
                        MMKV.defaultMMKV().putString("hb_email", accountInfo.email);
                        MMKV.defaultMMKV().putString(accountInfo.email, accountInfo.toString());
                        if (!TextUtils.isEmpty(accountInfo.password)) {
                            MMKV.defaultMMKV().putString("hb_password", accountInfo.password);
                        }

                        dataLoaded = true;
                        final String email = accountInfo.email;
                        Logger.logInfo("AccountDaoUtil delete:" + email + ",status:-1", false);
                        AppUtils.runSubscribe(Observable.create(new AccountUpdateSubscriber(email, -1)).subscribeOn(Schedulers.io()));
                        if (callback != null) {
                            callback.onSuccess(data);
                        } else {
                            scheduleSync();
                        }
                    } else {
                        MMKV.defaultMMKV().putString("hb_password", "");
                        accountInfo.password = "";
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }


                    String email = accountInfo.email;
                    SubAccountAdder subAccountAdder = new SubAccountAdder(AccountManager.this);

                    if (AccountDaoUtil.database != null) {
                        DeviceHelper.execute(new SubAccountsLoader(email), new SubAccountsSubscriber(subAccountAdder));
                    }
                    syncTargetWeight();
                    TargetSyncCallback uploadCallback = new TargetSyncCallback(AccountManager.this);
                    if (AccountDaoUtil.database != null) {
                        DeviceHelper.executeQuery(AccountDaoUtil.class, new UnuploadedTargetsLoader(uploadCallback));
                    }
                }

                @Override
                public void onFail(final int status) {
                    needLogin = false;
                    if (callback != null) {
                        callback.onFail(status, CommonUtil.errorCodeMessage(status));
                    }
                }
            });
        }
    }

    /*********************************用户登录End*****************************************/
    //注销取消
    public void logoffCancel(final ResultCallback<String> callback) {
        if (accountInfo == null) {
            return;
        }

        if (accountHttp != null) {
            accountHttp.logoffCancel(new ResultCallback<String>() {
                @Override
                public void onSuccess(final String data) {
                    Logger.logInfo(data != null ? data : "", false);
                    generateUuid();
                    accountInfo.status = accountInfo.status | 0x10;
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }

                @Override
                public void onFail(final int status) {
                    if (callback != null) {
                        callback.onFail(status, CommonUtil.errorCodeMessage(status));
                    }
                }
            });
        }
    }

    public void logout() {
        Logger.logInfo("************* 用户:退出登录了 ********************", true);
        DeviceSetCache.setIsNeedModifyDeviceParam(true);
        DeviceFacade.unbindAll();
        DeviceCache.exitAction();

        DeviceManager.getInstance();
        AutoReconnect.cancelAutoReconnect();
        BleScanner scanner = BleScanner.instance;
        if (scanner != null) {
            scanner.stopScan();
        }
        DeviceManager.getInstance();
        AutoReconnect.cancelAutoReconnect();
        DeviceConnectManager connection = DeviceConnectManager.instance;
        if (connection != null) {
            connection.cancel();
        }
        if (accountInfo != null) {
            String email = accountInfo.email;
            accountInfo.clone(new AccountBean());
            accountInfo.password = "";
            accountInfo.email = email;
            saveAccountInfo(accountInfo);
        }
        MMKV.defaultMMKV().putString("hb_password", "");
        HealthSyncManager healthSyncManager = HealthSyncManager.getInstance();
        healthSyncManager.trainingCount = 0;
        healthSyncManager.activityCount = 0;
        healthSyncManager.syncCount = 0;
        healthSyncManager.uploadSuccessCount = 0;
        healthSyncManager.isUploadTraining = false;
        healthSyncManager.isUploadActivity = false;
        dataLoaded = false;
        needLogin = false;
    }


    public void scheduleSync() {
        downloadHealthData(5, true);
    }

    public boolean isUuidChanged() {
        return !uuid.equals(lastLoginUuid);
    }

    public boolean isPasswordEmpty() {
        String pass = MMKV.defaultMMKV().getString("hb_password", "");
        return TextUtils.isEmpty(pass);
    }

    public void generateUuid() {
        uuid = UUID.randomUUID().toString();
        MMKV.defaultMMKV().putString("hb_uuid", uuid);
    }

    public final void syncTargetWeight() {
        Logger.logInfo("updateTargetWeightToHttp", false);
        AccountCallback<List<AccountBean>> listCallback = new AccountCallback<List<AccountBean>>() {
            @Override
            public void onSuccess(final List<AccountBean> data) {
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        AccountBean bean = data.get(i);
                        Logger.log("updateTargetWeightToHttp", bean, false);
                        String uid = bean.uid;
                        if (uid.equals(accountInfo.uid)) {
                            int id = MMKV.defaultMMKV().getInt("account_id", 0);
                            if (id > 0) {
                                uid = id + "";
                            } else {
                                uid = "";
                            }
                        } else {
                            uid = bean.uid;
                        }

                        if (!TextUtils.isEmpty(uid)) {
                            AccountHttp.getInstance().updateSubAccount(uid, bean, new AccountUpdateCallback(this, bean));
                        }
                    }
                }
            }

            @Override
            public void onFail(int status, String msg) {
            }
        };

        if (AccountDaoUtil.database != null) {
            DeviceHelper.executeQuery(AccountDaoUtil.class, new UnupdatedAccountsLoader(listCallback));
        }
    }

    public void saveShouldGetUserTarget(boolean should) {
        if (accountInfo != null) {
            MMKV.defaultMMKV().putBoolean("should_get_usertarget" + accountInfo.uid, should);
        }
    }

    public void saveShouldGetWeights(boolean should) {
        if (accountInfo != null) {
            MMKV.defaultMMKV().putBoolean("should_get_weights" + accountInfo.uid, should);
            AccountDaoUtil.updateAccount(accountInfo);
        }
    }

    public boolean checkPassword(String oldPassword) {
        String password = MMKV.defaultMMKV().getString("hb_password", "");
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(oldPassword)) {
            return password.equals(DeviceHelper.toHex(DeviceHelper.digestBytes(oldPassword)));
        } else {
            return false;
        }
    }

    public static void init(Context context) {
        Logger.logInfo("AccountManage init", false);
        if (initialized) {
            Logger.logInfo("AccountManage hasInit,return", false);
            return;
        }
        initialized = true;
        if (context != null) {
            appContext = context;
            if (!AccountDaoUtil.initialized) {
                AccountDaoUtil.initialized = true;
                AccountDaoUtil.database = AccountDatabase.getInstance(context);
            }
        }

    }

    public void reset() {
        initialized = false;
        loginCallback = null;
    }

    public void autoLogin(boolean showLoading) {
        if (isPasswordEmpty() || AccountStatus.isLogoff(accountInfo.status) || autoLoginRunning) {
            return;
        }
        Logger.logInfo("autoLogin", false);
        autoLoginRunning = true;
        dataLoaded = true;
        needLogin = false;
        if (AccountStatus.isOfflineAccount(accountInfo.status)) {
            autoLoginRunning = false;
            if (showLoading && loginCallback != null) {
                loginCallback.onSuccess(null);
            }
        } else {
            getInstance().login(accountInfo, new ResultCallback<LoginResult>() {
                @Override
                public void onSuccess(final LoginResult data) {
                    autoLoginRunning = false;
                    if (data != null && data.state == 2) {
                        MMKV.defaultMMKV().putString("hb_password", "");
                        accountInfo.password = "";
                    }
                    if (showLoading && loginCallback != null) {
                        loginCallback.onSuccess(data);
                    }
                    scheduleSync();
                }

                @Override
                public void onFail(int status, String msg) {
                    needLogin = false;
                    if (status == 1307) {
                        MMKV.defaultMMKV().putString("hb_password", "");
                        accountInfo.password = "";
                    }
                    autoLoginRunning = false;
                    if (showLoading && loginCallback != null) {
                        loginCallback.onFail(status, msg);
                    }
                    if (status == 1306) {
                        final TokenTimeOutEvent event = new TokenTimeOutEvent();
                        event.tokenValid = true;
                        event.message = msg;
                        event.errorCode = status;
                        EventBus.getDefault().post(event);
                    } else if (status == 1328) {
                        ChangeEmailEvent event = new ChangeEmailEvent();
                        event.tokenValid = true;
                        event.message = msg;
                        event.errorCode = status;
                        EventBus.getDefault().post(event);
                    }
                }
            });
        }
    }

    public void downloadHealthData(int delay, final boolean siftDown) {
        if (this.disposable == null) {
            Observable.timer(delay, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onComplete() {
                            if (disposable != null) {
                                disposable.dispose();
                                disposable = null;
                            }
                            boolean shouldGetActivities;
                            if (!isUuidChanged()) {
                                shouldGetActivities = accountInfo != null && accountInfo.shouldGetActivities && AccountStatus.isActive(accountInfo.status);
                            } else {
                                shouldGetActivities = AccountStatus.isActive(accountInfo.status);
                            }

                            if (shouldGetActivities) {
                                Logger.logInfoWithTag("HealthData", "download activities", false);

                                final app.callback.ResultCallback<Boolean> callback = new app.callback.ResultCallback<Boolean>() {
                                    @Override
                                    public void onResult(Boolean data) {
                                        if (data) {
                                            Logger.logInfoWithTag("HealthData", "downloadHealthData onGetAllActivity,check permission first", false);
                                            if (!PermissionUtils.isAnyDenied(appContext, PermissionUtils.storagePermissions)) {
                                                if (accountInfo != null) {
                                                    accountInfo.shouldGetActivities = false;
                                                    AccountDaoUtil.updateAccount(accountInfo);
                                                }
                                            }
                                        }

                                    }
                                };

                                if (!AccountStatus.isActive(accountInfo.status)) {
                                    Logger.logInfo("大补缺: 用户在账号还没有激活，不能进行数据下载！", false);
                                    callback.onResult(false);
                                } else {
                                    DailyActivityHelper helper = DailyActivityHelper.getInstance();
                                    DailyActivityCallback activityCallback = new DailyActivityCallback(callback);
                                    DeviceHelper.executeQuery(HbHealthDailyActivity.class, new DailyActivityQueryTask(helper, activityCallback));
                                }

                            } else {
                                Logger.logInfoWithTag("HealthData", "no need to download activities", false);
                            }
                            boolean shouldGetTrainings;
                            if (!isUuidChanged()) {
                                shouldGetTrainings = accountInfo != null && accountInfo.shouldGetTrainings && AccountStatus.isActive(accountInfo.status);
                            } else {
                                shouldGetTrainings = AccountStatus.isActive(accountInfo.status);
                            }
                            if (shouldGetTrainings) {
                                Logger.logInfoWithTag("HealthData", "download trainings", false);

                                HealthSyncManager syncManager = HealthSyncManager.getInstance();
                                ResultCallback<HealthTrainingListResult> trainingsCallback = new ResultCallback<HealthTrainingListResult>() {
                                    @Override
                                    public void onSuccess(HealthTrainingListResult data) {
                                        Logger.logInfoWithTag("HealthData", "getTrainings onSuccess:" + data, false);
                                        RecordChangedEvent event = new RecordChangedEvent();
                                        event.changed = true;
                                        EventBus.getDefault().post(event);
                                        if (data != null && data.data != null && data.data.length > 0) {
                                            if (accountInfo != null) {
                                                accountInfo.shouldGetTrainings = false;
                                                AccountDaoUtil.updateAccount(accountInfo);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFail(int status) {
                                        Logger.logInfoWithTag("HealthData", "getTrainings onFail", false);
                                    }
                                };
                                if (accountInfo != null) {
                                    HealthDataHttp healthDataHttp = syncManager.healthDataHttp;
                                    if (healthDataHttp != null) {
                                        healthDataHttp.getTrainings(1000, 0, new TrainingSyncCallback(syncManager, trainingsCallback));
                                    }
                                }
                            } else {
                                Logger.logInfoWithTag("HealthData", "no need to download trainings", false);
                            }

                            boolean shouldGetWeights;
                            if (!isUuidChanged()) {
                                shouldGetWeights = accountInfo != null && MMKV.defaultMMKV().getBoolean("should_get_weights" + accountInfo.uid, true) && AccountStatus.isActive(accountInfo.status);
                            } else {
                                shouldGetWeights = AccountStatus.isActive(accountInfo.status);
                            }
                            if (shouldGetWeights) {
                                Logger.logInfoWithTag("HealthData", "download weights", false);
                                HealthSyncManager syncManager = HealthSyncManager.getInstance();
                                ResultCallback<WeightInfosResult> weightsCallback = new ResultCallback<WeightInfosResult>() {
                                    @Override
                                    public void onSuccess(WeightInfosResult data) {
                                        Logger.logInfoWithTag("HealthData", "getWeights onSuccess:" + data, false);
                                        RecordChangedEvent event = new RecordChangedEvent();
                                        event.changed = true;
                                        EventBus.getDefault().post(event);
                                        if (data != null && data.data != null && data.data.length > 0) {
                                            saveShouldGetWeights(false);
                                        }
                                    }

                                    @Override
                                    public void onFail(int status) {
                                        Logger.logInfoWithTag("HealthData", "getWeights onFail", false);
                                    }
                                };
                                AccountBean account = accountInfo;
                                if (account != null) {
                                    HealthDataHttp healthDataHttp = syncManager.healthDataHttp;
                                    if (healthDataHttp != null) {
                                        healthDataHttp.getWeightInfos(1000, 0, account.uid, new WeightSyncCallback(syncManager, weightsCallback));
                                    }
                                }
                            } else {
                                Logger.logInfoWithTag("HealthData", "no need to download weights", false);
                            }

                            boolean shouldGetTarget;
                            if (!isUuidChanged()) {
                                shouldGetTarget = accountInfo != null && MMKV.defaultMMKV().getBoolean("should_get_usertarget" + accountInfo.uid, true) && AccountStatus.isActive(accountInfo.status);
                            } else {
                                shouldGetTarget = AccountStatus.isActive(accountInfo.status);
                            }
                            if (shouldGetTarget) {
                                Logger.logInfoWithTag("UserTarget", "download usertarget", false);
                                ResultCallback<AccountTargetBean> targetCallback = new ResultCallback<AccountTargetBean>() {
                                    @Override
                                    public void onSuccess(AccountTargetBean bean) {
                                        Logger.logInfoWithTag("UserTarget", "getUserTarget onSuccess:" + bean, false);
                                        if (bean != null) {
                                            saveShouldGetUserTarget(false);
                                        }
                                    }

                                    @Override
                                    public void onFail(int status) {
                                    }
                                };
                                AccountHttp.getInstance().getUserTarget(new HttpTargetCallback(AccountManager.this, targetCallback));
                            } else {
                                Logger.logInfoWithTag("UserTarget", "no need to download usertarget", false);
                            }

                            if (siftDown) {
                                HealthSyncManager.getInstance().startUploadHealthData();
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Object o) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }
    }

    public void register(final AccountBean bean, boolean offlineAccount) {
    }

    public void loadLocalData(boolean loadAll, AccountQueryCallback callback) {
        String email = accountInfo.email;
        if (AccountDaoUtil.database != null) {
            DeviceHelper.execute(new SubAccountLoader(email, loadAll), new SubAccountsCallback(callback));
        }
    }

    public static RequestAccountBean buildRequestBean(AccountBean bean, String password, String token, String uuid) {
        RequestAccountBean request = new RequestAccountBean();
        if (bean != null) {
            request.birthday = bean.birthday;
            request.email = bean.email.trim();
            request.nickName = bean.nickName;
            boolean empty = TextUtils.isEmpty(password);
            String plainPassword = "";
            if (empty || TextUtils.isEmpty(bean.password)) {
                password = MMKV.defaultMMKV().getString("hb_password", "");
            }
            // the stored password is AES encrypted and hex encoded; the request carries it decrypted
            try {
                if (TextUtils.isEmpty(password)) {
                    plainPassword = null;
                } else {
                    byte[] encrypted = com.calrovia.ble.parser.ByteUtils.hexToBytes(password);
                    String key = ElsadexInfo.getAppKey();
                    KeyGenerator.getInstance("AES").init(128);
                    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                    cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
                    byte[] decrypted = cipher.doFinal(encrypted);
                    plainPassword = new String(decrypted);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            request.password = plainPassword;
            request.status = bean.status;
            request.uid = bean.uid;
            request.gender = bean.gender;
            request.weight = bean.weight;
            request.height = bean.height;
            request.subscribe = bean.subscribe;
            request.token = token;
            request.uuid = uuid;
        }
        return request;
    }

    public final void saveAccountInfo(AccountBean bean) {
        BaseHttp.setRequestAccount(buildRequestBean(bean, "", token, uuid));
        if (bean != null && !TextUtils.isEmpty(bean.uid)
                && (!"0".equals(bean.uid) || AccountStatus.isOfflineAccount(bean.status))) {
            Context context = appContext;
            String uid = bean.uid;
            String userId = DeviceCache.getUserId();
            Logger.logInfo(userId + "需要保存的uId为---> " + uid, false);
            if (userId.equals(uid)) {
                Logger.logInfo("提示： 需要保存的 新uId 和 旧uId一致！", false);
                DeviceCache.saveUserId(uid);
            } else {
                DeviceCache.saveUserId(uid);
                DeviceDbHelp.resetCache();
                DeviceDbHelp.getInstance(context);
                Logger.logInfo("====================设备层数据库: 初始化----完毕......................", false);
            }
            app.scale.cache.ScaleDeviceCache.saveLoginUserId(uid);
        }
    }

    // gives the weight records stored under oldUid the uid the server gave the sub-account
    public static void uploadWithRetry(AccountManager manager, String oldUid, int newUid) {
        CommonUtils.queryWeightDetail(oldUid, Integer.MAX_VALUE, 0L, new UidRewriteCallback(manager, newUid, oldUid));
    }

    // reads a value of unknown type from MMKV by probing the possible encodings
    public static Object readValue(AccountManager manager, MMKV mmkv, String key) {
        String text = mmkv.decodeString(key);
        Object value = text;
        if (!TextUtils.isEmpty(text)) {
            if (text.charAt(0) == '\u0001') {
                value = mmkv.decodeStringSet(key, (Set) null);
            }
        } else {
            Set<String> set = mmkv.decodeStringSet(key, (Set) null);
            if (set != null && set.size() == 0) {
                Float floatValue = mmkv.decodeFloat(key);
                value = floatValue;
                Double doubleValue = mmkv.decodeDouble(key);
                if (Float.compare(floatValue.floatValue(), 0.0F) == 0 || Float.compare(floatValue.floatValue(), Float.NaN) == 0) {
                    value = doubleValue;
                }
            } else {
                int intValue = mmkv.decodeInt(key);
                long longValue = mmkv.decodeLong(key);
                value = intValue != longValue ? (Object) Long.valueOf(longValue) : Integer.valueOf(intValue);
            }
        }
        return value;
    }

    // the email key holds the serialized account; returns an empty bean when it is missing or unreadable
    private static AccountBean readStoredAccount(String email) {
        try {
            AccountBean stored = new Gson().fromJson(MMKV.defaultMMKV().getString(email, ""), AccountBean.class);
            return stored != null ? stored : new AccountBean();
        } catch (JsonSyntaxException e) {
            return new AccountBean();
        }
    }

    public static void setStepCountTarget(final AccountTargetBean bean, final int target, PairListener pairListener) {
        if (bean == null) {
            return;
        }
        if (target == 5) {
            int sc = bean.stepCount;
            DeviceManager.getInstance().requestByCode(sc, pairListener);
        }
        setTargetValue(bean, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                EventBus.getDefault().post(new AccountEvent(target));
            }


            @Override
            public void onFail(int status, String msg) {

            }
        });

    }

}
