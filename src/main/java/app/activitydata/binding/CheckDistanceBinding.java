/*
 * Exposes a layout's TabLayout, NoScrollViewPager and two divider views as typed fields, filled
 * once by the constructor from views the subclass has already resolved.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.NoScrollViewPager;

public abstract class CheckDistanceBinding extends ViewDataBinding {
    public final View divider1;
    public final View divider2;
    public final TabLayout tabLayout;
    public final NoScrollViewPager viewPager;

    /**
     * Arguments arrive in the subclass's order, with the pager first and the dividers last;
     * nsvpCheckDistance is stored as viewPager and tlCheckDistance as tabLayout, so callers use
     * the field names.
     */
    public CheckDistanceBinding(
        Object bindingComponent,
        View view,
        int localFieldCount,
        NoScrollViewPager nsvpCheckDistance,
        TabItem tiCheckDistanceDay,
        TabItem tiCheckDistanceMonth,
        TabItem tiCheckDistanceWeek,
        TabLayout tlCheckDistance,
        View divider1,
        View divider2) {
        super(bindingComponent, view, localFieldCount);
        this.viewPager = nsvpCheckDistance;
        this.tabLayout = tlCheckDistance;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }
}
