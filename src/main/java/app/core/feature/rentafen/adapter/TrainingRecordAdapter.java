/*
 * Lists training records grouped under month headers, with a no-data row when the list is empty.
 * Each entry in records is a month header (dataType 0) or a record (any other dataType).
 * getItemViewType maps these to view types 2 and 1, or 3 when records is empty. Record rows open a
 * detail screen on tap and offer deletion through a delete text and a long-press menu. Both paths
 * go through deleteTraining, which runs a delete task whose result DeleteConfirmCallback uses to
 * edit records and notify the adapter.
 */
package app.core.feature.rentafen.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.cache.ConnectCache;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.StepTools;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.activity.TrainingDetailActivity;

import app.log.Analytics;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import com.brirenia.elsadex.rentafen.databinding.ItemTrainingBinding;
import app.training.chart.TrainingListFragment;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.device.sync2.TrainingDeleteAction;
import app.device.sync2.ExcludedTrainingTypes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrainingRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<HealthTrainBean> records = new ArrayList<>();
    public int headerCount = 0;
    /** dataType为1的训练记录条数 */
    public int trainingCount = 0;
    public int filterType = 0;
    public Context context;
    public LayoutInflater inflater;

    public TrainingRecordAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Walks the whole list and counts records with dataType 1, skipping nulls and other types; an
     * empty or null list gives 0. It is not run automatically when records changes.
     */
    public final void updateTrainingCount() {
        if (records != null && records.size() > 0){
            trainingCount = 0;
            for (HealthTrainBean train : records) {
                if (train != null && train.dataType == 1) {
                    trainingCount += 1;
                }
            }
        } else {
            trainingCount = 0;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item, the no-data row, so position 0 is bound without
        // reading records.
        return records.size() == 0 ? 1 : records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1: 训练记录, 2: 月份标题, 3: 无数据
        if (records.size() == 0) {
            return 3;
        }
        int type = records.get(position).dataType;
        // dataType 0 is a month header; every other value is bound as a record.
        return type == 0 ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecordViewHolder) {
            HealthTrainBean train = records.get(position);
            RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
            recordViewHolder.binding.setTraining(train);
            recordViewHolder.binding.trainingName.setText(DeviceHelper.getSportName(train.sportType));
            recordViewHolder.binding.deviceTypeText.setText(train.deviceType);

            //有距离的运动显示距离
            boolean showWheelchairTraining = CommonUtil.isIndoorType(train.sportType) && train.distance > 0;
            if (showWheelchairTraining) {
                SpannableString builder = CommonUtil.valueSpan(context, train.sportType, train.distance, 0, true, 0.6f);
                recordViewHolder.binding.setContent(builder);
            } else if (CommonUtil.isSkipType(train.sportType)) {
                //跳绳运动显示总个数
                train.dateTitle = CommonUtil.formatTimeSimple(new Date(Long.parseLong(train.date)), context);
                String times = StringUtils.formatCount(train.stepCount);
                SpannableString builder = CommonUtil.buildUnitSpan(times, context.getString(R.string.jump_times), 0.6f, true, 0, true);
                recordViewHolder.binding.setContent(builder);
            } else {
                //其他运动显示运动时长
                SpannableString durationSpan = CommonUtil.trainSummarySpan(context, train, 0.6f);
                recordViewHolder.binding.setContent(durationSpan);
            }

            // Both listeners capture the bind-time position, which is why deletions rebind the
            // rows after the removed ones.
            recordViewHolder.binding.deleteText.setOnClickListener(v -> deleteTraining(TrainingRecordAdapter.this, position));
            recordViewHolder.contentLayout.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The record is looked up again at click time using the captured position.
                HealthTrainBean item = records.get(position);
                bundle.putParcelable("training", item);

                Intent intent = new Intent(context, TrainingDetailActivity.class);
                intent.putExtra("data", bundle);
                context.startActivity(intent);
                Analytics.logSimpleEvent("APP\u4f53\u80fd\u8bad\u7ec3\u70b9\u51fb");
            });
            //添加长按侦听
            recordViewHolder.contentLayout.setOnLongClickListener(new RecordLongClickListener(this, holder, position));

            recordViewHolder.binding.trainingImage.setBackground(DeviceHelper.getSportBackground(records.get(position).sportType));
        } else if (holder instanceof MonthViewHolder) {
            MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
            String month = records.get(position).date;
            monthViewHolder.monthText.setText(getFormatMonthText(month));

            // Without totalInfo, the count, time and calorie texts are cleared.
            if (records.get(position).totalInfo != null) {
                // The totals are appended to a StringBuilder, so they appear as raw numbers
                // without formatting.
                monthViewHolder.countText.setText(new StringBuilder().append(records.get(position).totalInfo.totalCount).toString());
                monthViewHolder.timeText.setText(CommonUtil.formatSeconds(records.get(position).totalInfo.totalDurations));
                monthViewHolder.calorieText.setText(new StringBuilder().append(records.get(position).totalInfo.totalCalories).toString());
            } else {
                monthViewHolder.countText.setText("");
                monthViewHolder.timeText.setText("");
                monthViewHolder.calorieText.setText("");
            }
        } else if (holder instanceof NoDataViewHolder) {
            NoDataViewHolder noDataViewHolder = (NoDataViewHolder) holder;
            String bindDeviceType = DeviceCache.getBindDeviceType();

            //如果是205S/205L且尚未开启步数同步，提示开启步数同步
            boolean isStep = ConnectCache.isBinded()
                    && !DeviceSettingsFacade.getDataManager().isStepSyncEnabled()
                    && !StepTools.hasCheckedStep(DeviceCache.getUserId())
                    && (SelroVikType.isBind205S(bindDeviceType) || SelroVikType.isBind205L(bindDeviceType));
            // The step-sync hint needs all four conditions: a bound device, step sync off, no
            // earlier step check for this user, and one of the two listed device types.
            if (isStep) {
                TrainingListFragment.showNoDataHint(context, noDataViewHolder.noDataText);
            } else {
                String noData = context.getString(R.string.training_no_data);
                noDataViewHolder.noDataText.setText(noData);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 or 2 builds the no-data row.
        if (viewType == 1) {
            ItemTrainingBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_training, parent, false);
            return new RecordViewHolder(binding);
        } else if (viewType == 2) {
            View titleItem = inflater.inflate(R.layout.item_training_month, parent, false);
            return new MonthViewHolder(titleItem);
        } else {
            View noDataItem = inflater.inflate(R.layout.item_training_no_data, parent, false);
            return new NoDataViewHolder(noDataItem);
        }
    }

    /**
     * Parses a yyyy-MM month key and reformats it with CommonUtil. Empty input gives an empty
     * string, and text that fails to parse is returned unchanged.
     */
    private String getFormatMonthText(String text) {
        if (TextUtils.isEmpty(text)) return "";
        String timeFormatStr = "yyyy-MM";
        SimpleDateFormat dateFormatter = new SimpleDateFormat(timeFormatStr);
        try {
            Date date = dateFormatter.parse(text);
            return CommonUtil.formatDateWithYear(date, false);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return text;
    }

    public static void deleteTraining(TrainingRecordAdapter adapter, int position) {
        // DeleteConfirmCallback later reads the row above the deleted one, so position 0 is
        // rejected here.
        if (position <= 0) return;

        DeleteConfirmCallback callback = new DeleteConfirmCallback(adapter, position);
        // Only the id is sent. The callback keeps the position and reads the list there again when
        // the result arrives.
        String id = adapter.records.get(position).tId;
        ArrayList<String> ids = new ArrayList<>();
        ids.add(id);
        ExcludedTrainingTypes service = ExcludedTrainingTypes.getInstance();
        // The id list and the callback go to DeviceHelper.runTask as part of a
        // TrainingDeleteAction; DeleteConfirmCallback expects its result as a boolean.
        DeviceHelper.runTask(ExcludedTrainingTypes.class, new TrainingDeleteAction(service, ids, callback));
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout contentLayout;
        public ItemTrainingBinding binding;

        public RecordViewHolder(ItemTrainingBinding itemTrainingBinding) {
            super(itemTrainingBinding.getRoot());
            this.binding = itemTrainingBinding;
            // This layout anchors the popup menu and receives the tap and long-press listeners.
            this.contentLayout = itemTrainingBinding.getRoot().findViewById(R.id.layout_content);
        }
    }

    public class MonthViewHolder extends RecyclerView.ViewHolder {

        public TextView monthText;
        public TextView countText;
        public TextView timeText;
        public TextView calorieText;

        public MonthViewHolder(View itemView) {
            super(itemView);

            monthText = itemView.findViewById(R.id.txt_month);
            countText = itemView.findViewById(R.id.txt_count);
            timeText = itemView.findViewById(R.id.txt_time);
            calorieText = itemView.findViewById(R.id.txt_calorie);
            LinearLayout totalLayout = itemView.findViewById(R.id.layout_total);
        }
    }

    public class NoDataViewHolder extends RecyclerView.ViewHolder {

        public TextView noDataText;

        public NoDataViewHolder(View itemView) {
            super(itemView);
            noDataText = itemView.findViewById(R.id.txt_no_data);
        }
    }

}
