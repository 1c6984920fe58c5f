package base.core.module.main.login.helper;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.response.LoginResult;
import com.tencent.mmkv.MMKV;

import app.account.AccountDaoUtil;
import app.account.AccountManager;
import app.account2.AccountUtil;
import app.control.stack.ActivityStack;

/**
 * Makes the account of a login reply the signed-in account, as after a login with password: the
 * family screens use it after logging in to a member account (family-group login-family-account).
 */
public class LoginHelper {

    /**
     * Takes over the reply's account, token and uuid, stores them like a password login and starts
     * downloading the account's data. password is stored as the saved login password (empty for a
     * member account without one). showMain reopens the main screen on a cleared stack.
     */
    public static void handleLogin(LoginResult data, String password, boolean showMain) {
        if (data == null) {
            return;
        }
        AccountManager manager = AccountManager.getInstance();
        AccountBean bean = new AccountBean();
        bean.email = data.email;
        bean.nickName = data.name;
        bean.birthday = data.birthday;
        bean.gender = data.gender;
        bean.height = data.height;
        bean.weight = data.weight;
        bean.status = data.status;
        bean.uid = data.uid;
        bean.subscribe = data.subscribe;
        manager.token = data.token;
        manager.lastLoginUuid = data.uuid;
        manager.lastLoginTime = System.currentTimeMillis();
        MMKV.defaultMMKV().putString("hb_token", manager.token);
        MMKV.defaultMMKV().putString("hb_last_login_uuid", manager.lastLoginUuid);
        AccountUtil.accountInfo.clone(bean, false);
        AccountUtil.accountInfo.password = password == null ? "" : password;
        AccountDaoUtil.updateAccount(AccountUtil.accountInfo);
        manager.saveAccountInfo(AccountUtil.accountInfo);
        MMKV.defaultMMKV().putString("hb_email", AccountUtil.accountInfo.email);
        MMKV.defaultMMKV().putString(AccountUtil.accountInfo.email, AccountUtil.accountInfo.toString());
        MMKV.defaultMMKV().putString("hb_password", AccountUtil.accountInfo.password);
        AccountUtil.dataLoaded = true;
        manager.downloadHealthData(1, true);
        if (showMain) {
            Activity top = ActivityStack.getInstance().getTopActivity();
            ARouter.getInstance().build("/app/MainActivity").navigation(top);
            ActivityStack.getInstance().finishAll();
        }
    }

    public static void onLoginSuccess(LoginResult data, String password, boolean showMain) {
        handleLogin(data, password, showMain);
    }
}
