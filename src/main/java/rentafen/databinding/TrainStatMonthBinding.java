/*
 * Binds the monthly training-statistics layout, whose root is a NestedScrollView, through the
 * shared bar-chart-and-list base. Six views are found through viewIdMap and handed to that base,
 * the root is tagged with this binding, and a rebind is scheduled. No variables or observed fields
 * are bound, so executeBindings only clears dirtyFlags and hasPendingBindings just tests it
 * against zero.
 */
package rentafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.rentafen.R;

public class TrainStatMonthBinding extends BarChartListBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // dirty flag
    public long dirtyFlags = -1;
    public final NestedScrollView rootScroll;

    static {
        // Maps each id to its slot in the 7-slot array; slot 0 is the NestedScrollView root.
        viewIdMap.put(R.id.lrpm_train_stat_month, 1);
        viewIdMap.put(R.id.ll_fg_train_stat_month, 2);
        viewIdMap.put(R.id.tv_fg_train_stat_month_value, 3);
        viewIdMap.put(R.id.tv_fg_train_stat_month_unit, 4);
        viewIdMap.put(R.id.bc_train_stat_month, 5);
        viewIdMap.put(R.id.rcv_train_stat_month, 6);
    }

    public TrainStatMonthBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, viewIdMap));
    }

    // the mapped views are looked up once and shared by both constructors
    private TrainStatMonthBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base parameter order: chart 5, summary layout 2, plus-minus view 1,
        // list 6, then slots 3 and 4.
        super(bindingComponent, root, 0, (BarChart) bindings[5], (LinearLayout) bindings[2], (LeftRightPlusMinusView) bindings[1], (RecyclerView) bindings[6], (TextView) bindings[3], (TextView) bindings[4]);
        this.rootScroll = (NestedScrollView) bindings[0];
        // Clears the root scroll view's tag before this binding is stored on it under the
        // data-binding id.
        this.rootScroll.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markDirtyAndRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void markDirtyAndRebind() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Every variable id is reported as accepted, and nothing is stored.
        return true;
    }

}
