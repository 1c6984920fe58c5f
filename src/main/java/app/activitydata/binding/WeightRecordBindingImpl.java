/*
 * Creates the binding for a weight record layout. Eight ids map to slots 1 to 8, and the views are
 * collected into a nine-slot array and passed by slot to the parent. Nothing is bound from data;
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and read one flag under
 * the binding's lock.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.view.SegmentedIndicatorView;

public class WeightRecordBindingImpl extends WeightRecordBinding {

    // View ids and their slots in the array returned by ViewDataBinding.a; slot 0 is the root.
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout mboundView0;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_fg_check_weight_day_value, 1);
        sViewsWithIds.put(R.id.tv_fg_check_weight_day_unit, 2);
        sViewsWithIds.put(R.id.tv_weight_bmi, 3);
        sViewsWithIds.put(R.id.tv_fg_weight_day_time, 4);
        sViewsWithIds.put(R.id.siv_weight_day_weight, 5);
        sViewsWithIds.put(R.id.siv_weight_day_bmi, 6);
        sViewsWithIds.put(R.id.bt_weight_record_delete_data, 7);
        sViewsWithIds.put(R.id.bt_weight_record_give_account, 8);
    }

    public WeightRecordBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sViewsWithIds));
    }

    private WeightRecordBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 7 and 8 are the delete and give-account buttons. Slot 6 (the BMI indicator id)
        // becomes weightIndicator and 5 (the weight indicator id) bmiIndicator. Slot 2 (unit id)
        // becomes weightValueText and 1 (value id) weightUnitText, with 4 the time text and 3 the
        // BMI text.
        super(bindingComponent, view, 0, (Button) bindings[7], (Button) bindings[8], (SegmentedIndicatorView) bindings[6], (SegmentedIndicatorView) bindings[5], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Puts the flag at 1 and requests a rebind; until executeBindings runs, hasPendingBindings
        // returns true.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object value) {
        // Accepts every variable id without storing anything, as no variable in this binding feeds
        // a view.
        return true;
    }
}
