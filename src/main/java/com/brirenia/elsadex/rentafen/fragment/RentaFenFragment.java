/*
 * Shows the training record list, one page at a time from StatDataRequester, with a type filter
 * and a step-check hint line under it. onCreateView calls syncAndRefresh, and that reaches
 * refreshTrainingData, which resets the date cursor and asks for the first page. Scrolling to the
 * end or an unchanged RecordChangedEvent goes through loadMoreIfNeeded to loadNextPage instead,
 * keeping the cursor. Both request paths finish in accept, which replaces or appends rows, moves
 * the cursor and updates load-more state, the callback and the hint. They share the isLoading
 * flag, so only one request is made at a time.
 */
package com.brirenia.elsadex.rentafen.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.StepTools;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.control.customview.SpacesItemDecoration;
import com.brirenia.control.customview.dialog.PositionNoticeView;
import com.brirenia.control.customview.smartrefresh.SmartRefreshLayout;
import com.brirenia.control.customview.swipelayout.SwipeItemLayout;
import com.brirenia.control.ui.BaseFragment;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.adapter.RentaFenAdapter;
import com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter;
import com.brirenia.elsadex.rentafen.viewmodel.RentaFenViewModel;
import com.tencent.mmkv.MMKV;

import app.sdk.core.callback.ConnectListener;
import app.callback.IndexedCallback;
import lib.device.core.bind.ActivityRecordManager;
import lib.data.core.manager.AppSettings;
import lib.data.core.manager.StatDataRequester;
import app.scale.cache.ScaleDeviceCache;
import shared.sport.core.display.SportIconHelper;
import app.event.RecordChangedEvent;
import app.event.TimeHoursChangeEvent;
import app.event.UnitChangedEvent;
import app.log.Logger;
import lib.app.common.util.ContextHolder;
import lib.app.common.util.ErrorLogger;
import lib.app.common.util.DensityUtils;
import com.brirenia.control.customview.smartrefresh.api.RefreshLayout;
import com.brirenia.control.customview.smartrefresh.listener.OnLoadMoreListener;
import shared.core.training.list.callback.TrainingCallback;
import app.common.base.text.TextHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Training record list, paged by a date cursor; StatDataRequester delivers each page to accept.
 * A page is pageSize rows (20).
 */
public class RentaFenFragment extends BaseFragment implements IndexedCallback<List<HealthTrainBean>> {

    private static final int PAGE_SIZE_CONST = 100;
    private RentaFenViewModel viewModel;
    private RentaFenAdapter adapter;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private TextView txtStepSetting;

    private PositionNoticeView positionNoticeView;

    /**
     * Set before each request and cleared in accept; both request paths return early while it is
     * set, so a refresh or page asked for during a request is dropped, not queued.
     */
    private boolean isLoading = false;
    /**
     * Tells accept whether to replace the rows (set true by refreshTrainingData) or append them
     * (set false by loadNextPage).
     */
    private boolean isRefreshing = false;
    /**
     * True until the first refreshed page is accepted; refreshTrainingData(true) only sends a
     * request while it is true.
     */
    private boolean isInitialLoad = true;
    /**
     * Training type passed to both the requester and the adapter; 0 is the unfiltered list here,
     * the only case that reports no data from loadMoreIfNeeded and that gets the tab_2 title.
     */
    private int filterType = 0;
    /**
     * Paging cursor: 0 asks for the first page, otherwise it holds the parsed date of the last row
     * received.
     */
    private long currentDate = 0;
    /**
     * Total row count reported by the requester; once the adapter holds this many rows, paging
     * stops.
     */
    private int totalCount = 0;
    private int pageSize = 20;
    private boolean needRefresh = false;

    private TrainingCallback callBack;

    /**
     * Set by a changed RecordChangedEvent so that the next onResume requests a fresh first page
     * again.
     */
    private boolean refreshOnResume = false;

    /**
     * Last status given by the ConnectListener, starting at 7002; accept compares it with 7001.
     */
    private int connectStatus = 7002;

    /**
     * Last filter applied through applyFilter or onFilterResult, which applyFilter hands back to
     * the callback.
     */
    private TrainingFilterAdapter.TrainingFilter filter;

    private boolean pendingFlag = false;

    private ConnectListener connectListener;

    public static RentaFenFragment newInstance() {
        RentaFenFragment fragment = new RentaFenFragment();
        return fragment;
    }

    public RentaFenAdapter getAdapter() {
        return adapter;
    }

    public int getFilterType() {
        return filterType;
    }

    /**
     * Acts only when the new filter's type differs from the current one. On a custom dismiss it
     * applies the filter and reloads from the first page; otherwise the callback gets the
     * previously applied filter, not the argument, and the list stays as it is.
     */
    public void applyFilter(boolean isCustomDismiss, TrainingFilterAdapter.TrainingFilter filter) {
        if (filter != null && filter.filterType != filterType) {
            if (isCustomDismiss) {
                this.filter = filter;
                filterType = filter.filterType;
                adapter.setFilterType(filterType);
                refreshTrainingData(false);
            } else if (callBack != null) {
                callBack.onFilterSelected(this.filter);
            }
        }
    }

    @Override
    public String getScreenName() {
        return "体能训练列表";
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onActivityCreated from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        viewModel = new ViewModelProvider(this).get(RentaFenViewModel.class);

        // Must be initialised before onFilterResult asks it for a filter title.
        SportIconHelper.init(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {

        Logger.info("【TAB 训练记录】 加载了...");

        View view = inflater.inflate(R.layout.fragment_rentafen, container, false);
        txtStepSetting = view.findViewById(R.id.txt_step_setting);
        recyclerView = view.findViewById(R.id.rcy_training);
        refreshLayout = view.findViewById(R.id.swprl_training);

        // Load-more fires on scroll, while pull-to-refresh is off, so only code in this class
        // starts a refresh.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        syncAndRefresh();

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Skips the load-more callback during a request; loadNextPage checks the flag
                // again as well.
                if (!isLoading) {
                    loadMoreIfNeeded();
                }
            }
        });

        adapter = new RentaFenAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);//设置滑动方向为竖直方向
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnItemTouchListener(
            new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));

        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(
            DensityUtils.dpToPx(8f));
        recyclerView.addItemDecoration(spacesItemDecoration);

        // onCreateView can run again for the same fragment when its view is recreated; the null
        // check keeps a second listener from being registered, and onDestroy removes the one that
        // exists.
        if (connectListener == null) {
            connectListener = new ConnectListener() {
                @Override
                public void setStatus(int status) {
                    connectStatus = status;
                }
            };
            ActivityRecordManager.addConnectListener(connectListener);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
        if (connectListener != null) {
            ActivityRecordManager.removeConnectListener(connectListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every later use of callBack checks for null, so clearing it here is enough once the view
        // is gone.
        callBack = null;
    }

    /**
     * Sticky, so the last posted RecordChangedEvent is also delivered when this fragment
     * registers. A changed record refreshes now and again on resume; otherwise the list only tries
     * to grow by a page.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHealthRefresh(RecordChangedEvent event) {
        if (event != null) {
            if (event.changed) {
                Logger.debug("HealthData", "onHealthRefresh refresh list");
                needRefresh = true;
                refreshOnResume = true;
                refreshTrainingData(false);
            } else {
                loadMoreIfNeeded();
            }
        }
    }

    /**
     * With no rows it hides the hint and, unfiltered, reports no data without requesting.
     * Otherwise it requests while rows < totalCount: with totalCount 45 and pages of 20, it
     * requests after 20 and 40 rows and stops at 45.
     */
    private void loadMoreIfNeeded() {

        if (!adapter.hasTrainings()) {
            txtStepSetting.setVisibility(View.GONE);

            if (filterType == 0 && callBack != null) {
                callBack.setHasData(false);
            }

            return;
        }

        if (adapter.getCount() >= totalCount) {
            return;
        }

        loadNextPage();
    }

    /**
     * Leaves currentDate at the last row's date, so the requester continues after it, and clears
     * isRefreshing so accept appends.
     */
    private void loadNextPage() {

        if (isLoading) {
            return;
        }

        isRefreshing = false;
        Logger.info("currentDate:" + currentDate);
        isLoading = true;
        StatDataRequester.requestData(filterType, currentDate, pageSize,
            this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending refresh wins; otherwise only the hint is rechecked, as its conditions can
        // change while the screen is away.
        if (refreshOnResume) {
            refreshOnResume = false;
            refreshTrainingData(false);
        } else {
            if (adapter != null) {
                if (adapter.getCount() == 0) {
                    txtStepSetting.setVisibility(View.GONE);
                } else if (needStepCheckHint()) {
                    txtStepSetting.setVisibility(View.VISIBLE);
                    showNoDataHint(getActivity(), txtStepSetting);
                } else {
                    txtStepSetting.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        if (adapter != null) {
            // Rebinds every row so they are drawn again after the hour-format event.
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnitChanged(UnitChangedEvent event) {
        // Rows are rebound only when the event says the unit really changed.
        if (event != null && event.changed) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Dropped while a request runs. The cursor reset and refresh flag happen before the branch, so
     * they also apply when syncData is true after the initial load, although no request is sent
     * then. Load-more stays off until accept turns it back on.
     */
    private void refreshTrainingData(boolean syncData) {
        if (isLoading) {
            return;
        }
        currentDate = 0;
        isRefreshing = true;
        TextHelper.logFlag("HealthData refresh training data syncData:", syncData);

        if (syncData) {
            if (isInitialLoad) {
                isLoading = true;
                StatDataRequester.requestData(filterType, currentDate, pageSize,
                        this);
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            isLoading = true;
            StatDataRequester.requestData(filterType, currentDate, pageSize,
                this);
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void accept(final int totalCount, final List<HealthTrainBean> result) {
        TextHelper.logInt("refresh onResult totalCount:", totalCount, "HealthData");
        if (this.totalCount != totalCount) {
            this.totalCount = totalCount;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        Logger.debug("HealthData",
            "onHealthRefresh update list,list size:" + (result == null ? 0 : result.size()));

        isLoading = false;
        // A null or empty page leaves the cursor where it was; a date that does not parse sets it
        // to 0, so the next page request starts from the first page again.
        if (result != null && result.size() > 0) {
            try {
                currentDate = Long.parseLong(result.get(result.size() - 1).date);
            } catch (NumberFormatException e) {
                currentDate = 0;
            }
        }

        // A refresh result replaces all rows and marks the initial load as done.
        if (isRefreshing) {
            adapter.resetTraings(result);
            Logger.debug("HealthData", "connectStatus:" + connectStatus);
            // For any connect status other than 7001 the data-loaded check runs once a refresh
            // result arrives.
            if (connectStatus != 7001) {
                ScaleDeviceCache.checkDataLoaded(false);
            }
            isInitialLoad = false;
        } else {
            adapter.appendTrainings(result);
            // Ends the load-more footer animation started by the scroll.
            refreshLayout.finishLoadMore();
        }

        // With no rows, load-more is turned off and the hint hidden, filtered or not.
        if (adapter.getCount() == 0) {
            refreshLayout.setEnableLoadMore(false);
            if (callBack != null) {
                callBack.setHasData(false);
            }
            txtStepSetting.setVisibility(View.GONE);
        } else {
            refreshLayout.setEnableLoadMore(true);
            // Clears a no-more-data state left by an earlier page, so a refreshed list can page
            // again until the check below sets it.
            refreshLayout.setNoMoreData(false);
            if (callBack != null) {
                callBack.setHasData(true);
            }

            if (needStepCheckHint()) {
                txtStepSetting.setVisibility(View.VISIBLE);
                showNoDataHint(getActivity(), txtStepSetting);
            } else {
                txtStepSetting.setVisibility(View.GONE);
            }
        }

        // Marks the end of the list: with totalCount 20 and 20 rows held, the footer shows no more
        // data and stops loading.
        if (adapter.getCount() >= totalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void setCallBack(TrainingCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * getString needs an attached fragment, so nothing runs before the fragment is added.
     */
    private void syncAndRefresh() {
        if (!this.isAdded()) {
            return;
        }

        int status = ActivityRecordManager.getConnectStatus();

        // The status texts are resolved here but not shown
        if (status == 7000) {
            String.format(getString(R.string.synced), "0%");
        } else if (status == 7001) {
            getString(R.string.device_connecting);
        } else if (ActivityRecordManager.isConnected()) {
            getString(R.string.device_disconnect);
        }
        currentDate = 0;
        // Passes true, so a request is sent only while the initial load has not yet finished.
        refreshTrainingData(true);
        if (ActivityRecordManager.isConnected()) {
            ErrorLogger.isBluetoothEnabled();
        }
    }

    /**
     * The hint shows only when all four hold: a device is connected, the hint has not been marked
     * shown, the user has not checked the step, and the bound device type is 205S or 205L.
     */
    private boolean needStepCheckHint() {
        String bindDeviceType = DeviceCache.getBindDeviceType();

        return ActivityRecordManager.isConnected() && !AppSettings.isStepCheckShown()
            && !StepTools.hasCheckedStep(DeviceCache.getUserId())
            && (SelroVikType.isBind205S(bindDeviceType) ||
            SelroVikType.isBind205L(bindDeviceType));
    }

    /**
     * Builds the hint as gray main text followed by a tappable link that opens the stride check
     * screen with a slide transition.
     */
    public static void showNoDataHint(final Context context, TextView txtStepSetting) {
        String mainContent = context.getString(com.brirenia.elsadex.theme.R.string.training_no_data_no_gps);
        String linkContent = context.getString(R.string.goto_check);
        String language = ContextHolder.getLanguage().name();
        // The language check has no effect on the text
        if (language.equals(LanguageType.en.name()) || language.equals(LanguageType.de.name())) {
        }
        SpannableString mainSpan = new SpannableString(mainContent);
        mainSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default link color and underline, so the ForegroundColorSpan added
                // over the same range gives the text its color.
                ds.setColor(Color.TRANSPARENT);
                ds.setUnderlineText(false);
            }
        }, 0, mainContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color = context.getResources().getColor(R.color.text_8A8A8A);
        mainSpan.setSpan(new ForegroundColorSpan(color), 0, mainContent.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtStepSetting.setText(mainSpan);

        SpannableString spanString = new SpannableString(linkContent);
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ARouter.getInstance().build("/settings/CheckStrideActivity")
                    .withTransition(com.brirenia.common.R.anim.move_right_in_activity,
                        com.brirenia.common.R.anim.move_left_out_activity).navigation(context);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.TRANSPARENT);
                ds.setUnderlineText(false);
            }
        }, 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        color = context.getResources().getColor(R.color.tab_enable);
        spanString.setSpan(new ForegroundColorSpan(color), 0, linkContent.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtStepSetting.append(spanString);
        // A transparent highlight hides the tap background, and LinkMovementMethod is what passes
        // taps to the ClickableSpans.
        txtStepSetting.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        txtStepSetting.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reads the "filter" Parcelable from the "data" bundle. A new type is applied as applyFilter
     * does on a custom dismiss, and the title is also set: tab_2 for type 0, otherwise the sport
     * title.
     */
    public void onFilterResult(Intent data) {
        if (data != null && data.getExtras() != null) {
            Bundle bundle = data.getBundleExtra("data");
            TrainingFilterAdapter.TrainingFilter trainingFilter = bundle.getParcelable("filter");
            if (trainingFilter != null && trainingFilter.filterType != filterType) {
                filter = trainingFilter;
                filterType = trainingFilter.filterType;
                adapter.setFilterType(filterType);
                if (callBack != null) {
                    callBack.setTitle(
                        filterType == 0 ? getString(R.string.tab_2)
                            : SportIconHelper.getTitle(filterType));
                }
                refreshTrainingData(false);
            }
        }
    }

    /**
     * The notice view is created once and reused. A forced call always shows it and stores false
     * under "show_position_notice" in MMKV; otherwise each call flips it between shown and
     * dismissed.
     */
    private void togglePositionNotice(boolean force) {
        if (positionNoticeView == null) {
            positionNoticeView = new PositionNoticeView(getActivity());
        }

        if (force) {
            positionNoticeView.show();
            MMKV.defaultMMKV().putBoolean("show_position_notice", false);
        } else {
            if (positionNoticeView.isShow()) {
                positionNoticeView.dismiss();
            } else {
                positionNoticeView.show();
            }
        }
    }
}
