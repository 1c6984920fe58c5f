/*
 * Declares the typed fields and static entry points for the activity_training_map layout: a back
 * button, a map container and two bindable values. The constructor takes the two views in a fixed
 * order. A subclass passes them from its binding array and implements the setters. The inflateView
 * and bindView overloads without a component argument use DataBindingUtil.getDefaultComponent().
 * The overloads with a component argument are marked deprecated.
 */
package com.brirenia.elsadex.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.HealthTrainItemBean;
import com.brirenia.control.customview.ScrollerContainer;
import com.brirenia.elsadex.rentafen.R;

public abstract class ActivityTrainingMapBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBack;
    @NonNull
    public final ScrollerContainer mapContainer;
    /**
     * Holds the last value given to setTraining; getTraining reads it and it may be null.
     */
    @Bindable
    public HealthTrainBean training;
    @Bindable
    public HealthTrainItemBean trainingItem;
    /**
     * The button comes before the map container here, and the subclass must pass the views in this
     * order.
     */
    public ActivityTrainingMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnBack
        , ScrollerContainer scMap
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        // The scMap parameter is stored as mapContainer.
        this.mapContainer = scMap;
    }
    /**
     * Implemented by the subclass together with setTrainingItem.
     */
    public abstract void setTraining(@Nullable HealthTrainBean Training);
    @Nullable
    public HealthTrainBean getTraining() {
        return training;
    }
    public abstract void setTrainingItem(@Nullable HealthTrainItemBean TrainingItem);
    @Nullable
    public HealthTrainItemBean getTrainingItem() {
        return trainingItem;
    }
    @NonNull
    public static ActivityTrainingMapBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and delegates.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTrainingMapBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_training_map through ViewDataBinding.inflateInternal and
        // casts the result to this type.
        return (ActivityTrainingMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_training_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTrainingMapBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTrainingMapBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the root view is returned unattached.
        return (ActivityTrainingMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_training_map, null, false, bindingComponent);
    }
    public static ActivityTrainingMapBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrainingMapBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view of the activity_training_map layout rather than inflating one.
        return (ActivityTrainingMapBinding)bind(bindingComponent, view, R.layout.activity_training_map);
    }
}
