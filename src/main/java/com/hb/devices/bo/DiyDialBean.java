/*
 * Holds the state of one custom dial being edited: the chosen background, pointer and time-style
 * indices, the background image and overlay bitmaps, and the candidate image lists, each entry
 * carrying a selected flag, plus the complex settings. It moves between components as a
 * Parcelable. writeToParcel writes it, and it is read back either by the Parcel constructor
 * through CREATOR or by readFromParcel on an existing instance. recover copies a cached bean's
 * selections onto this bean's lists, so those lists must be filled before it is called.
 */
package com.hb.devices.bo;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brirenia.common.file.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 自定义表盘
 */

public class DiyDialBean implements Parcelable {
    // 存储的key值
    public String dialId = "";
    // 背景
    public int backgroundSelectIndex = -1;
    // 背景图片路径
    public String backgroundSelectLocation = "";
    // 背景sd卡图片
    public Bitmap backgroundImage = null;
    // 遮罩层
    public Bitmap overlay;
    // 指针
    public int pointerSelectIndex = -1;
    // 时间样式
    public int timeSelectIndex = -1;
    // 复杂表盘
    public DiyDialWatchBean.Complex complex = null;
    // 点的保存按钮
    public boolean isSave = false;

    // 背景列表
    public List<DiyDialPhotoBean> backgroundList = new ArrayList<>();
    // 指针列表
    public List<DiyDialPhotoBean> pointerList = new ArrayList<>();
    // 时间列表
    public List<DiyDialPhotoBean> timeList = new ArrayList<>();

    public DiyDialBean(){
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, with overlay between
     * backgroundList and pointerList; any change to this order must be made in all three places.
     * Each list is replaced by a new ArrayList before readList fills it.
     */
    public void readFromParcel(Parcel in) {
        dialId = in.readString();
        backgroundSelectIndex = in.readInt();
        backgroundSelectLocation = in.readString();
        backgroundImage = in.readParcelable(Bitmap.class.getClassLoader());
        pointerSelectIndex = in.readInt();
        timeSelectIndex = in.readInt();
        isSave = in.readByte() != 0;
        backgroundList = new ArrayList<>();
        in.readList(backgroundList, DiyDialPhotoBean.class.getClassLoader());
        overlay = in.readParcelable(Bitmap.class.getClassLoader());
        pointerList = new ArrayList<>();
        in.readList(pointerList, DiyDialPhotoBean.class.getClassLoader());
        timeList = new ArrayList<>();
        in.readList(timeList, DiyDialPhotoBean.class.getClassLoader());
        complex = in.readParcelable(DiyDialWatchBean.Complex.class.getClassLoader());
    }

    /**
     * 从本地获取缓存时要用到
     */
    public void recover(DiyDialBean cacheBean) {
        this.backgroundSelectIndex = cacheBean.backgroundSelectIndex;
        this.backgroundSelectLocation = cacheBean.backgroundSelectLocation;
        // The image is loaded from the cached path only when this bean has none yet and the path
        // is non-empty, so an image already set is kept.
        if (this.backgroundImage == null && !TextUtils.isEmpty(cacheBean.backgroundSelectLocation)) {
            this.backgroundImage = FileUtil.readFile2Bitmap(new File(cacheBean.backgroundSelectLocation));
        }
        this.pointerSelectIndex = cacheBean.pointerSelectIndex;
        this.timeSelectIndex = cacheBean.timeSelectIndex;

        // 检查列表
        if (this.backgroundList != null && cacheBean.backgroundList != null &&
                this.backgroundList.size() == cacheBean.backgroundList.size()) {
            for (int i = 0; i < this.backgroundList.size(); i++) {
                this.backgroundList.get(i).isSelected = cacheBean.backgroundList.get(i).isSelected;
            }
        }
        // 检查指针
        if (this.pointerList != null && cacheBean.pointerList != null &&
                this.pointerList.size() == cacheBean.pointerList.size()) {
            for (int i = 0; i < this.pointerList.size(); i++) {
                this.pointerList.get(i).isSelected = cacheBean.pointerList.get(i).isSelected;
            }
        }
        // 检查时间
        if (this.timeList != null && cacheBean.timeList != null &&
                this.timeList.size() == cacheBean.timeList.size()) {
            for (int i = 0; i < this.timeList.size(); i++) {
                this.timeList.get(i).isSelected = cacheBean.timeList.get(i).isSelected;
            }
        }

        // 检查复杂
        if (this.complex != null && cacheBean.complex != null &&
                this.complex.infos != null && cacheBean.complex.infos != null &&
                this.complex.infos.size() == cacheBean.complex.infos.size()) {
            int leanSize = this.complex.infos.size();
            int cacheSize = cacheBean.complex.infos.size();
            if (leanSize > 0 && cacheSize > 0) {
                // 以较少的一方为准，避免越界
                for (int i = 0; i < leanSize && i < cacheSize; i++) {
                    // For each info the loop runs over the shorter of the two detail lists and
                    // marks entry j as default only when j equals the cached selectIndex. With
                    // selectIndex 2 and four details, entry 2 becomes true and entries 0, 1 and 3
                    // become false. selectIndex is copied inside this loop, so an info whose
                    // detail list is empty on either side keeps its own value.
                    for (int j = 0; j < cacheBean.complex.infos.get(i).detail.size()
                            && j < this.complex.infos.get(i).detail.size(); j++) {
                        // 只需要获取下索引index，选择填充数据
                        this.complex.infos.get(i).selectIndex = cacheBean.complex.infos.get(i).selectIndex;
                        if (j == cacheBean.complex.infos.get(i).selectIndex) {
                            this.complex.infos.get(i).detail.get(j).isDefault = true;
                        } else {
                            this.complex.infos.get(i).detail.get(j).isDefault = false;
                        }
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        // Builds JSON-like text, appending the lists and complex through their own toString.
        return "{" +
                "\"DiyDialBean\": {" +
                "\"dialId\": \"" + dialId + '"' +
                ", \"backgroundSelectIndex\":" + backgroundSelectIndex +
                ", \"backgroundSelectLocation\": \"" + backgroundSelectLocation + '"' +
                ", \"pointerSelectIndex\":" + pointerSelectIndex +
                ", \"timeSelectIndex\":" + timeSelectIndex +
                ", \"isSave\":" + isSave +
                ", \"backgroundList\":" + backgroundList +
                ", \"pointerList\":" + pointerList +
                ", \"timeList\":" + timeList +
                ", \"complex\":" + complex +
                "}" +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format shared with readFromParcel and the Parcel constructor:
        // strings and ints, a 1/0 byte for isSave, then lists and Parcelables interleaved. A null
        // bitmap or complex is written as a null marker and read back as null.
        dest.writeString(this.dialId);
        dest.writeInt(this.backgroundSelectIndex);
        dest.writeString(this.backgroundSelectLocation);
        dest.writeParcelable(this.backgroundImage, flags);
        dest.writeInt(this.pointerSelectIndex);
        dest.writeInt(this.timeSelectIndex);
        dest.writeByte(this.isSave ? (byte) 1 : (byte) 0);
        dest.writeList(this.backgroundList);
        dest.writeParcelable(this.overlay, flags);
        dest.writeList(this.pointerList);
        dest.writeList(this.timeList);
        dest.writeParcelable(this.complex, flags);
    }

    /**
     * Used by CREATOR; it reads the same sequence as readFromParcel, but into a new instance.
     */
    public DiyDialBean(Parcel in) {
        this.dialId = in.readString();
        this.backgroundSelectIndex = in.readInt();
        this.backgroundSelectLocation = in.readString();
        this.backgroundImage = in.readParcelable(Bitmap.class.getClassLoader());
        this.pointerSelectIndex = in.readInt();
        this.timeSelectIndex = in.readInt();
        this.isSave = in.readByte() != 0;
        this.backgroundList = new ArrayList<>();
        in.readList(this.backgroundList, DiyDialPhotoBean.class.getClassLoader());
        this.overlay = in.readParcelable(Bitmap.class.getClassLoader());
        this.pointerList = new ArrayList<>();
        in.readList(this.pointerList, DiyDialPhotoBean.class.getClassLoader());
        this.timeList = new ArrayList<>();
        in.readList(this.timeList, DiyDialPhotoBean.class.getClassLoader());
        this.complex = in.readParcelable(DiyDialWatchBean.Complex.class.getClassLoader());
    }

    public static final Parcelable.Creator<DiyDialBean> CREATOR = new Parcelable.Creator<DiyDialBean>() {
        @Override
        public DiyDialBean createFromParcel(Parcel source) {
            return new DiyDialBean(source);
        }

        @Override
        public DiyDialBean[] newArray(int size) {
            return new DiyDialBean[size];
        }
    };
}
