/*
 * Keeps the pager, the tab strip, two description labels and two dividers in final fields, copied
 * once from the constructor arguments.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base holder for the all-day heart rate views of activity_heart_all_day.
 */
public abstract class HeartAllDayActivityBinding extends ViewDataBinding {

    public final com.brirenia.control.customview.WrapContentHeightViewPager regularSleepPager;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final android.widget.TextView funDescReferenceText;
    public final android.widget.TextView funDescTipText;
    public final android.view.View dividerOne;
    public final android.view.View dividerTwo;

    /**
     * The subclass passes views cast from its bindings array: the pager from slot 7, the TabLayout
     * from slot 1, the reference and tip labels from slots 11 and 10, and the dividers from slots
     * 5 and 6. The three TabItem arguments share a type, as do the three TextViews, so their order
     * must match exactly.
     */
    public HeartAllDayActivityBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout llAcvtSleepFunDesc, com.brirenia.control.customview.WrapContentHeightViewPager nsvpRegularSleep, com.google.android.material.tabs.TabItem tiRegularSleepDay, com.google.android.material.tabs.TabItem tiRegularSleepMonth, com.google.android.material.tabs.TabItem tiRegularSleepWeek, com.google.android.material.tabs.TabLayout tlRegularSleep, android.widget.TextView tvFunDescRefrence, android.widget.TextView tvFunDescTip, android.widget.TextView tvFunDescTittle, android.view.View verticalDivider1, android.view.View verticalDivider2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.regularSleepPager = nsvpRegularSleep;
        this.tabLayout = tlRegularSleep;
        this.funDescReferenceText = tvFunDescRefrence;
        this.funDescTipText = tvFunDescTip;
        this.dividerOne = verticalDivider1;
        this.dividerTwo = verticalDivider2;
    }
}
