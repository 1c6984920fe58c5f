/*
 * Holds final references to a WrapContentHeightViewPager, a TabLayout and two divider Views, which
 * a subclass constructor supplies and which are stored without change.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class HourlyActivityDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.brirenia.control.customview.WrapContentHeightViewPager viewPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.view.View divider1;
    @NonNull
    public final android.view.View divider2;

    /**
     * Three TabItem parameters sit between the pager and the TabLayout. A subclass must pass
     * arguments in exactly this sequence, because the fields are filled by position.
     */
    public HourlyActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.brirenia.control.customview.WrapContentHeightViewPager viewPager
        , com.google.android.material.tabs.TabItem activityTodayItem
        , com.google.android.material.tabs.TabItem activityMonthItem
        , com.google.android.material.tabs.TabItem activityWeekItem
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.view.View divider1
        , android.view.View divider2
    ) {
        // Java requires this call first. ViewDataBinding takes the component, root and field count
        // before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }
}
