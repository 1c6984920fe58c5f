/*
 * Base for account screens that need the cached signed-in account. onCreate reads
 * AccountCache.account into the account field and closes the screen when there is none. finish()
 * does not end onCreate, so subclass code after super.onCreate still runs with a null account and
 * must check it.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.os.Bundle;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.ui.BaseActivity;

import app.account.AccountManager;
import app.account.cache.AccountCache;
import app.log.Logger;

public abstract class AccountBaseActivity extends BaseActivity {

    public AccountBean account;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance returned by getInstance is discarded; the call only has to happen before
        // the cache is read.
        AccountManager.getInstance();
        account = AccountCache.account;
        if (account == null) {
            Logger.logInfo("account is null", false);
            finish();
        }
    }
}
