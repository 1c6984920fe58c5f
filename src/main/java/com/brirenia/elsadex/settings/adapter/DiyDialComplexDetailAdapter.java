/*
 * Shows the choices for one complication slot: row 0 is a "none" entry and rows 1 to n map to
 * details index position - 1. selectedPosition holds a details index, with -1 for none, and starts
 * at the first detail flagged isDefault. A tap stores the new choice, redraws the ticks and closes
 * the activity through onBackPressed, leaving getSelectedPosition to expose the pick.
 */
package com.brirenia.elsadex.settings.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.DiyDialWatchBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.devices.clockface.DeviceClockFaceLogic;

import lib.app.common.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

public class DiyDialComplexDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DiyDialWatchBean.Complex.Info.Detail> details = new ArrayList<>();
    private Activity activity;
    private int selectedPosition = -1;

    public DiyDialComplexDetailAdapter(Activity activity, List<DiyDialWatchBean.Complex.Info.Detail> details) {
        this.activity = activity;
        // Copies the element references into a new list; the Detail objects themselves stay shared
        // with the caller.
        this.details.addAll(details);
        // The first isDefault detail wins; if none is flagged, selectedPosition stays -1 and the
        // none row is ticked.
        for (int i = 0; i < this.details.size(); i++) {
            if (this.details.get(i).isDefault) {
                selectedPosition = i;
                break;
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    // The first row is the "none" entry, so the list holds one item more than the details.
    @Override
    public int getItemCount() {
        return details.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof DetailViewHolder) {
            DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
            if (position > 0) {
                DiyDialWatchBean.Complex.Info.Detail detail = details.get(position - 1);
                detailViewHolder.listItem.setItemName(DeviceClockFaceLogic.localizeName(detail.typeName));
            } else {
                detailViewHolder.listItem.setItemName(activity.getString(R.string.diy_dial_10));
            }
            detailViewHolder.listItem.setNextImgBg(R.drawable.tick);
            // Compares against position - 1 so the offsets line up: selectedPosition -1 ticks row
            // 0, and selectedPosition 2 ticks row 3.
            if (selectedPosition == position - 1) {
                detailViewHolder.listItem.setItemHasNext(true);
            } else {
                detailViewHolder.listItem.setItemHasNext(false);
            }
            // Turns off the switch that the view holder constructor turned on, leaving only the
            // tick slot.
            detailViewHolder.listItem.setItemHasSwitch(false);
            detailViewHolder.listItem.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    if (position == 0) {
                        // The none row maps back to -1 rather than to a detail index.
                        selectedPosition = -1;
                    } else {
                        selectedPosition = position - 1;
                    }
                    notifyDataSetChanged();
                    // Closing the screen right after the tap makes one tap both select and
                    // confirm.
                    activity.onBackPressed();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_complex, parent, false));
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public ListItemView listItem;
        public LinearLayout rootLayout;

        public DetailViewHolder(View itemView) {
            super(itemView);
            listItem = itemView.findViewById(R.id.list_item);
            rootLayout = itemView.findViewById(R.id.root_layout);
            listItem.setItemHasSwitch(true);
            listItem.setItemHasNext(false);
        }
    }
}
