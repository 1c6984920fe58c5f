/*
 * Concrete holder for activity_training_share. It locates the six id-marked child views plus the
 * root and passes them to the abstract parent in that parent's parameter order. setVariable routes
 * a variable id to setTraining or setTime. Those setters only assign fields, and executeBindings
 * only clears the dirty flag, so neither value reaches a view through this class.
 */
package com.brirenia.elsadex.rentafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.rentafen.R;

import app.common.binding.ids.BindingVariables;

public class ActivityTrainingShareBindingImpl extends ActivityTrainingShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each child view id to its slot in the bindings array; slot 0 is kept for the root,
        // so these slots run from 1 to 6.
        sViewsWithIds.put(R.id.layout_share, 1);
        sViewsWithIds.put(R.id.training_detail, 2);
        sViewsWithIds.put(R.id.txt_sport_type, 3);
        sViewsWithIds.put(R.id.rl_share, 4);
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(R.id.btn_share, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTrainingShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTrainingShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the table. For example, btn_share was put at 6, so bindings[6]
        // is cast to Button and becomes btnShare; a mismatched slot would throw ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.brirenia.elsadex.rentafen.ui.TrainingDetailView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit this class sets for a full refresh; any non-zero value makes
                // hasPendingBindings report true until executeBindings runs.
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
        // An unknown id leaves both fields untouched and returns false, while a value of the wrong
        // type for a known id throws ClassCastException from the cast.
        if (BindingVariables.training == variableId) {
            setTraining((com.hb.devices.bo.HealthTrainItemBean) variable);
        }
        else if (BindingVariables.time == variableId) {
            setTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTraining(@Nullable com.hb.devices.bo.HealthTrainItemBean Training) {
        // Assignment only: no dirty bit is set and no rebind is requested, so the views are not
        // refreshed by this call.
        this.training = Training;
    }
    @Override
    public void setTime(@Nullable String Time) {
        this.time = Time;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
