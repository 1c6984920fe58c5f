/*
 * Rewrites each default-MMKV key that starts with "0_" so it carries the uid from the parent's
 * registration result, then reports one combined boolean to the parent's callback.
 * ScaleDeviceResetCallback hands it to ScaleDbRenameAction, and it reads that parent's result,
 * accountManager and callback. Each value is written again with the MMKV setter that matches its
 * runtime type, and then the old key is removed.
 */
package app.account;

import com.tencent.mmkv.MMKV;

import app.callback.ResultCallback;

public class AccountKeyMigrationCallback implements ResultCallback {

    public final ScaleDeviceResetCallback parent;

    /**
     * Success flag from the parent's own onResult; it is combined with the boolean this callback
     * receives.
     */
    public final Boolean flag;

    public AccountKeyMigrationCallback(ScaleDeviceResetCallback parent, Boolean flag) {
        this.parent = parent;
        this.flag = flag;
    }

    @Override
    public void onResult(Object data) {
        Boolean success = (Boolean) data;
        String[] keys = MMKV.defaultMMKV().allKeys();
        boolean result = false;
        // Moves every key stored under the "0_" prefix to the prefix of the registered uid
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            if (key.startsWith("0_")) {
                // Example: uid "42" and key "0_height" give "42_height". replaceFirst takes a
                // regex, but "0_" has no special characters, so it matches literally.
                String newKey = this.parent.result.uid + "_" + key.replaceFirst("0_", "");
                Object value = AccountManager.readValue(parent.accountManager, MMKV.defaultMMKV(), key);
                if (value instanceof String) {
                    MMKV.defaultMMKV().putString(newKey, (String) value);
                } else if (value instanceof Boolean) {
                    MMKV.defaultMMKV().putBoolean(newKey, (Boolean) value);
                } else if (value instanceof Integer) {
                    MMKV.defaultMMKV().putInt(newKey, (Integer) value);
                } else if (value instanceof Float) {
                    MMKV.defaultMMKV().putFloat(newKey, (Float) value);
                } else if (value instanceof Long) {
                    MMKV.defaultMMKV().putLong(newKey, (Long) value);
                }
                // This runs for each matched key after the copy above, whichever type branch ran.
                MMKV.defaultMMKV().remove(key);
            }
        }

        ResultCallback callback = this.parent.callback;
        if (callback != null) {
            // The reported result is true only when both the parent's flag and this call's boolean
            // are true.
            if (this.flag && success) {
                result = true;
            }

            callback.onResult(result);
        }

    }
}
