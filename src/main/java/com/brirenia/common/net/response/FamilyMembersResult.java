package com.brirenia.common.net.response;

import java.util.List;

/**
 * Reply of the family-group calls that return the family: the family and its members' records.
 */
public class FamilyMembersResult {
    public FamilyResult family;
    public List<FamilyMemberAccountResult> family_member;
}
