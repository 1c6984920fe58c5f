/*
 * Keeps typed references to a view pager, a tab layout and four plain views from a bound layout,
 * each set once in the constructor.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.WrapContentHeightViewPager;

public abstract class WeightBase extends ViewDataBinding {
    public final WrapContentHeightViewPager pager;
    public final TabLayout tabLayout;
    public final View weightDividing;
    public final View divider1;
    public final View divider2;
    public final View divider3;

    /**
     * weightDividing and the three dividers are plain View parameters in a row, so passing them in
     * the wrong order compiles and fills the wrong field.
     */
    public WeightBase(Object bindingComponent, View view, int localFieldCount, WrapContentHeightViewPager pager, TabItem dayTab, TabItem monthTab, TabItem weekTab, TabItem yearTab, TabLayout tabLayout, View weightDividing, View divider1, View divider2, View divider3) {
        super(bindingComponent, view, localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.weightDividing = weightDividing;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }
}
