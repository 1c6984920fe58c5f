/*
 * Binds clock-face items to DeviceClockView cells in a sectioned quick adapter and handles
 * selection by click. A click marks the tapped face selected, gives every other face either the
 * switches saved in AppSettings' clock dial or all-on defaults, stores it as selectedItem and
 * tells the listener. selectDialStyle sets the same flags from a given ClockDialBean, and
 * bindDialView turns the flags into backgrounds and the visibility of the selection view. The
 * six-argument constructor can cap the row count and turn off drawing of the selection; the
 * four-argument one leaves limitCount at -1, which means no cap, and showSelected true.
 */
package com.brirenia.elsadex.settings.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.DeviceClockView;

import lib.data.core.manager.AppSettings;

import java.util.List;

public class DeviceClockFaceAdapter extends BaseSectionQuickAdapter<ClockFaceItem, BaseViewHolder> {
    private ClockFaceItem selectedItem;
    private List<ClockFaceItem> items;
    private DeviceClockFaceListener listener;
    private Context context;
    private ClockDialBean dialBean;
    /**
     * Zero or less means no cap; a positive value caps the rows and makes convert show face names.
     */
    private int limitCount = -1;
    /**
     * When false, bindDialView draws every face as unselected.
     */
    private boolean showSelected = true;

    public DeviceClockFaceAdapter(Context con, int res, List<ClockFaceItem> rawData, DeviceClockFaceListener listener) {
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
        // Marks the holder not recyclable, so it is not handed back to the pool for reuse at
        // another position.
        helper.setIsRecyclable(false);
        DeviceClockView dialView = (DeviceClockView) helper.getView(R.id.adapter_device_clock_face_item_view);
        // Names show only in the capped mode, that is, when limitCount is positive.
        dialView.setShowName(limitCount > 0);
        dialView.setData(item, dialBean);

        bindDialView(dialView, item);
        dialView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read once per click and used for every face that is not the clicked one.
                ClockDialBean originValue = AppSettings.getClockDial();
                for (ClockFaceItem clockFaceItem : items) {
                    // The clicked face only has isSelect set; its own switches stay as they were.
                    if (item.index == clockFaceItem.index) {
                        clockFaceItem.isSelect = true;
                    } else {
                        // Unselected faces get the saved switches back, or the defaults
                        clockFaceItem.isSelect = false;
                        // Example: with the saved dialStyle on face B, clicking face C gives B its
                        // saved date, connection and step switches back, while face A gets all
                        // three on.
                        if (clockFaceItem.index == originValue.dialStyle) {
                            clockFaceItem.isDateTimeOpen = originValue.isDateOpen;
                            clockFaceItem.isConnectOpen = originValue.isBleStatusOpen;
                            clockFaceItem.isStepOpen = originValue.isStepOpen;
                        }else {
                            clockFaceItem.isDateTimeOpen = true;
                            clockFaceItem.isConnectOpen = true;
                            clockFaceItem.isStepOpen = true;
                        }
                    }
                }

                // This handler only changes flags and selectedItem and makes no notify call
                // itself.
                selectedItem = item;

                if (listener != null) {
                    listener.onClockFaceSelected(item);
                }

            }
        });

    }

    public List<ClockFaceItem> getItems() {
        return items;
    }

    public ClockFaceItem getSelectedItem() {
        return selectedItem;
    }

    @Override
    public int getItemCount() {
        // Example: 12 faces with limitCount 4 gives 4 rows; 3 faces with limitCount 4 gives 3.
        if (limitCount > 0) {
            int count = super.getItemCount();
            return Math.min(count, limitCount);
        }
        return super.getItemCount();
    }

    public int getSelectedIndex() {
        // Returns the raw index value, with no minus one as in the custom adapter; 0 when nothing
        // is selected.
        return selectedItem == null ? 0 : selectedItem.index.getValue();
    }

    /**
     * Unlike a click, faces that do not match bean.dialStyle always reset to all switches on here.
     */
    public void selectDialStyle(ClockDialBean bean) {
        for (ClockFaceItem clockFaceItem : items) {
            if (bean.dialStyle == clockFaceItem.index) {
                clockFaceItem.isSelect = true;
                clockFaceItem.isDateTimeOpen = bean.isDateOpen;
                clockFaceItem.isConnectOpen = bean.isBleStatusOpen;
                clockFaceItem.isStepOpen = bean.isStepOpen;
                selectedItem = clockFaceItem;
            } else {
                clockFaceItem.isSelect = false;
                clockFaceItem.isDateTimeOpen = true;
                clockFaceItem.isConnectOpen = true;
                clockFaceItem.isStepOpen = true;
            }
        }
    }

    public void bindDialView(DeviceClockView dialView, ClockFaceItem item) {

        dialView.setIconStatus(item);
        dialView.setClockDial(dialBean);

        View view = dialView.findViewById(R.id.ll_custom_time_postion_parent_select_view);
        if (view != null) {
            // Round faces get the round selection background and all others the photo-select one.
            if (item.isRound) {
                view.setBackgroundResource(R.drawable.clock_face_round_bg);
            } else {
                view.setBackgroundResource(R.drawable.bg_clock_photo_select);
            }
        }

        // Drawn as unselected when selection display is off or the item is not selected.
        if (!showSelected || !item.isSelect) {
            if (item.isPhotoFace()) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return;
            }

            // Only isCloudFace is checked here, so insert-cloud faces fall through to the
            // setSelected step.
            if (item.isCloudFace()) {
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return;
            }
            // With showSelected false, the remaining faces skip setSelected entirely.
            if (showSelected) {
                dialView.setSelected(item);
            }
        } else {
            if (item.isPhotoFace()) {
                // A selected photo face loads its image and shows the selection view, then
                // returns.
                dialView.loadPhotoFace(item);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                return;
            }
            if (item.isCloudFace()) {
                // Selected cloud faces apply their background and show the selection view; other
                // selected faces go through setSelected.
                dialView.applyCloudBackground(item);
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                dialView.setSelected(item);
            }
        }
    }

    public void setDialBean(ClockDialBean dialBean) {
        this.dialBean = dialBean;
    }

    public interface DeviceClockFaceListener {
        void onClockFaceSelected(ClockFaceItem item);
    }

    /**
     * Same setup as the four-argument constructor, plus the row cap and the selection-display
     * switch.
     */
    public DeviceClockFaceAdapter(Context con, int res, List<ClockFaceItem> rawData, DeviceClockFaceListener listener,
                                  int limitCount, boolean showSelected) {
        super(0, rawData);
        setNormalLayout(res);
        this.items = rawData;
        context = con;
        this.listener = listener;
        this.limitCount = limitCount;
        this.showSelected = showSelected;
    }
}
