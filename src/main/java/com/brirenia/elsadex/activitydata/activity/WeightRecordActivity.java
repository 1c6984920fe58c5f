/*
 * Shows one weight measurement taken from the launching intent. onCreate works out height-based
 * scale bounds, builds an account switch popup and a loading popup that cannot be dismissed by the
 * user, then draws the record with showRecord. It wires the delete and give-account buttons and
 * the popup item clicks to listener objects that each receive this activity, and the public fields
 * are the state those listeners and showRecord share. The activity registers with EventBus on
 * create, unregisters on destroy, and redraws the same record whenever a TimeHoursChangeEvent
 * arrives.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.SwitchMemberAccountBottomPopupView;

import app.account2.AccountUtil;
import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import app.activitydata.binding.WeightRecordBinding;
import core.app.main.activitydata.listener.WeightRecordAccountPopupListener;
import activitydata.listeners.WeightRecordAccountSelectListener;
import activitydata.listeners.WeightRecordDeleteAction;
import activitydata.listeners.WeightRecordToggleAction;
import app.model.item.SectionItem;
import app.bean.weight.WeightingItem;
import app.clockdial.cloud.DeviceSettingsFacade;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeightRecordActivity extends BaseActivity {
    public float height;
    public float weightMin;
    public float bmiMin;
    public float weightRange, bmiRange;
    public WeightingItem weightRecord;
    public LoadingPopupView loadingPopup;
    public SwitchMemberAccountBottomPopupView accountSwitchPopup;
    public WeightRecordBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_weight_record;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding viewDataBinding = super.binding;
        if (viewDataBinding != null) {
            binding = (WeightRecordBinding) viewDataBinding;

        }
        // The isRegistered check avoids the exception EventBus raises when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle(getString(R.string.weight_record));
        // Height is divided by 100 so it can be squared in the BMI formula; for example 175
        // becomes 1.75, and height squared is 3.0625.
        height = AccountUtil.accountInfo.height / 100.f;
        binding.weightUnitText.setText("- -");
        String bmi18_5, bmi25, bmi30;
        // Unit value 0 selects kilograms. The indicator labels are the weights at BMI 18.5, 25 and
        // 30 for this height, truncated by the int cast: for 1.75 they are 56, 76 and 91. In the
        // pounds branch the conversion happens before truncation.
        if (DeviceSettingsFacade.getUnit().weight == 0) {
            binding.weightValueText.setText(getString(R.string.devices_info_unit_item_wight_KG));
            bmi18_5 = (int) (18.5 * height * height) + "";
            bmi25 = (int) (25 * height * height) + "";
            bmi30 = (int) (30 * height * height) + "";
        } else {
            binding.weightValueText.setText(getString(R.string.devices_info_unit_item_wight_LB));
            bmi18_5 = (int) CommonUtil.kgToPounds(18.5 * height * height) + "";
            bmi25 = (int) CommonUtil.kgToPounds(25 * height * height) + "";
            bmi30 = (int) CommonUtil.kgToPounds(30 * height * height) + "";
        }
        // The weight scale runs from the weight at BMI 15 to the weight at BMI 35 for this height,
        // and the BMI scale runs from 15 to 35, so both span 20 BMI points; with 1.75, weightMin
        // is 45.9375 and weightRange is 61.25.
        weightMin = 15 * height * height;
        bmiMin = 15.0f;
        weightRange = 35 * height * height - weightMin;
        bmiRange = 20.0f;
        binding.bmiIndicator.setTextValue(bmi18_5, bmi25, bmi30);
        binding.weightIndicator.setTextValue("18.5", "25", "30");
        // The intent must carry a SectionItem under "entity" whose extra is a WeightingItem. A
        // missing extra throws on the dereference, and any other type throws ClassCastException.
        weightRecord = (WeightingItem) ((SectionItem) getIntent().getSerializableExtra("entity")).extra;
        if (accountSwitchPopup == null) {
            PopupBuilder builder = new PopupBuilder();
            builder.popupCallback = new WeightRecordAccountPopupListener(this);
            SwitchMemberAccountBottomPopupView view = new SwitchMemberAccountBottomPopupView(this,
                    "WeightRecordActivity", weightRecord);
            if ((Object) view instanceof CenterPopupView) {
                PopupPosition popupType = PopupPosition.Center;
            } else {
                PopupPosition popupType = PopupPosition.Bottom;
            }
            // Attaching the builder gives the popup WeightRecordAccountPopupListener as its
            // callback.
            view.popupBuilder = builder;
            accountSwitchPopup = view;
        }
        if (loadingPopup == null) {
            LoadingPopupView view = new LoadingPopupView(this) {
            };
            loadingPopup = view;
            // The title is set before setup. The builder turns off dismissal by back press and by
            // outside touch, so the deleting dialog stays until code closes it.
            view.title = getString(R.string.deleting);
            view.setup();
            PopupBuilder builder = new PopupBuilder();
            builder.dismissOnBackPressed = false;
            builder.dismissOnTouchOutside = false;
            BasePopupView popupView = loadingPopup;
            if (popupView instanceof CenterPopupView) {
                PopupPosition popupType = PopupPosition.Center;
            } else if (popupView instanceof BottomPopupView) {
                PopupPosition popupType = PopupPosition.Bottom;
            } else if (popupView instanceof PositionPopupView) {
                PopupPosition popupType = PopupPosition.Position;
            }
            popupView.popupBuilder = builder;
        }
        showRecord(weightRecord);
        binding.deleteButton.setOnClickListener(new WeightRecordDeleteAction(this));
        binding.giveAccountButton.setOnClickListener(new WeightRecordToggleAction(this));
        if (accountSwitchPopup != null) {
            accountSwitchPopup.setOnWrappedItemClickListener(new WeightRecordAccountSelectListener(this));
        }
    }

    /**
     * A null record resets the value to "- -" and both indicators to 0, and hides the BMI and time
     * text. Kilograms show two decimals; pounds show the value converted to pounds.
     */
    public final void showRecord(WeightingItem weightRecord) {
        if (weightRecord == null) {
            binding.weightUnitText.setText("- -");
            binding.bmiIndicator.setPercent(0);
            binding.weightIndicator.setPercent(0);
            binding.bmiText.setVisibility(View.GONE);
            binding.timeText.setVisibility(View.GONE);
            return;
        }
        binding.bmiText.setVisibility(View.VISIBLE);
        binding.timeText.setVisibility(View.VISIBLE);

        double weight = weightRecord.weight;
        if (DeviceSettingsFacade.getUnit().weight == 0) {
            // String.format uses the default locale, so 70 kg shows as 70.00 in an English locale
            // and may use a comma elsewhere.
            binding.weightUnitText.setText(String.format("%.2f", weight));
            binding.weightValueText.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.weightUnitText.setText(CommonUtil.kgToPounds(weight) + "");
            binding.weightValueText.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }
        // The date string is parsed to a long and read as milliseconds since the epoch.
        Date date = new Date(app.bluetooth.prompt.StringUtils.toLong(weightRecord.date));
        binding.timeText.setText(CommonUtil.formatDateWithYear(date, true) + "  " + CommonUtil.formatTimeFlag(date, this, true));
        // A zero range, which happens when height is zero, gives 0 instead of dividing. For 70 kg
        // at 1.75 m the result is (70 − 45.9375) / 61.25 ≈ 0.393.
        float weightPercent = weightRange != 0 ? (float) ((weight - weightMin) / weightRange) : 0;
        Logger.logInfoWithTag("WeightRecordActivity", " weightPercent " + weightPercent, false);
        binding.bmiIndicator.setPercent(weightPercent);
        // Without a height no BMI can be computed, so the second indicator and the BMI text keep
        // their previous values.
        if (height != 0) {

            double bmi = weight / (height * height);

            // Both scales span 20 BMI points starting at 15, so this equals weightPercent whenever
            // height is non-zero. For 70 kg at 1.75 m, BMI ≈ 22.86, and (22.86 − 15) / 20 ≈ 0.393.
            float bmiPercent = (float) ((bmi - bmiMin) / bmiRange);
            binding.weightIndicator.setPercent(bmiPercent);

            Logger.logInfoWithTag("WeightRecordActivity", " bmiPercent " + bmiPercent, false);
            binding.bmiText.setText("BMI " + StringUtils.formatBmi((float) bmi) + "｜" + CommonUtil.bmiCategory(bmi, this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the loading popup and removes the EventBus subscription so no further
        // TimeHoursChangeEvent reaches the destroyed activity.
        if (loadingPopup != null) {
            loadingPopup.destroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeHoursChangeEvent(TimeHoursChangeEvent event) {
        showRecord(weightRecord);
    }
}
