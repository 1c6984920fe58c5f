/*
 * Pairs a list of SleepFeelElement entries with an sfe_version_no string, through public fields
 * and matching getters and setters.
 */
package com.brirenia.common.net.response;

import java.util.List;

public class SleepFeelElementResult {

    public String sfe_version_no;
    public List<SleepFeelElement> list;

    /**
     * There is no toString override, so printing this object shows the default Object form.
     */
    public List<SleepFeelElement> getList() {
        return list;
    }

    public String getSfe_version_no() {
        return sfe_version_no;
    }

    public void setList(List<SleepFeelElement> list) {
        this.list = list;
    }

    public void setSfe_version_no(String sfe_version_no) {
        this.sfe_version_no = sfe_version_no;
    }
}
