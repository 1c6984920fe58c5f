/*
 * Binds clock-face items to CustomDeviceClockView cells in a sectioned quick adapter whose headers
 * draw nothing. selectDialStyle marks the face matching a ClockDialBean's dialStyle as selected
 * and copies its date, connection and step switches, and it turns all three on for every other
 * face. bindDialView then picks per item: unselected photo and cloud faces hide the selection
 * view, while selected faces load their backgrounds or go through setSelected. dialBean is null
 * until setDialBean is called, and convert passes it on as it is.
 */
package com.brirenia.elsadex.settings.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.CustomDeviceClockView;

import java.util.List;

public class CustomDeviceClockFaceAdapter extends BaseSectionQuickAdapter<ClockFaceItem, BaseViewHolder> {
    private ClockFaceItem selectedItem;
    private List<ClockFaceItem> items;
    private CustomClockFaceListener listener;
    private Context context;
    private ClockDialBean dialBean;

    public CustomDeviceClockFaceAdapter(Context con, int res, List<ClockFaceItem> rawData, CustomClockFaceListener listener) {
        // 0 is the header layout id; the normal item layout is set from res right after.
        super(0, rawData);
        setNormalLayout(res);
        this.items = rawData;
        context = con;
        this.listener = listener;
    }

    @Override
    public void convertHeader(BaseViewHolder helper, ClockFaceItem item) {

    }

    @Override
    public void convert(BaseViewHolder helper, final ClockFaceItem item) {
        CustomDeviceClockView dialView = (CustomDeviceClockView) helper.getView(R.id.adapter_device_clock_face_item_view);
        // bindFace draws the face first; bindDialView then sets icons, dial settings and selection
        // on top.
        dialView.bindFace(item, dialBean, true);

        bindDialView(dialView, item);


    }

    public List<ClockFaceItem> getItems() {
        return items;
    }

    public ClockFaceItem getSelectedItem() {
        return selectedItem;
    }

    public int getSelectedIndex() {
        // Subtracts one from the index value: a selected item with value 3 gives 2, and with
        // nothing selected the result is 0.
        return selectedItem == null ? 0 : selectedItem.index.getValue() - 1;
    }

    public void selectDialStyle(ClockDialBean bean) {
        for (ClockFaceItem clockFaceItem : items) {
            // Matches by reference equality on index.
            if (bean.dialStyle == clockFaceItem.index) {
                clockFaceItem.isSelect = true;
                clockFaceItem.isDateTimeOpen = bean.isDateOpen;
                clockFaceItem.isConnectOpen = bean.isBleStatusOpen;
                clockFaceItem.isStepOpen = bean.isStepOpen;
                this.selectedItem = clockFaceItem;
            } else {
                clockFaceItem.isSelect = false;
                // Faces other than the matching one go back to all switches on.
                clockFaceItem.isDateTimeOpen = true;
                clockFaceItem.isConnectOpen = true;
                clockFaceItem.isStepOpen = true;
            }
        }
    }

    public void bindDialView(CustomDeviceClockView dialView, ClockFaceItem item) {

        dialView.setIconStatus(item);
        dialView.setClockDial(dialBean);

        View view = dialView.findViewById(R.id.ll_custom_time_postion_parent_select_view);
        if (view != null) {
            boolean isRound = item.isRound;
        }

        // A single face is always shown as selected
        if (!item.isSelect && (items == null || items.size() != 1)) {
            // Unselected photo faces hide the selection view and skip the rest of binding.
            if (item.isPhotoFace()) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return;
            }

            // Insert-cloud faces are handled like cloud faces here; both hide the selection view
            // and never reach setSelected.
            if (item.isCloudFace() || item.isInsertCloudFace()) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            } else {
                dialView.setSelected(item);
            }

        } else {
            // Also reached when items is null: photo faces load the photo background, cloud and
            // insert-cloud faces the cloud one, and the rest use setSelected.
            if (item.isPhotoFace()) {
                dialView.loadPhotoBackground(item);
            } else if (item.isCloudFace() || item.isInsertCloudFace()) {
                dialView.loadCloudBackground(item);
            } else {
                dialView.setSelected(item);
            }
        }
    }

    public void setDialBean(ClockDialBean dialBean) {
        this.dialBean = dialBean;
    }

    public interface CustomClockFaceListener {
        void onClockFaceSelected(ClockFaceItem item);
    }
}
