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

import app.account.AccountApi;
import app.account.AccountManager;
import app.callback2.ResultCallback;
import app.event.AccountEvent;
import app.main.common.user.store.UserInfoStore;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.ToastUtils;
import app.account.listener.TargetClickListener;
import app.account.listener.TargetExerciseSelectListener;
import app.account.listener.TargetOptionsCallback;
import app.account.listener.TargetOptionsChangeListener;
import app.account.listener.TargetOptionsDebugListener;
import app.account.listener.TargetOptionsListener;
import app.account.listener.TargetOptionsSelectListener;
import app.account.listener.TargetOptionsSelectListener2;
import app.account.listener.TargetRefreshClickListener;
import app.account.listener.TargetStandingClickListener;
import app.account.listener.TargetStandingSelectListener;
import app.account.listener.TargetWheelClickListener;

import java.util.List;

public class TargetActivity extends BaseActivity {
    public boolean paused = false;
    public j.n.c.a.v.h.d_2<Integer> physicalPicker;
    public j.n.c.a.v.h.d_2<Integer> standPicker;
    public j.n.c.a.v.h.d_2<Integer> stepPicker;
    public j.n.c.a.v.h.d_2<Integer> activityPicker;

    public ListItemView physicalItem;
    public ListItemView standItem;
    public ListItemView stepItem;
    public ListItemView activityItem;

    public AccountTargetBean accountTarget;

    @Override
    public int getLayoutId() {
        return R.layout.activity_target;
    }

    public void clickItem(View view) {
        if (view.getId() == R.id.target_physical) {
            TargetExerciseSelectListener listener = new TargetExerciseSelectListener(this);
            j.n.c.a.v.c.a builder = new j.n.c.a.v.c.a(1);
            builder.S = this;
            builder.a = listener;
            builder.j_4 = 1;
            builder.j0 = true;
            builder.s = true;
            builder.e = new TargetOptionsDebugListener(this);
            builder.l0 = true;
            builder.V = getString(R.string.reset_target);
            builder.Y = getColor(R.color.tab_enable);
            builder.p0 = 3;
            builder.g = getString(R.string.minute);
            builder.h = "";
            builder.i = "";

            physicalPicker = new j.n.c.a.v.h.d_2<>(builder);
            physicalPicker.a(CommonUtil.stepRangeList(10, 60, 10), null, null);
            if (accountTarget.exercise < 10) {
                accountTarget.exercise = 30;
            }
            physicalPicker.b((accountTarget.exercise - 10) / 10);
            Dialog pickerDialog = physicalPicker.m;
            if (pickerDialog != null) {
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
            physicalPicker.f();
        } else if (view.getId() == R.id.target_stand) {
            TargetStandingSelectListener listener = new TargetStandingSelectListener(this);
            j.n.c.a.v.c.a builder = new j.n.c.a.v.c.a(1);
            builder.S = this;
            builder.a = listener;
            builder.j_4 = 1;
            builder.j0 = true;
            builder.s = true;
            builder.e = new TargetOptionsChangeListener(this);
            builder.l0 = true;
            builder.p0 = 3;
            builder.V = getString(R.string.reset_target);
            builder.Y = getColor(R.color.tab_enable);
            builder.g = getString(R.string.small_hour);
            builder.h = "";
            builder.i = "";

            standPicker = new j.n.c.a.v.h.d_2<>(builder);
            standPicker.a(CommonUtil.stepRangeList(6, 12, 1), null, null);
            if (accountTarget.standing < 6) {
                accountTarget.standing = 12;
            }
            standPicker.b((accountTarget.standing - 6) / 1);
            Dialog pickerDialog = standPicker.m;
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
            standPicker.f();
        } else if (view.getId() == R.id.target_step) {
            TargetOptionsCallback listener = new TargetOptionsCallback(this);
            j.n.c.a.v.c.a builder = new j.n.c.a.v.c.a(1);
            builder.S = this;
            builder.a = listener;
            builder.j_4 = 1;
            builder.j0 = true;
            builder.s = true;
            builder.e = new TargetOptionsSelectListener(this);
            builder.l0 = true;
            builder.p0 = 3;
            builder.V = getString(R.string.reset_target);
            builder.Y = getColor(R.color.tab_enable);
            builder.g = getString(R.string.step_unit);
            builder.h = "";
            builder.i = "";

            stepPicker = new j.n.c.a.v.h.d_2<>(builder);
            stepPicker.a(CommonUtil.stepRangeList(1000, 20000, 1000), null, null);
            if (accountTarget.stepCount < 1000) {
                accountTarget.stepCount = 10000;
            }
            stepPicker.b((accountTarget.stepCount - 1000) / 1000);
            Dialog pickerDialog = stepPicker.m;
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
            stepPicker.f();
        } else if (view.getId() == R.id.target_activity) {
            TargetOptionsSelectListener2 listener = new TargetOptionsSelectListener2(this);
            j.n.c.a.v.c.a builder = new j.n.c.a.v.c.a(1);
            builder.S = this;
            builder.a = listener;
            builder.j_4 = 1;
            builder.j0 = true;
            builder.s = true;
            builder.e = new TargetOptionsListener(this);
            builder.l0 = true;
            builder.p0 = 3;
            builder.V = getString(R.string.reset_target);
            builder.Y = getColor(R.color.tab_enable);
            builder.g = getString(R.string.thousand_cal_unit);
            builder.h = "";
            builder.i = "";

            activityPicker = new j.n.c.a.v.h.d_2<>(builder);
            List<Integer> labelList = CommonUtil.tenStepList();
            activityPicker.a(labelList, null, null);
            if (accountTarget.activity < 10) {
                float weight = UserInfoStore.userInfo.weight;
                accountTarget.activity = CommonUtil.calorieEstimate(weight, UserInfoStore.userInfo.gender == 2);
            }
            // select the largest option not above the current target
            int activityIndex = 0;
            int activity = accountTarget.activity;
            for (int i = labelList.size() - 1; i >= 0; i--) {
                if (labelList.get(i) <= activity) {
                    activityIndex = i;
                    break;
                }
            }
            activityPicker.b(activityIndex);
            Dialog pickerDialog = activityPicker.m;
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
            activityPicker.f();
        } else if (view.getId() == R.id.target_weight) {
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

        AccountApi.getTarget(UserInfoStore.userInfo.uid, new ResultCallback() {
            @Override
            public void onFailure(int i, String s) {

            }

            @Override
            public void onSuccess(Object o) {
                AccountTargetBean data;
                data = (AccountTargetBean) o;
                accountTarget = data;
                refreshItemDescs(TargetActivity.this);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        if (true) {
            if (accountTarget != null) {
                accountTarget.isUpload = 0;
                AccountManager.setTargetValue(accountTarget, new ResultCallback() {
                    @Override
                    public void onFailure(int i, String s) {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        Boolean bean = (Boolean) o;
                        org.greenrobot.eventbus.EventBus.getDefault().b(new AccountEvent(5));
                    }
                });
            }
        }
    }

    public static void refreshItemDescs(TargetActivity activity) {
        if (activity.accountTarget != null) {
            activity.physicalItem.setItemDesc(activity.accountTarget.exercise + " " + activity.getString(R.string.minute));
            activity.standItem.setItemDesc(activity.accountTarget.standing + " " + activity.getString(R.string.small_hour));
            activity.stepItem.setItemDesc(activity.accountTarget.stepCount + " " + activity.getString(R.string.step_unit));
            activity.activityItem.setItemDesc(activity.accountTarget.activity + " " + activity.getString(R.string.thousand_cal_unit));
        }
    }
}
