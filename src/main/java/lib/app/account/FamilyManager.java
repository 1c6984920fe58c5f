package lib.app.account;

import android.text.TextUtils;

import com.brirenia.common.bean.FamilyBean;
import com.brirenia.common.bean.FamilyMemberAccountBean;
import com.brirenia.common.bean.FamilyMemberExpandData;
import com.brirenia.common.bean.FamilyMembers;
import com.brirenia.common.net.request.AccountBean;
import com.brirenia.common.net.request.AccountStatus;
import com.brirenia.common.net.request.FamilyHttp;
import com.brirenia.common.net.response.FamilyMemberAccountResult;
import com.brirenia.common.net.response.FamilyMembersResult;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import app.account.AccountManager;
import app.callback.ResultCallback;
import lib.core.account.callback.FamilyCallback;
import shared.core.data.callback.MembersCallback;

/**
 * The signed-in account's family group as the family screens read it: the last family-group reply
 * from the server, kept per account uid in MMKV (FamilyMembers is Parcelable), with the changes the
 * screens make after a successful request applied to the stored copy.
 */
public class FamilyManager {

    private static final String KEY_PREFIX = "hb_family_members_";

    private static FamilyManager instance;

    public static synchronized FamilyManager getInstance() {
        if (instance == null) {
            instance = new FamilyManager();
        }
        return instance;
    }

    /**
     * Reads the family from the server and stores it. A failed request keeps what is stored.
     */
    public void refreshMembers() {
        FamilyHttp.getInstance().getMyFamily(new app.callback2.ResultCallback<FamilyMembersResult>() {
            @Override
            public void onSuccess(FamilyMembersResult result) {
                if (result != null) {
                    saveFamily(result, null);
                }
            }
        });
    }

    /**
     * Stores a family-group reply for the signed-in account; a reply without a family clears it.
     * The callback gets the account uid.
     */
    public static void saveFamily(FamilyMembersResult result, ResultCallback<String> callback) {
        String uid = AccountManager.getCurrentUid();
        if (result == null || result.family == null) {
            clearFamily(uid);
        } else {
            store(uid, toFamilyMembers(result, uid));
        }
        if (callback != null) {
            callback.onResult(uid);
        }
    }

    /**
     * The stored family of an account, or null when it has none.
     */
    public static void queryMembers(String uid, MembersCallback callback) {
        FamilyMembers members = load(uid);
        if (callback != null) {
            callback.onMembersLoaded(members);
        }
    }

    /**
     * The stored family record of an account, or null when it has none.
     */
    public static void queryFamily(String uid, FamilyCallback callback) {
        FamilyMembers members = load(uid);
        if (callback != null) {
            callback.onFamilyLoaded(members == null ? null : members.familyBean);
        }
    }

    public static void clearFamily(String uid) {
        MMKV.defaultMMKV().removeValueForKey(KEY_PREFIX + uid);
    }

    /**
     * Drops the signed-in account's stored family when it is the one with this id.
     */
    public static void deleteFamilyData(String familyId, app.callback2.ResultCallback callback) {
        String uid = AccountManager.getCurrentUid();
        FamilyMembers members = load(uid);
        if (members != null && String.valueOf(members.familyBean.familyId).equals(familyId)) {
            clearFamily(uid);
        }
        if (callback != null) {
            callback.onSuccess(familyId);
        }
    }

    /**
     * Sets a member's status in the family (2 = being deleted).
     */
    public static void updateMemberStatus(String uid, int status) {
        FamilyMembers members = load(AccountManager.getCurrentUid());
        FamilyMemberAccountBean member = find(members, uid);
        if (member != null) {
            member.family_member.status = status;
            count(members);
            store(AccountManager.getCurrentUid(), members);
        }
    }

    public static void removeMember(String familyId, String uid, app.callback2.ResultCallback callback) {
        FamilyMembers members = load(AccountManager.getCurrentUid());
        FamilyMemberAccountBean member = find(members, uid);
        if (member != null && String.valueOf(member.family_member.familyId).equals(familyId)) {
            members.members.remove(member);
            count(members);
            store(AccountManager.getCurrentUid(), members);
        }
        if (callback != null) {
            callback.onSuccess(uid);
        }
    }

    public static void saveChaperone(String uid, int chaperone, app.callback2.ResultCallback<String> callback) {
        FamilyMembers members = load(AccountManager.getCurrentUid());
        FamilyMemberAccountBean member = find(members, uid);
        if (member != null) {
            member.family_member.chaperone = chaperone;
            count(members);
            store(AccountManager.getCurrentUid(), members);
        }
        if (callback != null) {
            callback.onSuccess(uid);
        }
    }

    public static void saveHealthSwitch(String uid, int activeStatus, int healthStatus, app.callback2.ResultCallback<String> callback) {
        FamilyMembers members = load(AccountManager.getCurrentUid());
        FamilyMemberAccountBean member = find(members, uid);
        if (member != null) {
            member.family_member.active_status = activeStatus;
            member.family_member.health_status = healthStatus;
            store(AccountManager.getCurrentUid(), members);
        }
        if (callback != null) {
            callback.onSuccess(uid);
        }
    }

    /**
     * Copies a member's edited profile into the stored family.
     */
    public static void saveAccount(AccountBean account, app.callback2.ResultCallback<String> callback) {
        FamilyMembers members = load(AccountManager.getCurrentUid());
        FamilyMemberAccountBean member = account == null ? null : find(members, account.uid);
        if (member != null) {
            member.user_info.clone(account);
            store(AccountManager.getCurrentUid(), members);
        }
        if (callback != null && account != null) {
            callback.onSuccess(account.uid);
        }
    }

    /**
     * Sets the account status of a member (AccountStatus bits).
     */
    public static void saveStatus(String uid, int status) {
        FamilyMembers members = load(AccountManager.getCurrentUid());
        FamilyMemberAccountBean member = find(members, uid);
        if (member != null) {
            member.user_info.status = status;
            store(AccountManager.getCurrentUid(), members);
        }
    }

    /**
     * The number of members not being deleted in the stored family with this id, 0 for another
     * family.
     */
    public static void getMemberCount(String familyId, ResultCallback<Integer> callback) {
        FamilyMembers members = load(AccountManager.getCurrentUid());
        int count = 0;
        if (members != null && String.valueOf(members.familyBean.familyId).equals(familyId)) {
            count = members.membersCount;
        }
        if (callback != null) {
            callback.onResult(count);
        }
    }

    /**
     * The signed-in account is a family sub-account (AccountStatus.STATUS_BIT_SUB_ACCOUNT).
     */
    public static boolean isSubAccount() {
        AccountBean account = AccountManager.getCurrentAccount();
        return account != null && AccountStatus.isSubAccount(account.status);
    }

    private static FamilyMembers load(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return null;
        }
        return MMKV.defaultMMKV().decodeParcelable(KEY_PREFIX + uid, FamilyMembers.class);
    }

    private static void store(String uid, FamilyMembers members) {
        if (!TextUtils.isEmpty(uid) && members != null) {
            MMKV.defaultMMKV().encode(KEY_PREFIX + uid, members);
        }
    }

    private static FamilyMemberAccountBean find(FamilyMembers members, String uid) {
        if (members == null || members.members == null || uid == null) {
            return null;
        }
        for (FamilyMemberAccountBean member : members.members) {
            if (uid.equals(String.valueOf(member.family_member.uid))) {
                return member;
            }
        }
        return null;
    }

    /**
     * membersCount counts the members not being deleted (status != 2), chaperoneCount those in
     * chaperone mode.
     */
    private static void count(FamilyMembers members) {
        int membersCount = 0;
        int chaperoneCount = 0;
        for (FamilyMemberAccountBean member : members.members) {
            if (member.family_member.status != 2) {
                membersCount++;
            }
            if (member.family_member.chaperone == 1) {
                chaperoneCount++;
            }
        }
        members.membersCount = membersCount;
        members.chaperoneCount = chaperoneCount;
    }

    private static FamilyMembers toFamilyMembers(FamilyMembersResult result, String uid) {
        FamilyMembers members = new FamilyMembers();
        FamilyBean familyBean = result.family.toLocalBean();
        members.familyBean = familyBean;
        if (result.family_member != null) {
            for (FamilyMemberAccountResult memberResult : result.family_member) {
                if (memberResult == null || memberResult.family_member == null) {
                    continue;
                }
                FamilyMemberAccountBean member = new FamilyMemberAccountBean();
                member.family_member = memberResult.family_member.toLocalBean();
                if (memberResult.user_info != null) {
                    member.user_info = memberResult.user_info;
                }
                if (TextUtils.isEmpty(member.user_info.uid)) {
                    member.user_info.uid = String.valueOf(member.family_member.uid);
                }
                if (!TextUtils.isEmpty(member.family_member.extend_data)) {
                    try {
                        FamilyMemberExpandData expandData = new Gson().fromJson(member.family_member.extend_data, FamilyMemberExpandData.class);
                        if (expandData != null) {
                            member.expandData = expandData;
                        }
                    } catch (RuntimeException e) {
                        // extend_data that is not the expected JSON leaves the defaults.
                    }
                }
                members.members.add(member);
                if (String.valueOf(member.family_member.uid).equals(uid)) {
                    members.currentMember = member;
                }
            }
        }
        count(members);
        return members;
    }
}
