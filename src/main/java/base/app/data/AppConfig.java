package base.app.data;

import com.brirenia.common.bean.UnitBean;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountTargetBean;
import com.brirenia.common.net.response.LoginResult;

import app.account.AccountManager;
import app.callback.PairListener;
import app.callback2.ResultCallback;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.sdk.callback.CodeResultCallback;

/**
 * The signed-in account as the settings, family and chart screens use it: the account and its
 * goals, login and the account requests, and saving goals and units. Everything is handed on to
 * AccountManager (and DeviceSettingsFacade for units).
 */
public class AppConfig {

    private static AppConfig instance;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public AccountBean getCurrentAccount() { return AccountManager.getCurrentAccount(); }
    public AccountBean getAccount() { return getCurrentAccount(); }
    public AccountBean getAccountBean() { return getCurrentAccount(); }
    public AccountBean getUserInfo() { return getCurrentAccount(); }
    public AccountBean getCurrentUser() { return getCurrentAccount(); }

    /** The account has to be logged in again to refresh its state (set after a failed login). */
    public boolean isLogin() { return AccountManager.getInstance().needLogin; }
    public boolean isLoggedIn() { return isLogin(); }
    public boolean checkPassword(String password) { return AccountManager.getInstance().checkPassword(password); }

    /** The daily calorie goal. */
    public int getActivityTarget() { return AccountManager.getTargetBean().getActivity(); }
    public int getActivityGoal() { return getActivityTarget(); }

    public void login(int type, AccountBean account, boolean showToast, boolean isUpdate, ResultCallback<LoginResult> callback) {
        AccountManager.getInstance().loginInternal(account, showToast, isUpdate, callback);
    }
    /** Logs the account in again to read its current state from the server. */
    public void requestUserInfo(int type, AccountBean account, ResultCallback<LoginResult> callback) {
        AccountManager.getInstance().loginInternal(account, true, false, callback);
    }
    public void refreshAccount(int type, AccountBean account, ResultCallback<LoginResult> callback) { requestUserInfo(type, account, callback); }
    public void refreshLogin(boolean showLoading) { AccountManager.getInstance().autoLogin(showLoading); }
    /** When the last login succeeded (ms), 0 before the first one in this process. */
    public long getLastLoginTime() { return AccountManager.getInstance().lastLoginTime; }
    /** The kind of the last login (AccountHttp's loginType; 1 for the settings screen's login of the stored account). */
    public int loginType;
    public void setLoginType(int type) { this.loginType = type; }
    /** Signs the account out and forgets its saved password (AccountManager.logout). */
    public void clearLoginInfo() { AccountManager.getInstance().logout(); }
    /** Lets AccountManager start over (init and the login callback). */
    public void resetSession() { AccountManager.getInstance().reset(); }
    /** The login request of an account, with the current token and uuid. */
    public static com.brirenia.common.net.request.RequestAccountBean buildLoginInfo(AccountBean account) {
        return AccountManager.buildRequestBean(account, account.password, AccountManager.getInstance().token, AccountManager.getInstance().uuid);
    }
    /** The sub-accounts stored for the signed-in account (loadAll includes those not uploaded). */
    public void loadSubAccounts(boolean loadAll, app.account.callback.AccountQueryCallback callback) { AccountManager.getInstance().loadLocalData(loadAll, callback); }
    public void sendVerifyEmail(AccountBean account, ResultCallback<String> callback) { AccountManager.getInstance().sendActivationEmail(account, callback); }
    public void updateUser(AccountBean account, ResultCallback<String> callback) { AccountManager.getInstance().updateAccount(account, callback); }
    public void saveUnitSettings(UnitBean unit, PairListener listener) { setUnit(unit, listener); }

    public static void setUnit(UnitBean unit, PairListener listener) { DeviceSettingsFacade.setUnit(unit, listener); }

    /** Saves a changed goal; type 5 (steps) is also sent to the device. */
    public static void syncTarget(AccountTargetBean target, int type, CodeResultCallback callback) {
        AccountManager.setStepCountTarget(target, type, callback == null ? null : callback::onResult);
    }
    public static void updateTarget(AccountTargetBean target, int type, CodeResultCallback callback) { syncTarget(target, type, callback); }
    public static void saveUserInfo(AccountTargetBean target, int type, CodeResultCallback callback) { syncTarget(target, type, callback); }
    public static void saveTarget(AccountTargetBean target, int type, CodeResultCallback callback) { syncTarget(target, type, callback); }
    public static void updateAccountTarget(AccountTargetBean target, ResultCallback<Boolean> callback) { AccountManager.setTargetValue(target, callback); }

    /** Stores the account's target weight (kg) locally, marked as not yet uploaded. */
    public void saveTargetWeight(String uid, float weight) { app.account.AccountDaoUtil.updateTargetWeight(uid, weight, 0, null); }
}
