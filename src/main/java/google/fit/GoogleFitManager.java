/*
 * Lazily created singleton that holds the Google sign-in account and the in-memory cache of hourly
 * activity totals used by the upload tasks. Sign-in status comes from a stored auth flag for the
 * current account's uid and this session's type, not from the Google account.
 */
package google.fit;

import app.bluetooth.prompt.CommonUtil;
import app.device.util.CommonUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.HashMap;

public class GoogleFitManager extends FitnessSession {

    public static volatile GoogleFitManager instance;

    public volatile GoogleSignInAccount account;

    /**
     * Keyed by an hour's start in epoch seconds and held only in memory, so it is empty again
     * after each process start.
     */
    public HashMap<Long, CachedActivityRecord> recordsByTime = new HashMap<>();

    public GoogleFitManager(int type) {
        super(type);
    }

    public static GoogleFitManager getInstance() {
        if (instance == null) {
            synchronized (GoogleFitManager.class) {
                if (instance == null) {
                    instance = new GoogleFitManager(1);
                }
            }
        }

        // Retried on each call while the account is still null, so a sign-in made later is picked
        // up.
        if (instance.account == null) {
            instance.account = GoogleSignIn.getLastSignedInAccount(CommonUtil.application);
        }
        return instance;
    }

    public boolean isSignedIn() {
        if (getAccount() != null) {
            // Without a current account this always reports false.
            return CommonUtils.getAuthFlag(getAccount().uid, this.accountType);
        }
        return false;
    }

    public class CachedActivityRecord {

        public int steps;
        public int calories;
        public long lastTime;
        public int distance;

    }

}
