/*
 * Holds one family record from a network response, converts it into the local FamilyBean and
 * renders its fields as JSON-like text.
 */
package com.brirenia.common.net.response;

import com.brirenia.common.bean.FamilyBean;

public class FamilyResult {

    public int id;
    public int uid;
    public String create_time;
    public int invit_code;
    public String invit_expire_time;

    /**
     * Copies the fields across, with id becoming familyId.
     */
    public FamilyBean toLocalBean() {
        FamilyBean familyBean = new FamilyBean();
        familyBean.familyId = id;
        familyBean.uid = uid;
        familyBean.create_time = create_time;
        familyBean.invit_code = invit_code;
        familyBean.invit_expire_time = invit_expire_time;
        return familyBean;
    }

    /**
     * Builds the text by hand and does no escaping, so a null create_time shows up as "null"
     * inside quotes.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"id\":")
                .append(id);
        sb.append(",\"uid\":")
                .append(uid);
        sb.append(",\"create_time\":\"")
                .append(create_time).append('\"');
        sb.append(",\"invit_code\":")
                .append(invit_code);
        sb.append(",\"invit_expire_time\":\"")
                .append(invit_expire_time).append('\"');
        sb.append('}');
        return sb.toString();
    }
}
