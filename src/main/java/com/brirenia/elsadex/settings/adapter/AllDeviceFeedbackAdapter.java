/*
 * Lists devices for the feedback and help screen as a mix of section headings and device rows,
 * each chosen by the bean's beanType. Types 2 and 3 become device rows showing icon, name, MAC and
 * version, and every other type becomes a heading whose text depends on whether beanType is 0.
 * Device rows hide their delete control, and tapping any of them records an event through
 * EventTracker and opens the support page in WebViewActivity, whichever device was tapped.
 */
package com.brirenia.elsadex.settings.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.common.bean.SelroVikType;
import com.brirenia.control.ui.WebViewActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.devices.bean.SelroVikBean;

import lib.common.base.log.EventTracker;
import lib.app.common.utils.DeviceIconHelper;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.OnSingleClickListener;
import app.main.Urls;

import java.util.List;

public class AllDeviceFeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference; its order sets both the row order and where headings appear.
     */
    private List<SelroVikBean> devices;

    public static final String SOURCE_BEAN_EXTRA = "source_bean";

    public AllDeviceFeedbackAdapter(Activity context, List<SelroVikBean> devices) {
        this.context = context;
        this.devices = devices;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }


    @Override
    public int getItemViewType(int position) {
        // beanType is returned unchanged, so onCreateViewHolder and onBindViewHolder branch on the
        // same value.
        return devices.get(position).beanType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 2 or 3 gets the data layout; any other value, including 0, gets the title layout.
        if (viewType == 2 || viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_all_devices_data_view, null);
            return new ItemDataHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_all_devices_title_view, null);
            return new ItemTitleHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final SelroVikBean device = devices.get(position);
        if (holder instanceof ItemDataHolder) {
            ItemDataHolder itemDataHolder = (ItemDataHolder) holder;
            itemDataHolder.listItem.setTitleTextSize(18);
            itemDataHolder.listItem.setItemIcon(DeviceIconHelper.getDeviceIcon(device.deviceType));
            // The name shown is the device name, a space, and the result of
            // NumberFormatUtils.getSuffix on the MAC with 4.
            itemDataHolder.listItem.setItemName(device.deviceName + " " + NumberFormatUtils.getSuffix(device.mac, 4));
            itemDataHolder.listItem.setItemDesc(context.getString(R.string.mac) + "  " + device.mac);
            // Devices for which SelroVikType.isXJDevice is true have their stored version
            // formatted directly; others go through NumberFormatUtils.parseVersion first.
            if (SelroVikType.isXJDevice(device.deviceType)) {
                itemDataHolder.listItem.setSecondTitleText(NumberFormatUtils.formatVersion(device.version + ""));
            } else {
                itemDataHolder.listItem.setSecondTitleText(NumberFormatUtils.formatVersion(NumberFormatUtils.parseVersion(device.version) + ""));
            }

            if (device.isCurrentBind == 1) {
                itemDataHolder.listItem.setItemShowLine(true);
            }

            // The final row never shows a separator; other rows show one only when the device is
            // not the currently bound one, e.g. a bound device at position 1 of 4 rows gets no
            // line.
            if (position == devices.size() - 1) {
                itemDataHolder.listItem.setItemShowLine(false);
            } else {
                itemDataHolder.listItem.setItemShowLine(device.isCurrentBind != 1);
            }

            // Always hidden, so device rows here offer no delete action.
            itemDataHolder.deleteText.setVisibility(View.GONE);

            itemDataHolder.listItem.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    EventTracker.trackEvent("APP设置帮助", "类型", "在线帮助H5");
                    // The bundle carries only the support URL and the help title; nothing from the
                    // tapped device is passed.
                    if (device != null && context != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", Urls.supportUrl);
                        bundle.putString("title", context.getString(R.string.feedback_help));
                        HelpDialogHelper.startActivityWithBundle(context, WebViewActivity.class, bundle);
                    }
                }
            });
        } else if (holder instanceof ItemTitleHolder) {

            String title = "";
            // beanType 0 gets the current-connection heading; any other title type gets the
            // history heading.
            if (device.beanType == 0) {
                title = context.getString(R.string.connect_device_now);
            } else {
                title = context.getString(R.string.connect_device_history);
            }

            ItemTitleHolder itemTitleHolder = (ItemTitleHolder) holder;
            itemTitleHolder.titleText.setText(title);
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the row positions.
        return position;
    }

    public static final class ItemTitleHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public ItemTitleHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.adapter_all_devices_title_view_title);
        }
    }

    public static final class ItemDataHolder extends RecyclerView.ViewHolder {

        public ListItemView listItem;
        public TextView deleteText;

        public ItemDataHolder(@NonNull View itemView) {
            super(itemView);
            listItem = itemView.findViewById(R.id.adapter_all_devices_data_view_text);
            deleteText = itemView.findViewById(R.id.adapter_all_devices_data_view_text_delete);
        }
    }
}
