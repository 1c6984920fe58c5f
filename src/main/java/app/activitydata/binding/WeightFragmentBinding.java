/*
 * Gathers the views of a weight screen into final fields: a title bar, an email verification
 * banner with a close icon and retry label, a tab strip over a pager, and several dividers. A
 * subclass resolves the views and calls the constructor once. After that, each field is a fixed
 * handle that screen code uses directly.
 */
package app.activitydata.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WeightFragmentBinding extends ViewDataBinding {

    public final android.widget.ImageView verifyEmailCloseImage;
    public final com.brirenia.control.customview.WrapContentHeightViewPager weightViewPager;
    public final android.widget.RelativeLayout verifyEmailLayout;
    public final android.widget.RelativeLayout titleLayout;
    public final android.widget.ImageView leftImage;
    public final android.widget.TextView rightText;
    public final com.google.android.material.tabs.TabLayout weightTabLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView verifyEmailRetryText;
    public final android.view.View weightDivider;
    public final android.view.View dividerOne;
    public final android.view.View dividerTwo;
    public final android.view.View dividerThree;

    /**
     * Eighteen view arguments follow localFieldCount. Among them are four TabItems, then three
     * TextViews and four plain Views in a row. Because these share types, only their order ties
     * each one to a field.
     */
    public WeightFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView ivAcdataVerifyEmailClose, com.brirenia.control.customview.WrapContentHeightViewPager nsvpWeight, android.widget.RelativeLayout rlAcdataVerifyEmail, android.widget.RelativeLayout rlWeightFragmentTitle, android.widget.ImageView sdIvLeft, android.widget.TextView sdTvRight, com.google.android.material.tabs.TabItem tiWeightDay, com.google.android.material.tabs.TabItem tiWeightMonth, com.google.android.material.tabs.TabItem tiWeightWeek, com.google.android.material.tabs.TabItem tiWeightYear, com.google.android.material.tabs.TabLayout tlWeight, android.widget.TextView tvAcdataTittle, android.widget.TextView tvAcdataVerifyEmail, android.widget.TextView tvAcdataVerifyEmailRetry, android.view.View vWeightDividing, android.view.View verticalDivider1, android.view.View verticalDivider2, android.view.View verticalDivider3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.verifyEmailCloseImage = ivAcdataVerifyEmailClose;
        this.weightViewPager = nsvpWeight;
        this.verifyEmailLayout = rlAcdataVerifyEmail;
        this.titleLayout = rlWeightFragmentTitle;
        this.leftImage = sdIvLeft;
        this.rightText = sdTvRight;
        this.weightTabLayout = tlWeight;
        this.titleText = tvAcdataTittle;
        // Takes the third of the three consecutive TextView arguments, the one named for retry.
        this.verifyEmailRetryText = tvAcdataVerifyEmailRetry;
        // weightDivider and the three numbered dividers below come from the last four arguments,
        // in that order.
        this.weightDivider = vWeightDividing;
        this.dividerOne = verticalDivider1;
        this.dividerTwo = verticalDivider2;
        this.dividerThree = verticalDivider3;
    }
}
