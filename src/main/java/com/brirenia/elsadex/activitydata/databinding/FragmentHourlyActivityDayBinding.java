/*
 * Declares the typed view holder for the hourly activity day layout. It holds sixteen public final
 * references, one for each view the layout maps, and the constructor sets each one once. The
 * static factory methods either attach to a view tree that is already inflated or inflate
 * fragment_hourly_activity_day. When no component is given they pass DataBindingUtil's default
 * component to the data binding library, and they cast what it returns to this type. The concrete
 * subclass supplies the views from its bindings array.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.brirenia.control.customview.LeftRightPlusMinusView;
import com.brirenia.elsadex.activitydata.R;

public abstract class FragmentHourlyActivityDayBinding extends ViewDataBinding {

    @NonNull
    public final BarChart barChart;

    @NonNull
    public final ImageView toSetImage;

    @NonNull
    public final LinearLayout hourValueLayout;

    /**
     * Receives the layout's root view, which the subclass takes from slot 0 of its bindings array.
     */
    @NonNull
    public final LinearLayout fragmentLayout;

    @NonNull
    public final LinearLayout acdtLayout;

    @NonNull
    public final LeftRightPlusMinusView plusMinusView;

    @NonNull
    public final RelativeLayout toSetLayout;

    @NonNull
    public final RelativeLayout activityDetailLayout;

    @NonNull
    public final TextView activityDetailNums;

    @NonNull
    public final TextView activityDetailTarget;

    @NonNull
    public final TextView hourUnit;

    @NonNull
    public final TextView hourValue;

    @NonNull
    public final TextView funDescReference;

    @NonNull
    public final TextView funDescTip;

    @NonNull
    public final TextView funDescTitle;

    @NonNull
    public final TextView actvUpText;

    public FragmentHourlyActivityDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               BarChart bcHourlyActivityDay, ImageView ivHourlyActvToSet,
                                               LinearLayout llFgHourlyDayTimeHourValue, LinearLayout llFragment,
                                               LinearLayout llHourlyAcdt, LeftRightPlusMinusView lrpmHourlyActivityDay,
                                               RelativeLayout rlHourlyActvToSet, RelativeLayout tvActivityDetailLayout,
                                               TextView tvActivityDetailNums, TextView tvActivityDetailTarget,
                                               TextView tvFgHourlyDayTimeHourUnit, TextView tvFgHourlyDayTimeHourValue,
                                               TextView tvFunDescRefrence, TextView tvFunDescTip, TextView tvFunDescTittle,
                                               TextView tvIvHourlyActvUp) {
        // _localFieldCount sizes the base class's table of observed fields; the day subclass
        // passes 0 because it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = bcHourlyActivityDay;
        this.toSetImage = ivHourlyActvToSet;
        this.hourValueLayout = llFgHourlyDayTimeHourValue;
        this.fragmentLayout = llFragment;
        this.acdtLayout = llHourlyAcdt;
        this.plusMinusView = lrpmHourlyActivityDay;
        this.toSetLayout = rlHourlyActvToSet;
        this.activityDetailLayout = tvActivityDetailLayout;
        this.activityDetailNums = tvActivityDetailNums;
        this.activityDetailTarget = tvActivityDetailTarget;
        this.hourUnit = tvFgHourlyDayTimeHourUnit;
        this.hourValue = tvFgHourlyDayTimeHourValue;
        this.funDescReference = tvFunDescRefrence;
        this.funDescTip = tvFunDescTip;
        this.funDescTitle = tvFunDescTittle;
        this.actvUpText = tvIvHourlyActvUp;
    }

    /**
     * Binds a view that was already inflated from fragment_hourly_activity_day, using whatever
     * default component DataBindingUtil currently holds, which may be null.
     */
    public static FragmentHourlyActivityDayBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHourlyActivityDayBinding bindViewWithComponent(@NonNull View view,
                                                                         @Nullable Object bindingComponent) {
        // The cast assumes the library hands back a binding of this type for this layout id; any
        // other type would fail here with a ClassCastException.
        return (FragmentHourlyActivityDayBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_hourly_activity_day);
    }

    /**
     * Inflates with no parent, so the inflated view is not attached to anything and its root
     * layout params are not resolved against a container.
     */
    @NonNull
    public static FragmentHourlyActivityDayBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root is used to resolve the root's layout params, and when attachToRoot is true the new view
     * is also added to root.
     */
    @NonNull
    public static FragmentHourlyActivityDayBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
                                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHourlyActivityDayBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater,
                                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends either here or in inflateViewWithComponent, which differs only
        // by fixing root to null and attachToRoot to false.
        return (FragmentHourlyActivityDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hourly_activity_day, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentHourlyActivityDayBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
                                                                            @Nullable Object bindingComponent) {
        return (FragmentHourlyActivityDayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hourly_activity_day, null, false, bindingComponent);
    }
}
