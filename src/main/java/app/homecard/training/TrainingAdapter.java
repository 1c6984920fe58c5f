/*
 * Lists training records in a RecyclerView and shows one empty-state row when there are none.
 * Records with dataType 0 get view type 2 and all others get type 1. Both types use the
 * item_training layout through TrainingViewHolder. Type 3 is the empty row and is never bound.
 * Binding sets the sport name, device type, a summary span chosen by sport kind, and the
 * background. A tap opens TrainingDetailActivity with the record as a Parcelable. context is
 * captured in onCreateViewHolder, which RecyclerView calls before any bind.
 */
package app.homecard.training;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.HealthTrainBean;
import com.brirenia.honfit.healthcard.R;
import com.brirenia.elsadex.rentafen.activity.TrainingDetailActivity;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.clockdial.cloud.DeviceHelper;
import app.log.Analytics;
import androidx.databinding.DataBindingUtil;
import com.brirenia.elsadex.rentafen.databinding.ItemTrainingBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 获取训练记录的adapter
 */
public class TrainingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps its own copy of the records, so later changes to the caller's list are not
     * seen.
     */
    public List<HealthTrainBean> items;
    public Context context;

    /**
     * A null list is treated the same as an empty one.
     */
    public TrainingAdapter(List<HealthTrainBean> items) {
        this.items = new ArrayList<>();
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }


    @Override
    public int getItemCount() {
        //要求空数据时也至少显示一行
        if (items.size() == 0) return 1;
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        //空数据用
        if (items.size() == 0) return 3;
        //日期title和数据
        if (items.get(position).dataType == 0) {
            return 2;
        } else return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TrainingViewHolder) {
            TrainingViewHolder viewHolder = (TrainingViewHolder) holder;
            HealthTrainBean data = items.get(position);
            viewHolder.binding.setTraining(data);
            viewHolder.binding.trainingName.setText(DeviceHelper.getSportName(data.sportType));
            viewHolder.binding.deviceTypeText.setText(data.deviceType);

            // Indoor sports show distance only when it is positive. An indoor record with distance
            // 0 falls through to the skip or summary branches.
            boolean inddor_running = CommonUtil.isIndoorType(data.sportType)&& data.distance>0;
            if (inddor_running) {
                viewHolder.binding.setContent(CommonUtil.valueSpan(context, data.sportType, data.distance, 0, true, 0.6f));
            } else if(CommonUtil.isSkipType(data.sportType)){
                // For skip types the bean's dateTitle is overwritten with a formatted time.
                // data.date must be a millisecond timestamp in text, or parseLong throws
                // NumberFormatException.
                data.dateTitle = CommonUtil.formatTimeSimple(new Date(Long.parseLong(data.date)), context);
                viewHolder.binding.setContent(CommonUtil.buildUnitSpan(StringUtils.toCountText(data.stepCount), context.getString(R.string.jump_times), 0.6f, true, 0, true));
            } else {
                viewHolder.binding.setContent(CommonUtil.trainSummarySpan(context, data, 0.6f));
                viewHolder.binding.setContent(CommonUtil.trainSummarySpan(context, data, 0.6f));
            }

            // The listener looks up items.get(position) at tap time, using the position captured
            // at bind. Each bind sets a new listener, which replaces the one left on a recycled
            // view.
            viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("training", items.get(position));
                    Intent intent = new Intent(context, TrainingDetailActivity.class);
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);
                    Analytics.logSimpleEvent("APP体能训练点击");
                }
            });

            viewHolder.binding.trainingImage.setBackground(DeviceHelper.getSportBackground(items.get(position).sportType));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored on the adapter for onBindViewHolder, where the span builders and the click Intent
        // need it.
        context = parent.getContext();
        if (viewType == 3) {
            return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_card_training_item_empty, parent, false));
        } else {
            ItemTrainingBinding binding = (ItemTrainingBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                    com.brirenia.elsadex.rentafen.R.layout.item_training, parent, false);
            return new TrainingViewHolder(binding);
        }
    }


    public class TrainingViewHolder extends RecyclerView.ViewHolder {
        public ItemTrainingBinding binding;
        public ConstraintLayout contentLayout;

        public TrainingViewHolder(ItemTrainingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // layout_content is looked up once here and serves as the tap target that opens the
            // detail screen.
            contentLayout = (ConstraintLayout) binding.getRoot().findViewById(com.brirenia.elsadex.rentafen.R.id.layout_content);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
