/*
 * Turns one WeightingItem into nine labelled rows: weight, BMI, body fat, muscle, basal
 * metabolism, fat-free mass, water, bone and protein. Each row shows a name, value and unit.
 * buildDetails runs once in the constructor and reads the device unit setting at that moment, so
 * the rows are not rebuilt when the setting changes later. getName and getRealVal read the same
 * details list by position. Any measure equal to 0 shows "- -" with an empty unit.
 */
package activitydata.adapter;

import android.content.Context;

import app.bean.weight.WeightingItem;
import app.bluetooth.prompt.CommonUtil;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.model.item.ValueItem;
import app.util.AppUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.elsadex.activitydata.R;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * FileName: WeightDetailAdapter
 *
 */
public class WeightDetailAdapter extends BaseSectionQuickAdapter {

    public Context mContext;

    /**
     * Holds the rows that buildDetails produced, which getName and getRealVal index into.
     */
    public List<ValueItem> details = new ArrayList<>();

    public WeightDetailAdapter(Context context, int headerResId, int layoutResId,
            WeightingItem weightItem) {
        super(layoutResId, new ArrayList<>());
        // The context must be assigned before buildDetails runs, because every row label is read
        // through mContext.getString.
        this.mContext = context;
        details = buildDetails(weightItem);
        // Makes the built rows the adapter's displayed data.
        setList(details);
        addItemType(-100, headerResId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {

        ValueItem item = (ValueItem) o;

        baseViewHolder.setText(R.id.tv_weight_detail_item_header, item.name);
        baseViewHolder.setText(R.id.tv_weight_detail_item_val, item.val);
        baseViewHolder.setText(R.id.tv_weight_detail_item_val_util, item.unit);
    }

    public String getName(int position) {
        // Returns "" only for an empty list; any other out-of-range position throws
        // IndexOutOfBoundsException from List.get.
        return details.size() > 0 ? details.get(position).name : "";
    }

    public double getRealVal(int position) {
        // Gives the raw stored value, not the converted or rounded display text, and 0 when there
        // are no rows.
        return details.size() > 0 ? details.get(position).realVal : 0d;
    }

    @Override
    public void convertHeader(BaseViewHolder helper, SectionEntity section) {
        // Header rows have nothing to bind.
    }

    public List<ValueItem> buildDetails(WeightingItem item) {
        UnitBean bean = DeviceSettingsFacade.getUnit();
        // A unit weight of 0 means metric, which picks the kg label and skips pound conversion for
        // mass rows.
        boolean isMetric = bean.weight == 0;
        String unit = isMetric ? mContext.getString(R.string.devices_info_unit_item_wight_KG)
                : mContext.getString(R.string.devices_info_unit_item_wight_LB);

        List<ValueItem> detailInfo = new ArrayList<>();

        double weight = item.weight;
        // Metric rounds the weight to two decimals; otherwise kgToPounds supplies the displayed
        // number.
        double value = isMetric ? CommonUtil.roundScale(weight, 2) : CommonUtil.kgToPounds(weight);
        //0
        ValueItem temp = new ValueItem();
        temp.name = mContext.getString(R.string.user_weight);
        // realVal keeps the unconverted weight even when the row displays pounds.
        temp.realVal = item.weight;
        temp.val = item.weight == 0 ? "- -" : value + "";
        temp.unit = item.weight == 0 ? "" : unit;
        temp.position = 0;
        detailInfo.add(temp);
        //1
        temp = new ValueItem();
        temp.name = mContext.getString(R.string.weight_bmi);
        temp.realVal = item.bmi;
        // BMI is unitless, so its unit is blank even when a value exists.
        temp.val = item.bmi == 0 ? "- -" : AppUtils.appendFormatted(item.bmi, 2, new StringBuilder(), "") + "";
        temp.position = 1;
        temp.unit = "";
        detailInfo.add(temp);
        //2
        temp = new ValueItem();
        temp.name = mContext.getString(R.string.weight_pbf);
        temp.realVal = item.pbf;
        // Body fat, water and protein are percentages and are never converted by the unit setting.
        temp.val = item.pbf == 0 ? "- -" : AppUtils.appendFormatted(item.pbf, 2, new StringBuilder(), "");
        temp.unit = item.pbf == 0 ? "" : "%";
        temp.position = 2;
        detailInfo.add(temp);
        //3
        temp = new ValueItem();
        temp.name = mContext.getString(R.string.weight_muscle);
        temp.realVal = item.muscle;
        // Muscle, fat-free mass and bone are masses, so they are converted to pounds outside
        // metric and share the weight unit label.
        temp.val = item.muscle == 0 ? "- -" : AppUtils.appendFormatted(isMetric ? item.muscle : CommonUtil.kgToPounds(item.muscle), 2, new StringBuilder(), "");
        temp.unit = item.muscle == 0 ? "" : unit;
        temp.position = 3;
        detailInfo.add(temp);
        //4
        temp = new ValueItem();
        temp.name = mContext.getString(R.string.weight_bmr);
        temp.realVal = item.basal_metabolism;

        // Basal metabolism is rounded to a whole number and cast to int before formatting, so
        // 1523.6 would be rounded by roundScale with scale 0 before the int cast.
        temp.val = item.basal_metabolism == 0 ? "- -" : AppUtils.appendIntString(new StringBuilder(), (int) CommonUtil.roundScale(item.basal_metabolism, 0), "");
        temp.position = 4;
        temp.unit = "";
        // The unit starts empty and only gains the calorie label when the value is non-zero.
        temp.unit += item.basal_metabolism == 0 ? "" : mContext.getString(R.string.thousand_cal_unit);
        detailInfo.add(temp);

        //5
        temp = new ValueItem();
        temp.name = mContext.getString(R.string.weight_fat_free);
        temp.realVal = item.ffm;
        temp.val = item.ffm == 0 ? "- -" : AppUtils.appendFormatted(isMetric ? item.ffm : CommonUtil.kgToPounds(item.ffm), 2, new StringBuilder(), "");
        temp.unit = item.ffm == 0 ? "" : unit;
        temp.position = 5;
        detailInfo.add(temp);
        //6
        temp = new ValueItem();
        temp.name = mContext.getString(R.string.weight_water);
        temp.realVal = item.water;
        temp.val = item.water == 0 ? "- -" : AppUtils.appendFormatted(item.water, 2, new StringBuilder(), "");
        temp.unit = item.water == 0 ? "" : "%";
        temp.position = 6;
        detailInfo.add(temp);
        //7
        temp = new ValueItem();
        temp.name = mContext.getString(R.string.weight_bone);
        temp.realVal = item.bone;
        temp.val = item.bone == 0 ? "- -" : AppUtils.appendFormatted(isMetric ? item.bone : CommonUtil.kgToPounds(item.bone), 2, new StringBuilder(), "");
        temp.unit = item.bone == 0 ? "" : unit;
        temp.position = 7;
        detailInfo.add(temp);
        //8
        temp = new ValueItem();
        temp.name = mContext.getString(R.string.weight_protein);
        temp.realVal = item.protein;
        temp.val = item.protein == 0 ? "- -" : AppUtils.appendFormatted(item.protein, 2, new StringBuilder(), "");
        temp.unit = item.protein == 0 ? "" : "%";
        temp.position = 8;
        detailInfo.add(temp);
        // Each row's position field equals its list index, 0 through 8.
        return detailInfo;
    }

}
