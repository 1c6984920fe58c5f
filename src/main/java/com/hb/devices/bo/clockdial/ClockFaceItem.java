/*
 * Describes one watch-face entry for a list: its kind code (clockType), style, image ids, size,
 * custom-face text and toggles, cloud data and edge functions. Every kind check tests clockType
 * against a fixed code, and isFileReady, isSupportEditDial and isSame are built from those checks.
 * The entry also moves between screens as a Parcel: the Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, so the two must always change together. getItemType and
 * isHeader mark every instance as a plain content row.
 */
package com.hb.devices.bo.clockdial;

import android.text.TextUtils;

import com.brirenia.common.net.response.DialCloudBean;

import com.chad.library.adapter.base.entity.SectionEntity;
import app.device.enums.DialStyle;

import java.io.File;

/**
 *
 * 表盘选择
 *
 */
public class ClockFaceItem implements SectionEntity, android.os.Parcelable {
    /**
     * 列表标识
     */
    public int state;

    /**
     * Keeps all field defaults: style DialPeaceNull, size 130 by 130, the date, connect and step
     * toggles on, and photo margin 4.
     */
    public ClockFaceItem(){

    }

    /**
     * Uses DialPeaceNull as the style, so through the chain below bgImgId ends up 0.
     */
    public ClockFaceItem(int clockType, int subStyle) {
        this(DialStyle.DialPeaceNull, clockType, subStyle);
    }

    /**
     * Only constructor that sets deviceType; subStyle and bgImgId stay at 0.
     */
    public ClockFaceItem(DialStyle index, int clockType, String deviceType) {
        this.index = index;
        this.clockType = clockType;
        this.deviceType = deviceType;
    }

    /**
     * 表盘-图片
     *
     * @param index
     * @param clockType
     * @param subStyle
     */
    public ClockFaceItem(DialStyle index, int clockType, int subStyle) {
        // Same as the four-int form with bgImgId 0.
        this(index, clockType, subStyle, 0);
    }



    /**
     * 表盘-图片
     *
     * @param index
     * @param clockType
     * @param subStyle
     * @param name
     */
    public ClockFaceItem(DialStyle index, int clockType, int subStyle, String name) {
        // Records the display name; bgImgId is set to 0 here just as in the int overload's
        // default.
        this.index = index;
        this.clockType = clockType;
        this.subStyle = subStyle;
        this.bgImgId = 0;
        this.name = name;
    }

    /**
     * 表盘-图片
     *
     * @param index
     * @param clockType
     * @param subStyle
     * @param bgImgId
     */
    public ClockFaceItem(DialStyle index, int clockType, int subStyle, int bgImgId) {
        this.index = index;
        this.clockType = clockType;
        this.subStyle = subStyle;
        this.bgImgId = bgImgId;
    }

    /**
     * Written to and read from the parcel but not used by any check in this class.
     */
    public String deviceType;

    /**
     * Compared by identity in isSame, which is exact for enum constants.
     */
    public DialStyle index = DialStyle.DialPeaceNull;
    /**
     * 1-插入图片表盘 2-原生彩色表盘 3-云表盘 4-照片表盘 5-无 6-插入云表盘 7-多功能表盘
     */
    public int clockType;

    /**
     * For cloud and insert cloud faces this alone decides isSame.
     */
    public int subStyle;

    /**
     * 文件路径
     */
    public String filePath;

    /**
     * 背景图id
     */
    public int bgImgId;
    /**
     * 顶部图id
     */
    public int topImgId;
    /**
     * Parcelled next to topImgId in the same order as the other image ids.
     */
    public int middleImgId;
    public int bottomImgId;
    /**
     * Default 130 for both width and height, kept by the no-argument constructor.
     */
    public int width = 130;
    public int height = 130;
    /**
     * Not part of isSame, so two items can match while only one is selected.
     */
    public boolean isSelect;
    public boolean isRound = false;

    /**
     * 照片表盘，钟表偏移，默认4
     */
    public int photoClockMargin = 4;

    /**
     * 自定义表盘 输入的文字
     */
    public String titleText = "";

    /**
     * 是否显示日期/时间
     */
    public boolean isDateTimeOpen = true;
    /**
     * 是否显示蓝牙提示
     */
    public boolean isConnectOpen = true;
    /***
     * 是否显示运动提示
     */
    public boolean isStepOpen = true;

    /**
     * 自定义表盘 字体大小
     */
    public int photoDateTextSize = 0;
    /**
     * Defaults to 0 like photoDateTextSize.
     */
    public int photoTimeTextSize = 0;

    /**
     * 照片表盘，缩放比例
     */
    public float scalingRatio = 0;

    /**
     * 排序
     */
    public int sort;
    /**
     * Set by the String constructor; left out of toString.
     */
    public String name;

    /**
     * 云存储信息
     */
    public DialCloudBean clockCloudItem;

    /**
     * When false, isFileReady returns true without looking at clockType or the file.
     */
    public boolean isInstallNeedFile;

    //---------------------安装自定义表盘----------------------

    public ClockFunctionTypeBean topFunction;
    /**
     * Both function beans are written with writeSerializable, so their type must be Serializable.
     */
    public ClockFunctionTypeBean bottomFunction;

    //---------------------------------------------


    /**
     * 是否为云表盘或插入式云表盘
     *
     * @return
     */
    public boolean isCloudFaceOrInsertCloudFace() {
        // True for codes 6 and 3.
        return isInsertCloudFace() || isCloudFace();
    }

    /**
     * 插入式云表盘
     *
     * @return
     */
    public boolean isInsertCloudFace() {
        return clockType == 6;
    }

    /**
     * 云表盘type
     *
     * @return
     */
    public boolean isCloudFace() {
        return clockType == 3;
    }

    public boolean isFileReady() {
        // A face that needs no file is ready at once.
        if (!isInstallNeedFile) {
            return true;
        }
        // Only the plain cloud face (3) is checked on disk; every other code, including insert
        // cloud 6, counts as ready here.
        if (clockType != 3) {

            return true;
        }

        // TextUtils.isEmpty covers both null and "", so File is never built from null.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        File file = new File(filePath);
        // Checks existence only, not size or content.
        return file.exists();
    }


    /**
     * 原生彩屏表盘
     *
     * @return
     */
    public boolean isColorFace() {
        return clockType == 2
                ;
    }

    /**
     * 插入式表盘
     *
     * @return
     */
    public boolean isInsertFace() {
        return clockType == 1;
    }

    /**
     * 多功能表盘
     *
     * @return
     */
    public boolean isMultiFunctionFace() {
        return clockType == 7;
    }

    /**
     * 照片表盘
     *
     * @return
     */
    public boolean isPhotoFace() {
        return clockType == 4;
    }

    /**
     * 无表盘
     *
     * @return
     */
    public boolean isNoneFace() {
        return clockType == 5;
    }





    /**
     * 是否支持编辑表盘
     *
     * @return
     */
    public boolean isSupportEditDial() {
        // Editable for codes 1, 7, 4 and 2; cloud (3), none (5) and insert cloud (6) return false.
        return isInsertFace() || isMultiFunctionFace() || isPhotoFace() || isColorFace();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getItemType() {
        // The same fixed type code for every item.
        return -100;
    }

    @Override
    public boolean isHeader() {
        // Never a section header, so every item is drawn as a row.
        return false;
    }

    /**
     * 是否是相同表盘
     *
     * @param temp
     * @return
     */
    public boolean isSame(ClockFaceItem temp) {
        // A null candidate never matches.
        if (temp == null) {
            return false;
        }
        if (isCloudFaceOrInsertCloudFace() && temp.isCloudFaceOrInsertCloudFace()) {
            // Cloud kinds match on subStyle alone: this code 3 with subStyle 12 against code 6
            // with subStyle 12 gives true.
            return this.subStyle == temp.subStyle;
        }
        // A plain cloud face here or an insert cloud face on the other side never matches a
        // non-cloud face.
        if (isCloudFace() || temp.isInsertCloudFace()) {
            return false;
        }
        // Other faces match on kind code and style only; image ids, text, toggles and isSelect are
        // ignored.
        return clockType == temp.clockType
                && index == temp.index;
    }

    @Override
    public String toString() {
        // Shows display fields only; name, text sizes, scalingRatio, cloud data, functions and
        // dialId are left out.
        return "ClockFaceItem{" +
                "deviceType='" + deviceType + '\'' +
                ", index=" + index +
                ", clockType=" + clockType +
                ", subStyle=" + subStyle +
                ", filePath='" + filePath + '\'' +
                ", bgImgId=" + bgImgId +
                ", topImgId=" + topImgId +
                ", middleImgId=" + middleImgId +
                ", bottomImgId=" + bottomImgId +
                ", width=" + width +
                ", height=" + height +
                ", isSelect=" + isSelect +
                ", isRound=" + isRound +
                ", photoClockMargin=" + photoClockMargin +
                ", titleText='" + titleText + '\'' +
                ", isDateTimeOpen=" + isDateTimeOpen +
                ", isConnectOpen=" + isConnectOpen +
                ", isStepOpen=" + isStepOpen +
                ", sort=" + sort +
                '}';
    }

    /** The dial's id: a cloud face's skin id. */
    public String dialId;

    /** A face goes to another screen as a parcel (the DIY dial editor gets the face it edits). */
    public ClockFaceItem(android.os.Parcel in) {
        // Reads in writeToParcel's order; one read out of step shifts every later field.
        state = in.readInt();
        deviceType = in.readString();
        // The style enum travels as a Serializable and is cast back.
        index = (DialStyle) in.readSerializable();
        clockType = in.readInt();
        subStyle = in.readInt();
        filePath = in.readString();
        bgImgId = in.readInt();
        topImgId = in.readInt();
        middleImgId = in.readInt();
        bottomImgId = in.readInt();
        width = in.readInt();
        height = in.readInt();
        // Booleans come back as bytes, any nonzero value meaning true.
        isSelect = in.readByte() != 0;
        isRound = in.readByte() != 0;
        photoClockMargin = in.readInt();
        titleText = in.readString();
        isDateTimeOpen = in.readByte() != 0;
        isConnectOpen = in.readByte() != 0;
        isStepOpen = in.readByte() != 0;
        photoDateTextSize = in.readInt();
        photoTimeTextSize = in.readInt();
        scalingRatio = in.readFloat();
        sort = in.readInt();
        name = in.readString();
        // The cloud bean and the two function beans are read back as Serializables, in the same
        // places writeToParcel puts them.
        clockCloudItem = (DialCloudBean) in.readSerializable();
        isInstallNeedFile = in.readByte() != 0;
        topFunction = (ClockFunctionTypeBean) in.readSerializable();
        bottomFunction = (ClockFunctionTypeBean) in.readSerializable();
        // dialId is last on both sides; a new field must be added at the same position in both
        // methods.
        dialId = in.readString();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Write order is the contract the Parcel constructor reads back.
        dest.writeInt(state);
        dest.writeString(deviceType);
        dest.writeSerializable(index);
        dest.writeInt(clockType);
        dest.writeInt(subStyle);
        dest.writeString(filePath);
        dest.writeInt(bgImgId);
        dest.writeInt(topImgId);
        dest.writeInt(middleImgId);
        dest.writeInt(bottomImgId);
        dest.writeInt(width);
        dest.writeInt(height);
        // Booleans go out as byte 1 or 0.
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (isRound ? 1 : 0));
        dest.writeInt(photoClockMargin);
        dest.writeString(titleText);
        dest.writeByte((byte) (isDateTimeOpen ? 1 : 0));
        dest.writeByte((byte) (isConnectOpen ? 1 : 0));
        dest.writeByte((byte) (isStepOpen ? 1 : 0));
        dest.writeInt(photoDateTextSize);
        dest.writeInt(photoTimeTextSize);
        dest.writeFloat(scalingRatio);
        dest.writeInt(sort);
        dest.writeString(name);
        dest.writeSerializable(clockCloudItem);
        dest.writeByte((byte) (isInstallNeedFile ? 1 : 0));
        dest.writeSerializable(topFunction);
        dest.writeSerializable(bottomFunction);
        dest.writeString(dialId);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android rebuilds items through this public static field; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Creator<ClockFaceItem> CREATOR = new Creator<ClockFaceItem>() {
        @Override
        public ClockFaceItem createFromParcel(android.os.Parcel in) {
            return new ClockFaceItem(in);
        }

        @Override
        public ClockFaceItem[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new ClockFaceItem[size];
        }
    };
}
