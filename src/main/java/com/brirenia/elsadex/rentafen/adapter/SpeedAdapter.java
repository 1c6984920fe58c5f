/*
 * Shows per-distance-unit split times as a header row followed by one bar row per split, either as
 * pace or, when isPace is false, as speed. Each value in the list is a pace in seconds per unit.
 * Pace mode prints it as minutes and seconds, and speed mode turns it into units per hour with
 * paceToSpeed. init trims the list, finds the fastest split and calls computeMaxRange to set the
 * bar scale, so isPace and the data must both be in place before init runs; onBindViewHolder then
 * reads those fields for every row and for the header.
 */
package com.brirenia.elsadex.rentafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brirenia.common.bean.UnitBean;
import com.brirenia.elsadex.rentafen.R;
import rentafen.databinding.ItemHeaderBinding;
import rentafen.databinding.ItemSpeedBinding;

import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.UnitConverter;
import lib.app.common.util.ViewUtils;
import lib.data.core.manager.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Split paces in seconds; at most 16 entries after init, the 16th being the average of every
     * split beyond the 15th.
     */
    private List<Integer> beans = new ArrayList<>();
    private Context context;
    private int speedMax = 0;
    private int paceMax = 0;

    private LayoutInflater inflater;
    private float avgSpeed = 0.0f;
    /**
     * Fastest value for the header: the lowest pace in seconds in pace mode, the highest speed in
     * speed mode.
     */
    private float minValue = 0.0f;
    private boolean isPace = true;

    private UnitBean unitBean;

    /**
     * List index of the lowest pace, which gets the highlighted bar; stays -1 with fewer than two
     * splits.
     */
    private int fastestIndex = -1;

    public SpeedAdapter(Context context, List<Integer> beans, int avgSpeed, boolean isPace) {
        this.context = context;
        // isPace must be set before init, because computeMaxRange picks from it which maximum to
        // fill.
        this.isPace = isPace;
        this.avgSpeed = avgSpeed;
        init(beans);
        inflater = LayoutInflater.from(context);
    }

    public SpeedAdapter(Context context) {
        this.context = context;
        // No data is given here, so isPace keeps its default true, the list starts empty and both
        // bar maximums stay 0.
        init(null);
        inflater = LayoutInflater.from(context);
    }

    private void init(List<Integer> beans) {
        unitBean = AppSettings.getUnitBean();
        if (beans != null) {
            this.beans.clear();
            // Longer lists are cut to 15 splits plus one averaged split; e.g. 18 paces keep the
            // first 15 and add (p16+p17+p18)/3, with the fraction dropped by the int cast.
            if (beans.size() <= 15) {
                this.beans.addAll(beans);
            } else {
                this.beans.addAll(beans.subList(0, 15));
                float value = 0;
                int count = beans.size();
                for (int i = 15; i < count; i++) {
                    value += beans.get(i);
                }
                this.beans.add((int) (value / (count - 15)));
            }

            int fastest = 0;
            int size = this.beans.size();
            // A lowest pace is only marked when there is something to compare; the fastest == 0
            // check seeds the search with the first value.
            if (size > 1) {
                for (int i = 0; i < size; i++) {
                    if (fastest == 0 || this.beans.get(i) < fastest) {
                        fastest = this.beans.get(i);
                        fastestIndex = i;
                    }
                }
            }
            computeMaxRange(this.beans, isPace);
        }
    }

    private void computeMaxRange(List<Integer> beans, boolean isPace) {
        float maxTime = 0;
        int maxRange;
        // An empty list falls back to a range of 15 for whichever mode is active.
        if (beans == null || beans.size() == 0) {
            maxRange = 15;
            minValue = 15;
        } else if (!isPace) {
            // In speed mode the lowest pace is the highest speed, and the bar maximum is that
            // speed rounded up; e.g. 280 s gives 12.857 and a maximum of 13, while 300 s gives
            // exactly 12.
            float value = paceToSpeed(Collections.min(beans));
            maxRange = (int) Math.ceil(value);
            minValue = paceToSpeed(Collections.min(beans));
        } else {
            maxTime = Collections.max(beans) / 60f;
            minValue = Collections.min(beans);
            // The pace bar maximum is the slowest pace rounded up to the next whole minute, with
            // one extra minute when it is already whole: 330 s is 5.5 min and gives 360, 360 s is
            // 6.0 min and gives 420, so no bar reaches the end.
            if (maxTime == Math.ceil(maxTime)) {
                maxRange = (int) ((maxTime + 1) * 60);
            } else {
                maxRange = (int) (Math.ceil(maxTime) * 60);
            }
        }
        if (isPace) {
            paceMax = maxRange;
        } else {
            speedMax = maxRange;
        }
    }

    public void clearData() {
        beans.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // The header is counted only when there are splits, so an empty list shows no header
        // either.
        if (beans.size() > 0) {
            return beans.size() + 1;
        } else {
            return beans.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SpeedViewHolder) {
            // Position 0 is the header, so row positions are shifted by one into the list.
            int value = beans.get(position - 1);
            SpeedViewHolder speedViewHolder = (SpeedViewHolder) holder;
            // Positions 1 to 15 are labelled with their number; position 16 is the averaged row.
            if (position <= 15) {
                speedViewHolder.binding.nameText.setText(position + "");
            } else {
                speedViewHolder.binding.nameText.setText(">15");
            }
            if (isPace) {
                speedViewHolder.binding.speedProgress.setMax(paceMax);
                speedViewHolder.binding.speedProgress.setProgress(value);
                int min = value / 60;
                int sec = value % 60;
                // Seconds are not zero-padded: 305 s is shown as 5'5''.
                speedViewHolder.binding.speedText.setText(new StringBuilder().append(min).append("'").append(sec).append("''").toString());
            } else {
                float speed = paceToSpeed(value);
                speedViewHolder.binding.speedProgress.setMax(100);
                // Bars are scaled to 100 against the rounded-up top speed; e.g. 10 units per hour
                // with speedMax 13 gives 76.
                speedViewHolder.binding.speedProgress.setProgress((int) (100.0f * speed / speedMax));
                speedViewHolder.binding.speedText.setText(NumberFormatUtils.formatDecimal(speed) + "");
            }

            // fastestIndex is a list index, hence the same one-position shift as above.
            if ((position - 1) == fastestIndex) {
                speedViewHolder.binding.speedProgress.setProgressDrawable(context.getDrawable(R.drawable.progressbar_speed_fast));
            } else {
                speedViewHolder.binding.speedProgress.setProgressDrawable(context.getDrawable(R.drawable.progressbar_speed_normal));
            }
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            ViewUtils.applyNumberTypeface(context, headerViewHolder.binding.txtMaxPace);
            ViewUtils.applyNumberTypeface(context, headerViewHolder.binding.txtAvgPace);
            if (isPace) {
                headerViewHolder.binding.tvName.setText(context.getString(R.string.speed));
                headerViewHolder.binding.tvUnit.setText("");
                // unitBean.distance equal to 1 selects the mile labels, anything else the
                // kilometre labels.
                headerViewHolder.binding.txtUnit.setText(unitBean.distance == 1 ? new StringBuilder().append("(").append(context.getString(R.string.training_item_per_mi)).append(")").toString() : new StringBuilder().append("(").append(context.getString(R.string.training_item_per_km)).append(")").toString());

                int fastestMin = (int) (minValue / 60);
                int fastestSec = (int) (minValue % 60);
                // The fastest value is hidden when there is a single split, matching fastestIndex
                // being left unset then.
                if (beans != null && beans.size() > 1) {
                    headerViewHolder.binding.txtMaxPace.setVisibility(View.VISIBLE);
                    headerViewHolder.binding.txtMaxPaceTitle.setVisibility(View.VISIBLE);
                } else {
                    headerViewHolder.binding.txtMaxPace.setVisibility(View.GONE);
                    headerViewHolder.binding.txtMaxPaceTitle.setVisibility(View.GONE);
                }
                headerViewHolder.binding.txtMaxPace.setText(new StringBuilder().append(fastestMin).append("'").append(fastestSec).append("''").toString());
                headerViewHolder.binding.txtMaxPaceTitle.setText(context.getString(R.string.fast_pace));
                headerViewHolder.binding.txtAvgPaceTitle.setText(context.getString(R.string.only_chart_average));

                // avgSpeed holds a pace in seconds; in mile mode it goes through kmToMile and
                // loses its fraction before being split into minutes and seconds.
                float avgPaceValue = avgSpeed;
                if (unitBean.distance == 1) {
                    avgPaceValue = (int) (UnitConverter.kmToMile(avgSpeed));
                }
                int avgMin = (int) (avgPaceValue / 60);
                int avgSec = (int) (avgPaceValue % 60);
                headerViewHolder.binding.txtAvgPace.setText(new StringBuilder().append(avgMin).append("'").append(avgSec).append("''").toString());
            } else {
                if (beans != null && beans.size() > 1) {
                    headerViewHolder.binding.txtMaxPace.setVisibility(View.VISIBLE);
                    headerViewHolder.binding.txtMaxPaceTitle.setVisibility(View.VISIBLE);
                } else {
                    headerViewHolder.binding.txtMaxPace.setVisibility(View.GONE);
                    headerViewHolder.binding.txtMaxPaceTitle.setVisibility(View.GONE);
                }
                headerViewHolder.binding.tvName.setText(context.getString(R.string.speed_2));
                headerViewHolder.binding.tvUnit.setText(new StringBuilder().append("(").append(unitBean.distance == 1 ? context.getString(R.string.speed_unit_mi) : context.getString(R.string.speed_unit_km)).append(")").toString());
                headerViewHolder.binding.txtUnit.setText(new StringBuilder().append("(").append(unitBean.distance == 1 ? context.getString(R.string.speed_unit_mi) : context.getString(R.string.speed_unit_km)).append(")").toString());

                // In speed mode minValue already holds the top speed, so it is printed directly.
                headerViewHolder.binding.txtMaxPace.setText(NumberFormatUtils.formatDecimal(minValue) + "");
                headerViewHolder.binding.txtMaxPaceTitle.setText(context.getString(R.string.fast_speed));
                headerViewHolder.binding.txtAvgPaceTitle.setText(context.getString(R.string.speed_avg_unit_for_speedometer));
                float avgPaceValue = avgSpeed;
                if (unitBean.distance == 1) {
                    avgPaceValue = (int) UnitConverter.kmToMile(avgPaceValue);
                }
                // The average pace is turned into a speed the same way as the rows, giving 0 for a
                // pace of 0.
                headerViewHolder.binding.txtAvgPace.setText(NumberFormatUtils.formatDecimal(paceToSpeed((int) avgPaceValue)) + "");
            }

            headerViewHolder.binding.tvUnitDistance.setText(unitBean.distance == 1 ? context.getString(R.string.devices_info_unit_item_distance_mi) : context.getString(R.string.thousand_meter_unit));
        }
    }

    /**
     * Converts seconds per unit to units per hour, e.g. 300 s gives 12.0; zero or negative paces
     * give 0 rather than dividing by zero.
     */
    private float paceToSpeed(int value) {
        if (value > 0) {
            return 3600 / (float) value;
        } else {
            return 0f;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        RecyclerView.ViewHolder viewHolder = null;
        // The second parameter receives the view type from getItemViewType, so 1 inflates a split
        // row and 0 the header.
        if (position == 1) {
            //创建一个RecyclerView.ViewHolder
            ItemSpeedBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_speed, viewGroup, false);
            viewHolder = new SpeedViewHolder(binding);
        } else {
            ItemHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_header, viewGroup, false);
            viewHolder = new HeaderViewHolder(binding);
        }

        return viewHolder;
    }

    public class SpeedViewHolder extends RecyclerView.ViewHolder {
        public ItemSpeedBinding binding;

        public SpeedViewHolder(ItemSpeedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ItemHeaderBinding binding;

        public HeaderViewHolder(ItemHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
