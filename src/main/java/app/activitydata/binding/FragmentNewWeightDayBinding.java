/*
 * Binds the daily weight layout with no data expressions. One mapBindings pass finds 24 views by
 * id, the constructor passes them in WeightDayBinding's parameter order, and the LinearLayout root
 * is kept as rootLayout. The binding's own state is just mDirtyFlags. invalidateAll sets it and
 * schedules a rebind, executeBindings resets it without touching views, and hasPendingBindings
 * reports it, all under the lock on this object.
 */
package app.activitydata.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;
import androidx.databinding.DataBindingComponent;

public class FragmentNewWeightDayBinding extends WeightDayBinding  {
    /**
     * Ids map to slots 1 to 24 of the mapBindings array. The ids vertical_divider2 and
     * tv_weight_text also appear in the weekly weight table, but each table is applied only while
     * walking its own root, so the shared names do not clash.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_weight_day_not_auth_data, 1);
        sViewsWithIds.put(R.id.iv_weight_day_tips, 2);
        sViewsWithIds.put(R.id.iv_weight_day_item, 3);
        sViewsWithIds.put(R.id.lrpm_check_weight_day, 4);
        sViewsWithIds.put(R.id.tv_fg_weight_day_time, 5);
        sViewsWithIds.put(R.id.tv_weight_text, 6);
        sViewsWithIds.put(R.id.tv_fg_check_weight_day_value, 7);
        sViewsWithIds.put(R.id.tv_fg_check_weight_day_unit, 8);
        sViewsWithIds.put(R.id.vertical_divider2, 9);
        sViewsWithIds.put(R.id.tv_fg_check_weight_pbf_day_value, 10);
        sViewsWithIds.put(R.id.tv_fg_check_weight_day_pbf_unit, 11);
        sViewsWithIds.put(R.id.rl_weight_tag_layout, 12);
        sViewsWithIds.put(R.id.ll_weight_tag_layout, 13);
        sViewsWithIds.put(R.id.tv_weight_tag, 14);
        sViewsWithIds.put(R.id.tv_weight_tag_unit, 15);
        sViewsWithIds.put(R.id.ll_weight_tag_massage, 16);
        sViewsWithIds.put(R.id.tv_weight_tag_massage, 17);
        sViewsWithIds.put(R.id.tv_weight_tag_massage_value, 18);
        sViewsWithIds.put(R.id.iv_weight_image, 19);
        sViewsWithIds.put(R.id.line, 20);
        sViewsWithIds.put(R.id.rcy_weight_detail, 21);
        sViewsWithIds.put(R.id.rl_weight_day_record, 22);
        sViewsWithIds.put(R.id.tv_fg_weight_day_more, 23);
        sViewsWithIds.put(R.id.rcy_weight_day, 24);
    }

    // non-zero while bindings are pending
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public FragmentNewWeightDayBinding(DataBindingComponent bindingComponent, View root) {
        // 25 slots: the top mapped slot, 24, plus the root at 0. A view added at slot 25 needs
        // this count raised as well.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sViewsWithIds));
    }

    private FragmentNewWeightDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 24 views go by position, not by id, to WeightDayBinding's parameters. For example,
        // bindings[3] is itemImage, [4] is plusMinusView, [24] is dayRecycler, [21] is
        // detailRecycler and [5] is dayTimeText. Eleven arguments are TextViews, so the compiler
        // cannot catch a swapped index among them. Only a view whose type changes in the layout
        // makes its cast throw.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (com.brirenia.control.customview.LeftRightPlusMinusView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is located through its tag rather than by id, and the tag is cleared once the
        // view is held.
        this.rootLayout.setTag(null);
        // Registers this binding on the root under the library's dataBinding key, so it can be
        // fetched from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Only bit 0x1 is set. requestRebind() is called after the lock is released.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        // Only clears the flag. The views keep whatever the code holding this binding has set on
        // them.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so any change id returns false and never triggers a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
