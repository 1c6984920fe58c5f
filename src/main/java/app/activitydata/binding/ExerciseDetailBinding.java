/*
 * Keeps final references to the views of a detail screen: a tab layout, two dividers, a pager that
 * sizes to its content, a layout container and two text views. All are supplied by a subclass
 * constructor, and the subclass decides which found view fills which parameter.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.WrapContentHeightViewPager;

public abstract class ExerciseDetailBinding extends ViewDataBinding {
    public final View dividerLeft;
    public final View dividerRight;
    public final WrapContentHeightViewPager pager;
    public final LinearLayout rootLayout;
    public final TextView descTip;
    public final TextView descTitle;
    public final TabLayout tabLayout;

    /**
     * Parameter order fixes which view goes to which field, so a subclass must pass them in
     * exactly this sequence; the fields are final and set only here.
     */
    public ExerciseDetailBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout rootLayout, WrapContentHeightViewPager pager, TabItem dayTab, TabItem monthTab, TabItem weekTab, TabLayout tabLayout, TextView descTitle, TextView descTip, TextView headingText, View dividerLeft, View dividerRight) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.descTip = descTip;
        this.descTitle = descTitle;
        this.dividerLeft = dividerLeft;
        this.dividerRight = dividerRight;
    }
}
