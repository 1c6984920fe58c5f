/*
 * Shows one body-composition measurement chosen by an integer type in the intent, with its value,
 * unit, description and reference link. For types 0 to 2 it also shows a four-band indicator bar.
 * onCreate reads the extras, derives height in metres from the AccountBean, sets the threshold
 * labels and the weight and BMI scales, then calls updateDetailView. updateDetailView formats the
 * value, places the indicator and stores referenceUrl for ReferenceClickListener. The thresholds
 * and ranges must be set before updateDetailView runs, because it reads them. The view is redrawn
 * whenever a TimeHoursChangeEvent arrives over EventBus.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;

import app.clockdial.cloud.DeviceSettingsFacade;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.activitydata.binding.CheckWeightDayBinding;
import app.module.feature.activitydata.listener.ReferenceClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeightDetailActivity extends BaseActivity {

    /**
     * Height in metres, AccountBean.height divided by 100. It stays 0 when no AccountBean is
     * passed.
     */
    public float height;
    /**
     * minWeight and weightRange are 15 and 20 times height squared. At 1.7 m they are 43.35 and
     * 57.8.
     */
    public float minWeight;
    public float weightRange;
    /**
     * The BMI scale starts at 15 and spans 20.
     */
    public float minBmi;
    public float bmiRange;
    /**
     * Selects the metric: 0 weight, 1 BMI, 2 body fat, and 3 to 8 the remaining cases of
     * updateDetailView.
     */
    public int type = 0;
    public double value = 0;
    public String typeName;
    public AccountBean accountBean;

    /**
     * Boundaries between the indicator's four quarters, also shown as its labels. These defaults
     * remain for types outside 0 to 2, or when no AccountBean arrives.
     */
    public double firstThreshold = 10;
    public double secondThreshold = 20;
    public double thirdThreshold = 30;

    public CheckWeightDayBinding weightDetailBinding;

    /**
     * Set by updateDetailView for types 0 to 8. Any other type leaves it unchanged.
     */
    public String referenceUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_weight_detail;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    public final void updateDetailView() {
        String unitValue = "";
        String descTip = "";
        String valueText = "";
        // isInch is true when the weight unit setting is 0, which selects the KG label and a
        // two-decimal value. Otherwise the value is converted with kgToLb.
        boolean isInch = DeviceSettingsFacade.getUnit().weight == 0;
        // Rounding to two places happens first, so formatting and indicator maths in every case
        // use the same rounded value.
        double roundedValue = CommonUtil.round(value, 2);
        switch (type) {
            case 0:
                descTip = getString(R.string.weight_detail_text);
                if (isInch) {
                    unitValue = getString(R.string.devices_info_unit_item_wight_KG);
                    valueText = String.format("%.2f", roundedValue);
                } else {
                    unitValue = getString(R.string.devices_info_unit_item_wight_LB);
                    valueText = String.valueOf(CommonUtil.kgToLb(roundedValue));
                }
                weightDetailBinding.indicatorView.setVisibility(View.VISIBLE);
                // The value's position on the weight scale. At 1.7 m, a value of 65 gives (65 -
                // 43.35) / 57.8 ≈ 0.37. A zero range, as with no AccountBean, gives 0.
                float weightPercent = weightRange != 0 ? (float) ((roundedValue - minWeight) / weightRange) : 0;

                Logger.logWithTag("WeightRecordActivity", " weightPercent " + weightPercent, false);
                weightDetailBinding.indicatorView.setPercent(weightPercent);
                referenceUrl = "https://www.cdc.gov/diabetes/managing/healthy-weight.html";
                break;
            case 1:
                descTip = getString(R.string.weight_bmi_detail_text);
                valueText = roundedValue + "";
                weightDetailBinding.indicatorView.setVisibility(View.VISIBLE);
                // BMI 22 gives (22 - 15) / 20 = 0.35.
                float bmiPercent = (float) ((roundedValue - minBmi) / bmiRange);
                weightDetailBinding.indicatorView.setPercent(bmiPercent);
                referenceUrl = "https://www.cdc.gov/healthyweight/assessing/bmi/adult_bmi/index.html";
                break;
            case 2:
                unitValue = "%";
                descTip = getString(R.string.weight_pbf_detail_text);
                valueText = roundedValue + "";
                float progress = 0;
                // Each threshold band fills one quarter of the bar, linearly within the band. With
                // thresholds 13, 20 and 23, a value of 15 gives 0.25 + 5/7 × 0.25 ≈ 0.43. Above
                // the third threshold, another 10 points fills the last quarter, so 33 gives 1.0.
                if (roundedValue <= firstThreshold) {
                    progress = (float) (roundedValue / firstThreshold * 0.25);
                } else if (roundedValue <= secondThreshold) {
                    progress = (float) (0.25 + (roundedValue - firstThreshold) / (secondThreshold - firstThreshold) * 0.25);
                } else if (roundedValue <= thirdThreshold) {
                    progress = (float) (0.50 + (roundedValue - secondThreshold) / (thirdThreshold - secondThreshold) * 0.25);
                } else {
                    progress = (float) (0.75 + (roundedValue - thirdThreshold) / 10 * 0.25);
                }
                weightDetailBinding.indicatorView.setPercent(progress);
                weightDetailBinding.indicatorView.setVisibility(View.VISIBLE);
                referenceUrl = "https://www.winchesterhospital.org/health-library/article?id=41373";
                break;
            case 3:
                descTip = getString(R.string.weight_muscle_detail_text);
                if (isInch) {
                    unitValue = getString(R.string.devices_info_unit_item_wight_KG);
                    valueText = String.format("%.2f", roundedValue);
                } else {
                    unitValue = getString(R.string.devices_info_unit_item_wight_LB);
                    valueText = String.valueOf(CommonUtil.kgToLb(roundedValue));
                }
                // Types 3 to 8 hide the indicator, so its labels and position are not shown for
                // them.
                weightDetailBinding.indicatorView.setVisibility(View.GONE);
                referenceUrl = "https://www.medicalnewstoday.com/articles/muscle-mass-percentage#definition";
                break;
            case 4:
                unitValue = "KCAL";
                descTip = getString(R.string.weight_bmr_detail_text);
                valueText = roundedValue + "";
                weightDetailBinding.indicatorView.setVisibility(View.GONE);
                referenceUrl = "https://www.medicalnewstoday.com/articles/basal-metabolic-rate#summary";
                break;
            case 5:
                descTip = getString(R.string.weight_ffm_detail_text);
                if (isInch) {
                    unitValue = getString(R.string.devices_info_unit_item_wight_KG);
                    valueText = String.format("%.2f", roundedValue);
                } else {
                    unitValue = getString(R.string.devices_info_unit_item_wight_LB);
                    valueText = String.valueOf(CommonUtil.kgToLb(roundedValue));
                }
                weightDetailBinding.indicatorView.setVisibility(View.GONE);
                referenceUrl = "https://www.verywellfit.com/fat-free-mass-3496106#:~:text=Fat%2Dfree%20mass%20(FFM),%2C%20water%2C%20and%20connective%20tissue.&text=Fat%2Dfree%20body%20mass%20includes,your%20heart%2C%20brain%2C%20and%20liver";
                break;
            case 6:
                unitValue = "%";
                descTip = getString(R.string.weight_water_detail_text);
                valueText = roundedValue + "";
                weightDetailBinding.indicatorView.setVisibility(View.GONE);
                referenceUrl = "https://www.medicalnewstoday.com/articles/what-percentage-of-the-human-body-is-water";
                break;
            case 7:
                descTip = getString(R.string.weight_bone_detail_text);
                if (isInch) {
                    unitValue = getString(R.string.devices_info_unit_item_wight_KG);
                    valueText = String.format("%.2f", roundedValue);
                } else {
                    unitValue = getString(R.string.devices_info_unit_item_wight_LB);
                    valueText = String.valueOf(CommonUtil.kgToLb(roundedValue));
                }
                weightDetailBinding.indicatorView.setVisibility(View.GONE);
                referenceUrl = "https://www.bones.nih.gov/health-info/bone/bone-health/bone-mass-measure";
                break;
            case 8:
                unitValue = "%";
                descTip = getString(R.string.weight_protein_detail_text);
                valueText = roundedValue + "";
                weightDetailBinding.indicatorView.setVisibility(View.GONE);
                referenceUrl = "https://www.medicalnewstoday.com/articles/196279#what-are-proteins";
                break;
            default:
                break;
        }
        // The formatted number is written to unitText and the unit label to valueText.
        weightDetailBinding.unitText.setText(valueText);
        weightDetailBinding.descTipText.setText(descTip);
        weightDetailBinding.valueText.setText(unitValue);
        Logger.logWithTag("【Scale】WeightDetail", " 点击体重详情数据的typePosition: " + type + ":name:" + descTip, false);
        //数据为空时,清除自定义控件内容
        if (value == 0) {
            weightDetailBinding.unitText.setText("- -");
            weightDetailBinding.indicatorView.setPercent(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding dataBinding = super.binding;
        if (dataBinding != null)
            weightDetailBinding = (CheckWeightDayBinding) dataBinding;

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Intent intent = getIntent();
        // Missing extras give type 0 and value 0, so the screen falls back to the weight case with
        // the placeholder.
        typeName = intent.getStringExtra("TYPE_NAME");
        type = intent.getIntExtra("TYPE", 0);
        value = intent.getDoubleExtra("VALUE", 0);
        accountBean = intent.getParcelableExtra("ACCOUNT_BEAN");
        setTitle(typeName + "");

        if (accountBean != null) {
            //单位为米
            height = accountBean.height / 100f;
            switch (type) {
                case 0:
                    // For weight, the thresholds are BMI 18.5, 25 and 30 turned into body weights
                    // for this height and truncated to int. At 1.7 m that is 53, 72 and 86 in kg,
                    // or the kgToLb values of the same weights.
                    if (DeviceSettingsFacade.getUnit().weight == 0) {
                        weightDetailBinding.valueText.setText(getString(R.string.devices_info_unit_item_wight_KG));
                        firstThreshold = (int) (18.5 * height * height);
                        secondThreshold = (int) (25 * height * height);
                        thirdThreshold = (int) (30 * height * height);
                    } else {
                        weightDetailBinding.valueText.setText(getString(R.string.devices_info_unit_item_wight_LB));
                        firstThreshold = (int) CommonUtil.kgToLb(18.5 * height * height);
                        secondThreshold = (int) CommonUtil.kgToLb(25 * height * height);
                        thirdThreshold = (int) CommonUtil.kgToLb(30 * height * height);
                    }
                    break;
                case 1:
                    // BMI uses the fixed bands 18.5, 25 and 30.
                    firstThreshold = 18.5;
                    secondThreshold = 25;
                    thirdThreshold = 30;
                    break;
                case 2:
                    // Body-fat thresholds depend on age in ten-year bands, from under 30 up to 60
                    // and over. Gender value 2 uses one table and any other value uses the other.
                    int i = CommonUtil.getAge(accountBean.birthday);
                    if (accountBean.gender == 2) {
                        if (i < 30) {
                            firstThreshold = 19;
                            secondThreshold = 28;
                            thirdThreshold = 31;
                        } else if (i < 40) {
                            firstThreshold = 20;
                            secondThreshold = 29;
                            thirdThreshold = 32;
                        } else if (i < 50) {
                            firstThreshold = 21;
                            secondThreshold = 30;
                            thirdThreshold = 33;
                        } else if (i < 60) {
                            firstThreshold = 22;
                            secondThreshold = 31;
                            thirdThreshold = 34;
                        } else {
                            firstThreshold = 23;
                            secondThreshold = 32;
                            thirdThreshold = 35;
                        }
                    } else {
                        if (i < 30) {
                            firstThreshold = 13;
                            secondThreshold = 20;
                            thirdThreshold = 23;
                        } else if (i < 40) {
                            firstThreshold = 14;
                            secondThreshold = 21;
                            thirdThreshold = 24;
                        } else if (i < 50) {
                            firstThreshold = 16;
                            secondThreshold = 23;
                            thirdThreshold = 26;
                        } else if (i < 60) {
                            firstThreshold = 17;
                            secondThreshold = 24;
                            thirdThreshold = 27;
                        } else {
                            firstThreshold = 18;
                            secondThreshold = 25;
                            thirdThreshold = 28;
                        }
                    }
                    break;
            }
            // These scales are set for every type when an AccountBean exists, but only types 0 and
            // 1 read them.
            minBmi = 15;
            bmiRange = 35 - minBmi;
            minWeight = 15 * height * height;
            weightRange = 35 * height * height - minWeight;

            // The labels are the doubles as text, so the truncated weight thresholds still show as
            // 53.0 and so on.
            weightDetailBinding.indicatorView.setTextValue(firstThreshold + "", secondThreshold + "", thirdThreshold + "");
            // Reset here. updateDetailView then sets the real position.
            weightDetailBinding.indicatorView.setPercent(0);
        }
        // This also runs without an AccountBean, using the default thresholds and zero height.
        updateDetailView();
        weightDetailBinding.descTitleText.setOnClickListener(new ReferenceClickListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration in onCreate, so no events reach a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        updateDetailView();
    }

}
