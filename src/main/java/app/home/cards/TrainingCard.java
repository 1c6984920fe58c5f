/*
 * Shows a home card with a short list of training entries and an optional position notice. The
 * list is loaded in the constructor and again on each loadData. onResult copies the entries into
 * adapter2 and shows the more link when any arrive. bindViewHolder wires the inner list to
 * adapter2 and keeps the bound holder's more link and notice button, which onResult and
 * refreshNoticeButton update later. The notice button and the one-time automatic notice depend on
 * the same settings and manufacturer checks, and the automatic notice is driven by an EventBus
 * event.
 */
package app.home.cards;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.event.BackgroundRunSettingEvent;
import com.brirenia.control.customview.dialog.PositionNoticeView;
import com.brirenia.honfit.healthcard.R;
import com.tencent.mmkv.MMKV;

import app.callback.ResultCallback;
import app.settings.dial.DialSettings;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.clockdial.cloud.TrainListCallback;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ui.DisplayUtils;
import health.card.base.CardAdapter;
import app.homecard.training.TrainingAdapter;
import com.brirenia.control.customview.SpacesItemDecoration;

import java.util.List;

/**
 * 体育运动卡片
 */
public class TrainingCard extends CardAdapter implements ResultCallback {
    /**
     * Points to the link of the most recently bound holder. It is null until the first bind, and
     * until then onResult only fills the list.
     */
    public TextView moreView;
    /**
     * Created with the card, so results that arrive before any bind are kept and shown once a
     * holder attaches this adapter.
     */
    public TrainingAdapter adapter2 = new TrainingAdapter(null);
    public Button noticeButton;
    public PositionNoticeView positionNotice;
    public TrainingCard(Activity context) {
        super(context);
        DeviceHelper.loadTrainList(0,0L, 3,new TrainListCallback(this));
        // Registration lets onBackground receive BackgroundRunSettingEvent posts.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new TrainingViewHolder(inflater.inflate(R.layout.layout_card_training,parent,false));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onBackground(BackgroundRunSettingEvent event) {
        // The stored flag defaults to true and is cleared before the conditions are checked. Only
        // the first event can therefore show the notice, even when the checks that follow fail.
        if (!MMKV.defaultMMKV().getBoolean("show_position_notice", true)) {
            return;
        }
        MMKV.defaultMMKV().putBoolean("show_position_notice", false);
        DialSettings dataManager = DeviceSettingsFacade.getDataManager();
        if (dataManager != null && dataManager.supportsCustomColor && ConnectCache.isBinded() && (CommonUtil.isXiaomi() || CommonUtil.isHuawei() || CommonUtil.isSamsung())) {
            // Passing false toggles the notice, so it opens unless it is already shown.
            showPositionNotice(false);
        }
    }

    @Override
    public void onResult(Object data) {
        List beanList = (List) data;
        // The list is replaced rather than appended, so each load leaves only the latest entries.
        if (adapter2 != null && beanList != null) {
            adapter2.items.clear();
            adapter2.items.addAll(beanList);
            adapter2.notifyDataSetChanged();
        }
        // An empty or null result hides the link; a null moreView skips both branches.
        if (moreView != null && beanList != null && beanList.size() > 0) {
            moreView.setVisibility(View.VISIBLE);
        } else if (moreView != null) {
            moreView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        if (holder instanceof TrainingViewHolder) {
            TrainingViewHolder viewHolder = (TrainingViewHolder) holder;

            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            viewHolder.recyclerView.setAdapter(adapter2);
            viewHolder.recyclerView.setNestedScrollingEnabled(false);
            // Only the first bind adds spacing, so rebinding the same list does not stack 8 dp
            // gaps.
            if (viewHolder.recyclerView.getItemDecorationCount() == 0) {
                viewHolder.recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtils.dpToPx(8.0F), false));
            }
            moreView = viewHolder.moreTextView;
            noticeButton = viewHolder.noticeButton;
            // Binding hides the link again; only a later onResult with entries shows it.
            moreView.setVisibility(View.GONE);
            viewHolder.moreTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/rentafen/RentaFenActivity")
                            .withTransition(com.brirenia.common.R.anim.move_right_in_activity, com.brirenia.common.R.anim.move_left_out_activity)
                            .navigation(activity);
                }
            });
            // Runs after noticeButton is captured, because refreshNoticeButton does nothing while
            // it is null.
            refreshNoticeButton();
        }
    }

    @Override
    public void loadData(int position) {
        if (adapter2 != null) {
            DeviceHelper.loadTrainList(0, 0L, 3, new TrainListCallback(this));
        }
    }

    public void refreshNoticeButton() {
        if (noticeButton == null) {
            return;
        }
        DialSettings dataManager = DeviceSettingsFacade.getDataManager();
        // Uses the same four-part test as onBackground: settings present, custom color supported,
        // device bound, and one of three manufacturer checks true.
        if (dataManager != null && dataManager.supportsCustomColor && ConnectCache.isBinded() && (CommonUtil.isXiaomi() || CommonUtil.isHuawei() || CommonUtil.isSamsung())) {
            noticeButton.setVisibility(View.VISIBLE);
            noticeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPositionNotice(false);
                }
            });
        } else {
            noticeButton.setVisibility(View.GONE);
        }
    }

    public final void showPositionNotice(boolean autoShow) {
        // Created on first use and reused afterwards.
        if (positionNotice == null) {
            positionNotice = new PositionNoticeView(activity);
        }
        // autoShow always shows the notice and clears the stored flag. Otherwise a visible notice
        // is dismissed and a hidden one is shown.
        if (autoShow) {
            positionNotice.show();
            MMKV.defaultMMKV().putBoolean("show_position_notice", false);
        } else {
            if (positionNotice.isShow()) {
                positionNotice.dismiss();
            } else {
                positionNotice.show();
            }
        }
    }

    public class TrainingViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public TextView moreTextView;
        public Button noticeButton;

        public TrainingViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rcv_card_training);
            moreTextView = itemView.findViewById(R.id.tv_training_more);
            noticeButton = itemView.findViewById(R.id.btn_notice);
        }
    }
}
