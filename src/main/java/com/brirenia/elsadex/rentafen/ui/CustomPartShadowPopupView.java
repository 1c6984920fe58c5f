/*
 * Drop-down popup that lists training filters and remembers the one the user picks. selectedFilter
 * is shared by setSelectedType, the adapter's selection callback and initPopupContent. The adapter
 * is built with the stored filter's filterValue as its selected position, so filterValue doubles
 * as a list index. Both initPopupContent and show post a TrainingFilterCallback wrapping this
 * popup through DeviceHelper.
 */
package com.brirenia.elsadex.rentafen.ui;

import app.bluetooth.prompt.CommonUtil;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.impl.PartShadowPopupView;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter;

import app.training.filter.TrainingFilterCallback;
import app.clockdial.cloud.DeviceHelper;

/**
 * 自定义 下拉框
 */
public class CustomPartShadowPopupView extends PartShadowPopupView {
    public TrainingFilterAdapter.TrainingFilter selectedFilter;
    public TrainingFilterAdapter adapter;
    public ListView listView;
    public boolean confirmOnSelect; //是否在选中后就关闭
    public boolean dismissOnTouchOutside = true;

    public CustomPartShadowPopupView(@NonNull Context context, boolean isShowShadow, boolean confirmOnSelect, boolean isDismissOnTouchOutside) {
        super(context);
        this.isShowShadowBg = isShowShadow;
        this.confirmOnSelect = confirmOnSelect;
        this.dismissOnTouchOutside = isDismissOnTouchOutside;
    }

    @Override
    public int getImplLayoutId() {
        // The layout is chosen on each call from network availability on the application context,
        // switching between custom_part_shadow_popup and custom_part_shadow_popup1.
        return CommonUtil.isNetworkAvailable(getContext().getApplicationContext()) ? com.brirenia.common.ui.R.layout.custom_part_shadow_popup : com.brirenia.common.ui.R.layout.custom_part_shadow_popup1;
    }


    @Override
    public int getFullDialogStyle() {
        return R.style._XPopup_TransparentDialog3;
    }


    public TrainingFilterAdapter.TrainingFilter getSelectedType() {
        return selectedFilter;
    }

    @Override
    public void initPopupContent() {
        TextView textView=findViewById(R.id.text);
        listView= findViewById(com.brirenia.common.ui.R.id.lv_phi_filter);
        // The adapter starts with a null list; picking an item stores it and, when confirmOnSelect
        // is set, dismisses the popup at once.
        adapter = new TrainingFilterAdapter(getContext(), null, new TrainingFilterAdapter.OnFilterSelectedListener() {
            @Override
            public void onFilterSelected(TrainingFilterAdapter.TrainingFilter filter) {
                selectedFilter = filter;
                if (confirmOnSelect) {
                    dismiss();
                }
            }
        }, selectedFilter != null ? selectedFilter.filterValue : 0);
        listView.setAdapter(adapter);
        DeviceHelper.post(new TrainingFilterCallback(this));

    }

    @Override
    public BasePopupView show() {
        // The callback is posted before super.show, so it is queued on every show and not only
        // during the first content setup.
        DeviceHelper.post(new TrainingFilterCallback(this));
        super.show();
        return this;
    }

    /**
     * 设置默认显示
     */
    public void setSelectedType(TrainingFilterAdapter.TrainingFilter filter) {
        selectedFilter = filter;
        // Before initPopupContent has run, the list and adapter are null, so only the field is
        // stored and is applied later when the adapter is built; a null filter selects position 0.
        if (listView != null && adapter != null) {
            if (filter != null) {
                listView.setSelection(filter.filterValue);
                adapter.selectedPosition = filter.filterValue;
            } else {
                listView.setSelection(0);
                adapter.selectedPosition = 0;
            }
            adapter.notifyDataSetChanged();
        }
    }
}
