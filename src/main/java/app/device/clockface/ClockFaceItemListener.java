/*
 * Reacts to a picked face. It converts the item's index value to a list position through the
 * controller, replaces any pending handler work with a ScrollToPositionTask due in 100 ms, and
 * redraws the visible rows right away, before that task runs.
 */
package app.device.clockface;

import com.hb.devices.bo.clockdial.ClockFaceItem;

import app.settings.adapter.DeviceClockFaceAdapter;

/**
 * ClockFaceItemListener
 * 表盘选中后延迟滚动到对应位置并刷新列表
 */
public class ClockFaceItemListener implements DeviceClockFaceAdapter.FaceSelectListener {

    public final ClockFaceController controller;

    public ClockFaceItemListener(ClockFaceController controller) {
        this.controller = controller;
    }

    @Override
    public void onFaceSelected(ClockFaceItem item) {
        int selectedIndex = item.index.getValue();
        int position = controller.indexOfValue(selectedIndex);
        controller.handler.removeCallbacksAndMessages(null);
        controller.handler.postDelayed(new ScrollToPositionTask(controller, position, item), 100L);
        controller.refreshItems();
    }
}
