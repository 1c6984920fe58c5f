/*
 * Shows a training card on the health home page: a nested list of training items, a more link, and
 * a button that opens a position notice dialog. The card is its own ResultCallback: the
 * constructor and refreshData both request train data, and onResult feeds the list into the shared
 * TrainingCardItemAdapter and updates the more link. onBindViewHolder keeps the holder's more link
 * and notice button in fields, so later results and refreshNotice can update the bound views. The
 * card also registers with EventBus so it can show the notice once on a background-run setting
 * event.
 */
package com.brirenia.honfit.healthcard.imp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.bo.HealthTrainCardBean;
import com.hb.devices.event.BackgroundRunSettingEvent;
import com.brirenia.control.customview.SpacesItemDecoration;
import com.brirenia.control.customview.dialog.PositionNoticeView;
import com.brirenia.honfit.healthcard.adapter.TrainingCardItemAdapter;
import com.brirenia.honfit.healthcard.base.AbsHealthCard;
import com.brirenia.elsadex.theme.R;
import com.tencent.mmkv.MMKV;

import app.callback.ResultCallback;
import app.common.base.device.config.DeviceInfoConfig;
import lib.device.core.bind.ActivityRecordManager;
import lib.data.core.manager.AppSettings;
import lib.data.core.manager.StatDataRequester;
import lib.app.common.util.DensityUtils;
import app.bluetooth.prompt.CommonUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrainingCard extends AbsHealthCard implements ResultCallback<HealthTrainCardBean> {

    /**
     * Last train data received; updateMore reads its totalCount.
     */
    private HealthTrainCardBean result;

    /**
     * One adapter lives for the card's lifetime and is attached to whichever nested list is bound,
     * so results that arrive before any bind are still kept.
     */
    private TrainingCardItemAdapter mAdapter;

    /**
     * More link of the last bound holder; null before the first bind, a case updateMore checks.
     */
    private TextView mTextView;

    private PositionNoticeView noticeView;

    /**
     * Notice button of the last bound holder; refreshNotice does nothing while it is null.
     */
    private Button btn_notice;

    public TrainingCard(Activity activity) {
        super(activity);
        mAdapter =new TrainingCardItemAdapter(null);
        if (mAdapter != null){
            // The card itself is the callback, so this first result goes to onResult.
            StatDataRequester.requestTrainData(2, this);
        }
        // Registration lets onBackground receive BackgroundRunSettingEvent posts.
        EventBus.getDefault().register(this);
    }

    @Override
    public String getTitle() {
        return activity.getString(R.string.tab_2);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup parent) {
        return new TrainingItemHolder(layoutInflater.inflate(com.brirenia.honfit.healthcard.R.layout.layout_card_training, parent, false));
    }

    @Subscribe
    public void onBackground(BackgroundRunSettingEvent event){
        // One-shot: the flag defaults to true and is cleared before the config and device checks,
        // so a later event never shows the notice, even if this one was filtered out.
        if (!MMKV.defaultMMKV().getBoolean("show_position_notice",true)){
            return;
        }
        MMKV.defaultMMKV().putBoolean("show_position_notice",false);

        DeviceInfoConfig deviceInfoConfig = AppSettings.getDeviceInfoConfig();
        if (deviceInfoConfig == null || !deviceInfoConfig.supportsPositionNotice){
            return;
        }
        // The notice applies only while a device is bound and the phone is of a brand that
        // limits background apps (Xiaomi, Huawei, Samsung).
        if (ActivityRecordManager.isBinded() && (CommonUtil.isXiaomi()
                || CommonUtil.isHuawei() || CommonUtil.isSamsung()) ){
            // Passing false toggles the dialog, so it opens here unless it is already showing, in
            // which case it closes.
            showNotice(false);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof TrainingItemHolder){
            TrainingItemHolder holder1 = (TrainingItemHolder)holder;
            // Layout manager and adapter are set on every bind; the decoration count check keeps
            // rebinds from stacking extra 8 dp spacing.
            holder1.rcv_card_training.setLayoutManager(new LinearLayoutManager(activity));
            holder1.rcv_card_training.setAdapter(mAdapter);
            holder1.rcv_card_training.setNestedScrollingEnabled(false);
            if (holder1.rcv_card_training.getItemDecorationCount() == 0) {
                SpacesItemDecoration rightItemDecoration = new SpacesItemDecoration(DensityUtils.dpToPx(8f), false);
                holder1.rcv_card_training.addItemDecoration(rightItemDecoration);
            }

            // Holder views are kept in fields so async results and refreshNotice can update them
            // after this bind.
            mTextView = holder1.tv_training_more;
            btn_notice = holder1.btn_notice;
            updateMore();

            //点击更多
            holder1.tv_training_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the more-training screen through its ARouter path with slide-in and
                    // slide-out animations.
                    ARouter.getInstance().build("/rentafen/RentaFenActivity").withTransition(com.brirenia.common.R.anim.move_right_in_activity, com.brirenia.common.R.anim.move_left_out_activity).navigation(activity);
                }
            });

            refreshNotice();
        }
    }

    @Override
    public void refreshData(int position) {
        if(mAdapter != null){
            StatDataRequester.requestTrainData(2, this);
        }
    }

    public void refreshNotice() {
        if(btn_notice == null){
             return;
        }
        DeviceInfoConfig deviceInfoConfig = AppSettings.getDeviceInfoConfig();
        if (deviceInfoConfig == null || !deviceInfoConfig.supportsPositionNotice){
            if (btn_notice != null){
                btn_notice.setVisibility(View.GONE);
            }
            return;
        }
        // The button shows under the same bound-device and phone-brand checks as onBackground, and
        // each click opens or closes the dialog.
        if (ActivityRecordManager.isBinded() && (CommonUtil.isXiaomi()
        || CommonUtil.isHuawei() || CommonUtil.isSamsung())){
            btn_notice.setVisibility(View.VISIBLE);
            btn_notice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   showNotice(false);
                }
            });
        }else {
            btn_notice.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResult(HealthTrainCardBean result) {
        this.result = result;
        // A null result is still stored, which hides the more link; the adapter's list is replaced
        // only for a non-null result.
        if (mAdapter != null && result != null) {
            mAdapter.resetTraings(result.list);
        }
        updateMore();
    }

    private void updateMore() {

        boolean isTrainingEnabled = AppSettings.isSportMonitorEnabled();

        // The link shows whenever at least one training exists, whether or not sport monitoring is
        // enabled, and is hidden otherwise once a view is bound.
        if (mTextView != null && result != null && result.totalCount >= 1 && isTrainingEnabled) {
            mTextView.setVisibility(View.VISIBLE);
        } else if (mTextView != null && result != null && result.totalCount >= 1 && !isTrainingEnabled){
            mTextView.setVisibility(View.VISIBLE);
        } else if (mTextView != null){
            mTextView.setVisibility(View.GONE);
        }

    }


    public class TrainingItemHolder extends RecyclerView.ViewHolder {
        public View view;
        /**
         * Private, but the enclosing card can still read it because this is a nested class.
         */
        private Button btn_notice;
        public RecyclerView rcv_card_training;
        public TextView tv_training_more;
        public TrainingItemHolder(View view) {
            super(view);
            this.view = view;
            rcv_card_training = view.findViewById(com.brirenia.honfit.healthcard.R.id.rcv_card_training);
            tv_training_more = view.findViewById(com.brirenia.honfit.healthcard.R.id.tv_training_more);
            btn_notice = view.findViewById(com.brirenia.honfit.healthcard.R.id.btn_notice);
        }
    }

    /**
     * Creates the dialog on first use. true always shows it and clears the one-shot flag; false
     * toggles between show and dismiss. Both calls in this class pass false.
     */
    private void showNotice(boolean flag){
        if(noticeView == null){
            noticeView = new PositionNoticeView(activity);
        }

        if (flag){
            noticeView.show();
            MMKV.defaultMMKV().putBoolean("show_position_notice",false);
        }else {
            if (noticeView.isShow()){
                noticeView.dismiss();
            }else {
                noticeView.show();
            }
        }
    }
}
