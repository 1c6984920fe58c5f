/*
 * Lists the cloud dials of one type in a two-column grid, loads them in pages of 10, and starts a
 * dial install when an item is tapped. onCreate reads the type id, the title and an optional
 * source list from the intent, builds an empty adapter and calls loadDialList for page 0.
 * loadDialList serves a page from CloudDialCache when it is cached and otherwise requests it over
 * HTTP; both paths feed one callback that fills the adapter and sets the load-more state. The
 * static startDownload and refreshDialItem update item status for outside listeners, report shows
 * a disconnect dialog coordinated through NewDialActivity's static flags, and a RefreshConfigEvent
 * reloads the list when the device's dial changes.
 */
package com.brirenia.elsadex.settings.devices;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.cache.CloudDialCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.downfile.DownloadCloudItemListener;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.request.RequestCloudDialBean;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.common.net.response.DialMarketSpecListResult;
import com.brirenia.control.customview.smartrefresh.SmartRefreshLayout;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.clockdial.request.CloudDialRequests;
import app.dialog.DialogFactory;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import app.settings.adapter.DialMarketAdapter;
import app.settings.adapter.DialMarketDiffAdapter;
import lib.app.settings.dial.databinding.DialTypeBinding;
import app.device.callback3.DialMarketItemClickListener;
import app.device.callback3.DialTypeCloseClickListener;
import app.device.callback3.DialTypeDownloadListener;
import app.device.callback3.DialTypeRefreshListener;
import app.device.callback3.DialTypeUpgradeListener;
import app.device.callback3.ReplaceDialHelpTask;
import app.settings.bean.DialMarketItem;
import app.callback.IntReporter;
import app.callback.ResultCallback;
import app.device.observer.UpgradeProgressObserver;
import app.scale.cache.ScaleDeviceCache;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.clockdial.cloud.MarketSpecListCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialTypeListActivity extends BaseActivity implements IntReporter {

    public DialTypeBinding binding;
    public DialMarketAdapter adapter;
    /**
     * Dial on the device at the last check; onDeviceSettingChanged compares it with DeviceSetCache
     * to decide whether to reload.
     */
    public ClockDialBean currentDial;
    public UpgradeListener upgradeListener;
    public DownloadCloudItemListener downloadListener;
    /**
     * Type id as a string: "12" for type_id 12, and the empty string when type_id is missing or 0.
     */
    public String typeId;
    /**
     * Message text for the disconnect dialog, set in report.
     */
    public String tipsText;
    public DialogFactory disconnectDialog;
    public LoadingPopupView loadingPopup;
    /**
     * True between onResume and onPause, so report only shows the dialog while this page is in
     * front.
     */
    public boolean resumed;
    /**
     * Zero-based page index, reset by a refresh and incremented by each load-more call.
     */
    public int pageIndex;
    public long requestTime;
    /**
     * Optional dials passed in by the caller; a fetched dial with the same skin_id is displayed as
     * the caller's object instead.
     */
    public List<DialCloudBean> sourceList;

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dial_type_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewDataBinding dataBinding = this.dataBinding;
        if (dataBinding != null)
            this.binding = (DialTypeBinding) dataBinding;

        currentDial = DeviceSetCache.getClockDial();
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitleRightImage(R.drawable.explanation);
        setRightImgClickListener(new ReplaceDialHelpTask(this));

        // The loading popup cannot be closed by back or by an outside touch, so it stays until the
        // result callback dismisses it.
        if (loadingPopup == null) {
            loadingPopup = new LoadingPopupView(this) {
            };
            PopupBuilder builder = new PopupBuilder();
            builder.dismissOnBackPressed = false;
            builder.dismissOnTouchOutside = false;
            BasePopupView popupView = loadingPopup;
            if (popupView instanceof CenterPopupView) {
                PopupPosition position = PopupPosition.Center;
            } else if (popupView instanceof BottomPopupView) {
                PopupPosition position = PopupPosition.Bottom;
            } else if (popupView instanceof PositionPopupView) {
                PopupPosition position = PopupPosition.Position;
            }
            // The builder with both dismiss flags turned off is attached straight to the popup.
            popupView.popupBuilder = builder;
        }

        upgradeListener = new DialTypeUpgradeListener(this);
        downloadListener = new DialTypeDownloadListener(this);


        Intent intent = this.getIntent();
        String typeName = intent.getStringExtra("type_name");
        int tId = intent.getIntExtra("type_id", 0);
        typeId = tId != 0 ? tId + "" : "";
        sourceList = (List<DialCloudBean>) intent.getSerializableExtra("source_list");
        String typeIdTemp = this.typeId;

        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        // Refresh and load-more both start disabled; the result callback enables load-more only
        // when more dials remain on the server.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        List<DialMarketItem> data = new ArrayList<>();
        // The adapter starts with an empty list, which the result callback fills.
        adapter = new DialMarketAdapter(this, R.layout.item_dial_market,
                R.layout.item_dial_market_head, data, 2);
        adapter.setOnItemChildClickListener(new DialMarketItemClickListener(this));
        this.binding.recyclerView.setAdapter(adapter);
        adapter.setDiffCallback(new DialMarketDiffAdapter());
        // The first load is a refresh that shows the loading popup.
        loadDialList(typeIdTemp, true, true);
        if (StringUtils.isNotEmpty(typeName)) {
            setTitle(typeName);
        }
        binding.refreshLayout
                .setOnLoadMoreListener(new DialTypeRefreshListener(this));
        // Registers for connection reports through report; onDestroy removes it.
        DeviceFacade.addConnectListener(this);
    }

    /**
     * Loads one page of 10 dials for typeId. With isRefresh the page index returns to 0 and the
     * adapter is cleared when the reply arrives; otherwise the next page is appended. With no
     * network the list is hidden, the empty layout is shown, and pageIndex is not changed.
     */
    public final void loadDialList(String typeId, boolean isRefresh, boolean showLoading) {
        if (CommonUtil.isNetworkAvailable(this)) {
            this.binding.refreshLayout.setVisibility(View.VISIBLE);
            this.binding.emptyLayout.setVisibility(View.GONE);
            if (isRefresh) {
                this.pageIndex = 0;
            } else {
                this.pageIndex++;
            }
            if (showLoading && loadingPopup != null && !loadingPopup.isShow()) {
                loadingPopup.show();
            }
            // Captured so the cache lookup, the request and the callback all use the same page
            // number.
            int tempIndex = pageIndex;
            ResultCallback getResultCallback = new ResultCallback() {
                @Override
                public void onResult(Object o) {
                    DialMarketSpecListResult result = (DialMarketSpecListResult) o;
                    if (loadingPopup != null) {
                        // The dismiss comes before the finishing check, so the popup is closed
                        // even if the activity is going away.
                        loadingPopup.delayDismiss(300L);
                    }
                    // A reply that arrives after the activity finished stops here and does not
                    // touch the adapter.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    if (isRefresh) {
                        // Clearing on the reply instead of on the request keeps the old items on
                        // screen while the page loads.
                        adapter.getData().clear();
                    }
                    if (result != null) {
                        DialCloudBean[] data = result.data;
                        if (data != null && data.length > 0) {
                            for (int j = 0; j < data.length; j++) {
                                DialCloudBean bean = data[j];
                                DialMarketItem item = new DialMarketItem();
                                item.data = bean;
                                // For each fetched dial the source list is scanned in order and
                                // the first dial with the same skin_id wins, so n fetched and m
                                // source dials cost up to n×m comparisons.
                                if (CommonUtil.isNotEmptyList(sourceList)) {
                                    for (int m = 0; m < sourceList.size(); m++) {
                                        DialCloudBean sourceBean = sourceList.get(m);
                                        if (bean.skin_id.equals(sourceBean.skin_id)) {
                                            item.data = sourceBean;
                                            break;
                                        }
                                    }
                                }
                                item.isHeader = false;
                                adapter.addData(item);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();

                    // The download and upgrade listeners are attached and the upgrade monitor is
                    // stopped only once the list holds at least one dial.
                    if (adapter.getData().size() > 0) {
                        DeviceHelper.addDownloadListener(downloadListener);
                        DeviceSettingsFacade.addUpgradeListener(upgradeListener);
                        DeviceSettingsFacade.stopUpgradeMonitor();
                    }
                    Logger.logInfoWithTag(TAG, new StringBuilder(" obtainListData count ").append(result != null ? result.count : 0).append(" size ").append(adapter.getData().size()).toString(), false);
                    // Load-more state: with count 25 and 20 dials shown, load-more stays on; with
                    // 20 of 20 it ends with no more data; a null result, a count of 0 or an empty
                    // list turns it off.
                    if (result == null || result.count <= 0 || adapter.getData().size() <= 0) {
                        binding.refreshLayout.setEnableAutoLoadMore(false);
                        binding.refreshLayout.setEnableLoadMore(false);
                        binding.refreshLayout.finishLoadMore();
                    } else if (adapter.getData().size() < result.count) {
                        binding.refreshLayout.setEnableAutoLoadMore(true);
                        binding.refreshLayout.setEnableLoadMore(true);
                        binding.refreshLayout.setNoMoreData(false);
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.setEnableAutoLoadMore(false);
                        binding.refreshLayout.setEnableLoadMore(false);
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            };
            // The cache is keyed by type id, a page size of 10 and the page index, the same three
            // values the HTTP request uses.
            DialMarketSpecListResult cacheResult = CloudDialCache.getSpecListResultByTypeId(typeId, 10, tempIndex);
            if (cacheResult != null && cacheResult.data != null) {
                CloudDialRequests.logData("云表盘按类型查找缓存", cacheResult, false);
                DialCloudBean[] dialCloudBeen = cacheResult.data;
                if (dialCloudBeen != null && dialCloudBeen.length > 0) {
                    for (int z = 0; z < dialCloudBeen.length; z++) {
                        // The numeric type id is parsed again for each cached dial and applied to
                        // it before display.
                        int num = app.common.util.LogUtils.parseTypeId(typeId);
                        DialCloudBean dialCloudBean = dialCloudBeen[z];
                        DeviceHelper.applyTypeId(num, dialCloudBean);
                        dialCloudBeen[z] = dialCloudBean;
                    }
                }
                // A cache hit runs the callback right away on the calling thread, with no network
                // round trip.
                getResultCallback.onResult(cacheResult);
            } else {
                RequestCloudDialBean params = CloudDialRequests.createRequestBean();
                MarketSpecListCallback callback
                        = new MarketSpecListCallback(typeId, 10, tempIndex, getResultCallback);
                // On a cache miss the reply arrives later through MarketSpecListCallback, which
                // wraps the same result callback.
                AccountHttp.getInstance().getCloudListByTypeId(typeId, 10, tempIndex, params, callback);
            }
        } else {
            binding.refreshLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public String getPageName() {
        return null;
    }

    //点击下载安装表盘
    public static void startDownload(DialTypeListActivity activity, int position) {
        //下载中的不接收其他点击
        if (!ScaleDeviceCache.isSyncPending(false) && !DeviceFacade.isConnectionActive()
                && !NewDialActivity.downloading) {
            // Reached only when isSyncPending(false) is false, isConnectionActive reports false
            // and NewDialActivity.downloading is clear; that static flag is shared with the other
            // dial screens, so a running install blocks taps here.
            if (activity.adapter != null) {
                // position must be a valid index into the adapter's data; get throws otherwise.
                Object item = ((DialMarketItem) activity.adapter.getData().get(position)).data;
                if (item instanceof DialCloudBean) {
                    DialCloudBean data = (DialCloudBean) item;
                    ClockDialBean dialBean = DeviceHelper.toClockDialBean(data);
                    // Status 6 and progress 0 are written to the shared bean before the notify, so
                    // the redraw already sees them.
                    data.status = 6;
                    data.progress = 0;
                    // The payload 901 is passed to the item's bind call instead of a plain change
                    // notice.
                    activity.adapter.notifyItemChanged(position, Integer.valueOf(901));
                    UpgradeProgressObserver.dialItem = DeviceHelper.toDialItem(data);
                    // The flag is raised before upgradeClockDial runs, so a second tap during the
                    // call is already refused.
                    NewDialActivity.downloading = true;
                    DeviceSettingsFacade.upgradeClockDial(dialBean, activity.upgradeListener);
                }
            }
        }
    }

    /**
     * 刷新当前表盘列表项
     */
    public static void refreshDialItem(DialTypeListActivity activity) {
        if (activity.adapter != null) {
            // -1 means the adapter has no current dial in its list, and nothing is changed.
            int i = activity.adapter.getCurrentDialPosition();
            if (i != -1) {
                Object item = activity.adapter.getCurrentDialItem().data;
                if (item instanceof DialCloudBean) {
                    DialCloudBean data = (DialCloudBean) item;
                    // Only cloud-dial items get status 1, but the item is redrawn with payload 901
                    // either way.
                    data.status = 1;
                }
                activity.adapter.notifyItemChanged(i, Integer.valueOf(901));
            }
        }
    }

    @Override
    public void report(int state) {
        // Any state other than 7000 is handled as a disconnect.
        if (state != 7000) {
            Logger.logInfoWithTag(TAG,"设备断开连接了",false);
            tipsText = getString(R.string.device_disconnect_then_tips);
            // The loading popup is closed even when the dialog below is suppressed.
            if (loadingPopup != null) {
                loadingPopup.dismiss();
            }

            // No dialog when another activity is on top, when this page is paused, or when another
            // dial screen has already shown one.
            if (!CommonUtil.isAppTopActivity(DialTypeListActivity.class) || !resumed ||
                    NewDialActivity.disconnectDialogShown) {
                return;
            }
            if (disconnectDialog != null && disconnectDialog.isShowing()) {
                return;
            }
            // tipsText was just set to device_disconnect_then_tips, so this check matches on every
            // pass through this method.
            if (getString(R.string.please_open_ble).equals(tipsText)
                    || getString(R.string.device_disconnect_then_tips).equals(tipsText)) {
                disconnectDialog = DialogFactory.create(this, tipsText,
                        getString(R.string.get_it),
                        new DialTypeCloseClickListener(this));
            }
            if (isFinishing()) {
                return;
            }
            disconnectDialog.show();
            // The shared flag makes the other dial screens skip their own dialog; NewDialActivity
            // clears it in onDestroy.
            NewDialActivity.disconnectDialogShown = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps its window from outliving the activity.
        if (disconnectDialog != null && disconnectDialog.isShowing()) {
            disconnectDialog.dismiss();
        }
        // Removes the listeners added by loadDialList and onCreate, so the facades no longer call
        // into this activity.
        DeviceHelper.removeDownloadListener(downloadListener);
        DeviceSettingsFacade.removeUpgradeListener(upgradeListener);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        DeviceFacade.removeConnectListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent refreshConfigEvent) {
        Logger.logInfoWithTag(TAG,"onDeviceSettingChanged",false);
        // The list reloads without the loading popup only when the dial style differs, or when
        // both dials are cloud faces with different subStyle values; the same style and subStyle
        // do nothing.
        if (currentDial != null) {
            ClockDialBean dialBean = DeviceSetCache.getClockDial();
            boolean flag = false;
            if (dialBean.dialStyle != currentDial.dialStyle) {
                flag = true;
            } else if (dialBean.isCloudOrLocalCloudFace() &&
                    currentDial.isCloudOrLocalCloudFace() &&
                    dialBean.subStyle != currentDial.subStyle) {
                flag = true;
            }
            if (!flag) {
                return;
            }
            // The new dial is stored before the reload, so the next event is compared with it.
            this.currentDial = dialBean;
            loadDialList(typeId, true, false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }
}
