/*
 * Base class for fitness sessions. It holds an account type code and reads the current account
 * from the static account cache.
 */
package google.fit;

import app.account.AccountManager;
import app.account.cache.AccountCache;

import com.brirenia.common.net.request.AccountBean;

public abstract class FitnessSession {

    public int accountType;

    public FitnessSession(int type) {
        this.accountType = type;
    }

    public AccountBean getAccount() {
        AccountManager.getInstance();
        return AccountCache.accountInfo;
    }

}
