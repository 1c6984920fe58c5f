/*
 * Shows the dials fetched from the cloud for the bound device type and lets the user download
 * them, push them to the device, apply them with setClockDial, or select and delete them.
 * onActivityCreated builds the adapter, creates the upgrade and download listeners and attaches
 * the click, edit, select-all, delete and load-more handlers, then loadDatas fills the list and
 * registers the listeners once it has rows. The separate listener classes share this fragment's
 * public fields, chiefly adapter, editMode and lastClickTime, and the static
 * NewDialActivity.downloading flag gates downloads and pushes across them all. EventBus events
 * reload the list when the device's dial setting changes and mark a row installed.
 */
package app.dial.market;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.downfile.DownloadCloudItemListener;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import com.brirenia.control.ui.BaseFragment;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.settings.adapter.ClockFaceDiffAdapter;
import app.settings.adapter.DialListAdapter;
import app.main.settings.devices.databinding.FragmentDownloadedDialBinding;
import app.device.ui.model.ValueHolder;
import app.callback.IndexedCallback;
import app.device.observer.UpgradeProgressObserver;
import app.scale.cache.ScaleDeviceCache;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 已下载表盘列表
 */
public class DownloadedDialFragment extends BaseFragment {
    private static final String TAG = "DownloadedFragment";
    public FragmentDownloadedDialBinding binding;
    public DialListAdapter adapter;
    /**
     * Written only by DialChildClickListener for its one-second tap debounce; 0 means no tap yet.
     */
    public long lastClickTime = 0;
    /**
     * Toggled by EditToggleClickListener; while true, description taps are ignored and row taps
     * toggle selection instead.
     */
    public boolean editMode = false;

    /**
     * Total reported by the last fetch, shown in the title and compared with the row count to
     * decide whether more can load.
     */
    public int totalCount;
    /**
     * Snapshot of the device's dial setting, taken in onActivityCreated and replaced only when
     * onDeviceSettingChanged sees a change that reloads the list.
     */
    public ClockDialBean clockDial;

    public Handler handler = new Handler();
    public boolean hasMore;
    /**
     * Both listeners are created in onActivityCreated, registered by loadDatas once rows exist and
     * removed in onDestroy.
     */
    public UpgradeListener upgradeListener;
    public DownloadCloudItemListener downloadListener;

    @Override
    public String getScreenName() {
        return null;
    }

    public static void loadDatas(DownloadedDialFragment fragment, boolean reload) {
        fragment.loadDatas(reload);
    }

    /**
     * 获取已下载列表
     */
    public final void loadDatas(final boolean reload) {
        // A reload sends an empty start_skin_id; a load-more sends the skin_id of the last row, so
        // the next page starts after the last shown row. If that row has no cloud bean the cursor
        // stays empty.
        List<ClockFaceItem> data = adapter.getData();
        String start_skin_id = "";
        if (!reload && CommonUtil.isNotEmptyList(data)) {//上拉加载
            ClockFaceItem last = data.get(data.size() - 1);
            DialCloudBean cloudItem = last.clockCloudItem;
            if (cloudItem != null) {
                start_skin_id = cloudItem.skin_id;
            }
        }
        Logger.logInfoWithTag(TAG, "obtainDatas start_skin_id " + start_skin_id, false);
        // The page size is Integer.MAX_VALUE, so a single request asks for every remaining dial.
        DeviceHelper.fetchCloudDials(start_skin_id, Integer.MAX_VALUE, DeviceCache.getBindDeviceType(),
                new IndexedCallback() {
                    @Override
                    public void accept(int count, Object data) {
                        List<DialCloudBean> body = (List<DialCloudBean>) data;
                        // totalCount is stored before the context check, so it updates even after
                        // the fragment is detached, while the views are left alone.
                        totalCount = count;
                        if (getContext() == null) {
                            return;
                        }
                        // On reload the old rows are cleared before the new ones are appended; a
                        // load-more appends to what is already shown.
                        if (reload) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        if (CommonUtil.isNotEmptyList(body)) {
                            adapter.addItems(body);
                        }

                        binding.downloadedTitle.setText(getString(R.string.downloaded) + "(" + totalCount + ")");
                        // The edit button appears only when the adapter counts at least one
                        // deletable row.
                        binding.editButton.setVisibility(adapter.countDeletable() > 0 ? View.VISIBLE : View.GONE);
                        if (adapter.getData().size() > 0) {
                            // Registration happens on every fetch that leaves rows, not once; an
                            // empty list registers nothing.
                            DeviceHelper.registerDownloadListener(downloadListener);
                            DeviceSettingsFacade.addUpgradeListener(upgradeListener);
                            DeviceSettingsFacade.stopUpgradeMonitor();
                            binding.contentLayout.setVisibility(View.VISIBLE);
                            binding.emptyLayout.setVisibility(View.GONE);
                        } else {
                            binding.contentLayout.setVisibility(View.GONE);
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                        }

                        // Example: count 30 with 10 rows enables load-more; 30 rows with count 30,
                        // an empty page or a count of 0 disables it.
                        if (CommonUtil.isEmptyList(body) || count <= 0 || adapter.getData().size() <= 0) {
                            // 第一页没数据，或者总数没有
                            binding.refreshLayout.setEnableLoadMore(false);
                            binding.refreshLayout.setEnableAutoLoadMore(false);
                            binding.refreshLayout.finishLoadMore();
                            hasMore = false;
                        } else if (adapter.getData().size() < count) {
                            binding.refreshLayout.setEnableLoadMore(true);
                            binding.refreshLayout.setEnableAutoLoadMore(true);
                            binding.refreshLayout.setNoMoreData(false);
                            binding.refreshLayout.finishLoadMore();
                            hasMore = true;
                        } else {
                            binding.refreshLayout.setEnableLoadMore(false);
                            binding.refreshLayout.setEnableAutoLoadMore(false);
                            binding.refreshLayout.finishLoadMore();
                            hasMore = false;
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater from = LayoutInflater.from(getContext());
        binding = (FragmentDownloadedDialBinding) androidx.databinding.DataBindingUtil.inflate(from, R.layout.fragment_downloaded_dial, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        clockDial = DeviceSetCache.getClockDial();
        // EventBus throws if the same subscriber registers twice, so the check guards repeated
        // calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.downloadedTitle.setText(getString(R.string.downloaded) + "(0)");

        Drawable drawable = getResources().getDrawable(R.drawable.check_box_selector);
        drawable.setBounds(0, 0, CommonUtil.dpToPx(20), CommonUtil.dpToPx(20));
        binding.selectAllButton.setCompoundDrawables(drawable, null, null, null);

        // These must exist before loadDatas below, whose callback registers them.
        upgradeListener = new DialPushListener(this);
        downloadListener = new DownloadedDialDownloadListener(this);

        Context context = getContext();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Refresh stays off and load-more stays off until a fetch shows more rows remain; the
        // adapter's own load-more module is disabled too, so paging runs only through
        // refreshLayout and DownloadedLoadMoreListener.
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        List<ClockFaceItem> data = new ArrayList<>();
        // The adapter starts with an empty list and the current editMode, which is false here.
        adapter = new DialListAdapter(context, data, false, editMode);
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        binding.recyclerView.setAdapter(adapter);
        adapter.setDiffCallback(new ClockFaceDiffAdapter());
        adapter.setOnItemClickListener(new DownloadedDialItemClickListener(this, context));
        adapter.setOnItemChildClickListener(new DialChildClickListener(this, context));

        loadDatas(true);

        binding.editButton.setOnClickListener(new EditToggleClickListener(this, context));
        binding.selectAllButton.setOnClickListener(new SelectAllClickListener(this));
        binding.deleteButton.setOnClickListener(new DownloadedDeleteAction(this, context));
        binding.refreshLayout.setOnLoadMoreListener(new DownloadedLoadMoreListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in loadDatas and onActivityCreated and drops pending
        // handler messages.
        DeviceHelper.unregisterDownloadListener(downloadListener);
        DeviceSettingsFacade.removeUpgradeListener(upgradeListener);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent event) {
        Logger.logInfoWithTag(TAG, "onDeviceSettingChanged", false);
        // Without a snapshot from onActivityCreated there is nothing to compare, so the event is
        // ignored.
        if (clockDial == null) {
            return;
        }
        ClockDialBean tmp = DeviceSetCache.getClockDial();
        // Reloads when the dial style differs, or when old and new dials are both cloud faces with
        // a different subStyle. Example: same dialStyle, both cloud faces, subStyle 2 then 3
        // reloads; the same subStyle change when either is not a cloud face does not.
        if (tmp.dialStyle != clockDial.dialStyle
                || (tmp.isCloudOrLocalCloudFace()
                && clockDial.isCloudOrLocalCloudFace()
                && tmp.subStyle != this.clockDial.subStyle)) {
            // 表盘类型和type (cloud dial) 变化
            clockDial = tmp;
            loadDatas(true); // 刷新列表
        }
    }

    /**
     * No threadMode is set, so this runs on the posting thread. DialChildClickListener posts from
     * setClockDial's result.
     */
    @Subscribe
    public void onDialInstallEvent(ValueHolder event) {
        // Other ValueHolder payloads are ignored.
        if (!(event.value instanceof ClockFaceItem)) {
            return;
        }
        ClockFaceItem item = (ClockFaceItem) event.value;

        // The previous current item is reverted first, so only the installed row ends up in state
        // 5; if the item is not found, only the revert happens.
        resetPendingItem();
        int index = adapter.indexOfItem(item);
        if (index != -1) {
            ClockFaceItem mineItem = adapter.getData().get(index);
            NewDialActivity.downloading = false;
            mineItem.setState(5);
            adapter.notifyItemChanged(index, 901);
        }
    }

    public final void resetPendingItem() {
        // -1 means the adapter has no current item. Otherwise that row goes back to state 1, or to
        // 8 when its cloud bean reports an update; the bean's status is set to 1 in both cases,
        // and a row without a bean stays 1.
        int idx = adapter.getCurrentPosition();
        if (idx != -1) {
            ClockFaceItem lastDownloadingItem = adapter.getCurrentItem();
            lastDownloadingItem.setState(1);
            DialCloudBean lastDownloading = lastDownloadingItem.clockCloudItem;
            if (lastDownloading != null) {
                lastDownloading.status = 1;
                if (lastDownloading.downloadedDialHasUpdate()) {
                    lastDownloadingItem.setState(8);
                }
            }
            adapter.notifyItemChanged(idx, 901);
        }
    }

    public static void downloadDial( DownloadedDialFragment fragment,int position) {
        // Each guard returns silently, without the toasts the tap handlers show.
        if (ScaleDeviceCache.isSyncPending(false)) {
            return;
        }
        if ((DeviceFacade.isConnectionActive())) {
            return;
        }
        // Callers that set the flag themselves must clear it first, as onSuccess in
        // DownloadedDialDownloadListener does.
        if (NewDialActivity.downloading) {
            return;
        }
        if (fragment.adapter == null) {
            return;
        }
        // position must be a valid index into the adapter's data.
        ClockFaceItem mineItem = fragment.adapter.getData().get(position);
        ClockDialBean clockDial = DeviceHelper.toClockDialBean(mineItem);

        mineItem.setState(6);
        fragment.adapter.notifyItemChanged(position, 901);
        // The row is recorded in UpgradeProgressObserver.dialItem and the flag set before the push
        // starts; the push reports to fragment.upgradeListener, the DialPushListener created in
        // onActivityCreated.
        UpgradeProgressObserver.dialItem = mineItem;
        NewDialActivity.downloading = true;
        DeviceSettingsFacade.upgradeClockDial(clockDial, fragment.upgradeListener);
    }
}
