package app.sport.jumpstart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.jump.JumpTargetBean;
import com.hb.devices.event.BatteryComEvent;
import com.hb.devices.machine.cache.MachineCache;
import com.hb.devices.machine.conn.MultipleConnObserve;
import com.hb.devices.machine.conn.OnMultipleConnListener;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import com.brirenia.control.ui.BaseFragment;
import app.clockdial.cloud.JumpUtils;
import app.device2.JumpManager;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.TtsManager;
import app.log.Logger;
import app.notice.NoticeData;
import app.picker.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Jumping rope Jump information
 */
public class JumpInfoFragment extends BaseFragment implements OnMultipleConnListener {

    public View rootView;
    public ListItemView freedomBtn, countBtn, timeBtn, optBtn;
    public ImageView deviceImg;
    public TextView nameTv;
    public TextView versionTv;
    public TextView macTv;
    public TextView statusTv;
    public JumpTargetBean jumpTarget;

    /**
     * Kept so that showCountDialog does not open a second countdown while one is showing.
     */
    public CountDownDialog dialog;
    public OptionsPickerView<Integer> timePicker, countPicker;
    public List<Integer> minuteOptions = new ArrayList<>();
    public List<Integer> secondOptions = new ArrayList<>();
    public List<Integer> countOptions = new ArrayList<>();
    public NoticeData countPickerData = new NoticeData();
    public NoticeData timePickerData = new NoticeData();

    @Override
    public String getScreenName() {
        return JumpInfoFragment.class.getName();
    }

    /**
     * Callback when the connection status of the device changes
     * @param bluetoothDevice   the device whose status changed
     */
    @Override
    public void setMultipleStatus(HbBleDevice bluetoothDevice, int status) {
        refreshDeviceInfo();
    }

    /**
     * Refresh device display information
     */
    public final void refreshDeviceInfo() {
        // BIND
        HbBleDevice device = MachineCache.getBindJumpDevice();
        // Expects MachineCache to hold a bound jump device, with base info available for it.
        DeviceBaseInfo deviceBaseInfo = JumpManager.getInstance().getJumpManager(device).getDeviceBaseInfo(device);
        deviceImg.setImageResource(CommonUtil.deviceImageRes(deviceBaseInfo.d_type));
        nameTv.setText(deviceBaseInfo.d_name);
        nameTv.setTextColor(getContext().getColor(R.color.color_FEFFFE));
        versionTv.setText(StringUtils.formatVersion(deviceBaseInfo.firmwareVersion));
        macTv.setText("MAC:" + deviceBaseInfo.d_mac);
        // 获取连接的状态
        final int connStatus = JumpUtils.getConnectStatus2();
        // Status 7000 is the only one shown at full opacity with the device-connected text. Every
        // other value dims the header to 40% and shows the reconnect prompt, which
        // BindDeviceClickListener handles.
        if (connStatus == 7000) {
            nameTv.setAlpha(1.0f);
            versionTv.setAlpha(1.0f);
            macTv.setAlpha(1.0f);
            deviceImg.setAlpha(1.0f);
            statusTv.setText(this.getString(R.string.device_connected));
            statusTv.setTextColor(getContext().getColor(R.color.white));
            freedomBtn.setUnAbleClick(true);
            countBtn.setUnAbleClick(true);
            timeBtn.setUnAbleClick(true);
        } else {
            nameTv.setAlpha(0.4f);
            versionTv.setAlpha(0.4f);
            macTv.setAlpha(0.4f);
            deviceImg.setAlpha(0.4f);
            statusTv.setText(this.getString(R.string.reconnect));
            statusTv.setTextColor(getContext().getColor(R.color.color_32D74B));

            freedomBtn.setUnAbleClick(false);
            countBtn.setUnAbleClick(false);
            timeBtn.setUnAbleClick(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_jump_info, container, false);
        // EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // TTS
        TtsManager.getInstance().init(getActivity(), new TtsManager.StatusListener() {
            @Override
            public void onStatus(int status) {
                Logger.logInfo("JumpInfoFragment---TTS初始化---> " + status, false);
            }
        });
        // 添加device状态的监听
        MultipleConnObserve.getInstance().addConnectListener(this);
        jumpTarget = MachineCache.getJumpTargetParam();
        // Device header information
        deviceImg = rootView.findViewById(R.id.activity_devices_info_device_img);
        deviceImg.setImageResource(R.mipmap.connect_the_device_id205l);

        nameTv = rootView.findViewById(R.id.activity_devices_info_name_tv);
        versionTv = rootView.findViewById(R.id.activity_devices_info_version_tv);
        macTv = rootView.findViewById(R.id.activity_devices_info_mac_tv);
        statusTv = rootView.findViewById(R.id.tv_status_content);

        freedomBtn = rootView.findViewById(R.id.layout_card_jump_info_freedom_btn);// 自由
        countBtn = rootView.findViewById(R.id.layout_card_jump_info_count_btn);// 计数
        timeBtn = rootView.findViewById(R.id.layout_card_jump_info_time_btn);// 限时跳绳
        optBtn = rootView.findViewById(R.id.layout_card_jump_info_opt_btn);// 操作说明
        freedomBtn.setTitleColor(getResources().getColor(R.color.white));
        timeBtn.setTitleColor(getResources().getColor(R.color.white));
        countBtn.setTitleColor(getResources().getColor(R.color.white));
        optBtn.setTitleColor(getResources().getColor(R.color.white));
        minuteOptions.clear();
        secondOptions.clear();
        countOptions.clear();
        // init minute Options.
        for (int index = 1; index <= 99; index++) {
            minuteOptions.add(index);
        }
        // init second Options.
        for (int index = 0; index <= 5; index++) {
            secondOptions.add(index * 10);
        }
        // init count Options.
        for (int index = 5; index <= 10; index++) {
            int count = index * 10;
            countOptions.add(count);
        }
        for (int index = 3; index <= 10; index++) {
            countOptions.add(index * 50);
        }
        for (int index = 6; index <= 99; index++) {
            countOptions.add(index * 100);
        }
        // Free mode
        freedomBtn.setOnClickListener(new FreeModeClickListener(this));
        // Count mode
        countBtn.setOnClickListener(new CountClickListener(this));
        // Time mode
        timeBtn.setOnClickListener(new TimeClickListener(this));
        // Show operation instructions
        optBtn.setOnClickListener(new OperatingIntroClickListener(this));
        // Open device binding when the status text is clicked
        statusTv.setOnClickListener(new BindDeviceClickListener(this));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // TTS
        TtsManager.getInstance().release();
        // EventBus
        EventBus.getDefault().unregister(this);
        // 移除device状态的监听
        MultipleConnObserve.getInstance().removeConnectListener(this);

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Execute the refresh command.
        refreshDeviceInfo();
    }

    /* ***************************************************************************** *
     * ---------------------------------- Event Bus ---------------------------------
     * ***************************************************************************** */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryComEvent(BatteryComEvent event) {
        if (event != null) {
            Logger.logInfo("跳绳---设备电量更新了---> " + event.energe, false);
            // A battery change only triggers a full header refresh; the level itself is just
            // logged.
            refreshDeviceInfo();
        }
    }

    /**
     * Opens the countdown unless one is already showing. The jump starts from StartJumpCallback
     * once the countdown ends.
     */
    public static void showCountDialog(JumpInfoFragment fragment, int skipSportMode, int target) {
        if (fragment.dialog == null || !fragment.dialog.isShowing()) {
            // StartJumpCallback takes the target before the mode, and this argument order matches
            // that. If a shared dialog was never dismissed, getInstance() returns it and this new
            // callback is dropped.
            fragment.dialog = CountDownDialog.getInstance(fragment.getActivity(), new StartJumpCallback(fragment, target, skipSportMode));
            fragment.dialog.show();
        }
    }
}
