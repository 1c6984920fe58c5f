/*
 * Hosts the cloud dial market. It shows a banner fed from cached or fetched banner data, and a
 * three-column list of category headers and dials fed from a cached or fetched type list.
 * onCreateView inflates the binding, and onActivityCreated configures it before loading any data.
 * Helpers such as BannerListCallback and DialItemChildClickListener reach back into public fields
 * like binding, adapter, screenWidth and lastClickTime. Install progress is shared through the
 * static NewDialActivity.downloading flag and UpgradeProgressObserver.dialItem. EventBus events
 * refresh rows when a dial is installed or the device's dial changes.
 */
package app.dial.market;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.cache.CloudDialCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.downfile.DownloadCloudItemListener;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.request.RequestCloudDialBean;
import com.brirenia.common.net.response.DialBannerBean;
import com.brirenia.common.net.response.DialBannerListResult;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.common.net.response.DialMarketListResult;
import com.brirenia.common.net.response.DialMarketTypeListResult;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.NewDialActivity;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;
import app.callback.IntReporter;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.clockdial.cloud.MarketTypeListCallback;
import app.clockdial.request.CloudDialRequests;
import app.devices.databinding.DialMarketBinding;
import app.device.observer.UpgradeProgressObserver;
import app.device.ui.model.ValueHolder;
import app.log.Logger;
import core.app.control.widget.popup.enums.PopupPosition;
import app.control.ui.popup.config.PopupBuilder;
import app.scale.cache.ScaleDeviceCache;
import app.settings.adapter.DialMarketAdapter;
import app.settings.adapter.DialMarketDiffAdapter;
import app.settings.bean.DialMarketItem;

public class DialMarketFragment extends BaseFragment implements IntReporter {

    public DialMarketBinding binding;
    public DialMarketAdapter adapter;

    /**
     * Created in onActivityCreated and handed by startDownload to upgradeClockDial to receive push
     * callbacks. onDestroy unregisters it.
     */
    public UpgradeListener pushListener;
    /**
     * Dial last read from DeviceSetCache. onDeviceSettingChanged compares the cache against it to
     * decide whether to reload.
     */
    public ClockDialBean currentDial;
    public boolean resumed; // 当前页面是否在resume状态
    public int screenHeight; // 屏幕高度
    public int screenWidth; // 屏幕宽度
    /**
     * Built once per fragment instance, and back press and outside touch do not dismiss it. report
     * dismisses it when the device reports.
     */
    public LoadingPopupView loadingPopup;
    /**
     * Time in ms of the last tap DialItemChildClickListener accepted, 0 until the first.
     */
    public long lastClickTime;
    public DownloadCloudItemListener downloadListener;

    public static void reloadMarketList(DialMarketFragment fragment, boolean flag) {
        fragment.loadMarketList();
    }

    @Override
    public void report(int code) {
        // Code 7000 is ignored. Any other code is logged as a disconnect and hides the loading
        // popup if one exists.
        if (code == 7000) {
            return;
        }
        Logger.logInfoWithTag("DialMarketFragment", "表盘市场页，设备断开连接了", false);
        getString(R.string.device_disconnect_then_tips);
        BasePopupView basePopupView = loadingPopup;
        if (basePopupView != null) {
            basePopupView.dismiss();
        }
    }

    @Override
    public String getScreenName() {
        return null;
    }

    /**
     * Without network, the list and the type entry are hidden and nothing is requested. Otherwise
     * a cached type list for (10, 0) is used: each dial's state is first synced through
     * DeviceHelper.syncDialState, and the result then reaches the callback during this call. Only
     * when no usable cache exists is the same (10, 0) page requested over the network.
     */
    public final void loadMarketList() {
        if (!CommonUtil.isNetworkAvailable(getContext())) {
            binding.marketListView.setVisibility(View.GONE);
            binding.typeListEntry.setVisibility(View.GONE);
            return;
        }
        binding.marketListView.setVisibility(View.VISIBLE);
        binding.typeListEntry.setVisibility(View.VISIBLE);
        DialMarketTypeListCallback dialMarketTypeListCallback = new DialMarketTypeListCallback(this);
        DialMarketTypeListResult typeListResult = CloudDialCache.getTypeListResult(10, 0);
        // A cached result whose data is null falls through to the network request. A result with
        // zero entries still goes to the callback.
        if (typeListResult != null && typeListResult.data != null) {
            if (typeListResult.data.length > 0) {
                for (DialMarketListResult dMarkerListRes : typeListResult.data) {
                    DialCloudBean[] dialCloudBeans = dMarkerListRes.list;
                    for (int index = 0; index < dialCloudBeans.length; index++) {
                        int typeId = dMarkerListRes.typeId;
                        DialCloudBean dBean = dialCloudBeans[index];
                        DeviceHelper.syncDialState(typeId, dBean);//syn cloud dial
                        dialCloudBeans[index] = dBean;
                    }
                }
            }
            CloudDialRequests.logData("云表盘获取市场缓存列表", typeListResult, false);
            dialMarketTypeListCallback.onResult(typeListResult);
            return;
        }
        RequestCloudDialBean requestCloudDialBean = CloudDialRequests.createRequestBean();
        MarketTypeListCallback marketTypeListCallback = new MarketTypeListCallback(10, 0, dialMarketTypeListCallback);
        AccountHttp.getInstance().getMarketCloudDialList(10, 0, requestCloudDialBean, marketTypeListCallback);
    }

    /**
     * 重置下载item的状态
     */
    public final void resetInstallingItem() {
        // Puts the adapter's current dial row, if any (-1 means none), back to status 1 and
        // refreshes it. Does nothing before the adapter exists.
        if (this.adapter == null) {
            return;
        }
        int currentDialPosition = this.adapter.getCurrentDialPosition();
        if (currentDialPosition != -1) {
            Object data = this.adapter.getCurrentDialItem().data;
            if (data instanceof DialCloudBean) {
                ((DialCloudBean) data).status = 1;
            }
            this.adapter.notifyItemChanged(currentDialPosition, Integer.valueOf(901));
        }
    }

    /**
     * 1.在eventbus中注册
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Baseline for onDeviceSettingChanged. If the cache returns null here, later setting
        // events are ignored.
        this.currentDial = DeviceSetCache.getClockDial();
        // Checked first because EventBus throws if the same subscriber registers twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // Index 0 is read as the width and index 1 as the height. BannerListCallback sizes the
        // banner from screenWidth, so this must run before banner data is applied.
        int[] arrScreenSize = CommonUtil.screenSize(getContext());
        this.screenHeight = arrScreenSize[1];
        this.screenWidth = arrScreenSize[0];
        this.pushListener = new WallpaperUpgradeListener(this); // 表盘推送监听
        this.downloadListener = new DialDownloadListener(this); // 表盘下载监听
        this.binding.bannerView.setDelayedTime(5000);
        this.binding.bannerView.setDuration(1500); // 切换动画时长
        this.binding.bannerView.setBannerPageClickListener(new BannerClickListener(this)); // 图片点击监听
        this.binding.bannerView.setIndicatorVisible(true); //dot
        this.binding.bannerView.addPageChangeListener(new BannerPageChangeListener(this)); // 监听页面切换
        // Cached banner data is applied at once. Without it, the list is fetched and delivered
        // through a wrapping callback. Offline, the no-network view is shown and the banner and
        // its title are hidden.
        if (CommonUtil.isNetworkAvailable(getContext())) {
            this.binding.noNetworkView.setVisibility(View.GONE);
            BannerListCallback bannerListCallback = new BannerListCallback(this);
            DialBannerListResult bannerListResult = CloudDialCache.getBannerListResult();
            if (bannerListResult != null) {
                CloudDialRequests.logData("云表盘轮播图缓存数据", bannerListResult, false);
                bannerListCallback.onResult(bannerListResult);
            } else {
                AccountHttp.getInstance().getMarketDialBannerList(CloudDialRequests.createRequestBean(), new app.clockdial.cloud.BannerListCallback(bannerListCallback));
            }
        } else {
            this.binding.noNetworkView.setVisibility(View.VISIBLE);
            this.binding.bannerTitleView.setVisibility(View.GONE); // title hide
            this.binding.bannerView.setVisibility(View.GONE); // banner
        }
        if (this.loadingPopup == null) {
            this.loadingPopup = new LoadingPopupView(getContext()) {
            };
            this.getContext();
            PopupBuilder builder = new PopupBuilder();
            builder.dismissOnBackPressed = false;
            builder.dismissOnTouchOutside = false;
            if (this.loadingPopup instanceof CenterPopupView) {
                PopupPosition popupType = PopupPosition.Center;
            } else if ((Object) this.loadingPopup instanceof BottomPopupView) {
                PopupPosition popupType2 = PopupPosition.Bottom;
            } else if ((Object) this.loadingPopup instanceof PositionPopupView) {
                PopupPosition popupType3 = PopupPosition.Position;
            }
            this.loadingPopup.popupBuilder = builder;
        }
        // init market list
        binding.marketListView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter starts empty and is built, with the same span of 3 as the grid, before
        // loadMarketList. Its cached path hands data to the type list callback during that call.
        List<DialMarketItem> dialMarketItemsList = new ArrayList<>();
        adapter = new DialMarketAdapter(getContext(), R.layout.item_dial_market, R.layout.item_dial_market_head, dialMarketItemsList,
                3);
        adapter.setOnItemChildClickListener(new DialItemChildClickListener(this));
        binding.marketListView.setAdapter(adapter);
        this.adapter.setDiffCallback(new DialMarketDiffAdapter()); //DiffUtil
        loadMarketList();
        // Connection reports arrive in report() from here on. onDestroy removes this listener.
        DeviceFacade.addConnectListener(this);
        binding.typeListEntry.setOnClickListener(new DialTypeListClick(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container. The returned root is attached by the host,
        // and the stored binding is what every other method and helper uses.
        binding = (DialMarketBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_dial_market, viewGroup, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the download and push listeners, the EventBus registration and the connection
        // listener. It also clears the static downloading flag, which outlives this fragment.
        DeviceHelper.removeDownloadListener(this.downloadListener);
        DeviceSettingsFacade.removeUpgradeListener(this.pushListener);
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        NewDialActivity.downloading = false;
        DeviceFacade.removeConnectListener(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent refreshConfigEvent) {
        Logger.logInfoWithTag("DialMarketFragment", "onDeviceSettingChanged", false);
        if (this.currentDial == null) {
            return;
        }
        ClockDialBean cCloudDial = DeviceSetCache.getClockDial();
        // Reloads only when the dial style changed, or when both the old and new dials are cloud
        // faces and their subStyle differs. For example, style 2 to 2 with two cloud faces and
        // subStyle 1 to 3 reloads, while style 2 to 2 with a non-cloud face returns.
        if (!(cCloudDial.dialStyle != this.currentDial.dialStyle || (cCloudDial.isCloudOrLocalCloudFace() && this.currentDial.isCloudOrLocalCloudFace() && cCloudDial.subStyle != this.currentDial.subStyle))) {
            return;
        }
        this.currentDial = cCloudDial;
        loadMarketList();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onDialInstallEvent(ValueHolder valueHolder) {
        DialCloudBean dCloudBean;
        // Every install event first resets the current row to 1, even when the value below turns
        // out to be unusable.
        resetInstallingItem();
        Object value = valueHolder.value;
        if (!(value instanceof DialCloudBean) && !(value instanceof ClockFaceItem)) {
            return;
        }
        Object eventValue = valueHolder.value;
        if (eventValue instanceof DialCloudBean) {
            dCloudBean = (DialCloudBean) eventValue;
        } else {
            dCloudBean = ((ClockFaceItem) eventValue).clockCloudItem;
        }
        if (dCloudBean == null) {
            return;
        }
        // The event's bean is matched to a row by skin id, so the row's own bean is the one set to
        // 5. An unmatched bean changes nothing beyond the reset above.
        int iFindPositionBySkinId = this.adapter.findPositionBySkinId(dCloudBean);
        if (iFindPositionBySkinId == -1) {
            return;
        }
        DialCloudBean dCloudBean2 = (DialCloudBean) ((DialMarketItem) this.adapter.getData().get(iFindPositionBySkinId)).data;
        NewDialActivity.downloading = false;
        dCloudBean2.status = 5;
        this.adapter.notifyItemChanged(this.adapter.findPositionBySkinId(dCloudBean2), Integer.valueOf(901));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner's auto-play stops here and restarts in onResume.
        this.resumed = false;
        this.binding.bannerView.pause(); // 停止自动轮播
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        this.binding.bannerView.start();
    }

    /**
     * One holder per banner page, created by BannerCreatorProvider. createView keeps the page's
     * ImageView so that onBind's BannerImageTarget can fill it.
     */
    public class BannerViewHolder implements com.zhouwei.mzbanner.holder.MZViewHolder {

        public ImageView bannerImage;

        @Override
        public void onBind(Context context, int position, Object data) {
            DialBannerBean dialBannerBean = (DialBannerBean) data;
            // Invalid image URLs are skipped, and so is binding while the activity is missing,
            // destroyed or finishing.
            if (!URLUtil.isValidUrl(dialBannerBean.imgs) || getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                return;
            }
            // The fetched source data is cached on disk (DiskCacheStrategy.DATA), and the image is
            // set without a transition animation.
            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(context).load(dialBannerBean.imgs).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).dontAnimate();
            BannerImageTarget target = new BannerImageTarget(this);
            request.into(target);
        }

        @Override
        public View createView(Context context) {
            View viewInflate = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            this.bannerImage = (ImageView) viewInflate.findViewById(R.id.banner_image);
            LinearLayout linearLayout = (LinearLayout) viewInflate.findViewById(R.id.banner_parent);
            this.bannerImage.getLayoutParams();
            int height = DialMarketFragment.this.screenHeight;
            return viewInflate;
        }
    }

    /**
     * 开始下载表盘
     */
    public static void startDownload(DialMarketFragment dialMarketFragment, int position) {
        // Nothing happens while a scale sync is pending, a device connection is active, another
        // download runs, or the adapter is not yet built. Unlike the click handler, it shows no
        // toast.
        if (ScaleDeviceCache.isSyncPending(false)) {
            return;
        }
        if (DeviceFacade.isConnectionActive()) {
            return;
        }
        if (NewDialActivity.downloading) {
            return;
        }
        DialMarketAdapter dialMarketAdapter = dialMarketFragment.adapter;
        if (dialMarketAdapter == null) {
            return;
        }
        Object data = ((DialMarketItem) dialMarketAdapter.getData().get(position)).data;
        if (data instanceof DialCloudBean) {
            DialCloudBean clockCloudItems = (DialCloudBean) data;
            ClockDialBean clockDialItemBean = DeviceHelper.toClockDialBean(clockCloudItems);
            // When the converted bean is null or reports its file ready, the dial is pushed to the
            // device. The row shows status 6 at progress 0, UpgradeProgressObserver.dialItem
            // records the item, and pushListener receives the upgrade callbacks.
            if (clockDialItemBean == null || clockDialItemBean.isFileReady()) {
                clockCloudItems.status = 6;
                clockCloudItems.progress = 0;
                dialMarketFragment.adapter.notifyItemChanged(position, Integer.valueOf(901));
                ClockFaceItem dialItem = DeviceHelper.toClockFaceItem(clockCloudItems);
                UpgradeProgressObserver.dialItem = dialItem;
                NewDialActivity.downloading = true;
                DeviceSettingsFacade.upgradeClockDial(clockDialItemBean, dialMarketFragment.pushListener);
                return;
            }
            // Otherwise the file is downloaded first, which needs network. The row moves to 7 and
            // the flag is set before downloadDial, so repeat taps are refused.
            if (!CommonUtil.isNetworkAvailable(dialMarketFragment.getContext())) {
                ToastUtils.showQuick(dialMarketFragment.getContext(), dialMarketFragment.getString(R.string.netword_not_connected));
                return;
            }
            clockCloudItems.status = 7;
            dialMarketFragment.adapter.notifyItemChanged(position, Integer.valueOf(901));
            NewDialActivity.downloading = true;
            DeviceHelper.downloadDial(clockCloudItems);
        }
    }
}
