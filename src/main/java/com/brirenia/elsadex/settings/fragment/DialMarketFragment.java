/*
 * Shows a dial market screen with a banner carousel and a three-column grid of dials grouped under
 * category headers, both fetched through DialManager. A tap on a dial acts on its
 * DialCloudBean.status code. It can start a cloud download, install a downloaded file on the
 * device, or confirm a dial. The download listener and the upgrade listener then move the same
 * bean through its later states, and each change refreshes the row with payload 901. All paths
 * share the static NewDialActivity.downloading flag, which blocks new actions while one is running
 * and is cleared on success, failure, disconnect and onDestroy. The binding must exist before
 * onActivityCreated builds the views, and both listeners are created before the first list load
 * registers them.
 */
package com.brirenia.elsadex.settings.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.devices.bo.clockdial.ClockFaceItem;
import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.downfile.DownloadCloudItemListener;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.common.net.response.DialBannerBean;
import com.brirenia.common.net.response.DialBannerListResult;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.common.net.response.DialMarketListResult;
import com.brirenia.common.net.response.DialMarketTypeListResult;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.adapter.DialMarketQuickAdapter;
import com.brirenia.elsadex.settings.adapter.DiffDialMarketCallback;
import com.brirenia.elsadex.settings.databinding.FragmentDialMarketBinding;
import com.brirenia.elsadex.settings.devices.CoverDialDetailActivity;
import com.brirenia.elsadex.settings.devices.DialTypeListActivity;
import com.brirenia.elsadex.settings.devices.DiyDialActivity;
import com.brirenia.elsadex.settings.devices.NewDialActivity;
import com.zhouwei.mzbanner.MZBannerView;

import app.sdk.core.callback.ConnectListener;
import app.callback.ResultCallback;
import app.device.sdk.callback.CodeResultCallback;
import app.base.core.util.DialIdUtils;
import app.device.core.AppContext;
import lib.device.core.bind.ActivityRecordManager;
import lib.data.core.manager.AppSettings;
import app.scale.cache.ScaleDeviceCache;
import app.dial.core.manager.DialManager;
import app.dialog.DialogFactory;
import app.log.Logger;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.ListUtils;
import app.base.common.util.NetworkUtils;
import lib.app.common.util.OnSingleClickListener;
import app.bluetooth.prompt.ToastUtils;
import app.control.stack.ActivityStack;
import app.control.ui.popup.config.PopupBuilder;
import app.common.settings.dial.bus.event.DialInstallEvent;
import app.settings.bean.DialMarketItem;

import com.bumptech.glide.request.target.SimpleTarget;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements ConnectListener so that setStatus is called with device connection changes once
 * initEvent has registered this fragment.
 */
public class DialMarketFragment extends BaseFragment implements ConnectListener {
    private static final String TAG = "DialMarketFragment";
    /**
     * Intent extra keys used when starting DialTypeListActivity and CoverDialDetailActivity.
     * SOURCE_LIST_KEY carries the adapter's dial list as a Serializable.
     */
    public static final String SOURCE_LIST_KEY = "source_list";
    public static final String BANNER_BEAN_KEY = "banner_bean";
    public static final String TYPE_NAME_KEY = "type_name";
    public static final String TYPE_ID_KEY = "type_id";

    /**
     * Created in initAdapter. Several callbacks check it for null because they can fire before or
     * after the list exists.
     */
    private DialMarketQuickAdapter adapter;
    private FragmentDialMarketBinding binding;
    private UpgradeListener upgradeListener;
    private DownloadCloudItemListener downloadListener;
    /**
     * Time of the last accepted grid child click, used for a 500 ms debounce. Zero means no click
     * has been accepted yet.
     */
    private long lastClickTime;
    /**
     * Re-read from AppSettings in onActivityCreated and on every RefreshConfigEvent.
     */
    private ClockDialBean currentDial;
    /**
     * Filled from ChartDataUtils.getScreenSize: index 0 is width and index 1 is height. The width
     * sizes the banner.
     */
    private int screenHeight, screenWidth;
    /**
     * True between onResume and onPause. It only decides whether a download failure shows a toast.
     */
    private boolean resumed;
    /**
     * Built once in initPopup. loadDialMarket(true) shows it, and both the load callback and a
     * disconnect dismiss it.
     */
    private LoadingPopupView loadingPopup;

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the current dial before the list is built; onDeviceSettingChanged refreshes it
        // later.
        currentDial = AppSettings.getCurrentDial();
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onActivityCreated from failing. onDestroy unregisters.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // The screen size is needed before initView, because the banner layout in initBanner uses
        // screenWidth.
        int[] screenSize = ChartDataUtils.getScreenSize(getContext());
        screenHeight = screenSize[1];
        screenWidth = screenSize[0];
        // binding was inflated in onCreateView, so it is ready here. initEvent runs after initView
        // because its click handler reads the adapter that initView creates.
        initView();
        initEvent();
    }

    private void initEvent() {
        // Paired with removeConnectListener in onDestroy. Without that removal, a destroyed
        // fragment would keep receiving setStatus calls.
        ActivityRecordManager.addConnectListener(this);
        binding.dialMarketAllLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Type id 0 with the "all" title opens the full list, together with every dial the
                // adapter currently holds.
                if (adapter != null) {
                    Intent intent = new Intent(getContext(), DialTypeListActivity.class);
                    intent.putExtra(TYPE_NAME_KEY, getString(R.string.all));
                    intent.putExtra(TYPE_ID_KEY, 0);
                    intent.putExtra(SOURCE_LIST_KEY, (Serializable) adapter.getDialCloudBeans());
                    HelpDialogHelper.startActivityIntent(getContext(), intent);
                }
            }
        });
    }

    private void initView() {
        // Order matters. The listeners and the popup must exist before initAdapter, because
        // initAdapter calls loadDialMarket(true). That call shows the popup, and its callback
        // registers downloadListener and upgradeListener.
        initTittleLayout();
        initDownloadListeners();
        initBanner();
        initPopup();
        initAdapter();
    }

    private void initTittleLayout() {

    }

    private void initBanner() {
        binding.bannerView.setDelayedTime(5000); // 设置轮播时间
        binding.bannerView.setDuration(1500); // 设置轮播动画切换时间
        // Banner taps index into the banner's own data list by page position.
        binding.bannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View v, int position) {
                List<DialBannerBean> beans = binding.bannerView.getData();
                if(ListUtils.isNotEmpty(beans)) {
                    DialBannerBean bannerBean = beans.get(position);
                    // Only type 0 banners react to a tap. Banners of any other type do nothing.
                    if(bannerBean.type == 0) {//跳转到表盘详情页面
                        Intent intent = new Intent(getContext(), CoverDialDetailActivity.class);
                        intent.putExtra(BANNER_BEAN_KEY, bannerBean);
                        intent.putExtra(SOURCE_LIST_KEY, (Serializable) adapter.getDialCloudBeans());
                        HelpDialogHelper.startActivityIntent(getContext(), intent);
                    }
                }
            }
        });
        binding.bannerView.setIndicatorVisible(true);
        // Keeps the title text above the banner in step with the page that is shown.
        binding.bannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                List<DialBannerBean> beans = binding.bannerView.getData();
                if(ListUtils.isNotEmpty(beans)) {
                    DialBannerBean bannerBean = beans.get(position);
                    binding.dialMarketTitle.setText(bannerBean.title);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //根据网络加载数据
        if(NetworkUtils.isNetworkAvailable(getContext())) {
            binding.noNetworkText.setVisibility(View.GONE);
            DialManager.loadDialBanners(new ResultCallback<DialBannerListResult>() {
                @Override
                public void onResult(DialBannerListResult dialBannerListResult) {
                    boolean hasBanner = false;
                    // hasBanner becomes true only for a non-null result with a non-empty data
                    // array. Otherwise both views are hidden below.
                    if(dialBannerListResult != null && dialBannerListResult.data != null && dialBannerListResult.data.length > 0) {
                        hasBanner = true;
                        ArrayList<DialBannerBean> bannerBeans = new ArrayList<>(Arrays.asList(dialBannerListResult.data));
                        ViewGroup.LayoutParams params = binding.bannerView.getLayoutParams();
                        // With three or more banners, only the height changes: (screenWidth −
                        // 60dp) × 9/16. For example, at 3× density on a 1080 px screen this is
                        // (1080 − 180) × 9/16 = 506 px. With fewer banners, the width is also set:
                        // 1080 − 96 = 984 px wide and 984 × 9/16 = 553 px high.
                        if (bannerBeans.size() >= 3) {
                            params.height = (int) ((screenWidth - DensityUtils.dp2px(60)) * 9 / 16f);
                        } else {
                            params.height = (int) ((screenWidth - DensityUtils.dp2px(32)) * 9 / 16f);
                            params.width = screenWidth - DensityUtils.dp2px(32);
                        }
                        // setPages must run first, because the title is taken from the banner's
                        // getData, not from the local list.
                        setBannerData(bannerBeans);
                        List<DialBannerBean> beans = binding.bannerView.getData();
                        if(ListUtils.isNotEmpty(beans)) {
                            DialBannerBean dialBannerBean = beans.get(0);
                            binding.dialMarketTitle.setText(dialBannerBean.title);
                        }
                        binding.dialMarketTitle.setVisibility(View.VISIBLE);
                        binding.bannerView.setVisibility(View.VISIBLE);
                        if(beans.size() <= 1) {//小于等于1张不轮播
                            binding.bannerView.setCanLoop(false);
                        } else {
                            binding.bannerView.setCanLoop(true);
                        }
                        // start runs after setCanLoop, so a single banner is shown without
                        // auto-scrolling. onPause and onResume pause and restart it later.
                        binding.bannerView.start(); //开始播放
                    }
                    if(!hasBanner) {
                        binding.dialMarketTitle.setVisibility(View.GONE);
                        binding.bannerView.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            binding.noNetworkText.setVisibility(View.VISIBLE);
            binding.dialMarketTitle.setVisibility(View.GONE);
            binding.bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * The banner calls the creator once per page, so each page gets its own BannerViewHolder and
     * its own ImageView reference.
     */
    private void setBannerData(ArrayList<DialBannerBean> html5BannerList) {
        binding.bannerView.setPages(html5BannerList, new com.zhouwei.mzbanner.holder.MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }

    private void initAdapter() {
        // Three columns. The adapter also receives 3, and loadDialMarket places at most three
        // dials under each header.
        binding.dialMarketList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ArrayList<DialMarketItem> items = new ArrayList<>();
        adapter = new DialMarketQuickAdapter(
                getContext(),
                R.layout.item_dial_market,
                R.layout.item_dial_market_head,
                items,
                3);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
                // A click counts only if it is the first one or comes more than 500 ms after the
                // last accepted click. A rejected click does not update lastClickTime. So clicks
                // at 1000 and 1300 ms leave the second one dropped, and the next click is measured
                // from 1000. Math.abs also lets a click through if the clock moved backwards by
                // more than 500 ms.
                if (lastClickTime == 0 || Math.abs(System.currentTimeMillis() - lastClickTime) > 500) {
                    lastClickTime = System.currentTimeMillis();
                } else {
                    return;
                }
                // Uses the fragment's adapter field, because the parameter named adapter hides it
                // in this scope.
                DialMarketItem item = DialMarketFragment.this.adapter.getData().get(position);
                // The "more" button on a header row opens the type list for that header's
                // category.
                if (view.getId() == R.id.tv_item_dial_market_head_more) {
                    Object data = item.getData();
                    if (data instanceof DialMarketListResult) {
                        DialMarketListResult marketListResult = (DialMarketListResult) data;
                        Intent intent = new Intent(getContext(), DialTypeListActivity.class);
                        intent.putExtra(TYPE_NAME_KEY, marketListResult.typeName);
                        intent.putExtra(TYPE_ID_KEY, marketListResult.typeId);
                        intent.putExtra(SOURCE_LIST_KEY, (Serializable) DialMarketFragment.this.adapter.getDialCloudBeans());
                        HelpDialogHelper.startActivityIntent(getContext(), intent);
                    }
                } else if (view.getId() == R.id.apb_item_dial_market) {
                    // When ScaleDeviceCache.isSyncPending reports a problem, the tap is abandoned.
                    if(ScaleDeviceCache.isSyncPending(true)) {
                        return;
                    }
                    // While a download or install is flagged, or the device manager reports busy,
                    // any dial tap only shows a toast.
                    if(NewDialActivity.downloading || ActivityRecordManager.isBusy()) {
                        ToastUtils.showToast(getContext(), getString(R.string.dial_replaceing_tips));
                    } else {
                        Object data = item.getData();
                        if (data instanceof DialCloudBean) {
                            final DialCloudBean dialCloudBean = (DialCloudBean) data;
                            // Status moves through these values: 0 → 7 when a download starts; 7 →
                            // 6 (standard dial) or 1 (custom dial) on download success; 6 → 5 on
                            // install success. On failure it goes back to 0 after a download step
                            // and back to 1 after an install step.
                            if (dialCloudBean.status == 5) {//使用中
                                return;
                            } else if (dialCloudBean.status == 3) {//确认使用
                                // The row is marked in use right after this call. The empty
                                // callback means the UI does not wait for the confirm result.
                                AppSettings.confirmReplace(DialManager.toClockDialBean(dialCloudBean), new CodeResultCallback() {
                                    @Override
                                    public void onResult(int code, String msg) {

                                    }
                                });
                                // The old in-use row is reset to preview first, so only the
                                // confirmed row ends with status 5.
                                resetCurrentDialStatus();
                                dialCloudBean.status = 5;
                                // Every status change in this class refreshes only the changed row
                                // with payload 901, not the whole list.
                                DialMarketFragment.this.adapter.notifyItemChanged(position, 901);
                                NewDialActivity.downloading = false;
                            } else if (dialCloudBean.status == 1) {//预览
                                applyDialAt(position);
                            } else if (dialCloudBean.status == 6) {//安装中
                                return;
                            } else if (dialCloudBean.status == 7) {//下载中
                                return;
                            } else if (dialCloudBean.status == 0) {//下载
                                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                                    ToastUtils.showToast(getContext(), getString(R.string.netword_not_connected));
                                    return;
                                }
                                // A custom dial already found locally keeps its status here. A
                                // download is still started for it either way.
                                if (DialIdUtils.isCustomDialId(dialCloudBean.skin_id)) {
                                    ClockDialBean clockDial = AppContext.getInstance().findDial(dialCloudBean.skin_id);
                                    if (clockDial == null) {
                                        dialCloudBean.status = 7;
                                        DialMarketFragment.this.adapter.notifyItemChanged(position, 901);
                                    }
                                } else {
                                    dialCloudBean.status = 7;
                                    DialMarketFragment.this.adapter.notifyItemChanged(position, 901);
                                }
                                // The flag is set before startDownload, so taps made during the
                                // download hit the busy toast.
                                NewDialActivity.downloading = true;
                                DialManager.startDownload(dialCloudBean);
                            }
                        }
                    }
                }
            }
        });
        binding.dialMarketList.setAdapter(adapter);
        adapter.setDiffCallback(new DiffDialMarketCallback());
        loadDialMarket(true);
    }

    private void initPopup() {
        if (loadingPopup == null) {
            loadingPopup = new LoadingPopupView(getContext()) {
                @Override
                public int getImplLayoutId() {
                    return R.layout._xpopup_impl_loading_net;
                }
            };
            new PopupBuilder.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .hasShadowBg(false)
                    .asCustom(loadingPopup);
        }
    }

    /**
     * Each download callback finds the row with indexOfDial and then edits the bean stored in the
     * adapter, not the callback's bean. This way the instance the list binds is the one that
     * changes. A result of −1 means the dial is not listed, and the row update is skipped.
     */
    private void initDownloadListeners() {
        downloadListener = new DownloadCloudItemListener() {
            @Override
            public void onStart(DialCloudBean cloudBean) {
                Logger.log(TAG, " downloadCloudItemListener onStart--------------->" + " id " + cloudBean.skin_id);
                NewDialActivity.downloading = true;
                // Progress is reset to 0 at start, so a row that failed earlier does not show its
                // old percentage.
                int pos = adapter.indexOfDial(cloudBean);
                if (pos != -1) {
                    cloudBean = (DialCloudBean) adapter.getData().get(pos).data;
                    cloudBean.status = 7;
                    cloudBean.progress = 0;
                    adapter.notifyItemChanged(pos, 901);
                }
            }

            @Override
            public void onProgress(DialCloudBean cloudBean, int progress) {
                Logger.log(TAG, " downloadCloudItemListener onProgress--------------->" + "progress " + progress + " id " + cloudBean.skin_id);
                NewDialActivity.downloading = true;
                int pos = adapter.indexOfDial(cloudBean);
                if (pos != -1) {
                    cloudBean = (DialCloudBean) adapter.getData().get(pos).data;
                    cloudBean.status = 7;
                    cloudBean.progress = progress;
                    adapter.notifyItemChanged(pos, 901);
                }
            }

            @Override
            public void onSuccess(DialCloudBean cloudBean) {
                Logger.log(TAG, " downloadCloudItemListener onSuccess--------------->" + " id " + cloudBean.skin_id);
                // The flag is cleared first so that applyDialAt, called below, gets past its busy
                // check and can start the install.
                NewDialActivity.downloading = false;
                int pos = adapter.indexOfDial(cloudBean);
                if (pos != -1) {
                    DialCloudBean itemBean = (DialCloudBean) adapter.getData().get(pos).data;
                    if (itemBean != null) {
                        // A downloaded custom dial is not installed here. It goes to preview and
                        // opens the DIY editor, unless that editor is already the top activity.
                        if (DialIdUtils.isCustomDialId(itemBean.skin_id)) {
                            itemBean.status = 1;
                            adapter.notifyItemChanged(pos, 901);
                            if (!DiyDialActivity.class.getSimpleName().equals(ActivityStack.getInstance().getTopActivityName())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("dialId", itemBean.skin_id);
                                bundle.putParcelable("dial", DialManager.toDialParcel(cloudBean));
                                HelpDialogHelper.startActivity(getContext(), DiyDialActivity.class, bundle);
                            }
                            return;
                        }
                        // A standard dial moves to installing with progress 0. applyDialAt then
                        // passes it to AppSettings.installDial.
                        itemBean.status = 6;
                        itemBean.progress = 0;
                        adapter.notifyItemChanged(pos, 901);
                    }
                    applyDialAt(pos);
                } else {
                    // A dial that is not in the list is still applied through applyCloudDial,
                    // which changes the bean but refreshes no row.
                    applyCloudDial(cloudBean);
                }
            }

            @Override
            public void onFailed(DialCloudBean cloudBean) {
                Logger.log(TAG, " downloadCloudItemListener onFailed--------------->" + " id " + cloudBean.skin_id);
                NewDialActivity.downloading = false;
                int pos = adapter.indexOfDial(cloudBean);
                if (pos != -1) {
                    cloudBean = (DialCloudBean) adapter.getData().get(pos).data;
                    // A failed download returns the row to status 0, so tapping it starts the
                    // download again.
                    cloudBean.status = 0;
                    adapter.notifyItemChanged(pos, 901);
                    if (resumed) {
                        ToastUtils.showToast(getContext(), getString(R.string.downLoad_fail_and_again));
                    }
                }
            }

            @Override
            public void onPaused(DialCloudBean cloudBean) {

            }

            @Override
            public void onCanceled(DialCloudBean cloudBean) {
                Logger.log(TAG, " downloadCloudItemListener onCanceled--------------->" + " id " + cloudBean.skin_id);
                NewDialActivity.downloading = false;
                int pos = adapter.indexOfDial(cloudBean);
                if (pos != -1) {
                    cloudBean = (DialCloudBean) adapter.getData().get(pos).data;
                    cloudBean.status = 0;
                    adapter.notifyItemChanged(pos, 901);
                }
            }

            @Override
            public void onCheckFailed(DialCloudBean cloudBean) {
                Logger.log(TAG, " downloadCloudItemListener onCheckFailed--------------->" + " id " + cloudBean.skin_id);
                NewDialActivity.downloading = false;
                int pos = adapter.indexOfDial(cloudBean);
                if (pos != -1) {
                    cloudBean = (DialCloudBean) adapter.getData().get(pos).data;
                    cloudBean.status = 0;
                    adapter.notifyItemChanged(pos, 901);
                }
            }
        };

        // Install callbacks do not carry a dial, so each one finds the row through the cloud item
        // of AppSettings.getCurrentClockFace.
        upgradeListener = new UpgradeListener() {
            @Override
            public void onStart() {
                Logger.log(TAG, " upgradeListener onStart--------------->" + " ");
                ClockFaceItem item = AppSettings.getCurrentClockFace();
                // Only a non-custom dial sets the busy flag at install start. onProgress sets it
                // for both kinds.
                if (!DialIdUtils.isCustomDialId(item.dialId)) {
                    NewDialActivity.downloading = true;
                }
                if (item.clockCloudItem != null && adapter != null) {
                    int pos = adapter.indexOfDial(item.clockCloudItem);
                    if (pos != -1) {
                        DialCloudBean cloudBean = (DialCloudBean) adapter.getData().get(pos).data;
                        cloudBean.status = 6;
                        cloudBean.progress = 0;
                        adapter.notifyItemChanged(pos, 901);
                    }
                }
            }

            @Override
            public void onProgress(int progress) {
                Logger.log(TAG, " upgradeListener onProgress--------------->" + "progress " + progress);
                NewDialActivity.downloading = true;
                ClockFaceItem item = AppSettings.getCurrentClockFace();
                if (item != null && item.clockCloudItem != null && adapter != null) {
                    int pos = adapter.indexOfDial(item.clockCloudItem);
                    if (pos != -1) {
                        DialCloudBean cloudBean = (DialCloudBean) adapter.getData().get(pos).data;
                        cloudBean.status = 6;
                        cloudBean.progress = progress;
                        adapter.notifyItemChanged(pos, 901);
                    }
                }
            }

            @Override
            public void onSuccess() {
                Logger.log(TAG, " upgradeListener onSuccess--------------->");
                NewDialActivity.downloading = false;
                ClockFaceItem item = AppSettings.getCurrentClockFace();
                if (item != null && item.clockCloudItem != null && adapter != null) {
                    // The previous in-use row is reset to preview before the installed row becomes
                    // status 5.
                    resetCurrentDialStatus();
                    int pos = adapter.indexOfDial(item.clockCloudItem);
                    if (pos != -1) {
                        DialCloudBean cloudBean = (DialCloudBean) adapter.getData().get(pos).data;
                        cloudBean.status = 5;
                        pos = adapter.indexOfDial(cloudBean);
                        adapter.notifyItemChanged(pos, 901);
                        // After a successful install, the local version is recorded as the
                        // installed cloud version.
                        cloudBean.localVer = cloudBean.version;
                    }
                } else {
                    // With no current clock face item or no adapter, the list is reloaded without
                    // the loading popup.
                    loadDialMarket(false);
                }
            }

            @Override
            public void onFailed(int state) {
                Logger.log(TAG, " upgradeListener onFailed--------------->" + "errorCode " + state);
                NewDialActivity.downloading = false;
                Logger.log(TAG, "推送壁纸失败...");
                ClockFaceItem item = AppSettings.getCurrentClockFace();
                if (item != null && item.clockCloudItem != null && adapter != null) {
                    int pos = adapter.indexOfDial(item.clockCloudItem);
                    if (pos != -1) {
                        DialCloudBean cloudBean = (DialCloudBean) adapter.getData().get(pos).data;
                        // A failed install returns the row to preview (1) rather than 0, since the
                        // file is already downloaded.
                        cloudBean.status = 1;
                        adapter.notifyItemChanged(pos, 901);
                    }
                }
            }

            @Override
            public void onFileError() {
                Logger.log(TAG, " upgradeListener onFileError--------------->");
                NewDialActivity.downloading = false;
                Logger.print("本地没有文件，无法推送壁纸!");
                ClockFaceItem item = AppSettings.getCurrentClockFace();
                if (item != null && item.clockCloudItem != null && adapter != null) {
                    int pos = adapter.indexOfDial(item.clockCloudItem);
                    if (pos != -1) {
                        DialCloudBean cloudBean = (DialCloudBean) adapter.getData().get(pos).data;
                        cloudBean.status = 1;
                        adapter.notifyItemChanged(pos, 901);
                    }
                }
            }

            @Override
            public void onCanceled() {
                Logger.log(TAG, " upgradeListener onCanceled--------------->");
                NewDialActivity.downloading = false;
                ClockFaceItem item = AppSettings.getCurrentClockFace();
                if (item != null && item.clockCloudItem != null && adapter != null) {
                    int pos = adapter.indexOfDial(item.clockCloudItem);
                    if (pos != -1) {
                        DialCloudBean cloudBean = (DialCloudBean) adapter.getData().get(pos).data;
                        cloudBean.status = 1;
                        adapter.notifyItemChanged(pos, 901);
                    }
                }
            }
        };
    }

    /**
     * Applies the dial at a list position. Custom dials open the DIY editor if present locally;
     * otherwise they are downloaded. Standard dials are downloaded if their file is not ready;
     * otherwise they are installed on the device with upgradeListener reporting back. It returns
     * early while a sync is pending, while anything is busy, or before the adapter exists.
     */
    private void applyDialAt(int position) {
        if(ScaleDeviceCache.isSyncPending(false)) {
            return;
        }
        if(ActivityRecordManager.isBusy() || NewDialActivity.downloading) {
            return;
        }
        if(adapter == null) {
            return;
        }
        DialMarketItem item = this.adapter.getData().get(position);
        if (item.data instanceof DialCloudBean) {
            DialCloudBean dialCloudBean = (DialCloudBean) item.data;
            ClockDialBean clockDial = DialManager.toClockDialBean(dialCloudBean);
            if (clockDial != null && DialIdUtils.isCustomDialId(clockDial.dialId)) {
                if(AppContext.getInstance().findDial(clockDial.dialId) == null) {
                    if(!NetworkUtils.isNetworkAvailable(getContext())) {
                        ToastUtils.showToast(getContext(), getString(R.string.netword_not_connected));
                        return;
                    }
                    // This custom-dial download path does not set the busy flag itself. The
                    // download listener's onStart sets it once the download begins.
                    dialCloudBean.status = 7;
                    adapter.notifyItemChanged(position, 901);
                    DialManager.startDownload(dialCloudBean);
                } else {
                    //本地表盘进入编辑界面
                    if(!DiyDialActivity.class.getSimpleName().equals(ActivityStack.getInstance().getTopActivityName())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("dialId", clockDial.dialId);
                        bundle.putParcelable("dial", DialManager.toDialParcel(dialCloudBean));
                        HelpDialogHelper.startActivity(getContext(), DiyDialActivity.class, bundle);
                    }
                }
            } else {
                // A null clockDial skips this branch and goes to installDial with null.
                if (clockDial != null && !clockDial.isFileReady()) {
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        ToastUtils.showToast(getContext(), getString(R.string.netword_not_connected));
                        return;
                    }
                    dialCloudBean.status = 7;
                    adapter.notifyItemChanged(position, 901);
                    NewDialActivity.downloading = true;
                    DialManager.startDownload(dialCloudBean);
                } else {
                    dialCloudBean.status = 6;
                    dialCloudBean.progress = 0;
                    adapter.notifyItemChanged(position, 901);
                    // The install is prepared before installDial runs, and the busy flag is set
                    // before it, so no second tap can start during the install.
                    AppSettings.prepareInstall(DialManager.toDialParcel(dialCloudBean));
                    NewDialActivity.downloading = true;
                    AppSettings.installDial(clockDial, upgradeListener);
                }
            }
        }
    }

    /**
     * Same decisions as applyDialAt, for a bean that is not in the list. Only the bean's status is
     * changed and no row is refreshed. It is reached from a download success whose dial has no
     * row.
     */
    private void applyCloudDial(DialCloudBean clockCloudItem) {
        if(ScaleDeviceCache.isSyncPending(false)) {
            return;
        }
        if(ActivityRecordManager.isBusy() || NewDialActivity.downloading) {
            return;
        }
        if (DialIdUtils.isCustomDialId(clockCloudItem.skin_id)) {
            ClockDialBean clockDial = AppContext.getInstance().findDial(clockCloudItem.skin_id);
            if (clockDial == null) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtils.showToast(getContext(), getString(R.string.netword_not_connected));
                } else {
                    clockCloudItem.status = 7;
                    DialManager.startDownload(clockCloudItem);
                    // Starting a custom dial download here also drops the current in-use row back
                    // to preview.
                    resetCurrentDialStatus();
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("dialId", clockCloudItem.skin_id);
                bundle.putParcelable("dial", DialManager.toDialParcel(clockCloudItem));
                HelpDialogHelper.startActivity(getContext(), DiyDialActivity.class, bundle);
            }
        } else {
            ClockDialBean clockDial = DialManager.toClockDialBean(clockCloudItem);
            if (clockDial != null && !clockDial.isFileReady()) {
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtils.showToast(getContext(), getString(R.string.netword_not_connected));
                    return;
                }
                clockCloudItem.status = 7;
                NewDialActivity.downloading = true;
                DialManager.startDownload(clockCloudItem);
            } else {
                clockCloudItem.status = 6;
                clockCloudItem.progress = 0;
                AppSettings.prepareInstall(DialManager.toDialParcel(clockCloudItem));
                NewDialActivity.downloading = true;
                AppSettings.installDial(clockDial, upgradeListener);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false. The fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_dial_market, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both listeners are removed and the static flag is cleared, so a destroyed fragment gets
        // no more callbacks and other screens are not left blocked.
        DialManager.removeDownloadListener(downloadListener);
        AppSettings.removeUpgradeListener(upgradeListener);
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        NewDialActivity.downloading = false;
        ActivityRecordManager.removeConnectListener(this);
    }

    /**
     * Runs on the main thread. It re-reads the current dial and reloads the list without the
     * loading popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent event) {
        Logger.log(TAG, "onDeviceSettingChanged");
        currentDial = AppSettings.getCurrentDial();
        loadDialMarket(false);
    }

    /**
     * Without a threadMode, EventBus runs this on the thread that posted the event. It clears the
     * old in-use row, then marks the installed dial's row as in use.
     */
    @Subscribe
    public void onDialInstallEvent(DialInstallEvent event) {
        resetCurrentDialStatus();
        // The event may carry the cloud bean itself or a ClockFaceItem. From a ClockFaceItem the
        // cloud item is taken, and a null cloud item ends the handler.
        if (event.data instanceof DialCloudBean || event.data instanceof ClockFaceItem) {
            DialCloudBean dialCloudBean = null;
            if (event.data instanceof DialCloudBean) {
                dialCloudBean = (DialCloudBean) event.data;
            } else {
                ClockFaceItem item = (ClockFaceItem) event.data;
                dialCloudBean = item.clockCloudItem;
            }
            if (dialCloudBean == null) {
                return;
            }
            int pos = adapter.indexOfDial(dialCloudBean);
            if (pos != -1) {
                DialCloudBean cloudBean = (DialCloudBean) adapter.getData().get(pos).data;
                NewDialActivity.downloading = false;
                cloudBean.status = 5;
                adapter.notifyItemChanged(adapter.indexOfDial(cloudBean), 901);
            }
        }
    }

    /**
     * Puts the row the adapter reports as the current dial back to preview (1). Callers run this
     * before marking a different row as in use. A position of −1 means no row is current, and
     * nothing changes.
     */
    private void resetCurrentDialStatus() {
        if(adapter == null) {
            return;
        }
        int pos = adapter.findCurrentDialPosition();
        if(pos != -1) {
            DialMarketItem marketItem = adapter.getCurrentDialItem();
            Object data = marketItem.data;
            if(data instanceof DialCloudBean) {
                DialCloudBean cloudBean = (DialCloudBean) data;
                cloudBean.status = 1;
            }
            adapter.notifyItemChanged(pos, 901);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the carousel while hidden, and onResume restarts it. resumed also silences
        // failure toasts while the fragment is paused.
        resumed = false;
        binding.bannerView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        binding.bannerView.start();
    }

    /**
     * Inner (non-static) class, so it can reach getActivity and the screen fields of the fragment.
     * The banner creates one per page through setBannerData.
     */
    public class BannerViewHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<DialBannerBean> {
        private ImageView bannerImage;
        private LinearLayout bannerParent;

        private BannerViewHolder() {
        }

        @Override
        public View createView(Context context) {

            // Inflated with no parent. createView stores the image view that onBind later fills.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);

            bannerImage = view.findViewById(R.id.banner_image);
            bannerParent = view.findViewById(R.id.banner_parent);
            ViewGroup.LayoutParams params = bannerImage.getLayoutParams();
            int height = screenHeight;

            return view;
        }

        @Override
        public void onBind(Context context, int position, DialBannerBean data) {
            // Only a valid URL is loaded; otherwise the page keeps its layout default. Disk
            // caching is off, so an image missing from Glide's memory cache is downloaded again.
            if(URLUtil.isValidUrl(data.imgs)) {
                // Glide rejects requests for a destroyed activity, so loading is skipped while the
                // host activity is destroyed or finishing.
                if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                    com.bumptech.glide.Glide.with(context)
                            .load(data.imgs)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                            .dontAnimate()
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                                    bannerImage.setImageDrawable(resource);
                                }
                            });
                }
            }
        }
    }

    @Override
    public void setStatus(int status) {
        if(status != 7000) {
            Logger.log(TAG, "表盘市场页，设备断开连接了");
            tipMessage = getString(R.string.device_disconnect_then_tips);
            if(loadingPopup != null) {
                loadingPopup.dismiss();
            }
            if(NewDialActivity.downloading) {
                NewDialActivity.downloading = false;
                Logger.print("设备断开连接了,重置表盘信息");
                ClockFaceItem item = AppSettings.getCurrentClockFace();
                if(item != null && item.clockCloudItem != null && adapter != null) {
                    int pos = adapter.indexOfDial(item.clockCloudItem);
                    if(pos != -1) {
                        DialCloudBean cloudBean = (DialCloudBean) adapter.getData().get(pos).data;
                        cloudBean.status = 1;
                        adapter.notifyItemChanged(pos, 901);
                    }
                }
            }
        }
    }

    /**
     * Holds the shown dialog, so a second call returns while it is still visible. It is set back
     * to null when the user confirms.
     */
    private DialogFactory alertDialog;
    /**
     * Set by setStatus on disconnect. showBleErrorDialog compares it with the two Bluetooth tip
     * strings.
     */
    private String tipMessage;

    private void showBleErrorDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        // A dialog is built only for the two Bluetooth tip messages. Confirming it resets
        // the dial busy flag and closes the hosting activity.
        if (getString(R.string.please_open_ble).equals(tipMessage)
                || getString(R.string.device_disconnect_then_tips).equals(tipMessage)) {
            alertDialog = DialogFactory.create(getContext(), tipMessage, getString(R.string.get_it), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog = null;
                    NewDialActivity.downloading = false;
                    getActivity().finish();
                }
            });
        }
        // The dialog is shown only while the host activity is not finishing.
        if (!getActivity().isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Rebuilds the grid from the market type list. Offline, the grid and the "all" link are hidden
     * and nothing is fetched. Online, the popup is shown only when isShowDialog is true. The
     * callback fills the grid and, if it is not empty, registers the download and upgrade
     * listeners.
     */
    private void loadDialMarket(boolean isShowDialog) {
        if(NetworkUtils.isNetworkAvailable(getContext())) {
            binding.dialMarketList.setVisibility(View.VISIBLE);
            binding.dialMarketAllLayout.setVisibility(View.VISIBLE);
            if (isShowDialog && loadingPopup != null) {
                loadingPopup.show();
            }
            DialManager.loadDialMarketTypes(10, 0,
                    new ResultCallback<DialMarketTypeListResult>() {
                        @Override
                        public void onResult(DialMarketTypeListResult dialMarketTypeListResult) {
                            if(loadingPopup != null) {
                                loadingPopup.dismiss();
                            }
                            // The popup is dismissed before this check, so a callback that arrives
                            // after the fragment is detached does not leave it showing.
                            if(getContext() == null) {
                                return;
                            }
                            // The backing list is cleared in place, and rows are appended one by
                            // one. A single notifyDataSetChanged at the end redraws them all.
                            adapter.getData().clear();
                            if (dialMarketTypeListResult != null && dialMarketTypeListResult.data != null && dialMarketTypeListResult.data.length > 0) {
                                for (int index = 0; index < dialMarketTypeListResult.data.length; index++) {
                                    DialMarketListResult listResult = dialMarketTypeListResult.data[index];
                                    DialCloudBean[] list = listResult.list;
                                    // A category with a null or empty dial list is skipped, so no
                                    // header is left without dials.
                                    if(list == null || list.length <= 0) {
                                        continue;
                                    }
                                    DialMarketItem headItem = new DialMarketItem();
                                    headItem.isHeader = true;
                                    headItem.data = listResult;
                                    adapter.addData(headItem);
                                    int showCount = 0;
                                    // At most three dials follow each header. For example, a
                                    // category with five dials adds a header plus the first three,
                                    // which fills one row of the three-column grid.
                                    for (int i = 0; i < list.length; i++) {
                                        if(showCount >= 3) {
                                            break;
                                        }
                                        DialCloudBean cloudBean = list[i];
                                        DialMarketItem item = new DialMarketItem();
                                        item.data = cloudBean;
                                        item.isHeader = false;
                                        adapter.addData(item);
                                        showCount++;
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // The listeners are registered and the dial state refreshed only when
                            // at least one row was added. With an empty result, the "all" link is
                            // hidden as well.
                            if(adapter.getData().size() > 0) {
                                DialManager.addDownloadListener(downloadListener);
                                AppSettings.addUpgradeListener(upgradeListener);
                                AppSettings.refreshDialState();

                                binding.dialMarketAllLayout.setVisibility(View.VISIBLE);
                            } else {
                                binding.dialMarketAllLayout.setVisibility(View.GONE);
                            }
                        }
                    });
        } else {
            binding.dialMarketList.setVisibility(View.GONE);
            binding.dialMarketAllLayout.setVisibility(View.GONE);
        }
    }
}
