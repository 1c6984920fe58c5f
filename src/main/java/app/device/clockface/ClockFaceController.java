/*
 * Drives a horizontal list of clock faces. It maps a face's index value to its list position,
 * scrolls the list so that position sits a quarter of the screen from the left edge, and redraws
 * the visible rows after the adapter's dial setting changes. The fields clockFacePresenter and
 * layoutManager are read but not assigned in this class, so they must be set before scrollToValue,
 * refreshItems or setClockDial run. One main-thread handler is shared with ClockFaceItemListener,
 * and each delayed scroll first clears all pending work on it, so only the latest request runs.
 */
package app.device.clockface;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.DeviceClockView;

import app.clockdial.cloud.DeviceSettingsFacade;
import app.settings.adapter.DeviceClockFaceAdapter;

import java.util.List;

/**
 * ClockFaceController
 * 表盘管理器
 */
public class ClockFaceController {

    public RecyclerView recyclerView;
    public Activity activity;
    /**
     * Bound to the main looper, so posted scrolls run on the UI thread. ClockFaceItemListener also
     * clears and posts to this same handler.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public LinearLayoutManager layoutManager;
    public DeviceClockFaceAdapter clockFacePresenter;

    public DeviceClockFaceAdapter.FaceSelectListener listener;

    public ClockFaceController(Activity activity, RecyclerView recyclerView, DeviceClockFaceAdapter.FaceSelectListener listener) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    /**
     * Adds a left gap of spacing pixels before every item except the first, so the list starts
     * flush with no leading gap.
     */
    public static class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public ItemSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Position 0 keeps a zero left offset. For example, with spacing 12, items 1, 2 and
            // onward each start 12 px after the previous item.
            int position = parent.getChildPosition(view);
            if (position != 0) {
                outRect.left = spacing;
            }
        }
    }


    /**
     * 查找表盘索引值对应的列表位置，找不到时返回索引值本身
     */
    public final int indexOfValue(int index) {
        List<ClockFaceItem> lst = DeviceSettingsFacade.getClockFaceList();
        // This is a linear search over the facade's full face list that stops at the first match,
        // so duplicate values resolve to the lowest position. Example: values [3, 7, 9] and index
        // 7 give 1. Index 5 finds no match and returns 5 unchanged, which may lie outside the
        // list.
        int result = index;
        for (int i = 0; i < lst.size(); i++) {
            if (lst.get(i).index.getValue() == index) {
                result = i;
                break;
            }
        }
        return result;
    }
    public int lastPosition = -1;
    public boolean status = true;


    /**
     * 刷新当前可见的表盘项
     */
    public final void refreshItems() {
        // Walks every position in the adapter's own faceList, not the facade list used by
        // indexOfValue. Only positions with a bound view holder are redrawn;
        // findViewHolderForAdapterPosition returns null for the others, and they are skipped.
        List<ClockFaceItem> items = clockFacePresenter.faceList;
        for (int i = 0; i < items.size(); i++) {
            ClockFaceItem item = items.get(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder != null) {
                DeviceClockView clockView = viewHolder.itemView.findViewById(R.id.adapter_device_clock_face_item_view);
                clockFacePresenter.updateItemView(clockView, item);
            }
        }
    }
    /**
     * scroll to value
     * @param index
     */
    public void scrollToValue(int index) {
        // 查找列表中索引值等于 index 的表盘项
        int position = indexOfValue(index);
        // Removes every pending message and callback on the shared handler, including a scroll
        // posted by ClockFaceItemListener, so rapid calls collapse into the last one.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
                // Places the target item screenWidth / 4 pixels from the left edge. For example, a
                // 1080-px-wide display gives an offset of 270.
                layoutManager.scrollToPositionWithOffset(position, screenWidth / 4);
            }
        }, 100L);
    }

    /**
     * synchronized serializes dial updates on this controller. The dial is stored on the adapter
     * before refreshItems, so the redrawn rows use the new value.
     */
    public synchronized void setClockDial(ClockDialBean clockDial) {
        clockFacePresenter.clockDial = clockDial;
        refreshItems();
    }

    public ClockFaceItem getCurrentItem() {
        // Returns null until an adapter is assigned; after that it returns the adapter's
        // selectedFace.
        return clockFacePresenter == null ? null : clockFacePresenter.selectedFace;
    }

}
