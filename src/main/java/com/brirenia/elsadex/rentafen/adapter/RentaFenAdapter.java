/*
 * Feeds a RecyclerView from one flat list of HealthTrainBean rows, where dataType 0 is a month
 * header and dataType 1 is a single training. An empty list shows a single placeholder row. Header
 * rows build a summary grid, a heart-zone pie chart and zone percentages from their totalInfo,
 * formatted by the current filterType and distance unit. Training rows pick a main value and a
 * speed, calorie or heart-rate line by sport type. Deletion goes through a server request first,
 * then edits the list, refetches that month's totals and posts EventBus events; resetTraings and
 * appendTrainings replace or extend the rows and recount trainings.
 */
package com.brirenia.elsadex.rentafen.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.query.TrainTotalInfo;
import com.hb.devices.cache.DeviceCache;
import com.hb.devices.cache.StepTools;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.activity.HeartRateDescActivity;
import com.brirenia.elsadex.rentafen.activity.TrainingDetailActivity;
import com.brirenia.elsadex.rentafen.databinding.ItemTrainingBinding;
import com.brirenia.elsadex.rentafen.fragment.RentaFenFragment;

import app.common.base.text.TextHelper;
import com.github.mikephil.charting.data.ChartData;
import app.callback.ResultCallback;
import shared.device.api.sport.SportTypeChecker;
import app.core.base.parse.DataParser;
import lib.data.core.manager.AppSettings;
import lib.data.core.manager.StatDataRequester;
import com.hb.devices.cache.ConnectCache;
import shared.sport.core.display.SportIconHelper;
import i.p.a.TrainingRepository;
import app.event.RecordChangedEvent;
import lib.common.base.log.EventTracker;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.ContextHolder;
import lib.app.common.util.UnitConverter;
import lib.app.common.util.DateUtils;
import lib.app.common.util.ListUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import lib.app.common.util.TimeRangeFormatter;
import rentafen.model.PlaceholderRow;
import lib.app.common.util.ErrorLogger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RentaFenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types come from getItemViewType: TYPE_NO_DATA only while the list is empty, otherwise
     * dataType 0 rows are headers and all other rows are trainings.
     */
    private static final int TYPE_TRAINING = 1;
    private static final int TYPE_MONTH = 2;
    private static final int TYPE_NO_DATA = 3;
    private Context context;
    /**
     * The adapter's own list; init copies the caller's elements into it. getTrainings hands out
     * this same list, so outside edits need a notify call.
     */
    private List<HealthTrainBean> trainings = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Only header rows read this, to choose rope-jump, distance, speed and swimming formatting; it
     * stays 0 until setFilterType is called.
     */
    private int filterType = 0;
    /**
     * Read once at construction and used for header rows and getSpeedUnit, while training rows and
     * getSpeed read AppSettings again on each bind.
     */
    private UnitBean unitBean = AppSettings.getUnitBean();

    /**
     * Copies the given rows but does not recount them, so getCount reports 0 until resetTraings,
     * appendTrainings or clearTrainings runs.
     */
    public RentaFenAdapter(Context context, List<HealthTrainBean>
            trainings) {
        this.context = context;
        init(trainings);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Counts only training rows (dataType 1), not month headers or the placeholder.
     */
    public int getCount() {
        return trainingCount;
    }

    public RentaFenAdapter(Context context) {
        this.context = context;
        init(null);
        inflater = LayoutInflater.from(context);
    }

    private int trainingCount = 0;

    /**
     * Static bridge so PopupMenuClickListener can reach the private deleteItem.
     */
    public static void removeItemAt(RentaFenAdapter adapter, int position) {
        adapter.deleteItem(position);
    }

    public static Context getAdapterContext(RentaFenAdapter adapter) {
        return adapter.context;
    }

    /**
     * A null list leaves the current rows untouched; a non-null one replaces them all.
     */
    private void init(List<HealthTrainBean> beanList) {
        if (beanList != null) {
            trainings.clear();
            trainings.addAll(beanList);
        }
    }

    /**
     * Skips null entries and headers, e.g. [header, training, training, header, training] gives 3.
     */
    private void updateTrainingCount() {
        if (trainings != null) {
            if (trainings.size() > 0) {
                trainingCount = 0;
                for (HealthTrainBean bean:trainings) {
                    if (bean != null) {
                        if (bean.dataType == 1) {
                            trainingCount++;
                        }
                    }
                }
            } else {
                trainingCount = 0;
            }
        } else {
            trainingCount = 0;
        }
    }

    /**
     * Appends a page of rows. When the page starts with a header for the same date as the last
     * header already held, that header is dropped, so one month split across two pages stays under
     * a single header. An empty or null page changes nothing and sends no notification.
     */
    public void appendTrainings(List<HealthTrainBean> trainings) {
        if(trainings == null || trainings.size() == 0) {
            return;
        }
        // Captured before adding, so it is the old row count and the index where the new rows
        // start.
        int position = this.getItemCount();
        int trainingSize = this.trainings.size();
        HealthTrainBean head = trainings.get(0);
        HealthTrainBean bean = null;
        // Walks backwards to find the most recent header; the new page's header is compared
        // against it, not against the last row.
        for (int i = trainingSize -1;i >= 0;i--) {
            if (this.trainings.get(i).dataType == 0) {
                bean = this.trainings.get(i);
                break;
            }
        }
        // Example: last held header has date "2023-05" and the page is [header "2023-05", t1, t2];
        // only t1 and t2 are appended.
        if (bean != null && head.dataType == 0 && bean.date.equals(head.date)) {
            if (trainings.size() > 1) {
                this.trainings.addAll(trainings.subList(1, trainings.size()));
            }
        } else {
            this.trainings.addAll(trainings);
        }
        updateTrainingCount();
        // The row at the old boundary is notified as changed (the last old row, or row 0 when nothing
        // came before it), and every row after it as inserted.
        if (position > 0) {
            this.notifyItemChanged(position - 1);
        } else {
            this.notifyItemChanged(position);
        }
        // The inserted count is the new total minus the old one, so it already allows for a
        // dropped duplicate header.
        this.notifyItemRangeInserted(position, this.getItemCount() - position);
    }

    /**
     * Afterwards getItemCount returns 1, so the list shows the no-data row.
     */
    public void clearTrainings() {
        this.trainings.clear();
        updateTrainingCount();
        this.notifyDataSetChanged();
    }

    public List<HealthTrainBean> getTrainings() {
        return trainings;
    }

    /**
     * Returns the first row with dataType 1, skipping headers; null when the list is empty or
     * holds only headers.
     */
    public HealthTrainBean getFirstTraining() {
        if (ListUtils.isEmpty(trainings)) {
            return null;
        }
        for(int i = 0;i < trainings.size();i++) {
            HealthTrainBean bean = trainings.get(i);
            if(bean.dataType == 1) {
                return bean;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // Training rows use data binding; header and no-data rows are inflated as plain views and
        // looked up by id in their holders.
        if (viewType == TYPE_TRAINING) {
            ItemTrainingBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_training, parent, false);
            return new TrainingViewHolder(binding);
        } else if (viewType == TYPE_MONTH) {
            return new MonthViewHolder(inflater.inflate(R.layout
                    .item_training_month, parent, false));
        } else {
            return new NoDataViewHolder(inflater.inflate(R.layout.item_training_no_data, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                                 final int position) {
        if (holder instanceof TrainingViewHolder) {
            // Training rows: name, device, duration, a main value chosen by sport type, and one
            // secondary line.
            final HealthTrainBean bean = trainings.get(position);
            TrainingViewHolder vHolder = (TrainingViewHolder) holder;
            vHolder.binding.setTraining(bean);
            vHolder.binding.trainingName.setText(SportIconHelper.getSportName(bean.sportType));
            vHolder.binding.deviceTypeText.setText(bean.deviceType);
            vHolder.binding.trainingTime.setText(DateUtils.formatDuration(bean.durations));
            // Cleared first because holders are recycled and several branches below leave this
            // line empty.
            vHolder.binding.trainingSpeed.setText("");

            boolean distanceInfo = false;
            // distanceInfo holds only when the sport type shows distance and the row has a
            // positive distance; it decides both the main value and the speed line.
            if(ErrorLogger.showsDistance(bean.sportType)) {
                if(bean.distance > 0) {
                    distanceInfo = true;
                }
            }
            if(distanceInfo) {
                vHolder.binding.setContent(ErrorLogger.buildDistanceContent(context, bean.sportType, bean.distance, 0, true, 0.5f));
            } else if(ErrorLogger.isJumpSport(bean.sportType)) {
                // Jump sports expect bean.date to be a numeric epoch-millisecond string (parseLong
                // throws otherwise), and the bind writes dateTitle back onto the bean.
                long dateTime = Long.parseLong(bean.date);
                bean.dateTitle = TimeRangeFormatter.formatDateTitle(new Date(dateTime), context);
                vHolder.binding.setContent(ErrorLogger.buildCountContent(NumberFormatUtils.formatNumber(bean.stepCount), context.getString(R.string.jump_times), 0.5f));
            } else {
                vHolder.binding.setContent(ErrorLogger.buildTrainingContent(context, bean, 0.5f));
            }

            // The delete button and the pop-up menu both call deleteItem with the position
            // captured at this bind.
            vHolder.binding.deleteText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteItem(position);
                }
            });

            if (distanceInfo) {
                // 里程类显示运动速度
                int averSpeed = bean.avgSpeed;
                String speedUnit;
                // Distance unit 1 switches labels to miles and converts the stored speed with
                // UnitConverter.toImperial before formatting.
                if (AppSettings.getUnitBean().distance == 1) {
                    speedUnit = context.getString(R.string.speed_unit_mi);
                    averSpeed = (int) UnitConverter.toImperial(averSpeed);
                } else {
                    speedUnit = context.getString(R.string.speed_unit_km);
                }
                String speedStr = ErrorLogger.formatSpeed(true, averSpeed);
                vHolder.binding.trainingSpeed.setText(ErrorLogger.buildSpeedText(speedStr,
                        speedUnit, 0.85f, true, 0, true));
            } else {
                if(ErrorLogger.isJumpSport(bean.sportType)) {
                    // 步数类显示卡洛里
                    vHolder.binding.trainingSpeed.setText(ErrorLogger.buildSpeedText(NumberFormatUtils.formatNumber(bean
                            .calories), context.getString(R.string.training_item_calorie),
                            0.85f, true, 0, true));
                } else if(SportTypeChecker.isSwimming(bean.sportType)) {
                    //游泳
                    if (702 == bean.sportType) {//游泳显示时长
                        vHolder.binding.trainingSpeed.setText("");
                    } else {
                        // Swimming rows other than sport type 702 show getSpeed's pace form with
                        // the per-100 unit from the header snapshot.
                        vHolder.binding.trainingSpeed.setText(ErrorLogger.buildSpeedText(getSpeed(bean.avgSpeed),
                                getSpeedUnit(false, true), 0.85f, true, 0, true));
                    }
                } else if(ErrorLogger.isHeartRateSport(bean.sportType)) {
                    // A zero or negative average heart rate leaves the line empty rather than
                    // showing 0.
                    if(bean.avg_hr_value > 0) {
                        vHolder.binding.trainingSpeed.setText(ErrorLogger.buildSpeedText(NumberFormatUtils.formatNumber(bean.avg_hr_value) , context.getString(R.string.unit_per_min),
                                0.85f, true, 0, true));
                    } else {
                        vHolder.binding.trainingSpeed.setText("");
                    }
                } else if (bean.avgSpeed > 0) {
                    // showsAvgSpeed picks between a speed unit and a per-distance (pace) unit; the
                    // number is formatted to match by formatSpeed.
                    boolean showAvgSpeed = ErrorLogger.showsAvgSpeed(bean.sportType);
                    int averSpeed = bean.avgSpeed;
                    String speedUnit;
                    if (AppSettings.getUnitBean().distance == 1) {
                        speedUnit = context.getString(R.string.training_item_per_mi);
                        if (showAvgSpeed) {
                            speedUnit = context.getString(R.string.speed_unit_mi);
                        }
                        averSpeed = (int) UnitConverter.toImperial(averSpeed);
                    } else {
                        speedUnit = context.getString(R.string.training_item_per_km);
                        if (showAvgSpeed) {
                            speedUnit = context.getString(R.string.speed_unit_km);
                        }
                    }
                    String speedStr = ErrorLogger.formatSpeed(showAvgSpeed, averSpeed);
                    vHolder.binding.trainingSpeed.setText(ErrorLogger.buildSpeedText(speedStr, speedUnit, 0.85f,
                            true, 0, true));
                } else {
                    vHolder.binding.trainingSpeed.setText("");
                }
            }
            vHolder.layoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    // The cast requires HealthTrainBean to be Parcelable, or the click throws
                    // ClassCastException; the detail screen reads the bundle from the "data"
                    // extra.
                    bundle.putParcelable("training", (Parcelable) trainings.get(position));
                    Intent intent = new Intent(context, TrainingDetailActivity.class);
                    intent.putExtra("data", bundle);
                    context.startActivity(intent);

                    EventTracker.onEvent("APP体能训练点击");
                }
            });
            // A new listener is set on each bind so the menu always carries this holder's latest
            // position.
            vHolder.layoutContent.setOnLongClickListener(new ItemLongClickListener(this, holder, position));

            // The icon comes from the sport type of the row at the bound position.
            vHolder.binding.trainingImage.setBackground(SportIconHelper.getSportIcon(trainings.get(position).sportType));
        } else if (holder instanceof MonthViewHolder) {
            final MonthViewHolder mholder = (MonthViewHolder) holder;
            // Header rows: month title, then the summary grid and heart zones only when totalInfo
            // is present.
            mholder.monthText.setText(DateUtils.formatMonth(trainings.get(position).date));
            if (trainings.get(position).totalInfo != null) {
                List<TrainingTotalAdapter.TotalBean> list = new ArrayList<>();
                final TrainTotalInfo info = trainings.get(position).totalInfo;
                //总标题
                TrainingTotalAdapter.TotalBean totalBean = new TrainingTotalAdapter.TotalBean();
                totalBean.title = "";

                SpannableString totalSpanBuilder = new SpannableString(context.getString(R.string.total));
                ForegroundColorSpan fcs = new ForegroundColorSpan(context.getColor(R.color.color_999999));
                totalSpanBuilder.setSpan(fcs, 0, context.getString(R.string.total).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils.dp2px(12f));
                totalSpanBuilder.setSpan(sizeSpan, 0, context.getString(R.string.total).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                totalBean.valueText = totalSpanBuilder;

                SpannableString avgSpanBuilder = new SpannableString(context.getString(R.string.average));
                ForegroundColorSpan fcs2 = new ForegroundColorSpan(context.getColor(R.color.color_999999));
                avgSpanBuilder.setSpan(fcs2, 0, context.getString(R.string.average).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(DensityUtils.dp2px(12f));
                avgSpanBuilder.setSpan(sizeSpan2, 0, context.getString(R.string.average).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                totalBean.subText = avgSpanBuilder;
                list.add(totalBean);
                //总次数
                int count = info.totalCount;
                TrainingTotalAdapter.TotalBean sportCount = new TrainingTotalAdapter.TotalBean();
                sportCount.title = context.getString(R.string.count);
                // The count row has a total but an empty average cell.
                sportCount.valueText = new SpannableString(info.totalCount  + "");
                sportCount.subText = new SpannableString("");
                list.add(sportCount);
                //总时长
                TrainingTotalAdapter.TotalBean durationBean = new TrainingTotalAdapter.TotalBean();
                durationBean.title = context.getString(R.string.training_item_dur2);
                durationBean.valueText = new SpannableString(DateUtils.formatDuration(info
                        .totalDurations));
                // Duration row: month total on the left, average per session on the right.
                durationBean.subText = new SpannableString(DateUtils.formatDuration(info.totalAvgDurations));
                list.add(durationBean);
                //总消耗
                TrainingTotalAdapter.TotalBean calorieBean = new TrainingTotalAdapter.TotalBean();
                calorieBean.title = context.getString(R.string.dynamic_consumption_tittle);
                calorieBean.valueText = NumberFormatUtils.buildUnitSpan("" + NumberFormatUtils.formatNumber(info
                        .totalCalories), " " + context.getString(R.string.training_item_calorie),
                        1.0f, false, context.getColor(R.color.white), false);
                calorieBean.subText = NumberFormatUtils.buildUnitSpan("" + NumberFormatUtils.formatNumber
                        (info.totalAvgCalories), " " + context.getString(R.string.training_item_calorie),
                        1.0f, false, context.getColor(R.color.white), false);
                list.add(calorieBean);
                // Swimming is decided from filterType, not from each training, so header
                // formatting follows the screen's current filter.
                boolean swimming = SportTypeChecker.isSwimming(filterType);
                //根据训练类型显示格式
                if (isRopeJumpType(filterType)) {
                    // 展示跳绳总数
                    TrainingTotalAdapter.TotalBean ropeJumpBean = new TrainingTotalAdapter.TotalBean();
                    ropeJumpBean.title = context.getString(R.string.rope_jump_total);
                    ropeJumpBean.valueText = new SpannableString(info.jumpCount + " " + context
                            .getString(R.string.jump_times));
                    ropeJumpBean.subText = new SpannableString(info.totalAvgJumps + " " + context.
                            getString(R.string.jump_times));
                    list.add(ropeJumpBean);

                } else if (isDistanceType(filterType) || isStepType(filterType)||(SportTypeChecker
                        .supportsDistance(filterType) && info.distance > 0)) {
                    //总里程
                    TrainingTotalAdapter.TotalBean distanceBean = new TrainingTotalAdapter.TotalBean();
                    distanceBean.title = context.getString(R.string.acvt_distance);
                    if(info.distance > 0){
                        String valueText = "";
                        String subText = "";
                        String speedUnit = context.getString(R.string.thousand_meter_unit);
                        // Floored at 1 so the average never divides by zero; with no sessions
                        // reporting distance the average then equals the total.
                        int hasDistanceCount = info.hasDistanceCount;
                        if (hasDistanceCount <= 0) {
                            hasDistanceCount = 1;
                        }
                        // Swimming distance is shown as the stored number with a yard or meter
                        // label, without conversion.
                        if (swimming) {
                            if (unitBean.distance == 1) {
                                speedUnit = context.getString(R.string.yard);
                            }else {
                                speedUnit = context.getString(R.string.meter_unit);
                            }
                            valueText = TextHelper.concat(info.distance, "");
                            subText = NumberFormatUtils.formatDecimal(info.distance / hasDistanceCount);
                        } else {
                            if (unitBean.distance == 1) {
                                // 米转英尺再换算为英里
                                float distance = (int) (info.distance * 3.2808398950131235) / 5280.0f;
                                valueText = NumberFormatUtils.formatDecimal(distance);
                                subText = NumberFormatUtils.formatDecimal(distance / hasDistanceCount);
                                speedUnit = context.getString(R.string.devices_info_unit_item_distance_mi);
                            } else {
                                //千米
                                float distance = info.distance / 1000.0f;
                                valueText = NumberFormatUtils.formatDecimal(distance);
                                subText = NumberFormatUtils.formatDecimal(distance / hasDistanceCount);
                            }
                        }

                        distanceBean.valueText = NumberFormatUtils.buildUnitSpan(valueText, " " + speedUnit, 1.0f, false,
                                context.getColor(R.color.white), false);
                        distanceBean.subText = NumberFormatUtils.buildUnitSpan(subText, " " + speedUnit, 1.0f,
                                false, context.getColor(R.color.white), false);
                        list.add(distanceBean);
                    }

                    //运动速度/配速
                    boolean showAvgSpeed = ErrorLogger.showsAvgSpeed(filterType);
                    TrainingTotalAdapter.TotalBean speedBean = new TrainingTotalAdapter.TotalBean();
                    speedBean.title = getSpeedLabel(showAvgSpeed, swimming);
                    if (info.avgSpeed > 0) {
                        int averSpeed = info.avgSpeed;
                        if (unitBean.distance == 1) {
                            averSpeed = (int) UnitConverter.toImperial(averSpeed);
                        }
                        String speedUnit = " " + getSpeedUnit(showAvgSpeed, swimming);
                        speedBean.valueText = new SpannableString("");
                        speedBean.subText = NumberFormatUtils.buildUnitSpan(ErrorLogger.formatSpeedValue(showAvgSpeed, averSpeed, swimming), speedUnit, 1F, false, context.getColor(R.color.white), false);
                        list.add(speedBean);
                    }
                }
                //公共项目部分展示
                if (info.avgHrValue > 0) {
                    //平均心率
                    TrainingTotalAdapter.TotalBean heartBean = new TrainingTotalAdapter.TotalBean();
                    heartBean.title = context.getString(R.string.heart);
                    heartBean.valueText = new SpannableString("");
                    heartBean.subText = new SpannableString(info.avgHrValue + " " + context.getString(R.string.unit_per_min));
                    list.add(heartBean);
                }
                //开始设置大小
                float maxWidth = measureMaxWidth(context, list);
                TrainingTotalAdapter totalAdapter = new TrainingTotalAdapter(context, maxWidth, list);
                mholder.trainingList.setAdapter(totalAdapter);
                // A single-column vertical grid, so summary rows stack one per line.
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                mholder.trainingList.setLayoutManager(staggeredGridLayoutManager);

                // When the language check matches, the pie chart gets a 12dp left margin; only
                // ConstraintLayout params are changed.
                if (ContextHolder.getLanguageType().name() == LanguageType.en.name() ||
                        ChartDataUtils.getLanguageName() == LanguageType.it.name()) {
                    ViewGroup.LayoutParams layoutParams = mholder.heartPieChart.getLayoutParams();
                    if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                        ((ConstraintLayout.LayoutParams) layoutParams)
                                .leftMargin = DensityUtils.dp2px(12f);
                        mholder.heartPieChart.setLayoutParams(layoutParams);
                    }
                }

                // The zone section needs both a non-empty heartZone string and a positive
                // heartZoneTotal; otherwise the chart area and fold icon are hidden.
                if(!TextUtils.isEmpty(info.heartZone) && info.heartZoneTotal() > 0) {
                    List<PieEntry> pieList = buildHeartZoneEntries(info);
                    setupPieChart(mholder.heartPieChart, pieList);
                    mholder.unfoldImage.setVisibility(View.VISIBLE);
                    // isFold lives on the TrainTotalInfo, so each month keeps its folded or open
                    // state across rebinds.
                    if (info.isFold) {
                        mholder.heartIntervalLayout.setVisibility(View.GONE);
                        mholder.unfoldImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.btn_down, null));
                    } else {
                        mholder.heartIntervalLayout.setVisibility(View.VISIBLE);
                        mholder.unfoldImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.btn_up, null));
                    }

                    // Expects at least five comma-separated values, index 0 for warm-up up to
                    // index 4 for the top zone. Each share is percent of the summed values,
                    // rounded HALF_UP to one decimal.
                    String[] heartZone = info.heartZone.split(",");
                    double total = 0;
                    for (int i = 0; i < heartZone.length; i++) {
                        double value = DataParser.parseDouble(heartZone[i]);
                        total += value;
                    }
                    // Example: zones "1,1,1,0,0" give 33.3 for each of the first three and 0 for
                    // the last two.
                    BigDecimal bigDecimal = new BigDecimal(DataParser.parseDouble(heartZone[4]
                    ) * 100 / total);
                    double maximum = bigDecimal.setScale(1, RoundingMode.HALF_UP).doubleValue();

                    BigDecimal bigDecimal2 = new BigDecimal(DataParser.parseDouble(heartZone[3]
                    ) * 100 / total);
                    double oxygenLimit = bigDecimal2.setScale(1, RoundingMode.HALF_UP).doubleValue();

                    BigDecimal bigDecimal3 = new BigDecimal(DataParser.parseDouble(heartZone[2]
                    ) * 100 / total);
                    double oxygen = bigDecimal3.setScale(1, RoundingMode.HALF_UP).doubleValue();

                    BigDecimal bigDecimal4 = new BigDecimal(DataParser.parseDouble(heartZone[1]
                    ) * 100 / total);
                    double fatBurning = bigDecimal4.setScale(1, RoundingMode.HALF_UP).doubleValue();

                    BigDecimal bigDecimal5 = new BigDecimal(DataParser.parseDouble(heartZone[0]
                    ) * 100 / total);
                    double warmingUp = bigDecimal5.setScale(1, RoundingMode.HALF_UP).doubleValue();

                    // 最高的非零区间补足余数，使总和为100
                    if (maximum == 0 && oxygenLimit == 0 && oxygen == 0 && fatBurning == 0) {
                        warmingUp = 100;
                    } else if (maximum == 0 && oxygenLimit == 0 && oxygen == 0) {
                        fatBurning = 100 - warmingUp;
                    } else if (maximum == 0 && oxygenLimit == 0) {
                        oxygen = 100 - warmingUp - fatBurning;
                    } else if (maximum == 0) {
                        oxygenLimit = 100 - warmingUp - oxygen - fatBurning;
                    } else {
                        maximum = 100 - warmingUp - oxygen - fatBurning - oxygenLimit;
                    }

                    // formatOneDecimal rounds again because the subtraction above works in doubles
                    // and can leave binary noise such as 33.400000000000006.
                    TextHelper.appendAndSetText(new StringBuilder().append(context.getString(R.string.heart_area_warm)).append(": ").append(formatOneDecimal(warmingUp + "")), "%", mholder.typeOneText);
                    TextHelper.appendAndSetText(new StringBuilder().append(context.getString(R.string.heart_area_burning)).append(": ").append(formatOneDecimal(fatBurning + "")), "%", mholder.typeTwoText);
                    TextHelper.appendAndSetText(new StringBuilder().append(context.getString(R.string.heart_area_oxygen)).append(": ").append(formatOneDecimal(oxygen + "")), "%", mholder.typeThreeText);
                    TextHelper.appendAndSetText(new StringBuilder()
                            .append(context.getString(R.string.heart_area_endurance)).append(": ").append(formatOneDecimal(oxygenLimit + "")), "%", mholder.typeFourText);
                    TextHelper.appendAndSetText(new StringBuilder().append(context.getString(R.string.heart_area_limit)).append(": ").append(formatOneDecimal(maximum + "")), "%", mholder.typeFiveText);
                } else {
                    mholder.heartIntervalLayout.setVisibility(View.GONE);
                    mholder.unfoldImage.setVisibility(View.GONE);
                }

                // Set again after the branch so the icon matches isFold even when the heart
                // section is hidden.
                if (info.isFold) {
                    mholder.unfoldImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.btn_down, null));
                } else {
                    mholder.unfoldImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.btn_up, null));
                }
                mholder.heartInfoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context,HeartRateDescActivity.class);
                        context.startActivity(intent);
                    }
                });
                // Toggling changes isFold and the views directly, without notifying the adapter,
                // so the state survives until the header is rebound.
                mholder.unfoldImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!info.isFold) {
                            info.isFold = true;
                            mholder.heartIntervalLayout.setVisibility(View.GONE);
                            mholder.unfoldImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.btn_down, null));
                        } else {
                            info.isFold = false;
                            mholder.heartIntervalLayout.setVisibility(View.VISIBLE);
                            mholder.unfoldImage.setImageDrawable(context.getResources().getDrawable(R.mipmap.btn_up, null));
                        }
                    }
                });
            } else {
                // A recycled header keeps no totals or heart zones of the month it showed before.
                mholder.trainingList.setAdapter(null);
                mholder.heartIntervalLayout.setVisibility(View.GONE);
                mholder.unfoldImage.setVisibility(View.GONE);
            }
        } else if (holder instanceof NoDataViewHolder) {
            // The special hint shows only when a device is bound, the step hint was not dismissed,
            // the user's step check is still pending, and the bound type passes isBind205S or
            // isBind205L; otherwise the plain no-data text is used.
            NoDataViewHolder noDataViewHolder = (NoDataViewHolder) holder;
            String bindType = DeviceCache.getBindDeviceType();
            if (ConnectCache.isBinded() && !AppSettings.isStepHintDismissed() &&
                    !StepTools.hasCheckedStep(DeviceCache.getUserId()) &&
                    (SelroVikType.isBind205S(bindType) || SelroVikType.isBind205L
                            (bindType))) {
                RentaFenFragment.showNoDataHint(context, noDataViewHolder.noDataText);
            } else {
                noDataViewHolder.noDataText.setText(context.getString(R.string.training_no_data));
            }
        }
    }

    /**
     * Converts to imperial when the current unit setting is 1, then formats in pace form
     * (showAvgSpeed false); used for swimming rows.
     */
    private String getSpeed(int speed) {
        int speedUnit = AppSettings.getUnitBean().distance;
        if(speedUnit == 1) {
            speed = (int)UnitConverter.toImperial(speed);
        }
        return ErrorLogger.formatSpeed(false, speed);
    }

    /**
     * Rounds a decimal string to one place HALF_UP, drops trailing zeros, then the dot, e.g.
     * "25.0" gives "25" and "33.400000000000006" gives "33.4". German switches to a comma; a
     * non-numeric string makes the BigDecimal constructor throw.
     */
    public static String formatOneDecimal(String str) {
        String result = new BigDecimal(str).setScale(1, RoundingMode.HALF_UP).toString();
        // Zeros are stripped only when a dot is present, so "100" is not cut to "1".
        if ((result != null) && (result.indexOf(".") > 0)) {
            result = result.replaceAll("0+?$", "");//去掉后面无用的零
            result = result.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
        }
        //德语用','作小数分隔符
        if (ContextHolder.getLanguageType().name() == LanguageType.de.name()) {
            result = result.replace(".", ",");
        }
        return result;
    }

    /**
     * Styles the heart-zone pie: five colours in zone order from warm-up to top zone, a
     * transparent 74 percent hole, first slice starting at the top (270 degrees), and percent
     * labels outside the slices. Legend, rotation and tap highlighting are turned off, and
     * postInvalidate redraws the chart after data is set.
     */
    private void setupPieChart(PieChart pieChart, List<PieEntry> pieList) {
        PieDataSet dataSet = new PieDataSet(pieList, "Label");
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#1A8DFF"));
        colors.add(Color.parseColor("#32D74B"));
        colors.add(Color.parseColor("#FFD830"));
        colors.add(Color.parseColor("#FF6F22"));
        colors.add(Color.parseColor("#FF3E0D"));
        dataSet.setColors(colors);

        com.github.mikephil.charting.data.PieData pieData = new com.github.mikephil.charting.data.PieData(dataSet);
        com.github.mikephil.charting.components.Description description = new com.github.mikephil.charting.components.Description();
        description.setEnabled(false);
        pieChart.setDescription(description);
        pieChart.setTransparentCircleRadius(0);
        pieChart.setHoleRadius(74);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setRotationAngle(270);
        dataSet.setValueLinePart1OffsetPercentage(100F);
        dataSet.setValueLineColor(Color.LTGRAY);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setSliceSpace(0f);
        dataSet.setValueLineVariableLength(true);
        pieChart.getLegend().setEnabled(false);
        //表示画完之后是否可以通过手势滚动。
        pieChart.setRotationEnabled(false);
        //设置点击饼图某一扇形区域后该区域是否高亮
        pieChart.setHighlightPerTapEnabled(false);
        //设置区域文字是否可见
        pieChart.setDrawEntryLabels(true);
        pieChart.setDrawCenterText(false);
        pieData.setHighlightEnabled(false);
        pieData.setValueFormatter(new com.github.mikephil.charting.formatter.PercentFormatter());
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.DKGRAY);
        pieChart.setData(pieData);
        pieChart.postInvalidate();
    }

    /**
     * Returns 1 for an empty list to make room for the no-data row; otherwise one item per list
     * entry.
     */
    @Override
    public int getItemCount() {
        if (trainings.size() == 0) {
            return 1;
        }
        return trainings.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (trainings.size() == 0) {
            return TYPE_NO_DATA;
        } else if (trainings.get(position).dataType == 0) {
            return TYPE_MONTH;
        } else {
            return TYPE_TRAINING;
        }
    }

    /**
     * True when any row exists, headers included.
     */
    public boolean hasTrainings() {
        return trainings != null && trainings.size() > 0;
    }

    /**
     * Null keeps the current rows but still recounts and redraws everything.
     */
    public void resetTraings(List<HealthTrainBean> beanList) {
        init(beanList);
        updateTrainingCount();
        notifyDataSetChanged();
    }

    /**
     * Row 0 is never deleted. For other rows the server delete is requested with the row's tId,
     * and the local list changes only when the callback reports true.
     */
    private void deleteItem(final int position) {
        if(position > 0) {
            StatDataRequester.requestDelete(new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean deleted) {
                    if (deleted) {
                        //删除成功
                        TrainingRepository.getInstance().deleteTraining(trainings.get(position).tId, null);
                        HealthTrainBean topBean = trainings.get(position - 1);
                        HealthTrainBean removeBean = trainings.get(position);
                        boolean removeTopMonth = false;
                        if (topBean.dataType == 0) {//先删上面文字
                            // If the row above is a header and the next row is another header or
                            // the end of the list, the month would be left empty. The header and
                            // the training are then removed together; both removes use position -
                            // 1 because the first shifts the training into that index. Example:
                            // [H, T, H, T] deleting 1 leaves [H, T].
                            if ((position + 1 >= getItemCount()) || (trainings.get(position + 1).dataType == 0)) {
                                //下面的itemtype也是0  就删除上面的标题
                                trainings.remove(position - 1);
                                trainings.remove(position - 1);
                                removeTopMonth = true;
                                notifyItemRangeRemoved(position - 1, 2);
                                notifyItemRangeChanged(position - 1, getItemCount());
                            }
                        }
                        if (!removeTopMonth) {//这个标题不删除 只删除item
                            trainings.remove(position);
                            notifyItemRemoved(position);
                            // Rebinding every later row also refreshes the positions their click
                            // and long-click listeners captured, since each bind makes new
                            // listeners.
                            notifyItemRangeChanged(position, getItemCount());

                        }
                        //删除完 刷新月份的数值
                        int rereshPosition = findMonthPosition(removeBean);
                        if (rereshPosition != -1) {
                            Date date = DateUtils.toDate(removeBean.date);
                            // Refetches totals for the current filter over the whole calendar
                            // month of the deleted training, then rebinds only that header with
                            // the new totalInfo.
                            StatDataRequester.requestTotalInfo(filterType, DateUtils.getMonthStart(date), DateUtils.getMonthEnd(date), new ResultCallback<TrainTotalInfo>() {
                                @Override
                                public void onResult(TrainTotalInfo result) {
                                    trainings.get(rereshPosition).totalInfo = result;
                                    notifyItemChanged(rereshPosition);
                                }
                            });
                        }
                        //发送更新成功的消息
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RecordChangedEvent().setChanged(true));
                        //如果数据为空 需要刷新界面
                        if (trainings.size() == 0) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new PlaceholderRow());
                        }
                    }
                }
            }, trainings.get(position).tId);
        }
    }

    /**
     * Works only when the training's date is a numeric string; header dates are parsed with the
     * "yyyy-MM" pattern. Returns the first header in the same month, or -1.
     */
    private int findMonthPosition(HealthTrainBean toDeleteItem) {
        if (ListUtils.isNotEmpty(trainings) && NumberFormatUtils.isNumeric(toDeleteItem.date)) {
            Date date = DateUtils.toDate(toDeleteItem.date);
            for (int i = 0;i < trainings.size();i++) {
                HealthTrainBean bean = trainings.get(i);
                if (bean.dataType == 0) {
                    if (DateUtils.isSameMonth(date, DateUtils.parseDate(bean.date, "yyyy-MM"))) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * One pie entry per comma-separated value in the same order, so the entries line up with the
     * zone colours in setupPieChart; empty input gives an empty list.
     */
    private List<PieEntry> buildHeartZoneEntries(TrainTotalInfo totalInfo) {
        if(totalInfo == null || TextUtils.isEmpty(totalInfo.heartZone)) {
            return new ArrayList<>();
        }
        String[] heartZone = totalInfo.heartZone.split(",");
        List<PieEntry> list = new ArrayList<>();
        for (int i = 0; i < heartZone.length; i++) {
            double value = DataParser.parseDouble(heartZone[i]);
            list.add(new PieEntry((float) value));
        }
        return list;
    }

    /**
     * Measures each title at text size 14 on a throwaway TextView and returns the widest in
     * pixels; an empty or null list gives 0.
     */
    private float measureMaxWidth(Context context, List<TrainingTotalAdapter.TotalBean> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        float maxWidth = 0;
        TextView textView = new TextView(context);
        textView.setTextSize(14);
        for (int i = 0; i < list.size(); i++) {
            String title = list.get(i).title;
            float textWidth = textView.getPaint().measureText(title);
            if (textWidth > maxWidth) {
                maxWidth = textWidth;
            }
        }
        return maxWidth;
    }

    /**
     * Only header rows bound after this call use the new type; nothing is notified here.
     */
    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    /**
     * Swimming always uses the plain speed label; other sports use speed_2 when average speed is
     * shown.
     */
    private String getSpeedLabel(boolean showAvgSpeed, boolean swimming) {
        if (swimming) {
            return context.getString(R.string.speed);
        } else {
            return showAvgSpeed ? context.getString(R.string.speed_2) : context.getString(R.string.speed);
        }
    }

    /**
     * Swimming uses per-100 yards or meters; other sports choose between speed units and
     * per-distance units, all based on the snapshot unit setting.
     */
    private String getSpeedUnit(boolean showAvgSpeed, boolean swimming) {
        if (unitBean.distance == 1) {
            if (swimming) {
                return context.getString(R.string.per_hundred_yards);
            }
            return showAvgSpeed ? context.getString(R.string.speed_unit_mi) : context.getString(R.string.training_item_per_mi);
        } else {
            if (swimming) {
                return context.getString(R.string.per_hundred_meters);
            }
            return showAvgSpeed ? context.getString(R.string.speed_unit_km) : context.getString(R.string.training_item_per_km);
        }
    }

    /**
     * These filter types pick the jump-total row in the month summary in place of distance and
     * speed.
     */
    public boolean isRopeJumpType(int filterType) {
        switch (filterType) {
            case 30:
            case 3000:
            case 3001:
            case 3002:
                return true;
        }
        return false;
    }

    //里程类
    public boolean isDistanceType(int filterType) {
        switch (filterType) {
            case 2:
            case 201:
            case 202:
            case 1:
            case 102:
            case 101:
            case 4:
            case 401:
            case 1008:
            case 8:
            case 402:
            case 203:
                return true;
        }
        return false;
    }

    //步数类
    public boolean isStepType(int filterType) {
        switch (filterType) {
            case 501:
            case 701:
            case 7:
                return true;
        }
        return false;
    }

    /**
     * Holds the data binding plus layout_content, which serves both as the click target and as the
     * anchor for the pop-up menu.
     */
    public static class TrainingViewHolder extends RecyclerView.ViewHolder {
        public ItemTrainingBinding binding;
        private ConstraintLayout layoutContent;

        public TrainingViewHolder(ItemTrainingBinding view) {
            super(view.getRoot());
            binding = view;
            layoutContent =view.getRoot().findViewById(R.id.layout_content);
        }

        /**
         * Static accessor so ItemLongClickListener can anchor its menu on the private
         * layoutContent.
         */
        public static ConstraintLayout getLayoutContent(TrainingViewHolder holder) {
            return holder.layoutContent;
        }
    }

    /**
     * Inner class holding the header views; typeOneText through typeFiveText show zones 0 to 4 in
     * the order setupPieChart colours them.
     */
    public class MonthViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView monthText;
        public RecyclerView trainingList;
        public PieChart heartPieChart;
        public ImageView unfoldImage;
        public ImageView heartInfoImage;
        public ConstraintLayout heartIntervalLayout;
        public TextView typeOneText;
        public TextView typeTwoText;
        public TextView typeThreeText;
        public TextView typeFourText;
        public TextView typeFiveText;

        public MonthViewHolder(View view) {
            super(view);
            rootView = view;
            monthText = view.findViewById(R.id.txt_month);
            trainingList = view.findViewById(R.id.rcy_training);
            heartPieChart = view.findViewById(R.id.heart_pie_chart);
            unfoldImage = view.findViewById(R.id.unfold_collapse_img);
            heartInfoImage = view.findViewById(R.id.heart_info_img);
            heartIntervalLayout = view.findViewById(R.id.heart_interval_layout);
            typeOneText = view.findViewById(R.id.type_one);
            typeTwoText = view.findViewById(R.id.type_two);
            typeThreeText = view.findViewById(R.id.type_three);
            typeFourText = view.findViewById(R.id.type_four);
            typeFiveText = view.findViewById(R.id.type_five);
        }
    }

    /**
     * Holds the single text view that shows the empty-list message or the step hint.
     */
    public class NoDataViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView noDataText;

        public NoDataViewHolder(View view) {
            super(view);
            rootView = view;
            noDataText = view.findViewById(R.id.txt_no_data);
        }
    }
}
