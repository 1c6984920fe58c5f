/*
 * Shows one training item on a home card. loadData runs a training query restricted to a list of
 * three required type codes, and its result gives the total record count, the item to show and,
 * through a second lookup by tId, the full training that the detail screen needs. bindViewHolder
 * fills the step count, calories, duration and skip statistics, printing "--" where a value is 0
 * or the skip data is missing. The card reacts to taps only when the shown item has a nonzero step
 * count, and the "more" link appears only when the query reported more than one record.
 */
package app.home.cards;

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
import com.brirenia.honfit.healthcard.R;
import com.brirenia.elsadex.rentafen.activity.TrainingDetailActivity;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.bluetooth.prompt.ThrottledClickListener;
import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.JumpCardCallback;
import app.device.sync2.ExcludedTrainingTypes;
import app.device.sync2.TrainingQueryByTypes;
import health.card.base.CardAdapter;

import java.util.Date;
import java.util.LinkedList;

public class JumpCardAdapter extends CardAdapter {

    /**
     * Item taken from the query result; while it is null, bind hides the type row and more link
     * and leaves the values unset.
     */
    public HealthTrainItemBean itemBean;
    /**
     * Total records reported by the query; a value above 1 shows the more link.
     */
    public int trainCount = 0;
    /**
     * Full training handed to the detail screen; cleared on every new query result, so a tap opens
     * nothing until it is set again.
     */
    public HealthTrainBean trainBean;


    public JumpCardAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new JumpViewHolder(inflater.inflate(R.layout.layout_card_jump_info, parent, false));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder vh) {
        if (vh instanceof JumpViewHolder) {
            JumpViewHolder jumpHolder = (JumpViewHolder) vh;
            // Fonts and label texts are applied on every bind, whether or not data has arrived.
            CommonUtil.applyFontTypeface(activity, jumpHolder.jumpTripValue);
            CommonUtil.applyFontTypeface(activity, jumpHolder.calorieValue);
            CommonUtil.applyFontTypeface(activity, jumpHolder.workTimeValue);
            CommonUtil.applyFontTypeface(activity, jumpHolder.averageFreqValue);
            CommonUtil.applyFontTypeface(activity, jumpHolder.fastFreqValue);
            CommonUtil.applyFontTypeface(activity, jumpHolder.mostJumpValue);
            jumpHolder.calorieName.setText(activity.getString(R.string.dynamic_consumption_tittle));
            jumpHolder.averageFreqName.setText(activity.getString(R.string.average_frequency));
            jumpHolder.fastFreqName.setText(activity.getString(R.string.fast_frequency));
            boolean clickable = false;
            if (itemBean != null) {
                // A step count of 0 counts as no training: the type row and more link are hidden
                // and the card stays not clickable.
                if (itemBean.step != 0) {
                    clickable = true;
                    jumpHolder.jumpTypeLayout.setVisibility(View.VISIBLE);
                    jumpHolder.jumpTypeText.setText(DeviceHelper.getSportName(itemBean.sportType));
                    jumpHolder.jumpTypeIcon.setImageDrawable(DeviceHelper.getSportIcon(itemBean.sportType));
                    // For example 2 records show the more link, while 1 hides it.
                    if (trainCount > 1) {
                        jumpHolder.moreButton.setVisibility(View.VISIBLE);
                    } else {
                        jumpHolder.moreButton.setVisibility(View.GONE);
                    }
                } else {
                    jumpHolder.jumpTypeLayout.setVisibility(View.GONE);
                    jumpHolder.moreButton.setVisibility(View.GONE);
                }
                // A numeric start time is read as epoch milliseconds; a record from today shows
                // only its time, an older one its date. A non-numeric value leaves the date text
                // as it was.
                if (StringUtils.isLongString(itemBean.startTime)) {
                    long timeMills = Long.valueOf(itemBean.startTime);
                    Date date = new Date(timeMills);
                    boolean isSameDay = CommonUtil.isSameDayMillis(timeMills, new Date().getTime());
                    if (isSameDay) {
                        jumpHolder.jumpDateText.setText(CommonUtil.formatTimeSimple(date, activity));
                    } else {
                        jumpHolder.jumpDateText.setText(CommonUtil.formatDateLocalized(date, true, false));
                    }
                }
                jumpHolder.jumpCountText.setText(itemBean.step == 0 ? "--" :
                        StringUtils.formatNumber(itemBean.step));
                // Without skip details all four statistics show "--" and both frequency units are
                // hidden, so no unit stands next to a dash.
                if (itemBean.skipExpandBean != null) {
                    jumpHolder.jumpTripValue.setText(StringUtils.formatNumber(itemBean.skipExpandBean.interruptCount));
                    jumpHolder.averageFreqValue.setText(StringUtils.formatNumber(itemBean.skipExpandBean.avgFreq));
                    jumpHolder.fastFreqValue.setText(StringUtils.formatNumber(itemBean.skipExpandBean.fastestFreq));
                    jumpHolder.mostJumpValue.setText(StringUtils.formatNumber(itemBean.skipExpandBean.mostCount));
                    jumpHolder.averageFreqUnit.setVisibility(View.VISIBLE);
                    jumpHolder.fastFreqUnit.setVisibility(View.VISIBLE);
                } else {
                    jumpHolder.jumpTripValue.setText("--");
                    jumpHolder.averageFreqValue.setText("--");
                    jumpHolder.fastFreqValue.setText("--");
                    jumpHolder.mostJumpValue.setText("--");
                    jumpHolder.averageFreqUnit.setVisibility(View.GONE);
                    jumpHolder.fastFreqUnit.setVisibility(View.GONE);
                }
                // Calories and duration each fall back to "--" at 0, and the calorie unit is
                // hidden in that case; a nonzero duration is formatted by
                // CommonUtil.formatSeconds.
                jumpHolder.calorieValue.setText(itemBean.calories == 0 ? "--" :
                        StringUtils.formatNumber(itemBean.calories));
                jumpHolder.calorieUnit.setVisibility(itemBean.calories == 0 ? View.GONE : View.VISIBLE);
                jumpHolder.workTimeValue.setText(itemBean.durations == 0 ? "--" :
                        CommonUtil.formatSeconds(itemBean.durations));
            } else {
                jumpHolder.jumpTypeLayout.setVisibility(View.GONE);
                jumpHolder.moreButton.setVisibility(View.GONE);
            }
            // Opens the route /rentafen/RentaFenActivity through ARouter with slide transitions,
            // whatever the data; it matters only while the link is visible.
            jumpHolder.moreButton.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick() {
                    ARouter.getInstance().build("/rentafen/RentaFenActivity")
                            .withTransition(R.anim.move_right_in_activity,
                                    R.anim.move_left_out_activity)
                            .navigation(activity);
                }
            });
            // Copied into an effectively final local so the anonymous listener can capture the
            // value computed for this bind.
            boolean finalClickable = clickable;
            jumpHolder.dataParent.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick() {
                    if (finalClickable) {
                        // A tap needs both a nonzero step count and a set trainBean; the training
                        // goes in as a parcelable under training inside a bundle stored as the
                        // data extra.
                        if (trainBean != null) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("training", trainBean);
                            Intent intent =
                                    new Intent(activity, TrainingDetailActivity.class);
                            intent.putExtra("data", bundle);
                            activity.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void loadData(int position) {
        // Raw ResultCallback: the result is cast to JumpCardBean, so whatever calls it must
        // deliver that type.
        ResultCallback trainCallback = new ResultCallback() {
            @Override
            public void onResult(Object res) {
                JumpCardBean resultList = (JumpCardBean) res;
                trainCount = resultList.trainTotalCount;
                itemBean = resultList.itemBean;
                // Drops the previous training so a tap cannot open the detail of an earlier item.
                trainBean = null;
                // Only a numeric tId starts the detail lookup, which receives this adapter through
                // a HealthTrainCallback.
                if (StringUtils.isLongString(itemBean.tId)) {
                    DeviceHelper.loadTrainDetail(itemBean.tId, new HealthTrainCallback(JumpCardAdapter.this));
                }
                // Redraws straight away with the new item, without waiting for the detail lookup.
                adapter.notifyItemChanged(position);
            }
        };
        // The query combines the shared excluded-type set with the three required type codes and
        // the value 10, and its result reaches trainCallback through JumpCardCallback.
        ExcludedTrainingTypes excludedTypes = ExcludedTrainingTypes.getInstance();
        LinkedList<Integer> requiredList = new LinkedList<>();
        requiredList.add(3001);
        requiredList.add(3002);
        requiredList.add(3000);
        DeviceHelper.runTrainingQuery(new TrainingQueryByTypes(excludedTypes, requiredList, 10, new JumpCardCallback(trainCallback)));
    }

    public static class JumpViewHolder extends RecyclerView.ViewHolder {
        public TextView jumpTypeText;
        public TextView jumpCountText;
        public TextView jumpTripValue;
        public TextView calorieValue;
        public TextView workTimeValue;
        public TextView averageFreqValue;
        public TextView fastFreqValue;
        public TextView mostJumpValue;
        public TextView jumpDateText;
        public TextView moreButton;
        public ImageView jumpTypeIcon;
        public RelativeLayout jumpTypeLayout;
        public TextView calorieName;
        public TextView averageFreqName;
        public TextView fastFreqName;
        public LinearLayout dataParent;
        public TextView calorieUnit;
        public TextView averageFreqUnit;
        public TextView fastFreqUnit;

        public JumpViewHolder(@NonNull View itemView) {
            super(itemView);
            jumpTypeText = itemView.findViewById(R.id.tv_card_jump_type);
            jumpCountText = itemView.findViewById(R.id.tv_card_jump_num);
            jumpTripValue = itemView.findViewById(R.id.tv_card_jump_trip_value);
            calorieValue = itemView.findViewById(R.id.tv_card_calorie_consume_value);
            workTimeValue = itemView.findViewById(R.id.tv_card_work_time_value);
            averageFreqValue = itemView.findViewById(R.id.tv_card_average_frequency_value);
            fastFreqValue = itemView.findViewById(R.id.tv_card_fast_frequency_value);
            mostJumpValue = itemView.findViewById(R.id.tv_card_most_jump_value);
            jumpDateText = itemView.findViewById(R.id.tv_card_jump_date);
            moreButton = itemView.findViewById(R.id.tv_jump_info_more);
            jumpTypeIcon = itemView.findViewById(R.id.iv_card_jump_type);
            jumpTypeLayout = itemView.findViewById(R.id.rl_card_jump_type);
            calorieName = itemView.findViewById(R.id.tv_card_calorie_consume_name);
            averageFreqName = itemView.findViewById(R.id.tv_card_average_frequency_name);
            fastFreqName = itemView.findViewById(R.id.tv_card_fast_frequency_name);
            dataParent = itemView.findViewById(R.id.ll_card_jump_data_parent);
            calorieUnit = itemView.findViewById(R.id.tv_card_calorie_consume_unit);
            averageFreqUnit = itemView.findViewById(R.id.tv_card_average_frequency_unit);
            fastFreqUnit = itemView.findViewById(R.id.tv_card_fast_frequency_unit);
        }
    }
}
