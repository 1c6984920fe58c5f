/*
 * Fills in the map binding: two view ids get slots 1 and 2, and mapBindings collects them into a
 * three-slot array with the root ConstraintLayout at slot 0. The constructor passes the button and
 * the container to the parent constructor and keeps the root privately. setVariable sends the two
 * variable ids to setters that only store the values. A dirty-flag field guarded by
 * synchronized(this) records pending work. invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.brirenia.elsadex.rentafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.rentafen.R;

import app.common.binding.ids.BindingVariables;

public class ActivityTrainingMapBindingImpl extends ActivityTrainingMapBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example btn_back maps to 2, so bindings[2] is cast to Button and passed first, ahead
        // of bindings[1].
        sViewsWithIds.put(R.id.sc_map, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityTrainingMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 3 covers the root slot and the two ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTrainingMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (com.brirenia.control.customview.ScrollerContainer) bindings[1]
            );
        // The root ConstraintLayout sits in slot 0 and is held privately because the parent
        // constructor takes no root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Checks trainingItem before training; since the ids are compared for equality, the order
        // does not change the result.
        if (BindingVariables.trainingItem == variableId) {
            setTrainingItem((com.hb.devices.bo.HealthTrainItemBean) variable);
        }
        else if (BindingVariables.training == variableId) {
            setTraining((com.hb.devices.bo.HealthTrainBean) variable);
        }
        else {
            // Returns false for any other id and leaves both fields unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTraining(@Nullable com.hb.devices.bo.HealthTrainBean Training) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.training = Training;
    }
    @Override
    public void setTrainingItem(@Nullable com.hb.devices.bo.HealthTrainItemBean TrainingItem) {
        this.trainingItem = TrainingItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flags is all that happens.
            mDirtyFlags = 0;
        }
    }
}
