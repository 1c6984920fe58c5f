/*
 * Builds a horizontal RecyclerView of the clock face items whose index value equals one dial
 * style, preselects the saved settings for that style, and rebinds the on-screen rows when dial
 * settings change. setupList creates the adapter and layout manager, so setClockDial, updateDial,
 * updateDialWithPreview and scrollToPositionDelayed all need it to have run first. A tap inside
 * the adapter rebinds the visible rows and, 100 ms later, smooth-scrolls to the item and hands it
 * to the listener given to the constructor. Both delayed tasks share one main-thread Handler, and
 * each post clears it first, so only the latest scroll or notification runs.
 */
package com.brirenia.elsadex.settings.devices.clockface;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.adapter.CustomDeviceClockFaceAdapter;
import com.brirenia.elsadex.settings.customview.CustomDeviceClockView;

import lib.data.core.manager.AppSettings;
import lib.app.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomDeviceClockFaceLogic {

    private Activity activity;
    private RecyclerView recyclerView;
    private CustomDeviceClockFaceAdapter adapter;
    private CustomDeviceClockFaceAdapter.CustomClockFaceListener listener;
    private LinearLayoutManager layoutManager;
    private Handler handler = new Handler(Looper.getMainLooper());

    public CustomDeviceClockFaceLogic(Activity activity, RecyclerView recyclerView, CustomDeviceClockFaceAdapter.CustomClockFaceListener listener) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    /**
     * Returns null until setupList has created the adapter, so callers can ask before the list is
     * built.
     */
    public ClockFaceItem getSelectedItem() {
        if (adapter == null) {
            return null;
        }
        return adapter.getSelectedItem();
    }

    /**
     * Precondition: setupList must already have run, because the adapter is dereferenced without a
     * null check.
     */
    public void setClockDial(ClockDialBean bean) {
        adapter.selectDialStyle(bean);
    }

    /**
     * The index is used as it stands as a position in the filtered list, with no style lookup;
     * clearing the handler also drops a pending selection notification.
     */
    public void scrollToPositionDelayed(final int index) {
        final int position = index;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                WindowManager wm = activity.getWindowManager();
                // Display width in pixels; on a 1080-pixel-wide screen the offset below is 270.
                int width = wm.getDefaultDisplay().getWidth();
                // Keep the target item a quarter of the screen width away from the left edge
                layoutManager.scrollToPositionWithOffset(position, width /4);
            }
        }, 100);
    }

    /**
     * Each call replaces the layout manager and adapter, so item views and selection are rebuilt
     * from AppSettings for the given style.
     */
    public void setupList(int clockDialStyle) {
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        // Without this guard, calling setupList again would add another decoration and the gaps
        // between items would grow with each call.
        if (recyclerView.getItemDecorationCount() == 0) {
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DensityUtils.dpToPx(10.0F));
            recyclerView.addItemDecoration(spaceItemDecoration);
        }

        List<ClockFaceItem> clockFaceItemList = AppSettings.getClockFaceItems();

        // Keeps only items whose index value equals clockDialStyle; with style 2, items of other
        // styles are dropped, and if none match the list is empty.
        List<ClockFaceItem> dialStyleList = new ArrayList<>();
        for (int i = 0 ; i < clockFaceItemList.size() ; i++) {
            ClockFaceItem item = clockFaceItemList.get(i);
            if(item.index.getValue() == clockDialStyle){
                dialStyleList.add(item);
            }
        }
        // This inner listener receives taps from the adapter; the constructor's listener is
        // reached only later, through scrollAndNotifyDelayed.
        adapter = new CustomDeviceClockFaceAdapter(activity, R.layout.adapter_custom_device_clock_face_item, dialStyleList, new CustomDeviceClockFaceAdapter.CustomClockFaceListener() {
            @Override
            public void onClockFaceSelected(ClockFaceItem item) {
                // Uses the item's position within the filtered list shown by the adapter.
                int position = adapter.getItems().indexOf(item);
                scrollAndNotifyDelayed(item, position);
                refreshItemViews();
            }
        });
        recyclerView.setAdapter(adapter);
        // Copies the saved item for this style into a fresh ClockDialBean, mapping isDateTimeOpen,
        // isConnectOpen and isStepOpen to the bean's date, BLE-status and step flags, so the
        // adapter highlights the stored choice.
        ClockFaceItem clockFaceItem = AppSettings.getClockDialBean().getSaveInsertClockListByIndex(clockDialStyle);
        ClockDialBean clockDialBean = new ClockDialBean();
        clockDialBean.dialStyle = clockFaceItem.index;
        clockDialBean.isDateOpen = clockFaceItem.isDateTimeOpen;
        clockDialBean.isBleStatusOpen = clockFaceItem.isConnectOpen;
        clockDialBean.isStepOpen = clockFaceItem.isStepOpen;

        adapter.selectDialStyle(clockDialBean);
    }

    /**
     * Only rows that currently have a view holder are rebound; findViewHolderForAdapterPosition
     * returns null for rows not laid out, and those are skipped.
     */
    private void refreshItemViews() {
        List<ClockFaceItem> items = adapter.getItems();
        for (int i = 0 ; i < items.size() ; i++) {
            ClockFaceItem item = items.get(i);
            RecyclerView.ViewHolder view = recyclerView.findViewHolderForAdapterPosition(i);
            if (view != null) {
                CustomDeviceClockView dialView = view.itemView.findViewById(R.id.adapter_device_clock_face_item_view);
                // A single item is always shown as selected
                if(items.size() == 1){
                    item.isSelect = true;
                }
                adapter.bindDialView(dialView, item);
            }
        }
    }

    /**
     * Same pass as refreshItemViews, but every visible dial view gets the same bitmap, set after
     * bindDialView so it is the last thing applied to the view.
     */
    private void refreshItemPreviews(Bitmap dialBitmap) {
        List<ClockFaceItem> items = adapter.getItems();
        for (int i = 0 ; i < items.size() ; i++) {
            ClockFaceItem item = items.get(i);
            RecyclerView.ViewHolder view = recyclerView.findViewHolderForAdapterPosition(i);
            if (view != null) {
                CustomDeviceClockView dialView = view.itemView.findViewById(R.id.adapter_device_clock_face_item_view);
                if(items.size() == 1){
                    item.isSelect = true;
                }
                adapter.bindDialView(dialView, item);
                dialView.setPreviewBitmap(dialBitmap);
            }
        }
    }

    /**
     * Both update methods lock this object, so one setDialBean-and-rebind finishes before the
     * other starts.
     */
    public synchronized void updateDial(ClockDialBean dial) {
        adapter.setDialBean(dial);
        refreshItemViews();
    }

    public synchronized void updateDialWithPreview(ClockDialBean dial, Bitmap bitmap) {
        adapter.setDialBean(dial);
        refreshItemPreviews(bitmap);
    }

    /**
     * The position is the item's place in the filtered list; the listener call still runs when the
     * layout manager is null, and is skipped when no listener was given.
     */
    private void scrollAndNotifyDelayed(final ClockFaceItem item, final int position) {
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
     * Adds spacing pixels to the left of every item except the first, so gaps appear only between
     * items; setupList passes 10 dp converted to pixels.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpaceItemDecoration(int space) {
            this.spacing=space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Position 0 gets no offset, so the first item sits flush with the start of the list.
            if(parent.getChildPosition(view) != 0)
                outRect.left = spacing;
        }

    }
}
