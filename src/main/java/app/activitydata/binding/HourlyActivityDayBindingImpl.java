/*
 * Builds the binding for a daily hourly-activity layout. mapBindings fills a fifteen-slot array by
 * view id, and the private constructor casts slots 1 to 14 for ActivityDataLegacyBinding while
 * keeping slot 0 as the LinearLayout root. After setup the binding has no variables and no
 * observed fields. Its only state is a dirty flag that invalidateAll sets, hasPendingBindings
 * reads and executeBindings clears.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class HourlyActivityDayBindingImpl extends ActivityDataLegacyBinding {

    // view ids of the layout mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen ids take slots 1 to 14, which is why mapBindings gets a size of 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_hourly_activity_day, 1);
        sViewsWithIds.put(R.id.tv_fg_hourly_day_time_hour_value, 2);
        sViewsWithIds.put(R.id.tv_fg_hourly_day_time_hour_unit, 3);
        sViewsWithIds.put(R.id.bc_hourly_activity_day, 4);
        sViewsWithIds.put(R.id.tv_activity_detail_layout, 5);
        sViewsWithIds.put(R.id.tv_activity_detail_nums, 6);
        sViewsWithIds.put(R.id.tv_activity_detail_target, 7);
        sViewsWithIds.put(R.id.ll_hourly_acdt, 8);
        sViewsWithIds.put(R.id.tv_fun_desc_tittle, 9);
        sViewsWithIds.put(R.id.tv_fun_desc_tip, 10);
        sViewsWithIds.put(R.id.tv_fun_desc_refrence, 11);
        sViewsWithIds.put(R.id.rl_hourly_actv_to_set, 12);
        sViewsWithIds.put(R.id.tv_iv_hourly_actv_up, 13);
        sViewsWithIds.put(R.id.iv_hourly_actv_to_set, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public HourlyActivityDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sViewsWithIds));
    }
    private HourlyActivityDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot from 1 to 14 is passed exactly once, in the parent's parameter order rather
        // than slot order: 4, 14, 8, 1, 12, 5, 6, 7, 3, 2, 11, 10, 9, 13. Eight of them are
        // TextViews, so reordering those would still compile but bind the wrong text.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Set to 1, the one bit this binding uses; any non-zero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both the id and the value and reports them as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated here; the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
