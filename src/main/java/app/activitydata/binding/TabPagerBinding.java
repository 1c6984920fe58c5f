/*
 * Keeps the pager, the tab strip, two labels and a divider in final fields, copied once from the
 * views a subclass passes to the constructor.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final com.brirenia.control.customview.WrapContentHeightViewPager pager;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public final android.view.View divider;

    /**
     * The two TabItem arguments and the three TextView arguments are positional. firstText and
     * secondText take the first two TextViews, so swapping arguments at a call site silently swaps
     * the labels.
     */
    public TabPagerBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout mainLayout, com.brirenia.control.customview.WrapContentHeightViewPager pagerContainer, com.google.android.material.tabs.TabItem tabFirst, com.google.android.material.tabs.TabItem tabSecond, com.google.android.material.tabs.TabLayout tabContainer, android.widget.TextView firstText, android.widget.TextView secondText, android.widget.TextView third, android.view.View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pagerContainer;
        this.tabLayout = tabContainer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
    }
}
