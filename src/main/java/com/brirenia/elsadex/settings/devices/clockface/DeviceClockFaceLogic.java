/*
 * Builds a horizontal RecyclerView of every clock face item in AppSettings, preselects the dial
 * saved in DeviceSetCache and scrolls it into view. Callers and the adapter pass dial style
 * values, and findPositionOf turns each into a list position before any scroll. limitCount and
 * showSelected are passed through to the adapter unchanged. A tap rebinds the visible rows and,
 * 100 ms later, smooth-scrolls and notifies the constructor's listener through one main-thread
 * Handler whose every post clears earlier pending tasks. localizeName is a separate static helper
 * that maps dial element keys to labels.
 */
package com.brirenia.elsadex.settings.devices.clockface;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.cache.DeviceSetCache;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.adapter.DeviceClockFaceAdapter;
import com.brirenia.elsadex.settings.customview.DeviceClockView;

import lib.data.core.manager.AppSettings;
import lib.app.common.util.DensityUtils;
import app.control.stack.ActivityStack;

import java.util.List;

public class DeviceClockFaceLogic {

    /**
     * Defaults used by the three-argument constructor; this class only hands them to the adapter.
     */
    private int limitCount = -1;
    private boolean showSelected = true;
    private Activity activity;
    private RecyclerView recyclerView;
    private DeviceClockFaceAdapter adapter;
    private DeviceClockFaceAdapter.DeviceClockFaceListener listener;
    private LinearLayoutManager layoutManager;
    private Handler handler = new Handler(Looper.getMainLooper());

    public DeviceClockFaceLogic(Activity activity, RecyclerView recyclerView, DeviceClockFaceAdapter.DeviceClockFaceListener listener) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    public DeviceClockFaceLogic(Activity activity, RecyclerView recyclerView, DeviceClockFaceAdapter.DeviceClockFaceListener listener, int limitCount, boolean showSelected) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.listener = listener;
        this.limitCount = limitCount;
        this.showSelected = showSelected;
    }

    /**
     * Returns null until setupList has created the adapter.
     */
    public ClockFaceItem getSelectedItem() {
        if (adapter == null) {
            return null;
        }
        return adapter.getSelectedItem();
    }

    /**
     * Precondition: setupList must already have run, because the adapter is used without a null
     * check.
     */
    public void setClockDial(ClockDialBean bean) {
        adapter.selectDialStyle(bean);
    }

    /**
     * Maps a dial element key to its localized label; unknown keys are returned unchanged,
     * null or empty keys give an empty string.
     */
    public static String localizeName(String data) {
        // Keys match case-sensitively through equals, so "step" or "Step " fall through unchanged;
        // each match reads its label from the context held by ActivityStack.
        if(!TextUtils.isEmpty(data)){
            if("RightUp".equals(data)){
                ActivityStack registry = ActivityStack.getInstance();
                int resId = R.string.diy_dial_5;
                data= registry.getContext().getString(resId);
            }else if("RightBottom".equals(data)){
                data= ActivityStack.getInstance().getContext().getString(R.string.diy_dial_7);
            }else if("LeftUp".equals(data)){
                data= ActivityStack.getInstance().getContext().getString(R.string.diy_dial_4);
            }else if("LeftBottom".equals(data)){
                data= ActivityStack.getInstance().getContext().getString(R.string.diy_dial_6);
            }else if("MidUp".equals(data)){
                data= ActivityStack.getInstance().getContext().getString(R.string.left_top);
            }else if("LeftMid".equals(data)){
                data= ActivityStack.getInstance().getContext().getString(R.string.diy_dial_2);
            }else if("RightMid".equals(data)){
                data= ActivityStack.getInstance().getContext().getString(R.string.diy_dial_3);
            }else if("MidBottom".equals(data)){
                data= ActivityStack.getInstance().getContext().getString(R.string.left_down);
            }else if("GeneralDate".equals(data)){
                data= ActivityStack.getInstance().getContext().getString(R.string.diy_dial_1);
            }else if("Step".equals(data)){
                data= ActivityStack.getInstance().getContext().getString(R.string.steps_detail_tittle);
            }else if("Calorie".equals(data)){
                data= ActivityStack.getInstance().getContext().getString(R.string.dynamic_consumption_tittle);
            }else if("HeartRate".equals(data)){
                data= ActivityStack.getInstance().getContext().getString(R.string.heart);
            }else if("Kwh".equals(data)){
                data= ActivityStack.getInstance().getContext().getString(R.string.battery);
            }
        } else {
            data = "";
        }
        return data;
    }


    // Returns the list position of the given dial style, or the style value itself if it is not listed
    private int findPositionOf(int dialStyle) {
        // Scans the same AppSettings list the adapter shows and returns the first match; with
        // index values 0, 3, 5, style 5 gives position 2, while style 4 is absent and comes back
        // as 4.
        List<ClockFaceItem> clockFaceItemList = AppSettings.getClockFaceItems();
        for (int i = 0 ; i < clockFaceItemList.size() ; i++) {
            ClockFaceItem item = clockFaceItemList.get(i);
            if (item.index.getValue() == dialStyle) {
                return i;
            }
        }

        return dialStyle;
    }

    /**
     * Here index is a dial style value, not a list position, and is converted before scrolling;
     * clearing the handler also cancels any pending selection notification.
     */
    public void scrollToPositionDelayed(final int index) {
        int positon = findPositionOf(index);
        final int position = positon;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                WindowManager wm = activity.getWindowManager();
                // Display width in pixels; a 1080-pixel width gives a 270-pixel offset below.
                int width = wm.getDefaultDisplay().getWidth();
                // Keep the target item a quarter of the screen width away from the left edge
                layoutManager.scrollToPositionWithOffset(position, width /4);
            }
        }, 100);
    }

    /**
     * Unlike the custom variant, no style filter is applied, so list positions line up with the
     * AppSettings order that findPositionOf searches.
     */
    public void setupList() {
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        if (recyclerView.getItemDecorationCount() == 0) {
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DensityUtils.dpToPx(10.0F));
            recyclerView.addItemDecoration(spaceItemDecoration);
        }

        adapter = new DeviceClockFaceAdapter(activity, R.layout.adapter_device_clock_face_item, AppSettings.getClockFaceItems(), new DeviceClockFaceAdapter.DeviceClockFaceListener() {
            @Override
            public void onClockFaceSelected(ClockFaceItem item) {
                // The style value, not the position, is passed on; scrollAndNotifyDelayed converts
                // it through findPositionOf.
                int position = item.index.getValue();
                scrollAndNotifyDelayed(item, position);
                refreshItemViews();
            }
        }, limitCount, showSelected);
        recyclerView.setAdapter(adapter);

        // Selects the dial stored in DeviceSetCache, then scrolls to it; the value from
        // getSelectedIndex goes through findPositionOf, so it is treated as a dial style value.
        adapter.selectDialStyle(DeviceSetCache.getClockDial());

        // This initial scroll runs after 100 ms and is cancelled if a tap posts to the handler
        // first.
        scrollToPositionDelayed(adapter.getSelectedIndex());
    }

    /**
     * Rebinds only rows that currently have a view holder; rows not laid out return null and are
     * skipped.
     */
    private void refreshItemViews() {
        List<ClockFaceItem> items = adapter.getItems();
        for (int i = 0 ; i < items.size() ; i++) {
            ClockFaceItem item = items.get(i);
            RecyclerView.ViewHolder view = recyclerView.findViewHolderForAdapterPosition(i);
            if (view != null) {
                DeviceClockView dialView = view.itemView.findViewById(R.id.adapter_device_clock_face_item_view);
                adapter.bindDialView(dialView, item);
            }
        }
    }

    /**
     * Synchronized on this object, so overlapping calls finish setDialBean and the rebind in turn.
     */
    public synchronized void updateDial(ClockDialBean dial) {
        adapter.setDialBean(dial);
        refreshItemViews();
    }

    /**
     * The index is a dial style value and is converted to a list position before the delayed
     * smooth scroll.
     */
    private void scrollAndNotifyDelayed(final ClockFaceItem item, final int index) {
        int positon = findPositionOf(index);
        final int position = positon;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (layoutManager != null) {
                    recyclerView.smoothScrollToPosition(position);
                }
                if (listener != null) {
                    listener.onClockFaceSelected(item);
                }
            }
        }, 100);
    }

    /**
     * Adds spacing pixels left of each item but the first, giving gaps only between items;
     * setupList uses 10 dp converted to pixels.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpaceItemDecoration(int space) {
            this.spacing=space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Position 0 gets no offset, so the first item stays flush with the start of the list.
            if(parent.getChildPosition(view) != 0)
                outRect.left = spacing;
        }

    }
}
