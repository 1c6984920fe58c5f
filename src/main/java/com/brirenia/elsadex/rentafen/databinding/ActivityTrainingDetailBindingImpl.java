/*
 * Fills in the detail binding: a static table gives 29 view ids fixed slots 1 to 29, mapBindings
 * collects them into a 30-slot array with the root at slot 0, and the constructor casts each slot
 * in the parent constructor's parameter order. setVariable sends the two variable ids to
 * setTraining and setTrainingItem, which only store the values. A dirty-flag field guarded by
 * synchronized(this) records pending work. invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.brirenia.elsadex.rentafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.rentafen.R;

import app.common.binding.ids.BindingVariables;

public class ActivityTrainingDetailBindingImpl extends ActivityTrainingDetailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is put at the index mapBindings stores that view under; for example
        // pb_heart_burning maps to 16, so bindings[16] is cast to ProgressBar and becomes
        // heartBurningBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_train_detail, 1);
        sViewsWithIds.put(R.id.cl_training_detail_parent, 2);
        sViewsWithIds.put(R.id.sc_map, 3);
        sViewsWithIds.put(R.id.training_detail, 4);
        sViewsWithIds.put(R.id.btn_map, 5);
        sViewsWithIds.put(R.id.view_space, 6);
        sViewsWithIds.put(R.id.layout_chat, 7);
        sViewsWithIds.put(R.id.rcv_speed, 8);
        sViewsWithIds.put(R.id.jpl_training_detail, 9);
        sViewsWithIds.put(R.id.layout_heart_area, 10);
        sViewsWithIds.put(R.id.txt_heart_area_title, 11);
        sViewsWithIds.put(R.id.txt_heart_warm, 12);
        sViewsWithIds.put(R.id.pb_heart_warm, 13);
        sViewsWithIds.put(R.id.txt_heart_warm_percent, 14);
        sViewsWithIds.put(R.id.txt_heart_burning, 15);
        sViewsWithIds.put(R.id.pb_heart_burning, 16);
        sViewsWithIds.put(R.id.txt_heart_burning_percent, 17);
        sViewsWithIds.put(R.id.txt_heart_oxygen, 18);
        sViewsWithIds.put(R.id.pb_heart_oxygen, 19);
        sViewsWithIds.put(R.id.txt_heart_oxygen_percent, 20);
        sViewsWithIds.put(R.id.txt_heart_endurance, 21);
        sViewsWithIds.put(R.id.pb_heart_endurance, 22);
        sViewsWithIds.put(R.id.txt_heart_endurance_percent, 23);
        sViewsWithIds.put(R.id.txt_heart_limit, 24);
        sViewsWithIds.put(R.id.pb_heart_limit, 25);
        sViewsWithIds.put(R.id.txt_heart_limit_percent, 26);
        sViewsWithIds.put(R.id.btn_submit, 27);
        sViewsWithIds.put(R.id.bv_train_detail_try_again, 28);
        sViewsWithIds.put(R.id.btn_train_detail_try_again, 29);
    }
    /**
     * All bits start set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityTrainingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 30 is the root slot plus the 29 ids in the table, whose highest index is 29.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityTrainingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot numbers: slot 5 goes
        // first as btnMap, while slot 0 is ninth as the root layout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[29]
            , (eightbitlab.com.blurview.BlurView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.brirenia.elsadex.rentafen.ui.JumpProgressLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.ProgressBar) bindings[25]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.brirenia.control.customview.ScrollerContainer) bindings[3]
            , (com.brirenia.elsadex.rentafen.ui.TrainingDetailView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is the root and reaches this class only through the rootLayout field set by the
        // parent constructor, so that field is used here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a nonzero flag so hasPendingBindings reports true until executeBindings
                // clears it.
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
        // Dispatch is by id; a value of the wrong type for a matched id throws ClassCastException
        // in the cast, while null passes through to the setter.
        if (BindingVariables.training == variableId) {
            setTraining((com.hb.devices.bo.HealthTrainBean) variable);
        }
        else if (BindingVariables.trainingItem == variableId) {
            setTrainingItem((com.hb.devices.bo.HealthTrainItemBean) variable);
        }
        else {
            // An unknown id is reported by returning false, and neither field is changed.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTraining(@Nullable com.hb.devices.bo.HealthTrainBean Training) {
        // Only stores the reference; it neither changes the dirty flags nor requests a rebind.
        this.training = Training;
    }
    @Override
    public void setTrainingItem(@Nullable com.hb.devices.bo.HealthTrainItemBean TrainingItem) {
        this.trainingItem = TrainingItem;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is ever
        // handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so this only clears the pending flags.
            mDirtyFlags = 0;
        }
    }
}
