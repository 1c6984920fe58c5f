/*
 * Exposes the views of R.layout.activity_weather_forecast through Android data binding: the root
 * LinearLayout, two ListItemView rows and a SwitchButton, each held in a final field. The bind
 * methods wrap a view tree that already exists, and the inflate methods build a new one. Both
 * paths go through ViewDataBinding, which creates the concrete binding, so the constructor fills
 * the fields once and they never change. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent().
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ActivityWeatherForecastBinding extends ViewDataBinding {

    /**
     * Root of the layout; the concrete binding passes the view it maps at index 0 here.
     */
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final ListItemView weatherCity;
    @NonNull
    public final ListItemView weatherTempUnit;
    @NonNull
    public final SwitchButton weatherSwitch;

    /**
     * Parameter names differ from the fields they fill: livWeatherCity goes to weatherCity,
     * livWeatherTempUnit to weatherTempUnit and sbWeatherSwitch to weatherSwitch.
     */
    public ActivityWeatherForecastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutContent, ListItemView livWeatherCity, ListItemView livWeatherTempUnit
        , SwitchButton sbWeatherSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.weatherCity = livWeatherCity;
        this.weatherTempUnit = livWeatherTempUnit;
        this.weatherSwitch = sbWeatherSwitch;
    }

    /**
     * Shortcut that supplies the default component to the deprecated two-argument form.
     */
    public static ActivityWeatherForecastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component may be null; the layout id tells ViewDataBinding.bind which binding to
     * produce, and the result is cast to this type.
     */
    @Deprecated
    public static ActivityWeatherForecastBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityWeatherForecastBinding)bind(component, view, R.layout.activity_weather_forecast);
    }

    @NonNull
    public static ActivityWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the new tree is added to root; with false, root only supplies layout
     * parameters and the tree stays detached.
     */
    @NonNull
    public static ActivityWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityWeatherForecastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_weather_forecast, root, attachToRoot, component);
    }

    /**
     * Same as the four-argument form with no parent and no attaching, so the inflated root gets no
     * layout parameters from a parent.
     */
    @Deprecated
    @NonNull
    public static ActivityWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ActivityWeatherForecastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_weather_forecast, null, false, component);
    }
}
