/*
 * Holds the views of a tabbed layout as final fields: a NoScrollViewPager, a TabLayout and two
 * plain views. A subclass's constructor sets them once, passing them along with three TabItem
 * arguments in this constructor's parameter order.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.NoScrollViewPager;

public abstract class StepsDetailBase extends ViewDataBinding {

    public final NoScrollViewPager viewPager;

    public final TabLayout tabLayout;

    public final View firstView;

    public final View secondView;
    public StepsDetailBase(Object _bindingComponent, View _root, int _localFieldCount
        , NoScrollViewPager viewPager
        , TabItem firstTabItem
        , TabItem secondTabItem
        , TabItem thirdTabItem
        , TabLayout tabLayout
        , View firstView
        , View secondView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.firstView = firstView;
        this.secondView = secondView;
    }

}
