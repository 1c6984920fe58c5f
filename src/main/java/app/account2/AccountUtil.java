/*
 * Keeps one process-wide account object and one target object behind several static names, plus a
 * string cache keyed by api; getAge and getCachedValue read from these shared statics.
 */
package app.account2;

import android.text.TextUtils;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountTargetBean;

import app.bluetooth.prompt.CommonUtil;

import java.util.HashMap;

public class AccountUtil {

    public static final AccountBean accountInfo = new AccountBean();
    public static final AccountTargetBean targetInfo = new AccountTargetBean();
    // the same account and target under the names other callers read them by
    public static final AccountBean account = accountInfo, accountBean = accountInfo, currentAccount = accountInfo, userInfo = accountInfo;
    public static final AccountTargetBean accountTarget = targetInfo;
    public static boolean dataLoaded = false;
    public static HashMap<String, String> cache = new HashMap<>();

    /**
     * 根据生日计算年龄
     * @return year
     */
    public static int getAge() {
        // Parses the stored birthday string first, then turns it into a whole-year age through
        // CommonUtil.
        return CommonUtil.ageFromBirthday(CommonUtil.parseDateTimeString(accountInfo.birthday));
    }

    public static String getCachedValue(String api) {
        if (TextUtils.isEmpty(api)) {
            return "";
        }
        boolean b = cache.containsKey(api);
        // A key stored with a null value passes this check, so null is returned, not an empty
        // string.
        if (b) {
            return cache.get(api);
        }
        return "";
    }
}
