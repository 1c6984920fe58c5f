package com.brirenia.elsadex.rentafen.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.elsadex.rentafen.R;

import app.bluetooth.prompt.CommonUtil;
import lib.app.common.util.NumberFormatUtils;
import shared.common.training.section.entity.JumpHeartSection;
import com.brirenia.common.bean.SelroVikType;

import java.util.List;

/**
 * @Desc 跳绳心率适配器
 */

public class JumpHeartQuickAdapter extends BaseSectionQuickAdapter<JumpHeartSection, BaseViewHolder> {

    /**
     * The section header layout goes to the super constructor, and the row layout is set
     * separately.
     */
    public JumpHeartQuickAdapter(int layoutResId, int sectionHeadResId, List<JumpHeartSection> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    @Override
    public void convert(final BaseViewHolder helper, final JumpHeartSection item) {
        // Each row item is a device name. The icon is set only when the settings know an icon name
        // for it; otherwise the image view is cleared.
        String deviceName = (String) item.getItem();
        String iconName = SelroVikType.getDeviceDisplayNameByType(deviceName);
        if (!NumberFormatUtils.isEmpty(iconName)) {
            helper.setImageResource(R.id.iv_jump_heart_device, CommonUtil.deviceImageRes(iconName));
        } else {
            helper.setImageDrawable(R.id.iv_jump_heart_device, null);
        }
        helper.setText(R.id.tv_jump_heart_device, deviceName);
    }

    @Override
    public void convertHeader(final BaseViewHolder helper, final JumpHeartSection item) {

    }

}
