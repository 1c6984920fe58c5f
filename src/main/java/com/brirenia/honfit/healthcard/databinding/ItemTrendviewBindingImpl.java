package com.brirenia.honfit.healthcard.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.swipelayout.SwipeItemLayout;
import com.brirenia.datamining.trend.bean.TrendMainBean;
import com.brirenia.honfit.healthcard.BR;
import com.brirenia.honfit.healthcard.R;

/**
 * Generated binding for the trend item layout; the layout binds no expressions, so the views are
 * only looked up and held.
 */
public class ItemTrendviewBindingImpl extends ItemTrendviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids take
        // slots 1 to 9 and the array needs 10 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.iv_trendview_img, 2);
        sViewsWithIds.put(R.id.tv_trendview_name, 3);
        sViewsWithIds.put(R.id.trend_item_hot, 4);
        sViewsWithIds.put(R.id.tv_trendview_mileage, 5);
        sViewsWithIds.put(R.id.tv_trendview_unit, 6);
        sViewsWithIds.put(R.id.tv_minute, 7);
        sViewsWithIds.put(R.id.tv_minute_unit, 8);
        sViewsWithIds.put(R.id.txt_delete, 9);
    }
    // views
    @NonNull
    private final com.brirenia.control.customview.swipelayout.SwipeItemLayout mboundView0;

    public ItemTrendviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTrendviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (com.brirenia.control.customview.swipelayout.SwipeItemLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single flag rather than clearing, so hasPendingBindings reports true
                // until executeBindings runs.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. A value of the wrong type for a known id throws
        // ClassCastException at the cast.
        if (BR.content == variableId) {
            setContent((android.text.SpannableString) variable);
        }
        else if (BR.showDistance == variableId) {
            setShowDistance((java.lang.Boolean) variable);
        }
        else if (BR.trendviewbean == variableId) {
            setTrendviewbean((com.brirenia.datamining.trend.bean.TrendMainBean) variable);
        }
        else if (BR.showType == variableId) {
            setShowType((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable android.text.SpannableString Content) {
        // The setters only store the value. They neither set dirty flags nor request a rebind.
        this.mContent = Content;
    }
    @Override
    public void setShowDistance(@Nullable java.lang.Boolean ShowDistance) {
        this.mShowDistance = ShowDistance;
    }
    @Override
    public void setTrendviewbean(@Nullable com.brirenia.datamining.trend.bean.TrendMainBean Trendviewbean) {
        this.mTrendviewbean = Trendviewbean;
    }
    @Override
    public void setShowType(@Nullable java.lang.Boolean ShowType) {
        this.mShowType = ShowType;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags; none of the four variables is written to a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
