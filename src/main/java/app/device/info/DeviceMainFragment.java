/*
 * Device tab screen: it shows one of three child fragments in the fl_device container and a
 * blurred header, chosen by the bind state and the selected device's type. refreshDeviceView makes
 * that choice each time it runs: from onResume, from FlagHolder events on the EventBus, and from
 * report code 7002 through the DeviceFacade connect listener. Each refresh also fetches the user's
 * device list, and DeviceListCallback uses the result to toggle the all-devices link. onCreateView
 * registers both listeners and builds the views and children, and onDestroyView undoes those
 * registrations and releases text-to-speech, so refreshes only arrive while a view exists.
 */
package app.device.info;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.TtsManager;
import app.core.common.util.ui.StatusBarHelper;
import app.device.util.CommonUtils;
import app.device.ui.model.FlagHolder;
import app.sport.jumpstart.JumpInfoFragment;
import com.brirenia.control.ui.BaseFragment;
import app.callback.IntReporter;
import app.scale.cache.ScaleDeviceCache;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.util.AppUtils;

import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.machine.cache.MachineCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.devices.AllDeviceActivity;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceMainFragment extends BaseFragment implements View.OnClickListener, DarkThemeListener, IntReporter {

    /**
     * The three children are rebuilt in every onCreateView, and each refresh swaps exactly one of
     * them into fl_device.
     */
    public DeviceEmptyFragment emptyFragment;
    public JumpInfoFragment jumpFragment;
    public DeviceInfoFragment deviceFragment;

    /**
     * These are null only before onCreateView assigns them, which is why every user checks them
     * first.
     */
    public View allDeviceTv;
    public View llTitle;
    public BlurView blurView;
    public LinearLayout llDevice;
    /**
     * In night mode the overlay uses bg_main, otherwise color_tab_bg. getContext() is
     * dereferenced, so call this only while the fragment is attached.
     */
    @Override
    public void setDarkTheme(boolean isNightModel) {
        if (blurView != null) {
            blurView.setOverlayColor(isNightModel ? getContext().getColor(R.color.bg_main) : getContext().getColor(R.color.color_tab_bg));
        }
    }

    /**
     * 设置设备是否绑定状态的相关样式与获取最新数据
     */
    public final void refreshDeviceView() {
        // Child fragment transactions need the fragment to be attached and its state not saved.
        // Event bus and report callbacks can arrive while it is not attached or stopped, so those
        // calls return here; onResume refreshes again.
        if (!isAdded() || isStateSaved()) {
            return;
        }
        // Either a bound connected device or a bound jump machine counts as bound.
        boolean isBinded = ConnectCache.isBinded() || MachineCache.getIsJumpBind();
        HbBleDevice hbBleDevice = CommonUtils.getSelectedDevice();
        Logger.logObject("DeviceMainFragment:刷新界面----> " + isBinded, hbBleDevice, false);
        if (isBinded) {//已绑定设备
            // If a device is bound but none is selected, or its address is invalid, it gets the
            // same empty screen as the unbound case.
            if (hbBleDevice != null && StringUtils.isValidAddress(hbBleDevice.deviceAddress)) {
                if (SelroVikType.isWoLaiJump(hbBleDevice.deviceType)) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.fl_device, jumpFragment); // 用 replace 方法完成替换
                    transaction.commit(); // 提交事务
                } else if (!app.scale.util.ScaleDeviceUtils.isScale(hbBleDevice.deviceType)) {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.fl_device, deviceFragment); // 用 replace 方法完成替换
                    transaction.commit(); // 提交事务
                }
                setViewsVisible(true);
            } else {
                setViewsVisible(false);
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fl_device, emptyFragment); // 用 replace 方法完成替换
                transaction.commit(); // 提交事务
            }

        } else {//未绑定设备
            setViewsVisible(false);
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fl_device, emptyFragment); // 用 replace 方法完成替换
            transaction.commit(); // 提交事务
        }
        // This fetch runs on every refresh, whatever the bind state.
        DeviceFacade.fetchDeviceList(DeviceCache.getUserId(), new DeviceListCallback(this));
    }

    /**
     * The title and the blur header always take opposite states: true shows the blurred data
     * header and hides the empty title, false does the reverse.
     */
    public final void setViewsVisible(boolean isVisible) {
        if (llTitle != null) {
            llTitle.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }
        if (blurView != null) {
            blurView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Both all-devices views use this handler; when checkDataLoaded(true) returns true the
        // click is consumed and AllDeviceActivity is not opened.
        if (ScaleDeviceCache.checkDataLoaded(true)) {
            return;
        }
        DeviceHelper.openActivity(getContext(), AllDeviceActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_main, container, false);
        // EventBus throws if a subscriber registers twice, and onCreateView can run more than once
        // in a fragment's life.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Status codes from the connect listener arrive in report().
        DeviceFacade.addConnectListener(this);
        allDeviceTv = view.findViewById(R.id.tv_all_devices);
        allDeviceTv.setOnClickListener(this);
        View allDeviceTv2 = view.findViewById(R.id.tv_all_devices2);
        allDeviceTv2.setOnClickListener(this);
        llTitle = view.findViewById(R.id.cl_empty_view);
        blurView = view.findViewById(R.id.cl_data_view);
        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        // The header grows to the status bar height plus 44dp, for example 72px + 132px at density
        // 3 = 204px. If the height is 0 the layout height is left unchanged.
        if (statusBarHeight != 0) {
            ViewGroup.LayoutParams layoutParams = blurView.getLayoutParams();
            layoutParams.height = statusBarHeight + CommonUtil.dpToPx(44.0F);
        }
        llDevice = view.findViewById(R.id.mine);
        Activity activity = getActivity();
        // Without an activity the blur is not configured at all. When it is, it blurs the llDevice
        // content beneath the header.
        if (activity != null) {
            float radius = 20f;
            final Drawable windowBackground = activity.getWindow().getDecorView().getBackground();
            blurView.setupWith(llDevice)
                    .setFrameClearDrawable(windowBackground)
                    .setBlurAlgorithm(new RenderScriptBlur(activity))
                    .setBlurRadius(radius)
                    .setHasFixedTransformationMatrix(true);
        }

        // Children are recreated with every view. statusPresenter lets deviceFragment switch the
        // header between its dark and light look as it scrolls.
        deviceFragment = new DeviceInfoFragment();
        deviceFragment.statusPresenter = this;
        emptyFragment = new DeviceEmptyFragment();
        jumpFragment = new JumpInfoFragment();
        // Text-to-speech starts only when a jump machine is bound but the selected device is not
        // the jump type. The selected device is dereferenced, so it must be non-null whenever a
        // jump bind exists.
        if (MachineCache.getIsJumpBind()
                && !SelroVikType.isWoLaiJump(CommonUtils.getSelectedDevice().deviceType)) {
            TtsManager.getInstance().init(getActivity(), status -> {
                AppUtils.appendAndLog(new StringBuilder("DeviceMainFragment---TTS初始化---> "), status, false);
            });
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // These calls pair with the registrations in onCreateView. Text-to-speech is released even
        // when this fragment never initialized it.
        EventBus.getDefault().unregister(this);
        DeviceFacade.removeConnectListener(this);
        TtsManager.getInstance().release();

    }

    @Override
    public void onResume() {
        super.onResume();
        refreshDeviceView();
    }

    /**
     * MAIN delivery makes the fragment transactions and view changes in refreshDeviceView run on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnBindDevicesEvent(FlagHolder event) {
        Logger.logInfo(AppUtils.newBuilderString(" DeviceMainFragment onUnBindDevicesEvent:event").append(event.enabled).toString(), false);
        this.refreshDeviceView();
    }

    @Override
    public String getScreenName() {
        return "DeviceMainFragment";
    }

    @Override
    public void report(int code) {
        // Only code 7002 triggers a refresh; every other code is ignored.
        if (code == 7002) {
            refreshDeviceView();
        }
    }
}
