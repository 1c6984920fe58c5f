/*
 * Abstract base for the training-statistics screen binding. It exposes the TabLayout, a
 * NoScrollViewPager and a mask LinearLayout with week and month ImageViews. A subclass maps these
 * views from its layout and passes them in; the base only keeps the references.
 */
package rentafen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.NoScrollViewPager;

public abstract class TrainStatBaseBinding extends ViewDataBinding {
    public final ImageView ivTlMaskTrainStatMonth;
    public final ImageView ivTlMaskTrainStatWeek;
    public final LinearLayout maskLayout;
    public final NoScrollViewPager trainStatPager;
    public final TabLayout tabLayout;

    public TrainStatBaseBinding(Object _bindingComponent,
            View _root, int _localFieldCount,
            ImageView ivTlMaskTrainStatMonth,
            ImageView ivTlMaskTrainStatWeek,
            LinearLayout llMaskLayout,
            NoScrollViewPager nsvpTrainStat,
            TabItem tiMonth,
            TabItem tiWeek,
            TabLayout tlTrainStat,
            View vStatistics) {
        // Parameters are ordered alphabetically by name, not by layout position, and each kept
        // view becomes a final public field that cannot be replaced after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTlMaskTrainStatMonth = ivTlMaskTrainStatMonth;
        this.ivTlMaskTrainStatWeek = ivTlMaskTrainStatWeek;
        this.maskLayout = llMaskLayout;
        this.trainStatPager = nsvpTrainStat;
        this.tabLayout = tlTrainStat;

    }

}
