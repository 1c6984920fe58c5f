/*
 * Holds the record of the dial currently being controlled: its style, a numeric clockType, display
 * switches, colors, a background file and per-dial switch settings for built-in dials. The
 * is...Face methods classify the dial only by clockType, and isSame and isFileReady build on them.
 * saveInsertClockList writes entries into saveInsertClockList, and getSaveInsertClockListByIndex
 * reads them back or falls back to a default built from this bean's own flags.
 */
package com.hb.devices.bo.set;

import android.text.TextUtils;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.clockdial.ClockFunctionType;
import com.hb.devices.bo.clockdial.ClockFunctionTypeBean;

import app.device.enums.DialStyle;
import app.bluetooth.prompt.CommonUtil;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

//该Bean类用来记录当前控制的表盘的整块数据
public class ClockDialBean implements Serializable {
    public DialStyle dialStyle; //主类型
    /**
     * Besides the four values listed, the code also checks 6 (isInsertCloudFace) and 7
     * (isMultiFunctionFace).
     */
    public int clockType; //type: 表盘类型: 1内置表盘/2颜色表盘/3云表盘/4图片表盘
    public int subStyle;//子id
    /**数据控制类*/
    //日期和时间
    public boolean isDateOpen; //是否开启日期
    public boolean isTimeOpen; //是否开启时间
    public boolean isWeekOpen; //是否开启星期 内置
    public boolean isDateWeekOpen = true; //是否开启日期和星期 //日期和星期合并显示

    //连接状态和能量
    public boolean isEnergyOpen;//是否开启能量
    public boolean isBleStatusOpen;//是否开启蓝牙连接状态
    public boolean isStepOpen;//是否开启计步 内置

    //首页显示
    public int colorIndex = 0;//记录颜色数据 背景
    public String colorRes = "#ffffff";//颜色值
    public int textIndex = 0;//记录颜色数据 主要文字基础颜色
    public int textPosition = 2;//记录颜色数据 主要文字位置
    public int textColorPosition = 0;//记录颜色数据 时间分割线/数字

    public String filePath= "";//背景图片路径
    public ClockFunctionTypeBean topFunction = new ClockFunctionTypeBean(ClockFunctionType.dayAndWeek); //上方功能
    public ClockFunctionTypeBean bottomFunction = new ClockFunctionTypeBean(ClockFunctionType.dayAndWeek); //下方功能
    public ImageParamBean imageParamBean; //图片表盘路径

    /**
     * Filled only through saveInsertClockList; each entry carries the date/time, connection and
     * step switches for one built-in dial index.
     */
    public List<ClockFaceItem> saveInsertClockList = new LinkedList<>();//插入类型表盘的开关控制

    public boolean getDateAndWeek() {
        return isDateOpen || isWeekOpen;
    }

    public boolean getBleAndEnergy() {
        return isEnergyOpen || isBleStatusOpen;
    }

    /**
     * Sets date and week together but forces time on whatever b is, so passing false still leaves
     * isTimeOpen true.
     */
    public void setDateAndWeek(boolean b) {
        isDateOpen = b;
        isWeekOpen = b;
        isTimeOpen = true;
    }

    public void setBleAndEnergy(boolean b) {
        isEnergyOpen = b;
        isBleStatusOpen = b;
    }

    public boolean isColorFace() {
        return clockType == 2;
    }

    public boolean isCloudFace() {
        return clockType == 3;
    }

    public boolean isPhotoFace() {
        return clockType == 4;
    }

    public boolean isInsertFace() {
        return clockType == 1;
    }

    public boolean isInsertCloudFace() {
        return clockType == 6;
    }

    /**
     * Covers clockType 3 and 6; isSame compares such a pair by subStyle alone.
     */
    public boolean isCloudOrLocalCloudFace() {
        return isCloudFace() || isInsertCloudFace();
    }

    public boolean isMultiFunctionFace() {
        return clockType == 7;
    }

    /**
     * Only clockType 3 is checked: any other type is ready at once, while a cloud dial is ready
     * only when filePath is non-empty and names an existing file.
     */
    public boolean isFileReady() {
        if (!isCloudFace()) {
            return true;
        } else if (TextUtils.isEmpty(filePath)) {
            return false;
        } else {
            return new File(filePath).exists();
        }
    }

    /**
     * With isOne, an existing built-in entry whose index matches item's gets item's three
     * switches, otherwise item itself is appended. Without isOne the list is rebuilt from the
     * built-in faces in finalSaveInsertClockList, whose switches are overwritten with item's, so
     * those same objects are changed.
     */
    public void saveInsertClockList(ClockFaceItem item, boolean isOne, List<ClockFaceItem> finalSaveInsertClockList) {
        // Gives the list a fresh LinkedList when CommonUtil reports it empty, so the adds below
        // have a list to write into.
        if (CommonUtil.isEmptyList(saveInsertClockList)) {
            saveInsertClockList = new LinkedList<>();
        }
        if (isOne) {
            ClockFaceItem clockItem = null;
            for (ClockFaceItem save : saveInsertClockList) {
                // An item that is not a built-in face never matches and is appended as a new
                // entry.
                if (item.isInsertFace() && save.isInsertFace() && item.index == save.index) {
                    clockItem = save;
                    break;
                }
            }
            if (clockItem == null) {
                saveInsertClockList.add(item);
            } else {
                clockItem.isDateTimeOpen = item.isDateTimeOpen;
                clockItem.isConnectOpen = item.isConnectOpen;
                clockItem.isStepOpen = item.isStepOpen;
            }
        } else {
            saveInsertClockList.clear();
            if (CommonUtil.isNotEmptyList(finalSaveInsertClockList)) {
                for (ClockFaceItem save : finalSaveInsertClockList) {
                    if (save.isInsertFace()) {
                        save.isDateTimeOpen = item.isDateTimeOpen;
                        save.isConnectOpen = item.isConnectOpen;
                        save.isStepOpen = item.isStepOpen;
                        saveInsertClockList.add(save);
                    }
                }
            }
        }
    }

    /**
     * When no stored entry has this index value, returns a new built-in (type 1) entry that is not
     * added to the list; it takes this bean's connection, date and step flags only if dialStyle is
     * that same dial.
     */
    public ClockFaceItem getSaveInsertClockListByIndex(int index) {
        if (CommonUtil.isNotEmptyList(saveInsertClockList)) {
            for (ClockFaceItem item : saveInsertClockList) {
                if (item.index.getValue() == index) {
                    return item;
                }
            }
        }
        ClockFaceItem item = new ClockFaceItem();
        item.index = DialStyle.getHbDialStyle(index);
        item.clockType = 1;
        if (dialStyle == DialStyle.getHbDialStyle(index)) {
            item.isConnectOpen = isBleStatusOpen;
            item.isDateTimeOpen = isDateOpen;
            item.isStepOpen = isStepOpen;
        }
        return item;
    }

    /**
     * Two cloud-kind dials match when subStyle agrees, e.g. a 3 with subStyle 5 equals a 6 with
     * subStyle 5. Otherwise a 3 on this side or a 6 on the other gives false; other pairs need
     * equal clockType and dialStyle.
     */
    public boolean isSame(ClockDialBean dialBean) {
        if (dialBean == null) {
            return false;
        }
        if ((isCloudOrLocalCloudFace()) && (dialBean.isCloudOrLocalCloudFace())) {
            return (subStyle == dialBean.subStyle);
        } else if (isCloudFace() || dialBean.isInsertCloudFace()) {
            return false;
        }
        if (this.clockType != dialBean.clockType) {
            return false;
        } else {
            return (dialStyle == dialBean.dialStyle);
        }
    }

    @Override
    public String toString() {
        return "ClockDialBean{" + "dialStyle=" + dialStyle + ", clockType=" + clockType + ", subStyle=" + subStyle + ", isDateOpen=" + isDateOpen + ", isTimeOpen=" + isTimeOpen + ", isWeekOpen=" + isWeekOpen + ", isEnergyOpen=" + isEnergyOpen + ", isBleStatusOpen=" + isBleStatusOpen + ", isStepOpen=" + isStepOpen + ", colorIndex=" + colorIndex + ", colorRes='" + colorRes + '\'' + ", textIndex=" + textIndex + ", textPosition=" + textPosition + ", textColorPosition=" + textColorPosition + ", filePath='" + filePath + '\'' + ", imageParamBean=" + imageParamBean + ", isDateWeekOpen=" + isDateWeekOpen + '}';
    }

    /** The dial's id: a cloud dial's skin id ("" when the dial has none). */
    public String dialId = "";
    /** The screens ask the driver to make sure the cloud dial's file is there before it is pushed. */
    public boolean checkCloudFileThenPush;
}
