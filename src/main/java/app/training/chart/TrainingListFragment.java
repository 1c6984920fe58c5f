/*
 * Shows the paged list of training records and refetches it after device syncs and record changes.
 * Every fetch goes through DeviceHelper.fetchTrainingList with this fragment as the
 * IndexedCallback, and accept receives the total and one page: a refresh replaces the adapter's
 * records, a load-more appends them. isLoading, isRefresh and lastDate are shared by
 * loadTrainingData, loadMore, onSyncData and accept, with lastDate as the paging cursor taken from
 * the last record's date. Sync results arrive through onSyncData, record and unit changes through
 * EventBus, and onResume re-evaluates the stride-check hint shown under the list.
 */
package app.training.chart;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.StepTools;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.control.customview.smartrefresh.SmartRefreshLayout;
import com.brirenia.control.customview.swipelayout.SwipeItemLayout;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter;

import app.account.HealthSyncManager;
import com.brirenia.control.ui.BaseFragment;
import app.bluetooth.prompt.BluetoothPrompt;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.LocaleUtils;
import app.bluetooth.prompt.ui.DisplayUtils;
import app.callback.IndexedCallback;
import app.callback.IntReporter;
import app.callback.SyncListener;
import app.clockdial.cloud.DeviceFacade;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.common.util.LogUtils;
import com.brirenia.control.customview.SpacesItemDecoration;
import com.brirenia.control.customview.smartrefresh.api.RefreshLayout;
import com.brirenia.control.customview.smartrefresh.listener.OnLoadMoreListener;
import app.device2.DeviceManager;
import app.event.RecordChangedEvent;
import app.event.UnitChangedEvent;
import app.log.Analytics;
import app.log.Logger;
import app.scale.cache.ScaleDeviceCache;
import app.core.feature.rentafen.adapter.TrainingFilterListener;
import app.core.feature.rentafen.adapter.TrainingRecordAdapter;
import app.training.viewmodel.TrainingViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.annotation.NonNull;

public class TrainingListFragment extends BaseFragment implements IndexedCallback, SyncListener {

    private static final String TAG = "HealthData";

    public TrainingRecordAdapter adapter;
    public RecyclerView trainingRecycler;
    public SmartRefreshLayout refreshLayout;
    public TextView stepSettingText;

    /**
     * Set before a fetch that accept must finish; accept clears it, and while it is set
     * loadTrainingData returns early and load-more requests are skipped.
     */
    public boolean isLoading = false;
    /**
     * Tells accept whether a page replaces the list (true) or is appended to it (false).
     */
    public boolean isRefresh = false;
    /**
     * While true, a sync-path load fetches immediately; the first refresh handled by accept clears
     * it.
     */
    public boolean isFirstLoad = true;

    public int offset = 0;
    /**
     * Paging cursor: 0 for a fresh start, otherwise the date of the last record received.
     */
    public long lastDate = 0;
    /**
     * Total reported by the latest result; compared with adapter.trainingCount to decide when
     * paging ends.
     */
    public int totalCount = 0;
    public int pageSize = 20;

    /**
     * Latest connection status from connectListener; accept skips checkDataLoaded while it is
     * 7001, the status onCreateView pairs with the connecting string.
     */
    public int connectStatus = 7002;
    public IntReporter connectListener;
    /**
     * Told through onEnabledChanged whether the list has records; cleared in onDestroyView, so
     * every call null-checks it.
     */
    public TrainingFilterListener callback;
    public TrainingFilterAdapter.TrainingFilter filter;
    /**
     * Set by a changed-record event so the next onResume reloads once more.
     */
    public boolean reloadOnResume = false;

    @Override
    public void start() {
        Logger.logInfo("syncTrainingData start", false);
    }

    /**
     * 加载训练数据
     */
    public final void loadTrainingData(boolean isSyncData) {
        // A load already running wins; this call is dropped, not queued.
        if (isLoading) {
            return;
        }
        // A refresh always restarts paging from a cursor of 0.
        lastDate = 0;
        isRefresh = true;
        Logger.logInfo("HealthData refresh training data syncData:" + isSyncData, false);
        // Sync path: the fetch is issued here only on the first load; otherwise nothing is fetched
        // and isLoading stays true until accept handles a later fetch, such as the one onSyncData
        // starts.
        if (isSyncData) {
            isLoading = true;
            Logger.logInfo("============调用同步【训练】数据==============", false);
            DeviceManager.getInstance().removeUserState(TrainingListFragment.this);
            if (isFirstLoad) {
                DeviceHelper.fetchTrainingList(offset, lastDate, pageSize, TrainingListFragment.this);
                // Load-more stays off during a refresh; accept turns it back on when records
                // exist.
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            DeviceHelper.fetchTrainingList(offset, lastDate, pageSize, TrainingListFragment.this);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * 加载更多
     */
    public final void loadMore() {
        // With no records there is nothing to page: the hint is hidden and, when offset is 0, the
        // host is told the list is empty.
        boolean isEmpty = !(adapter.records != null && adapter.records.size() > 0);
        if (isEmpty) {
            stepSettingText.setVisibility(View.GONE);
            if (offset == 0) {
                if (callback != null) callback.onEnabledChanged(false);
            }
            return;
        }
        // Every record counted by totalCount is already shown.
        if (adapter.trainingCount >= totalCount) {
            return;
        }
        if (!isLoading) {
            // Append mode, continuing from the cursor accept stored for the previous page.
            isRefresh = false;
            Logger.logInfo("currentDate:" + lastDate, false);
            isLoading = true;
            DeviceHelper.fetchTrainingList(offset, lastDate, pageSize, TrainingListFragment.this);
        }
    }

    @Override
    public void accept(int totalCount, Object o) {
        // The payload is the page of records; totalCount is stored even when the activity is gone.
        List<HealthTrainBean> records = (List<HealthTrainBean>) o;
        Logger.logInfoWithTag(TAG, "refresh onResult totalCount:" + totalCount, false);
        this.totalCount = totalCount;
        // Once the activity is finishing nothing else is updated, isLoading included.
        if (getActivity() != null && !getActivity().isFinishing()) {
            Logger.logInfoWithTag(TAG, "onHealthRefresh update list,list size:" + (records == null ? 0 : records.size()), false);
            isLoading = false;
            if (records != null && records.size() > 0) {
                try {
                    // Cursor for the next page; an unparsable date resets it to 0, so the next
                    // load-more asks with the same cursor a refresh uses.
                    lastDate = Long.parseLong(records.get(records.size() - 1).date);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    lastDate = 0;
                }
            }
            if (isRefresh) {
                // A null page leaves the current records in place but still recounts and redraws.
                if (records != null) {
                    adapter.records.clear();
                    adapter.records.addAll(records);
                }
                adapter.updateTrainingCount();
                adapter.notifyDataSetChanged();
                Logger.logInfoWithTag(TAG, "connectStatus:" + connectStatus, false);
                // checkDataLoaded(false) is skipped while the device reports 7001.
                if (connectStatus != 7001) {
                    ScaleDeviceCache.checkDataLoaded(false);
                }

                isFirstLoad = false;
            } else {
                if (records != null && records.size() != 0) {
                    int itemCount = adapter.getItemCount();
                    int size = adapter.records.size();
                    HealthTrainBean firstNew = records.get(0);
                    HealthTrainBean lastDateItem = null;
                    // Scans back from the end for the last date entry, dataType 0, already in the
                    // list.
                    for (int i = size - 1; i >= 0; i--) {
                        if (adapter.records.get(i).dataType == 0) {
                            lastDateItem = adapter.records.get(i);
                            break;
                        }
                    }
                    // the first new record repeats the last date entry already in the list
                    if (lastDateItem != null && firstNew.dataType == 0 && lastDateItem.date.equals(firstNew.date)) {
                        // E.g. the list ends under date X and the page starts with date entry X
                        // plus three records: only the three records are added.
                        if (records.size() > 1) {
                            adapter.records.addAll(records.subList(1, records.size()));
                        }
                    } else {
                        adapter.records.addAll(records);
                    }
                    adapter.updateTrainingCount();
                    if (itemCount > 0) {
                        adapter.notifyItemChanged(itemCount - 1);
                    } else {
                        adapter.notifyItemChanged(itemCount);
                    }
                }
                // Ends the load-more animation whether or not the page had records.
                refreshLayout.finishLoadMore();
            }
            // Paging and hint state follow the training count after this page.
            if (adapter.trainingCount == 0) {
                refreshLayout.setEnableLoadMore(false);
                if (callback != null) callback.onEnabledChanged(false);
                stepSettingText.setVisibility(View.GONE);
            } else {
                refreshLayout.setEnableLoadMore(true);
                // Clears an earlier no-more-data state; the check below may set it again, so these
                // steps must stay in this order.
                refreshLayout.setNoMoreData(false);
                if (callback != null) callback.onEnabledChanged(true);
                if (needsStepSetting()) {
                    stepSettingText.setVisibility(View.VISIBLE);
                    showNoDataHint(getActivity(), stepSettingText);
                } else {
                    stepSettingText.setVisibility(View.GONE);
                }
            }
            // E.g. totalCount 35: after the first 20 records paging stays open, after all 35 the
            // footer switches to no more data.
            if (adapter.trainingCount >= totalCount) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.logInfo("【TAB 训练记录】 加载了...", false);
        View root = inflater.inflate(R.layout.fragment_rentafen, container, false);
        stepSettingText = root.findViewById(R.id.txt_step_setting);
        trainingRecycler = root.findViewById(R.id.rcy_training);

        refreshLayout = root.findViewById(R.id.swprl_training);
        // Pull-to-refresh is off; the layout only loads more when the end of the list is reached.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        if (isAdded()) {
            int connectStatus = ConnectCache.getConnectStatus();
            if (connectStatus == 7000) {
                String.format(getString(R.string.synced), "0%");
            } else if (connectStatus == 7001) {
                getString(R.string.device_connecting);
            } else if (ConnectCache.isBinded()) {
                getString(R.string.device_disconnect);
            }
            // Initial load takes the sync path, which fetches because isFirstLoad is still true.
            lastDate = 0;
            loadTrainingData(true);
            if (ConnectCache.isBinded()) {
                BluetoothPrompt.isBluetoothEnabled();
            }
        }
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Skips while any fetch is running, the same guard loadMore applies before
                // fetching.
                if (!isLoading) {
                    loadMore();
                }
            }
        });

        adapter = new TrainingRecordAdapter(getActivity());
        trainingRecycler.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        trainingRecycler.setLayoutManager(layoutManager);
        SwipeItemLayout.OnSwipeItemTouchListener mySwipeListener = new SwipeItemLayout.OnSwipeItemTouchListener(getContext());
        trainingRecycler.addOnItemTouchListener(mySwipeListener);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(DisplayUtils.dpToPx(8.0F));
        trainingRecycler.addItemDecoration(itemDecoration);
        // Registered once per instance and removed in onDestroy; it only records the status for
        // accept.
        if (connectListener == null) {
            connectListener = new IntReporter() {
                @Override
                public void report(int status) {
                    connectStatus = status;
                }
            };
            DeviceFacade.addConnectListener(connectListener);
        }
        return root;
    }

    /**
     * True only for a bound 205S or 205L device type with sync not disabled and no completed step
     * check for the current user.
     */
    public final boolean needsStepSetting() {
        String deviceType = DeviceCache.getBindDeviceType();
        return ConnectCache.isBinded()
                && !DeviceSettingsFacade.getDataManager().isSyncDisabled()
                && !StepTools.hasCheckedStep(DeviceCache.getUserId())
                && (SelroVikType.isBind205S(deviceType) || SelroVikType.isBind205L(deviceType));
    }

    /**
     * Writes the description in gray, then appends a tappable action that opens the stride check
     * screen through ARouter with slide transitions.
     */
    public static void showNoDataHint(final Context context, TextView textView) {
        String desc = context.getString(com.brirenia.elsadex.theme.R.string.training_no_data_no_gps);
        String action = context.getString(R.string.goto_check);

        String lang = LocaleUtils.getSavedLanguage().name();
        if (!lang.equals(LanguageType.en.name())) {
            lang.equals(LanguageType.de.name());
        }
        // The description's span has an empty onClick; its updateDrawState turns underlining off.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0x00000000);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // do nothing
            }
        };
        SpannableString descriptionSs = new SpannableString(desc);
        descriptionSs.setSpan(clickableSpan, 0, desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        descriptionSs.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_8A8A8A)), 0, desc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(descriptionSs);

        clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0x00000000);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/settings/CheckStrideActivity")
                        .withTransition(com.brirenia.common.R.anim.move_right_in_activity, com.brirenia.common.R.anim.move_left_out_activity)
                        .navigation(context);
            }
        };

        SpannableString checkSs = new SpannableString(action);
        checkSs.setSpan(clickableSpan, 0, checkSs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        checkSs.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.tab_enable)), 0, action.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(checkSs);
        // The transparent highlight hides the pressed background drawn on tap, and
        // LinkMovementMethod is what lets ClickableSpan receive taps at all.
        textView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onSyncData(int coreTrainingType, Map<Integer, Integer> typeMap) {
        LogUtils.logObject("【训练 TAB】页 --- 结果finish回调了----> " + coreTrainingType, typeMap, false);
        // Type 2 results are ignored; any other type refreshes the list from a cursor of 0.
        if (coreTrainingType == 2) {
            return;
        }
        Logger.logInfo("=====================reset swprl_training state===============isLoading:" + isLoading + ",refresh:" + isRefresh, false);
        lastDate = 0;
        isLoading = true;
        isRefresh = true;
        // Load-more stays disabled until accept handles this refresh.
        DeviceHelper.fetchTrainingList(offset, 0, pageSize, this);
        refreshLayout.setEnableLoadMore(false);

        // Type 1 also starts the health upload and logs analytics: typeMap maps sport type to
        // record count and one event is logged per record, e.g. {3: 2} logs two events whose
        // category parameter is "3".
        if (coreTrainingType == 1) {
            HealthSyncManager.getInstance().startUploadHealthData();
            if (!CommonUtil.isMapEmpty(typeMap)) {
                Set<Map.Entry<Integer, Integer>> entries = typeMap.entrySet();
                if (entries != null) {
                    Iterator<Map.Entry<Integer, Integer>> iterator = entries.iterator();
                    if (iterator != null) {
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, Integer> next = iterator.next();
                            int type = next.getKey();
                            int count = next.getValue();
                            // With analytics off, each entry is skipped before anything is logged.
                            if (!Analytics.isEnabled())
                                continue;
                            Logger.logInfo("logEventTraining sportType:" + type + ",count:" + count, false);
                            if (count > 0) {
                                for (int i = 0; i < count; i++) {
                                    Bundle params = new Bundle();
                                    params.putString("分类", type + "");
                                    if (Analytics.isEnabled()) {
                                        Analytics.firebase.logEvent("APP体能训练分类", params);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onActivityCreated.
        EventBus.getDefault().unregister(this);
        Logger.logInfo("============移除体能训练同步监听事件==============", false);
        // setUserState(this) below pairs with the removeUserState(this) call made when a sync-path
        // load starts.
        DeviceManager.getInstance();
        DeviceManager syncRegistry = DeviceManager.instance;
        if (syncRegistry != null) {
            syncRegistry.setUserState(this);
        }

        // Removes the listener added in onCreateView.
        if (connectListener != null) {
            DeviceFacade.removeConnectListener(connectListener);
        }
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The host callback is dropped with the views; every use above null-checks it.
        callback = null;
    }

    @Override
    public String getScreenName() {
        return "体能训练列表";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated can run again for the same instance when its view is recreated, and
        // EventBus throws when an object registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        TrainingViewModel viewModel = new ViewModelProvider(this).get(TrainingViewModel.class);
        getActivity();
    }

    /**
     * Sticky, so the last posted RecordChangedEvent is also delivered right after registration. A
     * change reloads now and again on the next onResume; no change asks for the next page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHealthRefresh(RecordChangedEvent changedEvent) {
        if (changedEvent == null) return;
        if (changedEvent.changed) {
            Logger.logInfoWithTag(TAG, "onHealthRefresh refresh list", false);
            reloadOnResume = true;
            loadTrainingData(false);
        } else {
            loadMore();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnitChanged(UnitChangedEvent changedEvent) {
        if (changedEvent == null) return;
        if (changedEvent.changed) {
            // Rebinds all rows after a unit change.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending reload from a changed-record event runs once and clears the flag.
        if (reloadOnResume) {
            reloadOnResume = false;
            loadTrainingData(false);
        } else {
            // Before onCreateView has built the adapter there is nothing to update.
            if (adapter == null) return;
            // Same hint rule as accept: hidden with no records, otherwise shown only when
            // needsStepSetting is true.
            if (adapter.trainingCount == 0) {
                stepSettingText.setVisibility(View.GONE);
            } else if (needsStepSetting()) {
                stepSettingText.setVisibility(View.VISIBLE);
                showNoDataHint(getActivity(), stepSettingText);
            } else {
                stepSettingText.setVisibility(View.GONE);
            }
        }
    }
}
