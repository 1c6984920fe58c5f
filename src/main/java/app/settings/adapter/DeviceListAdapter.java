/*
 * Lists devices under section titles, and each row's view type is the item's beanType: types 2 and
 * 3 become device rows, and any other type becomes a title row. Device rows show the device's
 * icon, name and MAC address. Tapping a device row opens FeedbackSubmitActivity with the device
 * item and the adapter's fromScanFail flag.
 */
package app.settings.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ThrottledClickListener;
import app.clockdial.cloud.DeviceHelper;
import app.device.ui.model.DeviceItem;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.FeedbackSubmitActivity;
import com.brirenia.elsadex.settings.customview.ListItemView;

import java.util.List;

/**
 * 设备列表展示
 */

public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<DeviceItem> items;
    public Context context;
    /**
     * Passed unchanged to the feedback screen under the key device_scan_or_bind_fail.
     */
    public boolean fromScanFail;

    public DeviceListAdapter(Activity context, List<DeviceItem> items, boolean fromScanFail) {
        this.context = context;
        this.items = items;
        this.fromScanFail = fromScanFail;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // beanType chooses the layout in onCreateViewHolder and, for title rows, the title text in
        // onBindViewHolder.
        return items.get(position).beanType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final DeviceItem item = items.get(position);

        if (holder instanceof DeviceViewHolder) {
            DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
            deviceHolder.itemView.setTitleTextSize(18);
            deviceHolder.itemView.setItemIcon(CommonUtil.deviceImageRes(item.deviceType));
            deviceHolder.itemView.setItemName(item.deviceName);
            deviceHolder.itemView.setItemDesc(context.getString(R.string.mac) + "  " + item.mac);

            // The resulting divider rule: the last row never shows a line, and any other row shows
            // one unless it is the currently bound device. For three rows with the bound device at
            // index 0, index 0 and index 2 get no line and index 1 gets one.
            if (item.isCurrentBind == 1)
                deviceHolder.itemView.setItemShowLine(true);

            if (position == items.size() - 1)
                deviceHolder.itemView.setItemShowLine(false);
            else
                deviceHolder.itemView.setItemShowLine((item.isCurrentBind == 1) ? false : true);

            // The delete text in the device layout is hidden for every device row in this list.
            deviceHolder.deleteText.setVisibility(View.GONE);

            // The listener captures this bind's item, so the feedback screen gets the device that
            // the row showed when it was bound.
            deviceHolder.itemView.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick() {
                    Intent intent = new Intent(context, FeedbackSubmitActivity.class);
                    intent.putExtra("source_bean", item);
                    intent.putExtra("device_scan_or_bind_fail", fromScanFail);
                    DeviceHelper.startActivityIntent(context, intent);
                }
            });
        }
        else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).titleText.setText(item.beanType == 0 ? context.getString(R.string.connect_device_now) : context.getString(R.string.connect_device_history));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2 || viewType == 3) {
            // With a null parent, the inflater does not apply the layout root's layout params; the
            // lint warning for this is suppressed.
            @SuppressLint("InflateParams") View v = LayoutInflater.from(context).inflate(R.layout.adapter_all_devices_data_view, null);
            return new DeviceViewHolder(v);
        }

        @SuppressLint("InflateParams") View v = LayoutInflater.from(context).inflate(R.layout.adapter_all_devices_title_view, null);
        return new TitleViewHolder(v);
    }

    public static final class DeviceViewHolder extends RecyclerView.ViewHolder {

        public TextView deleteText;
        public ListItemView itemView;

        public DeviceViewHolder(View v) {
            super(v);
            itemView = v.findViewById(R.id.adapter_all_devices_data_view_text);
            deleteText = v.findViewById(R.id.adapter_all_devices_data_view_text_delete);
        }
    }

    public static final class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public TitleViewHolder(View v) {
            super(v);
            titleText = v.findViewById(R.id.adapter_all_devices_title_view_title);
        }
    }
}
