/*
 * Lists the complication slots of one Complex, one row per entry in complex.infos, showing each
 * slot's localized location and the localized type name of its chosen detail. Tapping a row stores
 * its position in pendingPosition and opens DiyDialComplexActivity for a result, passing that
 * row's detail list under the key "detail" with REQUEST_CODE. The chosen index must then be handed
 * to applySelectedIndex, which writes it into the same Complex object that getComplex returns, so
 * all edits happen in place and need no copying back.
 */
package com.brirenia.elsadex.settings.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.DiyDialWatchBean;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.devices.DiyDialComplexActivity;
import com.brirenia.elsadex.settings.devices.clockface.DeviceClockFaceLogic;

import lib.app.common.util.ContextHolder;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.HelpDialogHelper;

import java.util.ArrayList;

public class DiyDialComplexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The initial empty Complex is always replaced by the constructor argument.
     */
    private DiyDialWatchBean.Complex complex = new DiyDialWatchBean.Complex();
    private Activity context;
    public static final int REQUEST_CODE = 100;
    /**
     * Index of the row whose picker is open, or -1 for none; a row click sets it and
     * applySelectedIndex consumes and resets it.
     */
    private int pendingPosition = -1;

    public DiyDialComplexAdapter(Activity context, DiyDialWatchBean.Complex complex) {
        this.context = context;
        this.complex = complex;
    }

    public DiyDialWatchBean.Complex getComplex() {
        return complex;
    }

    // Applies the chosen detail index to the item that was last clicked, then clears the pending position.
    public void applySelectedIndex(int selectIndex) {
        // Without a preceding click this is still -1, so a stray or repeated result changes
        // nothing.
        if (pendingPosition > -1) {
            complex.infos.get(pendingPosition).selectIndex = selectIndex;
            if (complex.infos.get(pendingPosition).detail != null) {
                // Keeps isDefault in step with selectIndex so only the chosen detail is flagged:
                // with three details and selectIndex 1 the flags become false, true, false, and an
                // index of -1 clears all three.
                for (int j = 0; j < complex.infos.get(pendingPosition).detail.size(); j++) {
                    if (j == selectIndex) {
                        complex.infos.get(pendingPosition).detail.get(j).isDefault = true;
                    } else {
                        complex.infos.get(pendingPosition).detail.get(j).isDefault = false;
                    }
                }
            }
            // Only the edited row is rebound, which refreshes its description.
            notifyItemChanged(pendingPosition);
        }
        pendingPosition = -1;
    }

    @Override
    public int getItemCount() {
        return complex.infos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ComplexViewHolder) {
            ComplexViewHolder complexViewHolder = (ComplexViewHolder) holder;
            final DiyDialWatchBean.Complex.Info info = complex.infos.get(position);
            complexViewHolder.listItem.setItemName(DeviceClockFaceLogic.localizeName(info.location));
            // A selectIndex of -1 or one at or past the end of detail shows an empty description
            // instead of reading out of range.
            if (info.selectIndex > -1 && info.selectIndex < info.detail.size()) {
                complexViewHolder.listItem.setItemDesc(DeviceClockFaceLogic.localizeName(info.detail.get(info.selectIndex).typeName));
            } else {
                complexViewHolder.listItem.setItemDesc("");
            }
            // Only Spanish gets the extra 2dp right margin; other languages keep the layout's
            // margin.
            if (ContextHolder.getLanguageType() == LanguageType.es) {
                complexViewHolder.listItem.setItemDescRightMargin(DensityUtils.dp2px(2f));
            }
            complexViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores this bound position so the later result is applied to the row that
                    // was tapped.
                    pendingPosition = position;
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("detail", (ArrayList<? extends Parcelable>) info.detail);
                    Intent intent = new Intent();
                    intent.setClass(context, DiyDialComplexActivity.class);
                    intent.putExtras(bundle);
                    HelpDialogHelper.startActivityForResult(context, intent, REQUEST_CODE);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ComplexViewHolder(LayoutInflater.from(context).inflate(R.layout.item_complex, parent, false));
    }

    public class ComplexViewHolder extends RecyclerView.ViewHolder {
        public ListItemView listItem;
        public LinearLayout rootLayout;

        public ComplexViewHolder(View itemView) {
            super(itemView);
            listItem = itemView.findViewById(R.id.list_item);
            rootLayout = itemView.findViewById(R.id.root_layout);
        }
    }
}
