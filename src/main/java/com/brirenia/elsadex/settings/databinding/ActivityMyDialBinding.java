/*
 * Holds typed references to three views of the activity_my_dial layout: a NoScrollViewPager, an
 * InterceptRelativeLayout and a TabLayout. It also offers static ways to build the binding. The
 * inflate overloads without a component fill in DataBindingUtil's default component and forward to
 * the overloads that take one. Those pass the layout id to inflateInternal, and bind does the same
 * for a view that already exists, casting the result to this type.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.brirenia.control.customview.InterceptRelativeLayout;
import com.brirenia.control.customview.NoScrollViewPager;
import com.brirenia.elsadex.settings.R;

/**
 * LayoutBinding class for layout: activity_my_dial.xml
 */
public abstract class ActivityMyDialBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final NoScrollViewPager myDialPager;

    @NonNull
    public final InterceptRelativeLayout myDialLayout;

    @NonNull
    public final TabLayout myDialTabs;

    /**
     * The parameters keep the layout's id names, while the fields use other names:
     * nsvpMyDialDetail becomes myDialPager, rlMyDial becomes myDialLayout and tlMyDialDetail
     * becomes myDialTabs.
     */
    public ActivityMyDialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NoScrollViewPager nsvpMyDialDetail
        , InterceptRelativeLayout rlMyDial
        , TabLayout tlMyDialDetail
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myDialPager = nsvpMyDialDetail;
        this.myDialLayout = rlMyDial;
        this.myDialTabs = tlMyDialDetail;
    }

    @NonNull
    public static ActivityMyDialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyDialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object
            component) {
        // A null root and attachToRoot false are passed, so the inflated view comes back without a
        // parent.
        return ViewDataBinding.<ActivityMyDialBinding>inflateInternal(inflater, R.layout.activity_my_dial, null, false, component);
    }

    @NonNull
    public static ActivityMyDialBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyDialBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyDialBinding>inflateInternal(inflater, R.layout.activity_my_dial, root, attachToRoot, component);
    }

    /**
     * Binds a view that is already inflated from this layout instead of inflating a new one, using
     * the default component.
     */
    public static ActivityMyDialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyDialBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMyDialBinding)bind(component, view, R.layout.activity_my_dial);
    }
}
