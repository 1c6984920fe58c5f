/*
 * Builds a view holder for a layout with a BarChart, a LeftRightPlusMinusView, four TextViews and
 * a divider View, none of which take bound values. The public constructor gets an array of views
 * from ViewDataBinding.a with the ids table. The private constructor casts the array slots into
 * the parent constructor, keeps slot 0 as the root layout, tags the root and calls markAllDirty.
 * dirtyFlags is the only state: 1 after construction and 0 once a() runs.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;

import androidx.databinding.DataBindingComponent;

public class ExerciseDayBindingImpl extends HourlyActivityWeekBinding {

    /**
     * Ids map to slots 1 through 7 of the array that the private constructor reads, and slot 0 is
     * taken as the root. Adding a view needs an entry here, a matching cast and a count larger
     * than 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lrpm_exercise_day, 1);
        sViewsWithIds.put(R.id.txt_min_title, 2);
        sViewsWithIds.put(R.id.txt_min_value, 3);
        sViewsWithIds.put(R.id.vertical_divider2, 4);
        sViewsWithIds.put(R.id.tv_fg_exercise_day_time_minute_value, 5);
        sViewsWithIds.put(R.id.tv_fg_exercise_day_time_minute_unit, 6);
        sViewsWithIds.put(R.id.bc_exercise_day, 7);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    /**
     * The constructor's markAllDirty call replaces this -1 with 1.
     */
    public long dirtyFlags = -1;

    public ExerciseDayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 8, sViewsWithIds));
    }

    private ExerciseDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.github.mikephil.charting.charts.BarChart) bindings[7]
                , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so it can be looked
        // up from the view alone.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidate all
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        g();
    }

    // nothing to bind; only clears the dirty flags
    @Override
    public void a() {
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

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
