package app.account.cache;

import app.account2.AccountUtil;

/**
 * The logged-in account as screens read it: the same static account and target that AccountUtil
 * holds, under this name.
 */
public class AccountCache extends AccountUtil {
}
