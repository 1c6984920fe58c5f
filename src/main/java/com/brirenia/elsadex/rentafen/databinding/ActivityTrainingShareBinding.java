/*
 * Declares the typed view holder for the activity_training_share layout: six final view references
 * filled by the constructor, plus two bindable values, a time string and a HealthTrainItemBean,
 * whose setters a subclass must supply. The static helpers either inflate the layout or bind to an
 * existing view. Each path uses the default component unless one is passed, and casts the result
 * to this type.
 */
package com.brirenia.elsadex.rentafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hb.devices.bo.HealthTrainItemBean;
import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.ui.TrainingDetailView;

public abstract class ActivityTrainingShareBinding extends ViewDataBinding {
    @NonNull
    public final Button btnShare;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final RelativeLayout layoutShare;

    /**
     * Public and mutable, but writing it directly bypasses setTime, so a subclass override of that
     * setter is not consulted.
     */
    @Bindable
    public String time;

    @Bindable
    public HealthTrainItemBean training;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final TrainingDetailView trainingDetail;

    @NonNull
    public final TextView txtSportType;

    /**
     * The views arrive already resolved from the inflated tree. _localFieldCount goes straight to
     * the parent as the number of observable fields it tracks for this binding.
     */
    @SuppressWarnings("deprecation")
    public ActivityTrainingShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnShare
        , ImageView ivLogo
        , RelativeLayout layoutShare
        , RelativeLayout rlShare
        , TrainingDetailView trainingDetail
        , TextView txtSportType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShare = btnShare;
        this.ivLogo = ivLogo;
        this.layoutShare = layoutShare;
        this.rlShare = rlShare;
        this.trainingDetail = trainingDetail;
        this.txtSportType = txtSportType;
    }
    public abstract void setTime(@Nullable String time);
    @Nullable
    public String getTime() {
        return time;
    }
    public abstract void setTraining(@Nullable HealthTrainItemBean Training);
    @Nullable
    public HealthTrainItemBean getTraining() {
        return training;
    }

    /**
     * Inflates with no parent, so the returned root gets no layout params from a container and is
     * not attached to one.
     */
    @NonNull
    public static ActivityTrainingShareBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTrainingShareBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTrainingShareBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTrainingShareBinding>inflateInternal(inflater, R.layout.activity_training_share, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityTrainingShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTrainingShareBinding>inflateInternal(inflater, R.layout.activity_training_share, null, false, component);
    }
    /**
     * Binds to a view already inflated from activity_training_share instead of inflating a new
     * tree, which is why that view must come from this layout.
     */
    public static ActivityTrainingShareBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrainingShareBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityTrainingShareBinding)bind(component, view, R.layout.activity_training_share);
    }
}
