/*
 * Runs the health-card home screen: it inflates a data-bound layout, gives the card list to
 * HealthCardLogic, and ties a pull-to-refresh header to the device connection and sync managers.
 * Connection-status callbacks and sync-progress callbacks both write into the same CustomHeader
 * text. A successful sync refreshes cached health data, redraws the cards and starts follow-up
 * work such as an upgrade check, a weather push and a cloud sync. System time broadcasts and
 * EventBus events go through throttled or debounced RxJava timers that refresh the adapter.
 * onCreateView sets this up in order, and onDestroyView and onDestroy undo it in two stages.
 */
package com.brirenia.honfit.healthcard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.DeviceBaseInfo;
import com.hb.devices.bo.HbActivityBean;
import com.hb.devices.bo.HbBleDevice;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.DeviceSetCache;
import com.hb.devices.event.ActivitySupportEvent;
import com.hb.devices.event.ForceResSetEvent;
import com.hb.devices.machine.jump.TrainInsertFinishEvent;
import app.bean.weight.WeightingItem;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.file.FileUtil;
import com.brirenia.control.customview.DeviceDialogUtils;
import com.brirenia.control.customview.SpacesItemDecoration;
import com.brirenia.control.customview.smartrefresh.constant.RefreshState;
import com.brirenia.control.customview.smartrefresh.header.CustomHeader;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.honfit.healthcard.activity.CardEditLogic;
import com.brirenia.honfit.healthcard.activity.HealthCardEditActivity;
import com.brirenia.honfit.healthcard.databinding.FragmentHealthcardBinding;
import com.brirenia.honfit.healthcard.event.CardEditChangeEvent;
import com.brirenia.elsadex.settings.devices.DeviceUpgradeActivity;
import com.tencent.mmkv.MMKV;

import eightbitlab.com.blurview.RenderScriptBlur;

import app.device2.DeviceManager;
import com.hb.devices.bo.set.HeartRateWarnBean;
import app.device.util.CommonUtils;
import app.device.sync2.ActivityMinDateQuery;
import app.device.sync2.DailyActivityHelper;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import app.device.bind.DeviceConnectManager;
import app.ble.core.manager.ConnectionManager;
import app.ble.core.manager.DataSyncHelper;
import ext.kit.upgrade.local.LocalUpgradeFiles;
import app.ble.core.manager.SyncManager;
import app.common.base.event.CheckUpgradeEvent;
import app.common.base.event.HealthRefreshEvent;
import app.common.base.event.SyncDoneEvent;
import app.event.TabRefreshEvent;
import app.event.AccountEvent;
import app.common.base.event.TickObservable;
import app.event.TimeHoursChangeEvent;
import app.event.UnitChangedEvent;
import app.platform.common.event.WeightRefreshEvent;
import lib.common.base.log.EventTracker;
import app.log.Logger;
import core.platform.common.util.LocationUtils;
import app.rx.action.Action;
import app.rx.action.ThreadAction;
import app.bluetooth.prompt.BluetoothPrompt;
import app.clockdial.cloud.DeviceHelper;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.HelpDialogHelper;
import lib.app.common.util.ListUtils;
import lib.app.common.util.NumberFormatUtils;
import app.permission.PermissionUtils;
import lib.app.common.util.ViewUtils;
import app.bluetooth.prompt.ui.DisplayUtils;
import app.core.common.util.ui.StatusBarHelper;
import app.device.sync2.HealthDataManager;
import app.common.data.target.TrainTargetManager;
import app.common.feature.keepalive.settings.launcher.SettingsLauncher;
import app.data.model.PlaceholderBean;
import app.core.sleep.data.event.SleepModifyEvent;
import app.control.stack.ActivityStack;
import app.bluetooth.prompt.CommonUtil;
import app.control.ui.popup.config.PopupBuilder;
import app.popup.listener.BindCancelCallback;
import app.common.ui.widget.popup.callback.OnChildClickListener;
import app.popup.listener.BindResetCallback;
import app.control.popup.BaseExpandListener;
import com.brirenia.control.customview.smartrefresh.api.RefreshHeader;
import com.brirenia.control.customview.smartrefresh.api.RefreshLayout;
import com.brirenia.control.customview.smartrefresh.listener.SimpleMultiListener;
import com.brirenia.control.customview.smartrefresh.listener.OnRefreshListener;
import lib.common.weather.WeatherManager;
import app.scale.ScaleSdkDevice;
import app.callback.PairListener;
import app.scale.cache.ScaleDeviceCache;
import app.sdk.core.callback.ConnectListener;
import app.device.sdk.callback.CodeResultCallback;
import app.callback.ResultCallback;
import app.callback.SyncListener;
import app.sdk.core.callback.SyncProgressCallback;
import app.data.DataHelper;
import lib.app.common.util.ErrorLogger;
import lib.data.core.manager.AppSettings;

import app.common.base.text.TextHelper;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import app.dialog.DialogFactory;

/**
 * Besides the SyncProgressCallback held in syncProgressCallBack, the fragment is itself a
 * SyncListener, registered with SyncManager on pull-to-refresh in activity mode; its onSyncData,
 * onProgress and start are a second, lighter path for the same sync.
 */
public class HealthCardFragment extends BaseFragment implements SyncListener {
    private static final String TAG = "HealthCardFragment";
    /**
     * Static, so it is shared by every instance and lasts as long as the process; it records
     * device addresses for which a CheckUpgradeEvent was already posted after a successful sync,
     * so each address triggers that event once while the process lives.
     */
    private static HashMap<String, Boolean> mapCheckUpgrade = new HashMap<>();
    private FragmentHealthcardBinding binding;
    private HealthCardLogic cardLogic;
    private ConnectListener connectListener;
    private ResultCallback<Map<String, HbActivityBean>> comCallBack;
    /**
     * 数据同步的回调
     */
    private SyncProgressCallback syncProgressCallBack;
    private Dialog bleDialog;
    /**
     * Wall-clock millis of the last time checkBleStatus found Bluetooth off; 0 means never. The
     * disconnect handler waits until more than 120000 ms have passed since then before it opens
     * the connect-fail dialog, so the two prompts do not pile up.
     */
    private long lastNotifyBleGPSStatus = 0L;
    /**
     * Set true in onResume and false in onPause; the disconnect handler only opens the
     * connect-fail dialog while this is true.
     */
    private boolean isResumed = false;
    /**
     * Pending one-second timer from delayLoad; disposed when delayLoad runs again and in
     * onDestroy.
     */
    private Disposable subscribe;
    private ResultCallback<WeightingItem> weightComCallBack;
    /**
     * The connect-fail popup that is showing, or null. Its nullness decides whether the next
     * failure opens a new dialog or only increments connectFailCount; both dialog buttons set it
     * back to null.
     */
    private BasePopupView dialog;
    /**
     * Debounce timer owned by updateCurrentWeekDay; each call disposes the previous one.
     */
    private Disposable subscribe6;
    private Disposable mySubscribe;
    private boolean forceShowVerifyView = false;
    /**
     * Last known 24-hour-clock setting; ACTION_TIME_CHANGED compares against it to decide whether
     * to post TimeHoursChangeEvent.
     */
    private boolean is24;
    /**
     * Time at which the cards were last refreshed for a new day; onResume compares it with today.
     * Set in initEvent and by updateCurrentWeekDay(true), cleared in onDestroyView.
     */
    private Date nowDate;
    /**
     * Source whose emitter the time broadcast receiver pushes into. It is null before
     * initObservable and after onDestroyView, so each push site checks for null first.
     */
    private TickObservable<Object> myOberservableOnSubscribe;
    /**
     * Created without an explicit looper, so it posts to the looper of the thread that builds the
     * fragment. Used only for the 50 ms delayed title recheck, and cleared in onDestroy.
     */
    private Handler handler = new Handler();
    /**
     * Header pull progress from 0 to 1. The overview text and edit button get alpha 1 - mPercent,
     * so 1 hides them and 0 shows them fully.
     */
    private float mPercent = 1f;
    /**
     * Per bound device id, the number of disconnect reports that came while a connect-fail dialog
     * was already open; reset to 0 whenever a new dialog is opened.
     */
    private HashMap<String, Integer> connectFailCount = new HashMap<>();
    /**
     * True until the first onResume after a view is created; onDestroyView sets it back so a
     * recreated view treats its next resume as the first.
     */
    private boolean firstInit = true;
    private BottomPopupView sycnTipsXPopup;
    private Disposable sycnTipsSubscribe;

    /**
     * The flag is handed to notifyView in initView.
     */
    public HealthCardFragment(boolean forceShowVerifyView) {
        this.forceShowVerifyView = forceShowVerifyView;
    }

    /**
     * 是否注册了广播
     */
    private boolean isRegisterReceiver;
    /**
     * Turns system time broadcasts into ticks on the emitter; initObservable throttles these ticks
     * and refreshes the cards.
     */
    private BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_TIME_CHANGED:
                    boolean is24HourFormat = DateUtils.is24HourFormat(context);
                    // A TimeHoursChangeEvent is posted only when the format flips, for example
                    // from 24-hour to 12-hour. The new value is stored afterwards either way.
                    if (is24HourFormat != is24) {
                        EventBus.getDefault().post(new TimeHoursChangeEvent());
                    }
                    is24 = DateUtils.is24HourFormat(context);
                    if (myOberservableOnSubscribe != null) {
                        myOberservableOnSubscribe.getEmitter().onNext(new Object());
                    }
                    break;
                case Intent.ACTION_TIMEZONE_CHANGED:
                    if (myOberservableOnSubscribe != null) {
                        myOberservableOnSubscribe.getEmitter().onNext(new Object());
                    }
                    break;
                case Intent.ACTION_TIME_TICK:
                    // ACTION_TIME_TICK arrives every minute, but only the midnight tick is
                    // forwarded, so the cards redraw when the day rolls over rather than once a
                    // minute.
                    if (DateUtils.isMidnight(new Date())) {
                        if (myOberservableOnSubscribe != null) {
                            myOberservableOnSubscribe.getEmitter().onNext(new Object());
                        }
                    }

                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns true when Bluetooth is on. Otherwise it records the time, shows the enable prompt
     * and returns false. A non-null bleDialog keeps a second prompt from stacking, and callers go
     * on to the location check only when this returns true.
     */
    private boolean checkBleStatus() {
        if (!BluetoothPrompt.isBluetoothEnabled()) {
            lastNotifyBleGPSStatus = System.currentTimeMillis();
            if (bleDialog == null) {
                bleDialog = DialogFactory.create(getActivity(), getString(R.string.please_open_ble), getString(R.string.get_it), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // From Android 12 (S), starting the enable-Bluetooth intent needs
                        // BLUETOOTH_CONNECT. Without it, the permission group is requested with
                        // request code 4 and the intent is not started.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(getActivity(), PermissionUtils.BLUETOOTH_PERMISSIONS, 4);
                                // The dialog is dropped on both paths so the next checkBleStatus
                                // builds a fresh one.
                                bleDialog.dismiss();
                                bleDialog = null;
                                return;
                            }
                        }
                        // Request code 1 is handled in onActivityResult, which continues to the
                        // location check once Bluetooth is on.
                        startActivityForResult(enableBtIntent, 1);
                        bleDialog.dismiss();
                        bleDialog = null;
                    }
                });
                bleDialog.show();
            }
            return false;
        }
        return true;
    }

    /**
     * 请求写外部空间权限
     */
    private void checkStoragePermission() {
        if (PackageManager.PERMISSION_DENIED ==
                ContextCompat.checkSelfPermission(
                        getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.shouldShowRequestPermissionRationale(
                    getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (MMKV.defaultMMKV().getBoolean("first_open_app", true)) {
                MMKV.defaultMMKV().putBoolean("first_open_app", false);
                DialogFactory.create(
                        getActivity(),
                        getString(com.brirenia.elsadex.settings.R.string.storage_notice),
                        CommonUtil.appContext.getString(com.brirenia.elsadex.settings.R.string.get_it),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PermissionUtils.requestPermissions(
                                        getActivity(), PermissionUtils.storagePermissions, new PermissionUtils.PermissionListener() {
                                            @Override
                                            public void onResult(boolean isAllGranted) {
                                                TextHelper.logBoolean("requestPermissions isAllGranted:", isAllGranted);

                                            }
                                        });
                            }
                        }).show();
            }
        }
    }

    /**
     * Runs initListener once, 1000 ms later on the main thread; disposing any pending timer first
     * means repeated calls collapse into a single run.
     */
    private void delayLoad() {
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
        subscribe = Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                initListener();
            }
        });
    }

    /**
     * Sets up a vertical list with item animations turned off and a 16 dp gap between cards, then
     * lets cardLogic attach its adapter. The layout manager must be set before the adapter is
     * attached.
     */
    private void fillRecycleviewDatas() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rcyCard.setLayoutManager(linearLayoutManager);
        binding.rcyCard.setItemAnimator(null);
        binding.rcyCard.addItemDecoration(new SpacesItemDecoration(DisplayUtils.dpToPx(16)));
        cardLogic.setAdapter();
    }

    /**
     * Works out the alpha of the overview text and the edit button. If the title bar is visible,
     * mPercent becomes 1 and both fade to 0. If the bar is hidden, mPercent is 1 and the content
     * is at scroll offset 0, mPercent drops to 0 and both show fully. Otherwise the header's pull
     * value stands; for example, 0.4 gives an alpha of 0.6.
     */
    private void hindTextOverView() {
        binding.layoutTitle.requestLayout();
        if (binding.layoutTitle.getVisibility() == View.VISIBLE) {
            mPercent = 1f;
        } else if (mPercent == 1f) {
            if (ViewUtils.getScrollOffset(binding.llFgHealthContent) == 0) {
                mPercent = 0f;
            }
        }
        binding.txtOverview.setAlpha(1f - mPercent);
        binding.txtHomeEdit.setAlpha(1f - mPercent);
    }

    /**
     * Stores a lower bound for data lookups under "minumum_check_data_date", based on the earliest
     * daily activity record. It then reads the average resting value into avgSilentRate, which
     * each successful sync compares against.
     */
    private void initData() {
        DeviceHelper.queryFirstRecord(HbHealthDailyActivity.class, new ActivityMinDateQuery(DailyActivityHelper.getInstance(), new ResultCallback<String>() {
            @Override
            public void onResult(String s) {
                Logger.logWithTag("getFarthestItemDate", " result " + s);
                Date currentDate = DateTime.now().minusYears(1).toDate();
                // With no record, or a record that starts on or after the day-start one year ago,
                // the bound is exactly one year before now. For example, the oldest record is six
                // months old, so the bound is a year ago; if it is two years old, the record's own
                // time is stored.
                if (TextUtils.isEmpty(s)) {
                    MMKV.defaultMMKV().putLong("minumum_check_data_date", currentDate.getTime());
                } else {
                    // s must be a decimal millisecond count; anything else makes parseLong throw.
                    long date = Long.parseLong(s);
                    Date farthestDate = DateUtils.getDayStart(new Date(date));
                    Date currentDayStart = DateUtils.getDayStart(currentDate);
                    if (farthestDate.after(currentDayStart) || farthestDate.equals(currentDayStart)) {
                        MMKV.defaultMMKV().putLong("minumum_check_data_date", currentDate.getTime());
                    } else {
                        long value = MMKV.defaultMMKV().getLong("minumum_check_data_date", 0);
                        // The earlier record's time is written only when it differs from the
                        // stored value, which skips a redundant MMKV write.
                        if (value != date) {
                            MMKV.defaultMMKV().putLong("minumum_check_data_date", date);
                        }
                    }
                }
            }
        }));
        DeviceHelper.execute(new Action() {
            @Override
            public void doAction(ThreadAction operator) {
                avgSilentRate = DataHelper.getAvgSilentRate();
                Logger.log("启动获取静息心率为: avgSilentRate:" + avgSilentRate);
            }
        });
    }


    /**
     * Records the current day, registers the receiver for the three time actions and sets
     * isRegisterReceiver so onDestroyView unregisters it exactly once. It then caches the clock
     * format and creates the tick observable. Until initObservable runs, the emitter field is null
     * and the receiver skips its pushes.
     */
    private void initEvent() {
        nowDate = new Date();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        getContext().registerReceiver(mIntentReceiver, intentFilter);
        isRegisterReceiver = true;
        is24 = DateUtils.is24HourFormat(getContext());
        initObservable();
    }

    /**
     * Last value reported through SyncListener.onProgress; it is stored only.
     */
    private int progress = 0;

    /**
     * Wires connection and sync feedback into the refresh header, plus the scroll and
     * header-motion handling for the title bar. The connect listener is added once and stays until
     * onDestroy. The sync callback is rebuilt on every call, and the old one is removed first so
     * SyncManager never holds two. It ends by starting a refresh that matches the current
     * connection state.
     */
    private void initListener() {
        if (null == connectListener) {
            ConnectionManager.addConnectListener(connectListener = new ConnectListener() {
                @Override
                public void setStatus(int status) {
                    TextHelper.logInt("【活动TAB】收到连接通知---> ", status);
                    // For status 7000 the header shows the device_connected text, the page scrolls
                    // to the top, a refresh starts and any open connect-fail dialog is closed.
                    if (status == 7000) {
                        if (binding != null) {
                            ((CustomHeader) binding.swprlCard.getRefreshHeader()).setSrl_header_refreshing(getString(com.brirenia.elsadex.activitydata.R.string.device_connected));
                        }
                        binding.scrollView.scrollTo(0, 0);
                        manualTriggleRefresh(false);

                        //去掉掉线弹框
                        if (null != dialog) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    } else if (status == 7001) {
                        if (binding != null) {
                            ((CustomHeader) binding.swprlCard.getRefreshHeader()).setSrl_header_refreshing(getString(com.brirenia.elsadex.activitydata.R.string.device_connecting));
                        }
                    } else {
                        // Any status other than 7000 and 7001 shows the disconnect text in device
                        // mode and may open the connect-fail dialog; outside device mode the text
                        // is empty. Either way the running refresh is closed.
                        if (binding != null) {
                            String msg = "";
                            if (ConnectionManager.isDeviceMode()) {
                                msg = getString(com.brirenia.elsadex.activitydata.R.string.device_disconnect);
                                long lastTime = MMKV.defaultMMKV().getLong("connect_fail_dialog_show_time", 0L);
                                // The dialog needs three things: the fragment is resumed, more
                                // than 120000 ms have passed since the Bluetooth prompt (or it was
                                // never shown), and more than 60000 ms have passed since the last
                                // dialog stored in MMKV. For example, a dialog 30 s ago blocks it;
                                // a prompt 3 min ago and a dialog 2 min ago let it through.
                                // Math.abs also counts time when the clock was set backwards.
                                if (isResumed && (lastNotifyBleGPSStatus == 0L || Math.abs(System.currentTimeMillis() - lastNotifyBleGPSStatus) > 120000L)
                                        && Math.abs(System.currentTimeMillis() - lastTime) > 60000L) {
                                    // Bluetooth must be on, otherwise checkBleStatus shows its own
                                    // prompt, and location access must be granted before the
                                    // dialog is considered.
                                    if (checkBleStatus()) {
                                        BluetoothPrompt.ensureLocationEnabled(getActivity(), new BluetoothPrompt.ResultCallback() {
                                            @Override
                                            public void onGranted() {
                                                String bindedMac = DeviceCache.getBindDeviceId();
                                                // The id is seeded with 0 so that get below never
                                                // returns null and unboxing into int cannot fail.
                                                if (!connectFailCount.containsKey(bindedMac)) {
                                                    connectFailCount.put(bindedMac, 0);
                                                }
                                                int failCount = connectFailCount.get(bindedMac);
                                                TextHelper.logInt("failCount:", failCount);
                                                // When no dialog is open, the count is reset, the
                                                // show time is saved and the dialog opens. When one
                                                // is already open, the report only bumps the count,
                                                // for example from 2 to 3.
                                                if (null == dialog) {
                                                    connectFailCount.put(bindedMac, 0);
                                                    MMKV.defaultMMKV().putLong("connect_fail_dialog_show_time", System.currentTimeMillis());
                                                    dialog = DeviceDialogUtils.showConnectFailDialog(getContext(), getString(R.string.device_connect_fail),
                                                            getString(R.string.device_connect_fail_notice),
                                                            getString(R.string.cancel), new BindCancelCallback() {
                                                                @Override
                                                                public void onCancel() {
                                                                    // isFastClick drops rapid repeat taps. Clearing the
                                                                    // reference lets the next failure open a new dialog.
                                                                    if (DeviceHelper.isFastClick()) {
                                                                        return;
                                                                    }
                                                                    dialog = null;
                                                                }
                                                            }, getString(R.string.reset), new BindResetCallback() {
                                                                @Override
                                                                public void onReset() {
                                                                    if (DeviceHelper.isFastClick()) {
                                                                        return;
                                                                    }
                                                                    dialog = null;
                                                                    // The reset button checks location again and then
                                                                    // calls autoRefresh, which runs the onRefresh
                                                                    // listener set in initView.
                                                                    BluetoothPrompt.ensureLocationEnabled(getActivity(), new BluetoothPrompt.ResultCallback() {
                                                                        @Override
                                                                        public void onDenied() {

                                                                        }

                                                                        @Override
                                                                        public void onGranted() {
                                                                            binding.swprlCard.autoRefresh();
                                                                        }
                                                                    });
                                                                }
                                                            }, new OnChildClickListener() {
                                                                @Override
                                                                public void onChildClick() {
                                                                    // The first extra link opens the system settings
                                                                    // screen. The second opens the settings action that
                                                                    // SettingsLauncher returns for the bound device
                                                                    // type.
                                                                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                                                    getContext().startActivity(intent);
                                                                }
                                                            }, new OnChildClickListener() {
                                                                @Override
                                                                public void onChildClick() {
                                                                    SettingsLauncher.open(getContext(),
                                                                            SettingsLauncher.getSettingsAction(DeviceCache.getBindDeviceType()));
                                                                }
                                                            });
                                                } else {
                                                    connectFailCount.put(bindedMac, failCount + 1);
                                                }
                                            }

                                            @Override
                                            public void onDenied() {

                                            }
                                        });
                                    }
                                }
                            } else {
                                msg = "";
                            }
                            ((CustomHeader) binding.swprlCard.getRefreshHeader()).setSrl_header_refreshing(msg);
                            binding.swprlCard.finishRefresh();
                        }
                    }
                }
            });
        }
        if (syncProgressCallBack != null) {
            SyncManager.removeSyncCallback(syncProgressCallBack);
        }
        syncProgressCallBack = new SyncProgressCallback() {
            @Override
            public void start() {
                // Start and progress updates are dropped while the fragment is not visible.
                // Finish still runs, so the header closes and the post-sync work is done.
                if (!isVisible()) {
                    return;
                }
                ((CustomHeader) binding.swprlCard.getRefreshHeader()).setSrl_header_refreshing(String.format(getString(R.string.synced), "0%"));
            }

            @Override
            public void onProgress(int p) {
                TextHelper.logProgress(" progress ", p, "syncProgressCallBack");
                if (!isVisible()) {
                    return;
                }
                ((CustomHeader) binding.swprlCard.getRefreshHeader()).setSyncProgress(String.format(getString(R.string.synced), TextHelper.formatPercent(p, "%")), p == 100);
            }

            @Override
            public void finish(int isSuc, Map<Integer, Integer> infoLen) {
                if (binding == null) {
                    return;
                }
                Logger.logWithTag("autoRefresh", TextHelper.newLog(" syncProgressCallBack ").append(Thread.currentThread().getName()).append(" isSuc ").append(isSuc).toString());
                // A result of 2 leaves the header in its refreshing state, and any other value
                // closes it. Only 1 goes on to the post-sync work below.
                if (isSuc != 2) {
                    binding.swprlCard.finishRefresh();
                }
                if (isSuc == 1) {
                    HealthDataManager.getInstance().refresh();
                    updateCurrentPageData();
                    boolean haveSleepData = false;
                    if (infoLen != null) {
                        // Sleep data counts as present when any of the keys 1, 2 or 3 maps to a
                        // positive count. For example, {1:0, 3:5} is true and is tracked; a
                        // missing key or a zero count adds nothing.
                        boolean haveDeepSleepData = infoLen.containsKey(1) && infoLen.get(1) > 0 ? true : false;
                        boolean haveLightSleepData = infoLen.containsKey(3) && infoLen.get(3) > 0 ? true : false;
                        boolean haveVigorousSleepData = infoLen.containsKey(2) && infoLen.get(2) > 0 ? true : false;
                        if (haveDeepSleepData || haveLightSleepData || haveVigorousSleepData) {
                            haveSleepData = true;
                        }
                    }
                    if (haveSleepData) {
                        EventTracker.trackEvent("APP睡眠阶段记录");
                    }
                    final HbBleDevice device = DeviceCache.getBindDevice();
                    if (DeviceCache.isBinded() && device != null) {
                        // Guarded by the static map, so each bound address posts CheckUpgradeEvent
                        // once per process.
                        if (!mapCheckUpgrade.containsKey(device.deviceAddress)) {
                            EventBus.getDefault().post(new CheckUpgradeEvent());
                            mapCheckUpgrade.put(device.deviceAddress, true);
                        }

                        //同步完成的时候推送天气给手表
                        WeatherManager.getInstance().setAutoPush(false);
                        if (WeatherManager.getInstance().isSupported()) {
                            Logger.log("WeatherManager 同步成功推送天气");
                            AppSettings.sendWeather(WeatherManager.getInstance().getWeatherInfo(), new CodeResultCallback() {
                                @Override
                                public void onResult(int i, String s) {
                                    Logger.log("WeatherManager 同步成功推送天气 onResult:" + i + ";msg=" + s);
                                }
                            });
                        }
                    }
                    // Every bound type except the one matched by isIW1LiteDevice gets
                    // sendData(null, null) after a sync.
                    if (!SelroVikType.isIW1LiteDevice(DeviceCache.getBindDeviceType())) {
                        DeviceManager.getInstance().sendData(null, null);
                    }
                    // Runs a cloud sync and then broadcasts its outcome as SyncDoneEvent for other
                    // screens.
                    DataSyncHelper.syncWithCallback(true, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean isSuccess) {
                            EventBus.getDefault().post(new SyncDoneEvent(isSuccess));
                        }
                    });
                    DeviceHelper.execute(new Action() {
                        @Override
                        public void doAction(ThreadAction operator) {
                            // Recomputes the average and compares it with the value read in
                            // initData. The heart-rate warning setting is resent only when the
                            // value changed and the earlier value was nonzero. For example, 60 to
                            // 62 resends it, while 0 to 62 does not.
                            int realNewSilentRate = DataHelper.getAvgSilentRate();
                            Logger.log(TextHelper.newLogWithValue("同步完数据获取的静息心率:syncDoneSilentRate", realNewSilentRate, ";avgSilentRate").append(avgSilentRate).toString());
                            if (realNewSilentRate != avgSilentRate) {
                                if (avgSilentRate != 0) {
                                    //更新心率预警值
                                    final HeartRateWarnBean minRate = DeviceSetCache.getHeartRateWarn();
                                    DeviceManager.getInstance().setHeartRateWarn(minRate, null);
                                }
                            }
                        }
                    });
                }
            }
        };

        // Both result callbacks only log what they receive.
        comCallBack = new ResultCallback<Map<String, HbActivityBean>>() {
            @Override
            public void onResult(Map<String, HbActivityBean> dataMaps) {
                ErrorLogger.logResult("【活动TAB】页 --- 结果onResult回调了----> ", dataMaps, true);
            }

            @Override
            public void onSupplyResult(Map<String, HbActivityBean> supplyDataMaps) {

            }
        };
        weightComCallBack = new ResultCallback<WeightingItem>() {
            @Override
            public void onResult(WeightingItem hbHealthWeightingItem) {
                ErrorLogger.logObject("weightComCallBack", hbHealthWeightingItem);
            }
        };

        // Scroll changes are ignored while refreshing. Otherwise the title bar is hidden when the
        // content offset is 0 or more and shown when it is negative, and then the text alpha is
        // recomputed.
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (binding.swprlCard.getState() == RefreshState.Refreshing) {
                    return;
                }
                int canScrollSate = ViewUtils.getScrollOffset(binding.llFgHealthContent);
                if (canScrollSate >= 0) {
                        binding.layoutTitle.setVisibility(View.GONE);
                } else if (canScrollSate < 0) {
                    binding.layoutTitle.setVisibility(View.VISIBLE);
                }
                hindTextOverView();

            }
        });
        Logger.logWithTag("swprlCard", " *y* " + ViewUtils.getScrollOffset(binding.llFgHealthContent));
        // Keeps the title bar and mPercent in step with the header as it moves. A percent of 1 or
        // more clamps to 1, values from 0 to 1 are copied, and negative values leave 1. For
        // example, 0.3 gives the text an alpha of 0.7, unless the title bar is visible.
        binding.swprlCard.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                binding.swprlCard.requestLayout();
                int canScrollSate = ViewUtils.getScrollOffset(binding.llFgHealthContent);
                if (canScrollSate >= 0) {
                        binding.layoutTitle.setVisibility(View.GONE);
                } else if (offset != 0) {
                    if (canScrollSate < 0) {
                        binding.layoutTitle.setVisibility(View.VISIBLE);
                    }
                }
                mPercent = 1f;
                if (percent >= 1) {
                    mPercent = 1f;
                } else if (percent >= 0) {
                    if (percent == 0) {
                        binding.swprlCard.requestLayout();
                        if (binding.swprlCard.getState() == RefreshState.RefreshFinish ||
                                binding.swprlCard.getState() == RefreshState.Refreshing) {
                            // At percent 0 during or right after a refresh, the title check runs
                            // again 50 ms later, once layout has settled. Removing pending
                            // callbacks first keeps only the latest recheck.
                            handler.removeCallbacksAndMessages(null);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int canScrollSate = ViewUtils.getScrollOffset(binding.llFgHealthContent);
                                    if (canScrollSate >= 0) {
                                            binding.layoutTitle.setVisibility(View.GONE);
                                    } else if (canScrollSate < 0) {
                                        binding.layoutTitle.setVisibility(View.VISIBLE);
                                    }
                                    hindTextOverView();
                                }
                            }, 50);
                        }
                    }
                    mPercent = percent;
                }
                hindTextOverView();
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
                binding.txtOverview.setVisibility(View.GONE);
                binding.txtHomeEdit.setVisibility(View.GONE);
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                binding.swprlCard.requestLayout();
                binding.txtOverview.setVisibility(View.VISIBLE);
                binding.txtHomeEdit.setVisibility(View.VISIBLE);
                int canScrollSate = ViewUtils.getScrollOffset(binding.llFgHealthContent);
                if (canScrollSate >= 0) {
                        binding.layoutTitle.setVisibility(View.GONE);
                } else if (canScrollSate < 0) {
                    binding.layoutTitle.setVisibility(View.VISIBLE);
                }
                hindTextOverView();
            }
        });

        manualTriggleRefresh(false);
    }

    /**
     * The TickObservable is stored in the field so the broadcast receiver can emit into it.
     * throttleFirst passes the first tick and drops any other within 1000 ms, so TIME_CHANGED and
     * TIMEZONE_CHANGED arriving together cause one refresh. The refresh passes false, which leaves
     * nowDate unchanged.
     */
    private void initObservable() {
        if (mySubscribe != null) {
            mySubscribe.dispose();
            mySubscribe = null;
        }
        mySubscribe = Observable.create(myOberservableOnSubscribe = new TickObservable<>()).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                updateCurrentWeekDay(false);

            }
        });
    }

    /**
     * Shows the sync tip popup 500 ms after the view is set up. The first call after install
     * always shows it, provided the main switch in hasWatchMachine is on. After that it shows only
     * in device mode while SyncManager reports tip 5 as not shown.
     */
    private void initSycnTipsXPopup() {
        //若总开关没开启，则不显示同步弹窗
        if (!CommonUtils.hasWatchMachine()) {
            return;
        }
        //首次安装提醒与运动同步的弹窗
        boolean isFistInstall = MMKV.defaultMMKV().getBoolean("fist_install_reminder_sycn", false);
        boolean hasShown = SyncManager.isTipShown(5);
        if (isFistInstall && (!ConnectionManager.isDeviceMode() || hasShown)) {
            return;
        }

        //创建运动同步的弹窗
        if (sycnTipsXPopup == null) {
            // The popup is built once and reused; later calls only schedule another show when it
            // is not already showing.
            sycnTipsXPopup = new BottomPopupView(getActivity()) {
                @Override
                public int getImplLayoutId() {
                    return com.brirenia.elsadex.activitydata.R.layout.sycn_tips_xpop;
                }
            };
            new PopupBuilder.Builder(getActivity())
                    .setPopupCallback(new BaseExpandListener() {
                        @Override
                        public void onCreated() {
                            Button btSycn = (Button) sycnTipsXPopup.getContentView().findViewById(com.brirenia.elsadex.activitydata.R.id.bt_sycn_tips_xpop);
                            btSycn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping the button marks the tip shown, which stops later
                                    // displays, closes the popup, and then runs the one-time
                                    // storage permission notice.
                                    SyncManager.markTipShown();
                                    sycnTipsXPopup.dismiss();

                                    //申请SD卡权限
                                    checkStoragePermission();
                                }
                            });
                        }

                        @Override
                        public boolean onBackPressed() {
                            return true;
                        }

                    }).asCustom(sycnTipsXPopup);

        }

        if (!sycnTipsXPopup.isShow()) {
            sycnTipsSubscribe = Observable.timer(500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    sycnTipsXPopup.show();
                    // The install flag becomes true on the first display, so the next check
                    // depends on device mode and the tip state.
                    if (!isFistInstall) {
                        //首次安装提醒与运动同步，isFistInstall更新:已提醒过
                        MMKV.defaultMMKV().putBoolean("fist_install_reminder_sycn", true);
                    }
                }
            });
        }
    }

    /**
     * Makes the title bar a blur view over binding.mine, with blur radius 20 and the window
     * background as the clear drawable. It returns early when the fragment has no activity.
     */
    private void initTittleLayout() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        @Nullable Drawable windowBackground = activity.getWindow().getDecorView().getBackground();
        binding.layoutTitle.setupWith(binding.mine)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(activity))
                .setBlurRadius(20f)
                .setHasFixedTransformationMatrix(true);
    }

    private int avgSilentRate;

    /**
     * Sizes the title bar, sets up the refresh layout, list, refresh handler and edit button, and
     * then the title blur and the sync tip.
     */
    private void initView() {
        int statusHeight = StatusBarHelper.getStatusBarHeight();
        // The title bar height is 44 dp plus the status bar. For example, at density 3 with a 72
        // px status bar it is 132 + 72 = 204 px.
        if (statusHeight != 0) {
            ViewGroup.LayoutParams lp = binding.layoutTitle.getLayoutParams();
            lp.height = DensityUtils.dpToPx(44f) + statusHeight;
        }
        binding.getRoot();
        binding.swprlCard.setReboundInterpolator(new LinearInterpolator());
        binding.swprlCard.setEnableLoadMore(false);
        binding.swprlCard.setEnableOverScrollDrag(false);
        binding.layoutTitle.setVisibility(View.GONE);
        binding.notifyView.setForceShowVerifyView(forceShowVerifyView);
        binding.notifyView.refresh();
        fillRecycleviewDatas();

        binding.swprlCard.setHeaderHeight(64f);
        ((CustomHeader) binding.swprlCard.getRefreshHeader()).setNeedPullToRefresh(ConnectionManager.isDeviceMode());
        binding.swprlCard.setOnRefreshListener(new OnRefreshListener() {
            // Picks the header text from the connection status and then starts the work that fits
            // the mode. With status 7000 the text is 0 percent until the first sync, then null.
            // With 7001 it is the connecting text, and in device mode a scan starts (on Android 12
            // and later only when the Bluetooth permissions are held) or location is checked. Any
            // other status shows the disconnect text plus the Bluetooth check in device mode, or
            // asks for location when DeviceConnectManager.isNeedBind is set.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                String msg = "";
                int connectStatus = ConnectionManager.getConnectStatus();
                Logger.logWithTag("onRefresh", TextHelper.newLog(" state:")
                        .append(binding.swprlCard.getState())
                        .append(",connectStatus:").append(connectStatus).toString());
                if (connectStatus == 7000) {
                    if (!SyncManager.isSynced()) {
                        msg = String.format(getString(R.string.synced), "0%");
                    } else {
                        msg = null;
                    }
                } else if (connectStatus == 7001) {
                    msg = getString(R.string.device_connecting);
                    if (ConnectionManager.isDeviceMode()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            boolean granted = PermissionUtils.hasPermissions(getActivity(), PermissionUtils.BLUETOOTH_PERMISSIONS);
                            if (granted) {
                                ConnectionManager.startScan();
                                if (checkBleStatus()) {
                                    BluetoothPrompt.ensureLocationEnabled(getActivity(), null);
                                }
                            }
                        } else {
                            Logger.log("==============request location permission============11111111111");
                            if (!LocationUtils.isLocationEnabled(getContext())) {
                                BluetoothPrompt.ensureLocationEnabled(getActivity(), null);
                            }
                        }
                    }
                } else {
                    if (ConnectionManager.isDeviceMode()) {
                        msg = getString(R.string.device_disconnect);
                        Logger.log("==============request location permission============22222222");
                        if (checkBleStatus()) {
                            BluetoothPrompt.ensureLocationEnabled(getActivity(), null);
                        }
                    } else if (DeviceConnectManager.isNeedBind) {
                        BluetoothPrompt.ensureLocationEnabled(getActivity(), null);
                    }
                }
                ((CustomHeader) binding.swprlCard.getRefreshHeader()).setSrl_header_refreshing(msg);
                // In activity mode, a bound IW4 device whose parsed firmware is above 0 and below
                // 809, with fewer than 3 recorded failures, is sent to a forced local upgrade in
                // place of a sync. For example, 805 with 1 failure upgrades, while 809, 0 or 3
                // failures fall through to the sync.
                if (ConnectionManager.isActivityMode()) {
                    if (SelroVikType.isIW4Device(DeviceCache.getBindDeviceType())) {
                        DeviceBaseInfo info = DeviceManager.getInstance().getDeviceBaseInfo();
                        int firmwareVer = NumberFormatUtils.parseVersion(info.firmwareVersion);
                        int updateFailCount = MMKV.defaultMMKV().getInt("ota_force_update_fail_count_809", 0);
                        Logger.log("IW4 firmwareVer:" + firmwareVer + ",updateFailCount:" + updateFailCount);
                        if (firmwareVer > 0 && firmwareVer < 809 && updateFailCount < 3) {
                            //IW4升级
                            DeviceCache.saveUpgradeFirmwareVersion(String.valueOf(809));
                            // The bundled firmware file is copied to the local upgrade location
                            // before the upgrade activity starts. The refresh closes after 2000 ms
                            // because no sync follows.
                            FileUtil.copyFileFromAssets("IW4" + File.separatorChar + "firmware_809.bin", LocalUpgradeFiles.getFirmwareFile("IW4"));
                            Intent intent = new Intent();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setClass(getContext(), DeviceUpgradeActivity.class);
                            intent.putExtra("key_local_upgrade", true);
                            intent.putExtra("key_update_force_ota_status", true);
                            HbBleDevice device = ConnectionManager.createDevice("IW4");
                            device.version = info.firmwareVersion;
                            intent.putExtra("key_device", device);
                            intent.putExtra("key_ota_version", 809);
                            DeviceCache.saveBindDeviceVersion(String.valueOf(809));
                            startActivity(intent);
                            binding.swprlCard.finishRefresh(2000);
                            return;
                        }
                    }

                    // Otherwise the refresh registers this fragment and the progress callback with
                    // SyncManager; neither is removed here.
                    SyncManager.registerListener(HealthCardFragment.this);
                    SyncManager.addSyncCallback(syncProgressCallBack);
                } else {
                    // Outside activity mode a bound scale refreshes the health data. In device
                    // mode with Bluetooth on, a connect starts and its status callbacks close the
                    // header; otherwise the header closes after 2000 ms.
                    if (ScaleDeviceCache.isDeviceBound()) {
                        HealthDataManager.getInstance().refresh();
                    }
                    if (ConnectionManager.isDeviceMode() && BluetoothPrompt.isBluetoothEnabled()) {
                        ConnectionManager.startConnect(null);
                    } else {
                        binding.swprlCard.finishRefresh(2000);
                    }
                }
            }
        });


        binding.txtHomeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps count only while the button is visible and its alpha is nonzero, so a
                // button faded out by mPercent 1 ignores taps.
                if(binding.txtHomeEdit.getVisibility() == View.VISIBLE){
                    if(binding.txtHomeEdit.getAlpha() != 0){
                        HelpDialogHelper.jump(getContext(), HealthCardEditActivity.class);
                    }
                }
            }
        });

        initTittleLayout();
        initSycnTipsXPopup();
    }

    /**
     * The argument only matters when disconnected outside device mode; every other state forces
     * the refresh. Header text: status 7000 shows 0 percent until the first sync and null after
     * it, 7001 shows the connecting text, any other status shows the disconnect text in device
     * mode and empty text elsewhere. If a refresh is already running, the layout is set to
     * refreshing before autoRefresh is called.
     */
    private void manualTriggleRefresh(boolean isAutoRefresh) {
        if (binding == null) {
            return;
        }
        String msg = null;
        int connectStatus = ConnectionManager.getConnectStatus();
        if (connectStatus == 7000) {
            isAutoRefresh = true;
            if (!SyncManager.isSynced()) {
                msg = String.format(getString(com.brirenia.elsadex.activitydata.R.string.synced), "0%");
            }
        } else if (connectStatus == 7001) {
            msg = getString(com.brirenia.elsadex.activitydata.R.string.device_connecting);
            isAutoRefresh = true;
        } else {
            if (ConnectionManager.isDeviceMode()) {
                msg = getString(com.brirenia.elsadex.activitydata.R.string.device_disconnect);
                isAutoRefresh = true;
            } else {
                msg = "";
            }
        }
        ((CustomHeader) binding.swprlCard.getRefreshHeader()).setSrl_header_refreshing(msg);
        if (isAutoRefresh) {
            if (binding.swprlCard.getState() == RefreshState.Refreshing) {
                binding.swprlCard.setStateRefreshing(true);
            }
            binding.swprlCard.autoRefresh();
        }
    }


    /**
     * Sends the app's unit setting to a bound scale and logs the result.
     */
    private void setScaleUnit() {
        //设置同步公英制设置到体重秤
        boolean isScaleSupported = ScaleDeviceCache.isDeviceBound();
        if (isScaleSupported) {
            ScaleSdkDevice.getInstance().saveUnit(AppSettings.getUnitBean(), new PairListener() {
                @Override
                public void accept(int i, String s) {
                    Logger.logWithTag(" 体重秤", "体重秤切换单位++++" + i + "::" + s);
                }
            });
        }
    }

    @Override
    public void onSyncData(int isSuc, Map<Integer, Integer> infoLen) {
        ErrorLogger.logObject("【训练 TAB】页 --- 结果finish回调了----> " + isSuc, infoLen);
        // Only a result of 1 refreshes HealthDataManager here; the header and the other post-sync
        // work are handled by syncProgressCallBack.
        if (isSuc != 2 && isSuc == 1) {
            HealthDataManager.getInstance().refresh();
            if (!ListUtils.isEmpty(infoLen)) {
                Set<Map.Entry<Integer, Integer>> entrySet = infoLen.entrySet();
                if (entrySet != null) {
                    Iterator<Map.Entry<Integer, Integer>> iterator = entrySet.iterator();
                    if (iterator != null) {
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, Integer> entry = iterator.next();
                        }
                    }
                }
            }
        }
    }

    /**
     * Redraws every card from cached data; it needs cardLogic and its adapter to exist.
     */
    private void updateCurrentPageData() {
        cardLogic.getAdapter().refreshData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the enable-Bluetooth intent in checkBleStatus. In device mode,
        // Bluetooth now on moves on to the location check, and a refusal is tracked as code 8002.
        if (requestCode == 1) {
            if (ConnectionManager.isDeviceMode()) {
                if (BluetoothPrompt.isBluetoothEnabled()) {
                    Logger.log("用户选择：打开蓝牙");
                    BluetoothPrompt.ensureLocationEnabled(getActivity(), null);
                } else {
                    Logger.log("用户选择：拒绝打开蓝牙");
                    EventTracker.trackCode(8002);
                }
            }
        } else if (requestCode == 2) {
            // Request code 2 reruns the location check in device mode.
            if (ConnectionManager.isDeviceMode()) {
                BluetoothPrompt.ensureLocationEnabled(getActivity(), null);
            }
        }
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // cardLogic needs binding.rcyCard, and initView attaches the adapter through it. EventBus
        // registration comes after that because HealthRefreshEvent is sticky: the last posted
        // event is delivered during register and calls the adapter. The isRegistered guard avoids
        // registering twice, which EventBus rejects with an exception.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_healthcard, container, false);
        Logger.log("HealthCardFragment onCreateView");
        this.cardLogic = new HealthCardLogic(getActivity(), binding.rcyCard);
        this.initView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.initData();
        // Listener setup waits one second through delayLoad, while the time receiver and tick
        // stream are registered right away.
        this.delayLoad();
        this.initEvent();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Detaches this fragment from the global ConnectionManager, SyncManager and EventBus so
        // they stop calling into it, and stops the pending delayLoad timer and the 50 ms title
        // recheck.
        super.onDestroy();
        //解除关于设备连接状态的回调
        if (null != connectListener) {
            ConnectionManager.removeConnectListener(connectListener);
        }
        if (syncProgressCallBack != null) {
            SyncManager.removeSyncCallback(syncProgressCallBack);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
        handler.removeCallbacksAndMessages(null);
        SyncManager.unregisterListener(this);
    }

    @Override
    public void onDestroyView() {
        // Undoes the view-scoped setup: the time receiver, both refresh timers and the tip timer.
        // It then resets firstInit and nowDate so the next view starts as on first launch.
        super.onDestroyView();
        if (isRegisterReceiver) {
            isRegisterReceiver = false;
            getContext().unregisterReceiver(mIntentReceiver);
        }
        if (subscribe6 != null) {
            subscribe6.dispose();
            subscribe6 = null;
        }
        if (mySubscribe != null) {
            mySubscribe.dispose();
            mySubscribe = null;
        }
        if (sycnTipsSubscribe != null) {
            sycnTipsSubscribe.dispose();
            sycnTipsSubscribe = null;
        }
        myOberservableOnSubscribe = null;
        is24 = false;
        firstInit = true;
        nowDate = null;
        cardLogic.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Refreshes card content and recomputes the edit button visibility and the header pull flag on
     * every resume. The first resume after view creation may ask for location when binding is
     * needed and nothing is bound. Later resumes redraw the cards when the day differs from
     * nowDate, for example when the app is left before midnight and reopened the next morning.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (cardLogic != null) {
            cardLogic.onRefreshViewContent();
        }
        if (binding != null && binding.txtHomeEdit != null) {
            if (CardEditLogic.isShowWatch()) {
                binding.txtHomeEdit.setVisibility(View.VISIBLE);
            } else {
                binding.txtHomeEdit.setVisibility(View.GONE);
            }
        }

        if(binding != null && binding.swprlCard.getRefreshHeader() instanceof CustomHeader){
            ((CustomHeader) binding.swprlCard.getRefreshHeader()).setNeedPullToRefresh(ConnectionManager.isDeviceMode());
        }
        if (firstInit) {
            firstInit = false;
            if (DeviceConnectManager.isNeedBind && !DeviceCache.isBinded()) {
                BluetoothPrompt.ensureLocationEnabled(getActivity(), null);
            }
        } else {
            if (binding == null) {
                return;
            }
            if (nowDate == null) {
                updateCurrentWeekDay(true);
            } else if (!DateUtils.isSameDay(nowDate.getTime(), new Date().getTime())) {
                updateCurrentWeekDay(true);
            }
        }
    }

    /**
     * Debounces day refreshes: each call cancels the pending timer, so a burst of calls yields one
     * refresh 500 ms after the last. Passing true also moves nowDate to the refresh time, which
     * the next onResume compares against.
     */
    private void updateCurrentWeekDay(boolean isClickHome) {
        if (subscribe6 != null) {
            subscribe6.dispose();
            subscribe6 = null;
        }
        //防抖动
        subscribe6 = Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (binding == null) {
                    return;
                }
                if (isClickHome) {
                    nowDate = new Date();
                }
                if (cardLogic != null && cardLogic.getAdapter() != null) {
                    cardLogic.getAdapter().refreshData();
                }
            }
        });
    }

    /**
     * 主页数据更新
     *
     * @param event
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHealthRefresh(HealthRefreshEvent event) {
        if (event != null) {
            Logger.logWithTag(TAG, "onHealthRefresh");
            cardLogic.getAdapter().refreshData();
        }
    }

    /**
     * Asks for confirmation before ConnectionManager.forceReset, unless the top activity's simple
     * class name is DeviceBindingActivity, in which case nothing is shown.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onForceResSetEvent(ForceResSetEvent event) {
        if (event != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Logger.logWithTag(TAG, "要求设备强制重置----> " + event + " activity "
                        + activity.getClass().getSimpleName());
                if (!"DeviceBindingActivity".equals(ActivityStack.getInstance().getTopActivity()
                        .getClass().getSimpleName())) {
                    DialogFactory.create(activity, getString(R.string.force_reset_msg),
                            getString(R.string.get_it), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ConnectionManager.forceReset();
                                }
                            }).show();
                }
            } else {
                Logger.logWithTag(TAG, "要求设备强制重置----> " + event + " activity null ");
            }
        }
    }

    /**
     * Sleep edits refresh only the sleep data through cardLogic.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onSleepModify(SleepModifyEvent event) {
        cardLogic.refreshSleepData();
    }

    @org.greenrobot.eventbus.Subscribe
    public void onTabFragmentRefreshEvent(TabRefreshEvent event) {
        event.getTabIndex();
    }


    /**
     * AccountEvent, including the one posted by onUnitChangedEvent, redraws all cards.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetChanged(AccountEvent event) {
        if (event != null) {
            cardLogic.getAdapter().refreshData();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onTrainInsertFinishEvent(TrainInsertFinishEvent event) {
        // Only the training card is refreshed.
        cardLogic.onRefreshTrainCard();
    }

    /**
     * The flags are checked in order and only the first match acts. A distance or weight change
     * runs a cloud sync and broadcasts the result. Otherwise changed redraws this page, and
     * otherwise updated resets the training target and posts AccountEvent(6), which comes back to
     * onTargetChanged.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnitChangedEvent(UnitChangedEvent event) {
        if (event.distance || event.weight) {
            DataSyncHelper.syncWithCallback(true, new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean isSuccess) {
                    EventBus.getDefault().post(new SyncDoneEvent(isSuccess));
                }
            });
        } else if (event.changed) {
            //刷新当前页面（首页）
            updateCurrentPageData();
        } else if (event.updated) {
            Logger.log("年龄改变，检测周目标是否合法");
            TrainTargetManager.getInstance().resetTrain();
            EventBus.getDefault().post(new AccountEvent(6));
        }
    }

    /**
     * SyncListener start only logs; the header reacts through syncProgressCallBack.
     */
    @Override
    public void start() {
        Logger.log("syncTrainingData start");
    }

    /**
     * Public entry for automatic sync: scrolls to the top and starts a refresh that matches the
     * connection state.
     */
    public void syncDataAction() {
        Logger.log("【自动同步】ActivityDataFragment---去刷新数据了----");
        binding.scrollView.scrollTo(0, 0);
        manualTriggleRefresh(false);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightRefreshEvent(WeightRefreshEvent event) {
        // Weight updates refresh only the health card through cardLogic.
        cardLogic.refreshHealthCard();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onCardEditChangeEvent(CardEditChangeEvent event) {
        if (cardLogic != null) {
            // Rebuilds the adapter with setAdapter rather than refreshing data, so a changed card
            // set takes effect.
            cardLogic.setAdapter();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivitySupportEvent(ActivitySupportEvent event) {
        if (event != null) {
            // Only a non-empty result redraws the cards.
            if (!ListUtils.isEmpty(event.result)) {
                Logger.log("主页---接收到大补缺通知，开始更新UI...");
                cardLogic.getAdapter().refreshData();
            }
        }
    }

    /**
     * Android uses this public no-argument constructor when it recreates the fragment, in which
     * case forceShowVerifyView stays false.
     */
    public HealthCardFragment() {
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetRegularSleepTimeEvent(PlaceholderBean event) {
        // Any PlaceholderBean event runs a cloud sync and broadcasts the outcome as SyncDoneEvent.
        DataSyncHelper.syncWithCallback(true, new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean isSuccess) {
                EventBus.getDefault().post(new SyncDoneEvent(isSuccess));
            }
        });
    }
}
