/*
 * Shows a verdict for one selected night: total sleep, wake-up count and minutes awake, each with
 * a state label, icon and a segmented bar that places a marker in a low, normal or high band.
 * setData stores the list and resets to the first night, setPosition picks another index, and both
 * call refreshData. refreshData either fills the values and runs updateSleepStates or falls back
 * to showEmptyState. The hour band comes from the user's age during construction, while the
 * wake-up limits are fixed at 1 time and 20 minutes.
 */
package com.brirenia.elsadex.activitydata.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hb.devices.po.activity.HbHealthSleep;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.FunctionDescriptionActivity;

import app.common.base.text.TextHelper;
import base.app.data.AppConfig;
import lib.app.common.util.DateUtils;
import internal.platform.insight.graph.segment.SegmentData;

import java.util.ArrayList;
import java.util.List;

public class SleepQualityView extends FrameLayout {
    private ImageView sleepDurationIcon;
    private ImageView wakeupIcon;
    private ImageView wakeupDurationIcon;
    private TextView sleepDurationStateText;
    private TextView wakeupStateText;
    private TextView wakeupDurationStateText;
    private TextView sleepDurationText;
    private TextView wakeupText;
    private TextView wakeupDurationText;
    private TextView analyzeNoticeText;
    private String[] minuteLabels;
    public SegmentedBarView wakeupBar;
    public SegmentedBarView sleepDurationBar;
    public SegmentedBarView wakeupDurationBar;
    /**
     * Replaced during construction by updateHourRange with the age-based range and the localized
     * hour unit.
     */
    private String[] hourLabels = {"7h", "8h"};
    private String[] countLabels;
    private TextView sleepMinutesText;
    private TextView sleepMinutesUnitText;
    private List<HbHealthSleep> sleepList;
    /**
     * Index into sleepList; out-of-range values are tolerated and show the empty state.
     */
    private int selectedIndex = 0;

    public SleepQualityView(Context context) {
        super(context);
        initView();
    }

    public SleepQualityView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public int startHour = 7;
    public int endHour = 9;

    /**
     * Same age bands as the monthly card: up to 17 gives 8-10 h, 18 to 64 gives 7-9 h, 65 and over
     * gives 7-8 h. It also rebuilds the two band labels, e.g. 7 and 9 each followed by the hour
     * unit.
     */
    private void updateHourRange(int age) {
        String hourUnit = getContext().getString(R.string.small_hour1);

        if (age <= 17) {
            startHour = 8;
            endHour = 10;
        } else if (age > 17 && age <= 25) { //  18-25
            startHour = 7;
            endHour = 9;
        } else if (age > 25 && age <= 64) { // 26-64
            startHour = 7;
            endHour = 9;
        } else { // >= 65
            startHour = 7;
            endHour = 8;
        }
        hourLabels = new String[]{startHour + hourUnit, endHour + hourUnit};
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_sleep_quality, null);
        bindViews(view);
        addView(view);
    }

    private void bindViews(View parent) {
        sleepDurationText = parent.findViewById(R.id.txt_sleep_duration);
        wakeupText = parent.findViewById(R.id.txt_sleep_wakeup);
        wakeupDurationText = parent.findViewById(R.id.txt_sleep_wakeup_duration);

        // 状态指示
        sleepDurationIcon = parent.findViewById(R.id.iv_sleep_duration);
        wakeupIcon = parent.findViewById(R.id.iv_sleep_wakeup);
        wakeupDurationIcon = parent.findViewById(R.id.iv_sleep_wakeup_duration);

        sleepDurationStateText = parent.findViewById(R.id.tv_sleep_duration_state);
        wakeupStateText = parent.findViewById(R.id.tv_sleep_wakeup_state);
        wakeupDurationStateText = parent.findViewById(R.id.tv_sleep_wakeup_duration_state);
        sleepMinutesText = parent.findViewById(R.id.txt_sleep_duration_minutes);
        sleepMinutesUnitText = parent.findViewById(R.id.txt_sleep_duration_minutes_unit);


        sleepDurationBar = parent.findViewById(R.id.sbv_sleep_duration);
        wakeupBar = parent.findViewById(R.id.sbv_sleep_wakeup);
        wakeupDurationBar = parent.findViewById(R.id.sbv_sleep_wakeup_duration);

        analyzeNoticeText = parent.findViewById(R.id.tv_sleep_analyze_notice);

        // 说明按钮
        parent.findViewById(R.id.iv_sleep_quality).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), FunctionDescriptionActivity.class);
            intent.putExtra("FUNCTION_DESCRIPTION_KEY", "SLEEP_QUALITY");
            getContext().startActivity(intent);
        });


        // Runs after all views are bound and before any setData, so the first refresh already uses
        // the age-based labels.
        updateHourRange(DateUtils.getAge(AppConfig.getInstance().getUserInfo().birthday));

        // Single-label arrays make setupBar draw the two-band layout, with the threshold text 1 or
        // 20 plus its unit at the band boundary.
        countLabels = new String[1];
        countLabels[0] = TextHelper.appendResString(getContext(),R.string.count1,TextHelper.newBuilder("1 "));

        minuteLabels = new String[1];
        minuteLabels[0] = TextHelper.appendResString(getContext(),R.string.minute,TextHelper.newBuilder("20 "));


    }
    public void setData(List<HbHealthSleep> data) {
        this.sleepList = data;
        this.selectedIndex = 0;
        refreshData();
    }

    public void setPosition(int position) {
        this.selectedIndex = position;
        refreshData();
    }

    private void refreshData() {
        // Null or empty lists and any index outside 0..size-1 show placeholders instead of
        // throwing.
        if (sleepList == null || sleepList.size() <= 0 || selectedIndex < 0 || sleepList.size() <= selectedIndex) {
            showEmptyState();
            return;
        }
        HbHealthSleep sleep = sleepList.get(selectedIndex);
        int duration = 0 +  sleep.total_sleep_minutes;
        int wakeupTimes = 0 +  sleep.awake_count;
        int wakeupDuration = 0 + sleep.awake_sleep_minutes;

        // Nights under three hours, e.g. 179 minutes, are not analysed and are shown as empty.
        if (duration < 180) {
            showEmptyState();
            return;
        }

        // Whole hours go to sleepDurationText and the remainder to the minutes field, which is
        // hidden when zero: 425 minutes shows 7 and 5, while 420 shows only 7.
        int minute = duration % 60;

        if (minute != 0) {
            String minuteText = TextHelper.joinNumber(minute,"");
            sleepMinutesText.setVisibility(VISIBLE);
            sleepMinutesUnitText.setVisibility(VISIBLE);
            sleepMinutesText.setText(minuteText);
        }else {
            sleepMinutesText.setVisibility(GONE);
            sleepMinutesUnitText.setVisibility(GONE);
        }
        sleepDurationText.setText(duration/60+"");
        wakeupText.setText("" + wakeupTimes);
        wakeupDurationText.setText("" + wakeupDuration);
        analyzeNoticeText.setText(getContext().getString(R.string.sleep_analyze_notice));
        updateSleepStates(duration, wakeupTimes, wakeupDuration);
    }

    /**
     * Duration is low at or below startHour hours, high above endHour hours and normal in between;
     * with 7-9 h, 420 minutes is low, 421 to 540 normal and 541 high. The wake-up checks use two
     * codes per result: setupBar takes 0 for normal and 1 for over the limit, while setStateView
     * takes 1 for normal and 2 for over.
     */
    private void updateSleepStates(float durationMin, int wakeupTimes, int wakeupDuration) {
        // state: 0 less, 1 normal, 2 more
        int durationState;
        if (durationMin <= startHour * 60) {
            durationState = 0;
        } else if (durationMin > endHour * 60) {
            durationState = 2;
        } else if (durationMin > startHour * 60) {
            durationState = 1;
        } else {
            durationState = 2;
        }
        setStateView(sleepDurationStateText, sleepDurationIcon, durationState);
        setupBar(sleepDurationBar, durationState, hourLabels, true);

        boolean isTimesNormal = wakeupTimes <= 1;
        setupBar(wakeupBar, isTimesNormal ? 0 : 1, countLabels,true);
        setStateView(wakeupStateText, wakeupIcon, isTimesNormal ? 1 : 2);

        boolean isDurationNormal = wakeupDuration <= 20;

        setupBar(wakeupDurationBar, isDurationNormal ? 0 : 1, minuteLabels,true);
        setStateView(wakeupDurationStateText, wakeupDurationIcon, isDurationNormal ? 1 : 2);
    }

    /**
     * Any state other than 0 or 2 keeps the normal label, the normal icon and the green colour;
     * the text and icon are made visible in every case.
     */
    private void setStateView(TextView stateText, ImageView icon, int state) {
        String label = getContext().getString(R.string.normal);
        int iconRes = R.mipmap.ic_normal;
        int colorRes = R.color.color_32D74B;
        switch (state) {
            case 2:
                label = getContext().getString(R.string.more_than);
                iconRes = R.mipmap.ic_abnormal_high;
                colorRes = R.color.arc_progress_color3;
                break;
            case 1:
                label = getContext().getString(R.string.normal);
                break;
            case 0:
                label = getContext().getString(R.string.less);
                iconRes = R.mipmap.ic_abnormal_low;
                colorRes = R.color.color_1A8DFF;
                break;
            default:
                break;
        }
        stateText.setText(label);
        stateText.setTextColor(getContext().getColor(colorRes));
        icon.setImageResource(iconRes);
        stateText.setVisibility(VISIBLE);
        icon.setVisibility(VISIBLE);
    }

    /**
     * Bars are still drawn with their band labels, but setupBar passes isHaveData false on to
     * setValue.
     */
    private void showEmptyState() {
        sleepDurationIcon.setVisibility(GONE);
        wakeupIcon.setVisibility(GONE);
        wakeupDurationIcon.setVisibility(GONE);

        sleepDurationStateText.setVisibility(GONE);
        wakeupStateText.setVisibility(GONE);
        sleepMinutesText.setVisibility(GONE);
        sleepMinutesUnitText.setVisibility(android.view.View.GONE);
        wakeupDurationStateText.setVisibility(GONE);

        sleepDurationText.setText("--");
        wakeupText.setText("--");
        wakeupDurationText.setText("--");
        analyzeNoticeText.setText(getContext().getString(R.string.sleep_analyze_notice1));
        setupBar(sleepDurationBar, 0, hourLabels,false);
        setupBar(wakeupBar, 0, countLabels,false);
        setupBar(wakeupDurationBar, 0, minuteLabels,false);
    }

    /**
     * Lays bands out on a fixed 0-80 scale and places the marker by state rather than by the real
     * value. One label gives green 0-40 and orange 40-80 with the label on the orange band; state
     * 0 puts the marker at 33, any other at 55. Two labels give blue 0-40, green 40-60 and orange
     * 60-80 with both labels on the green band; states 0, 1 and others map to 30, 55 and 78.5,
     * each inside its band. Other label counts add no segments.
     */
    public void setupBar(SegmentedBarView bar, int state, String[] chartDate, boolean isHaveData) {
        if (chartDate == null || chartDate.length <= 0) {
            return;
        }
        int length = chartDate.length;

        int[] colors = {getContext().getColor(R.color.color_1A8DFF),getContext().getColor(R.color.color_32D74B),getContext().getColor(R.color.color_FB6D22) };
        ArrayList<SegmentData> segments = new ArrayList<>();
        int max = 80;
        float testVal = 0.0f;
        switch (length) {
            case 1:
                switch (state) {
                    case 0:
                        testVal =  33;
                        break;
                    default:
                        testVal =  55;
                        break;
                }
                String label = chartDate[0];

                segments.add(new SegmentData(0.0f, 40, "", colors[1]).withText(""));
                segments.add(new SegmentData(40f, max, "", colors[2]).withText(label+"&"));

                break;
            case 2:
                String label1 = chartDate[0];
                String label2 = chartDate[1];
                switch (state) {
                    case 0:
                        testVal =  30;
                        break;
                    case 1:
                        testVal =  55;
                        break;
                    default:
                        testVal =  78.5f;
                        break;
                }
                segments.add(new SegmentData(0.0f,  40, "", colors[0]).withText(""));
                segments.add(new SegmentData(40f, 60, "", colors[1]).withText(label1+"&"+label2));
                segments.add(new SegmentData(60f, max, "", colors[2]).withText(""));
                break;

            default:
                break;
        }

        if (bar != null) {
            bar.setShowDescriptionText(true);
            bar.setValue(testVal, isHaveData);

            bar.setSegments(segments);
            // One-label bars use the narrower sd_60 width; the bar is pinned to the parent's top,
            // bottom and right edges, with -2 as wrap-content height.
            float barWidth = getContext().getResources().getDimension(length == 1 ? R.dimen.sd_60 : R.dimen.sd_90);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams((int) barWidth, -2);
            params.topToTop = 0;
            params.bottomToBottom = 0;
            params.rightToRight = 0;
            bar.setLayoutParams(params);
        }
    }

}
