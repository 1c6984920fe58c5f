package app.activitydata.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

/**
 * Binds a layout with a LinearLayout root to four views found by id and passes them to
 * TrendChartBinding, with slot 4 cast to LineChart. mapBindings fills a five-slot array from the
 * map below. The private constructor casts slots 4, 1, 3 and 2 in that order and keeps slot 0 as
 * the root. With no variables, binding work is limited to marking, reporting and clearing one
 * dirty flag.
 */
public class HeartStaticMonthBindingImpl extends TrendChartBinding {

    /**
     * This uses the same four ids and the same slots as the map in HeartStaticWeekBindingImpl.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lrpm_exercise_day, 1);
        sViewsWithIds.put(R.id.tv_fg_exercise_day_time_minute_value, 2);
        sViewsWithIds.put(R.id.tv_fg_exercise_day_time_minute_unit, 3);
        sViewsWithIds.put(R.id.bc_exercise_day, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public HeartStaticMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers slots 1 to 4 plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }
    private HeartStaticMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[4]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs after the root is tagged. It turns the all-ones initial flag into 1 and requests
        // the first rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Clearing to 0 is the whole rebind. From here, hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
