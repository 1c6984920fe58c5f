/*
 * Hosts the home screen of health cards: it inflates the bound layout, hands the RecyclerView to a
 * TrainingCardsPresenter that builds the cards, and sets up a pull-to-refresh header, a blurred
 * header bar and an optional sync reminder popup. Setup that touches device callbacks waits one
 * second and then runs in HealthCardInitSubscriber. EventBus events about device sync, records,
 * account and units make the presenter's adapter reload its cards. Helper classes in this package
 * read and write the public fields bluetoothDialog, popupView, connectListener and
 * activityListener, so these are shared state that onDestroy must release by removing listeners,
 * unregistering from EventBus and cancelling the timer.
 */
package app.homecard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.HealthSyncManager;
import app.bluetooth.prompt.BluetoothPrompt;
import app.bluetooth.prompt.CommonUtil;
import lib.app.common.util.ListUtils;
import app.bluetooth.prompt.ui.DisplayUtils;
import app.core.common.util.ui.StatusBarHelper;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.TrainListCallback;
import app.device.api.DeviceApi;
import app.callback.IntReporter;
import app.callback.Tag;
import app.device.sync2.ActivityMinDateQuery;
import app.device.sync2.DailyActivityHelper;
import app.device2.DeviceManager;
import app.dialog.DialogFactory;
import app.event.AccountEvent;
import app.event.RecordChangedEvent;
import app.event.TabRefreshEvent;
import app.event.UnitChangedEvent;
import app.home.cards.JumpCardAdapter;
import app.home.cards.TrainingCard;
import health.card.binding.BaseCardBinding;
import app.log.Analytics;
import app.log.Logger;
import app.device.util.CommonUtils;
import app.scale.cache.ScaleDeviceCache;
import app.control.stack.ActivityStack;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.control.customview.SpacesItemDecoration;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import com.brirenia.control.customview.smartrefresh.constant.RefreshState;

import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.event.ActivitySupportEvent;
import com.hb.devices.event.ForceResSetEvent;
import com.hb.devices.machine.jump.TrainInsertFinishEvent;
import com.hb.devices.po.activity.HbHealthDailyActivity;
import com.brirenia.common.bean.MachineEnum;
import com.brirenia.control.customview.smartrefresh.header.CustomHeader;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.honfit.healthcard.HealthCardSyncTipsPopup;
import com.brirenia.honfit.healthcard.R;
import com.tencent.mmkv.MMKV;

import eightbitlab.com.blurview.RenderScriptBlur;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthCardFragment extends BaseFragment {

    public static HashMap<String, Boolean> cacheFlags = new HashMap<String, Boolean>();
    /**
     * Stamped with System.currentTimeMillis() each time checkBluetoothEnabled finds Bluetooth off,
     * even when a prompt is already open.
     */
    public long lastBluetoothPromptTime = 0;
    /**
     * Assigned by HealthCardInitSubscriber; onDestroy passes it to the device API's
     * removeWorkState.
     */
    public Tag activityListener;
    /**
     * True between onResume and onPause.
     */
    public boolean resumed = false;
    /**
     * Set only through the constructor and passed to the notify view in onCreateView.
     */
    public boolean forceShowVerify = false;

    public HealthCardFragment(boolean forceShowVerify) {
        this.forceShowVerify = forceShowVerify;
    }

    public HealthCardFragment() {
    }

    /**
     * Returns whether Bluetooth is enabled; otherwise asks the user to turn it on.
     */
    public static boolean checkBluetoothEnabled(HealthCardFragment fragment) {
        // When Bluetooth is off, a prompt is created only if none is open;
        // BluetoothEnableClickListener dismisses it and clears bluetoothDialog on tap, which
        // allows the next prompt.
        boolean enabled;
        if (!BluetoothPrompt.isBluetoothEnabled()) {
            fragment.lastBluetoothPromptTime = System.currentTimeMillis();
            if (fragment.bluetoothDialog == null) {
                (fragment.bluetoothDialog = DialogFactory.create(fragment.getActivity(),
                        fragment.getString(R.string.please_open_ble), fragment.getString(R.string.get_it),
                        new BluetoothEnableClickListener(fragment))).show();
            }
            enabled = false;
        } else {
            enabled = true;
        }
        return enabled;
    }

    public BaseCardBinding binding;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment;
     * onDestroy removes all of its pending work.
     */
    public Handler handler = new Handler();

    /**
     * At 1 the overview text is invisible (alpha 1 - 1 = 0); updateHeaderAlpha can drop this to 0
     * to show the text.
     */
    public float headerAlpha = 1f;

    /**
     * Update state of card header
     */
    public static void updateHeaderAlpha(HealthCardFragment fragment) {
        // With the blur view hidden, the alpha only moves from 1 to 0, and only when the content
        // layout's screen Y is exactly 0; nothing here raises it back to 1 unless the blur view is
        // visible. The overview text always gets the inverse alpha.
        fragment.binding.blurView.requestLayout();
        //固定背景的情况，直接显示
        if (fragment.binding.blurView.getVisibility() == View.VISIBLE) {
            fragment.headerAlpha = 1f;
        } else {
            if (fragment.headerAlpha == 1f && CommonUtil.viewScreenY(fragment.binding.contentLayout) == 0) {
                fragment.headerAlpha = 0f;
            }
        }
        fragment.binding.overviewText.setAlpha(1 - fragment.headerAlpha);
    }

    @Override
    public String getScreenName() {
        return "HealthCardFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is assigned before everything else because updateRefreshState and the event
        // handlers use it, and updateRefreshState returns early while it is null.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_healthcard, container, false);

        Logger.logInfo("HealthCardFragment onCreateView", false);

        // The guard keeps a second onCreateView on the same instance from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter needs the recycler view from the binding, so it is created after
        // inflation; buildCards waits until the layout manager is set below.
        healthCardPresenter = new TrainingCardsPresenter(getActivity(), binding.recyclerView);

        int statusBarHeight = StatusBarHelper.getStatusBarHeight();
        // With a known status bar height, the blur bar becomes 44dp plus that height: at density 3
        // with a 72 px status bar that is 132 + 72 = 204 px.
        if (statusBarHeight != 0) {
            binding.blurView.getLayoutParams().height = CommonUtil.dpToPx(44f) + statusBarHeight;
        }
        View root = binding.getRoot();

        binding.refreshLayout.setReboundInterpolator(new LinearInterpolator());

        // Pulling is switched off at the start, though refresh listeners are still attached below
        // and later in HealthCardInitSubscriber.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);

        //先隐藏
        binding.blurView.setVisibility(View.GONE);
        binding.notifyView.setForceShowVerifyView(forceShowVerify);
        binding.notifyView.refresh();
        // 卡片列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtils.dpToPx(16f)));
        // With no item animator, card reloads redraw in place without change animations.
        binding.recyclerView.setItemAnimator(null);

        healthCardPresenter.buildCards();
        binding.refreshLayout.setHeaderHeight(64f);

        binding.refreshLayout.setOnRefreshListener(new ConnectRefreshListener(this));
        Activity activity = getActivity();
        // getActivity can be null while detached, and in that case the blur view is left
        // unconfigured.
        if (activity != null) {

            View decorView = activity.getWindow().getDecorView();
            RenderScriptBlur rsb = new RenderScriptBlur(activity);

            // The blur samples cardFrame at radius 20 and clears each frame with the window's
            // decor background drawable.
            binding.blurView.setupWith(binding.cardFrame)
                    .setFrameClearDrawable(decorView.getBackground())
                    .setBlurAlgorithm(rsb)
                    .setBlurRadius(20f)
                    .setHasFixedTransformationMatrix(true);
        }

        // The reminder applies only when a watch machine is present; in the test below, && binds
        // before ||, so a first install triggers the reminder even when no device is bound.
        if (CommonUtils.hasWatchMachine()) {
            boolean remindedBefore = MMKV.defaultMMKV().getBoolean("fist_install_reminder_sycn", false);
            boolean syncSucWithDays = DeviceCache.isSyncSucWithDays(5);
            // 首次安装，或已绑定但近几天未同步成功时提醒同步
            if (!remindedBefore || ConnectCache.isBinded() && !syncSucWithDays) {
                // The popup is built once per fragment instance and then reused; its builder
                // carries SyncTipsPopupController, which wires the popup's button.
                if (popupView == null) {
                    popupView = new HealthCardSyncTipsPopup(this, getActivity());
                    getActivity();
                    PopupBuilder builder = new PopupBuilder();
                    builder.popupCallback = new SyncTipsPopupController(this);
                    BasePopupView basePopupView = popupView;
                    if (basePopupView instanceof CenterPopupView) {
                        PopupPosition position = PopupPosition.Center;
                    } else if (basePopupView instanceof BottomPopupView) {
                        PopupPosition position = PopupPosition.Bottom;
                    } else if (basePopupView instanceof PositionPopupView) {
                        PopupPosition position = PopupPosition.Position;
                    }
                    basePopupView.popupBuilder = builder;
                }
                // If the popup is not already showing, ReminderTimeoutSubscriber shows it 500 ms
                // later on the main thread and records the first reminder.
                if (!popupView.isShow()) {
                    io.reactivex.Observable.timer(500L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ReminderTimeoutSubscriber(this, remindedBefore));
                }
            }
        }

        // Queries the earliest stored daily activity record; ActivityMinDateQuery hands the result
        // to FarthestDateCallback.
        FarthestDateCallback callback = new FarthestDateCallback(this);
        DailyActivityHelper helper = DailyActivityHelper.getInstance();
        DeviceHelper.queryFirstRecord(HbHealthDailyActivity.class, new ActivityMinDateQuery(helper, callback));

        // An earlier timer is disposed before a new one is stored, so a recreated view does not
        // run the delayed init twice.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // One second after the view is created, HealthCardInitSubscriber attaches the connection,
        // scroll and refresh listeners and sets the first header text.
        disposable = io.reactivex.Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HealthCardInitSubscriber(this));
        return root;
    }
    /**
     * Created in onCreateView and read by onResume, onDestroy and every card-refreshing event
     * handler.
     */
    public TrainingCardsPresenter healthCardPresenter;

    /**
     * Holds the single open Bluetooth prompt, or null when none is showing.
     */
    public Dialog bluetoothDialog;

    @Override
    public void refreshData() {
        Logger.logInfo("【自动同步】ActivityDataFragment---去刷新数据了----", false);
        // Passes false, so the refresh is stopped only if a connection branch in
        // updateRefreshState forces it.
        binding.scrollView.scrollTo(0, 0);
        updateRefreshState(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from BluetoothEnableClickListener. Both codes act only while a
        // device is bound, and enabling Bluetooth then goes on to the location check.
        if (requestCode == 1) {
            if (ConnectCache.isBinded()) {
                if (BluetoothPrompt.isBluetoothEnabled()) {
                    Logger.logInfo("用户选择：打开蓝牙", false);
                    BluetoothPrompt.ensureLocationEnabled(getActivity(), null);
                } else {
                    Logger.logInfo("用户选择：拒绝打开蓝牙", false);
                    Analytics.logErrorCode(8002);
                }
            }
        } else if (requestCode == 2) {
            if (ConnectCache.isBinded()) {
                BluetoothPrompt.ensureLocationEnabled(getActivity(), null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivitySupportEvent(ActivitySupportEvent event) {
        // Only a non-null event with a non-empty result reloads the cards.
        if (event != null && !ListUtils.isEmpty(event.result)) {
            Logger.logInfo("主页---接收到大补缺通知，开始更新UI...", false);
            healthCardPresenter.adapter.refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    // 设备类型有变化时重建卡片列表
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;

        if (healthCardPresenter != null) {
            TrainingCardsPresenter presenter = healthCardPresenter;
            List<MachineEnum> machineList = CommonUtils.getAvailableMachines();
            // When the presenter already holds a watch and a watch is still available, only the
            // default training card reloads with index 0, and the card list is not rebuilt.
            if (presenter.machineTypes.contains(MachineEnum.WATCH) && machineList.contains(MachineEnum.WATCH)) {
                TrainingCard trainingCard = presenter.defaultCard;
                if (trainingCard != null) {
                    trainingCard.loadData(0);
                }
                return;
            }
            List<MachineEnum> machines = presenter.machineTypes;
            boolean unchanged = false;
            // Compares the two lists after sorting. Collections.sort reorders presenter.machineTypes
            // and machineList in place. A size mismatch counts as changed.
            if (machines != null && machines.size() == machineList.size()) {
                Collections.sort(machines);
                Collections.sort(machineList);
                unchanged = true;
                // For example, [B, A] against [A, B] sorts both lists to [A, B] and counts as
                // unchanged, while [A] against [A, B] differs in size and leads to a rebuild.
                for (int i = 0; i < machines.size(); i++) {
                    if (!machines.get(i).equals(machineList.get(i))) {
                        unchanged = false;
                        break;
                    }
                }
            }
            if (!unchanged) {
                // presenter.machineTypes is refilled in place, not reassigned.
                presenter.machineTypes.clear();
                presenter.machineTypes.addAll(machineList);
                // Rebuilds the cards from the refilled machineTypes.
                presenter.buildCards();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both listeners are still null if the one-second init timer never fired, which the null
        // checks cover.
        if (connectListener != null) {
            DeviceFacade.removeConnectListener(connectListener);
        }
        if (activityListener != null) {
            Logger.logInfo("============移除活动同步监听事件==============", false);
            // The static instance field is read after getInstance and may still be null, so it is
            // checked before removing the listener.
            DeviceManager.getInstance();
            DeviceApi deviceApi = DeviceManager.instance;
            if (deviceApi != null) {
                deviceApi.removeWorkState(activityListener);
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The training card registers itself when it is built.
        if (healthCardPresenter != null && EventBus.getDefault().isRegistered(healthCardPresenter.defaultCard)) {
            EventBus.getDefault().unregister(healthCardPresenter.defaultCard);
        }

        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // A null token matches every callback and message, so all pending work on the handler is
        // dropped.
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * Set once by HealthCardInitSubscriber and removed from DeviceFacade in onDestroy.
     */
    public IntReporter connectListener;

    /**
     * The one-second init timer; it is disposed before being replaced and again in onDestroy.
     */
    public Disposable disposable;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForceResSetEvent(ForceResSetEvent event) {
        if (event != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Logger.logInfoWithTag("HealthCardFragment", "要求设备强制重置----> " + event + " activity " + activity.getClass().getSimpleName(), false);
                // The force-reset dialog is skipped while DeviceBindingActivity is the top
                // activity; confirming it disconnects through DeviceFacade.
                String name = ActivityStack.getInstance().getTopActivity().getClass().getSimpleName();
                if (!"DeviceBindingActivity".equals(name)) {
                    DialogFactory.create(activity, this.getString(R.string.force_reset_msg),
                            this.getString(R.string.get_it), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DeviceFacade.disconnect();
                                }
                            }).show();
                }
            } else {
                Logger.logInfoWithTag("HealthCardFragment", "要求设备强制重置----> " + event + " activity null ", false);
            }
        }
    }

    /**
     * Because the subscription is sticky, the latest RecordChangedEvent posted before registration
     * is delivered as soon as register runs in onCreateView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHealthRefresh(RecordChangedEvent event) {
        if (event != null) {
            Logger.logInfoWithTag("HealthCardFragment", "onHealthRefresh", false);
            healthCardPresenter.adapter.refreshData();
        }

    }

    /**
     * With the default thread mode this runs on the posting thread. Only tab 0 with refreshCurrent
     * set scrolls to the top and updates the header.
     */
    @Subscribe
    public void onTabFragmentRefreshEvent(TabRefreshEvent event) {
        //接收到刷新事件
        if (event.tabIndex == 0 && event.refreshCurrent) {
            binding.scrollView.scrollTo(0, 0);
            updateRefreshState(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTargetChanged(AccountEvent event) {
        if (event != null) {
            healthCardPresenter.adapter.refreshData();
        }

    }

    @Subscribe
    public void onTrainInsertFinishEvent(TrainInsertFinishEvent event) {
        // 训练记录同步结束后刷新首页数据
        TrainingCard trainingCard = healthCardPresenter.defaultCard;
        // The training list is queried only when the default card has been attached to an adapter.
        if (trainingCard != null) {
            if (trainingCard.adapter != null) {
                DeviceHelper.queryTrainList(0, 0L, 3, new TrainListCallback(trainingCard));
            }
        }
        JumpCardAdapter jumpCard = healthCardPresenter.jumpCard;
        if (jumpCard != null) {
            jumpCard.loadData(0);
        }

        // The health data upload starts after every finished insert, whether or not any card was
        // reloaded.
        HealthSyncManager.getInstance().startUploadHealthData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnitChangedEvent(UnitChangedEvent event) {
        // Reloads only when the unit changed and the new setting is not metric, so a change to
        // metric leaves the cards unchanged.
        if (!event.metric && event.changed) {
            healthCardPresenter.adapter.refreshData();
        }
    }

    public final void updateRefreshState(boolean stopRefresh) {
        //判断fragment是否销毁
        if (binding == null) {
            return;
        }
        // Status 7000 shows the synced text at 0% unless ScaleDeviceCache reports data loading, in
        // which case the text stays null. Status 7001 shows device_connecting. An unbound device
        // shows an empty string and is the only branch that keeps the caller's stopRefresh. Any
        // other status with a bound device shows device_disconnect. The header is cast to
        // CustomHeader, so the refresh layout must use that header type.
        int connectStatus = ConnectCache.getConnectStatus();
        String did = null;
        if (connectStatus == 7000) {
            if (!ScaleDeviceCache.isDataLoading()) {
                did = String.format(getString(com.brirenia.elsadex.activitydata.R.string.synced), "0%");
            }
            stopRefresh = true;
        } else if (connectStatus == 7001) {
            did = getString(com.brirenia.elsadex.activitydata.R.string.device_connecting);
            stopRefresh = true;
        } else if (!ConnectCache.isBinded()) {
            did = "";
        } else {
            did = getString(com.brirenia.elsadex.activitydata.R.string.device_disconnect);
            stopRefresh = true;
        }
        ((CustomHeader) binding.refreshLayout.getRefreshHeader()).setSrl_header_refreshing(did);
        if (stopRefresh) {
            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                binding.refreshLayout.setStateRefreshing(true);
            }
            binding.refreshLayout.finishRefresh(true);
        }
    }

    /**
     * Created on demand in onCreateView and reused; ReminderTimeoutSubscriber and
     * SyncTipsPopupController both reach the popup through this field.
     */
    public BottomPopupView popupView;

}
