/*
 * Carries a list of DataBean records, each made of string fields: device type, firmware id,
 * skinId, dial_skin_id, status, version and d_mac. The public fields and the getter/setter pairs
 * read and write the same storage, so either style of access sees the same values.
 */
package com.brirenia.common.net.response;

import java.util.List;

public class DialReportResult {

    public List<DataBean> data;

    /**
     * Returns the list as stored, which is null until it is set or filled.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, including status and version, so callers compare them as text; any
     * field left unset stays null.
     */
    public static class DataBean {

        public String deviceType;
        public String fwId;
        public String skinId;
        public String status;
        public String version;
        public String d_mac;
        public String dial_skin_id;

        public String getD_mac() {
            return d_mac;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getDial_skin_id() {
            return dial_skin_id;
        }

        public String getFwId() {
            return fwId;
        }

        public String getSkinId() {
            return skinId;
        }

        public String getStatus() {
            return status;
        }

        public String getVersion() {
            return version;
        }

        public void setD_mac(String d_mac) {
            this.d_mac = d_mac;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setDial_skin_id(String dial_skin_id) {
            this.dial_skin_id = dial_skin_id;
        }

        public void setFwId(String fwId) {
            this.fwId = fwId;
        }


        public void setSkinId(String skinId) {
            this.skinId = skinId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

}
