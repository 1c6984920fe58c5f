/*
 * Describes a firmware update (model, version, file url, size, md5, device type and id) with
 * localized notes, and picks the note that matches the language code currently reported by
 * CommonUtil.
 */
package com.brirenia.common.net.response;

import android.text.TextUtils;

import app.bluetooth.prompt.CommonUtil;

public class OTAUpdateResult {
    public String fwMode;//设备型号
    public String fwVer;//固件版本
    public String fileSize;//文件大小
    public String fileUrl = "";//下载地址
    public String desc_zh = "";//升级描述(中文)
    public String desc_us = "";//升级描述(英文)
    public String desc_de = "";//升级描述(德语)
    public String desc_ja = "";//升级描述(日文)
    public String md5;//固件md5
    public String desc;//对应language的描述，优先级最低
    public String language = "";//多语言标识
    public String flag = "";//升级标识
    public String deviceType;//设备类型
    public int deviceId;//设备id
    /** How many dials the dial market offers for this device. */
    public int skin_count;


    /**
     * The lookup order is the per-language field for "zh", "de" or "ja", then the generic desc if
     * its language tag equals the current code, and otherwise "". Codes other than these three go
     * straight to the desc fallback.
     */
    public String getDesByLan() {
        String des = "";
        String lan = CommonUtil.languageCode();
        if ("zh".equals(lan)) {
            if (!TextUtils.isEmpty(desc_zh)) {
                des = desc_zh;
            }
        } else if ("de".equals(lan)) {
            if (!TextUtils.isEmpty(desc_de)) {
                des = desc_de;
            }
        } else if ("ja".equals(lan)) {
            if (!TextUtils.isEmpty(desc_ja)) {
                des = desc_ja;
            }
        }

        // The fallback runs only when the chosen field was empty; a null desc leaves des empty,
        // which yields "".
        if (TextUtils.isEmpty(des)) {
            if (!TextUtils.isEmpty(language)) {
                if (language.equals(lan)) {
                    des = desc;
                }
            }
        }
        // "\r\n" is replaced before "\n"; in the other order "a\r\nb" would become "a\r<br/>b"
        // instead of "a<br/>b".
        if (!TextUtils.isEmpty(des)) {
            return des.replace("\r\n", "<br/>").replace("\n", "<br/>");
        }
        return "";
    }

    @Override
    public String toString() {
        return "{" + "\"fwMode\":\"" + fwMode +
                "\",\"fwVer\":\"" + fwVer +
                "\",\"fileSize\":\"" + fileSize +
                "\",\"fileUrl\":\"" + fileUrl +
                "\",\"desc_zh\":\"" + desc_zh +
                "\",\"desc_us\":\"" + desc_us +
                "\",\"desc_de\":\"" + desc_de +
                "\",\"desc_ja\":\"" + desc_ja +
                "\",\"md5\":\"" + md5 +
                "\",\"desc\":\"" + desc +
                "\",\"language\":\"" + language +
                "\",\"flag\":\"" + flag +
                "\",\"deviceType\":\"" + deviceType +
                "\",\"deviceId\":" + deviceId +
                '}';
    }
}
