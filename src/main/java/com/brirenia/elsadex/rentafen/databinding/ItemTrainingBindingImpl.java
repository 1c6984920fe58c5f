/*
 * Concrete binding for the training row that records which variables changed in a bit mask and
 * writes only the affected views on rebind. setContent and setTraining store the value, set their
 * bit, notify listeners and request a rebind. executeBindings then snapshots and clears the mask
 * under the object lock, copies the training's date title into trainingDate and copies the content
 * into trainingMileage. The constructor maps the inflated tree into a ten-slot array, fills the
 * base fields from fixed slots and forces a full first bind.
 */
package com.brirenia.elsadex.rentafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.rentafen.R;

import app.common.binding.ids.BindingVariables;

public class ItemTrainingBindingImpl extends ItemTrainingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 3 to 9; slot 0 is the
        // root and slots 1 and 2 are the two tagged text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.iv_training_img, 4);
        sViewsWithIds.put(R.id.tv_training_name, 5);
        sViewsWithIds.put(R.id.tv_training_time, 6);
        sViewsWithIds.put(R.id.tv_training_speed, 7);
        sViewsWithIds.put(R.id.txt_device_type, 8);
        sViewsWithIds.put(R.id.txt_delete, 9);
    }
    // views
    @NonNull
    private final com.brirenia.control.customview.swipelayout.SwipeItemLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-rebind bit
     * 0x8 before any binding runs.
     */
    private long mDirtyFlags = -1L;
    public ItemTrainingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTrainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the slot numbers above, e.g. slot 4 is the image view and slot 9 the
        // delete text; zero local fields because no observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (com.brirenia.control.customview.swipelayout.SwipeItemLayout) bindings[0];
        // Clearing the binding tags keeps these views from being mapped again; setRootTag then
        // records this binding on the root so it can be looked up from that view.
        this.mboundView0.setTag(null);
        this.trainingDate.setTag(null);
        this.trainingMileage.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills both text views even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone is enough, because both masks tested in
                // executeBindings include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 from invalidateAll, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BindingVariables id. An id this layout does not use returns false, and a
     * value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.content == variableId) {
            setContent((android.text.SpannableString) variable);
        }
        else if (BindingVariables.training == variableId) {
            setTraining((com.hb.devices.bo.HealthTrainBean) variable);
        }
        else if (BindingVariables.showDistance == variableId) {
            setShowDistance((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable android.text.SpannableString Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x1 selects only the trainingMileage update, so a content change leaves
            // trainingDate untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.content);
        super.requestRebind();
    }
    @Override
    public void setTraining(@Nullable com.hb.devices.bo.HealthTrainBean Training) {
        this.mTraining = Training;
        synchronized(this) {
            // Bit 0x2 selects only the trainingDate update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.training);
        super.requestRebind();
    }
    @Override
    public void setShowDistance(@Nullable java.lang.Boolean ShowDistance) {
        this.mShowDistance = ShowDistance;
    }

    /**
     * No observable fields are registered, so there is never a field change to act on.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setter running during this pass sets its
            // bit in the fresh mask and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields once into locals keeps this pass consistent even if a setter runs
        // meanwhile.
        android.text.SpannableString content = mContent;
        com.hb.devices.bo.HealthTrainBean training = mTraining;
        java.lang.String trainingTrainingGetDateTitleOrToday = null;

        // 0xa is training (0x2) plus full rebind (0x8). After only setTraining the mask is 0x2:
        // 0x2 & 0xa is non-zero so the date is rewritten, while 0x2 & 0x9 is zero so
        // trainingMileage keeps its text.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null training leaves the title null, and trainingDate then gets null text
                // instead of an exception.
                if (training != null) {
                    // read training.getDateTitleOrToday()
                    trainingTrainingGetDateTitleOrToday = training.getDateTitleOrToday();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainingDate, trainingTrainingGetDateTitleOrToday);
        }
        // 0x9 is content (0x1) plus full rebind (0x8); a null content is passed through to the
        // text view as is.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trainingMileage, content);
        }
    }
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): training
        flag 3 (0x8L): null
    flag mapping end*/
}
