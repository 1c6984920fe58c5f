/*
 * Renders a jump-rope session summary as one card in a RecyclerView-based health card list.
 * refreshData loads a JumpCardBean through HealthCardRepository, stores its item and total session
 * count in fields, starts a lookup of the full training record by tId, and asks the adapter to
 * rebind this card's position. onBindViewHolder then writes those fields into a HeartItemHolder.
 * The full record arrives on its own callback and is read only when the user taps the data area,
 * which opens TrainingDetailActivity. A "more" link routes through ARouter to
 * /rentafen/RentaFenActivity when more than one session exists.
 */
package com.brirenia.honfit.healthcard.imp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.HealthTrainItemBean;
import com.hb.devices.bo.jump.JumpCardBean;
import com.hb.devices.bo.jump.SkipExpandBean;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.honfit.healthcard.base.AbsHealthCard;
import com.brirenia.elsadex.rentafen.activity.TrainingDetailActivity;

import app.callback.ResultCallback;
import app.data.health.repository.HealthCardRepository;
import app.clockdial.cloud.DeviceHelper;
import shared.sport.core.display.SportIconHelper;
import app.bluetooth.prompt.CommonUtil;
import lib.app.common.util.OnSingleClickListener;
import app.bluetooth.prompt.StringUtils;
import lib.app.common.util.ViewUtils;
import com.vallelia.ble.common.TimeUtil;

import java.util.Date;

public class JumpInfoCard extends AbsHealthCard {


    /**
     * Session summary from the last loadJumpCard result. It is null until the first callback, and
     * while it is null a bind hides only the type row and the more link, leaving the other texts
     * as the layout set them.
     */
    private HealthTrainItemBean healthTrainItemBean;


    public JumpInfoCard(Activity activity) {
        super(activity);
    }


    @Override
    public String getTitle() {
        // Returned as a literal rather than through activity.getString, unlike the labels set in
        // onBindViewHolder.
        return "跳绳";
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return new HeartItemHolder(layoutInflater.inflate(R.layout.layout_card_jump_info, parent, false));
    }

    /**
     * Session count from the last loadJumpCard result. It starts at 0, so the more link stays
     * hidden before any data arrives.
     */
    private int trainTotalCount = 0;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof HeartItemHolder) {
            HeartItemHolder itemViewHolder = (HeartItemHolder) holder;
            // Set to 1 only when an item with a nonzero step count is bound. The tap handler on
            // the data area uses it to ignore taps on an empty card.
            int flag = 0;

            // Only the six numeric value views get the custom font. Unit and name views keep the
            // font from the layout.
            ViewUtils.applyFont(activity, itemViewHolder.tv_card_jump_trip_value);
            ViewUtils.applyFont(activity, itemViewHolder.tv_card_calorie_consume_value);
            ViewUtils.applyFont(activity, itemViewHolder.tv_card_work_time_value);
            ViewUtils.applyFont(activity, itemViewHolder.tv_card_average_frequency_value);
            ViewUtils.applyFont(activity, itemViewHolder.tv_card_fast_frequency_value);
            ViewUtils.applyFont(activity, itemViewHolder.tv_card_most_jump_value);


            itemViewHolder.tv_card_calorie_consume_name.setText(activity.getString(R.string.dynamic_consumption_tittle));
            itemViewHolder.tv_card_average_frequency_name.setText(activity.getString(R.string.average_frequency));
            itemViewHolder.tv_card_fast_frequency_name.setText(activity.getString(R.string.fast_frequency));
            if (healthTrainItemBean != null) {
                // The step count decides whether a real session is shown. With step 0, the type
                // row and the more link are hidden and the count reads "--".
                if (healthTrainItemBean.step != 0) {
                    itemViewHolder.rl_card_jump_type.setVisibility(View.VISIBLE);
                    itemViewHolder.tv_card_jump_type.setText(SportIconHelper.getSportName(healthTrainItemBean.sportType));
                    itemViewHolder.iv_card_jump_type.setImageDrawable(SportIconHelper.getSportIcon(healthTrainItemBean.sportType));
                    flag = 1;

                    // For example, a trainTotalCount of 3 shows the link, while 1 or 0 hides it.
                    if (trainTotalCount > 1) {
                        itemViewHolder.tv_jump_info_more.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder.tv_jump_info_more.setVisibility(View.GONE);
                    }
                } else {
                    itemViewHolder.rl_card_jump_type.setVisibility(View.GONE);
                    itemViewHolder.tv_jump_info_more.setVisibility(View.GONE);
                }

                // startTime must hold a decimal number of epoch milliseconds for Long.valueOf. If
                // it is empty, the date text keeps whatever it showed before.
                if (StringUtils.isNotEmpty(healthTrainItemBean.startTime)) {
                    Long mSleepTime = Long.valueOf(healthTrainItemBean.startTime);
                    Date date = new Date(mSleepTime);
                    // A session from the same calendar day as now shows only its time via
                    // formatTimeSimple. An older one shows a localized date instead.
                    if (TimeUtil.isSameDay(mSleepTime, new Date().getTime())) {
                        itemViewHolder.tv_card_jump_date.setText(CommonUtil.formatTimeSimple(date, activity));
                    } else {
                        itemViewHolder.tv_card_jump_date.setText(CommonUtil.formatDateLocalized(date, true,
                                false));
                    }
                }
                // StringUtils.formatNumber formats the raw step count, for example 1234, and zero
                // shows as "--".
                itemViewHolder.tv_card_jump_num.setText(healthTrainItemBean.step == 0 ? "--" : StringUtils.formatNumber(healthTrainItemBean.step));

                SkipExpandBean skipExpandBean = healthTrainItemBean.skipExpandBean;
                // Without expanded skip data, all four stats show "--" and both frequency unit
                // labels are hidden, so no unit follows a dash.
                if (skipExpandBean != null) {
                    itemViewHolder.tv_card_jump_trip_value.setText(StringUtils.formatNumber(skipExpandBean.interruptCount));
                    itemViewHolder.tv_card_average_frequency_value.setText(StringUtils.formatNumber(skipExpandBean.avgFreq));
                    itemViewHolder.tv_card_fast_frequency_value.setText(StringUtils.formatNumber(skipExpandBean.fastestFreq));
                    itemViewHolder.tv_card_most_jump_value.setText(StringUtils.formatNumber(skipExpandBean.mostCount));
                    itemViewHolder.tv_card_average_frequency_unit.setVisibility(View.VISIBLE);
                    itemViewHolder.tv_card_fast_frequency_unit.setVisibility(View.VISIBLE);
                    //visible
                } else {
                    itemViewHolder.tv_card_jump_trip_value.setText("--");
                    itemViewHolder.tv_card_average_frequency_value.setText("--");
                    itemViewHolder.tv_card_fast_frequency_value.setText("--");
                    itemViewHolder.tv_card_most_jump_value.setText("--");
                    itemViewHolder.tv_card_average_frequency_unit.setVisibility(View.GONE);
                    itemViewHolder.tv_card_fast_frequency_unit.setVisibility(View.GONE);
                }

                // Zero calories shows "--" and also hides the calorie unit. durations is passed to
                // CommonUtil.formatSeconds, with zero again shown as "--".
                itemViewHolder.tv_card_calorie_consume_value.setText(healthTrainItemBean.calories == 0 ? "--" : StringUtils.formatNumber(healthTrainItemBean.calories));
                itemViewHolder.tv_card_calorie_consume_unit.setVisibility(healthTrainItemBean.calories == 0 ? View.GONE : View.VISIBLE);
                itemViewHolder.tv_card_work_time_value.setText(healthTrainItemBean.durations == 0 ? "--" : CommonUtil.formatSeconds(healthTrainItemBean.durations));
            } else {
                // With no item loaded, only the type row and the more link are reset. The numeric
                // texts keep their previous contents.
                itemViewHolder.rl_card_jump_type.setVisibility(View.GONE);
                itemViewHolder.tv_jump_info_more.setVisibility(View.GONE);
            }

            // Effectively final copy so the anonymous listener below can capture the value chosen
            // for this bind.
            int finalFlag = flag;

            // Listeners are set on every bind, replacing those left on a recycled holder by an
            // earlier bind.
            itemViewHolder.tv_jump_info_more.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    // Navigates with slide-in and slide-out transitions, using the activity as the
                    // context.
                    ARouter.getInstance().build("/rentafen/RentaFenActivity")
                            .withTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity)
                            .navigation(activity);
                }
            });

            itemViewHolder.ll_card_jump_data_parent.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    // Opens details only for a session with steps and only once queryTrainingById has
                    // delivered. healthTrainBean is read at tap time, so a result that arrives
                    // after binding still applies.
                    if (finalFlag == 0) {
                        return;
                    }
                    if (healthTrainBean == null) {
                        return;
                    }

                    // TrainingDetailActivity must unpack this same nesting: the record as a
                    // Parcelable under "training" inside a Bundle stored as the extra "data".
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("training", healthTrainBean);
                    Intent intent = new Intent(activity, TrainingDetailActivity.class);
                    intent.putExtra("data", bundle);
                    activity.startActivity(intent);
                }
            });
        }

    }

    /**
     * Full training record for the item's tId, filled by DeviceHelper.queryTrainingById. It is read
     * only when launching TrainingDetailActivity.
     */
    private HealthTrainBean healthTrainBean;

    @Override
    public void refreshData(int position) {
        // Each call replaces the whole card state. Binding follows through notifyItemChanged,
        // while the full record is filled in later by a separate callback.
        HealthCardRepository.loadJumpCard(new ResultCallback<JumpCardBean>() {
            @Override
            public void onResult(JumpCardBean data) {
                // Both fields are overwritten together so the count and the item always come from
                // the same result.
                trainTotalCount = data.trainTotalCount;
                healthTrainItemBean = data.itemBean;
                // Cleared before the new lookup, so a tap made before the lookup returns cannot
                // open the previous session's record.
                healthTrainBean = null;
                // With an empty tId no lookup starts, healthTrainBean stays null, and taps on the
                // data area do nothing.
                if (StringUtils.isNotEmpty(healthTrainItemBean.tId)) {
                    DeviceHelper.queryTrainingById(healthTrainItemBean.tId, new ResultCallback<HealthTrainBean>() {
                        @Override
                        public void onResult(HealthTrainBean result) {
                            healthTrainBean = result;
                        }
                    });
                }
                // Rebinds right away without waiting for queryTrainingById, because binding never
                // reads healthTrainBean.
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Caches each view reference once per inflated item, so binding does not repeat findViewById.
     * The private unit fields are still readable by JumpInfoCard because this class is nested in
     * it.
     */
    public static class HeartItemHolder extends RecyclerView.ViewHolder {
        public TextView tv_card_jump_type;
        public TextView tv_card_jump_num;
        public TextView tv_card_jump_trip_value;
        public TextView tv_card_calorie_consume_value;
        public TextView tv_card_work_time_value;
        public TextView tv_card_average_frequency_value;
        public TextView tv_card_fast_frequency_value;
        public TextView tv_card_most_jump_value;
        public TextView tv_card_jump_date;
        public View view;
        public TextView tv_jump_info_more;
        public ImageView iv_card_jump_type;
        public RelativeLayout rl_card_jump_type;
        private TextView tv_card_calorie_consume_unit;
        private TextView tv_card_average_frequency_unit;
        private TextView tv_card_fast_frequency_unit;
        public TextView tv_card_calorie_consume_name;
        public TextView tv_card_average_frequency_name;
        public TextView tv_card_fast_frequency_name;
        public LinearLayout ll_card_jump_data_parent;


        /**
         * Every id must exist in layout_card_jump_info. A missing id leaves its field null and
         * fails later when onBindViewHolder uses it.
         */
        public HeartItemHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tv_card_jump_type = itemView.findViewById(R.id.tv_card_jump_type);
            tv_card_jump_num = itemView.findViewById(R.id.tv_card_jump_num);
            tv_card_jump_trip_value = itemView.findViewById(R.id.tv_card_jump_trip_value);
            tv_card_calorie_consume_value = itemView.findViewById(R.id.tv_card_calorie_consume_value);
            tv_card_work_time_value = itemView.findViewById(R.id.tv_card_work_time_value);
            tv_card_average_frequency_value = itemView.findViewById(R.id.tv_card_average_frequency_value);
            tv_card_fast_frequency_value = itemView.findViewById(R.id.tv_card_fast_frequency_value);
            tv_card_most_jump_value = itemView.findViewById(R.id.tv_card_most_jump_value);
            tv_card_jump_date = itemView.findViewById(R.id.tv_card_jump_date);

            tv_jump_info_more = itemView.findViewById(R.id.tv_jump_info_more);
            iv_card_jump_type = itemView.findViewById(R.id.iv_card_jump_type);
            rl_card_jump_type = itemView.findViewById(R.id.rl_card_jump_type);

            tv_card_calorie_consume_name = itemView.findViewById(R.id.tv_card_calorie_consume_name);
            tv_card_average_frequency_name = itemView.findViewById(R.id.tv_card_average_frequency_name);
            tv_card_fast_frequency_name = itemView.findViewById(R.id.tv_card_fast_frequency_name);
            ll_card_jump_data_parent = itemView.findViewById(R.id.ll_card_jump_data_parent);

            tv_card_calorie_consume_unit = itemView.findViewById(R.id.tv_card_calorie_consume_unit);
            tv_card_average_frequency_unit = itemView.findViewById(R.id.tv_card_average_frequency_unit);
            tv_card_fast_frequency_unit = itemView.findViewById(R.id.tv_card_fast_frequency_unit);
        }
    }

}
