/*
 * Binds a layout that holds two WeightLineChart views, a plus-minus year control, ten text views
 * and a divider, and passes them to WeightYearBase. mapBindings fills a fifteen-slot array by view
 * id. The private constructor casts the slots into the base parameter order, then tags the root
 * view and requests a first rebind. Rebinds only clear the dirty flag, since no variables or
 * observed fields supply values.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.WeightLineChart;

import androidx.databinding.DataBindingComponent;

public class WeightYearBinding extends WeightYearBase {

    /**
     * Slots 1 to 14 come from these ids, and slot 0 is read as the root layout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    // View ids and their slots in the bound views array
    static {
        viewIndexes.put(R.id.lrpm_fg_weight_year, 1);
        viewIndexes.put(R.id.tv_weight_text, 2);
        viewIndexes.put(R.id.tv_fg_check_weight_year_value, 3);
        viewIndexes.put(R.id.tv_fg_check_weight_year_unit, 4);
        // The same divider id appears in other layouts of this package; mapBindings only searches
        // within the root view it is given.
        viewIndexes.put(R.id.vertical_divider2, 5);
        viewIndexes.put(R.id.tv_fg_check_weight_pbf_year_value, 6);
        viewIndexes.put(R.id.tv_fg_check_weight_pbf_year_unit, 7);
        viewIndexes.put(R.id.tv_weight_year_value, 8);
        viewIndexes.put(R.id.tv_weight_year_value_unit, 9);
        viewIndexes.put(R.id.tv_weight_year_bmi, 10);
        viewIndexes.put(R.id.lc_fg_weight_year, 11);
        viewIndexes.put(R.id.tv_weight_pbf_year_value, 12);
        viewIndexes.put(R.id.tv_weight_pbf_year_value_unit, 13);
        viewIndexes.put(R.id.lc_fg_weight_pbf_year, 14);
    }

    /**
     * Nonzero means a rebind is pending; every access is under this object's lock.
     */
    public long dirtyFlags;

    public final LinearLayout rootLayout;

    public WeightYearBinding(DataBindingComponent bindingComponent, View root) {
        // 15 covers slot 0 plus slots 1 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, WeightYearBinding.viewIndexes));
    }

    private WeightYearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The pbf chart (slot 14) goes before the weight chart (slot 11). The check pairs pass
        // unit then value: pbf 7 then 6, and year 4 then 3. The pbf year pair passes value 12 then
        // unit 13. Slot 5 goes last as the divider.
        super(bindingComponent, root, 0, (WeightLineChart) bindings[14], (WeightLineChart) bindings[11],
                (LeftRightPlusMinusView) bindings[1], (TextView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[12], (TextView) bindings[13],
                (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[9],
                (View) bindings[5]);
        // Replaced by 1 in markDirtyAndRebind at the end of this constructor.
        this.dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Links the root view to this binding under the library's dataBinding key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markDirtyAndRebind();
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The library schedules executeBindings, which resets the flag set just above.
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
            // No view is written; only the pending flag is reset.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object other, int branchVar) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object other) {
        // Returns true for every id and does not store the value.
        return true;
    }
}
