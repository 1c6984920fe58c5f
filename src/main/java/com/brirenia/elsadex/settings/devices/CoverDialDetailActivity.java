/*
 * Shows the details of one cloud watch face taken from a banner and lets the user send it to the
 * bound device. onCreate reads the banner and an optional dial list from the intent, builds the
 * loading popup and the download/upgrade listeners, then calls loadDialDetail. A successful fetch
 * fills selectedDial, which updateDialStatusView and startDialTransfer both read, so the button
 * only reflects real state after that callback. Connection changes arrive through report, and
 * device configuration events through the EventBus subscriber, which reloads the detail when the
 * device's dial changes. startDialTransfer shares the static NewDialActivity.downloading flag,
 * which keeps two transfers from starting at once.
 */
package com.brirenia.elsadex.settings.devices;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;

import com.hb.devices.bo.set.ClockDialBean;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.downfile.DownloadCloudItemListener;
import com.hb.devices.downfile.UpgradeListener;
import com.hb.devices.event.RefreshConfigEvent;
import com.brirenia.common.net.request.AccountHttp;
import com.brirenia.common.net.response.DialBannerBean;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;

import app.dialog.DialogFactory;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.IntReporter;
import app.callback2.ResultCallback;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.clockdial.cloud.SkinDetailCallback;
import app.clockdial.request.CloudDialRequests;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import app.devices.databinding.CoverDialDetailBinding;
import app.device.callback3.CoverDialClickListener;
import app.device.callback3.CoverDialDownloadListener;
import app.device.callback3.CoverDialImageListener;
import app.device.callback3.CoverDialNavigateListener;
import app.device.callback3.CoverDialUpgradeListener;
import app.device.observer.UpgradeProgressObserver;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoverDialDetailActivity extends BaseActivity implements IntReporter {

    public CoverDialDetailBinding viewBinding;
    public int screenWidth;
    /**
     * Dial the page acts on. It is set only inside the successful detail callback and stays null
     * until then.
     */
    public DialCloudBean selectedDial;
    public UpgradeListener upgradeListener;
    /**
     * Snapshot of the device's dial setting, taken in onCreate and replaced only when
     * onDeviceSettingChanged sees a different dial.
     */
    public ClockDialBean clockDial;
    public DownloadCloudItemListener downloadListener;
    public DialBannerBean banner;
    public List<DialCloudBean> dialList;
    public LoadingPopupView loadingPopup;

    /**
     * True between onResume and onPause; report shows the disconnect dialog only while this is
     * true.
     */
    public boolean resumed;

    public String disconnectTip;

    public DialogFactory bleDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cover_dial_detail;
    }

    @Override
    public String getPageName() {
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast depends on useDataBinding returning true, so the base class builds a
        // CoverDialDetailBinding for this layout.
        viewBinding = (CoverDialDetailBinding) binding;
        screenWidth = CommonUtil.screenSize(this)[0];
        clockDial = DeviceSetCache.getClockDial();
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle(getString(R.string.device_custom_dial));
        Intent intent = getIntent();
        // Either extra may be absent. A null banner means loadDialDetail fetches nothing, and a
        // null list means the fetched bean is used as is.
        banner = (DialBannerBean) intent.getSerializableExtra("banner_bean");
        dialList = (List<DialCloudBean>) intent.getSerializableExtra("source_list");
        if (loadingPopup == null) {
            loadingPopup = new LoadingPopupView(this) {
            };
            PopupBuilder popupBuilder = new PopupBuilder();
            popupBuilder.hasStatusBar = false;
            popupBuilder.hasNavigationBar = false;
            BasePopupView popupView = loadingPopup;
            if (popupView instanceof CenterPopupView) {
                PopupPosition position = PopupPosition.Center;
            } else if (popupView instanceof BottomPopupView) {
                PopupPosition position = PopupPosition.Bottom;
            } else if (popupView instanceof PositionPopupView) {
                PopupPosition position = PopupPosition.Position;
            }
            // The builder hides the status bar and navigation bar areas for the loading popup.
            popupView.popupBuilder = popupBuilder;
        }
        // Both listeners must exist before loadDialDetail, because its success callback registers
        // them with the device helpers.
        upgradeListener = new CoverDialUpgradeListener(this);
        downloadListener = new CoverDialDownloadListener(this);
        loadDialDetail(banner, dialList, true);
        viewBinding.replaceButton.setCurrentText(getString(R.string.replace_dial));
        viewBinding.replaceButton.setProgress(0.0F);
        viewBinding.replaceButton.setOnClickListener(new CoverDialClickListener(this, 1000L));
        // Connection changes are delivered to report; this registration is undone in onDestroy.
        DeviceFacade.addConnectListener(this);
    }

    /**
     * Without a network it only swaps in the no-network view. Otherwise it fetches the skin
     * detail, but only for banners of type 0 with a non-empty link. showLoading is true on the
     * first load and false on event-driven reloads.
     */
    public final void loadDialDetail(DialBannerBean bean, List<DialCloudBean> dialList, boolean showLoading) {
        if (CommonUtil.isNetworkAvailable(this)) {
            viewBinding.noNetworkView.setVisibility(View.GONE);
            viewBinding.contentLayout.setVisibility(View.VISIBLE);
            if (bean != null && bean.type == 0 && StringUtils.isNotEmpty(bean.link)) {
                if (showLoading && loadingPopup != null && !loadingPopup.isShow()) {
                    loadingPopup.show();
                }
                AccountHttp.getInstance().getSkinDetail(bean.link, CloudDialRequests.createRequestBean(), new SkinDetailCallback(new ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // This bean is the fetched detail and shadows the banner parameter of the
                        // same name.
                        DialCloudBean bean = (DialCloudBean) result;
                        if (bean != null) {
                            selectedDial = bean;
                            // A list entry with the same skin_id replaces the fetched bean as
                            // selectedDial, so the button uses the list entry's status and
                            // progress. The first match wins.
                            if (CommonUtil.isNotEmptyList(dialList)) {
                                for (int i = 0; i < dialList.size(); i++) {
                                    DialCloudBean cloudDial = dialList.get(i);
                                    if (bean.skin_id.equals(cloudDial.skin_id)) {
                                        selectedDial = cloudDial;
                                        break;
                                    }
                                }
                            }

                            // The preview image loads only when the first detail image is a valid
                            // URL; otherwise the image view keeps its earlier content.
                            if (bean.detail_imgs != null && bean.detail_imgs.length > 0 && URLUtil.isValidUrl(bean.detail_imgs[0])) {
                                ViewGroup.LayoutParams params = viewBinding.dialImage.getLayoutParams();
                                ViewGroup.LayoutParams layoutParams = params;
                                // Sizes the image to 300/375 of the screen width and keeps the
                                // dial's aspect ratio. For example, screenWidth 1080 gives 864 px
                                // wide, and a 400x480 dial gives a height of 480/400*864 = 1036
                                // px. A zero width or height skips the resize, which avoids
                                // dividing by zero.
                                if (screenWidth != 0 && bean.width != 0 && bean.height != 0) {
                                    float designWidth = 375f;
                                    float imageWidth = 300f;
                                    int width = screenWidth;
                                    float scaledWidth = width * imageWidth / designWidth;
                                    layoutParams.height = (int) (bean.height / (bean.width + 0f) * scaledWidth);
                                    layoutParams.width = (int) scaledWidth;
                                }
                                // Starting an image load on a destroyed or finishing activity is
                                // skipped.
                                if (!isDestroyed() && !isFinishing()) {
                                    CoverDialDetailActivity activity = CoverDialDetailActivity.this;
                                    java.util.Objects.requireNonNull(activity,
                                            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).load(bean.detail_imgs[0])
                                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).listener(new CoverDialImageListener(activity)).dontAnimate())
                                            .into(viewBinding.dialImage);
                                }
                            }
                            // Name and intro come from the fetched detail, while the button state
                            // comes from selectedDial, which may be the matching list entry.
                            viewBinding.dialName.setText(bean.name);
                            viewBinding.dialIntro.setText(bean.intro);
                            updateDialStatusView();
                            // Removing before adding keeps repeated reloads from registering the
                            // same listener twice.
                            if (!isDestroyed()) {
                                DeviceHelper.removeDownloadListener(downloadListener);
                                DeviceHelper.addDownloadListener(downloadListener);
                                DeviceSettingsFacade.removeUpgradeListener(upgradeListener);
                                DeviceSettingsFacade.addUpgradeListener(upgradeListener);
                            }
                            DeviceSettingsFacade.stopUpgradeMonitor();

                        }
                    }

                    @Override
                    public void onFail(int code) {
                        // On failure only the popup is dismissed; views and selectedDial keep
                        // whatever an earlier load set.
                        if (loadingPopup != null) {
                            loadingPopup.dismiss();
                        }
                    }
                }));
            }
        } else {
            viewBinding.noNetworkView.setVisibility(View.VISIBLE);
            viewBinding.contentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Puts 85 dp above the dial layout when actionBar is true, and 20 dp otherwise.
     */
    public static void setTopMargin(CoverDialDetailActivity activity, boolean actionBar) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.viewBinding.dialLayout.getLayoutParams();
        layoutParams.topMargin = CommonUtil.dpToPx(actionBar ? 85.0F : 20.0F);
        activity.viewBinding.dialLayout.setLayoutParams(layoutParams);
    }

    // Status 5: dial in use, 6: uploading, 7: downloading; 0, 1 and 3 can be replaced
    public final void updateDialStatusView() {
        // Maps dial status to button state: 5 gives state 3, 1, 3 and 0 give state 0, 6 gives
        // state 2 and 7 gives state 1. Statuses 6 and 7 also show progress, and any other status
        // leaves the button unchanged. Calling this before a successful load fails because
        // selectedDial is null.
        if (selectedDial.status == 5) {
            viewBinding.replaceButton.setState(3);
            viewBinding.replaceButton.setCurrentText(getString(R.string.current_dial));
        } else if (selectedDial.status == 3) {
            viewBinding.replaceButton.setState(0);
            viewBinding.replaceButton.setCurrentText(getString(R.string.replace_dial));
        } else if (selectedDial.status == 1) {
            viewBinding.replaceButton.setState(0);
            viewBinding.replaceButton.setCurrentText(getString(R.string.replace_dial));
        } else if (selectedDial.status == 6) {
            viewBinding.replaceButton.setState(2);
            viewBinding.replaceButton.setCurrentText(getString(R.string.wallpaper_uploading));
            viewBinding.replaceButton.setProgress(selectedDial.progress);
        } else if (selectedDial.status == 7) {
            viewBinding.replaceButton.setState(1);
            viewBinding.replaceButton.setCurrentText(getString(R.string.downloading));
            viewBinding.replaceButton.setProgress(selectedDial.progress);
        } else if (selectedDial.status == 0) {
            viewBinding.replaceButton.setState(0);
            viewBinding.replaceButton.setCurrentText(getString(R.string.replace_dial));
        }
    }

    @Override
    public void report(int value) {
        // 7000 is ignored; any other value is handled as a disconnect. The loading popup is
        // dismissed even when the page is in the background.
        if (value != 7000) {
            Logger.logInfoWithTag(TAG, "设备断开连接了", false);
            disconnectTip = getString(R.string.device_disconnect_then_tips);
            if (loadingPopup != null) {
                loadingPopup.dismiss();
            }
            // The dialog appears only when this activity is on top and resumed, and a dialog that
            // is already showing is not replaced.
            if (CommonUtil.isAppTopActivity(CoverDialDetailActivity.class) && resumed) {
                if (bleDialog == null || !bleDialog.isShowing()) {
                    // disconnectTip was just set to the disconnect text, so this check passes and
                    // a fresh dialog is built each time.
                    if (getString(R.string.please_open_ble).equals(disconnectTip) ||
                            getString(R.string.device_disconnect_then_tips).equals(disconnectTip)) {
                        bleDialog = DialogFactory.create(this, disconnectTip,
                                getString(R.string.get_it), new CoverDialNavigateListener(this));
                    }
                    if (!isFinishing()) {
                        bleDialog.show();
                        // The static flag records for NewDialActivity that the disconnect dialog
                        // was shown.
                        NewDialActivity.disconnectDialogShown = true;
                    }
                }
            }

        }
    }

    /**
     * Starts sending selectedDial to the device. The guards require that checkDataLoaded(false)
     * returns false, that no device upgrade is running, that no dial transfer is flagged, and that
     * a dial has been loaded. If any guard fails, the call does nothing.
     */
    public static void startDialTransfer(CoverDialDetailActivity activity) {

        if (!ScaleDeviceCache.checkDataLoaded(false) && !DeviceFacade.isUpgrading() && !NewDialActivity.downloading &&
                activity.selectedDial != null) {
            // The dial is converted before status and progress are reset, so the conversion sees
            // the dial's earlier values.
            ClockDialBean dialBean = DeviceHelper.toClockDial(activity.selectedDial);

            DialCloudBean selectedDial = activity.selectedDial;
            // Status 6 with progress 0 makes updateDialStatusView show the uploading state from
            // zero.
            selectedDial.status = 6;
            selectedDial.progress = 0;

            UpgradeProgressObserver.dialItem = DeviceHelper.toDialItem(selectedDial);
            // The static flag blocks further transfers from this page or NewDialActivity until
            // another party clears it.
            NewDialActivity.downloading = true;
            DeviceSettingsFacade.upgradeClockDial(dialBean, activity.upgradeListener);
            activity.updateDialStatusView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each registration made in onCreate and loadDialDetail is undone here, so the device
        // layers no longer call back into a destroyed activity.
        DeviceHelper.removeDownloadListener(downloadListener);
        DeviceSettingsFacade.removeUpgradeListener(upgradeListener);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        DeviceFacade.removeConnectListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceSettingChanged(RefreshConfigEvent event) {
        // Reloads without the loading popup, and only when the dial style differs or both dials
        // are cloud faces with different sub styles. For example, style unchanged with subStyle 2
        // becoming 3 on cloud faces reloads; identical settings do nothing. A null snapshot means
        // it never reloads.
        Logger.logInfoWithTag(TAG, "onDeviceSettingChanged", false);
        if (clockDial != null) {
            ClockDialBean newClockDial = DeviceSetCache.getClockDial();
            if (newClockDial.dialStyle != clockDial.dialStyle ||
                    (newClockDial.isCloudOrLocalCloudFace() && clockDial.isCloudOrLocalCloudFace() && newClockDial.subStyle != clockDial.subStyle)) {
                clockDial = newClockDial;
                loadDialDetail(banner, dialList, false);
            }
        }
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

}
