/*
 * Binds each installed watch face into a grid cell. Every bind rescales the item's stored width
 * and height to the cell width for spanCount columns, keeping its aspect ratio, then hands the
 * item and the AppSettings clock dial to a CustomDeviceClockView. The lookup methods scan the
 * whole list without stopping early, so each returns the last match, or NOT_FOUND when there is
 * none.
 */
package com.brirenia.elsadex.settings.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.CustomDeviceClockView;

import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.data.core.manager.AppSettings;

import java.util.List;

public class InstalledDialAdapter extends BaseQuickAdapter<ClockFaceItem, BaseViewHolder> {
    private Context context;
    private int screenWidth;
    private int spanCount;

    public InstalledDialAdapter(Context context, List<ClockFaceItem> data, int spanCount) {
        super(R.layout.item_installed_dial, data);
        this.context = context;
        // screenWidth takes element 0 of getScreenSize, and the cell width below is derived from
        // it.
        int screenHeight = ChartDataUtils.getScreenSize(context)[0];
        this.screenWidth = screenHeight;
        this.spanCount = spanCount;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ClockFaceItem item) {
        helper.setGone(R.id.clv_item_dial_content, false);
        // A zero width or height skips resizing and leaves the item's stored size as it is.
        if (item.width != 0 && item.height != 0) {
            // 表盘宽高比
            float dialRatio = item.height / (item.width + 0.0f);
            float originalHeight = item.height;
            // Cell width is screenWidth less spanCount+1 gaps of 20dp and another 24dp, split over
            // spanCount columns. For example, 1080px, 3 columns, 60px for 20dp and 72px for 24dp
            // give (1080-240-72)/3=256px.
            float dialWidth = (float) (screenWidth - DensityUtils.dp2px(20.0F) * (spanCount + 1) - DensityUtils.dp2px(24.0F))
                    / (spanCount + 0.0f);
            float dialHeight =  dialWidth * dialRatio;
            // 图片中的比例
            item.height = DensityUtils.roundToPx(dialHeight);
            item.width = DensityUtils.roundToPx((screenWidth - DensityUtils.dp2px(20.0F) * (spanCount + 1) - DensityUtils.dp2px(24.0F))
                    / (spanCount + 0.0f));
            // 缩放到新的宽度
            if (item.scalingRatio == 0) {
                item.scalingRatio = ((float) DensityUtils.roundToPx(dialHeight) + 0) / originalHeight;
            }
        }
        CustomDeviceClockView clockView = helper.getView(R.id.clv_item_dial_content);

        // 设置时钟背景
        ClockDialBean clockDial = AppSettings.getClockDialBean();

        clockView.bindFace(item, clockDial, false);
        clockView.setClockDial(clockDial);
        clockView.setSelected(item);
        clockView.setIconStatus(item);
        // An empty name hides the name view, and otherwise the view is shown again; views are
        // recycled between items, so both branches are needed.
        if (NumberFormatUtils.isEmpty(item.name)) {
            helper.setGone(R.id.tv_item_dial_name, true);
        } else {
            helper.setText(R.id.tv_item_dial_name, item.name);
            helper.setGone(R.id.tv_item_dial_name, false);
        }
    }

    /**
     * 计可删除的表盘
     */
    public int countDeletable() {
        List<ClockFaceItem> data = getData();
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            ClockFaceItem tmp = data.get(i);
            DialCloudBean cloudItem = tmp.clockCloudItem;
            // Items with no cloud info are never counted as deletable.
            if (cloudItem != null && cloudItem.canDelete) {
                count++;
            }
        }
        return count;
    }

    public ClockFaceItem getCheckedItem() {
        List<ClockFaceItem> data = getData();
        ClockFaceItem result = null;
        for (int i = 0; i < data.size(); i++) {
            ClockFaceItem tmp = data.get(i);
            // An item counts as checked when its state is 5 or 9, and with several such items the
            // last one wins.
            if (tmp.getState() == 5 || tmp.getState() == 9) {
                result = tmp;
            }
        }
        return result;
    }

    public int findCheckedPosition() {
        List<ClockFaceItem> data = getData();
        int result = NOT_FOUND;
        for (int i = 0; i < data.size(); i++) {
            ClockFaceItem tmp = data.get(i);
            if (tmp.getState() == 5 || tmp.getState() == 9) {
                result = i;
            }
        }
        return result;
    }

    public int indexOfCloud(DialCloudBean item) {
        List<ClockFaceItem> data = getData();
        int result = NOT_FOUND;
        for (int i = 0; i < data.size(); i++) {
            ClockFaceItem tmp = data.get(i);
            DialCloudBean cloudItem = tmp.clockCloudItem;
            // Matches by skin_id, and skips items without cloud info or without a skin_id.
            if (cloudItem != null && cloudItem.skin_id != null && cloudItem.skin_id.equals(item.skin_id)) {
                result = i;
            }
        }
        return result;
    }

    public int indexOf(ClockFaceItem clockFaceItem) {
        List<ClockFaceItem> data = getData();
        int result = NOT_FOUND;
        for (int i = 0; i < data.size(); i++) {
            ClockFaceItem tmp = data.get(i);
            // A match here is whatever isSame decides, not object identity.
            if (tmp.isSame(clockFaceItem)) {
                result = i;
            }
        }
        return result;
    }

    public static final int NOT_FOUND = -1;
}
