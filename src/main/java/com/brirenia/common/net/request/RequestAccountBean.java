package com.brirenia.common.net.request;

/**
 * The account as the requests send it: profile, password, login token and device uuid.
 */
public class RequestAccountBean {
    public String email = "";
    public String password;
    public String nickName;
    public String birthday;
    public int gender;
    public float height;
    public float weight;
    public int status;
    public int subscribe;
    public String uid;
    public String token = "";
    public String uuid;
}
