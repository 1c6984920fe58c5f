/*
 * After an account reload succeeds, asks the AccountManager to sync the target weight. Errors are
 * ignored, so a failed reload triggers no sync.
 */
package app.account;

import app.account.callback.AccountCallback;

    // 重新获取目标体重
public class ReloadCallback implements AccountCallback<Boolean> {

        public final AccountManager manager;

        public ReloadCallback(AccountManager manager) {
            this.manager = manager;
        }


        @Override
        public void onSuccess(Boolean data) {
            manager.syncTargetWeight();
        }

        @Override
        public void onError(int errorCode, String errorMsg) {

        }

    }
