/*
 * Holds one feedback record in public fields, prints it as a JSON-like string, and passes it
 * through an Android Parcel. The Parcel write and read must use the same field order. That order
 * (id, email, feedbackCateId, content, imgUrls, logFile, deviceType, extend, isUpLoad) is not the
 * order in which the fields are declared.
 */
package com.brirenia.common.feedback.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 意见反馈对象
 */
public class FeedBackBean implements Parcelable {

    public long id;
    //意见反馈类型id
    public String feedbackCateId;
    //意见反馈内容
    public String content;
    //意见反馈的图片地址
    public String imgUrls;
    //邮箱
    public String email;
    //日志文件地址
    public String logFile;
    //手机型号
    public String deviceType;
    //是否上传成功的标识
    public int isUpLoad;

    public String extend;

    public FeedBackBean() {
    }

    @Override
    public String toString() {
        // Each value is placed as it is between the quotes, so a null string field shows as "null"
        // inside quotes. isUpLoad is quoted as a string. feedbackCateId is printed under the key
        // feedback_cate_id, which matches its column name.
        return "{" +
                "\"id\":" + id +
                ",\"email\":\"" + email + '"' +
                ",\"feedback_cate_id\":\"" + feedbackCateId + '"' +
                ",\"content\":\"" + content + '"' +
                ",\"imgUrls\":\"" + imgUrls + '"' +
                ",\"logFile\":\"" + logFile + '"' +
                ",\"deviceType\":\"" + deviceType + '"' +
                ",\"isUpLoad\":\"" + isUpLoad + '"' +
                ",\"extend\":\"" + extend + '"' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format. Adding, removing or reordering a field means changing
        // the Parcel constructor the same way, or every later field will be read into the wrong
        // member.
        dest.writeLong(this.id);
        dest.writeString(this.email);
        dest.writeString(this.feedbackCateId);
        dest.writeString(this.content);
        dest.writeString(this.imgUrls);
        dest.writeString(this.logFile);
        dest.writeString(this.deviceType);
        dest.writeString(this.extend);
        dest.writeInt(this.isUpLoad);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them; isUpLoad comes last as an
     * int after the eight other values.
     */
    public FeedBackBean(Parcel in) {
        this.id = in.readLong();
        this.email = in.readString();
        this.feedbackCateId = in.readString();
        this.content = in.readString();
        this.imgUrls = in.readString();
        this.logFile = in.readString();
        this.deviceType = in.readString();
        this.extend = in.readString();
        this.isUpLoad = in.readInt();
    }

    /**
     * Parcelable.Creator that the Parcel framework uses to rebuild single instances and to
     * allocate typed arrays.
     */
    public static final Creator<FeedBackBean> CREATOR = new Creator<FeedBackBean>() {
        @Override
        public FeedBackBean createFromParcel(Parcel source) {
            return new FeedBackBean(source);
        }

        @Override
        public FeedBackBean[] newArray(int size) {
            return new FeedBackBean[size];
        }
    };
}
