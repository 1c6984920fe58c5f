/*
 * Holds fixed references to the views of a screen with a tab layout, two divider views and a
 * pager, set once through the constructor and final afterwards. A subclass looks the views up and
 * passes them in; this class binds no data itself.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.NoScrollViewPager;

public abstract class DynamicConsumeBinding extends ViewDataBinding {
    public final View dividerLeft;
    public final View dividerRight;
    public final NoScrollViewPager pager;
    public final TabLayout tabLayout;

    public DynamicConsumeBinding(Object bindingComponent, View view, int localFieldCount, NoScrollViewPager pager, TabItem dayTab, TabItem monthTab, TabItem weekTab, TabLayout tabLayout, View dividerLeft, View dividerRight) {
        super(bindingComponent, view, localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
    }
}
