package rentafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.rentafen.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Binding of fragment_train_stat_week: the week statistics of the trainings, a week switch, total, chart and list.
 */
public class TrainStatWeekBinding extends BarChartListBaseBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;
    public final NestedScrollView rootLayout;

    static {
        viewIdMap.put(R.id.lrpm_train_stat_week, 1);
        viewIdMap.put(R.id.ll_fg_train_stat_week, 2);
        viewIdMap.put(R.id.tv_fg_train_stat_week_value, 3);
        viewIdMap.put(R.id.tv_fg_train_stat_week_unit, 4);
        viewIdMap.put(R.id.bc_train_stat_week, 5);
        viewIdMap.put(R.id.rcv_train_stat_week, 6);
    }

    public TrainStatWeekBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, viewIdMap));
    }

    private TrainStatWeekBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BarChart) bindings[5], (LinearLayout) bindings[2], (LeftRightPlusMinusView) bindings[1], (RecyclerView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
