/*
 * Declares typed handles for the views of the dial-market layout. It also provides static entry
 * points that either inflate that layout or attach to a tree that is already inflated. A concrete
 * subclass supplies the views by passing them to the constructor in parameter order. The overloads
 * without a component hand DataBindingUtil's default component to the deprecated overloads. Those
 * call the ViewDataBinding helpers with R.layout.fragment_dial_market.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.zhouwei.mzbanner.MZBannerView;

public abstract class FragmentDialMarketBinding extends ViewDataBinding {

    /**
     * Each handle is final and set once in the constructor, so it cannot be changed to point at
     * another view afterwards.
     */
    @NonNull
    public final MZBannerView bannerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dialMarketList;
    @NonNull
    public final android.widget.RelativeLayout dialMarketAllLayout;
    @NonNull
    public final TextView dialMarketTitle;
    @NonNull
    public final TextView noNetworkText;

    /**
     * The parameter names differ from the fields they fill: rcvDialMarket fills dialMarketList and
     * tvDialMarketTittle fills dialMarketTitle. A subclass must therefore follow this parameter
     * order, not the field names.
     */
    public FragmentDialMarketBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MZBannerView banner, androidx.recyclerview.widget.RecyclerView rcvDialMarket, android.widget.RelativeLayout rlDialMarketAll
        , TextView tvDialMarketTittle, TextView tvNoNetwork) {
        // _localFieldCount is the number of observable fields the parent tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = banner;
        this.dialMarketList = rcvDialMarket;
        this.dialMarketAllLayout = rlDialMarketAll;
        this.dialMarketTitle = tvDialMarketTittle;
        this.noNetworkText = tvNoNetwork;
    }

    @NonNull
    public static FragmentDialMarketBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and attachToRoot false. The root that comes back is
        // unattached, and no layout parameters from a parent are applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDialMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root as well as returned.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDialMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type. If the binding produced for this layout is of another
        // type, this throws ClassCastException.
        return (FragmentDialMarketBinding)inflateInternal(inflater, R.layout.fragment_dial_market, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentDialMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentDialMarketBinding)inflateInternal(inflater, R.layout.fragment_dial_market, null, false, bindingComponent);
    }
    /**
     * Binds a view tree that is already inflated from this layout instead of inflating a new one.
     */
    public static FragmentDialMarketBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDialMarketBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is passed so the binding is resolved for fragment_dial_market
        // specifically.
        return (FragmentDialMarketBinding)bind(bindingComponent, view, R.layout.fragment_dial_market);
    }
}
