/*
 * Binds a layout that holds a bar chart, a plus-minus control and two text views. The public
 * constructor has the data binding library collect views by id into a five-slot array. The private
 * constructor casts those slots into the base class fields, tags the root view with this binding
 * and schedules a first rebind. A rebind only clears the dirty flag, because no variable or
 * observed field feeds values into the views.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;

import androidx.databinding.DataBindingComponent;

public class DynamicConsumeWeekBinding extends DynamicConsumeWeekBase {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is not listed here
     * and is read as the root layout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    // View ids and their slots in the bound views array
    static {
        viewIndexes.put(R.id.lrpm_dynamic_consume_week, 1);
        viewIndexes.put(R.id.tv_fg_dynamic_consume_week_value, 2);
        viewIndexes.put(R.id.tv_fg_dynamic_consume_week_unit, 3);
        viewIndexes.put(R.id.bc_dynamic_consume_week, 4);
    }

    /**
     * Nonzero means a rebind is pending; reads and writes happen under this object's lock.
     */
    public long dirtyFlags;

    public final LinearLayout rootLayout;

    public DynamicConsumeWeekBinding(DataBindingComponent bindingComponent, View root) {
        // 5 covers slot 0 plus slots 1 to 4 from viewIndexes, so adding a view needs both a new
        // entry and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, DynamicConsumeWeekBinding.viewIndexes));
    }

    private DynamicConsumeWeekBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order to match the base parameter order: the chart from slot 4,
        // the plus-minus view from 1, unit text from 3 and value text from 2.
        super(bindingComponent, root, 0, (BarChart) bindings[4], (LeftRightPlusMinusView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[2]);
        // Set to -1 here, then replaced by 1 a few lines later in markDirtyAndRebind.
        this.dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Lets the library find this binding again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markDirtyAndRebind();
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            // The flag is written under the lock, while requestRebind is called after the lock is
            // released.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view values are written, so after this runs hasPendingBindings reports false
            // until markDirtyAndRebind is called again.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object other, int branchVar) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object other) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
