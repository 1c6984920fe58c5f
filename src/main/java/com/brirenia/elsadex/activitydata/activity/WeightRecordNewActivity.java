/*
 * Shows one weight measurement from the launching intent together with a three-column grid of its
 * detail values. onCreate reads the record and account from the intent and builds an account
 * switch popup and a loading popup that cannot be dismissed by the user. It then creates a
 * WeightDetailAdapter for the record, draws it with showRecord, and hands this activity to the
 * delete, give-account, popup-assign and grid item listeners. Its public fields are the state
 * shared with those listeners. The activity registers with EventBus on create, unregisters on
 * destroy, and redraws the record when a TimeHoursChangeEvent arrives.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.SwitchMemberAccountBottomPopupView;

import app.event.TimeHoursChangeEvent;
import app.log.Logger;
import app.bluetooth.prompt.CommonUtil;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;
import activitydata.adapter.WeightDetailAdapter;
import app.activitydata.binding.WeightRecordNewBinding;
import activitydata.listeners.WeightRecordAssignListener;
import activitydata.listeners.WeightRecordNewDeleteAction;
import activitydata.listeners.WeightRecordItemClickListener;
import activitydata.listeners.WeightRecordNewNoOpCallbacks;
import activitydata.listeners.WeightRecordNewToggleAction;
import app.model.item.SectionItem;
import app.bean.weight.WeightingItem;
import app.clockdial.cloud.DeviceSettingsFacade;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeightRecordNewActivity extends BaseActivity {
    public float height;
    public float weightMin;
    public float bmiMin;
    public float weightRange, bmiRange;
    public WeightingItem weightRecord;
    public LoadingPopupView loadingPopup;
    public SwitchMemberAccountBottomPopupView accountSwitchPopup;
    public WeightRecordNewBinding binding;
    public WeightDetailAdapter detailAdapter;
    public AccountBean account;

    @Override
    public int getLayoutId() {
        return R.layout.activity_weight_record_new;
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
            binding = (WeightRecordNewBinding) viewDataBinding;

        }
        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle(getString(R.string.weight_record));
        if (account != null) {
            // Dividing by 100 gives the value squared in the BMI formula; for example 175 becomes
            // 1.75.
            height = account.height / 100.f;
            binding.dayValueText.setText("- -");
            if (DeviceSettingsFacade.getUnit().weight == 0) {
                binding.dayUnitText.setText(getString(R.string.devices_info_unit_item_wight_KG));
            } else {
                binding.dayUnitText.setText(getString(R.string.devices_info_unit_item_wight_LB));
                CommonUtil.kgToPounds(18.5 * height * height);
                CommonUtil.kgToPounds(25 * height * height);
                CommonUtil.kgToPounds(30 * height * height);
            }
            // Both scales cover BMI 15 to 35 for this height: with 1.75, weightMin is 45.9375 and
            // weightRange is 20 × 3.0625 = 61.25.
            weightMin = 15 * height * height;
            bmiMin = 15.0f;
            weightRange = 35 * height * height - weightMin;
            bmiRange = 20.0f;

        }


        // The intent must carry a SectionItem under "entity" whose extra is a WeightingItem. A
        // missing extra throws on the dereference, and any other type throws ClassCastException.
        weightRecord = (WeightingItem) ((SectionItem) getIntent().getSerializableExtra("entity")).extra;
        // The account is read with getParcelableExtra and is null when the intent has no
        // ACCOUNT_BEAN extra.
        account = getIntent().getParcelableExtra("ACCOUNT_BEAN");
        if (accountSwitchPopup == null) {
            PopupBuilder builder = new PopupBuilder();
            // The popup callback here is WeightRecordNewNoOpCallbacks, while item clicks inside
            // the popup go to the WeightRecordAssignListener set further down.
            builder.popupCallback = new WeightRecordNewNoOpCallbacks(this);
            SwitchMemberAccountBottomPopupView view = new SwitchMemberAccountBottomPopupView(this,
                    "WeightRecordActivity", weightRecord);
            if ((Object) view instanceof CenterPopupView) {
                PopupPosition popupType = PopupPosition.Center;
            } else {
                PopupPosition popupType = PopupPosition.Bottom;
            }
            view.popupBuilder = builder;
            accountSwitchPopup = view;
        }
        if (loadingPopup == null) {
            LoadingPopupView view = new LoadingPopupView(this) {
            };
            loadingPopup = view;
            // The title is set before setup. Back press and outside touch cannot dismiss the
            // deleting dialog, so only code closes it.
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
        // The same layout id is passed for both layout slots, and the adapter is built from the
        // single record.
        detailAdapter = new WeightDetailAdapter(this, R.layout.weight_detail_item, R.layout.weight_detail_item, weightRecord);
        binding.weightRecyclerView.setAdapter(detailAdapter);
        // Detail cells are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        binding.weightRecyclerView.setLayoutManager(layoutManager);
        showRecord(weightRecord);

        binding.deleteDataButton.setOnClickListener(new WeightRecordNewDeleteAction(this));
        binding.giveAccountButton.setOnClickListener(new WeightRecordNewToggleAction(this));
        if (accountSwitchPopup != null) {
            accountSwitchPopup.setOnWrappedItemClickListener(new WeightRecordAssignListener(this));
        }
        detailAdapter.setOnItemClickListener(new WeightRecordItemClickListener(this));
    }

    /**
     * A null record shows "- -" and hides the time. Kilograms show two decimals; pounds show the
     * converted weight with one decimal.
     */
    public final void showRecord(WeightingItem weightRecord) {
        if (weightRecord == null) {
            binding.dayValueText.setText("- -");
            binding.dayTimeText.setVisibility(View.GONE);
            return;
        }
        binding.dayTimeText.setVisibility(View.VISIBLE);

        double weight = weightRecord.weight;
        if (DeviceSettingsFacade.getUnit().weight == 0) {
            // String.format uses the default locale, so 70 kg shows as 70.00 in an English locale
            // and may use a comma elsewhere.
            binding.dayValueText.setText(String.format("%.2f", weight));
            binding.dayUnitText.setText(getString(R.string.devices_info_unit_item_wight_KG));
        } else {
            binding.dayValueText.setText(CommonUtil.kgToPounds(weight) + "");
            binding.dayUnitText.setText(getString(R.string.devices_info_unit_item_wight_LB));
        }
        // The record's date string is parsed to a long, read as milliseconds since the epoch, and
        // shown as date plus time.
        Date date = new Date(app.bluetooth.prompt.StringUtils.toLong(weightRecord.date));
        binding.dayTimeText.setText(CommonUtil.formatDateWithYear(date, true) + "  " + CommonUtil.formatTimeFlag(date, this, true));
        // For 70 kg at 1.75 m this is (70 − 45.9375) / 61.25 ≈ 0.393; the value is only logged.
        float weightPercent = (float) ((weight - weightMin) / weightRange);
        Logger.logInfoWithTag("【Scale】WeightRecord", " weightPercent " + weightPercent, false);
        if (height != 0) {

            double bmi = weight / (height * height);

            // Both scales span 20 BMI points from 15, so this equals weightPercent when height is
            // non-zero. BMI 22.86 gives (22.86 − 15) / 20 ≈ 0.393, and this value too is only
            // logged.
            float bmiPercent = (float) ((bmi - bmiMin) / bmiRange);
            Logger.logInfoWithTag("【Scale】WeightRecord", " bmiPercent " + bmiPercent, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the loading popup and drops the EventBus subscription so later events no longer
        // reach this activity.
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
