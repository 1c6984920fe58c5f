/*
 * Lists pending weight records, loaded through CommonUtils.queryPendingWeight, and lets the user
 * select some to give to a member account or to delete. onCreate subscribes to EventBus, builds a
 * member-switch bottom popup and a loading popup, and connects a sectioned adapter,
 * pull-to-refresh, load-more, item clicks and both buttons to listener objects that each receive
 * this activity and can reach its public fields. Query results arrive through dataObserver,
 * deletion runs through deleteSelected, and a TimeHoursChangeEvent triggers a new query. onDestroy
 * dismisses the loading popup, drops the observer, unsubscribes and disposes any pending
 * subscription.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirenia.control.customview.smartrefresh.header.CustomHeader;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.SwitchMemberAccountBottomPopupView;

import app.event.TimeHoursChangeEvent;
import app.bluetooth.prompt.CommonUtil;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import activitydata.adapter.SelectableWeightDayAdapter;
import app.activitydata.binding.NotHandleDataBinding;
import lib.app.feature.activitydata.listener.GiveAccountClickListener;
import lib.app.feature.activitydata.listener.MemberSwitchItemClickListener;
import lib.app.feature.activitydata.listener.MemberSwitchListener;
import activitydata.listeners.NotHandleDataDeleteAction;
import lib.app.feature.activitydata.listener.NotHandleDataItemClickListener;
import lib.app.feature.activitydata.listener.NotHandleDataLoadMoreListener;
import lib.app.feature.activitydata.listener.NotHandleDataObserver;
import lib.app.feature.activitydata.listener.NotHandleDataRefreshListener;
import lib.app.feature.activitydata.listener.WeightDeleteCallback;
import app.model.item.SectionItem;
import app.device.util.CommonUtils;
import app.clockdial.cloud.DeviceHelper;
import app.callback.IndexedCallback;
import app.bean.weight.WeightingItem;
import app.scale.sync.WeightBatchDeleteAction;
import app.scale.sync.WeightQueryTask;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotHandleDataActivity extends BaseActivity {

    public NotHandleDataBinding notHandleDataBinding;

    /**
     * startTime and pageSize, 0 and 20 to start, are the arguments for every pending-weight query
     * this class makes.
     */
    public long startTime = 0L;
    public int pageIndex = 0, pageSize = 20;
    public LoadingPopupView loadingPopup;
    /**
     * Set in onCreate and cleared in onDestroy, so anything that passes it on after destruction
     * hands over null.
     */
    public IndexedCallback<List<WeightingItem>> dataObserver;
    public SelectableWeightDayAdapter adapter;
    public boolean isEditMode, isLoading;
    public io.reactivex.disposables.Disposable disposable;

    public SwitchMemberAccountBottomPopupView memberSwitchPopup;


    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_not_handle_data;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (binding != null) {
            notHandleDataBinding = (NotHandleDataBinding) binding;
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle(getString(R.string.not_handle));
        if (memberSwitchPopup == null) {
            PopupBuilder memberPopupBuilder = new PopupBuilder();
            // Choices made in the member popup are reported to MemberSwitchListener, which holds
            // this activity.
            memberPopupBuilder.popupCallback = new MemberSwitchListener(this);
            SwitchMemberAccountBottomPopupView memberPopupView = new SwitchMemberAccountBottomPopupView(this,
                    "NotHandleDataActivity", null, false);
            // the resolved popup type is not used
            if ((Object) memberPopupView instanceof CenterPopupView) {
                PopupPosition position = PopupPosition.Center;
            } else {
                PopupPosition position = PopupPosition.Bottom;
            }
            memberPopupView.popupBuilder = memberPopupBuilder;
            memberSwitchPopup = memberPopupView;
        }
        if (loadingPopup == null) {
            loadingPopup = new LoadingPopupView(NotHandleDataActivity.this);
            // This popup announces deletion; deleteSelected shows it before the batch delete
            // starts.
            loadingPopup.title = getString(R.string.deleting);
            loadingPopup.setup();
            PopupBuilder loadingPopupBuilder = new PopupBuilder();
            // Touching outside cannot dismiss it and no shadow is drawn, so it stays up until code
            // dismisses it.
            loadingPopupBuilder.dismissOnTouchOutside = false;
            loadingPopupBuilder.hasShadowBg = false;
            BasePopupView loadingPopupView = loadingPopup;
            // the resolved popup type is not used
            if (loadingPopupView instanceof CenterPopupView) {
                PopupPosition position = PopupPosition.Center;
            } else if (loadingPopupView instanceof BottomPopupView) {
                PopupPosition position = PopupPosition.Bottom;
            } else if (loadingPopupView instanceof PositionPopupView) {
                PopupPosition position = PopupPosition.Position;
            }
            loadingPopupView.popupBuilder = loadingPopupBuilder;
        }
        // The adapter starts with an empty section list; rows appear only through later queries.
        adapter = new SelectableWeightDayAdapter(this, R.layout.weight_day_item, R.layout.weight_day_item_header, new ArrayList<SectionItem>(), true, false);

        notHandleDataBinding.weightRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        notHandleDataBinding.weightRecyclerView.setLayoutManager(layoutManager);

        notHandleDataBinding.refreshLayout.setRefreshHeader(new CustomHeader(this));
        notHandleDataBinding.refreshLayout.setHeaderHeight(40.0F);
        notHandleDataBinding.refreshLayout.setOnRefreshListener(new NotHandleDataRefreshListener(this));
        notHandleDataBinding.refreshLayout.setEnableAutoLoadMore(true);
        notHandleDataBinding.refreshLayout.setEnableRefresh(true);

        notHandleDataBinding.refreshLayout.setOnLoadMoreListener(new NotHandleDataLoadMoreListener(this));

        dataObserver = new NotHandleDataObserver(this);

        adapter.setOnItemClickListener(new NotHandleDataItemClickListener(this));

        // Disabled at start because nothing is selected yet; onResume recomputes it from the
        // adapter's selection.
        notHandleDataBinding.giveAccountButton.setEnabled(false);

        notHandleDataBinding.giveAccountButton.setOnClickListener(new GiveAccountClickListener(this));

        notHandleDataBinding.deleteDataButton.setOnClickListener(new NotHandleDataDeleteAction(this));
        // The popup was built above whenever the field was null, so this check passes in onCreate.
        if (memberSwitchPopup != null) {
            memberSwitchPopup.setOnWrappedItemClickListener(new MemberSwitchItemClickListener(this));
        }
    }


    /**
     * Works on the activity passed in, reading its loading popup and adapter. The loading popup is
     * shown first, then the selected items are copied into an array and handed to DeviceHelper
     * together with the shared WeightQueryTask instance; the outcome goes to WeightDeleteCallback,
     * which holds the activity.
     */
    public static void deleteSelected(NotHandleDataActivity notHandleDataActivity) {
        if (notHandleDataActivity.loadingPopup != null) {
            notHandleDataActivity.loadingPopup.show();
        }

        WeightDeleteCallback delCallback = new WeightDeleteCallback(notHandleDataActivity);
        List<WeightingItem> selectedItmes = notHandleDataActivity.adapter.getSelectedItems();
        // The array is sized from the selection, so with 3 selected items toArray fills its 3
        // slots in list order; with nothing selected a zero-length array is sent.
        WeightingItem[] delItems = new WeightingItem[notHandleDataActivity.adapter.getSelectedItems().size()];
        delItems = selectedItmes.toArray(delItems);

        WeightQueryTask weightQueryTask = WeightQueryTask.getInstance();
        DeviceHelper.execute(WeightQueryTask.class, new WeightBatchDeleteAction(weightQueryTask, delItems, delCallback));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the loading popup from staying on screen past the activity if a
        // delete is still running.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
        dataObserver = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Any pending subscription is disposed and the field cleared, so a second destroy pass
        // does nothing.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume: the button is enabled exactly when the adapter reports at
        // least one selected item.
        notHandleDataBinding.giveAccountButton.setEnabled(!(CommonUtil.isEmptyList(adapter.getSelectedItems())));
    }

    /**
     * EventBus delivers this on the main thread; each change re-runs the pending-weight query with
     * the current pageSize and startTime, sending results to dataObserver.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        CommonUtils.queryPendingWeight(pageSize, startTime, dataObserver);
    }


}
