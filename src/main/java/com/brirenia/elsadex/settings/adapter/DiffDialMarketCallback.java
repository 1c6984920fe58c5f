/*
 * Tells DiffUtil how dial market rows compare. Headers match by typeId and dial rows by a
 * non-empty, equal skin_id, while a header never matches a dial row.
 */
package com.brirenia.elsadex.settings.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.common.net.response.DialMarketListResult;

import lib.app.common.util.NumberFormatUtils;
import app.settings.bean.DialMarketItem;

/**
 * 功能描述：表盘市场列表对比
 */
public class DiffDialMarketCallback extends DiffUtil.ItemCallback<DialMarketItem> {

    @Override
    public boolean areItemsTheSame(@NonNull DialMarketItem oldItem, @NonNull DialMarketItem newItem) {
        Object oldContent = oldItem.data;
        Object newContent = newItem.data;
        if (oldContent instanceof DialMarketListResult&&newContent instanceof DialMarketListResult) {
            DialMarketListResult oldResult = (DialMarketListResult) oldContent;
            DialMarketListResult newResult = (DialMarketListResult) newContent;
            return oldResult.typeId == newResult.typeId;
        }else if(oldContent instanceof DialCloudBean&&newContent instanceof DialCloudBean){
            DialCloudBean oldResult = (DialCloudBean) oldContent;
            DialCloudBean newResult = (DialCloudBean) newContent;
            // An empty or null old skin_id makes two dials count as different items, so such rows
            // are removed and reinserted rather than changed.
            if(NumberFormatUtils.isNotEmpty(oldResult.skin_id)&&oldResult.skin_id.equals(newResult.skin_id)){
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(@NonNull DialMarketItem oldItem,
            @NonNull DialMarketItem newItem) {
        Object oldContent = oldItem.data;
        Object newContent = newItem.data;
        // Only dial rows with the same status count as unchanged; header rows always report
        // changed, so they rebind on each diff.
        if (oldContent instanceof DialCloudBean&&newContent instanceof DialCloudBean) {
            DialCloudBean oldResult = (DialCloudBean) oldContent;
            DialCloudBean newResult = (DialCloudBean) newContent;
            if(oldResult.status == newResult.status){
                return true;
            }
        }
        return false;
    }

    @Override
    public Object getChangePayload(@NonNull DialMarketItem oldItem, @NonNull DialMarketItem newItem) {
        // No payload is produced, so changed rows get the full convert rather than the payload
        // convert.
        return null;
    }
}
