/*
 * Concrete binding for the weather forecast layout. The public constructor walks the root view
 * once with mapBindings to collect four views into an array, and the private constructor hands
 * them to the abstract base in its parameter order. The layout declares no variables or observable
 * fields, so the invalidateAll, hasPendingBindings and executeBindings cycle only marks and clears
 * one bit without touching any view.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.kyleduo.switchbutton.SwitchButton;

public class ActivityWeatherForecastBindingImpl extends ActivityWeatherForecastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sb_weather_switch, 1);
        sViewsWithIds.put(R.id.liv_weather_city, 2);
        sViewsWithIds.put(R.id.liv_weather_temp_unit, 3);
    }

    /**
     * Starts at -1 so every bit reads as dirty until the first executeBindings; later reads and
     * writes lock on this.
     */
    private long mDirtyFlags = -1L;

    public ActivityWeatherForecastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityWeatherForecastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds: slot 2 is the city row, 3 the unit row, 1 the switch and 0
        // the root.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ListItemView) bindings[2]
            , (ListItemView) bindings[3]
            , (SwitchButton) bindings[1]
            );
        // Clears the root's plain tag, which mapBindings read to recognise the root, now that
        // mapping is done.
        this.layoutContent.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with hasPendingBindings and executeBindings;
        // requestRebind runs after the lock is released.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so this only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
