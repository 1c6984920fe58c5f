/*
 * Shows the dials installed on the watch, opens a dial's detail screen, and shows download and
 * push progress in each row. onCreateView must inflate the binding before onActivityCreated builds
 * the adapter, listeners and click handlers and loads the list. The download and upgrade listeners
 * are registered once a load returns rows. They are removed in onDestroy, along with the EventBus
 * registration and pending handler work. EventBus events reload the list when the watch's current
 * dial changes, or mark a row when an install finishes.
 */
package app.dial.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bluetooth.prompt.CommonUtil;
import app.callback.IndexedCallback;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import com.brirenia.control.ui.BaseFragment;
import app.device.observer.UpgradeProgressObserver;
import app.device.ui.model.ValueHolder;
import app.devices.databinding.FgInstallBinding;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.settings.adapter.ClockFaceDiffAdapter;
import app.settings.adapter.DialListAdapter;
import app.util.AppUtils;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.downfile.DownloadCloudItemListener;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InstalledDialFragment extends BaseFragment {

    /**
     * The push listener also uses this tag for its log lines.
     */
    static final String TAG = "InstalledFragment";
    public FgInstallBinding binding;
    public DialListAdapter adapter;
    /**
     * The watch's last known current dial. onDeviceSettingChanged compares it with the cached
     * value to decide whether to reload.
     */
    public ClockDialBean savedClockDial;
    /**
     * While true, InstallUpgradeListener's sibling InstalledDialItemClickListener ignores taps.
     * resetEditMode sets it back to false.
     */
    public boolean inEditMode = false;
    public UpgradeListener upgradeListener;
    public DownloadCloudItemListener downloadListener;
    public long timestamp;
    /**
     * Bound to the looper of the thread that creates the fragment. InstallUpgradeListener posts
     * delayed reloads on it, and onDestroy clears it.
     */
    public Handler handler = new Handler();

    /**
     * Static entry point that lets other classes in the package call the private
     * loadDownloadedCount.
     */
    public static void reloadDownloads(InstalledDialFragment fragement) {
        fragement.loadDownloadedCount();
    }

    /**
     * Returns without doing anything when a sync is pending, a connection is active, another
     * download or push is running, or the adapter is missing. Otherwise it marks the row busy,
     * records the item for InstallUpgradeListener, sets the flag and starts the upgrade.
     */
    public static void pushDialToDevice(InstalledDialFragment fragment, int position) {
        if (ScaleDeviceCache.isSyncPending(false) || DeviceFacade.isConnectionActive() || NewDialActivity.downloading || fragment.adapter == null) {
            return;
        }
        // Position must be a valid index into the adapter data, because it is not bounds-checked
        // here.
        ClockFaceItem item = fragment.adapter.getData().get(position);
        ClockDialBean download = DeviceHelper.toClockDialBean(item);
        item.setState(6);
        if (item.clockCloudItem != null) {
            item.clockCloudItem.status = 6;
            item.clockCloudItem.progress = 0;
        }
        fragment.adapter.notifyItemChanged(position, Integer.valueOf(901));
        // Must be set before upgradeClockDial, because every InstallUpgradeListener callback finds
        // its row through this field.
        UpgradeProgressObserver.dialItem = item;
        NewDialActivity.downloading = true;
        DeviceSettingsFacade.upgradeClockDial(download, fragment.upgradeListener);
    }

    /**
     * Static entry point that ReloadRunnable uses to reach the private loadInstalledDials.
     */
    public static void reloadInstalled(InstalledDialFragment fragement) {
        fragement.loadInstalledDials();
    }

    /**
     * Asks DeviceHelper for the installed dials and refills the adapter when the result arrives.
     * If the fragment has no context by then, the result is dropped.
     */
    private void loadInstalledDials() {
        DeviceHelper.loadInstalledDials(new ResultCallback() {
            @Override
            public void onResult(Object bean) {
                List< ClockFaceItem > workout = (List< ClockFaceItem >) bean;
                if (getContext() == null) return;
                // Clearing before setList means a null or empty result leaves an empty list rather
                // than stale rows.
                adapter.getData().clear();
                if (CommonUtil.isNotEmptyList(workout)) {
                    adapter.setList(workout);
                }
                // The tab shows the installed label followed by the row count in parentheses, so 4
                // rows give label(4).
                binding.installedTab.setText(getString(R.string.installed) + "(" + adapter.getData().size() + ")");
                // The edit button is visible only when the device allows delete or drag and at
                // least one row exists.
                binding.editButton.setVisibility((DeviceSettingsFacade.getDataManager().deleteEnabled || DeviceSettingsFacade.getDataManager().dragEnabled) && adapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
                if (adapter.getData().size() > 0) {
                    //添加下载壁纸列表监听
                    DeviceHelper.addDownloadListener(downloadListener);
                    //添加升级监听
                    DeviceSettingsFacade.addUpgradeListener(upgradeListener);
                    DeviceSettingsFacade.stopUpgradeMonitor();
                }
            }
        });
    }

    /**
     * Only the count from the callback is used, to write the downloaded tab label. The returned
     * items are ignored.
     */
    private void loadDownloadedCount() {
        Logger.logInfoWithTag(TAG, "obtainDownloadDatas start_skin_id ", false);
        DeviceHelper.loadDownloaded("", 10, DeviceCache.getBindDeviceType(), new IndexedCallback() {
            @Override
            public void accept(int counted, Object items) {
                if (getContext() == null) return;
                AppUtils.appendAndShow(new StringBuilder(getString(R.string.downloaded)).append("(").append(counted), ")", binding.downloadedTab);
            }
        });
    }

    /**
     * Updates the adapter's current row. It gets state 3, or state 1 if it is a cloud face with a
     * cloud record, and that becomes 8 when the installed dial has an update. A current position
     * of -1 leaves everything as it is.
     */
    public void refreshItemState() {
        int position = adapter.getCurrentPosition();
        if (position != -1) {
            ClockFaceItem item = adapter.getCurrentItem();
            item.setState(3);
            if (item.isCloudFaceOrInsertCloudFace() && item.clockCloudItem != null) {
                item.setState(1);
                item.clockCloudItem.status = 1;
                if (item.clockCloudItem.installedDialHasUpdate()) {
                    item.setState(8);
                }
            }
            adapter.notifyItemChanged(position, Integer.valueOf(901));
        }
    }

    /**
     * adapter can still be null here if this runs before onActivityCreated.
     */
    public void resetEditMode(){
        this.inEditMode = false;
        binding.editButton.setText(getString(R.string.edit));
        if(adapter != null) adapter.setSelectMode(inEditMode);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //存储的壁纸信息
        savedClockDial = DeviceSetCache.getClockDial();
        // 注册 EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both tabs start at zero until their loads return.
        AppUtils.appendAndShow(new StringBuilder(getString(R.string.installed)).append("(").append(0), ")", binding.installedTab);
        binding.downloadedTab.setText(getString(R.string.downloaded)+"(0)");
        // Both listeners are created before loadInstalledDials, which registers them once rows
        // arrive.
        upgradeListener = new InstallUpgradeListener(this);
        downloadListener = new DownloadCloudListener(this);
        Context context = getContext();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //实例化表盘列表数据适配器
        DialDragListener dragListener = new DialDragListener(this);
        List< ClockFaceItem > items = new ArrayList<>();
        adapter = new DialListAdapter(context, items, true, inEditMode);
        // Dragging and swiping are switched off, though the drag listener is still attached.
        adapter.getDraggableModule().setDragEnabled(false);
        adapter.getDraggableModule().setSwipeEnabled(false);
        adapter.getDraggableModule().setOnItemDragListener(dragListener);
        binding.recyclerView.setAdapter(adapter);
        // The diff callback lets the adapter compare old and new rows with ClockFaceDiffAdapter.
        adapter.setDiffCallback(new ClockFaceDiffAdapter());
        adapter.setOnItemClickListener(new InstalledDialItemClickListener(this, context));
        adapter.setOnItemChildClickListener(new DialItemClickListener(this, context));
        //加载缓存的壁纸
        loadInstalledDials();
        //点击编辑
        binding.editButton.setOnClickListener(new EditToggleClick(this));
        //点击进入下载的壁纸
        binding.downloadButton.setOnClickListener(new DownloadDialClick(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 comes from InstalledDialItemClickListener. Any result code reloads the list.
        if (requestCode == 2) {
            loadInstalledDials();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_install, container, false);
        return binding.getRoot();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    /**
     * Clearing the handler stops a pending ReloadRunnable from reloading after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DeviceHelper.removeDownloadListener(downloadListener);
        DeviceSettingsFacade.removeUpgradeListener(upgradeListener);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Delivered on the main thread. The list reloads only when the dial style changes, or when
     * both old and new dials are cloud faces with different sub-styles. For example, same style,
     * cloud to cloud, sub-style 1 to 2 reloads, while the same change on non-cloud faces does not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent event) {
        Logger.logInfoWithTag(TAG, "onDeviceSettingChanged", false);
        // Without a saved dial this handler never reloads.
        if (null == savedClockDial) {
            return;
        }
        ClockDialBean clockDial = DeviceSetCache.getClockDial();
        if (clockDial.dialStyle != savedClockDial.dialStyle || (clockDial.isCloudOrLocalCloudFace() && savedClockDial.isCloudOrLocalCloudFace() && clockDial.subStyle != savedClockDial.subStyle)) {
            savedClockDial = clockDial;
            this.loadInstalledDials();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The downloaded count is fetched again on every resume.
        loadDownloadedCount();
    }

    /**
     * Handles a finished install. refreshItemState first updates the current row. An item not
     * found in the list triggers a full reload, and a found item gets state 5 and clears the
     * download flag. Values that are not ClockFaceItem are ignored.
     */
    @Subscribe
    public void onDialInstallEvent(ValueHolder any) {

        if(any.value instanceof ClockFaceItem){
            ClockFaceItem item = (ClockFaceItem) any.value;

            refreshItemState();
            int position = adapter.indexOfItem(item);
            if(position == -1) {
                loadInstalledDials();
            } else {
                ClockFaceItem wi = adapter.getData().get(position);
                NewDialActivity.downloading = false;
                wi.setState(5);
                adapter.notifyItemChanged(position, Integer.valueOf(901));
            }
        }
    }
}
