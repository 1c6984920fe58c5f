/*
 * Declares the typed view fields and the two bindable values for the activity_training_detail
 * layout, and the static entry points that inflate or bind that layout. The constructor takes 29
 * views plus the root layout in a fixed order and copies them into fields whose names differ from
 * the parameter names. A subclass passes the views from its binding array in that order and
 * implements the two setters. The inflateView and bindView overloads without a component argument
 * use DataBindingUtil.getDefaultComponent(). The other overloads take the component directly and
 * are marked deprecated.
 */
package com.brirenia.elsadex.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.HealthTrainBean;
import com.hb.devices.bo.HealthTrainItemBean;
import com.brirenia.control.customview.ScrollerContainer;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.ui.JumpProgressLayout;
import com.brirenia.elsadex.rentafen.ui.TrainingDetailView;

import eightbitlab.com.blurview.BlurView;

public abstract class ActivityTrainingDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button btnMap;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final Button btnTryAgain;
    @NonNull
    public final BlurView blurTryAgain;
    @NonNull
    public final ConstraintLayout parentLayout;
    @NonNull
    public final JumpProgressLayout jumpProgressLayout;
    @NonNull
    public final LinearLayout chatLayout;
    @NonNull
    public final ConstraintLayout heartAreaLayout;
    /**
     * Holds the last value given to setTraining; the subclass writes it, getTraining reads it, and
     * it may be null.
     */
    @Bindable
    public HealthTrainBean training;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Holds the last value given to setTrainingItem; it may be null, just like training.
     */
    @Bindable
    public HealthTrainItemBean trainingItem;
    @NonNull
    public final NestedScrollView detailScrollView;
    @NonNull
    public final ProgressBar heartBurningBar;
    @NonNull
    public final ProgressBar heartEnduranceBar;
    @NonNull
    public final ProgressBar heartLimitBar;
    @NonNull
    public final ProgressBar heartOxygenBar;
    @NonNull
    public final ProgressBar heartWarmBar;
    @NonNull
    public final RecyclerView speedList;
    @NonNull
    public final ScrollerContainer mapContainer;
    @NonNull
    public final TrainingDetailView trainingDetailView;
    @NonNull
    public final TextView heartAreaTitle;
    @NonNull
    public final TextView heartBurningText;
    @NonNull
    public final TextView heartBurningPercent;
    @NonNull
    public final TextView heartEnduranceText;
    @NonNull
    public final TextView heartendurancePercent;
    @NonNull
    public final TextView heartLimitText;
    @NonNull
    public final TextView heartLimitPercent;
    @NonNull
    public final TextView heartOxygenText;
    @NonNull
    public final TextView heartOxygenPercent;
    @NonNull
    public final TextView heartWarmText;
    @NonNull
    public final TextView heartWarmPercent;
    @NonNull
    public final View spaceView;
    /**
     * Argument order is part of the contract: the subclass passes views positionally, so adding,
     * removing or reordering a parameter here shifts every later view into the wrong field or
     * fails a cast there.
     */
    public ActivityTrainingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnMap
        , Button btnSubmit
        , Button btnTrainDetailTryAgain
        , BlurView bvTrainDetailTryAgain
        , ConstraintLayout clTrainingDetailParent
        , JumpProgressLayout jplTrainingDetail
        , LinearLayout layoutChat
        , ConstraintLayout layoutHeartArea
        , RelativeLayout llTrainDetailRoot
        , NestedScrollView nsvTrainDetail
        , ProgressBar pbHeartBurning
        , ProgressBar pbHeartEndurance
        , ProgressBar pbHeartLimit
        , ProgressBar pbHeartOxygen
        , ProgressBar pbHeartWarm
        , RecyclerView rcvSpeed
        , ScrollerContainer scMap
        , TrainingDetailView trainingDetail
        , TextView txtHeartAreaTitle
        , TextView txtHeartBurning
        , TextView txtHeartBurningPercent
        , TextView txtHeartEndurance
        , TextView txtHeartEndurancePercent
        , TextView txtHeartLimit
        , TextView txtHeartLimitPercent
        , TextView txtHeartOxygen
        , TextView txtHeartOxygenPercent
        , TextView txtHeartWarm
        , TextView txtHeartWarmPercent
        , View viewSpace
    ) {
        // The parent must be set up with the component, root and observed-field count before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMap = btnMap;
        this.btnSubmit = btnSubmit;
        // Parameters are copied to fields under different names, for example
        // btnTrainDetailTryAgain goes to btnTryAgain and bvTrainDetailTryAgain to blurTryAgain.
        this.btnTryAgain = btnTrainDetailTryAgain;
        this.blurTryAgain = bvTrainDetailTryAgain;
        this.parentLayout = clTrainingDetailParent;
        this.jumpProgressLayout = jplTrainingDetail;
        this.chatLayout = layoutChat;
        this.heartAreaLayout = layoutHeartArea;
        // The root layout is exposed as a public field here, unlike bindings that keep their root
        // private.
        this.rootLayout = llTrainDetailRoot;
        this.detailScrollView = nsvTrainDetail;
        this.heartBurningBar = pbHeartBurning;
        this.heartEnduranceBar = pbHeartEndurance;
        this.heartLimitBar = pbHeartLimit;
        this.heartOxygenBar = pbHeartOxygen;
        this.heartWarmBar = pbHeartWarm;
        this.speedList = rcvSpeed;
        this.mapContainer = scMap;
        this.trainingDetailView = trainingDetail;
        this.heartAreaTitle = txtHeartAreaTitle;
        this.heartBurningText = txtHeartBurning;
        this.heartBurningPercent = txtHeartBurningPercent;
        this.heartEnduranceText = txtHeartEndurance;
        this.heartendurancePercent = txtHeartEndurancePercent;
        this.heartLimitText = txtHeartLimit;
        this.heartLimitPercent = txtHeartLimitPercent;
        this.heartOxygenText = txtHeartOxygen;
        this.heartOxygenPercent = txtHeartOxygenPercent;
        this.heartWarmText = txtHeartWarm;
        this.heartWarmPercent = txtHeartWarmPercent;
        // After this line every final view field is set; none of them is reassigned later.
        this.spaceView = viewSpace;
    }
    /**
     * Implemented by the subclass, which decides whether storing the value also schedules a
     * rebind.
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
    /**
     * Convenience overload that supplies the default binding component and delegates to the
     * four-argument version.
     */
    @NonNull
    public static ActivityTrainingDetailBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTrainingDetailBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // ViewDataBinding.inflateInternal inflates R.layout.activity_training_detail with the
        // given parent and attach flag, and the result is cast to this type.
        return (ActivityTrainingDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_training_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTrainingDetailBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates without a parent by chaining to the two-argument overload with the default
        // component.
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityTrainingDetailBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the returned root view is not added to
        // any view group.
        return (ActivityTrainingDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_training_detail, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated rather than inflating a new one, again with the
     * default component.
     */
    public static ActivityTrainingDetailBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrainingDetailBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind builds the binding for an existing view of the
        // activity_training_detail layout.
        return (ActivityTrainingDetailBinding)bind(bindingComponent, view, R.layout.activity_training_detail);
    }
}
