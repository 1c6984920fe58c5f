/*
 * Shows a RecyclerView list of SelroVikBean entries where each bean's beanType picks the row kind:
 * 2 and 3 become device rows, 0 and 1 become section titles, and any other value becomes an
 * empty-state row. The constructor scans the list once through computeTypeRanges to record where
 * the type-2 and type-3 runs start and end. A device row is filled from its bean and from global
 * state read at bind time: the current device from DeviceManager, and connection state from
 * BleManager or ActivityRecordManager. Taps on a device row go to the DeviceActionCallback
 * together with the bean bound to that row.
 */
package com.brirenia.elsadex.settings.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.HbBleDevice;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.devices.bean.SelroVikBean;

import lib.app.common.util.ErrorLogger;
import app.log.Logger;
import lib.app.common.utils.DeviceIconHelper;
import lib.app.common.util.NumberFormatUtils;
import app.scale2.BleManager;
import lib.device.core.bind.ActivityRecordManager;
import app.device2.DeviceManager;

import java.util.List;

public class AllDeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives row taps. onDetailClick comes from the delete text. onLeftClick and onRightClick
     * come from the item's left and right areas on bound beans. onDeviceSelected comes from the
     * left area on beans that are not bound.
     */
    public interface DeviceActionCallback {
        void onDetailClick(SelroVikBean selroVikBean);

        void onLeftClick(SelroVikBean selroVikBean);

        void onRightClick(SelroVikBean selroVikBean);

        void onDeviceSelected(SelroVikBean selroVikBean);
    }


    private Context context;
    /**
     * Only the reference is kept, so getItemCount and binding read the caller's list directly and
     * see its later changes on the next bind.
     */
    private List<SelroVikBean> devices;
    private DeviceActionCallback callback;


    /**
     * Background kinds understood by setItemBackground: 0 is a fully rounded card, 1 rounds the
     * top, 2 rounds the bottom, and 3 is a flat color.
     */
    private final int BACK_GROUND_TYPE_SINGLE = 0;
    private final int BACK_GROUND_TYPE_TOP = 1;
    private final int BACK_GROUND_TYPE_BOTTOM = 2;
    private final int BACK_GROUND_TYPE_DEF = 3;

    /**
     * Index ranges are filled by computeTypeRanges. They start at 0 and are overwritten only when
     * a bean of that type is found, so with no such bean they keep their earlier values.
     */
    private int firstTypeTwoPos = 0;
    private int lastTypeTwoPos = 0;

    private int firstTypeThreePos = 0;
    private int lastTypeThreePos = 0;

    /**
     * computeTypeRanges runs here, so the ranges match the list as it was passed in; if the list
     * changes later, the method has to be called again.
     */
    public AllDeviceListAdapter(Activity activity, List<SelroVikBean> bleDeviceList, DeviceActionCallback listener) {
        this.context = activity;
        this.devices = bleDeviceList;
        this.callback = listener;
        computeTypeRanges();
    }

    //记录两组Vater的第一个和最后一个
    public void computeTypeRanges() {
        // A null or empty list leaves all four indices as they were. For example, beanTypes [0, 2,
        // 2, 1, 3] give type-2 positions 1 to 2 and type-3 positions 4 to 4.
        if (null != devices && devices.size() > 0) {
            boolean firstAdd = true;
            boolean firstAddThree = true;
            for (int i = 0; i < devices.size(); i++) {
                int type = devices.get(i).beanType;
                if (type == 2) {
                    if (firstAdd) {
                        firstAdd = false;
                        firstTypeTwoPos = i;
                    }
                    lastTypeTwoPos = i;
                }
                if (type == 3) {
                    if (firstAddThree) {
                        firstAddThree = false;
                        firstTypeThreePos = i;
                    }
                    lastTypeThreePos = i;
                }
            }
        }
    }

    /**
     * Picks the type-2 range for holders created from viewType 2 (isNowItem true), and the type-3
     * range otherwise.
     */
    private void refreshFlags(ItemDataHolder holder, int position) {
        int first;
        int last;
        if (holder.isNowItem) {
            first = firstTypeTwoPos;
            last = lastTypeTwoPos;
        } else {
            first = firstTypeThreePos;
            last = lastTypeThreePos;
        }
    }

    /**
     * Any type outside 0 to 3 falls through the switch and leaves the current background as it is.
     */
    private void setItemBackground(ItemDataHolder holder, int type) {
        switch (type) {
            case BACK_GROUND_TYPE_SINGLE:
                holder.itemView.setBackgroundResource(R.drawable.health_card_shape);
                break;
            case BACK_GROUND_TYPE_TOP:
                holder.itemView.setBackgroundResource(R.drawable.health_card_shape_top_corner);
                break;
            case BACK_GROUND_TYPE_BOTTOM:
                holder.itemView.setBackgroundResource(R.drawable.health_card_shape_bottom_corner);
                break;
            case BACK_GROUND_TYPE_DEF:
                holder.itemView.setBackgroundColor(context.getColor(R.color.color_1C1C1E));
                break;
        }

    }

    /**
     * Device-row holder. isNowItem records whether it was created for viewType 2 rather than 3.
     */
    public static final class ItemDataHolder extends RecyclerView.ViewHolder {
        public ListItemView listItem;
        public TextView deleteText;

        public boolean isNowItem = true;

        public ItemDataHolder(@NonNull View itemView, boolean isNowItem) {
            super(itemView);
            listItem = itemView.findViewById(R.id.adapter_all_devices_data_view_text);
            deleteText = itemView.findViewById(R.id.adapter_all_devices_data_view_text_delete);
            this.isNowItem = isNowItem;
        }
    }


    @Override
    public int getItemCount() {
        // Title and empty-state beans are rows too, so the count is the full list size.
        return devices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's own beanType is the view type, so onCreateViewHolder's branches on 0 to 3
        // decide which layout each bean gets.
        return devices.get(position).beanType;
    }

    @Override
    public long getItemId(int position) {
        // The ID is the position, so a bean that moves gets a different ID.
        return position;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelroVikBean bean = devices.get(position);
        if (holder instanceof ItemDataHolder) {
            ItemDataHolder itemDataHolder = (ItemDataHolder) holder;
            refreshFlags(itemDataHolder, position);
            HbBleDevice nowDevice = DeviceManager.getCurrentDevice();
            // A row counts as selected when its mac equals the current device's address, ignoring
            // case. This flag is only shown on bound rows.
            boolean isSelect = bean.mac.equalsIgnoreCase(nowDevice.deviceAddress);
            itemDataHolder.listItem.setTitleTextSize(18);
            //根据type
            itemDataHolder.listItem.setItemIcon(DeviceIconHelper.getDeviceIcon(bean.deviceType));
            // Both groups append the mac tail with no space, and every other device gets a space
            // before it. The first test checks deviceName while the other tests check deviceType.
            if (SelroVikType.isIW1LitePDevice(bean.deviceName) || "IW1 Lite L".equals(bean.deviceType)) {
                itemDataHolder.listItem.setItemName(bean.deviceName + NumberFormatUtils.takeLast(bean.mac, 4));
            } else if (SelroVikType.isEW1PDevice(bean.deviceType) || SelroVikType.isIW2LDevice(bean.deviceType)
                    || SelroVikType.isE19Device(bean.deviceType) || SelroVikType.isIW2PDevice(bean.deviceType)
                    || "EW1 L".equals(bean.deviceType)) {
                itemDataHolder.listItem.setItemName(bean.deviceName + NumberFormatUtils.takeLast(bean.mac, 4));
            } else {
                itemDataHolder.listItem.setItemName(bean.deviceName + " " + NumberFormatUtils.takeLast(bean.mac, 4));
            }
            itemDataHolder.listItem.setItemDesc(context.getString(R.string.mac) + "  " + bean.mac);
            // Delete-text visibility is written only for bound rows. For other rows a recycled
            // holder keeps what the previous row set.
            if (bean.isCurrentBind == 1) {
                // The model is matched on deviceName here, ignoring case, while the next-arrow
                // branch below matches it on deviceType.
                if (bean.deviceName.equalsIgnoreCase("GBF-2008-BF")) {
                    // This model reads its state from the scale BleManager; every other model reads from
                    // ActivityRecordManager.
                    if (BleManager.getState() == 7002) {
                        // States 7002 and 7000 both show the delete text. Any other state hides
                        // it.
                        itemDataHolder.deleteText.setVisibility(View.VISIBLE);
                    } else if (BleManager.getState() == 7000) {
                        itemDataHolder.deleteText.setVisibility(View.VISIBLE);
                    } else {
                        itemDataHolder.deleteText.setVisibility(View.GONE);
                    }
                } else {
                    if (ActivityRecordManager.getConnectState() == 7002) {
                        itemDataHolder.deleteText.setVisibility(View.VISIBLE);
                    } else if (ActivityRecordManager.getConnectState() == 7000) {
                        itemDataHolder.deleteText.setVisibility(View.VISIBLE);
                    } else {
                        itemDataHolder.deleteText.setVisibility(View.GONE);
                    }
                }

            }

            // Extra spacing is set only for this model and never reset for others, so a recycled
            // holder can keep it.
            if (bean.deviceName.equalsIgnoreCase("GBF-2008-BF")) {
                itemDataHolder.listItem.setItemSpace(context.getResources().getDimension(R.dimen.sd_10));
            }
            // Both branches hide the divider, so every row, the last one included, is drawn
            // without a line.
            if (position == devices.size() - 1) {
                itemDataHolder.listItem.setItemShowLine(false);
            } else {
                itemDataHolder.listItem.setItemShowLine(false);
            }
            // Status 7000 hides the round view. Status 7001 clears the status text and shows the
            // round view unless ErrorLogger is enabled, in which case it hides it and clears the
            // next-image background. Every other status hides the round view and clears that
            // background. All three branches set the grey description color.
            if (bean.status == 7000) {
                itemDataHolder.listItem.setItemDescColor(context.getResources().getColor(R.color.color_8a8a8a));
                itemDataHolder.listItem.setRoundView(false);
            } else if (bean.status == 7001) {
                itemDataHolder.listItem.setStatusViewText("");
                if (ErrorLogger.isEnabled()) {
                    itemDataHolder.listItem.setRoundView(false);
                    itemDataHolder.listItem.setNextImgBg(R.color.transparent_bg_color);
                } else {
                    itemDataHolder.listItem.setRoundView(true);
                }
                itemDataHolder.listItem.setItemDescColor(context.getResources().getColor(R.color.color_8a8a8a));
            } else {
                itemDataHolder.listItem.setRoundView(false);
                itemDataHolder.listItem.setNextImgBg(R.color.transparent_bg_color);
                itemDataHolder.listItem.setItemDescColor(context.getResources().getColor(R.color.color_8a8a8a));
            }



            // For bound rows with status 7002, the title alpha flag is set to false and a
            // reconnect arrow is shown, except when deviceType is GBF-2008-BF, which gets no
            // arrow. Other statuses set the alpha flag to true and show no arrow. Bound rows also
            // show the status view, marked by isSelect, while rows that are not bound hide both
            // the arrow and the status view.
            if (bean.isCurrentBind == 1) {
                if (bean.status == 7002) {
                    itemDataHolder.listItem.setTitleAlpha(false);
                    if (SelroVikType.isWoLaiJump(bean.deviceType)) {
                        itemDataHolder.listItem.setNextImgBg(R.drawable.ic_btn_reconnect);
                        itemDataHolder.listItem.setItemHasNext(true);
                    } else if ("GBF-2008-BF".equalsIgnoreCase(bean.deviceType)) {
                        itemDataHolder.listItem.setItemHasNext(false);
                    } else {
                        itemDataHolder.listItem.setNextImgBg(R.drawable.ic_btn_reconnect);
                        itemDataHolder.listItem.setItemHasNext(true);
                    }
                } else {
                    itemDataHolder.listItem.setTitleAlpha(true);
                    itemDataHolder.listItem.setItemHasNext(false);
                }
                itemDataHolder.listItem.setStatusViewShow(true);
                itemDataHolder.listItem.setStatusViewSelect(isSelect);
            } else {
                itemDataHolder.listItem.setItemHasNext(false);
                itemDataHolder.listItem.setStatusViewShow(false);
            }
            // Logs the raw and formatted version on every bind.
            Logger.log("version:" + bean.version + "," + NumberFormatUtils.formatVersion(bean.version));
            // The listed types show the raw version text, and all others pass through
            // formatVersion first. The IW1 Lite P test here uses deviceType, while the name branch
            // above uses deviceName.
            if (SelroVikType.isXJDevice(bean.deviceType) || SelroVikType.isE22Device(bean.deviceType)
                    || SelroVikType.isE21Device(bean.deviceType) || SelroVikType.isT115Device(bean.deviceType)
                    || SelroVikType.isG25Device(bean.deviceType) || SelroVikType.isIW1LitePDevice(bean.deviceType)
                    || "IW1 Lite L".equals(bean.deviceType)) {
                itemDataHolder.listItem.setSecondTitleText(NumberFormatUtils.formatText(bean.version + ""));
            } else {
                itemDataHolder.listItem.setSecondTitleText(NumberFormatUtils.formatText(NumberFormatUtils.formatVersion(bean.version) + ""));
            }
            // The status text is cleared on every bind, after the status branches have run.
            itemDataHolder.listItem.setStatusViewText("");
            // New listeners are made on each bind and capture this bean, so a tap reports the bean
            // that was bound when the row was last drawn. Each one checks callback for null before
            // calling it.
            itemDataHolder.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onDetailClick(bean);
                    }
                }
            });
            // Bound beans go to onLeftClick, and all other beans go to onDeviceSelected.
            itemDataHolder.listItem.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isCurrentBind == 1) {
                        if (callback != null) {
                            callback.onLeftClick(bean);
                        }
                    } else {
                        if (callback != null) {
                            callback.onDeviceSelected(bean);
                        }
                    }
                }
            });
            itemDataHolder.listItem.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the right area of rows that are not bound do nothing.
                    if (bean.isCurrentBind == 1) {
                        if (callback != null) {
                            callback.onRightClick(bean);
                        }
                    }
                }
            });
        }
        if (holder instanceof ItemTitleHolder) {
            ItemTitleHolder itemTitleHolder = (ItemTitleHolder) holder;
            String title;
            // beanType 0 gets the current-devices title and shows the second title. Every other
            // title row gets the history title and hides it.
            if (bean.beanType == 0) {
                title = context.getString(R.string.connect_device_now);
                itemTitleHolder.secondTitleView.setVisibility(View.VISIBLE);
            } else {
                title = context.getString(R.string.connect_device_history);
                itemTitleHolder.secondTitleView.setVisibility(View.GONE);
            }
            itemTitleHolder.titleText.setText(title);
        }
        if (holder instanceof NoDataHolder) {
            NoDataHolder noDataHolder = (NoDataHolder) holder;
            // Text and image are set on every bind, so a reused empty row always shows the
            // no-devices state.
            noDataHolder.emptyText.setText(context.getString(R.string.no_bind_devices));
            noDataHolder.emptyImage.setBackground(context.getDrawable(R.drawable.no_equipment));
        }
    }


    /**
     * View types 2 and 3 inflate with a null parent, so those roots get no layout params from the
     * parent. Types 0 and 1 do the same for titles. Any other value inflates the empty-state
     * layout against the parent without attaching it.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //判断 当前的 Type 是 目标值 创建 各个对应的 ViewHolder
        if (viewType == 2 || viewType == 3) {
            //利用 LayoutInflater 将 item 布局转换 view 对象
            //通过构造器传递给 Holder
            return new ItemDataHolder(LayoutInflater.from(context).inflate(R.layout.adapter_all_devices_data_view, null), viewType == 2);
        } else if (viewType == 0 || viewType == 1) {
            return new ItemTitleHolder(LayoutInflater.from(context).inflate(R.layout.adapter_all_devices_title_view, null));
        } else {
            return new NoDataHolder(LayoutInflater.from(context).inflate(R.layout.item_no_data, parent, false));
        }
    }

    public class NoDataHolder extends RecyclerView.ViewHolder {
        public View rootView;

        public TextView emptyText;
        public ImageView emptyImage;

        public NoDataHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            emptyText = itemView.findViewById(R.id.txt_no_data);
            emptyImage = itemView.findViewById(R.id.img_no_data);
        }
    }


    /**
     * Title-row holder. secondTitleView is shown only for the beanType 0 title.
     */
    public static final class ItemTitleHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public View secondTitleView;

        public ItemTitleHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.adapter_all_devices_title_view_title);
            secondTitleView = itemView.findViewById(R.id.adapter_all_devices_title_view_second_title);
        }
    }

}
