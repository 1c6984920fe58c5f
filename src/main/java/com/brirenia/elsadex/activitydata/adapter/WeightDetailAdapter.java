/*
 * Turns one weighing record into nine labeled rows and shows them in a sectioned list: weight,
 * BMI, body fat, muscle, basal metabolism, fat-free mass, water, bone and protein.
 * buildDetailBeans reads the unit setting from AppSettings, formats each value for display and
 * keeps the raw value beside it. The constructor and refreshDetails both feed its result into the
 * list held in beans. convert copies each row's name, text and unit into three TextViews, and
 * getItemName and getItemRealVal read back from the same list by index, so callers depend on the
 * fixed row order.
 */
package com.brirenia.elsadex.activitydata.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import app.bean.weight.WeightingItem;
import com.brirenia.common.bean.UnitBean;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.bean.WeightDetailBean;

import lib.data.core.manager.AppSettings;
import lib.app.common.util.AxisUtils;
import lib.app.common.util.UnitConverter;

import java.util.ArrayList;
import java.util.List;

public class WeightDetailAdapter extends BaseSectionQuickAdapter<WeightDetailBean, BaseViewHolder> {

    /**
     * Row list shared by the adapter and the index lookups; refreshDetails refills this same list
     * in place instead of assigning a new one.
     */
    private List<WeightDetailBean> beans = new ArrayList<>();

    private Context context;
    private WeightingItem weightingItem;

    public WeightDetailAdapter(Context context,
                               int layoutResId,
                               int headerResId,
                               WeightingItem weightingItem) {
        // The header layout goes to the superclass with an empty list; rows arrive through setList
        // below, and the row layout is set by setNormalLayout.
        super(headerResId, new ArrayList<>());
        this.context = context;
        // context must already be assigned here, because buildDetailBeans resolves every label and
        // unit string through it.
        this.beans = buildDetailBeans(weightingItem);
        this.setList(this.beans);
        this.weightingItem = weightingItem;
        this.setNormalLayout(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, WeightDetailBean item) {
        helper.setText(R.id.tv_weight_detail_item_header, item.name);
        helper.setText(R.id.tv_weight_detail_item_val, item.val);
        helper.setText(R.id.tv_weight_detail_item_val_util, item.unit);
    }

    /**
     * Left empty: every WeightDetailBean reports isHeader false, so no row here is a header.
     */
    @Override
    public void convertHeader(BaseViewHolder helper, WeightDetailBean item) {

    }

    public WeightingItem getWeightingItem() {
        return weightingItem;
    }

    /**
     * Returns an empty string only when the list is empty; otherwise position must lie in
     * 0..size-1 or List.get throws. With the nine rows built below, position 1 gives the BMI
     * label.
     */
    public String getItemName(int position) {
        if (beans.size() > 0) {
            return beans.get(position).name;
        }
        return "";
    }

    /**
     * Gives the raw figure from the record, not the converted display text; an empty list gives 0.
     */
    public double getItemRealVal(int position) {
        if (beans.size() > 0) {
            return beans.get(position).realVal;
        }
        return 0d;
    }

    public List<WeightDetailBean> buildDetailBeans(WeightingItem record) {
        UnitBean unitBean = AppSettings.getUnitBean();
        List<WeightDetailBean> beans = new ArrayList<>();

        // A weight unit setting of 0 means kilograms; any other value switches every mass row to
        // pounds.
        boolean isKg = unitBean.weight==0 ;
        String unit_Weight = context.getString(isKg ? R.string.devices_info_unit_item_wight_KG
                : R.string.devices_info_unit_item_wight_LB);
        // In kilogram mode the weight is rounded with AxisUtils.round at 2; in pound mode it goes
        // through UnitConverter.kgToLb instead.
        double wei = record.weight;
        if (isKg) {
            wei = AxisUtils.round(wei, 2);
        }else {
            wei = UnitConverter.kgToLb(wei);
        }
        //体重
        WeightDetailBean weightBean = new WeightDetailBean();
        weightBean.name = context.getString(R.string.user_weight);
        // realVal keeps the stored figure, so it does not change with the display unit.
        weightBean.realVal = record.weight;
        // A value of exactly 0 counts as missing: the text becomes "--" and the unit is blank. For
        // example, weight 0 shows "--" with no unit.
        weightBean.val = record.weight == 0 ? "--" : wei + "";
        weightBean.unit = record.weight == 0 ? "" : unit_Weight;
        weightBean.position = 0;
        beans.add(weightBean);
        //bmi
        WeightDetailBean bmiBean = new WeightDetailBean();
        bmiBean.name = context.getString(R.string.weight_bmi);
        bmiBean.realVal = record.bmi;
        bmiBean.val = record.bmi == 0 ? "--" : String.valueOf(AxisUtils.round(record.bmi, 2));
        bmiBean.position = 1;
        bmiBean.unit = "";
        beans.add(bmiBean);
        //体脂率
        WeightDetailBean pbfBean = new WeightDetailBean();
        pbfBean.name = context.getString(R.string.weight_pbf);
        pbfBean.realVal = record.pbf;
        pbfBean.val = record.pbf == 0 ? "--" : String.valueOf(AxisUtils.round(record.pbf, 2));
        pbfBean.unit = record.pbf == 0 ? "" : "%";
        pbfBean.position = 2;
        beans.add(pbfBean);
        //肌肉
        WeightDetailBean muscleBean = new WeightDetailBean();
        muscleBean.name = context.getString(R.string.weight_muscle);
        muscleBean.realVal = record.muscle;
        // Muscle, fat-free mass and bone are masses, so they follow the same kilogram or pound
        // choice as weight before rounding; BMI, body fat, water and protein are shown without
        // conversion.
        muscleBean.val = record.muscle == 0 ? "--" : String.valueOf(AxisUtils.round(isKg ? record.muscle : UnitConverter.kgToLb(record.muscle), 2));
        muscleBean.unit = record.muscle == 0 ? "" : unit_Weight;
        muscleBean.position = 3;
        beans.add(muscleBean);
        //基础代谢
        WeightDetailBean bmrBean = new WeightDetailBean();
        bmrBean.name = context.getString(R.string.weight_bmr);
        bmrBean.realVal = record.basal_metabolism;
        // Basal metabolism is rounded with 0 and then cast to int, so its text has no decimal
        // part.
        bmrBean.val = record.basal_metabolism == 0 ? "--" : String.valueOf((int) AxisUtils.round(record.basal_metabolism, 0));
        bmrBean.position = 4;
        bmrBean.unit = record.basal_metabolism == 0 ? "" : "" + context.getString(R.string.thousand_cal_unit);
        beans.add(bmrBean);
        //无脂重
        WeightDetailBean ffmBean = new WeightDetailBean();
        ffmBean.name = context.getString(R.string.weight_fat_free);
        ffmBean.realVal = record.ffm;
        ffmBean.val = record.ffm == 0 ? "--" : String.valueOf(AxisUtils.round(isKg ? record.ffm : UnitConverter.kgToLb(record.ffm), 2));
        ffmBean.unit = record.ffm == 0 ? "" : unit_Weight;
        ffmBean.position = 5;
        beans.add(ffmBean);
        //水
        WeightDetailBean waterBean = new WeightDetailBean();
        waterBean.name = context.getString(R.string.weight_water);
        waterBean.realVal = record.water;
        waterBean.val = record.water == 0 ? "--" : String.valueOf(AxisUtils.round(record.water, 2));
        waterBean.unit = record.water == 0 ? "" : "%";
        waterBean.position = 6;
        beans.add(waterBean);
        //骨骼
        WeightDetailBean boneBean = new WeightDetailBean();
        boneBean.name = context.getString(R.string.weight_bone);
        boneBean.realVal = record.bone;
        boneBean.val = record.bone == 0 ? "--" : String.valueOf(AxisUtils.round(isKg ? record.bone : UnitConverter.kgToLb(record.bone), 2));
        boneBean.unit = record.bone == 0 ? "" : unit_Weight;
        boneBean.position = 7;
        beans.add(boneBean);
        //蛋白质
        WeightDetailBean proteinBean = new WeightDetailBean();
        proteinBean.name = context.getString(R.string.weight_protein);
        proteinBean.realVal = record.protein;
        proteinBean.val = record.protein == 0 ? "--" : String.valueOf(AxisUtils.round(record.protein, 2));
        proteinBean.unit = record.protein == 0 ? "" : "%";
        proteinBean.position = 8;
        beans.add(proteinBean);

        return beans;
    }

    /**
     * Clears and refills the shared list, then passes it back to the adapter so the rows show the
     * new record; weightingItem keeps the value the constructor set.
     */
    public void refreshDetails(WeightingItem record) {
        this.beans.clear();
        this.beans.addAll(buildDetailBeans(record));
        this.setList(this.beans);
    }
}
