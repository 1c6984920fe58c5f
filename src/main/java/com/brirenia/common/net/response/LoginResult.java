/*
 * Holds the account fields of a login response: identity (email, name, uid, uuid, token), body
 * data (weight, height, gender, birthday), two status values, stride settings and subscribe.
 */
package com.brirenia.common.net.response;

public class LoginResult {

    /**
     * email, name and uuid start as "" so they print as empty text rather than null until they are
     * filled.
     */
    public String email = "";
    public String name = "";
    public float weight;
    public float height;
    public int gender;
    public String birthday;
    public int status;
    public int state;
    public int subscribe;
    public String uuid = "";
    public String uid;
    public String token;
    public String strideRun;
    public String strideWalk;
    /**
     * Both stride action strings default to "3" and keep that value unless another is assigned;
     * strideRun and strideWalk have no default and stay null.
     */
    public String strideWalkAction = "3";
    public String strideRunAction = "3";

    @Override
    public String toString() {
        return "{" + "\"email\":\"" + email +
                "\",\"name\":\"" + name +
                "\",\"weight\":" + weight +
                ",\"height\":" + height +
                ",\"gender\":" + gender +
                ",\"birthday\":\"" + birthday +
                '"' +
                ",\"status\":" + status +
                ",\"state\":" + state +
                ",\"uid\":\"" + uid +
                '"' +
                ",\"uuid\":\"" + uuid +
                '"' +
                ",\"token\":\"" + token +
                '"' +
                ",\"strideRun\":" + strideRun +
                ",\"strideWalk\":" + strideWalk +
                ",\"strideWalkAction\":" + strideWalkAction +
                ",\"strideRunAction\":" + strideRunAction +
                ",\"subscribe\":" + subscribe +
                '}';
    }
}
