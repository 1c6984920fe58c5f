package lib.app.core.account.user;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountTargetBean;

import app.account2.AccountUtil;

/**
 * The signed-in user's account and daily targets, as AccountUtil holds them.
 */
public class UserDataManager {

    public static AccountBean getInstance() { return AccountUtil.accountInfo; }
    public static AccountBean getAccount() { return AccountUtil.accountInfo; }
    public static AccountBean getUserInfo() { return AccountUtil.accountInfo; }
    public static AccountBean getCurrentUser() { return AccountUtil.accountInfo; }
    public static AccountBean getUser() { return AccountUtil.accountInfo; }
    public static AccountBean a() { return AccountUtil.accountInfo; }

    /** The targets; their getters give the default for a target that is not set. */
    public static AccountTargetBean getTarget() { return AccountUtil.targetInfo; }
    public static AccountTargetBean getAccountTarget() { return AccountUtil.targetInfo; }
    public static AccountTargetBean getTargetInfo() { return AccountUtil.targetInfo; }
    public static AccountTargetBean getSettings() { return AccountUtil.targetInfo; }
    public static AccountTargetBean getDefaultTarget() { return AccountUtil.targetInfo; }

    public static int getAge() { return AccountUtil.getAge(); }
    /** The account as loaded; the call only makes sure it is there. */
    public static AccountBean ensureLoaded() { return AccountUtil.accountInfo; }
}
