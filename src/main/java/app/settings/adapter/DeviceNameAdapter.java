/*
 * Section list of device display names. Items show the icon for the device type found by display
 * name, or none, next to the name. Headers show their title and always hide the QR button.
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

public class DeviceNameAdapter extends com.chad.library.adapter.base.BaseSectionQuickAdapter {
    public DeviceNameAdapter(int headLayoutResId, int layoutResId, List<SectionItem> list) {
        super(layoutResId, list);
        addItemType(-100, headLayoutResId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object item) {
        SectionItem sectionItem = (SectionItem) item;
        // Item and header data must be a String, or the cast throws ClassCastException.
        String name = (String) sectionItem.data;
        // Sets an icon only when the display name maps to a device type. Otherwise the image is
        // cleared.
        String deviceType = SelroVikType.getDeviceTypeByDisplayName(name);
        if (!StringUtils.isEmpty(deviceType)) {
            baseViewHolder.setImageResource(R.id.iv_item_choose_device, CommonUtil.deviceImageRes(deviceType));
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
        // The button is hidden on every header bind, so a layout that shows it by default never
        // reveals it here.
        baseViewHolder.getView(R.id.btn_qr).setVisibility(View.GONE);
    }
}
