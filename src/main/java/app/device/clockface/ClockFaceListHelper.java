/*
 * Redraws the visible rows of a custom clock-face list when the dial setting changes, and exposes
 * the adapter's selected face. clockFacePresenter and layoutManager are public and not assigned in
 * this class, so clockFacePresenter must be set before updateClockFaces or getSelectedItem rely on
 * it. The nested decoration spaces the items.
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
import com.brirenia.elsadex.settings.customview.CustomDeviceClockView;

import app.settings.adapter.CustomClockFaceAdapter;

import java.util.List;

public class ClockFaceListHelper {


    public RecyclerView recyclerView;
    public Activity activity;

    public CustomClockFaceAdapter clockFacePresenter;

    public ClockFaceListHelper(Activity activity, RecyclerView recyclerView, CustomClockFaceAdapter.CustomFaceCallback callback) {
        new Handler(Looper.getMainLooper());
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    public LinearLayoutManager layoutManager;

    /**
     * Gives every item except the first a left offset of spacing pixels, so the first item stays
     * flush with the start of the list.
     */
    public static class ClockFaceSpacingDecoration extends  RecyclerView.ItemDecoration {
        public int spacing;

        public ClockFaceSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adapter position 0 gets no offset. For example, with spacing 8, every later item is
            // shifted 8 px to the right of its neighbour.
            int position = parent.getChildPosition(view);
            if (position != 0) {
                outRect.left = spacing;
            }
        }
    }


    /**
     * synchronized serializes dial updates. The dial is stored on the adapter first, so each row
     * redrawn below uses it. Rows without a bound view holder get null from
     * findViewHolderForAdapterPosition and are skipped.
     */
    public synchronized void updateClockFaces(ClockDialBean clockDial) {
        clockFacePresenter.clockDial = clockDial;
        List<ClockFaceItem> list = clockFacePresenter.faceList;
        for (int i = 0; i < list.size(); i++) {
            ClockFaceItem item = list.get(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder != null) {
                CustomDeviceClockView clockView = viewHolder.itemView.findViewById(R.id.adapter_device_clock_face_item_view);
                clockFacePresenter.updateItemView(clockView, item);
            }
        }
    }

    /**
     * Null-safe: returns null until clockFacePresenter is assigned.
     */
    public ClockFaceItem getSelectedItem() {
        return clockFacePresenter == null ? null : clockFacePresenter.selectedFace;
    }
}
