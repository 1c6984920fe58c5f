/*
 * Hosts the device home page and switches between three child pages declared in its layout: the
 * empty page, the device details page and the jump page. refreshPage picks the page to show from
 * the connection and bound-device state and from the current device's type. It shows the blurred
 * top bar only when a current device with a valid address exists. The page refreshes on resume, on
 * an unbind event from EventBus and on connection status 7002. The details page reports scrolling
 * through updateTopBarStyle, which recolours the bar. Listeners registered while the view is built
 * are removed in onDestroyView.
 */
package com.brirenia.elsadex.settings.devices.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hb.devices.bo.HbBleDevice;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.AllDeviceActivity;
import com.brirenia.elsadex.settings.jump.JumpInfoFragment;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import app.sdk.core.callback.ConnectListener;
import core.device.base.util.DeviceTypeChecker;
import lib.device.core.bind.ActivityRecordManager;
import core.manager.base.data.ClickFilter;
import core.manager.base.data.ConnectChecker;
import app.device2.DeviceManager;
import app.log.Logger;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import app.bluetooth.prompt.TtsManager;
import app.common.base.utils.ui.StatusBarUtils;
import app.control.stack.ActivityStack;
import app.common.base.text.TextHelper;
import core.common.module.settings.device.callback.TopBarStyleCallback;
import core.common.module.settings.device.event.UnbindEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 * 模块：设备
 * 功能：设备首页
 * </pre>
 */
public class DeviceMainFragment extends BaseFragment implements View.OnClickListener, TopBarStyleCallback, ConnectListener {

    /**
     * Child pages looked up from the layout in initViews; refreshPage shows one of them and hides
     * the others.
     */
    private DeviceEmptyFragment emptyFragment;
    private DeviceInfoFragment deviceInfoFragment;
    private JumpInfoFragment jumpInfoFragment;
    /**
     * Top bar that blurs the content of mineLayout. It is sized in initViews and set up in
     * initTittleLayout.
     */
    private BlurView blurView;
    private String fragmentTag = "fragment";
    private LinearLayout mineLayout;

    @Override
    public String getScreenName() {
        return "DeviceMainFragment";
    }

    private void initTittleLayout() {
        // 获取根视图 ( window 中的最顶层view ） 以获取其 background
        final Activity activity = getActivity();
        // Without an attached activity there is no window or context for the blur, so the bar is
        // left unset.
        if (activity == null) {
            return;
        }
        final Drawable windowBackground = activity.getWindow().getDecorView()
                .getBackground();
        // Blurs mineLayout with RenderScript at radius 20. This must run after initViews assigns
        // blurView and mineLayout, because both are used here.
        blurView.setupWith(mineLayout)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(activity))
                .setBlurRadius(20f)
                .setHasFixedTransformationMatrix(true);
    }

    private void refreshEmptyFragment() {
        if (emptyFragment != null) {
            emptyFragment.loadDeviceList();
        }
    }

    private void initViews(View rootView) {
        // 注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ActivityRecordManager.addConnectListener(this);
        emptyFragment = (DeviceEmptyFragment) getChildFragmentManager().findFragmentById(R.id.fragment_empty);
        deviceInfoFragment = (DeviceInfoFragment) getChildFragmentManager().findFragmentById(R.id.fragment_device);
        jumpInfoFragment = (JumpInfoFragment) getChildFragmentManager().findFragmentById(R.id.fragment_jump);
        // The details page calls back into updateTopBarStyle as it scrolls.
        deviceInfoFragment.setScrollCallback(this);
        View tvAllDevice2 = rootView.findViewById(R.id.tv_all_devices2);
        tvAllDevice2.setOnClickListener(this);

        blurView = rootView.findViewById(R.id.cl_data_view);
        int height = StatusBarUtils.getStatusBarHeight();
        // The bar height becomes 44dp plus the status bar height. For example, at density 3 with a
        // 72px status bar, 132 + 72 = 204px. A zero status bar height keeps the layout's own
        // height.
        if (height != 0) {
            blurView.getLayoutParams().height = DensityUtils.dp2px(44) + height;
        }
        mineLayout = rootView.findViewById(R.id.mine);
        initTittleLayout();
    }

    private void refreshPage() {
        // getChildFragmentManager needs the fragment to be attached, and this method is also
        // reached from EventBus and connection callbacks.
        if(isAdded()) {
            // Each pass starts from the empty page, and the branches below replace it only when a
            // device page applies. A connected device of an excluded type therefore stays on the
            // empty page while the blur bar is shown. commitAllowingStateLoss lets the commit go
            // ahead after state is saved instead of throwing.
            getChildFragmentManager().beginTransaction().show(emptyFragment).hide(deviceInfoFragment).hide(jumpInfoFragment).commitAllowingStateLoss();

            // Either a live connection or a stored binding counts as connected.
            boolean connected = ActivityRecordManager.isConnected() || ConnectChecker.hasBoundDevice();
            HbBleDevice currentDevice = DeviceManager.getCurrentDevice();
            Logger.debug("DeviceMainFragment:刷新界面----> " + connected, currentDevice);
            if (connected) {
                // A device page needs a current device with a valid address. Otherwise the empty
                // page is shown and the details page stops reporting scrolls.
                if (currentDevice != null && NumberFormatUtils.isValidAddress(currentDevice.deviceAddress)) {
                    String deviceType = currentDevice.deviceType;
                    if (SelroVikType.isWoLaiJump(deviceType)) {
                        getChildFragmentManager().beginTransaction().hide(emptyFragment).hide(deviceInfoFragment).show(jumpInfoFragment).commitAllowingStateLoss();
                    } else if (!DeviceTypeChecker.isExcluded(deviceType)) {
                        // Fallback for when the layout lookup found no details page.
                        if (deviceInfoFragment == null) {
                            deviceInfoFragment = new DeviceInfoFragment();
                        }
                        deviceInfoFragment.setScrollCallback(this);
                        getChildFragmentManager().beginTransaction().hide(emptyFragment).show(deviceInfoFragment).hide(jumpInfoFragment).commitAllowingStateLoss();
                    }

                    setBlurVisible(true);
                } else {
                    setBlurVisible(false);
                    getChildFragmentManager().beginTransaction().show(emptyFragment).hide(deviceInfoFragment).hide(jumpInfoFragment).commitAllowingStateLoss();
                    if (deviceInfoFragment != null) {
                        deviceInfoFragment.setScrollCallback(null);
                    }
                }
            } else {
                setBlurVisible(false);
                getChildFragmentManager().beginTransaction().show(emptyFragment).hide(deviceInfoFragment).hide(jumpInfoFragment).commitAllowingStateLoss();
                if (deviceInfoFragment != null) {
                    deviceInfoFragment.setScrollCallback(null);
                }
            }
            // Runs on every pass, even when the empty page is hidden, so its all-devices link
            // follows the current device list.
            refreshEmptyFragment();
        }
    }

    private void setBlurVisible(boolean visible){
        if (blurView != null) {
            blurView.setVisibility(visible ?View.VISIBLE :View. GONE);
        }
    }

    @Override
    public void updateTopBarStyle(boolean isVisible) {
        // isVisible true gives the bg_main overlay and false gives color_tab_bg; a new layout pass
        // is then requested.
        if (blurView != null) {
            blurView.setOverlayColor(isVisible ? getContext().getColor(R.color.bg_main) : getContext().getColor(R.color.color_tab_bg));
            blurView.requestLayout();
        }
    }

    @Override
    public void onClick(View v) {
        // The only view wired here is tv_all_devices2, so every accepted click opens the full
        // device list.
        if (ClickFilter.isFastClick(true)) {
            return;
        }
        HelpDialogHelper.startActivity(getContext(), AllDeviceActivity.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_device_main, container, false);
        initViews(rootView);
        // TTS is set up only for a bound device that is not a jump type. A bound device may still
        // have no current device loaded, in which case nothing is set up.
        HbBleDevice currentDevice = DeviceManager.getCurrentDevice();
        if (ConnectChecker.hasBoundDevice() && currentDevice != null && !SelroVikType.isWoLaiJump(currentDevice.deviceType)) {
            TtsManager.getInstance().init(getActivity(), new TtsManager.StatusListener() {
                @Override
                public void onStatus(int retCode) {
                    TextHelper.logResult("DeviceMainFragment---TTS初始化---> ", retCode);
                }
            });
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registrations made in initViews, so a recreated view registers again without
        // duplicates. TTS is released whether or not it was initialised.
        EventBus.getDefault().unregister(this);
        ActivityRecordManager.removeConnectListener(this);
        TtsManager.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TextHelper.builder("top activity:").append(ActivityStack.getInstance().getTopActivity()).toString());
        // Refreshing on resume updates the page after the user returns from another activity.
        refreshPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindDevicesEvent(UnbindEvent event) {
        Logger.info(TextHelper.builder(" DeviceMainFragment onUnBindDevicesEvent isBind:").append(event.isBind()).toString());
        refreshPage();
    }

    @Override
    public void setStatus(int status) {
        // Only status 7002 refreshes the page; every other status is ignored.
        if (status == 7002) {
            refreshPage();
        }
    }
}
