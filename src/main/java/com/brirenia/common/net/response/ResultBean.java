/*
 * A generic response envelope whose JSON keys code, msg, data and time are bound through Gson's
 * @SerializedName; data is held as a raw String.
 */
package com.brirenia.common.net.response;

import com.google.gson.annotations.SerializedName;

public class ResultBean {


    @SerializedName("code")
    public int code = -1;

    @SerializedName("msg")
    public String msg = "";

    @SerializedName("data")
    public String data;

    @SerializedName("time")
    public float time;


    /**
     * Copies all four fields from another bean; a null argument leaves this one unchanged.
     */
    public void init(ResultBean mResultBean) {
        if (null != mResultBean) {
            this.code = mResultBean.code;
            this.msg = mResultBean.msg;
            this.data = mResultBean.data;
            this.time = mResultBean.time;
        }
    }


    @Override
    public String toString() {
        return "{" + "\"code\":" + code +
                ",\"msg\":\"" + msg +
                '"' +
                ",\"time\":" + time +
                ",\"data\":\"" + data +
                "\"}";
    }
}
