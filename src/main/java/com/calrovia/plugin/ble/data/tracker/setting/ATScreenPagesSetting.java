/*
 * Encodes a list of screen page codes into a frame of a command byte, a page count and one byte
 * per page. It first appends the Setting page code to the caller's list in place if that code is
 * absent. A null or empty list encodes to null.
 */
package com.calrovia.plugin.ble.data.tracker.setting;

import com.calrovia.plugin.ble.data.LSDeviceSyncSetting;

import java.util.List;

public class ATScreenPagesSetting extends LSDeviceSyncSetting {
    public List pages;

    public ATScreenPagesSetting(){}
    public ATScreenPagesSetting(List pages){
        this.pages = pages;
    }
    @Override
    public int getCmd() {
        cmd = 126;
        return cmd;
    }

    public List getPages() {
        return pages;
    }

    public void setPages(List pages) {
        this.pages = pages;
    }

    @Override
    public byte[] encodeCmdBytes() {
        if(pages!=null && pages.size()>0){
            // The contains check keeps repeated encodes from adding the Setting page more than
            // once.
            if(!pages.contains(ATWatchPage.Setting.getCommand())){
                pages.add(ATWatchPage.Setting.getCommand());
            }
            int count = pages.size();
            // The frame is two header bytes plus one byte per page, so three pages give five
            // bytes.
            byte[] data = new byte[count+2];
            byte cmdByte = (byte)getCmd();
            // A count above 127 wraps, so 200 becomes -56, which still reads 200 unsigned.
            byte countByte = (byte)count;
            byte[] pagesByte = new byte[count];
            for(int index=0;index<count;index++){
                // Every element must be a non-null Integer, or the cast or the unboxing throws.
                Integer code = (Integer)pages.get(index);
                pagesByte[index] = (byte)(int)code;
            }
            data[0] = cmdByte;
            data[1] = countByte;
            System.arraycopy(pagesByte,0,data,2,count);
            return data;
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb =new StringBuilder();
        sb.append("ATScreenPagesSetting{");
        sb.append("pages=");
        sb.append(pages);
        sb.append("}");
        return sb.toString();
    }
}
