package lib.core.session;

import com.tencent.mmkv.MMKV;

import lib.app.account.FamilyManager;

/**
 * Forgets what the phone keeps for signing an account in again after its login was refused: the
 * saved password and token, and its stored family group.
 */
public class AccountCleaner {

    public static void clear(String uid) {
        MMKV.defaultMMKV().putString("hb_password", "");
        MMKV.defaultMMKV().putString("hb_token", "");
        FamilyManager.clearFamily(uid);
    }
}
