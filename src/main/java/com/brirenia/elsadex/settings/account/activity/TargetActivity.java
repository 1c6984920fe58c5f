/*
 * Lets the user set four daily goals held in one AccountTargetBean: exercise minutes, standing
 * hours, step count and activity calories. onCreate binds the four rows and loads the target for
 * the cached account uid asynchronously. On success it stores the bean and fills in the row
 * descriptions. clickItem opens a single-column wheel dialog for the tapped row, seeded from the
 * current target, with listener objects that are given this activity. onPause marks the target as
 * not uploaded and saves it through AccountManager, posting an AccountEvent when the save
 * succeeds.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirenia.common.net.request.AccountTargetBean;
import com.brirenia.control.ui.BaseActivity;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.account.AccountDaoUtil;
import app.picker.builder.PickerBuilder;
import app.picker.view.OptionsPickerView;
import app.account.AccountManager;
import app.callback2.ResultCallback;
import app.event.AccountEvent;
import app.account.cache.AccountCache;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;
import app.account.listener.TargetClickListener;
import app.account.listener.TargetExerciseSelectListener;
import app.account.listener.TargetOptionsCallback;
import app.account.listener.TargetOptionsChangeListener;
import app.account.listener.TargetOptionsDebugListener;
import app.account.listener.TargetOptionsListener;
import app.account.listener.TargetOptionsSelectListener;
import app.account.listener.TargetCalorieSelectListener;
import app.account.listener.TargetRefreshClickListener;
import app.account.listener.TargetStandingClickListener;
import app.account.listener.TargetStandingSelectListener;
import app.account.listener.TargetWheelClickListener;

import java.util.List;

public class TargetActivity extends BaseActivity {
    /**
     * Set to true in onPause; nothing in this class sets it back to false.
     */
    public boolean paused = false;
    /**
     * Each picker is rebuilt every time its row is tapped. These fields hold the most recently
     * built one.
     */
    public OptionsPickerView<Integer> physicalPicker;
    public OptionsPickerView<Integer> standPicker;
    public OptionsPickerView<Integer> stepPicker;
    public OptionsPickerView<Integer> activityPicker;

    public ListItemView physicalItem;
    public ListItemView standItem;
    public ListItemView stepItem;
    public ListItemView activityItem;

    /**
     * Null until the asynchronous load in onCreate succeeds. Until then clickItem ignores taps on
     * the goal rows and refreshItemDescs does nothing.
     */
    public AccountTargetBean accountTarget;

    @Override
    public int getLayoutId() {
        return R.layout.activity_target;
    }

    /**
     * Dispatches on the tapped view's id. Goal rows return early while accountTarget is null, so
     * no branch reads a missing target; only target_weight passes. Each goal branch follows the
     * same order: configure a PickerBuilder, fill the wheel, replace a stored value below the
     * wheel's minimum with a default, select the matching index, right-align the dialog's tvTitle
     * view and give it a click listener, then show the dialog.
     */
    public void clickItem(View view) {
        if (accountTarget == null && view.getId() != R.id.target_weight) {
            return;
        }
        if (view.getId() == R.id.target_physical) {
            TargetExerciseSelectListener listener = new TargetExerciseSelectListener(this);
            // Every branch configures the same kind of picker: a cyclic wheel in a cancelable
            // dialog with three visible items. Only the first label is filled, because setPicker
            // passes a single column.
            PickerBuilder builder = new PickerBuilder(1);
            builder.context = this;
            builder.optionsSelectListener = listener;
            builder.buildType = 1;
            builder.cancelable = true;
            builder.cyclic = true;
            builder.optionsChangeListener = new TargetOptionsDebugListener(this);
            builder.isDialog = true;
            builder.titleText = getString(R.string.reset_target);
            builder.titleColor = getColor(R.color.tab_enable);
            builder.itemsVisibleCount = 3;
            builder.labelFirst = getString(R.string.minute);
            builder.labelSecond = "";
            builder.labelThird = "";

            physicalPicker = new OptionsPickerView<>(builder);
            physicalPicker.setPicker(CommonUtil.stepRangeList(10, 60, 10), null, null);
            // A value below the 10-minute minimum, including an unset 0, becomes 30. This default
            // is written into the bean itself, so it is also saved in onPause.
            if (accountTarget.exercise < 10) {
                accountTarget.exercise = 30;
            }
            // The index is (exercise - 10) / 10, so 10 maps to 0 and 30 maps to 2. Values between
            // steps round down: 35 gives 2.
            physicalPicker.setSelectOptions((accountTarget.exercise - 10) / 10);
            Dialog pickerDialog = physicalPicker.dialog;
            if (pickerDialog != null) {
                // The tvTitle view inside the dialog is moved to the right edge only when its
                // parent uses RelativeLayout params, and then gets TargetRefreshClickListener. If
                // the dialog or the view is missing, the picker still shows without this listener.
                View refreshButton = pickerDialog.findViewById(R.id.tvTitle);
                if (refreshButton != null && refreshButton instanceof TextView) {
                    if (refreshButton.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refreshButton.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        refreshButton.setLayoutParams(layoutParams);
                    }
                    refreshButton.setOnClickListener(new TargetRefreshClickListener(this));
                }
            }
            physicalPicker.show();
        } else if (view.getId() == R.id.target_stand) {
            TargetStandingSelectListener listener = new TargetStandingSelectListener(this);
            PickerBuilder builder = new PickerBuilder(1);
            builder.context = this;
            builder.optionsSelectListener = listener;
            builder.buildType = 1;
            builder.cancelable = true;
            builder.cyclic = true;
            builder.optionsChangeListener = new TargetOptionsChangeListener(this);
            builder.isDialog = true;
            builder.itemsVisibleCount = 3;
            builder.titleText = getString(R.string.reset_target);
            builder.titleColor = getColor(R.color.tab_enable);
            builder.labelFirst = getString(R.string.small_hour);
            builder.labelSecond = "";
            builder.labelThird = "";

            standPicker = new OptionsPickerView<>(builder);
            standPicker.setPicker(CommonUtil.stepRangeList(6, 12, 1), null, null);
            // Standing below 6 hours becomes 12. The index is standing - 6, so 6 maps to 0 and 12
            // maps to 6.
            if (accountTarget.standing < 6) {
                accountTarget.standing = 12;
            }
            standPicker.setSelectOptions((accountTarget.standing - 6) / 1);
            Dialog pickerDialog = standPicker.dialog;
            if (pickerDialog != null) {
                View refreshButton = pickerDialog.findViewById(R.id.tvTitle);
                if (refreshButton != null && refreshButton instanceof TextView) {
                    if (refreshButton.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refreshButton.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        refreshButton.setLayoutParams(layoutParams);
                    }
                    refreshButton.setOnClickListener(new TargetStandingClickListener(this));
                }
            }
            standPicker.show();
        } else if (view.getId() == R.id.target_step) {
            TargetOptionsCallback listener = new TargetOptionsCallback(this);
            PickerBuilder builder = new PickerBuilder(1);
            builder.context = this;
            builder.optionsSelectListener = listener;
            builder.buildType = 1;
            builder.cancelable = true;
            builder.cyclic = true;
            builder.optionsChangeListener = new TargetOptionsSelectListener(this);
            builder.isDialog = true;
            builder.itemsVisibleCount = 3;
            builder.titleText = getString(R.string.reset_target);
            builder.titleColor = getColor(R.color.tab_enable);
            builder.labelFirst = getString(R.string.step_unit);
            builder.labelSecond = "";
            builder.labelThird = "";

            stepPicker = new OptionsPickerView<>(builder);
            stepPicker.setPicker(CommonUtil.stepRangeList(1000, 20000, 1000), null, null);
            // A step count below 1000 becomes 10000. The index is (stepCount - 1000) / 1000, so
            // 10000 gives 9 and 2500 rounds down to 1.
            if (accountTarget.stepCount < 1000) {
                accountTarget.stepCount = 10000;
            }
            stepPicker.setSelectOptions((accountTarget.stepCount - 1000) / 1000);
            Dialog pickerDialog = stepPicker.dialog;
            if (pickerDialog != null) {
                View refreshButton = pickerDialog.findViewById(R.id.tvTitle);
                if (refreshButton != null && refreshButton instanceof TextView) {
                    if (refreshButton.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refreshButton.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        refreshButton.setLayoutParams(layoutParams);
                    }
                    refreshButton.setOnClickListener(new TargetClickListener(this));
                }
            }
            stepPicker.show();
        } else if (view.getId() == R.id.target_activity) {
            TargetCalorieSelectListener listener = new TargetCalorieSelectListener(this);
            PickerBuilder builder = new PickerBuilder(1);
            builder.context = this;
            builder.optionsSelectListener = listener;
            builder.buildType = 1;
            builder.cancelable = true;
            builder.cyclic = true;
            builder.optionsChangeListener = new TargetOptionsListener(this);
            builder.isDialog = true;
            builder.itemsVisibleCount = 3;
            builder.titleText = getString(R.string.reset_target);
            builder.titleColor = getColor(R.color.tab_enable);
            builder.labelFirst = getString(R.string.thousand_cal_unit);
            builder.labelSecond = "";
            builder.labelThird = "";

            activityPicker = new OptionsPickerView<>(builder);
            // The calorie wheel is filled from tenStepList rather than a computed range. The same
            // list is also handed to TargetWheelClickListener, so the listener and the wheel share
            // entries.
            List<Integer> labelList = CommonUtil.tenStepList();
            activityPicker.setPicker(labelList, null, null);
            // An activity target below 10 is replaced by an estimate from the cached account's
            // weight and from whether its gender code equals 2. The estimate is stored in the
            // bean.
            if (accountTarget.activity < 10) {
                float weight = AccountCache.accountInfo.weight;
                accountTarget.activity = CommonUtil.calorieEstimate(weight, AccountCache.accountInfo.gender == 2);
            }
            // select the largest option not above the current target
            int activityIndex = 0;
            int activity = accountTarget.activity;
            // Finds the selection by value, not by arithmetic, walking from the last entry down to
            // the first one at or below the target. For a list of 10, 20, 30 and a target of 25,
            // it skips 30 and picks index 1. If every entry is larger, the index stays 0.
            for (int i = labelList.size() - 1; i >= 0; i--) {
                if (labelList.get(i) <= activity) {
                    activityIndex = i;
                    break;
                }
            }
            activityPicker.setSelectOptions(activityIndex);
            Dialog pickerDialog = activityPicker.dialog;
            if (pickerDialog != null) {
                View refreshButton = pickerDialog.findViewById(R.id.tvTitle);
                if (refreshButton != null && refreshButton instanceof TextView) {
                    if (refreshButton.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refreshButton.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        refreshButton.setLayoutParams(layoutParams);
                    }
                    refreshButton.setOnClickListener(new TargetWheelClickListener(this, labelList));
                }
            }
            activityPicker.show();
        } else if (view.getId() == R.id.target_weight) {
            // This branch is reached even before the target has loaded. It only shows a fixed
            // toast text.
            ToastUtils.show(this, "体重");
        }
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.target_set));

        physicalItem = (ListItemView) findViewById(R.id.target_physical);
        standItem = (ListItemView) findViewById(R.id.target_stand);
        stepItem = (ListItemView) findViewById(R.id.target_step);
        activityItem = (ListItemView) findViewById(R.id.target_activity);

        // Loads the target for the cached account uid. On failure accountTarget stays null and the
        // goal rows stay inactive.
        AccountDaoUtil.getAccountTarget(AccountCache.accountInfo.uid, new ResultCallback() {
            @Override
            public void onFailure(int i, String s) {

            }

            @Override
            public void onSuccess(Object o) {
                AccountTargetBean data;
                data = (AccountTargetBean) o;
                // The field must be set before refreshItemDescs runs, because that method reads
                // it.
                accountTarget = data;
                refreshItemDescs(TargetActivity.this);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so the target is saved each time the screen is left, including any
        // defaults substituted in clickItem.
        paused = true;
        if (true) {
            if (accountTarget != null) {
                // isUpload is reset to 0 before the save is handed to AccountManager.
                accountTarget.isUpload = 0;
                AccountManager.setTargetValue(accountTarget, new ResultCallback() {
                    @Override
                    public void onFailure(int i, String s) {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        Boolean bean = (Boolean) o;
                        // On success, posts AccountEvent(5) on the default EventBus so that
                        // subscribers can react to the new targets.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AccountEvent(5));
                    }
                });
            }
        }
    }

    /**
     * Static helper that takes the activity explicitly. It does nothing while the target is null.
     * Otherwise each row shows the value, a space and its unit string; an exercise of 30 shows "30
     * " followed by the minute text.
     */
    public static void refreshItemDescs(TargetActivity activity) {
        if (activity.accountTarget != null) {
            activity.physicalItem.setItemDesc(activity.accountTarget.exercise + " " + activity.getString(R.string.minute));
            activity.standItem.setItemDesc(activity.accountTarget.standing + " " + activity.getString(R.string.small_hour));
            activity.stepItem.setItemDesc(activity.accountTarget.stepCount + " " + activity.getString(R.string.step_unit));
            activity.activityItem.setItemDesc(activity.accountTarget.activity + " " + activity.getString(R.string.thousand_cal_unit));
        }
    }
}
