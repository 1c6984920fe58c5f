/*
 * Shows a jump-rope device's info card and lets the user start a free, a count-target or a
 * time-target session. onCreateView inflates the layout, registers with EventBus and
 * MultipleConnObserve, starts TTS and calls initView, which binds the views, builds the picker
 * option lists and wires the click handlers; onDestroyView unregisters both listeners.
 * updateDeviceInfo refreshes the card and the cached connectStatus on resume, on battery events
 * and on each connection callback. Each start path sends a mode code and a target through
 * DeviceManager.sendJumpMode and runs startJump only on a true result; startJump shows a countdown
 * dialog and then a start dialog.
 */
package com.brirenia.elsadex.settings.jump;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.jump.JumpStartBean;
import com.hb.devices.bo.jump.JumpTargetBean;
import com.hb.devices.event.BatteryComEvent;
import com.hb.devices.machine.conn.MultipleConnObserve;
import com.hb.devices.machine.conn.OnMultipleConnListener;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.brirenia.elsadex.settings.devices.bind.DeviceBindingActivity;

import app.callback.ResultCallback;
import lib.device.core.manager.DeviceManager;
import app.bluetooth.prompt.TtsManager;
import app.bluetooth.prompt.ToastUtils;
import lib.app.common.utils.DeviceIconHelper;
import lib.app.common.util.OnSingleClickListener;
import lib.app.common.util.NumberFormatUtils;
import app.permission.PermissionUtils;
import app.notice.NoticeData;
import app.picker.view.OptionsPickerView;
import app.picker.listener.OnOptionsSelectListener;
import app.common.base.text.TextHelper;
import app.control.stack.ActivityStack;
import lib.app.health.device.constants.DeviceConstants;
import app.sport.jumpstart.CountDownDialog;
import app.sport.jumpstart.JumpStartDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class JumpInfoFragment extends BaseFragment implements OnMultipleConnListener {
    private View rootView;
    private ImageView deviceImg;
    private TextView nameTv;
    private TextView versionTv;
    private TextView macTv;
    private TextView tvStatus;
    /**
     * Set at the end of onCreateView; onResume checks it so updateDeviceInfo does not run before
     * initView has bound the views.
     */
    private boolean initialized = false;
    private ListItemView freedomItem, timeItem, countItem, optItem;

    /**
     * The two picker models are refilled on every click, while each picker is created on first use
     * and reused afterwards.
     */
    private NoticeData countPickerModel = new NoticeData();
    private OptionsPickerView<Integer> countPicker;
    private NoticeData timePickerModel = new NoticeData();
    private OptionsPickerView<Integer> timePicker;
    private List<Integer> minuteOptions = new ArrayList<>();
    private List<Integer> secondOptions = new ArrayList<>();
    private List<Integer> countOptions = new ArrayList<>();
    /**
     * Reloaded from DeviceManager before each picker opens, then changed and saved only after the
     * device accepts a new target.
     */
    private JumpTargetBean jumpTarget;
    /**
     * Cached by updateDeviceInfo; the tvStatus click handler reads it to decide whether to open
     * the binding screen.
     */
    private int connectStatus;

    /**
     * Non-null while a countdown is pending; startJump uses it to ignore a second start until the
     * countdown callback clears it.
     */
    private CountDownDialog loadingDialog;


    /**
     * On Android 12 and above with Bluetooth permissions granted, builds the info from the live
     * current device, and leaves it null when there is none, so the card is left unchanged.
     * Without those permissions, or on older versions, it reads the stored info from DeviceManager
     * instead.
     */
    private void updateDeviceInfo() {
        DeviceBaseInfo deviceBaseInfo = null;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            // Android 12 及以上检查是否有连接权限
            if(PermissionUtils.hasPermissions(ActivityStack.getInstance().getContext(), PermissionUtils.BLUETOOTH_PERMISSIONS)){
                HbBleDevice hbBleDevice = DeviceManager.getCurrentDevice();
                if (hbBleDevice != null){
                    DeviceBaseInfo storeDeviceBaseInfo = new DeviceBaseInfo();
                    storeDeviceBaseInfo.d_mac = hbBleDevice.deviceAddress;
                    storeDeviceBaseInfo.d_name = hbBleDevice.deviceName;
                    storeDeviceBaseInfo.d_type = hbBleDevice.deviceType;
                    storeDeviceBaseInfo.deviceId = hbBleDevice.deviceId;
                    // Clamps the battery level from below, so a reported level under MIN_ENERGY is
                    // shown as MIN_ENERGY.
                    storeDeviceBaseInfo.energe = Math.max(hbBleDevice.energe, DeviceConstants.MIN_ENERGY);
                    storeDeviceBaseInfo.firmwareVersion = hbBleDevice.version;
                    deviceBaseInfo = storeDeviceBaseInfo;
                }
            }else {
                deviceBaseInfo = DeviceManager.getDeviceBaseInfo();
            }
        }else {
            deviceBaseInfo = DeviceManager.getDeviceBaseInfo();
        }
        // getContext() is null once the fragment is detached, and the colour lookups below need
        // it, so the card is left as is in that case.
        if (deviceBaseInfo != null && getContext() != null) {
            deviceImg.setImageResource(DeviceIconHelper.getDeviceIcon(deviceBaseInfo.d_type));
            nameTv.setText(deviceBaseInfo.d_name);
            nameTv.setTextColor(getContext().getColor(R.color.color_FEFFFE));
            versionTv.setText(NumberFormatUtils.formatVersion(deviceBaseInfo.firmwareVersion));
            macTv.setText(TextHelper.newBuilder("MAC:").append(deviceBaseInfo.d_mac).toString());

            connectStatus = DeviceManager.getConnectStatus();
            // Status 7000 takes the full-opacity branch with the device_connected label; any other
            // value dims the card to 0.4 alpha and shows the reconnect label in green.
            if (connectStatus == 7000) {
                nameTv.setAlpha(1f);
                versionTv.setAlpha(1f);
                macTv.setAlpha(1f);
                deviceImg.setAlpha(1f);
                tvStatus.setText(getString(R.string.device_connected));
                tvStatus.setTextColor(getContext().getColor(R.color.white));

                // The three start items get true here and false in the other branch, so their
                // state follows the connection status on every refresh.
                freedomItem.setUnAbleClick(true);
                countItem.setUnAbleClick(true);
                timeItem.setUnAbleClick(true);
            } else {
                nameTv.setAlpha(0.4f);
                versionTv.setAlpha(0.4f);
                macTv.setAlpha(0.4f);
                deviceImg.setAlpha(0.4f);
                tvStatus.setText(getString(R.string.reconnect));
                tvStatus.setTextColor(getContext().getColor(R.color.color_32D74B));

                freedomItem.setUnAbleClick(false);
                countItem.setUnAbleClick(false);
                timeItem.setUnAbleClick(false);
            }

        }
    }


    private void initView() {
        jumpTarget = DeviceManager.getJumpTarget();

        deviceImg = rootView.findViewById(R.id.activity_devices_info_device_img);
        // Placeholder image shown until updateDeviceInfo sets the icon for the device type.
        deviceImg.setImageResource(R.mipmap.connect_the_device_id205l);
        nameTv = rootView.findViewById(R.id.activity_devices_info_name_tv);
        versionTv = rootView.findViewById(R.id.activity_devices_info_version_tv);
        macTv = rootView.findViewById(R.id.activity_devices_info_mac_tv);
        tvStatus = rootView.findViewById(R.id.tv_status_content);

        freedomItem = rootView.findViewById(R.id.layout_card_jump_info_freedom_btn);
        timeItem = rootView.findViewById(R.id.layout_card_jump_info_time_btn);
        countItem = rootView.findViewById(R.id.layout_card_jump_info_count_btn);
        optItem = rootView.findViewById(R.id.layout_card_jump_info_opt_btn);
        freedomItem.setTitleColor(getResources().getColor(R.color.white));
        timeItem.setTitleColor(getResources().getColor(R.color.white));
        countItem.setTitleColor(getResources().getColor(R.color.white));
        optItem.setTitleColor(getResources().getColor(R.color.white));

        // onCreateView calls initView again whenever the view is recreated, so the lists are
        // cleared first to keep them from filling up twice.
        minuteOptions.clear();
        secondOptions.clear();
        countOptions.clear();
        // Minutes run 1 to 99 and seconds run 0 to 50 in steps of 10, so a time pick spans 1 min 0
        // s to 99 min 50 s.
        for (int i = 1; i <= 99; i++) {
            minuteOptions.add(i);
        }
        for (int i = 0; i <= 5; i++) {
            secondOptions.add(i * 10);
        }

        // The count list is built ascending in three bands: 50 to 100 by 10, 150 to 500 by 50, and
        // 600 to 9900 by 100, which is 6 + 8 + 94 = 108 entries matching the 50-9900 title.
        for (int i = 5; i <= 10; i++) {
            countOptions.add(i * 10);
        }
        for (int i = 3; i <= 10; i++) {
            countOptions.add(i * 50);
        }
        for (int i = 6; i <= 99; i++) {
            countOptions.add(i * 100);
        }

        freedomItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DeviceManager.isConnected()) {
                    // Free mode is sent with target 0. The start flow runs only when the
                    // callback reports true.
                    DeviceManager.sendJumpMode(3000, 0, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean result) {
                            // Boolean.TRUE.equals counts a null result as failure, so nothing
                            // starts unless the device confirms.
                            if (!Boolean.TRUE.equals(result)) return;
                            startJump(3000, 0);
                        }
                    });
                } else {
                    ToastUtils.showToast(getContext(), getContext().getString(R.string.device_disconnect_then_tips));
                }
            }
        });

        countItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DeviceManager.isConnected()) {
                    countPickerModel.title = getString(R.string.skip_count_type_range_message) + "：50-9900";
                    countPickerModel.values = countOptions;
                    jumpTarget = DeviceManager.getJumpTarget();
                    // Preselects the saved target; if it is not in the list, for example 55,
                    // valueCount keeps whatever value it held before.
                    for (int i = 0; i < countOptions.size(); i++) {
                        if (countOptions.get(i) == jumpTarget.targetCount) {
                            countPickerModel.valueCount = i;
                            break;
                        }
                    }
                    // A tap while the picker is already open does nothing, so dialogs do not
                    // stack.
                    if (countPicker != null && countPicker.isShow()) {
                        return;
                    } else {
                        // The picker is built once from the model; on later opens only its
                        // selection is moved to the freshly computed index before show().
                        if (countPicker == null) {
                            countPicker = DeviceDialogUtils.showOptionsPicker(getActivity(), countPickerModel,
                                    new OnOptionsSelectListener() {
                                        @Override
                                        public void onOptionsSelect(final int position, int options2, int options3, View v) {
                                            // position indexes countOptions directly, so position
                                            // 6 sends 150.
                                            DeviceManager.sendJumpMode(3001, countOptions.get(position), new ResultCallback<Boolean>() {
                                                @Override
                                                public void onResult(Boolean result) {
                                                    if (!Boolean.TRUE.equals(result)) return;
                                                    // The new target is saved only after the device
                                                    // accepts it, so a failed send leaves the stored
                                                    // target unchanged.
                                                    jumpTarget.targetCount = countOptions.get(position);
                                                    DeviceManager.saveJumpTarget(jumpTarget);
                                                    startJump(3001, jumpTarget.targetCount);
                                                }
                                            });
                                        }
                                    }, null);
                        } else {
                            countPicker.setSelectOptions(countPickerModel.valueCount);
                        }
                        countPicker.show();
                    }
                } else {
                    ToastUtils.showToast(getContext(), getContext().getString(R.string.device_disconnect_then_tips));
                }
            }
        });
        timeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DeviceManager.isConnected()) {
                    timePickerModel.title = getString(R.string.skip_count_type_range_message) + ": 1MIN - 99MIN 50SEC";
                    timePickerModel.subtitle = getString(R.string.pickerview_minutes);
                    timePickerModel.caption = getString(R.string.pickerview_seconds);
                    timePickerModel.values = minuteOptions;
                    timePickerModel.captions = secondOptions;
                    jumpTarget = DeviceManager.getJumpTarget();
                    // Splits the saved seconds for preselection: 150 gives minutes 2 and seconds
                    // 30, which match indices 1 and 3. A value like 155 or anything under 60 finds
                    // no match, and the old index is kept.
                    int minutes = jumpTarget.targetTimeSecond / 60;
                    int seconds = jumpTarget.targetTimeSecond % 60;
                    for (int i = 0; i < minuteOptions.size(); i++) {
                        if (minuteOptions.get(i) == minutes) {
                            timePickerModel.valueCount = i;
                            break;
                        }
                    }
                    for (int i = 0; i < secondOptions.size(); i++) {
                        if (secondOptions.get(i) == seconds) {
                            timePickerModel.captionCount = i;
                            break;
                        }
                    }
                    // Same single-instance rule as the count picker: ignore taps while it is open,
                    // otherwise create once and then only reselect.
                    if (timePicker != null && timePicker.isShow()) {
                        return;
                    } else {
                        if (timePicker == null) {
                            timePicker = DeviceDialogUtils.showOptionsPicker(getActivity(), timePickerModel, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    // Turns the two indices back into seconds: options1 1 and
                                    // options2 3 give 2 * 60 + 30 = 150.
                                    final int totalSeconds = minuteOptions.get(options1) * 60 + secondOptions.get(options2);

                                    DeviceManager.sendJumpMode(3002, totalSeconds, new ResultCallback<Boolean>() {
                                        @Override
                                        public void onResult(Boolean result) {
                                            if (!Boolean.TRUE.equals(result)) return;
                                            jumpTarget.targetTimeSecond = totalSeconds;
                                            DeviceManager.saveJumpTarget(jumpTarget);
                                            startJump(3002, totalSeconds);
                                        }
                                    });
                                }
                            }, null);
                        } else {
                            timePicker.setSelectOptions(timePickerModel.valueCount, timePickerModel.captionCount);
                        }
                        timePicker.show();
                    }
                } else {
                    ToastUtils.showToast(getContext(), getContext().getString(R.string.device_disconnect_then_tips));
                }
            }
        });


        optItem.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick() {
                // Opens the operating intro screen by route path with intent_extra set to false
                // and a slide-in transition.
                ARouter.getInstance().build("/rentafen/DeviceOperatingIntroActivity")
                        .withBoolean("intent_extra", false)
                        .withTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity)
                        .navigation(JumpInfoFragment.this.getActivity());
            }
        });
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null)
                    return;
                // Opens the binding screen for the current device only while the cached status is
                // not 7000, the same case in which the label reads reconnect.
                if (connectStatus != 7000) {
                    HbBleDevice device = DeviceManager.getCurrentDevice();
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), DeviceBindingActivity.class);
                    intent.putExtra("key_device", device);
                    intent.putExtra("key_come_source", 3);
                    JumpInfoFragment.this.startActivity(intent);
                }
            }
        });
    }


    /**
     * Only one countdown runs at a time. When the countdown callback fires, whatever Boolean it
     * carries, it builds a start request for the current device's address, shows the start dialog,
     * then dismisses and clears loadingDialog so a later start can run.
     */
    private void startJump(final int sportType, final int target) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }

        loadingDialog = CountDownDialog.getInstance(getActivity(), new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                JumpStartBean jumpStartBean = new JumpStartBean();
                jumpStartBean.target = target;
                jumpStartBean.sportType = sportType;
                jumpStartBean.isStart = true;
                jumpStartBean.mac = DeviceManager.getCurrentDevice().deviceAddress;
                JumpStartDialog.getInstance(getActivity(), jumpStartBean).show();
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        });
        loadingDialog.show();
    }

    @Override
    public String getScreenName() {
        return JumpInfoFragment.class.getName();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which updateDeviceInfo needs because
     * it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryComEvent(BatteryComEvent event) {
        if (event != null) {
            TextHelper.appendAndLog(TextHelper.newBuilder("跳绳---设备电量更新了---> "), event.energe);
            updateDeviceInfo();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unlike a cached root view, the layout is inflated fresh on every call, so initView
        // rebinds all views and listeners each time.
        rootView = inflater.inflate(R.layout.fragment_jump_info, container, false);

        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // the view is recreated while still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The status listener only logs the TTS init result.
        TtsManager.getInstance().init(getActivity(), new TtsManager.StatusListener() {
            @Override
            public void onStatus(int i) {
                TextHelper.concatAndLog("JumpInfoFragment---TTS初始化---> ", i);
            }
        });



        // Paired with removeConnectListener in onDestroyView, so connection callbacks stop once
        // the views are gone.
        MultipleConnObserve.getInstance().addConnectListener(this);

        initView();

        initialized = true;

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Both listeners are removed before super.onDestroyView(), so no battery or connection
        // callback reaches views that are being released.
        EventBus.getDefault().unregister(this);
        MultipleConnObserve.getInstance().removeConnectListener(this);

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh until onCreateView has finished, because updateDeviceInfo writes to
        // views bound in initView.
        if (!initialized) {
            return;
        }
        updateDeviceInfo();
    }

    /**
     * The device and status arguments are not used; the card is refreshed from DeviceManager's
     * current state instead.
     */
    @Override
    public void setMultipleStatus(HbBleDevice device, int status) {
        updateDeviceInfo();
    }
}
