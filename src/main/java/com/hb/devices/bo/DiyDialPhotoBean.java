/*
 * One selectable image option of a custom dial, holding its bitmap, a selected flag, a camera flag
 * (true means a photo is to be taken) and four path or color strings. It is Parcelable so that
 * lists of it can travel inside DiyDialBean. readFromParcel, writeToParcel and the Parcel
 * constructor all use the same field order.
 */
package com.hb.devices.bo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 自定义表盘
 */

public class DiyDialPhotoBean implements Parcelable {
    // 图片
    public Bitmap imgBitmap;
    // 是否是选中的
    public boolean isSelected;
    // 是否是相机: true标志要拍照
    public boolean isCamera = false;

    public String binPath = "";
    public String imgPath = "";
    public String overlayPath = "";
    public String colorBg = "";

    public DiyDialPhotoBean(){
    }

    public void readFromParcel(Parcel in) {
        // Refills an existing instance. Booleans are stored as bytes, and any nonzero byte reads
        // as true.
        imgBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        isSelected = in.readByte() != 0;
        isCamera = in.readByte() != 0;
        binPath = in.readString();
        imgPath = in.readString();
        overlayPath = in.readString();
        colorBg = in.readString();
    }

    @Override
    public String toString() {
        // The bitmap appears through its own toString, not as pixel data.
        return "{" +
                "\"DiyDialPhotoBean\": {" +
                "\"imgBitmap\":" + imgBitmap +
                ", \"isSelected\":" + isSelected +
                ", \"isCamera\":" + isCamera +
                ", \"binPath\": \"" + binPath + '"' +
                ", \"imgPath\": \"" + imgPath + '"' +
                ", \"overlayPath\": \"" + overlayPath + '"' +
                ", \"colorBg\": \"" + colorBg + '"' +
                "}" +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is bitmap, isSelected, isCamera, then binPath, imgPath, overlayPath and colorBg.
        // Both readers must follow it exactly, or every later field reads shifted data.
        dest.writeParcelable(this.imgBitmap, flags);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCamera ? (byte) 1 : (byte) 0);
        dest.writeString(this.binPath);
        dest.writeString(this.imgPath);
        dest.writeString(this.overlayPath);
        dest.writeString(this.colorBg);
    }

    public DiyDialPhotoBean(Parcel in) {
        this.imgBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.isSelected = in.readByte() != 0;
        this.isCamera = in.readByte() != 0;
        this.binPath = in.readString();
        this.imgPath = in.readString();
        this.overlayPath = in.readString();
        this.colorBg = in.readString();
    }

    public static final Parcelable.Creator<DiyDialPhotoBean> CREATOR = new Parcelable.Creator<DiyDialPhotoBean>() {
        @Override
        public DiyDialPhotoBean createFromParcel(Parcel source) {
            return new DiyDialPhotoBean(source);
        }

        @Override
        public DiyDialPhotoBean[] newArray(int size) {
            return new DiyDialPhotoBean[size];
        }
    };
}
