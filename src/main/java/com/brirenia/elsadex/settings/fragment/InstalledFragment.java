/*
 * Shows the dials installed on the current device in a reorderable list, and starts downloading or
 * pushing a dial to the device when an item is tapped. onActivityCreated builds the listeners,
 * then the adapter and its click handlers, then the edit toggle and connection listener, in that
 * order. onResume loads the installed list and the downloaded count, and a load that yields rows
 * registers the download and upgrade listeners. Those listeners find the affected row by its cloud
 * item or by the pending dial, write a numeric state and progress into it, and refresh only that
 * row. The static NewDialActivity.installing flag is raised while a download or push runs and
 * cleared when it ends, and several user actions refuse to start while it is set or a dial
 * replacement is under way.
 */
package com.brirenia.elsadex.settings.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.downfile.DownloadCloudItemListener;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.adapter.DiffInstallDialCallback;
import com.brirenia.elsadex.settings.adapter.InstalledDialDragAdapter;
import com.brirenia.elsadex.settings.databinding.FragmentInstallBinding;
import com.brirenia.elsadex.settings.devices.DiyDialActivity;
import com.brirenia.elsadex.settings.devices.DownloadDialActivity;
import com.brirenia.elsadex.settings.devices.InstalledDialDetailActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import app.sdk.core.callback.ConnectListener;
import app.device.sdk.callback.CodeResultCallback;
import app.device.sdk.callback.CountResultCallback;
import app.callback.ResultCallback;
import app.base.core.util.DialIdUtils;
import lib.device.core.bind.ActivityRecordManager;
import lib.data.core.manager.AppSettings;
import app.scale.cache.ScaleDeviceCache;
import app.dial.core.manager.DialManager;
import app.log.Logger;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.ListUtils;
import app.base.common.util.NetworkUtils;
import lib.app.common.util.OnSingleClickListener;
import app.bluetooth.prompt.ToastUtils;
import app.control.ui.popup.config.PopupBuilder;
import app.popup.listener.BindResetCallback;
import app.popup.listener.BindCancelCallback;
import app.control.stack.ActivityStack;
import app.common.settings.dial.bus.event.DialInstallEvent;
import app.module.settings.dial.install.InstallFailChecker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InstalledFragment extends BaseFragment implements ConnectListener {
    private static final String TAG = "InstalledFragment";
    /**
     * Request code for the dial detail screen; onActivityResult reloads the installed list
     * whenever a result with this code returns, whatever its result code.
     */
    public static final int DIAL_DETAIL_REQUEST = 0x02;

    private FragmentInstallBinding binding;
    private InstalledDialDragAdapter adapter;
    /**
     * True while the edit toggle shows its done text; item taps and description taps are ignored
     * then, and the adapter always receives the same value through setEditMode.
     */
    private boolean editMode;
    /**
     * Time in milliseconds of the last accepted child click, zero until the first one; used to
     * drop child clicks that arrive within a second of it.
     */
    private long lastClickTime;
    private UpgradeListener upgradeListener;
    private DownloadCloudItemListener downloadListener;
    private ClockDialBean clockDialBean;
    /**
     * Bound to the looper of the thread that constructs the fragment; it carries the delayed list
     * reloads and popup dismissals, and onDestroy removes everything still queued on it.
     */
    private Handler handler = new Handler();
    /**
     * Stays null unless setupLoadingPopup ran for an IW4 device type, so each use checks it for
     * null first.
     */
    private LoadingPopupView loadingPopup;

    /**
     * True between onResume and onPause; the upgrade failure handler offers a retry only while it
     * is set, so a failure reported while the screen is in the background is only logged.
     */
    private boolean resumed;

    /**
     * Reloads the installed list 500 ms later instead of at once; used after a push succeeds,
     * after a delete, and after a rechecked push returns code 1. onDestroy drops a reload still
     * pending.
     */
    private void postListReload() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadInstalledDials();
            }
        }, 500L);
    }

    /**
     * Starts work on the dial at position, which must be a valid index into the adapter data. It
     * does nothing while a sync is pending, a replacement runs, the installing flag is set or the
     * adapter is missing. Custom dial ids are given state 1 and opened in DiyDialActivity instead
     * of being pushed; other dials get state 6 with zero progress, raise the installing flag and
     * go to AppSettings.pushDial with upgradeListener, whose callbacks then update the same row.
     */
    private void pushDialAtPosition(int position) {
        if (ScaleDeviceCache.isSyncPending(false)) return;
        if (ActivityRecordManager.isDialReplacing() || NewDialActivity.installing || adapter == null) {
            return;
        }
        // The index is not range-checked here; callers pass an index from a click or one they just
        // looked up with indexOfCloudItem.
        ClockFaceItem dialItem = adapter.getData().get(position);
        ClockDialBean dialBean = DialManager.toClockDialBean(dialItem);
        if (dialBean != null&&DialIdUtils.isCustomDialId(dialBean.dialId)) {
            dialItem.setState(1);
            DialCloudBean cloudBean = dialItem.clockCloudItem;
            if (cloudBean != null) {
                cloudBean.status = 1;
                cloudBean.progress = 0;
            }
            // Like every row update in this class, the refresh passes payload 901 so the adapter
            // can rebind the row partly rather than fully; the item is then saved so its new state
            // outlives a reload.
            adapter.notifyItemChanged(position, 901);
            AppSettings.saveDialItem(dialItem);
            //自定义表盘跳转到自定义页面
            if (!DiyDialActivity.class.getSimpleName().equals(ActivityStack.getInstance().getTopActivityName())) {
				Bundle bundle = new Bundle();
                bundle.putString("dialId", dialBean.dialId);
                bundle.putParcelable("dial", dialItem);
                HelpDialogHelper.startActivityWithBundle(getContext(), DiyDialActivity.class,bundle);
            }
        } else {
            dialItem.setState(6);
            DialCloudBean cloudBean = dialItem.clockCloudItem;
            if (cloudBean != null) {
                cloudBean.status = 6;
                cloudBean.progress = 0;
            }
            adapter.notifyItemChanged(position, 901);
            AppSettings.saveDialItem(dialItem);
            // The flag goes up before the push is requested, so a second trigger that arrives
            // before the first upgrade callback is already stopped by the guard at the top.
            NewDialActivity.installing = true;
            AppSettings.pushDial(dialBean, upgradeListener);
        }
    }

    /**
     * Builds both listeners once. They read adapter and resumed when called, not when built, so
     * creating them before initData builds the adapter is fine. loadInstalledDials registers them
     * after a load that yields rows, and onDestroy unregisters them.
     */
    private void createUpgradeAndDownloadListeners() {
        upgradeListener = new UpgradeListener() {

            // A finished push clears the flag and rebuilds the whole list after the 500 ms delay
            // instead of editing the row in place.
            @Override
            public void onSuccess() {
                NewDialActivity.installing = false;
                postListReload();
            }

            // The row is found through the dial AppSettings holds as pending; if that dial has no
            // cloud item, is not in the list or the adapter is gone, nothing is redrawn. Otherwise
            // the row gets state 6, and a report of 40 writes progress 40 into its cloud item.
            @Override
            public void onProgress(final int progress) {
                NewDialActivity.installing = true;
                ClockFaceItem item = AppSettings.getPendingDial();
                if (item != null && item.clockCloudItem != null && adapter != null) {
                    int position = adapter.indexOf(item);
                    if (position != -1) {
                        ClockFaceItem dialItem = adapter.getData().get(position);
                        dialItem.setState(6);
                        DialCloudBean cloudBean = dialItem.clockCloudItem;
                        if (cloudBean != null) {
                            cloudBean.status = 6;
                            cloudBean.progress = progress;
                        }
                        adapter.notifyItemChanged(position, 901);
                    }
                }
            }

            // Same lookup as onProgress, but a push that is just starting always shows progress 0.
            @Override
            public void onStart() {
                NewDialActivity.installing = true;
                ClockFaceItem item = AppSettings.getPendingDial();
                if (item != null && item.clockCloudItem != null && adapter != null) {
                    int position = adapter.indexOf(item);
                    if (position != -1) {
                        ClockFaceItem dialItem = adapter.getData().get(position);
                        dialItem.setState(6);
                        DialCloudBean cloudBean = dialItem.clockCloudItem;
                        if (cloudBean != null) {
                            cloudBean.status = 6;
                            cloudBean.progress = 0;
                        }
                        adapter.notifyItemChanged(position, 901);
                    }
                }
            }


            // A missing local file clears the flag and lets DialManager.resetDialState rewrite the
            // row's state; unlike onFailed, no retry is offered.
            @Override
            public void onFileError() {
                Logger.e(TAG, "本地没有文件，无法推送壁纸!");
                NewDialActivity.installing = false;
                ClockFaceItem item = AppSettings.getPendingDial();
                if (item != null && item.clockCloudItem != null && adapter != null) {
                    int position = adapter.indexOf(item);
                    if (position != -1) {
                        DialManager.resetDialState(adapter.getData().get(position));
                        adapter.notifyItemChanged(position, 901);
                    }
                }
            }

            // Resets the row like the other failure paths, then offers a retry only when the
            // fragment is resumed, attached to an activity whose class ChartDataUtils accepts, and
            // errorCode is not 4304. A true answer from InstallFailChecker pushes the same dial
            // again with this listener, so the retry reports back through these same callbacks.
            @Override
            public void onFailed(int errorCode) {
                Logger.d(TAG, "推送壁纸失败...");
                NewDialActivity.installing = false;
                ClockFaceItem item = AppSettings.getPendingDial();
                if (item != null && item.clockCloudItem != null && adapter != null) {
                    int position = adapter.indexOf(item);
                    if (position != -1) {
                        DialManager.resetDialState(adapter.getData().get(position));
                        adapter.notifyItemChanged(position, 901);
                    }
                }
                if (resumed && getActivity() != null && ChartDataUtils.isSupportedActivity(getActivity().getClass())
                        && errorCode != 4304) {
                    InstallFailChecker.check(true, getContext(), new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean value) {
                            if (value) {
                                // The bean is built from the pending dial read when the failure
                                // arrived, not from whatever is pending when the answer comes
                                // back.
                                ClockDialBean pendingBean = DialManager.toClockDialBean(item);
                                //失败后重试
                                AppSettings.pushDial(pendingBean, upgradeListener);
                            }
                        }
                    });
                } else {
                    Logger.i("installFailCheck fail");
                }
            }


            // A cancelled push is handled like a missing file: the flag is cleared and the row's
            // state is reset, with no retry.
            @Override
            public void onCanceled() {
                NewDialActivity.installing = false;
                ClockFaceItem item = AppSettings.getPendingDial();
                if (item != null && item.clockCloudItem != null && adapter != null) {
                    int position = adapter.indexOf(item);
                    if (position != -1) {
                        DialManager.resetDialState(adapter.getData().get(position));
                        adapter.notifyItemChanged(position, 901);
                    }
                }
            }

        };

        // Tracks cloud downloads by matching each reported cloud item to a row with
        // indexOfCloudItem, skipping items not in the list. Unlike the upgrade callbacks it does
        // not check adapter for null; it is only registered from loadInstalledDials, which already
        // needs the adapter.
        downloadListener = new DownloadCloudItemListener() {
            // Download start and progress both put the row in state 7, the same state the tap
            // handlers set just before calling DialManager.downloadDial.
            @Override
            public void onStart(DialCloudBean cloudItem) {
                NewDialActivity.installing = true;
                int position = adapter.indexOfCloudItem(cloudItem);
                if (position != -1) {
                    ClockFaceItem dialItem = adapter.getData().get(position);
                    dialItem.setState(7);
                    DialCloudBean dialCloudBean = dialItem.clockCloudItem;
                    if (dialCloudBean != null) {
                        dialCloudBean.status = 7;
                        dialCloudBean.progress = 0;
                    }
                    adapter.notifyItemChanged(position, 901);
                }
            }

            @Override
            public void onProgress(DialCloudBean cloudItem, final int progress) {
                NewDialActivity.installing = true;
                int position = adapter.indexOfCloudItem(cloudItem);
                if (position != -1) {
                    ClockFaceItem dialItem = adapter.getData().get(position);
                    dialItem.setState(7);
                    DialCloudBean dialCloudBean = dialItem.clockCloudItem;
                    if (dialCloudBean != null) {
                        dialCloudBean.status = 7;
                        dialCloudBean.progress = progress;
                    }
                    adapter.notifyItemChanged(position, 901);
                }
            }

            // Clearing the flag first matters: pushDialAtPosition returns early while it is set,
            // so without this the automatic push after a download would never start. The
            // downloaded count is refreshed as well, since it changes with a new download.
            @Override
            public void onSuccess(DialCloudBean cloudItem) {
                NewDialActivity.installing = false;
                loadDownloadedDials();
                int position = adapter.indexOfCloudItem(cloudItem);
                if (position != -1) {
                    ClockFaceItem dialItem = adapter.getData().get(position);
                    dialItem.setState(6);
                    DialCloudBean cloudBean = dialItem.clockCloudItem;
                    if (cloudBean != null) {
                        cloudBean.status = 6;
                        cloudBean.progress = 0;
                    }
                    adapter.notifyItemChanged(position, 901);
                    // 下载成功后就进行圈盘，不需要等用户点击
                    pushDialAtPosition(position);
                }
            }

            // The toast appears only while the fragment is visible; the row is reset either way,
            // but only when the item is in the list.
            @Override
            public void onFailed(DialCloudBean cloudItem) {
                NewDialActivity.installing = false;
                int position = adapter.indexOfCloudItem(cloudItem);
                if (position != -1) {
                    DialManager.resetDialState(adapter.getData().get(position));
                    adapter.notifyItemChanged(position, 901);
                    //补充错误信息
                    if (isVisible()) {
                        ToastUtils.show(getContext(),getString(R.string.downLoad_fail_and_again));
                    }
                }
            }

            @Override
            public void onCanceled(DialCloudBean cloudItem) {
                NewDialActivity.installing = false;
                int position = adapter.indexOfCloudItem(cloudItem);
                if (position != -1) {
                    DialManager.resetDialState(adapter.getData().get(position));
                    adapter.notifyItemChanged(position, 901);
                }
            }

            // A pause leaves both the row and the installing flag untouched.
            @Override
            public void onPaused(DialCloudBean cloudItem) {

            }

            // A failed check is treated like a cancel: flag cleared and row state reset, with no
            // toast.
            @Override
            public void onCheckFailed(DialCloudBean cloudItem) {
                NewDialActivity.installing = false;
                int position = adapter.indexOfCloudItem(cloudItem);
                if (position != -1) {
                    DialManager.resetDialState(adapter.getData().get(position));
                    adapter.notifyItemChanged(position, 901);
                }
            }
        };
    }


    /**
     * Only IW4 device types get a loading popup; it is built at most once per fragment, uses its
     * own loading layout, ignores touches outside and has no shadow. It is only built here; the
     * state 3 tap branch shows it and setStatus or onDestroy dismiss it.
     */
    private void setupLoadingPopup() {
        if(!SelroVikType.isIW4Device(AppSettings.getCurrentDevice().deviceType)){
            return;
        }
        Context mContext = getContext();
        if (loadingPopup == null) {
            loadingPopup = new LoadingPopupView(mContext) {
                @Override
                public int getImplLayoutId() {
                    return R.layout._xpopup_impl_loading_net;
                }
            };
            new PopupBuilder.Builder(mContext)
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .asCustom(loadingPopup);
        }
    }


    /**
     * Asks DialManager for the installed dials and rebuilds the list in the callback. It returns
     * early once the fragment has no context. The data is cleared before adding, so a null or
     * empty result leaves an empty list and a count of 0.
     */
    private void loadInstalledDials() {
        DialManager.queryInstalledDials(new ResultCallback<List<ClockFaceItem>>() {
            @Override
            public void onResult(List<ClockFaceItem> items) {
                if(getContext() == null) return;
                adapter.getData().clear();
                if (ListUtils.isNotEmpty(items)) {
                    adapter.addData(items);
                }
                binding.numText.setText(getString(R.string.installed) + "(" + adapter.getData().size() + ")");
                // The edit toggle is hidden when both cloud and custom faces are disabled, or when
                // the list is empty; since && binds before ||, cloud faces enabled with 3 dials
                // shows it, while 0 dials hides it whatever the config says.
                binding.editText.setVisibility(!AppSettings.getDialConfig().cloudFaceEnabled && !AppSettings.getDialConfig().customFaceEnabled || adapter.getData().size() <= 0 ? View.GONE : View.VISIBLE);
                adapter.notifyDataSetChanged();
                // Listeners are registered only here and only after a load with at least one row,
                // so an empty first load leaves download and push progress unreported on this
                // screen until a later load finds rows.
                if (adapter.getData().size() > 0) {
                    DialManager.registerDownloadListener(downloadListener);
                    AppSettings.registerUpgradeListener(upgradeListener);
                    AppSettings.refreshDialState();

                }
            }
        });
    }

    /**
     * Only the total from the callback is used, to update the downloaded count; the returned items
     * are not read.
     */
    private void loadDownloadedDials() {
        Logger.d(TAG, "obtainDownloadDatas start_skin_id ");
        DialManager.queryDownloadedDials("", 10, AppSettings.getDeviceId(), new CountResultCallback<List<ClockFaceItem>>() {
            @Override
            public void onResult(int total, List<ClockFaceItem> items) {
                if(getContext() == null) return;
                // 更新已下载总数
                binding.downloadedText.setText(getString(R.string.downloaded) + "(" + total + ")");
            }

        });
    }

    /**
     * Rewrites the state of the adapter's selected item, if there is one: state 3 by default,
     * while cloud or inserted cloud faces that have a cloud item get state 1, or 8 when
     * installedDialHasUpdate reports an update. Both callers run it just before another item is
     * given state 5.
     */
    private void refreshSelectedDialState() {
        int selectedPosition = adapter.getSelectedPosition();
        if (selectedPosition != -1) {
            ClockFaceItem selectedItem = adapter.getSelectedItem();
            selectedItem.setState(3);
            if (selectedItem.isCloudFaceOrInsertCloudFace() && selectedItem.clockCloudItem != null) {
                selectedItem.setState(1);
                DialCloudBean clockCloudBean = selectedItem.clockCloudItem;
                clockCloudBean.status = 1;
                if (clockCloudBean.installedDialHasUpdate()) {
                    selectedItem.setState(8);
                }
            }
            adapter.notifyItemChanged(selectedPosition, 901);
        }

    }

    /**
     * Sets up the list with an empty adapter that loadInstalledDials fills later, wires drag
     * callbacks, and installs the item and child click handlers. Must run after initView so the
     * listeners exist before any load registers them.
     */
    private void initData() {
        final Context ctx = getContext();
        binding.installList.setLayoutManager(new LinearLayoutManager(ctx));
        com.chad.library.adapter.base.listener.OnItemDragListener listener = new com.chad.library.adapter.base.listener.OnItemDragListener() {
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                Log.d(TAG, "drag end");
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                // Saves the full current order after each drag, so a later reload keeps the order
                // the user left.
                DialManager.saveDialOrder(adapter.getData());
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                Logger.v(TAG, "move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
            }

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
            }
        };

        List<ClockFaceItem> dataList = new ArrayList<>();
        adapter = new InstalledDialDragAdapter(ctx, dataList, true, editMode);
        adapter.getDraggableModule().setSwipeEnabled(false);
        adapter.getDraggableModule().setDragEnabled(false);
        adapter.getDraggableModule().setOnItemDragListener(listener);
        binding.installList.setAdapter(adapter);
        adapter.setDiffCallback(new DiffInstallDialCallback());
        // Ignored in edit mode, while a sync is pending, or during a replacement, which also shows
        // a toast. Custom dials open DiyDialActivity; other dials open the detail screen only if
        // they support editing. The description tap returns early for editable dials, so every
        // non-custom dial is handled by exactly one of the two handlers.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ctx == null) {
                    return;
                }
                if (editMode) {
                    return;
                }
                if (ScaleDeviceCache.isSyncPending(true)) return;
                if (ActivityRecordManager.isDialReplacing()) {
                    ToastUtils.show(ctx, ctx.getString(R.string.dial_replaceing_tips));
                    return;
                }
                // InstalledFragment.this is needed because the click parameter named adapter hides
                // the field.
                ClockFaceItem item = InstalledFragment.this.adapter.getData().get(position);
                if(DialIdUtils.isCustomDialId(item.dialId)){
                    if (!DiyDialActivity.class.getSimpleName().equals(ActivityStack.getInstance().getTopActivityName())) {
						Bundle bundle = new Bundle();
                        bundle.putString("dialId", item.dialId);
                        bundle.putParcelable("dial", item);
                        HelpDialogHelper.startActivityWithBundle(getContext(), DiyDialActivity.class,bundle);
                    }
                    return;
                }
              if (!item.isSupportEditDial()) return;
                 Intent intent = new Intent(ctx, InstalledDialDetailActivity.class);
                 intent.putExtra("DialStyle", item.index.getValue());
                 intent.putExtra("dial_name", item.name);
                 // Started for a result so that onActivityResult reloads the list when the detail
                 // screen returns.
                 startActivityForResult(intent, DIAL_DETAIL_REQUEST);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                // Example: with lastClickTime 10000, a click at 10800 gives 800, which is at most
                // 1000, and is dropped; a click at 11200 passes and becomes the new lastClickTime.
                // Math.abs also drops clicks when the clock moved back by up to a second.
                if (lastClickTime != 0 && Math.abs(System.currentTimeMillis() - lastClickTime) <= 1000) {
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                int id = view.getId();
                if (id == R.id.iv_item_dial_del) {
                    if (ScaleDeviceCache.isSyncPending(true)) return;
                    if (NewDialActivity.installing || ActivityRecordManager.isDialReplacing()) {
                        ToastUtils.show(ctx, getString(R.string.dial_replaceing_tips));
                        return;
                    }
                    ClockFaceItem item = InstalledFragment.this.adapter.getData().get(position);
                    if (!item.isCloudFaceOrInsertCloudFace()) return; // 不是云端表盘不可以删除

                    new PopupBuilder.Builder(ctx).asConfirm(null, ctx.getString(R.string.ask_del_dial), ctx.getString(R.string.cancel), ctx.getString(R.string.submit), new BindResetCallback() {
                        @Override
                        public void onReset() {
                            // The item is taken at the clicked position when the user confirms,
                            // and the delete result decides whether the row is removed.
                            DialManager.deleteDial(InstalledFragment.this.adapter.getItem(position), new ResultCallback<Boolean>() {
                                @Override
                                public void onResult(Boolean aBoolean) {
                                    if (aBoolean) {
                                        // This adapter is the click parameter, the same adapter
                                        // that raised the click, so removing here updates the
                                        // visible list at once.
                                        adapter.remove(position);
                                        binding.numText.setText(getString(R.string.installed) + "(" + adapter.getData().size() + ")");
                                        binding.editText.setVisibility(adapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
                                        if (adapter.getData().size() == 0) { // 删除最后一个项目时退出编辑状态
                                            exitEditMode();
                                        }
                                        // After the local removal the list is reloaded 500 ms
                                        // later so it matches what DialManager reports.
                                        postListReload();
                                    }
                                }
                            });
                        }
                    }, new BindCancelCallback() {
                        @Override
                        public void onCancel() {

                        }
                    }).show();

                } else if (id == R.id.tv_item_dial_desc) {
                    // Description tap: dispatches on the item's state to download, push or
                    // reselect a dial; editable dials are left to the item click.
                    if (InstalledFragment.this.editMode) {
                        return;
                    }
                    ClockFaceItem item = InstalledFragment.this.adapter.getData().get(position);
                    if(item.isSupportEditDial()) return;
                    if (ScaleDeviceCache.isSyncPending(true)) return;
                    if (NewDialActivity.installing || ActivityRecordManager.isDialReplacing()) {
                        ToastUtils.show(ctx, getString(R.string.dial_replaceing_tips));
                        return;
                    }
                    if (DialIdUtils.isCustomDialId(item.dialId)) {
                        //自定义表盘跳转到自定义页面
                        if (!DiyDialActivity.class.getSimpleName().equals(ActivityStack.getInstance().getTopActivityName())) {
							Bundle bundle = new Bundle();
							bundle.putString("dialId", item.dialId);
							bundle.putParcelable("dial", item);
                            HelpDialogHelper.startActivityWithBundle(getContext(), DiyDialActivity.class,bundle);
                        }
                        return;
                    }
                    DialCloudBean cloudBean = item.clockCloudItem;
                    // The state is refreshed before it is read, so the branches below act on the
                    // current state rather than the one last drawn in the row.
                    DialManager.refreshItemState(item);
                    if(item.getState() == 5){
                        return;
                    }
                    // States 9, 0 and 8 start a download, but only for cloud faces with a cloud
                    // item and only with a network connection; the row shows state 7 at once,
                    // before the first download callback.
                    if (item.getState() == 9||item.getState() == 0||item.getState() == 8) {
                        if (cloudBean != null && item.isCloudFace()) {
                            if (!NetworkUtils.isNetworkConnected(ctx)) {
                                ToastUtils.show(ctx, getString(R.string.netword_not_connected));
                                return;
                            }
                            item.setState(7);
                            adapter.notifyItemChanged(position, 901);
                            NewDialActivity.installing = true;
                            DialManager.downloadDial(cloudBean);
                        }

                    } else if (item.getState() == 3) {
                        // For IW4 devices the popup shows for at most 2.5 seconds; it is skipped
                        // if it is missing or already showing.
                        if (SelroVikType.isIW4Device(AppSettings.getCurrentDevice().deviceType)&&loadingPopup != null && !loadingPopup.isShow()) {
                            loadingPopup.show();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadingPopup != null) {
                                        loadingPopup.dismiss();
                                    }
                                }
                            }, 2500);
                        }
                        ClockDialBean pendingBean = DialManager.toClockDialBean(item);
                        // 重新推送前再检查一次本地文件
                        pendingBean.checkCloudFileThenPush = true;
                        // The push result arrives later; the lines after this call do not wait for
                        // it.
                        AppSettings.pushDialWithCheck(pendingBean,new CodeResultCallback(){
                            @Override
                            public void onResult(int retCode, String msg) {
                                // Only return code 1 clears the flag and reloads; other codes
                                // leave the row as set below.
                                if(retCode == 1){
                                    NewDialActivity.installing = false;
                                    postListReload();
                                }
                            }
                        });
                        // The previously selected item is rewritten before this item gets state 5.
                        // The posted DialInstallEvent also reaches this fragment's own
                        // onDialInstallEvent, which is registered and, in EventBus's default
                        // posting mode, runs on this thread before post returns.
                        refreshSelectedDialState();
                        item.setState(5);
                        adapter.notifyItemChanged(position, 901);
                        NewDialActivity.installing = false;
                        EventBus.getDefault().post(new DialInstallEvent(item));
                        AppSettings.saveDialItem(item);
                    } else if (item.getState() == 1) {
                        // State 1 pushes the dial when its file is ready; otherwise it downloads
                        // first with the same network check as above, and the download listener's
                        // onSuccess then pushes it.
                        if (item.isFileReady()) {
                            // 判断文件是否存在。推送壁纸
                            pushDialAtPosition(position);
                        } else {
                            // 判断是否有网络存在，在下载,否则提示无网络
                            if (!NetworkUtils.isNetworkConnected(ctx)) {
                                ToastUtils.show(ctx, getString(R.string.netword_not_connected));
                                return;
                            }
                            item.setState(7);
                            adapter.notifyItemChanged(position, 901);
                            NewDialActivity.installing = true;
                            DialManager.downloadDial(cloudBean);
                        }
                    } else if (item.getState() == 6) {
                        return;
                    } else if (item.getState() == 7) {
                        return;
                    }
                }
            }
        });
    }

    /**
     * Wires the edit toggle, shows or hides the download entry according to show_download_entry,
     * and registers this fragment for connection status; onDestroy removes that registration.
     */
    private void initEvent() {
        binding.editText.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                final Context ctx = getContext();
                if (ctx == null) {
                    return;
                }
                if (ScaleDeviceCache.isSyncPending(true)) return;
                if (ActivityRecordManager.isDialReplacing() || NewDialActivity.installing) {
                    ToastUtils.show(ctx, ctx.getString(R.string.dial_replaceing_tips));
                    return;
                }
                // The mode is chosen by comparing the visible text with R.string.edit, so the text
                // and editMode must always change together; exitEditMode keeps them in step the
                // same way.
                if (binding.editText.getText().toString().equals(getString(R.string.edit))) {
                    binding.editText.setText(getString(R.string.done));
                    editMode = true;
                } else {
                    binding.editText.setText(getString(R.string.edit));
                    editMode = false;
                }
                adapter.setEditMode(editMode);
            }
        });

        if (show_download_entry) {
            binding.downloadDialLayout.setVisibility(View.VISIBLE);
            binding.titleLayout.setVisibility(View.VISIBLE);
        } else {
            binding.downloadDialLayout.setVisibility(View.GONE);
            binding.titleLayout.setVisibility(View.GONE);
        }
        binding.downloadDialLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                HelpDialogHelper.startActivity(getContext(), DownloadDialActivity.class);
            }
        });

        ActivityRecordManager.addConnectListener(this);
    }

    /**
     * Shows zero counts until the first load returns, and creates the listeners and popup before
     * initData builds the adapter.
     */
    private void initView() {
        binding.numText.setText(getString(R.string.installed) + "(" + 0 + ")");
        binding.downloadedText.setText(getString(R.string.downloaded) + "(" + 0 + ")");
        createUpgradeAndDownloadListeners();
        setupLoadingPopup();
    }

    /**
     * Checks binding and adapter for null so it can be called before the view and adapter exist;
     * the delete handler calls it once the last dial is removed.
     */
    public void exitEditMode() {
        editMode = false;
        if (binding != null && binding.editText != null) {
            binding.editText.setText(getString(R.string.edit));
        }
        if (adapter != null) {
            adapter.setEditMode(editMode);
        }
    }

    /**
     * Any status other than 7000 dismisses the loading popup; 7000 leaves it alone.
     */
    @Override
    public void setStatus(int status) {
        if (status != 7000) {
            Logger.d(TAG, "设备断开连接了");
            if (loadingPopup != null) {
                loadingPopup.dismiss();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        clockDialBean = AppSettings.getClockDialBean();
        // EventBus throws if a subscriber registers twice, so registration is checked first;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
        initData();
        initEvent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DIAL_DETAIL_REQUEST) {
            loadInstalledDials();
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager attaches the
        // returned root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_install, container, false);
        return binding.getRoot();
    }

    /**
     * Undoes every registration made in onActivityCreated and loadInstalledDials, so no callback
     * reaches this fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DialManager.unregisterDownloadListener(downloadListener);
        AppSettings.unregisterUpgradeListener(upgradeListener);

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Passing null removes every queued runnable, including pending list reloads and popup
        // dismissals, so none of them touches the binding after destruction.
        handler.removeCallbacksAndMessages(null);
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }

        ActivityRecordManager.removeConnectListener(this);
    }

    /**
     * Delivered on the main thread, because the handler rebuilds the list and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent event) {
        Logger.d(TAG, "onDeviceSettingChanged");
        clockDialBean = AppSettings.getClockDialBean();
        loadInstalledDials();
    }

    /**
     * Uses EventBus's default posting mode, so it runs on the poster's thread. A dial found in the
     * list gets state 5 in place and clears the flag; an unknown dial triggers a full reload
     * instead.
     */
    @Subscribe
   public void onDialInstallEvent(DialInstallEvent event) {
       Object payload = event.data;
       if (payload instanceof ClockFaceItem) {
           ClockFaceItem item = (ClockFaceItem) payload;
           refreshSelectedDialState();
           int position = adapter.indexOf(item);
           if (position != -1) {
               ClockFaceItem targetItem = adapter.getData().get(position);
               NewDialActivity.installing = false;
               targetItem.setState(5);
               adapter.notifyItemChanged(position, 901);
           } else {
               loadInstalledDials();
           }
       }
   }

    /**
     * The initializer runs before either constructor body, so the no-argument constructor, which
     * Android uses when it re-creates a fragment, leaves the download entry shown.
     */
    private boolean show_download_entry = true;

    public InstalledFragment(boolean show_download_entry) {
        this.show_download_entry = show_download_entry;
    }

    public InstalledFragment() {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here so that upgrade failures reported while paused are only logged.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, so changes made on other screens show up when the user
        // returns; resumed is set after the loads are requested.
        loadInstalledDials();
        loadDownloadedDials();
        resumed = true;
    }
}
