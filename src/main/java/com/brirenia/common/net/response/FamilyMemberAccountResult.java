package com.brirenia.common.net.response;

import com.brirenia.common.net.request.AccountBean;

/**
 * One entry of a family-group reply's member list: the member's family record and its account.
 */
public class FamilyMemberAccountResult {
    public FamilyMemberResult family_member;
    public AccountBean user_info;
}
