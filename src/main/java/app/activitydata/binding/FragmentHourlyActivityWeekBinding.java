/*
 * Binds the weekly hourly-activity layout. Four views found by id (a BarChart, a
 * LeftRightPlusMinusView and two TextViews) go to HourlyActivityWeekBinding's constructor, and the
 * LinearLayout root is kept here. No data is bound. mDirtyFlags, guarded by this object's lock,
 * only records whether a rebind is still pending between invalidateAll and executeBindings.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;
import androidx.databinding.DataBindingComponent;

public class FragmentHourlyActivityWeekBinding extends HourlyActivityWeekBinding  {
    /**
     * Slot numbers index the array from mapBindings. Slot 0 is not listed because the root fills
     * it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_hourly_activity_week, 1);
        sViewsWithIds.put(R.id.tv_fg_hourly_week_time_hour_value, 2);
        sViewsWithIds.put(R.id.tv_fg_hourly_week_time_hour_unit, 3);
        sViewsWithIds.put(R.id.bc_hourly_activity_week, 4);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public FragmentHourlyActivityWeekBinding(DataBindingComponent bindingComponent, View root) {
        // Five is the top slot, 4, plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private FragmentHourlyActivityWeekBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows HourlyActivityWeekBinding's parameter list. bindings[2] and [3] are
        // both TextViews, so exchanging them compiles but mixes up the value and unit views.
        super(bindingComponent, root, 0, (com.github.mikephil.charting.charts.BarChart) bindings[4]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flag, since 0x1 is the only bit this binding uses.
     * requestRebind runs after the lock is released.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads under the lock used by invalidateAll and executeBindings(), so it sees their latest write.
     */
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is evaluated, so a rebind reduces to clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every id returns false because there are no observed fields.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
