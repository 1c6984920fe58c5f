package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brirenia.elsadex.settings.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binds layout activity_menstrual_period: its views are found by id.
 */
public class ActivityMenstrualPeriodBindingImpl extends ActivityMenstrualPeriodBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sb_menstrual_period_settings, 1);
        sViewsWithIds.put(R.id.rl_menstrual_period_last_date, 2);
        sViewsWithIds.put(R.id.tv_menstrual_period_last_date, 3);
        sViewsWithIds.put(R.id.rl_menstrual_period_duration, 4);
        sViewsWithIds.put(R.id.tv_menstrual_period_duration, 5);
        sViewsWithIds.put(R.id.rl_menstrual_period_cycle, 6);
        sViewsWithIds.put(R.id.tv_menstrual_period_cycle, 7);
        sViewsWithIds.put(R.id.rl_menstrual_period_before, 8);
        sViewsWithIds.put(R.id.tv_menstrual_period_before, 9);
        sViewsWithIds.put(R.id.rl_notify_time, 10);
        sViewsWithIds.put(R.id.tv_notify_time_value, 11);
    }

    private long mDirtyFlags = -1L;

    public ActivityMenstrualPeriodBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sViewsWithIds));
    }

    private ActivityMenstrualPeriodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SwitchButton) bindings[1], (RelativeLayout) bindings[2], (TextView) bindings[3], (RelativeLayout) bindings[4], (TextView) bindings[5], (RelativeLayout) bindings[6], (TextView) bindings[7], (RelativeLayout) bindings[8], (TextView) bindings[9], (RelativeLayout) bindings[10], (TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
