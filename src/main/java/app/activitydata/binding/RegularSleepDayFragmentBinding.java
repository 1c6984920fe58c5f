/*
 * Binds the layout behind RegularSleepDayBase. The public constructor has the data binding library
 * fill a 32-slot array with views found by id. The private constructor casts each slot to the type
 * and position the base constructor expects, clears the root layout's tag, links the root view to
 * this binding and requests a first rebind. After that, rebinds only clear the dirty flag, since
 * this binding takes no variables and watches no fields.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.control.customview.LoadingLayout;
import com.brirenia.elsadex.activitydata.R;

import androidx.databinding.DataBindingComponent;

public class RegularSleepDayFragmentBinding extends RegularSleepDayBase {

    /**
     * Slots run from 1 to 31, and slot 0 is read as the root layout. For example,
     * tv_fg_sleep_day_time_hour_value maps to slot 2, which the constructor passes on as
     * hourValue.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    // View ids and their slots in the bound views array
    static {
        viewIndexes.put(R.id.lrpm_regular_sleep_day, 1);
        viewIndexes.put(R.id.tv_fg_sleep_day_time_hour_value, 2);
        viewIndexes.put(R.id.tv_fg_sleep_day_time_hour_unit, 3);
        viewIndexes.put(R.id.tv_fg_sleep_day_time_minute_value, 4);
        viewIndexes.put(R.id.tv_fg_sleep_day_time_minute_unit, 5);
        viewIndexes.put(R.id.ll_sleep_day_loading, 6);
        viewIndexes.put(R.id.bc_regular_sleep_day, 7);
        // The view in slot 8 is handed to the base constructor as its analyzeValue parameter.
        viewIndexes.put(R.id.tv_fg_regular_sleep_day_anylze_value, 8);
        viewIndexes.put(R.id.tv_fg_regular_sleep_start_and_end_time, 9);
        viewIndexes.put(R.id.ll_fg_regular_sleep_start_and_end_time, 10);
        viewIndexes.put(R.id.iv_fg_regular_sleep_day_left, 11);
        viewIndexes.put(R.id.iv_fg_regular_sleep_day_right, 12);
        // Slot 13 becomes oldPercentLayout. Slots 14 to 22 fill the light, deep and awake times,
        // labels and percents that have no New suffix.
        viewIndexes.put(R.id.ll_sleep_percent_old, 13);
        viewIndexes.put(R.id.tv_fg_regular_sleep_light_time, 14);
        viewIndexes.put(R.id.txt_sleep_light, 15);
        viewIndexes.put(R.id.tv_fg_regular_sleep_light_percent, 16);
        viewIndexes.put(R.id.tv_fg_regular_sleep_deep_time, 17);
        viewIndexes.put(R.id.txt_sleep_deep, 18);
        viewIndexes.put(R.id.tv_fg_regular_sleep_deep_percent, 19);
        viewIndexes.put(R.id.tv_fg_regular_sleep_awake_time, 20);
        viewIndexes.put(R.id.txt_sleep_awake, 21);
        viewIndexes.put(R.id.tv_fg_regular_sleep_awake_percent, 22);
        // Slot 23 becomes newPercentLayout. Slots 24 to 31 fill the fields ending in New plus
        // eyesTime (28) and eyesPercent (29).
        viewIndexes.put(R.id.ll_sleep_percent_new, 23);
        viewIndexes.put(R.id.tv_fg_regular_sleep_light_time1, 24);
        viewIndexes.put(R.id.tv_fg_regular_sleep_light_percent1, 25);
        viewIndexes.put(R.id.tv_fg_regular_sleep_deep_time1, 26);
        viewIndexes.put(R.id.tv_fg_regular_sleep_deep_percent1, 27);
        viewIndexes.put(R.id.tv_fg_regular_sleep_eyes_time, 28);
        viewIndexes.put(R.id.tv_fg_regular_sleep_eyes_percent, 29);
        viewIndexes.put(R.id.tv_fg_regular_sleep_awake_time1, 30);
        viewIndexes.put(R.id.tv_fg_regular_sleep_awake_percent1, 31);
    }

    /**
     * Nonzero means a rebind is pending; it is only touched under this object's lock.
     */
    public long dirtyFlags;

    public final LinearLayout rootLayout;

    public RegularSleepDayFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 32 covers slot 0 plus slots 1 to 31; a new view id needs a new slot and a larger count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, RegularSleepDayFragmentBinding.viewIndexes));
    }

    private RegularSleepDayFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes are chosen to match the base parameter order, not slot order. For example,
        // awakePercent takes slot 22 and awakePercentNew slot 31. Nearly every argument is a
        // TextView, so a wrong index still compiles and only shows up as text in the wrong view.
        super(bindingComponent, root, 0, (BarChart) bindings[7], (ImageView) bindings[11], (ImageView) bindings[12],
                (LinearLayout) bindings[10], (LoadingLayout) bindings[6], (LinearLayout) bindings[23],
                (LinearLayout) bindings[13], (LeftRightPlusMinusView) bindings[1], (TextView) bindings[22],
                (TextView) bindings[31], (TextView) bindings[20], (TextView) bindings[30], (TextView) bindings[8],
                (TextView) bindings[19], (TextView) bindings[27], (TextView) bindings[17], (TextView) bindings[26],
                (TextView) bindings[29], (TextView) bindings[28], (TextView) bindings[16], (TextView) bindings[25],
                (TextView) bindings[14], (TextView) bindings[24], (TextView) bindings[9], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[21],
                (TextView) bindings[18], (TextView) bindings[15]);
        // Overwritten with 1 by markDirtyAndRebind before the constructor ends.
        this.dirtyFlags = -1;
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // Attaches this binding to the root view under the library's dataBinding tag key, so it
        // can be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        markDirtyAndRebind();
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Asks the library to schedule executeBindings; the flag is already set, so
        // hasPendingBindings reports true until then.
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
            // Clearing the flag is the whole rebind; none of the bound views is changed.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object other, int branchVar) {
        return false;
    }

    @Override
    public boolean setVariable(int localFieldId, Object other) {
        // Accepts every variable id by returning true, without keeping the value.
        return true;
    }
}
