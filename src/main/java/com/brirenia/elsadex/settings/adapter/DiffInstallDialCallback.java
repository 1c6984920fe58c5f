/*
 * DiffUtil item comparison for installed clock faces. Identity needs the same clockType and then a
 * matching index or subStyle; content equality depends only on the item's state.
 */
package com.brirenia.elsadex.settings.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.hb.devices.bo.clockdial.ClockFaceItem;

/**
 * 功能描述：表盘安装比对
 */
public class DiffInstallDialCallback extends DiffUtil.ItemCallback<ClockFaceItem> {


    @Override
    public boolean areItemsTheSame(@NonNull ClockFaceItem oldItem, @NonNull ClockFaceItem newItem) {
        if (oldItem.clockType != newItem.clockType) {
            return false;
        }
        // Two non-cloud faces match on index; two cloud faces match on subStyle.
        if (!oldItem.isCloudFace() && !newItem.isCloudFace()) {
            return oldItem.index==newItem.index;
        }
        if (oldItem.isCloudFace() && newItem.isCloudFace()) {
            return oldItem.subStyle == newItem.subStyle;
        }
       // A cloud face and a non-cloud face match only when both have clockType 6 and equal
       // subStyle.
       if( oldItem.clockType == 6&&newItem.clockType == 6&&oldItem.subStyle == newItem.subStyle){
           return true;
       }
       return false;
    }

    @Override
    public boolean areContentsTheSame(@NonNull ClockFaceItem oldItem, @NonNull ClockFaceItem newItem) {

        return oldItem.getState()==newItem.getState();
    }

    @Override
    public Object getChangePayload(@NonNull ClockFaceItem oldItem, @NonNull ClockFaceItem newItem) {

        return null;
    }
}
