/*
 * Draws a split chart: a header row, then one bar per split, where each value is the seconds taken
 * for that unit of distance. The constructor keeps the first 15 splits and folds any later ones
 * into a single averaged entry. It also marks the split with the fewest seconds and sets the bar
 * scale through calcAxisMax, as time or speed depending on showDuration. onBindViewHolder shifts
 * positions by one for the header and draws each bar against that scale.
 */
package app.core.feature.rentafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.common.bean.UnitBean;
import com.brirenia.elsadex.rentafen.R;

import app.bluetooth.prompt.CommonUtil;
import rentafen.databinding.ItemHeaderBinding;
import rentafen.databinding.ItemSpeedBinding;
import app.clockdial.cloud.DeviceSettingsFacade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpeedChartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Integer> speeds = new ArrayList<>();
    /**
     * Only the one matching showDuration is set; the other stays 0.
     */
    public int maxValue = 0, maxDuration = 0;
    public Context context;
    public boolean showDuration = true;
    /**
     * Index of the split with the fewest seconds; stays -1 when there are fewer than two splits.
     */
    public int fastestIndex = -1;
    public UnitBean units;
    public LayoutInflater inflater;

    public SpeedChartAdapter(Context context, List<Integer> speeds, boolean showDuration) {
        this.context = context;
        this.showDuration = showDuration;

        units = DeviceSettingsFacade.getUnit();

        if (speeds != null) {
            this.speeds.clear();
            int listSize = speeds.size();
            // Example: 18 splits keep the first 15. Splits 16 to 18 of 310, 320 and 330 sum to 960
            // and average to 320, which becomes a 16th entry labelled >15.
            if (listSize <= 15) {
                this.speeds.addAll(speeds);
            } else {
                this.speeds.addAll(speeds.subList(0, 15));
                float basicTime = 0;
                for (int i = 15; i < listSize; i++) {
                    basicTime += speeds.get(i);
                }
                // The cast truncates the average toward zero.
                this.speeds.add((int)(basicTime / (listSize - 15)));
            }

            int size = this.speeds.size();
            if (size > 1) {
                int fast = 0;
                for (int i = 0; i < size; i++) {
                    // A running value of 0 means no candidate yet, so the first split always seeds
                    // it; ties keep the earliest index.
                    if (fast == 0 || this.speeds.get(i) < fast) {
                        fast = this.speeds.get(i);
                        fastestIndex = i;
                    }
                }
            }

            //动态计算坐标轴最大值
            if (this.showDuration) {
                this.maxDuration = calcAxisMax(this.speeds, true);
            } else {
                this.maxValue = calcAxisMax(this.speeds, false);
            }
        }

        inflater = LayoutInflater.from(context);
    }

    /**
     * 计算坐标轴最大值
     * @param speeds 每公里秒数数组
     * @param isDuration true计算时间坐标轴，false计算速度坐标轴
     */
    public final int calcAxisMax(List<Integer> speeds, boolean isDuration) {
        // Returned when there are no splits.
        int empty = 15;
        if (speeds == null || speeds.size() == 0) return empty;

        if (!isDuration) {
            int fastest = 0;
            // Speed axis: take the positive split with the fewest seconds. For example, 240 s
            // gives 3600 / 240 = 15.0, so the axis top is 15; with no positive split it is 0.
            for (int s : speeds) {
                if (s > 0 && (fastest == 0 || s < fastest)) fastest = s;
            }
            return (int)Math.ceil(toSpeed(fastest));
        }

        // Time axis: the slowest split is rounded up to whole minutes, plus one minute when it is
        // already whole. So 300 s (exactly 5 min) gives 360, and 310 s also gives 360.
        int max = Collections.max(speeds);
        //按分钟取整，整分钟时再加一分钟
        float mould = ((float)max / 60);
        if (mould == Math.ceil(mould)){
            return ((int)mould + 1) * 60;
        } else {
            return (int)Math.ceil((double)mould) * 60;
        }

    }

    @Override
    public int getItemCount() {
        int count = 0;
        // One extra item for the header at position 0; an empty list shows no header either.
        if (speeds.size() > 0) count = speeds.size() + 1;
        else count = speeds.size();
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SpeedViewHolder) {
            // Split i sits at adapter position i + 1 because the header takes position 0.
            int speed = speeds.get(position - 1);
            SpeedViewHolder speedViewHolder = (SpeedViewHolder) holder;

            //第15项之后显示为“>15”
            if (position <= 15) {
                speedViewHolder.binding.nameText.setText(position + "");
            } else {
                speedViewHolder.binding.nameText.setText(">15");
            }

            if (showDuration) {
                //时间
                speedViewHolder.binding.speedProgress.setMax(maxDuration);
                speedViewHolder.binding.speedProgress.setProgress(speed);
                // Example: 325 s shows as 5'25''. Seconds are not zero-padded, so 305 s shows as
                // 5'5''.
                speedViewHolder.binding.speedText.setText(speed / 60 + "'" + speed % 60 + "''");
            } else {
                //速度
                float value = toSpeed(speed);
                speedViewHolder.binding.speedProgress.setMax(100);
                // Bar length is the speed as a percentage of the rounded-up fastest speed; 12.0
                // against an axis of 15 gives 80.
                speedViewHolder.binding.speedProgress.setProgress((int)(value * 100.0f / maxValue));
                speedViewHolder.binding.speedText.setText(String.valueOf(value));
            }

            //速度最快的一项使用不同的进度条样式
            if ((position - 1) != fastestIndex) {
                speedViewHolder.binding.speedProgress.setProgressDrawable(context.getDrawable(R.drawable.progressbar_speed_normal));
            } else {
                speedViewHolder.binding.speedProgress.setProgressDrawable(context.getDrawable(R.drawable.progressbar_speed_fast));
            }
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            if (showDuration) {
                headerViewHolder.binding.tvName.setText(context.getString(R.string.speed));
                headerViewHolder.binding.tvUnit.setText("");
            } else {
                headerViewHolder.binding.tvName.setText(context.getString(R.string.speed_avg_unit));
                // units.distance of 1 selects miles; any other value selects kilometres.
                headerViewHolder.binding.tvUnit.setText("(" + (units.distance == 1 ? context.getString(R.string.speed_unit_mi) : context.getString(R.string.speed_unit_km)) + ")");
            }
            headerViewHolder.binding.tvUnitDistance.setText(units.distance == 1 ?
                    context.getString(R.string.devices_info_unit_item_distance_mi) : context.getString(R.string.thousand_meter_unit));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 is a split row; the header at position 0 has type 0 and falls through to the
        // header layout.
        if (viewType == 1) {
            ItemSpeedBinding speedBinding = DataBindingUtil.inflate(inflater, R.layout.item_speed, parent, false);
            return new SpeedViewHolder(speedBinding);
        }
        ItemHeaderBinding headerBinding = DataBindingUtil.inflate(inflater, R.layout.item_header, parent, false);
        return new HeaderViewHolder(headerBinding);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * 每单位距离秒数转每小时速度，保留2位小数
     */
    public final float toSpeed(int seconds) {
        if (seconds > 0) {
            // Example: 300 seconds per unit gives 3600 / 300 = 12.0 per hour; zero or negative
            // seconds give 0.
            float speed = 60 * 60 / (float) seconds;
            return (float) CommonUtil.round(speed, 2);
        }
        return 0f;
    }

    public class SpeedViewHolder extends RecyclerView.ViewHolder {

        public ItemSpeedBinding binding;

        public SpeedViewHolder(ItemSpeedBinding speedBinding) {
            super(speedBinding.getRoot());
            this.binding = speedBinding;
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public ItemHeaderBinding binding;

        public HeaderViewHolder(ItemHeaderBinding headerBinding) {
            super(headerBinding.getRoot());
            this.binding = headerBinding;
        }
    }
}
