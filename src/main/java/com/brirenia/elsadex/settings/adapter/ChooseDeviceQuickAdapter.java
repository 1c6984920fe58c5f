/*
 * A sectioned list of ChooseDeviceItem entries for choosing a device. Normal rows show an
 * AppSettings/IconUtils icon and the device name, and scan items fall back to the scan icon.
 * Headers show the item's name. Only scan-item headers show the QR button, and a tap on it is
 * forwarded to the adapter's item click listener with position 0 and the QR button as the view.
 * The section-head layout goes to the base constructor, and the row layout is set through
 * setNormalLayout.
 */
package com.brirenia.elsadex.settings.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.elsadex.settings.R;

import app.log.Logger;
import shared.base.common.utils.IconUtils;
import lib.app.common.util.NumberFormatUtils;
import shared.base.settings.device.choose.bean.ChooseDeviceItem;
import lib.data.core.manager.AppSettings;

import java.util.List;

public class ChooseDeviceQuickAdapter extends BaseSectionQuickAdapter<ChooseDeviceItem, BaseViewHolder> {


    public ChooseDeviceQuickAdapter(int layoutResId, int sectionHeadResId, List<ChooseDeviceItem> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ChooseDeviceItem item) {
        // The name is cast to String, so any other type throws ClassCastException.
        String deviceName = (String) item.getName();
        // When no icon name exists, scan items fall back to the scan icon. Other items show no
        // image.
        String iconDeviceName = AppSettings.getIconDeviceName(deviceName);
        if (!NumberFormatUtils.isEmpty(iconDeviceName)) {
            helper.setImageResource(R.id.iv_item_choose_device, IconUtils.getImageRes(iconDeviceName));
        }else {
            if (item.isScanItem()) {
                helper.setImageResource(R.id.iv_item_choose_device, R.drawable.scan_it);
            } else {
                helper.setImageDrawable(R.id.iv_item_choose_device, null);
            }
        }
        // The suffix only changes the displayed text. The icon lookup has already used the plain
        // name.
        if(SelroVikType.isIW1Device(deviceName)){
            deviceName = deviceName + "/IW1 Pro";
        }
        helper.setText(R.id.tv_item_choose_device, deviceName);
    }

    @Override
    public void convertHeader(final BaseViewHolder h, final ChooseDeviceItem item) {
        h.setText(R.id.txt_title, (String) item.getName());

        // Visibility is set in both branches, so a reused header never keeps another header's QR
        // state.
        if (!item.isScanItem()) {
            h.getView(R.id.btn_qr).setVisibility(View.GONE);
        } else {
            h.getView(R.id.btn_qr).setVisibility(View.VISIBLE);
            h.getView(R.id.btn_qr).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.log("start qr");
                    // The listener is read when the tap happens, so one registered after binding
                    // is still used. If none is set, the tap only logs.
                    OnItemClickListener onItemClickListener = getOnItemClickListener();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(ChooseDeviceQuickAdapter.this, h.getView(R.id.btn_qr), 0);
                    }
                }
            });
        }
    }
}
