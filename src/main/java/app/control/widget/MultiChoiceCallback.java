/*
 * Multi-select popup callback that rebuilds the shared DeviceDialogUtils.listItems from the
 * selected indexes; WeekRepeatConfirmListener later reads that list.
 */
package app.control.widget;

import com.brirenia.common.bean.SetListItem;
import com.brirenia.control.customview.DeviceDialogUtils;

import app.bluetooth.prompt.CommonUtil;
import lib.app.control.widget.popup.callback.ItemSelectCallback;

import java.util.List;

/**
 * 多选弹窗回调，选中项改变时更新 DeviceDialogUtils 中的选中列表。
 */
public final class MultiChoiceCallback implements ItemSelectCallback {
    @Override
    public void onItemSelected(int area, Object value) {
        SetListItem item = (SetListItem) value;
    }

    @Override
    public void onItemsChanged(List areaList, List itemData) {
        // An empty item list returns early and keeps the previous selection instead of clearing
        // it.
        if (CommonUtil.isEmptyList(itemData)) return;
        DeviceDialogUtils.listItems.clear();
        // areaList holds positions into itemData; e.g. [0, 2] copies items 0 and 2 in that order.
        for (Integer selectedIndex : (List<Integer>) areaList) {
            ((List) DeviceDialogUtils.listItems).add(itemData.get(selectedIndex));
        }
    }
}
