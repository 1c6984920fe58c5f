/*
 * Carries one feedback submission (text, image paths, a log-upload flag, device type, email and a
 * list of device info records) between Android components as a Parcelable. Callers fill it through
 * the setters. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.brirenia.elsadex.settings.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.brirenia.common.net.request.RequestFeedBackBean;

import java.util.ArrayList;
import java.util.List;

/**
 *@descripe: feedback info
 */


public class FeedbackTempEntity implements Parcelable {
    public void setFeedbackId(long feedbackId) {
        this.feedbackId = feedbackId;
    }

    private long feedbackId;

    public FeedbackTempEntity() {
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;

    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    /**
     * Declared as ArrayList because the Parcel constructor rebuilds it with createStringArrayList,
     * which returns that type.
     */
    private ArrayList<String> imagePaths;

    public void setNeedUploadLog(boolean needUploadLog) {
        this.needUploadLog = needUploadLog;
    }

    private boolean needUploadLog;

    private String deviceType;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private String email;

    /**
     * Elements must be Parcelable with a CREATOR, since the list is written as a typed list and
     * rebuilt through FeedBackDeviceInfo.CREATOR.
     */
    private List<RequestFeedBackBean.FeedBackDeviceInfo> deviceInfos;

    public List<RequestFeedBackBean.FeedBackDeviceInfo> getDeviceInfos() {
        return deviceInfos;
    }

    public void setDeviceInfos(List<RequestFeedBackBean.FeedBackDeviceInfo> deviceInfos) {
        this.deviceInfos = deviceInfos;
    }

    public String getContent() {
        return content;
    }

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    public boolean isNeedUploadLog() {
        return needUploadLog;
    }

    public String getEmail() {
        return email;
    }

    public long getFeedbackId() {
        return feedbackId;
    }

    @Override
    public int describeContents() {
        // Returns 0, reporting no special objects such as file descriptors in this parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout: the Parcel constructor reads in exactly
        // this sequence, so adding or moving a field means changing both methods together.
        dest.writeLong(this.feedbackId);
        dest.writeString(this.content);
        dest.writeStringList(this.imagePaths);
        // The flag is written as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.needUploadLog ? (byte) 1 : (byte) 0);
        dest.writeString(this.deviceType);
        dest.writeString(this.email);
        dest.writeTypedList(this.deviceInfos);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; a mismatch would shift every later
     * value.
     */
    public FeedbackTempEntity(Parcel in) {
        this.feedbackId = in.readLong();
        this.content = in.readString();
        this.imagePaths = in.createStringArrayList();
        this.needUploadLog = in.readByte() != 0;
        this.deviceType = in.readString();
        this.email = in.readString();
        this.deviceInfos = in.createTypedArrayList(RequestFeedBackBean.FeedBackDeviceInfo.CREATOR);
    }

    /**
     * Lets Android rebuild instances from a Parcel: createFromParcel defers to the Parcel
     * constructor, and newArray makes an array of the requested size.
     */
    public static final Creator<FeedbackTempEntity> CREATOR = new Creator<FeedbackTempEntity>() {
        @Override
        public FeedbackTempEntity createFromParcel(Parcel source) {
            return new FeedbackTempEntity(source);
        }

        @Override
        public FeedbackTempEntity[] newArray(int size) {
            return new FeedbackTempEntity[size];
        }
    };
}
