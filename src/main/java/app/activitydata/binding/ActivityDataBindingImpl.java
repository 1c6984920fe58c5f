/*
 * Binds a screen whose root is a LinearLayout to 25 views found by id, and hands them to
 * DailyHealthBinding as typed arguments. The static map gives each id a slot from 1 to 25. The
 * public constructor has mapBindings fill a 26-slot array from the view tree, and the private one
 * casts each slot into the parent's parameter order while keeping slot 0 as the root. No variables
 * are bound, so the rest of the class only manages one dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

public class ActivityDataBindingImpl extends DailyHealthBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 25 with no gaps, so
     * the size passed to mapBindings must be the highest slot plus one.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_acdata_back, 1);
        sViewsWithIds.put(R.id.tv_acdata_tittle, 2);
        sViewsWithIds.put(R.id.iv_actv_share, 3);
        sViewsWithIds.put(R.id.ll_acdata_normal, 4);
        sViewsWithIds.put(R.id.wc_acvt, 5);
        sViewsWithIds.put(R.id.nsv_fg_acdt, 6);
        sViewsWithIds.put(R.id.health_circle_view, 7);
        sViewsWithIds.put(R.id.iv_acdata_flag, 8);
        sViewsWithIds.put(R.id.ll_acvt_exercize, 9);
        sViewsWithIds.put(R.id.tv_acvt_exercize, 10);
        sViewsWithIds.put(R.id.tv_acdata_exercise_value, 11);
        sViewsWithIds.put(R.id.ll_standby_times, 12);
        sViewsWithIds.put(R.id.tv_standby_times, 13);
        sViewsWithIds.put(R.id.tv_acdata_sports_value, 14);
        sViewsWithIds.put(R.id.ll_steps_nums, 15);
        sViewsWithIds.put(R.id.tv_steps_nums, 16);
        sViewsWithIds.put(R.id.tv_acdata_steps_value, 17);
        sViewsWithIds.put(R.id.rl_acdata_dynamic_consume, 18);
        sViewsWithIds.put(R.id.tv_acdata_dynamic_consume, 19);
        sViewsWithIds.put(R.id.tv_acdata_calories_value, 20);
        sViewsWithIds.put(R.id.tv_acdata_energy_consume_unit, 21);
        sViewsWithIds.put(R.id.rl_acdata_check_distance, 22);
        sViewsWithIds.put(R.id.tv_acdata_check_distance, 23);
        sViewsWithIds.put(R.id.tv_acdata_distance_value, 24);
        sViewsWithIds.put(R.id.tv_acdata_distance_unit, 25);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Walks the view tree under root once and passes the filled array to the private constructor.
     * The count 26 is the 25 mapped slots plus slot 0 for the root.
     */
    public ActivityDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sViewsWithIds));
    }
    private ActivityDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot to the type the parent expects, in the parent's parameter
        // order rather than slot order. For example, the first argument is slot 7, which the map
        // gives to health_circle_view, cast to HealthCircleView. Editing either the map or this
        // list alone puts a view in the wrong field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.brirenia.control.customview.HealthCircleView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (com.haibin.calendarview.CalendarView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. The binding itself goes under a keyed tag on the next line,
        // which setTag(null) does not touch.
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs last, after every field is set. It overwrites the all-ones initial mDirtyFlags with
        // 1 and asks the library to run executeBindings on a later frame.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so this stays true from construction until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is observed, so a change notice never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing; the passed value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag under the same lock as invalidateAll is the whole rebind. No view is
        // written, so the only effect is that hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
