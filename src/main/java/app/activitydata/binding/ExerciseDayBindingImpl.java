/*
 * Resolves twelve views by id under a top LinearLayout and passes them to ExerciseDayBinding,
 * which exposes them as fields. There are no variables or observed fields, so rebinding touches no
 * views. The constructor marks the binding dirty, the rebind the library schedules runs
 * executeBindings, and that call only zeroes mDirtyFlags.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class ExerciseDayBindingImpl extends ExerciseDayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers 1 to 12 are the indices the private constructor reads from the mapBindings
     * array; they do not follow the order of the superclass parameters.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lrpm_exercise_day, 1);
        sViewsWithIds.put(R.id.tv_fg_exercise_day_time_hour_value, 2);
        sViewsWithIds.put(R.id.tv_fg_exercise_day_time_hour_unit, 3);
        sViewsWithIds.put(R.id.tv_fg_exercise_day_time_minute_value, 4);
        sViewsWithIds.put(R.id.tv_fg_exercise_day_time_minute_unit, 5);
        sViewsWithIds.put(R.id.ll_exer_day_nomal, 6);
        sViewsWithIds.put(R.id.bc_exercise_day_sw, 7);
        sViewsWithIds.put(R.id.bc_exercise_day, 8);
        sViewsWithIds.put(R.id.rl_hourly_actv_to_set, 9);
        sViewsWithIds.put(R.id.tv_exercise_detail_nums, 10);
        sViewsWithIds.put(R.id.tv_exercise_detail_target, 11);
        sViewsWithIds.put(R.id.iv_hourly_actv_to_set, 12);
    }
    // views
    public final LinearLayout mboundView0;

    public ExerciseDayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 13 is one slot for mboundView0 plus twelve id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ExerciseDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of id order to match the superclass parameters: chart 8 comes before
        // chart 7, image 12 is third, and detail texts 10 and 11 come before the time texts 3, 2,
        // 5 and 4.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[8]
            , (com.github.mikephil.charting.charts.LineChart) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mboundView0's plain tag is cleared, and root then stores this binding under the keyed
        // dataBinding tag, where DataBindingUtil.getBinding(root) finds it.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
