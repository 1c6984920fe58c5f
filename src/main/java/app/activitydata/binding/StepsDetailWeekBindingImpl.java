/*
 * Builds a view holder for a weekly steps layout with a bar chart, a counter and two labels, and
 * no variables to bind. mapBindings fills a five-slot array from the ids table. The private
 * constructor casts slots 4, 1, 2 and 3 for the parent, keeps slot 0 as the root LinearLayout,
 * registers itself on the root and calls markAllDirty. dirtyFlags then goes from 1 to 0 when
 * executeBindings runs, and that is all the binding work there is.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

import androidx.databinding.DataBindingComponent;

public class StepsDetailWeekBindingImpl extends StepsDetailWeekBinding {

    /**
     * Slots 1 to 4 hold the counter, the value label, the unit label and the chart. Changing a
     * slot here means changing the matching cast and the count 5 passed below.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lrpm_steps_detail_week, 1);
        sViewsWithIds.put(R.id.tv_fg_steps_detail_week_value, 2);
        sViewsWithIds.put(R.id.tv_fg_steps_detail_week_unit, 3);
        sViewsWithIds.put(R.id.bc_steps_detail_week, 4);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public StepsDetailWeekBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private StepsDetailWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as localFieldCount, so no observable fields are registered and onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.BarChart) bindings[4]
                , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidate all
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // nothing to bind; only clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    /**
     * Stays true until executeBindings() resets the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
