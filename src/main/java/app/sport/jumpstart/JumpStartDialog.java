/*
 * Full-screen, non-cancellable dialog that shows a live jump-rope session (count, calories, fat
 * burn efficiency, time) and reads progress aloud. Session data arrives as JumpStartBean from the
 * constructor and from EventBus posts, and every bean goes through updateJumpStart, which speaks
 * prompts on whole minutes and fills the views. Connection changes come from JumpUtils through
 * setMultipleStatus, which shows a disconnect notice and closes the dialog after five minutes
 * without reconnecting. Stopping runs from the stop button through a confirm popup. It then either
 * stops and closes at once, or asks the device to stop and waits for TrainInsertFinishEvent, with
 * StopTimeoutAction as a fallback; the shared stopHandled flag keeps the two from both forcing the
 * close. dismiss undoes every registration and clears the shared instance, so a later getInstance
 * builds a new dialog.
 */
package app.sport.jumpstart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.jump.JumpStartBean;
import com.hb.devices.machine.conn.OnMultipleConnListener;
import com.hb.devices.machine.jump.TrainInsertFinishEvent;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.HbTitleLayout;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.SpeechSettingActivity;

import app.control.stack.ActivityStack;
import app.base.BaseDialog;
import app.bluetooth.prompt.BluetoothPrompt;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.JumpUtils;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import app.device.util.CommonUtils;
import app.device2.JumpManager;
import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JumpStartDialog extends BaseDialog implements OnMultipleConnListener {
    /**
     * Shared dialog handed out by getInstance; volatile so the double-checked lock sees a fully
     * built object, and reset to null in dismiss so the next call creates a fresh one.
     */
    public static volatile JumpStartDialog instance;

    public TextView countText;//跳绳个数
    public TextView caloriesText;//热量
    public TextView fatBurnText;//脂肪燃烧效率
    public TextView timeText;//时间
    public Button stopButton;//停止按钮
    public Activity activity;
    public View contentView;
    public TextView statusText;//标题右侧状态
    public TextView time02Text;
    public TextView count02Text;
    public View timeView;//预留时间框
    public HbTitleLayout titleLayout;
    /**
     * Latest session data; replaced by every non-null bean in updateJumpStart, and its mac is used
     * to filter connection events and to reach the device when stopping.
     */
    public JumpStartBean jumpStart;
    /**
     * Disconnect notice; non-null while shown, which keeps showDisconnectTips from opening a
     * second one.
     */
    public BasePopupView disconnectPopup;
    /**
     * Stop confirmation popup; closed and cleared by dismiss and by the five-minute disconnect
     * timeout.
     */
    public BasePopupView confirmPopup;
    /**
     * Bound to the looper of the constructing thread; it only carries the five-minute disconnect
     * timeout, and all its callbacks are dropped on reconnect and on dismiss.
     */
    public Handler handler = new Handler();
    /**
     * Set once a stop outcome is taken over, either by a saved training in
     * onTrainInsertFinishEvent or by StopTimeoutAction itself, so the timeout does not force a
     * second stop and close.
     */
    public boolean stopHandled = false;
    /**
     * 单例+双重锁的实现
     */
    public static JumpStartDialog getInstance(Activity activity, JumpStartBean jumpStart) {
        // The outer check skips locking once an instance exists; the inner check stops two threads
        // that both passed it from each building a dialog. Once an instance exists, the arguments
        // of later calls are ignored.
        if (instance == null) {
            synchronized (JumpStartDialog.class) {
                if (instance == null) {
                    // The top activity on ActivityStack is preferred over the caller's, so the
                    // dialog attaches to whatever is on screen.
                    Activity topActivity = ActivityStack.getInstance().getTopActivity();
                    if (topActivity == null) {
                        //获取堆栈顶部界面，如果为空，从传递参数中获取
                        topActivity = activity;
                    }
                    instance = new JumpStartDialog(topActivity, jumpStart);
                }
            }
        }
        return instance;
    }
    
    /**
     * All view lookups happen here, before onCreate, which relies on stopButton and the text
     * fields already being set.
     */
    public JumpStartDialog(Activity ctx, JumpStartBean jumpStart) {
        super(ctx, R.style.Dialog_Common_02);
        // Registered for every created dialog, so JumpStartBean and TrainInsertFinishEvent posts
        // and connection changes arrive until dismiss unregisters both.
        EventBus.getDefault().register(this);
        JumpUtils.addConnectListener(this);
        this.activity = ctx;
        this.jumpStart = jumpStart;
        contentView = LayoutInflater.from(activity).inflate(R.layout.activity_jump_start, null);
        titleLayout = (HbTitleLayout) contentView.findViewById(R.id.htl_base_tittle);
        // 隐藏左侧的返回按钮，防止用户退出界面
        titleLayout.setLeftBackViewVisible(View.GONE);
        statusText = contentView.findViewById(R.id.activity_jump_start_status_tv);
        
        titleLayout.setRightImage(R.drawable.voice_btn_selector);
        titleLayout.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, SpeechSettingActivity.class);
                activity.startActivity(intent);
            }
        });
        //跳绳个数
        countText = contentView.findViewById(R.id.activity_jump_start_count_tv);
        CommonUtil.applyFontTypeface(this.activity, countText);
        caloriesText = contentView.findViewById(R.id.activity_jump_start_calories_tv);
        CommonUtil.applyFontTypeface(this.activity, caloriesText);
        fatBurnText = contentView.findViewById(R.id.activity_jump_start_fat_burn_efficiency_tv);
        CommonUtil.applyFontTypeface(this.activity, fatBurnText);
        timeText = contentView.findViewById(R.id.activity_jump_start_time_tv);
        CommonUtil.applyFontTypeface(this.activity, timeText);
        stopButton = contentView.findViewById(R.id.activity_jump_start_fat_burn_stop_tv);
        // 预留时间框
        time02Text = contentView.findViewById(R.id.activity_jump_start_time_02_tv);
        count02Text = contentView.findViewById(R.id.activity_jump_start_count_02_tv);
        timeView = contentView.findViewById(R.id.activity_jump_start_time_view);
        
        CommonUtil.applyFontTypeface(this.activity, time02Text);
        // Both extra fields start hidden; updateTitle reveals one of them depending on sport type.
        time02Text.setVisibility(View.GONE);
        count02Text.setVisibility(View.GONE);
        
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(contentView, params);
        // 跳绳期间不可结束页面
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Shows the disconnect notice at once when Bluetooth is off or getConnectStatus2 returns
        // anything other than 7000, the same value setMultipleStatus answers by clearing the
        // notice.
        if (!BluetoothPrompt.isBluetoothEnabled() || JumpUtils.getConnectStatus2() != 7000) {
            showDisconnectTips();
        }
    }
    
    /**
     * Picks the title and extra field by sport type: 3002 hides the reserved time frame and shows
     * time02Text, 3001 shows count02Text, and any other type or null data gets the free-skip
     * title. Views are only made visible here, so switching type later leaves earlier fields
     * shown.
     */
    public final void updateTitle() {
        if (jumpStart != null) {
            switch (jumpStart.sportType) {
                case 3002:
                    titleLayout.setTitle(getContext().getString(R.string.sport_type_skip_time));
                    timeView.setVisibility(View.GONE);
                    time02Text.setVisibility(View.VISIBLE);
                    break;
                case 3001:
                    titleLayout.setTitle(getContext().getString(R.string.sport_type_skip_count));
                    count02Text.setVisibility(View.VISIBLE);
                    break;
                default:
                    titleLayout.setTitle(getContext().getString(R.string.sport_type_skip_freedom));
                    break;
            }
        } else {
            titleLayout.setTitle(getContext().getString(R.string.sport_type_skip_freedom));
        }
    }
    
    public final void showDisconnectTips() {
        // Only one notice at a time: a call while disconnectPopup is set does nothing, and
        // setMultipleStatus clears the field when it closes the popup.
        if (disconnectPopup == null) {
            String msg = getContext().getString(R.string.skip_disconnect_msg);
            disconnectPopup = DeviceDialogUtils.showConfirmWithGravity(activity,
                    getContext().getString(R.string.device_disconnect_then_tips),
                    msg,
                    Gravity.CENTER_VERTICAL, getContext().getString(R.string.get_it),
                    new BindResetCallback() {
                        @Override
                        public void onReset() {
                            // Acknowledging the notice closes the whole session dialog, not just
                            // the popup.
                            dismiss();
                        }
                    });
        }
    }
    
    /**
     * Teardown order: close the confirm popup, drop pending timeouts, unregister from EventBus and
     * JumpUtils so no late event reaches a closed dialog, post CloseRunnable while the activity is
     * still known, then clear activity and the shared instance.
     */
    @Override
    public void dismiss() {
        if (confirmPopup != null) {
            confirmPopup.dismiss();
            confirmPopup = null;
        }
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        JumpUtils.removeConnectListener(this);
        if (this.activity != null) {
            activity.runOnUiThread(new CloseRunnable(this));
        }
        // A null activity is what StopTimeoutAction and the confirm callbacks check to tell that
        // the dialog is already closed.
        this.activity = null;
        instance = null;
        super.dismiss();
    }
    
    /**
     * Sets the title, wires the stop button, then shows the bean passed to the constructor.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateTitle();
        // 停止跳绳运动
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel posts CloseRunnable and leaves the dialog open; submit posts
                // ActivityUpdateRunnable and then ends the session.
                confirmPopup = DeviceDialogUtils.showConfirm(JumpStartDialog.this.activity,
                        getContext().getString(R.string.confirm_stop_train),
                        getContext().getString(R.string.cancel), new BindCancelCallback() {
                            @Override
                            public void onCancel() {
                                if (JumpStartDialog.this.activity != null) {
                                    JumpStartDialog.this.activity.runOnUiThread(new CloseRunnable(JumpStartDialog.this));
                                }
                            }
                        },
                        getContext().getString(R.string.submit), new BindResetCallback() {
                            @Override
                            public void onReset() {
                                if (JumpStartDialog.this.activity != null) {
                                    JumpStartDialog.this.activity.runOnUiThread(new ActivityUpdateRunnable(JumpStartDialog.this));
                                }
                                // 停止跳绳，等待接口返回数据或者超时
                                // 再强制退出界面，防止用户无法退出
                                if (JumpStartDialog.this.jumpStart != null && jumpStart.calories_burned > 0
                                        && jumpStart.elapsed_time > 0
                                        && jumpStart.skip_count > 0) {
                                    // With calories, elapsed time and skip count all above zero,
                                    // the device is asked to stop and the dialog waits for the
                                    // saved training or the timeout. If any is zero, for example
                                    // skip_count 0 right after starting, the else branch stops and
                                    // closes at once.
                                    JumpUtils.connectBoundDevice(jumpStart.mac, new ResultCallback() {
                                        @Override
                                        public void onResult(Object object) {
                                            // Runs once the bound device is connected;
                                            // stopSkipOnDevice checks Bluetooth and connection
                                            // again before sending stop.
                                            JumpStartDialog.stopSkipOnDevice(JumpStartDialog.this, (HbBleDevice) object);
                                        }
                                    });
                                } else {
                                    // 停止跳绳并退出界面
                                    stopSkipAndDismiss();
                                }
                            }
                        });
            }
        });
        // Sends the constructor's bean down the same path as live events, so the first screen
        // shows its values and may speak its prompts.
        updateJumpStart(jumpStart);
    }
    
    /**
     * Delivered on the main thread because updateJumpStart changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpStartEvent(JumpStartBean jumpStart) {
        updateJumpStart(jumpStart);
    }
    
    /**
     * Without a thread mode EventBus calls this on the posting thread. A training with a uuid is
     * fetched in full after a delay of 1 via DeviceHelper.runDelayed and its detail screen is
     * opened; without one the device is stopped and the dialog closed.
     */
    @Subscribe
    public void onTrainInsertFinishEvent(TrainInsertFinishEvent event) {
        if (event != null && event.training != null && StringUtils.isNotEmpty(event.training.uuid)) {
            // Set before the delay so a StopTimeoutAction that runs meanwhile does not also stop
            // and close.
            stopHandled = true;
            DeviceHelper.runDelayed(1, new Action() {
                @Override
                public void doAction(ThreadAction action) {
                    DeviceHelper.queryTraining(event.training.uuid, new ResultCallback() {
                        @Override
                        public void onResult(Object object) {
                            HealthTrainBean training = (HealthTrainBean) object;
                            openTrainingDetail(JumpStartDialog.this, training);
                        }
                    });
                }
            });
        } else {
            stopSkipAndDismiss();
        }
    }
    
    /**
     * 回调这里监听设备连接状态的变化
     */
    @Override
    public void setMultipleStatus(HbBleDevice deviceInfo, int connectStatus) {
        // Only the device whose address matches jumpStart.mac, ignoring case, is handled. Status
        // 7002 shows the reconnect text and notice and starts a single 300000 ms (5 × 60 × 1000)
        // close timer; 7000 cancels that timer and clears the notice; other statuses change
        // nothing.
        Logger.logObject("跳绳---收到状态变化通知---> " + connectStatus, deviceInfo, false);
        // 只处理跳绳设备的状态
        if (this.jumpStart != null && deviceInfo != null && StringUtils.isNotEmpty(deviceInfo.deviceAddress) && deviceInfo.deviceAddress.equalsIgnoreCase(jumpStart.mac)) {
            if (connectStatus == 7002) {
                statusText.setText(getContext().getString(R.string.reconnect));
                showDisconnectTips();
                // 5分钟没有连接，关闭页面
                handler.removeCallbacksAndMessages(null);
                // Because callbacks are removed first, repeated 7002 reports restart the five
                // minutes instead of stacking timers.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.logInfo("跳绳---断开超过5分钟，关闭页面---", false);
                        if (disconnectPopup != null) {
                            disconnectPopup.dismiss();
                            disconnectPopup = null;
                        }
                        if (confirmPopup != null) {
                            confirmPopup.dismiss();
                            confirmPopup = null;
                        }
                        // dismiss closes confirmPopup but not disconnectPopup, so both popups are
                        // closed here first.
                        JumpStartDialog.this.dismiss();
                    }
                }, 5 * 60 * 1000L);
            } else if (connectStatus == 7000) {
                // A reconnect within the five minutes cancels the pending close and keeps the
                // session open.
                handler.removeCallbacksAndMessages(null);
                statusText.setText(getContext().getString(R.string.device_connected));
                if (disconnectPopup != null) {
                    disconnectPopup.dismiss();
                    disconnectPopup = null;
                }
            }
        }
    }
    
    /**
     * The fallback timer, a delay of 10 via DeviceHelper.runDelayed, starts before stop is sent,
     * so StopTimeoutAction still stops and closes if no saved training arrives. Without Bluetooth
     * or a connection there is nothing to wait for, and the dialog closes directly.
     */
    public static void stopSkipOnDevice(JumpStartDialog dialog, HbBleDevice bleDevice) {
        if (BluetoothPrompt.isBluetoothEnabled() && JumpUtils.isConnected()) {
            DeviceHelper.runDelayed(10, new StopTimeoutAction(dialog));
            JumpManager.getInstance().getJumpManager(bleDevice).stopSkip(bleDevice, null);
        } else {
            // 设备没连接，或者没有蓝牙，关闭页面
            dialog.stopSkipAndDismiss();
        }
    }
    
    /**
     * Shared path for the constructor's bean and every EventBus post: store it, refresh the title,
     * speak prompts, fill the views and, once isStart is false, post ActivityUpdateRunnable. Null
     * input is ignored and the previous data stays.
     */
    public final void updateJumpStart(JumpStartBean jumpStart) {
        if (jumpStart == null) return;
        
        this.jumpStart = jumpStart;
        updateTitle();
        Logger.logObject("跳绳---收到运动数据--->", jumpStart, false);
        // 语音播报更新的内容
        Context c = getContext();
        // Every update with isStart false speaks the end message, so repeated end updates repeat
        // it.
        if (!jumpStart.isStart) {
            // 运动结束语音播报
            String unit = c.getString(R.string.jump_voice_end_msg);
            CommonUtils.speakText(unit);
        } else {
            // Prompts fire only on whole minutes. Elapsed 120 gives time 2 and remainder 0, so it
            // speaks; 125 leaves remainder 5 and stays silent; anything under 60 gives time 0 and
            // stays silent.
            int time = jumpStart.elapsed_time / 60;
            if (time > 0 && jumpStart.elapsed_time % 60 == 0) {
                // 播报运动时长
                String spaceUnit = "";
                if (time == 1) {
                    spaceUnit = c.getString(R.string.jump_voice_time_02);
                } else {
                    // Exactly one minute has its own string; any other count is formatted into
                    // jump_voice_time_01.
                    spaceUnit = String.format(c.getString(R.string.jump_voice_time_01), AppUtils.concatIntString(time, ""));
                }
                CommonUtils.speakText(spaceUnit);
                // 播报跳绳总数
                String jumpUnit = "";
                if (jumpStart.skip_count == 1) {
                    jumpUnit = c.getString(R.string.jump_voice_total_count_02);
                } else {
                    jumpUnit = String.format(c.getString(R.string.jump_voice_total_count_01), AppUtils.appendIntString(new StringBuilder(), jumpStart.skip_count, ""));
                }
                CommonUtils.speakText(" ");
                CommonUtils.speakText(jumpUnit);
                // 播报剩余个数或者剩余时间
                switch (jumpStart.sportType) {
                    case 3002:
                        // Remaining time in whole minutes. Target 600 and elapsed 120 give 8,
                        // spoken as minutes; target 630 and elapsed 600 give 0, so the else branch
                        // speaks the leftover seconds, 30 % 60 = 30.
                        int needTime = (jumpStart.target - jumpStart.elapsed_time) / 60;
                        if (needTime >= 1) {
                            String time02Unit = "";
                            if (needTime == 1) {
                                time02Unit = c.getString(R.string.jump_voice_need_time_02);
                            } else {
                                time02Unit = String.format(c.getString(R.string.jump_voice_need_time_01), AppUtils.concatIntString(needTime, ""));
                            }
                            CommonUtils.speakText(" ");
                            CommonUtils.speakText(time02Unit);
                        } else {
                            String time03Unit = String.format(c.getString(R.string.jump_voice_need_time_03), (jumpStart.target - jumpStart.elapsed_time) % 60 + "");
                            CommonUtils.speakText(" ");
                            CommonUtils.speakText(time03Unit);
                        }
                        break;
                    case 3001:
                        // Remaining jumps: target 500 with 180 done gives 320. A skip_count past
                        // the target gives a negative number.
                        int needCount = jumpStart.target - jumpStart.skip_count;
                        String count02Unit = "";
                        if (needCount == 1) {
                            count02Unit = c.getString(R.string.jump_voice_need_count_02);
                        } else {
                            count02Unit = String.format(c.getString(R.string.jump_voice_need_count_01), AppUtils.concatIntString(needCount, ""));
                        }
                        CommonUtils.speakText(" ");
                        CommonUtils.speakText(count02Unit);
                        break;
                    default:
                        break;
                }
                // 播报结束语
                CommonUtils.speakText(" ");
                CommonUtils.speakText(c.getString(R.string.jump_voice_freedom_msg));
            }
        }
        // 将数据显示在界面上
        switch (jumpStart.sportType) {
            // 3002 counts time down, with both time fields showing target minus elapsed_time; 3001
            // counts jumps down in countText while time counts up; other types show both totals as
            // they are.
            case 3002:
                countText.setText(String.valueOf(jumpStart.skip_count));
                String timeStr = formatTime(jumpStart.target - jumpStart.elapsed_time);
                timeText.setText(timeStr);
                time02Text.setText(timeStr);
                break;
            case 3001:
                countText.setText(String.valueOf(jumpStart.target - jumpStart.skip_count));
                timeText.setText(formatTime(jumpStart.elapsed_time));
                break;
            default:
                countText.setText(String.valueOf(jumpStart.skip_count));
                timeText.setText(formatTime(jumpStart.elapsed_time));
                break;
        }
        // Calories and fat burn efficiency are shown unchanged for every type.
        caloriesText.setText(String.valueOf(jumpStart.calories_burned));
        fatBurnText.setText(String.valueOf(jumpStart.fat_burn_efficiency));
        // 是否结束
        if (!jumpStart.isStart) {
            // 跳绳运动结束了，更新界面
            if (this.activity != null) {
                // Posted only when the session has ended and the activity is still attached.
                this.activity.runOnUiThread(new ActivityUpdateRunnable(this));
            }
        }
    }
    
    /**
     * Formats seconds as HH:MM:SS and pads each part below 10 with a leading zero; hours past 99
     * keep all their digits. Example: 3725 gives h 1, remainder 125, m 2, s 5, so "01:02:05".
     */
    public final String formatTime(int time) {
        int h = time / 3600;
        StringBuilder h_sb = new StringBuilder();
        if (h > 9) {
            h_sb.append(h).append("");
        } else {
            h_sb.append("0").append(h);
        }
        // Despite its name, hour holds the seconds left after whole hours, not a count of hours.
        int hour = time % 3600;
        int m = hour / 60;
        StringBuilder m_sb = new StringBuilder();
        if (m > 9) {
            m_sb.append(m).append("");
        } else {
            m_sb.append("0").append(m);
        }
        int s = hour % 60;
        StringBuilder s_sb = new StringBuilder();
        if (s > 9) {
            s_sb.append(AppUtils.concatIntString(s, ""));
        } else {
            s_sb.append(AppUtils.concatStringInt("0", s));
        }
        return h_sb.append(":").append(m_sb).append(":").append(s_sb).toString();
    }
    
    /**
     * Always dismisses first, then opens the detail screen only for a record with a non-empty tId.
     * Any open TrainingDetailActivity is finished by name beforehand, so only one detail screen
     * remains.
     */
    public static void openTrainingDetail(JumpStartDialog dialog, HealthTrainBean bean) {
        dialog.dismiss();
        if (bean == null || TextUtils.isEmpty(bean.tId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("training", bean);
        bundle.putBoolean("key_come_jump_finish", true);
        ActivityStack.getInstance().finishActivity("com.brirenia.elsadex.rentafen.activity.TrainingDetailActivity");
        
        // Navigation uses the application context, which still works after dismiss has cleared
        // activity.
        ARouter.getInstance().build("/rentafen/DetailActivity")
               .withTransition(com.brirenia.common.R.anim.move_right_in_activity, com.brirenia.common.R.anim.move_left_out_activity)
               .with(bundle).navigation(CommonUtil.application);
    }
    
    /**
     * Sends stop to the bound device once it connects and, separately, closes the dialog after a
     * delay of 1 via DeviceHelper.runDelayed, so closing does not wait on the device connection.
     */
    public final void stopSkipAndDismiss() {
        // 通知设备停止跳绳
        JumpUtils.connectBoundDevice(jumpStart.mac, new ResultCallback() {
            @Override
            public void onResult(Object object) {
                HbBleDevice bleDevice = (HbBleDevice) object;
                JumpManager.getInstance().getJumpManager(bleDevice).stopSkip(bleDevice, null);
            }
        });
        DeviceHelper.runDelayed(1, new Action() {
            @Override
            public void doAction(ThreadAction action) {
                dismiss();
            }
        });
    }
    
}
