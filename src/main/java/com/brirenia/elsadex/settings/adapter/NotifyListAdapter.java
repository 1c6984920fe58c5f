/*
 * Shows phone notification entries, each with an on/off indicator, and toggles an entry when its
 * row is tapped. A tap has an effect only while AppSettings reports a connected device. The bean's
 * isOpen flag is flipped in the shared list, the whole list is redrawn, and the optional listener
 * receives the changed bean.
 */
package com.brirenia.elsadex.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.PhoneNotifyBean;
import com.brirenia.elsadex.settings.R;

import lib.data.core.manager.AppSettings;

import java.util.List;

public class NotifyListAdapter extends RecyclerView.Adapter<NotifyListAdapter.ItemHolder> {

    private Context context;

    /**
     * The caller's own list, which taps change in place, so the caller sees the toggled isOpen
     * values.
     */
    private List<PhoneNotifyBean> notifyBeans;
    private OnNotifyClickListener callBack;

    public NotifyListAdapter(Context context, List<PhoneNotifyBean> notifyBeans, OnNotifyClickListener callBack) {
        this.context = context;
        this.notifyBeans = notifyBeans;
        this.callBack = callBack;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder viewHolder, int position) {
        final PhoneNotifyBean bean = notifyBeans.get(position);
        viewHolder.nameText.setText(bean.name);
        // INVISIBLE rather than GONE keeps the row layout the same whether the entry is on or off.
        if (bean.isOpen) {
            viewHolder.button.setVisibility(View.VISIBLE);
        } else {
            viewHolder.button.setVisibility(View.INVISIBLE);
        }
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no device connected the tap is ignored and the entry's state stays
                // unchanged.
                if (AppSettings.isDeviceConnected()) {
                    bean.isOpen = !bean.isOpen;
                    notifyDataSetChanged();
                    if (callBack != null) {
                        callBack.onNotifyClick(bean);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_devices_notify, null);
        return new ItemHolder(view);
    }

    @Override
    public int getItemCount() {
        return notifyBeans.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        private View rootView;
        public TextView nameText;
        public ImageView button;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.item_activity_devices_notify_rootView);
            nameText = itemView.findViewById(R.id.item_activity_devices_notify_name_tv);
            button = itemView.findViewById(R.id.item_activity_devices_notify_btn);
        }
    }

    /**
     * Called with a bean after its isOpen flag has been flipped.
     */
    public interface OnNotifyClickListener {
        void onNotifyClick(PhoneNotifyBean bean);
    }
}
