/*
 * Keeps the device binding screen in step with a DeviceBindModel. The model's four observables
 * drive the status icon, the progress bar's visibility, the status text and the visibility of a
 * second image. Setting the model, or a change in one of its observables, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * re-registers listeners on the observables the current model holds, and writes only the views
 * whose bits were set. mDirtyFlags is read and written under the instance lock.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirenia.control.customview.bindview.DilatingDotsProgressBar;
import com.brirenia.elsadex.settings.R;

import app.core.settings.shared.BR;
import app.core.settings.shared.bind.model.DeviceBindModel;
import app.settings.adapter.DataBindingAdapter;

public class ActivityDeviceBindingBindingImpl extends ActivityDeviceBindingBinding {

    /**
     * There are no included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that carry an id but no binding expression to their slot in the bindings
        // array. The views that have expressions fill slots 1 to 4 through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_device_bind_meno_ll, 5);
        sViewsWithIds.put(R.id.activity_device_binding_meno_tv, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * This second image is held only in this class; its visibility follows isShowSuc.
     */
    @NonNull
    private final ImageView bindingImage2;

    public ActivityDeviceBindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 7 covers the root at slot 0, the four bound views at slots 1 to 4 and
        // the two id-only views at slots 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 is the number of observable slots and matches the registration indices 0 to
        // 3 used in executeBindings and in onFieldChange.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (DilatingDotsProgressBar) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the lookup tags left on the bound views once they have been found.
        this.bindingImage.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bindingImage2 = (ImageView) bindings[2];
        this.bindingImage2.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so the first pass writes all four bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every section mask (0x31, 0x32, 0x34 and 0x38), so it forces
                // every value to be re-read and every view to be rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including observable changes that have not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the deviceBindModel id is accepted; for any other id the value is ignored and false
        // is returned. A value of the wrong type makes the cast throw ClassCastException.
        if (BR.deviceBindModel == variableId) {
            setDeviceBindModel((DeviceBindModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeviceBindModel(@Nullable DeviceBindModel DeviceBindModel) {
        this.deviceBindModel = DeviceBindModel;
        synchronized(this) {
            // Bit 0x10 is in every section mask. A new model, or null, therefore refreshes all
            // four views and moves the listeners from the old model's observables to the new ones.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding about the property change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.deviceBindModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is isShowSuc, 1 is bindText, 2
        // is isShowAnim and 3 is iconId. A true result tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onShowSucChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onDeviceBindTextChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onShowAnimChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onIconIdChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onShowSucChanged(ObservableBoolean ObservableField, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any other fieldId is ignored and
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDeviceBindTextChanged(ObservableField<String> ObservableField, int fieldId) {
        // Uses the same rule and sets bit 0x2, which only the status text section tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowAnimChanged(ObservableBoolean ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconIdChanged(ObservableInt ObservableField, int fieldId) {
        // Uses the same rule and sets bit 0x8, which only the icon section tests.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives while the views are
        // being written then sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean deviceBindModelIsShowSuc = false;
        // Reads the model field once, so every section in this pass works from the same model.
        DeviceBindModel deviceBindModel = this.deviceBindModel;
        ObservableBoolean deviceBindModelIsShowSucObservable = null;
        int deviceBindModelIsShowSucViewVISIBLEViewGONE = 0;
        ObservableField<String> deviceBindModelBindText = null;
        String deviceBindModelBindTextGet = null;
        ObservableBoolean deviceBindModelIsShowAnimObservable = null;
        boolean deviceBindModelIsShowAnim = false;
        ObservableInt deviceBindModelIconId = null;
        int deviceBindModelIconIdGet = 0;
        int deviceBindModelIsShowAnimViewVISIBLEViewGONE = 0;

        // 0x3f covers every source bit from 0x1 to 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs when isShowSuc changed (0x1), the model was replaced (0x10) or everything was
            // invalidated (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (deviceBindModel != null) {
                        // read deviceBindModel.isShowSuc
                        deviceBindModelIsShowSucObservable = deviceBindModel.isShowSuc;
                    }
                    // Points slot 0's listener at the current observable. With a null model or a
                    // null field the slot is left without a listener.
                    updateRegistration(0, deviceBindModelIsShowSucObservable);

                    // A null model or null observable leaves the value false, so the second image
                    // resolves to GONE.
                    if (deviceBindModelIsShowSucObservable != null) {
                        deviceBindModelIsShowSuc = deviceBindModelIsShowSucObservable.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(deviceBindModelIsShowSuc) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read deviceBindModel.isShowSuc ? View.VISIBLE : View.GONE
                    deviceBindModelIsShowSucViewVISIBLEViewGONE = ((deviceBindModelIsShowSuc) ? (View.VISIBLE) : (View.GONE));
            }
            // Example: when only bindText changed, the flags are 0x2. 0x2 & 0x32 is nonzero while
            // 0x31, 0x34 and 0x38 each give zero, so only the status text is read and written.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (deviceBindModel != null) {
                        // read deviceBindModel.bindText
                        deviceBindModelBindText = deviceBindModel.bindText;
                    }
                    updateRegistration(1, deviceBindModelBindText);

                    if (deviceBindModelBindText != null) {
                        // The text stays null when the model or field is null, and that null is
                        // then passed to setText.
                        deviceBindModelBindTextGet = deviceBindModelBindText.get();
                    }
            }
            // Follows the same pattern for isShowAnim in slot 2. False, which includes a missing
            // model, resolves to GONE for the progress bar.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (deviceBindModel != null) {
                        // read deviceBindModel.isShowAnim
                        deviceBindModelIsShowAnimObservable = deviceBindModel.isShowAnim;
                    }
                    updateRegistration(2, deviceBindModelIsShowAnimObservable);

                    if (deviceBindModelIsShowAnimObservable != null) {
                        deviceBindModelIsShowAnim = deviceBindModelIsShowAnimObservable.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(deviceBindModelIsShowAnim) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read deviceBindModel.isShowAnim ? View.VISIBLE : View.GONE
                    deviceBindModelIsShowAnimViewVISIBLEViewGONE = ((deviceBindModelIsShowAnim) ? (View.VISIBLE) : (View.GONE));
            }
            // iconId in slot 3 defaults to 0 when the model or field is null, and that 0 is still
            // handed to the image adapter.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (deviceBindModel != null) {
                        // read deviceBindModel.iconId
                        deviceBindModelIconId = deviceBindModel.iconId;
                    }
                    updateRegistration(3, deviceBindModelIconId);

                    if (deviceBindModelIconId != null) {
                        deviceBindModelIconIdGet = deviceBindModelIconId.get();
                    }
            }
        }
        // Each write below uses the same mask as its read above, so a view is touched only when
        // its value was recomputed in this pass. The default locals of skipped sections are never
        // applied.
        if ((dirtyFlags & 0x38L) != 0) {

            DataBindingAdapter.setImageResourceById(this.bindingImage, deviceBindModelIconIdGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.progressBar.setVisibility(deviceBindModelIsShowAnimViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, deviceBindModelBindTextGet);
        }
        // The second image is visible only while isShowSuc holds true.
        if ((dirtyFlags & 0x31L) != 0) {

            this.bindingImage2.setVisibility(deviceBindModelIsShowSucViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceBindModel.isShowSuc
        flag 1 (0x2L): deviceBindModel.bindText
        flag 2 (0x4L): deviceBindModel.isShowAnim
        flag 3 (0x8L): deviceBindModel.iconId
        flag 4 (0x10L): deviceBindModel
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): deviceBindModel.isShowSuc ? View.VISIBLE : View.GONE
        flag 7 (0x80L): deviceBindModel.isShowSuc ? View.VISIBLE : View.GONE
        flag 8 (0x100L): deviceBindModel.isShowAnim ? View.VISIBLE : View.GONE
        flag 9 (0x200L): deviceBindModel.isShowAnim ? View.VISIBLE : View.GONE
    flag mapping end*/
}
