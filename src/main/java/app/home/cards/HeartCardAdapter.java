/*
 * Shows today's all-day heart-rate range and resting heart rate on a home card, and opens the
 * matching detail screen when either half is tapped. loadData requests the activity overview for
 * the current date, stores it in heartBean and asks the owning adapter to redraw this card's
 * position, after which bindViewHolder fills the two value areas. A value of 0 is treated as no
 * reading and shown as "--", with the unit moved to its centered view.
 */
package app.home.cards;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.HbActivityBean;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.elsadex.activitydata.activity.HeartAllDayActivity;
import com.brirenia.elsadex.activitydata.activity.HeartStaticActivity;
import com.tencent.mmkv.MMKV;

import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import app.log.Analytics;
import app.scale.cache.ScaleDeviceCache;

import health.card.base.CardAdapter;

import java.util.Date;

public class HeartCardAdapter extends CardAdapter {

    /**
     * Null until loadData's callback runs; while it is null, bind sets only the title and the
     * click listeners and leaves the value views as they were.
     */
    public HbActivityBean heartBean;

    public HeartCardAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new HeartViewHolder(inflater.inflate(R.layout.layout_card_heart, parent, false));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder vh) {
        if (vh instanceof HeartViewHolder) {
            HeartViewHolder heartHolder = (HeartViewHolder) vh;
            heartHolder.titleText.setText(activity.getResources().getString(R.string.hearting));
            heartHolder.dataLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both taps log an analytics event with the bound device's type and save the
                    // current time under first_page_selected_date in the default MMKV store before
                    // starting the detail screen.
                    Analytics.logEvent("APP首页全天心率", "类型", DeviceCache.getBindDevice().getDeviceType());
                    MMKV.defaultMMKV().putLong("first_page_selected_date", System.currentTimeMillis());
                    activity.startActivity(new Intent(activity, HeartAllDayActivity.class));
                }
            });
            heartHolder.silentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.logEvent("APP首页静息心率", "类型", DeviceCache.getBindDevice().getDeviceType());
                    MMKV.defaultMMKV().putLong("first_page_selected_date", System.currentTimeMillis());
                    activity.startActivity(new Intent(activity, HeartStaticActivity.class));
                }
            });
            if (heartBean != null) {
                // The range needs both ends: a min of 58 and a max of 120 show "58-120", but a 0
                // at either end shows "--".
                if (heartBean.dayHeartRateMin != 0 && heartBean.dayHeartRateMax != 0) {
                    heartHolder.allDayValue.setText(heartBean.dayHeartRateMin + "-" + heartBean.dayHeartRateMax);
                    app.bluetooth.prompt.StringUtils.toLong(heartBean.mixMaxHeartUpdateTime);
                    heartHolder.allDayTime.setText("");
                    // Exactly one of the two unit views is visible: the side unit next to a real
                    // value, the centered unit next to "--".
                    heartHolder.allDayUnit.setVisibility(View.VISIBLE);
                    heartHolder.allDayUnitCenter.setVisibility(View.GONE);
                } else {
                    heartHolder.allDayValue.setText("--");
                    heartHolder.allDayTime.setText("");
                    heartHolder.allDayUnit.setVisibility(View.GONE);
                    heartHolder.allDayUnitCenter.setVisibility(View.VISIBLE);
                }
                // A resting rate of 0 likewise counts as no reading.
                if (heartBean.silentHeartRate != 0) {
                    heartHolder.silentValue.setText(heartBean.silentHeartRate + "");
                    heartHolder.silentTime.setText("");
                    heartHolder.silentUnit.setVisibility(View.VISIBLE);
                    heartHolder.silentUnitCenter.setVisibility(View.GONE);
                } else {
                    heartHolder.silentValue.setText("--");
                    heartHolder.silentUnit.setVisibility(View.GONE);
                    heartHolder.silentUnitCenter.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void loadData(int position) {
        // Today is taken from the current clock and formatted by formatDateYmd; a new callback is
        // made on every call, so each result notifies the position of the call that asked for it.
        ScaleDeviceCache.loadActivityOverview(CommonUtil.formatDateYmd(new Date(System.currentTimeMillis())),
                new ResultCallback<HbActivityBean>() {
                    @Override
                    public void onResult(HbActivityBean bean) {
                        // Logs the received bean under the HeartCard tag before storing it.
                        app.log.Logger.logObject("HeartCard", bean, false);
                        heartBean = bean;
                        adapter.notifyItemChanged(position);
                    }
                }
        );
    }

    /**
     * Looks up the card's views by id once, when the holder is created.
     */
    public class HeartViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView allDayValue;
        public TextView allDayTime;
        public TextView silentTime;
        public TextView silentValue;
        public ConstraintLayout dataLayout;
        public ConstraintLayout silentLayout;
        public TextView allDayUnit;
        public TextView silentUnit;
        public TextView silentUnitCenter;
        public TextView allDayUnitCenter;

        public HeartViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_title);
            allDayValue = itemView.findViewById(R.id.tv_acdata_heart_all_day);
            allDayTime = itemView.findViewById(R.id.tv_acdata_heart_all_day_time);
            silentTime = itemView.findViewById(R.id.card_silent_heart_time);
            silentValue = itemView.findViewById(R.id.day_silent_heart_data);
            dataLayout = itemView.findViewById(R.id.card_heart_data_layout);
            silentLayout = itemView.findViewById(R.id.card_silent_heart_layout);
            allDayUnit = itemView.findViewById(R.id.tv_acdata_heart_all_day_unit);
            silentUnit = itemView.findViewById(R.id.day_silent_heart_unit);
            silentUnitCenter = itemView.findViewById(R.id.day_silent_heart_unit_center);
            allDayUnitCenter = itemView.findViewById(R.id.tv_acdata_heart_all_day_unit_center);
            allDayUnit = itemView.findViewById(R.id.tv_acdata_heart_all_day_unit);
        }
    }
}
