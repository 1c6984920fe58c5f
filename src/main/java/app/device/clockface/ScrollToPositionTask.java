/*
 * Runnable posted by ClockFaceItemListener on the controller's handler. When run, it
 * smooth-scrolls the list to the stored position, then forwards the stored item to the
 * controller's listener.
 */
package app.device.clockface;

import com.hb.devices.bo.clockdial.ClockFaceItem;

import app.settings.adapter.DeviceClockFaceAdapter;

/**
 * ScrollToPositionTask
 * 滚动任务
 */
public class ScrollToPositionTask implements Runnable {

    public final ClockFaceController controller;
    public final int position;
    public final ClockFaceItem item;

    public ScrollToPositionTask(ClockFaceController controller, int position, ClockFaceItem item) {
        this.controller = controller;
        this.position = position;
        this.item = item;
    }

    @Override
    public void run() {
        // The scroll is skipped while the controller has no layout manager, but the listener below
        // is still notified.
        if(controller.layoutManager!=null){
            controller.recyclerView.smoothScrollToPosition(position);
        }
        // The listener is read when the task runs, not when it is built, so whichever listener is
        // set at that moment receives the call.
        DeviceClockFaceAdapter.FaceSelectListener listener = controller.listener;
        if(listener!=null){
            listener.onFaceSelected(item);
        }
    }
}
