package shared.core.data.callback;

import com.brirenia.common.bean.FamilyMembers;

/**
 * Receives the stored family of an account, or null when it has none.
 */
public interface MembersCallback {
    void onMembersLoaded(FamilyMembers familyMembers);
}
