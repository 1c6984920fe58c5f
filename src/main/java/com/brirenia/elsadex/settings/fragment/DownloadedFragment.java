/*
 * Shows the dials downloaded for the current device in a list and moves each row through download,
 * push to the device and apply, keeping row states in step with transfer callbacks. obtainDatas
 * fills the adapter from DialManager and, once rows exist, registers cloudItemListener for file
 * downloads and upgradeListener for pushes. Those callbacks find the affected row by
 * adapter.indexOf, change its state and redraw it with the 901 payload. Taps on a row's
 * description view start a download, a push or an apply depending on the row's state, and a
 * finished download of a non-custom dial chains straight into pushDial. The static flag
 * NewDialActivity.downloading is shared with other screens and blocks new pushes and edit-mode
 * changes while set.
 */
package com.brirenia.elsadex.settings.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.downfile.DownloadCloudItemListener;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.adapter.DiffInstallDialCallback;
import com.brirenia.elsadex.settings.adapter.InstalledDialDragAdapter;
import com.brirenia.elsadex.settings.databinding.FragmentDownloadedDialBinding;
import com.brirenia.elsadex.settings.devices.DiyDialActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import app.device.sdk.callback.CodeResultCallback;
import app.base.core.callback.ListCallback;
import app.callback.ResultCallback;
import app.base.core.util.DialIdUtils;
import app.device2.DeviceManager;
import app.scale.cache.ScaleDeviceCache;
import lib.device.core.bind.ActivityRecordManager;
import lib.data.core.manager.AppSettings;
import app.dial.core.manager.DialManager;
import app.log.Logger;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.ListUtils;
import app.base.common.util.NetworkUtils;
import lib.app.common.util.OnSingleClickListener;
import app.bluetooth.prompt.ToastUtils;
import app.control.stack.ActivityStack;
import app.control.ui.popup.config.PopupBuilder;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import com.brirenia.control.customview.smartrefresh.api.RefreshLayout;
import com.brirenia.control.customview.smartrefresh.listener.OnLoadMoreListener;
import app.module.settings.dial.install.InstallFailChecker;
import app.common.settings.dial.bus.event.DialInstallEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the dials downloaded for the current device and drives each row through download, push and
 * apply. Row states and NewDialActivity.downloading are updated from the tap handlers and from the
 * two listener objects built in createListeners.
 */
public class DownloadedFragment extends BaseFragment {

    /**
     * Dial read when the fragment is created; onDeviceSettingChanged compares fresh settings
     * against it to decide whether to reload, and replaces it when it does.
     */
    private ClockDialBean currentDialBean;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Captured before the list is built so the first RefreshConfigEvent has something to
        // compare with; while it is null, onDeviceSettingChanged never reloads.
        currentDialBean = AppSettings.getCurrentDial();
        // The isRegistered check stops a second register call if onActivityCreated runs again for
        // the same instance; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initView runs createListeners, so both listener fields exist before
        // initData calls obtainDatas, which registers them with DialManager and AppSettings;
        // initEvent then wires the header buttons.
        initView();
        initData();
        initEvent();
    }

    /**
     * Leaves edit mode from code, as the delete flow does after removing rows: restores the Edit
     * label, hides the select-all bar, tells the adapter, then sets the select-all box from the
     * adapter's selected count compared with 2.
     */
    public void exitEditMode() {
        editMode = false;
        binding.editText.setText(getString(R.string.edit));
        setEditBarVisibility(View.GONE);
        if (adapter != null) {
            adapter.setEditMode(editMode);
            binding.allCheckText.setSelected(adapter.getSelectedCount() == 2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding created here is read by every later step; onActivityCreated runs after this
        // method, so initView and initData can use it directly.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_downloaded_dial, container, false);
        return binding.getRoot();
    }

    @Override
    public String getScreenName() {
        return null;
    }

    private static final String TAG = "DownloadedFragment";


    /**
     * Time in milliseconds of the last accepted row child click; it stays zero until the first
     * one, which lets that first click past the one-second filter.
     */
    private long lastClickTime;
    private FragmentDownloadedDialBinding binding;
    /**
     * Handler bound to the thread that creates the fragment; onDestroy removes all of its pending
     * callbacks and messages.
     */
    private Handler handler = new Handler();
    private boolean hasMore;
    /**
     * Total reported by the last load and shown in the header after the downloaded label; the
     * delete flow lowers it without reloading.
     */
    private int totalCount;
    /**
     * True while rows can be selected for deletion; both the row click and the child click
     * handlers branch on it.
     */
    private boolean editMode;
    private InstalledDialDragAdapter adapter;
    /**
     * Both set in createListeners and registered in obtainDatas; the UpgradeListener follows
     * pushes of AppSettings' pushing item, the DownloadCloudItemListener follows cloud file
     * downloads.
     */
    private UpgradeListener upgradeListener;
    private DownloadCloudItemListener cloudItemListener;

    /**
     * Shows or hides the select-all and delete bar used in edit mode.
     */
    private void setEditBarVisibility(final int visibility) {
        binding.allCheckLayout.setVisibility(visibility);
        binding.dialList.canScrollVertically(1);
    }


    /**
     * Each upgradeListener callback finds its row through AppSettings.getPushingItem, so it reacts
     * only to the item saved by pushDial, and only when that item has a cloud item and is still
     * listed; cloudItemListener callbacks receive the DialCloudBean directly and find its row by
     * adapter.indexOf.
     */
    private void createListeners() {
        upgradeListener = new UpgradeListener() {
            @Override
            public void onCanceled() {
                // The shared flag is cleared even when the pushed row is no longer listed, so
                // pushDial and the edit button work again.
                NewDialActivity.downloading = false;
                ClockFaceItem item = AppSettings.getPushingItem();
                if (null != item && null != item.clockCloudItem && adapter != null) {
                    // indexOf returns -1 when the item is no longer in the list, for example after
                    // a reload or a delete; the row update is then skipped.
                    int position = adapter.indexOf(item);
                    if (position != -1) {
                        ClockFaceItem e = adapter.getData().get(position);
                        DialManager.resetItemState(e);
                        adapter.notifyItemChanged(position, 901);
                    }
                }
            }

            @Override
            public void onFailed(int errCode) {
                Logger.d("DownloadedFragment", "推送壁纸失败...");
                NewDialActivity.downloading = false;
                ClockFaceItem failedItem = AppSettings.getPushingItem();
                // Stays false unless the failed row was found and the fragment is visible;
                // InstallFailChecker receives it as its first argument.
                boolean visible = false;
                if (null != failedItem && null != failedItem.clockCloudItem && adapter != null) {
                    int position = adapter.indexOf(failedItem);
                    if (position != -1) {
                        DialManager.resetItemState(adapter.getData().get(position));
                        adapter.notifyItemChanged(position, 901);
                        visible = isVisible();
                    }
                }
                // The fail check runs only while the host activity's class is one ChartDataUtils
                // accepts; otherwise the failure is just logged.
                if (getActivity() != null && ChartDataUtils.isSupportedActivity(getActivity().getClass())) {
                    // Copied to a final local because the anonymous callback below can only read
                    // effectively final variables.
                    boolean finalVisible = visible;
                    InstallFailChecker.check(finalVisible, getContext(), new ResultCallback<Boolean>() {

                        @Override
                        public void onResult(Boolean retry) {
                            // On retry the same item is converted again and pushed with this same
                            // listener, so the new attempt reports back through these callbacks.
                            if (retry) {
                                ClockDialBean bean = DialManager.toBean(failedItem);
                                AppSettings.pushDialBean(bean, upgradeListener);
                            }
                        }
                    });
                } else {
                    Logger.e("installFailCheck fail");
                }
            }

            @Override
            public void onFileError() {
                // Same reset as onCanceled, for a push that found no local file to send.
                Logger.w(TAG, "本地没有文件，无法推送壁纸!");
                NewDialActivity.downloading = false;
                ClockFaceItem updateItem = AppSettings.getPushingItem();
                if (null != updateItem && null != updateItem.clockCloudItem && adapter != null) {
                    int position = adapter.indexOf(updateItem);
                    if (position != -1) {
                        DialManager.resetItemState(adapter.getData().get(position));
                        adapter.notifyItemChanged(position, 901);
                    }
                }
            }

            @Override
            public void onProgress(int progress) {
                // Called repeatedly while the file is sent; each call writes state 6 and the
                // progress into both the row and its cloud item and redraws that row alone.
                // Example: progress 40 leaves the row at state 6 with clockCloudItem.progress 40.
                NewDialActivity.downloading = true;
                ClockFaceItem curItem = AppSettings.getPushingItem();
                if (null != curItem && null != curItem.clockCloudItem && adapter != null) {
                    int position = adapter.indexOf(curItem);
                    if (position != -1) {
                        ClockFaceItem item = adapter.getData().get(position);
                        item.setState(6);
                        DialCloudBean clockCloudItem = item.clockCloudItem;
                        if (clockCloudItem != null) {
                            clockCloudItem.status = 6;
                            clockCloudItem.progress = progress;
                        }
                        adapter.notifyItemChanged(position, 901);
                    }
                }
            }

            @Override
            public void onStart() {
                // Puts the row in the state pushDial sets, with progress restarting at 0.
                NewDialActivity.downloading = true;
                ClockFaceItem curItem = AppSettings.getPushingItem();
                if (null != curItem && null != curItem.clockCloudItem && adapter != null) {
                    int position = adapter.indexOf(curItem);
                    if (position != -1) {
                        ClockFaceItem item = adapter.getData().get(position);
                        item.setState(6);
                        DialCloudBean clockCloudItem = item.clockCloudItem;
                        if (clockCloudItem != null) {
                            clockCloudItem.status = 6;
                            clockCloudItem.progress = 0;
                        }
                        adapter.notifyItemChanged(position, 901);
                    }
                }
            }

            @Override
            public void onSuccess() {
                NewDialActivity.downloading = false;
                ClockFaceItem updateItem = AppSettings.getPushingItem();
                if (null != updateItem && null != updateItem.clockCloudItem && adapter != null) {
                    // resetDownloadState first returns the adapter's previously selected row to
                    // its resting state; the pushed row is then set to 5, the value the apply path
                    // in the child click handler also sets.
                    resetDownloadState();
                    int position = adapter.indexOf(updateItem);
                    if (position != -1) {
                        ClockFaceItem e = adapter.getData().get(position);
                        e.setState(5);
                        adapter.notifyItemChanged(position, 901);
                    } else {
                        // When the pushed item is not in the list, a full reload rebuilds the rows
                        // from DialManager.
                        obtainDatas(true);
                    }
                }
            }
        };

        cloudItemListener = new DownloadCloudItemListener() {
            @Override
            public void onCanceled(DialCloudBean cloudItem) {
                // Cancel, check failure and failure all clear the shared flag and reset the row
                // through DialManager.resetItemState; only onFailed also shows a toast, and only
                // while the fragment is visible.
                NewDialActivity.downloading = false;
                int position = adapter.indexOf(cloudItem);
                if (position != -1) {
                    DialManager.resetItemState(adapter.getData().get(position));
                    adapter.notifyItemChanged(position, 901);
                }
            }

            @Override
            public void onCheckFailed(DialCloudBean cloudItem) {
                NewDialActivity.downloading = false;
                int position = adapter.indexOf(cloudItem);
                if (position != -1) {
                    DialManager.resetItemState(adapter.getData().get(position));
                    adapter.notifyItemChanged(position, 901);
                }
            }

            @Override
            public void onFailed(DialCloudBean cloudItem) {
                NewDialActivity.downloading = false;
                int position = adapter.indexOf(cloudItem);
                if (position != -1) {
                    DialManager.resetItemState(adapter.getData().get(position));
                    adapter.notifyItemChanged(position, 901);
                    if (isVisible()) {
                        ToastUtils.show(getContext(), getString(R.string.downLoad_fail_and_again));
                    }
                }
            }

            @Override
            public void onPaused(DialCloudBean cloudItem) {

            }

            @Override
            public void onProgress(DialCloudBean cloudItem, int progress) {
                // Download progress uses state 7, the value the tap handlers set when they start a
                // download, distinct from the 6 used while pushing.
                NewDialActivity.downloading = true;
                int position = adapter.indexOf(cloudItem);
                if (position != -1) {
                    ClockFaceItem item = adapter.getData().get(position);
                    item.setState(7);
                    DialCloudBean clockCloudItem = item.clockCloudItem;
                    if (clockCloudItem != null) {
                        clockCloudItem.status = 7;
                        clockCloudItem.progress = progress;
                    }
                    adapter.notifyItemChanged(position, 901);
                }
            }

            @Override
            public void onStart(DialCloudBean cloudItem) {
                NewDialActivity.downloading = true;
                int position = adapter.indexOf(cloudItem);
                if (position != -1) {
                    ClockFaceItem item = adapter.getData().get(position);
                    item.setState(7);
                    DialCloudBean clockCloudItem = item.clockCloudItem;
                    if (clockCloudItem != null) {
                        clockCloudItem.status = 7;
                        clockCloudItem.progress = 0;
                    }
                    adapter.notifyItemChanged(position, 901);
                }
            }

            @Override
            public void onSuccess(DialCloudBean cloudItem) {
                // The flag must be cleared before pushDial below, whose guard returns early while
                // NewDialActivity.downloading is true; otherwise the chained push would never
                // start.
                NewDialActivity.downloading = false;
                int position = adapter.indexOf(cloudItem);
                if (position != -1) {
                    ClockFaceItem item = adapter.getData().get(position);
                    // The row moves straight to the push state with progress 0 before the push is
                    // started.
                    item.setState(6);
                    DialCloudBean clockCloudItem = item.clockCloudItem;
                    if (clockCloudItem != null) {
                        clockCloudItem.status = 6;
                        clockCloudItem.progress = 0;
                    }
                    adapter.notifyItemChanged(position, 901);

                    // A downloaded non-custom dial is pushed right away; a custom dial opens
                    // DiyDialActivity instead, unless that activity is already on top of the
                    // stack, so no second copy is opened.
                    if (!DialIdUtils.isCustomDialId(item.dialId)) {
                        pushDial(position);
                    } else {
                        if (!DiyDialActivity.class.getSimpleName().equals(ActivityStack.getInstance().getTopActivityName())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("dialId", item.dialId);
                            bundle.putParcelable("dial", item);
                            HelpDialogHelper.startActivityWithBundle(getContext(), DiyDialActivity.class, bundle);
                        }
                    }
                } else {
                    // A downloaded item missing from the list triggers a full reload.
                    obtainDatas(true);
                }
            }
        };
    }

    /**
     * Loads dials for the current device id into the adapter. With reset, or when the list is
     * empty, the request starts from an empty skin id; otherwise it starts from the last row's
     * skin_id, so the next page follows the rows already shown. Integer.MAX_VALUE is passed as the
     * count.
     */
    private void obtainDatas(final boolean reset) {
        // 获取相应的数据列表
        List<ClockFaceItem> items = adapter.getData();
        // Also stays empty when the last row has no cloud item, so that load sends the same
        // request a reset does.
        String start_skin_id = "";
        if (reset || !ListUtils.isNotEmpty(items)) {
            start_skin_id = "";
        } else {
            ClockFaceItem item = items.get(items.size() - 1);
            DialCloudBean clockCloudItem = item.clockCloudItem;
            if (clockCloudItem != null) {
                start_skin_id = clockCloudItem.skin_id;
            }
        }

        Logger.d(TAG, "obtainDatas start_skin_id " + start_skin_id);

        DialManager.loadDialList(start_skin_id, Integer.MAX_VALUE, AppSettings.getDeviceId(), new ListCallback<List<ClockFaceItem>>() {
            @Override
            public void onLoaded(int total, List<ClockFaceItem> data) {
                // totalCount is stored before the context check, so it updates even when the
                // fragment is detached and the views are left alone.
                totalCount = total;

                if (getContext() == null) {
                    return;
                }
                // A reset clears the rows first, so reloaded rows replace the old ones instead of
                // being appended.
                if (reset) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                if (ListUtils.isNotEmpty(data)) {
                    adapter.addData(data);
                }

                binding.dialNumText.setText(getString(R.string.downloaded) + "(" + totalCount + ")");

                // The edit button shows only when the adapter reports at least one selectable row.
                binding.editText.setVisibility(adapter.getSelectableCount() > 0 ? View.VISIBLE : View.GONE);
                if (adapter.getData().size() > 0) {
                    // Both listeners are registered on each load that leaves rows in the list,
                    // before refreshDialState is asked to update dial states.
                    DialManager.addCloudItemListener(cloudItemListener);
                    AppSettings.registerUpgradeListener(upgradeListener);
                    AppSettings.refreshDialState();
                    binding.dialParentLayout.setVisibility(View.VISIBLE);
                    binding.noDialText.setVisibility(View.GONE);
                } else {
                    binding.dialParentLayout.setVisibility(View.GONE);
                    binding.noDialText.setVisibility(View.VISIBLE);
                }

                // Load-more stays on while fewer rows are shown than the total. Example: total 12
                // with 10 rows after the first load enables it and sets hasMore; the next load
                // from the tenth row's skin_id adds 2, 12 is not below 12, so refresh and
                // load-more switch off. An empty response or a zero total also switches them off.
                if (!ListUtils.isEmpty(data) && total > 0 && adapter.getData().size() > 0) {
                    if (adapter.getData().size() < total) {
                        binding.refreshLayout.setEnableRefresh(true);
                        binding.refreshLayout.setEnableLoadMore(true);
                        binding.refreshLayout.finishLoadMore(true);
                        binding.refreshLayout.finishRefresh();
                        hasMore = true;
                    } else {
                        binding.refreshLayout.setEnableRefresh(false);
                        binding.refreshLayout.setEnableLoadMore(false);
                        binding.refreshLayout.finishRefresh();
                        hasMore = false;
                    }
                } else {
                    binding.refreshLayout.setEnableRefresh(false);
                    binding.refreshLayout.setEnableLoadMore(false);
                    binding.refreshLayout.finishRefresh();
                    hasMore = false;
                }
            }
        });
    }

    /**
     * Returns the adapter's selected row to state 1, with status 1 on its cloud item, or to 8 when
     * that cloud item's downloadedDialHasUpdate returns true, then redraws it. Callers run it
     * before marking another row 5, so the earlier row stops showing that state. Nothing happens
     * when no row is selected.
     */
    private void resetDownloadState() {
        int position = adapter.getSelectedIndex();
        if (position != -1) {
            ClockFaceItem selectedItem = adapter.getSelectedItem();
            // A row without a cloud item stays at state 1.
            selectedItem.setState(1);
            DialCloudBean clockCloudItem = selectedItem.clockCloudItem;
            if (clockCloudItem != null) {
                clockCloudItem.status = 1;
                if (clockCloudItem.downloadedDialHasUpdate()) {
                    selectedItem.setState(8);
                }
            }
            adapter.notifyItemChanged(position, 901);
        }
    }


    /**
     * Starts sending a row's dial to the device, returning without pushing while a scale sync is
     * pending, a dial replacement runs or the shared flag is set. The row is marked 6 and saved as
     * AppSettings' pushing item before the push starts, because every upgradeListener callback
     * finds its row through that saved item.
     */
    private void pushDial(int position) {
        if (ScaleDeviceCache.isSyncPending(false) || ActivityRecordManager.isDialReplacing()) {
            return;
        }
        if (NewDialActivity.downloading) {
            return;
        }
        if (adapter != null) {
            ClockFaceItem item = adapter.getData().get(position);
            ClockDialBean dial = DialManager.toBean(item);
            item.setState(6);
            adapter.notifyItemChanged(position, 901);
            AppSettings.savePushingItem(item);
            NewDialActivity.downloading = true;
            // checkCloudFileThenPush is set on the bean before it is handed to pushDialBean.
            dial.checkCloudFileThenPush = true;
            AppSettings.pushDialBean(dial, upgradeListener);
        }
    }

    /**
     * Sets up the list: layout manager, paging and refresh switched off until the first load
     * decides, an adapter with drag and swipe disabled, both click handlers, and finally the first
     * full load.
     */
    private void initData() {
        Context context = getContext();
        binding.dialList.setLayoutManager(new LinearLayoutManager(context));
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        ArrayList<ClockFaceItem> items = new ArrayList<>();
        // The adapter starts empty and takes its edit flag from editMode, which is false at this
        // point.
        adapter = new InstalledDialDragAdapter(context, items, false, editMode);
        adapter.getDraggableModule().setSwipeEnabled(false);
        adapter.getDraggableModule().setDragEnabled(false);
        binding.dialList.setAdapter(adapter);
        adapter.setDiffCallback(new DiffInstallDialCallback());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // context is the one captured during setup, not looked up again at click time.
                if (context == null) {
                    return;
                }
                // Outside edit mode only custom dials react to a row tap; other rows are driven
                // through their description view in the child click handler.
                if (!editMode) {
                    ClockFaceItem item = DownloadedFragment.this.adapter.getData().get(position);
                    if (DialIdUtils.isCustomDialId(item.dialId)) {
                        if (!DiyDialActivity.class.getSimpleName().equals(ActivityStack.getInstance().getTopActivityName())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("dialId", item.dialId);
                            bundle.putParcelable("dial", item);
                            HelpDialogHelper.startActivityWithBundle(getContext(), DiyDialActivity.class, bundle);
                        }
                    }
                } else {
                    // isSyncPending is passed true in the tap handlers but false in pushDial.
                    if (ScaleDeviceCache.isSyncPending(true)) {
                        return;
                    }
                    if (ActivityRecordManager.isDialReplacing()) {
                        ToastUtils.show(context, context.getString(R.string.dial_replaceing_tips));
                        return;
                    }
                    ClockFaceItem item = DownloadedFragment.this.adapter.getData().get(position);
                    DialCloudBean clockCloudItem = item.clockCloudItem;
                    // Rows whose cloud item forbids deletion cannot be selected; rows without a
                    // cloud item can.
                    if (clockCloudItem != null && !clockCloudItem.canDelete) {
                        return;
                    }
                    item.isSelect = !item.isSelect;
                    // The whole list is redrawn after a toggle; the select-all box then follows
                    // the selected count compared with 2, as in exitEditMode.
                    DownloadedFragment.this.adapter.notifyDataSetChanged();
                    if (DownloadedFragment.this.adapter.getSelectedCount() == 2) {
                        binding.allCheckText.setSelected(true);
                    } else {
                        binding.allCheckText.setSelected(false);
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                // ignore clicks within one second of the previous one
                long currentClickTime = System.currentTimeMillis();
                // Example: a click accepted at 10,000 ms stores that time; one at 10,800 is
                // dropped and does not move lastClickTime, while one at 11,001 is accepted.
                // Math.abs also drops clicks when the clock reads up to one second earlier.
                if (lastClickTime != 0 && Math.abs(currentClickTime - lastClickTime) <= 1000) {
                    return;
                }
                lastClickTime = currentClickTime;
                int id = view.getId();
                // Only the description view is handled; it acts as the row's action button, and
                // what it does depends on the row's state.
                if (id == R.id.tv_item_dial_desc) {
                    if (editMode) {
                        return;
                    }
                    if (ScaleDeviceCache.isSyncPending(true)) {
                        return;
                    }
                    if (NewDialActivity.downloading || ActivityRecordManager.isDialReplacing()) {
                        ToastUtils.show(context, getString(R.string.dial_replaceing_tips));
                        return;
                    }

                    ClockFaceItem item = DownloadedFragment.this.adapter.getData().get(position);
                    DialCloudBean clockCloudItem = item.clockCloudItem;

                    // Custom dials: with no DIY dial in DeviceManager for the id, the cloud file
                    // is downloaded first and cloudItemListener.onSuccess may then open the
                    // editor; otherwise the editor opens at once. This path leaves
                    // NewDialActivity.downloading to the listener's onStart and onProgress.
                    if (DialIdUtils.isCustomDialId(item.dialId)) {
                        if (DeviceManager.getInstance().getDiyDial(item.dialId) == null) {
                            if (!NetworkUtils.isConnected(context)) {
                                ToastUtils.show(context, getString(R.string.netword_not_connected));
                                return;
                            }
                            item.setState(7);
                            DownloadedFragment.this.adapter.notifyItemChanged(position, 901);
                            DialManager.downloadDial(clockCloudItem);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("dialId", item.dialId);
                            bundle.putParcelable("dial", item);
                            HelpDialogHelper.startActivityWithBundle(getContext(), DiyDialActivity.class, bundle);
                        }
                        return;
                    }

                    // Rows in state 5 ignore taps.
                    if (item.getState() == 5) {
                        return;
                    }

                    // States 9, 0 and 8 start a download, but only for cloud faces with a cloud
                    // item, that the device supports, while the network is up; each failed check
                    // returns, and only the last two show a toast.
                    if (item.getState() == 9 || item.getState() == 0 || item.getState() == 8) {
                        if (clockCloudItem == null
                                || !item.isCloudFace()){
                            return;
                        }
                        if (!clockCloudItem.isSupport) {
                            ToastUtils.show(context, getString(R.string.update_firmware_version_tips));
                            return;
                        }
                        if (!NetworkUtils.isConnected(context)) {
                            ToastUtils.show(context, getString(R.string.netword_not_connected));
                            return;
                        }
                        item.setState(7);
                        DownloadedFragment.this.adapter.notifyItemChanged(position, 901);
                        // The flag is raised before downloadDial, so a second tap or the edit
                        // button is refused while the download starts.
                        NewDialActivity.downloading = true;
                        DialManager.downloadDial(clockCloudItem);
                    } else if (item.getState() == 3) {
                        // State 3 applies the dial: the write to the device starts with a callback
                        // that does nothing with its result, and in the same call the row is
                        // marked applied and set to 5. The posted DialInstallEvent also reaches
                        // onDialInstallEvent in this fragment, which repeats the reset and the
                        // state change.
                        AppSettings.writeDialToDevice(DialManager.toBean(item), new CodeResultCallback() {
                            @Override
                            public void onResult(int code, String message) {

                            }
                        });
                        DialManager.setDialApplied(clockCloudItem, true);
                        resetDownloadState();
                        item.setState(5);
                        DownloadedFragment.this.adapter.notifyItemChanged(position, 901);
                        NewDialActivity.downloading = false;
                        EventBus.getDefault().post(new DialInstallEvent(item));
                    } else if (item.getState() == 1) {
                        // Rows without a cloud item skip the support check.
                        if (clockCloudItem != null && !clockCloudItem.isSupport) {
                            ToastUtils.show(context, getString(R.string.update_firmware_version_tips));
                            return;
                        }
                        // A state 1 row whose file is already local is pushed directly; otherwise
                        // it is downloaded first and cloudItemListener.onSuccess chains into
                        // pushDial.
                        if (item.isFileReady()) {
                            pushDial(position);
                            return;
                        }
                        if (!NetworkUtils.isConnected(context)) {
                            ToastUtils.show(context, getString(R.string.netword_not_connected));
                            return;
                        }
                        item.setState(7);
                        DownloadedFragment.this.adapter.notifyItemChanged(position, 901);
                        NewDialActivity.downloading = true;
                        DialManager.downloadDial(clockCloudItem);
                    } else {
                        // States 6 and 7, set while pushing and downloading, ignore taps; any
                        // other state also falls through without action.
                        if (item.getState() == 6) {
                            return;
                        }
                        if (item.getState() == 7) {
                            return;
                        }
                    }
                }
            }
        });

        // The first load runs with reset, so it replaces any rows.
        obtainDatas(true);
    }

    private void initView() {
        // The header shows a count of 0 until the first load reports the total.
        binding.dialNumText.setText(getString(R.string.downloaded) + "(0)");
        Drawable drawable = getResources().getDrawable(R.drawable.check_box_selector);
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set to a 20
        // dp square first.
        drawable.setBounds(0, 0, DensityUtils.dp2px(20f), DensityUtils.dp2px(20f));

        binding.allCheckText.setCompoundDrawables(drawable, null, null, null);
        // Listener creation must come before initData, whose first load registers these objects.
        createListeners();
    }

    private void initEvent() {
        Context context = getContext();

        binding.editText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                if (context == null) {
                    return;
                }
                // Entering or leaving edit mode is refused while a sync is pending, a dial is
                // being replaced or a transfer holds the shared flag; the last two show the same
                // toast.
                if (ScaleDeviceCache.isSyncPending(true)) {
                    return;
                }
                if (ActivityRecordManager.isDialReplacing()) {
                    ToastUtils.show(context, context.getString(R.string.dial_replaceing_tips));
                    return;
                }
                if (NewDialActivity.downloading) {
                    ToastUtils.show(context, context.getString(R.string.dial_replaceing_tips));
                    return;
                }

                // The mode is read from the button label: the Edit string starts edit mode and
                // switches the label to Cancel; any other label leaves edit mode.
                if (binding.editText.getText().toString().equals(getString(R.string.edit))) {
                    binding.editText.setText(getString(R.string.cancel));
                    editMode = true;
                    setEditBarVisibility(View.VISIBLE);
                } else {
                    binding.editText.setText(getString(R.string.edit));
                    editMode = false;
                    setEditBarVisibility(View.GONE);
                }
                adapter.setEditMode(editMode);
                // The select-all box is cleared on every toggle.
                binding.allCheckText.setSelected(false);
            }
        });

        binding.allCheckText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Select-all flips its own check state and passes the new value to the adapter.
                binding.allCheckText.setSelected(!binding.allCheckText.isSelected());
                adapter.selectAll(binding.allCheckText.isSelected());
            }
        });

        binding.deleteText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Delete acts only when at least one row is selected; the dialog picks the single
                // or multiple wording by the selection size.
                final List<ClockFaceItem> selectedItems = adapter.getSelectedItems();
                if (ListUtils.isNotEmpty(selectedItems)) {
                    new PopupBuilder.Builder(context)
                            .asConfirm(null,
                                    context.getString(selectedItems.size() == 1 ? R.string.ask_del_dial : R.string.ask_del_more_dial),
                                    context.getString(R.string.cancel),
                                    context.getString(R.string.submit),
                                    new BindResetCallback() {
                                        @Override
                                        public void onReset() {
                                            // selectedItems is taken before the dialog and is both
                                            // the list sent to deleteDials and the count
                                            // subtracted; rows are removed only when deletion
                                            // succeeds, and nothing changes otherwise.
                                            DialManager.deleteDials(selectedItems, new ResultCallback<Boolean>() {
                                                @Override
                                                public void onResult(Boolean success) {
                                                    if (success) {
                                                        adapter.removeSelectedItems();
                                                        exitEditMode();
                                                        // Example: total 5 with 2 selected gives 3; total 1
                                                        // with 2 selected gives 0 instead of a negative
                                                        // count.
                                                        DownloadedFragment.this.totalCount = DownloadedFragment.this.totalCount >= selectedItems.size() ? totalCount - selectedItems.size() : 0;
                                                        binding.dialNumText.setText(
                                                                new StringBuilder().append(DownloadedFragment.this.getString(R.string.downloaded)).append("(").append(totalCount)
                                                                        .append(")").toString());
                                                        if (adapter.getData().size() > 0) {
                                                            binding.dialParentLayout.setVisibility(View.VISIBLE);
                                                            binding.noDialText.setVisibility(View.GONE);
                                                        } else {
                                                            binding.dialParentLayout.setVisibility(View.GONE);
                                                            binding.noDialText.setVisibility(View.VISIBLE);
                                                        }
                                                        binding.editText.setVisibility(adapter.getSelectableCount() > 0 ? View.VISIBLE : View.GONE);
                                                    }
                                                }
                                            });
                                        }
                                    },
                                    new BindCancelCallback() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }).show();
                }
            }
        });

        // Load-more continues from the last row through obtainDatas(false); it fires only after a
        // load has enabled it.
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Logger.d(TAG, "onLoadMore");
                obtainDatas(false);

            }
        });
    }

    /**
     * These static accessors let code outside the class read and change the fragment's private
     * fields and call its private helpers, each taking the fragment instance; the setters return
     * the value they assigned.
     */
    public static InstalledDialDragAdapter getAdapter(DownloadedFragment fragmnet) {
        return fragmnet.adapter;
    }

    public static UpgradeListener getUpgradeListener(DownloadedFragment fragmnet) {
        return fragmnet.upgradeListener;
    }

    public static DownloadCloudItemListener getCloudItemListener(DownloadedFragment fragmnet) {
        return fragmnet.cloudItemListener;
    }

    public static FragmentDownloadedDialBinding getBinding(DownloadedFragment fragmnet) {
        return fragmnet.binding;
    }

    public static boolean setEditMode(DownloadedFragment fragmnet, boolean flag) {
        return fragmnet.editMode = flag;
    }

    public static boolean isEditMode(DownloadedFragment fragmnet) {
        return fragmnet.editMode;
    }

    public static void setEditBarVisibilityOf(DownloadedFragment fragmnet, int value) {
        fragmnet.setEditBarVisibility(value);
    }

    public static int setTotalCount(DownloadedFragment fragment, int count) {
        return fragment.totalCount = count;
    }

    public static int getTotalCount(DownloadedFragment fragment) {
        return fragment.totalCount;
    }

    public static long setLastClickTime(DownloadedFragment fragment, long value) {
        return fragment.lastClickTime = value;
    }

    public static long getLastClickTime(DownloadedFragment fragment) {
        return fragment.lastClickTime;
    }

    public static boolean setHasMore(DownloadedFragment fragment, boolean value) {
        return fragment.hasMore = value;
    }

    public static void resetDownloadStateOf(DownloadedFragment fragment) {
        fragment.resetDownloadState();
    }

    public static void loadDatas(DownloadedFragment fragment, boolean reset) {
        fragment.obtainDatas(reset);
    }

    public static void pushDialAt(DownloadedFragment fragment, int index) {
        fragment.pushDial(index);
    }


    /**
     * Delivered on the main thread. Reloads when dialStyle differs, or when both dials are cloud
     * or local cloud faces and subStyle differs, since && binds tighter than ||. Example: same
     * dialStyle, both cloud faces, subStyle 1 against 2 reloads; same dialStyle with one dial not
     * a cloud face never reloads, whatever the subStyle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent event) {
        Logger.d(TAG, "onDeviceSettingChanged");
        if (currentDialBean != null) {
            ClockDialBean bean = AppSettings.getCurrentDial();
            if (bean.dialStyle != currentDialBean.dialStyle
                    || bean.isCloudOrLocalCloudFace() && currentDialBean.isCloudOrLocalCloudFace() && bean.subStyle != currentDialBean.subStyle) {
                // Stored before the reload so the next event compares against the new dial.
                currentDialBean = bean;
                obtainDatas(true);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both transfer listeners and the EventBus registration are removed here, so no callback
        // touches the adapter or binding after destruction.
        DialManager.removeCloudItemListener(cloudItemListener);
        AppSettings.unregisterUpgradeListener(upgradeListener);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Default thread mode, so it runs on the posting thread. The previous selected row is reset
     * first, then the installed row is set to 5; the shared flag is cleared only when that row is
     * in the list.
     */
    @Subscribe
    public void onDialInstallEvent(DialInstallEvent event) {
        if (event.data instanceof ClockFaceItem) {
            ClockFaceItem clockFaceItem = (ClockFaceItem) event.data;
            resetDownloadState();
            int position = adapter.indexOf(clockFaceItem);
            if (position != -1) {
                ClockFaceItem selectedItem = adapter.getData().get(position);
                NewDialActivity.downloading = false;
                selectedItem.setState(5);
                adapter.notifyItemChanged(position, 901);
            }
        }
    }
}
