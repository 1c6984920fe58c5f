/*
 * Holds the fields of a feedback request: category id, email and text, the devices involved, and
 * paths of log files and images to attach. The nested FeedBackDeviceInfo describes one device by
 * firmware id, firmware version and type. It can be passed through an Android Parcel.
 */
package com.brirenia.common.net.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 意见反馈请求的bean
 */
public class RequestFeedBackBean {
    public String feedback_cate_id;
    public String email;
    public String content;


    public List<FeedBackDeviceInfo> deviceInfos;

    /**
     * Set when log files are to be uploaded together with the feedback.
     */
    public boolean isUploadFile;

    public List<String> logFilePaths;

    public String selectDeviceType;


    public List<String> imgPaths;


    public static class FeedBackDeviceInfo implements Parcelable {

        public String fwId;
        public String fwVer;

        public String deviceType;


        public FeedBackDeviceInfo() {
        }

        @Override
        public int describeContents() {
            // 0 because the parcel carries only strings and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The three strings are written in a fixed order, fwId, fwVer, deviceType, and the
            // Parcel constructor must read them back in that same order.
            dest.writeString(fwId);
            dest.writeString(fwVer);
            dest.writeString(deviceType);

        }

        public FeedBackDeviceInfo(Parcel in) {

            this.fwId = in.readString();
            this.fwVer = in.readString();
            this.deviceType = in.readString();
        }

        /**
         * Android unparcels through this static CREATOR; createFromParcel delegates to the Parcel
         * constructor, and newArray makes an array of the requested size whose entries are all
         * null.
         */
        public static final Creator<FeedBackDeviceInfo> CREATOR = new Creator<FeedBackDeviceInfo>() {
            @Override
            public FeedBackDeviceInfo createFromParcel(Parcel source) {
                return new FeedBackDeviceInfo(source);
            }

            @Override
            public FeedBackDeviceInfo[] newArray(int size) {
                return new FeedBackDeviceInfo[size];
            }
        };
    }

}
