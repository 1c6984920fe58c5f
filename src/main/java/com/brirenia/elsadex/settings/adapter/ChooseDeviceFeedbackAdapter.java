/*
 * A sectioned list of ChooseDeviceItem entries, used to pick a device for feedback. Header rows
 * show the item's name with the QR button always hidden. Normal rows show an icon looked up
 * through AppSettings and IconUtils, then the device name. The section-head layout goes to the
 * base constructor, and the row layout is set right after through setNormalLayout.
 */
package com.brirenia.elsadex.settings.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.elsadex.settings.R;

import shared.base.common.utils.IconUtils;
import lib.app.common.util.NumberFormatUtils;
import shared.base.settings.device.choose.bean.ChooseDeviceItem;
import lib.data.core.manager.AppSettings;

import java.util.List;

public class ChooseDeviceFeedbackAdapter extends BaseSectionQuickAdapter<ChooseDeviceItem, BaseViewHolder> {


    public ChooseDeviceFeedbackAdapter(int layoutResId, int sectionHeadResId, List<ChooseDeviceItem> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, ChooseDeviceItem item) {
        // The name is cast to String, so any other type throws ClassCastException.
        String deviceName = (String) item.getName();

        String iconDeviceName = AppSettings.getIconDeviceName(deviceName);
        // With no icon name, the image is cleared so a recycled row shows nothing.
        if (!NumberFormatUtils.isEmpty(iconDeviceName)) {
            helper.setImageResource(R.id.iv_item_choose_device, IconUtils.getImageRes(iconDeviceName));
        } else {
            helper.setImageDrawable(R.id.iv_item_choose_device, null);
        }

        // The suffix only changes the displayed text. The icon lookup above has already used the
        // plain name.
        if(SelroVikType.isIW1Device(deviceName)){
            deviceName = deviceName + "/IW1 Pro";
        }

        helper.setText(R.id.tv_item_choose_device, deviceName);
    }

    @Override
    public void convertHeader(final BaseViewHolder helper, final ChooseDeviceItem item) {
        helper.setText(R.id.txt_title, (String) item.getName());

        // The QR button stays hidden on every header in this list.
        helper.getView(R.id.btn_qr).setVisibility(View.GONE);
    }
}
