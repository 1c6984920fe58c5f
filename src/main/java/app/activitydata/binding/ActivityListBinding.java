/*
 * Declares the views of a list screen and fills them once in the constructor from arguments a
 * concrete subclass supplies: a date counter, a scroll view, a RecyclerView, two rows, two
 * SegmentedIndicatorViews and four labels. Every field is final, so the set of views is fixed for
 * the life of the binding. Screen code reaches each view through these fields instead of searching
 * the view tree.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityListBinding extends ViewDataBinding {

    /**
     * Taken from the dateCounterView argument.
     */
    public final com.brirenia.control.customview.LeftRightPlusMinusView counter;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout firstLayout;
    public final android.widget.RelativeLayout secondLayout;
    public final com.brirenia.elsadex.activitydata.view.SegmentedIndicatorView firstIndicator;
    public final com.brirenia.elsadex.activitydata.view.SegmentedIndicatorView secondIndicator;
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public final android.widget.TextView thirdText;
    public final android.widget.TextView fourthText;

    /**
     * The arguments are positional, and several share a type, such as the five TextViews after
     * sitSecond. A caller that passes them in another order still compiles but wires the wrong
     * view to a field.
     */
    public ActivityListBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView mapStartTimeIcon, android.widget.ImageView mapEndTimeIcon, com.brirenia.control.customview.LeftRightPlusMinusView dateCounterView, androidx.core.widget.NestedScrollView scrollView, androidx.recyclerview.widget.RecyclerView rvHistoryTime, android.widget.RelativeLayout firstLayout, android.widget.RelativeLayout secondLayout, com.brirenia.elsadex.activitydata.view.SegmentedIndicatorView sitFirst, com.brirenia.elsadex.activitydata.view.SegmentedIndicatorView sitSecond, android.widget.TextView firstText, android.widget.TextView mapTime, android.widget.TextView secondText, android.widget.TextView thirdText, android.widget.TextView fourthText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.counter = dateCounterView;
        this.scrollView = scrollView;
        this.recyclerView = rvHistoryTime;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstIndicator = sitFirst;
        this.secondIndicator = sitSecond;
        this.firstText = firstText;
        // Filled from the mapTime argument.
        this.secondText = mapTime;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
