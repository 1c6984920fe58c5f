/*
 * Works like DeviceNameAdapter, except that SectionItem.expanded controls two things: whether a
 * header shows the QR button, and whether a name with no device type gets the scan_it icon. Button
 * taps go through QrClickListener to the adapter's item click listener.
 */
package app.settings.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.elsadex.settings.R;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.device.ui.model.SectionItem;

import java.util.List;

public class QrDeviceAdapter extends com.chad.library.adapter.base.BaseSectionQuickAdapter {
    public QrDeviceAdapter(int headLayoutResId, int layoutResId, List<SectionItem> list) {
        super(layoutResId, list);
        addItemType(-100, headLayoutResId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        SectionItem sectionItem = (SectionItem) item;
        String name = (String) sectionItem.data;
        String deviceType = SelroVikType.getDeviceTypeByDisplayName(name);
        // Names with no device type get the scan_it icon only when expanded. Otherwise the image
        // is cleared.
        if (!StringUtils.isEmpty(deviceType)) {
            baseViewHolder.setImageResource(R.id.iv_item_choose_device, CommonUtil.deviceImageRes(deviceType));
        } else if (sectionItem.expanded) {
            baseViewHolder.setImageResource(R.id.iv_item_choose_device, R.drawable.scan_it);
        } else {
            baseViewHolder.setImageDrawable(R.id.iv_item_choose_device, null);
        }
        baseViewHolder.setText(R.id.tv_item_choose_device, name);
    }

    @Override
    public void convertHeader(BaseViewHolder baseViewHolder, com.chad.library.adapter.base.entity.SectionEntity section) {
        SectionItem item = (SectionItem) section;
        String name = (String) item.data;
        baseViewHolder.setText(R.id.txt_title, name);
        // Collapsed headers hide the button and keep whatever listener it had before. Each
        // expanded bind attaches a new QrClickListener tied to this holder.
        if (!item.expanded) {
            baseViewHolder.getView(R.id.btn_qr).setVisibility(View.GONE);
        }else {
            baseViewHolder.getView(R.id.btn_qr).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.btn_qr).setOnClickListener(new QrClickListener(this, baseViewHolder));
        }
    }
}
