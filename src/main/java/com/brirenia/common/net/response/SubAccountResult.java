package com.brirenia.common.net.response;

/**
 * A sub-account (family member) in the reply of user/get-sub-accounts; is_user 1 marks the main account.
 */
public class SubAccountResult {
    public int id;
    public int is_user;
    public String name;
    public float height;
    public String birthday;
    public int gender;
    public float t_weight;
}
