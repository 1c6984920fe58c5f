package lib.core.account.callback;

import com.brirenia.common.bean.FamilyBean;

/**
 * Receives the stored family record of an account, or null when it has none.
 */
public interface FamilyCallback {
    void onFamilyLoaded(FamilyBean familyBean);
}
