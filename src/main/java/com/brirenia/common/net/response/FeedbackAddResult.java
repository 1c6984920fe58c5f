/*
 * Holds one feedback entry as flat fields (value, feedback_cate_id, email, imgs, log_file_link,
 * brand, model, deviceType, sdkVersion, language, datetime, extend, customer_id and is_log). Each
 * field is exposed both publicly and through a getter/setter pair that reads and writes that same
 * field.
 */
package com.brirenia.common.net.response;

public class FeedbackAddResult {

    public String log_file_link;
    /**
     * datetime is kept as plain text; nothing here parses it or checks its format.
     */
    public String datetime;
    public String language;
    public String feedback_cate_id;
    public String deviceType;
    public String value;
    /**
     * customer_id and is_log are ints and default to 0 when never set; every other field is a
     * String and defaults to null.
     */
    public int customer_id;
    public String imgs;
    public String brand;
    public String model;
    public int is_log;
    public String sdkVersion;
    public String extend;
    public String email;

    /**
     * Getters and setters do no validation or conversion: setImgs, for example, stores exactly the
     * string reference it is given, and getIs_log returns the raw int.
     */
    public String getBrand() {
        return brand;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getEmail() {
        return email;
    }

    public String getExtend() {
        return extend;
    }

    public String getFeedback_cate_id() {
        return feedback_cate_id;
    }

    public String getImgs() {
        return imgs;
    }

    public int getIs_log() {
        return is_log;
    }

    public String getLanguage() {
        return language;
    }

    public String getLog_file_link() {
        return log_file_link;
    }

    public String getModel() {
        return model;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getValue() {
        return value;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setFeedback_cate_id(String feedback_cate_id) {
        this.feedback_cate_id = feedback_cate_id;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setIs_log(int is_log) {
        this.is_log = is_log;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLog_file_link(String log_file_link) {
        this.log_file_link = log_file_link;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
