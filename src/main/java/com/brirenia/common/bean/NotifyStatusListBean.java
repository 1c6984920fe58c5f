/*
 * Keeps notification entries in two final lists, which start empty and are filled in place.
 */
package com.brirenia.common.bean;

import java.util.ArrayList;
import java.util.List;

public class NotifyStatusListBean {

    public final List<NotifyStatusBean> selectedPackages = new ArrayList<>();

    public final List<NotifyStatusBean> unselectedPackages = new ArrayList<>();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        // Output labels differ from field names: commonPackages holds selectedPackages, and
        // smsPackages holds unselectedPackages.
        sb.append("\"commonPackages\":").
                append( selectedPackages).append(",\"smsPackages\":")
                .append( unselectedPackages)
                .append('}');
        return sb.toString();
    }
}
