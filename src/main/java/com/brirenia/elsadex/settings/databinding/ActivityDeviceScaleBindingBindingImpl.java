/*
 * Keeps the scale binding screen in step with a DeviceBindModel. Three of the model's observables
 * drive the status icon, the loading indicator's visibility and a second image's visibility; the
 * status text here is found by id only and gets no value from the model. A new model or an
 * observable change sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the bits under the instance lock, re-registers listeners on the current observables and
 * writes only the views whose bits were set.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.bindview.AVLoadingIndicatorView;
import com.brirenia.elsadex.settings.R;

import app.core.settings.shared.BR;
import app.core.settings.shared.bind.model.DeviceBindModel;
import app.settings.adapter.DataBindingAdapter;

public class ActivityDeviceScaleBindingBindingImpl extends ActivityDeviceScaleBindingBinding {

    /**
     * There are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps id-only views to slots 4 to 6, including the status text, so that view receives no
        // binding writes here. Slots 1 to 3 are the views found through tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_device_bind_meno_ll, 4);
        sViewsWithIds.put(R.id.activity_device_binding_meno_tv, 5);
        sViewsWithIds.put(R.id.activity_device_binding_status_tv, 6);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * This second image is held only in this class; its visibility follows isShowSuc.
     */
    @NonNull
    private final ImageView bindingImage3;

    public ActivityDeviceScaleBindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 7 covers the root, three bound views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceScaleBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the number of observable slots and matches registration indices 0 to 2.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (AVLoadingIndicatorView) bindings[3]
            , (TextView) bindings[6]
            );
        // Clears the lookup tags of the tagged views; statusText was found by id and carries none.
        this.bindingImage.setTag(null);
        this.progressIndicator.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bindingImage3 = (ImageView) bindings[2];
        this.bindingImage3.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending, so the first pass writes all three bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every section mask (0x19, 0x1a and 0x1c), so every value is
                // re-read and every view rewritten.
                mDirtyFlags = 0x10L;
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
        // Only the deviceBindModel id is accepted; any other id returns false and the value is
        // dropped. A value of the wrong type makes the cast throw ClassCastException.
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
            // Bit 0x8 is in all three section masks, so replacing the model, even with null,
            // refreshes every bound view and moves the listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.deviceBindModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isShowSuc, slot 1 is isShowAnim and slot 2 is iconId. Unlike the device
        // binding screen, no text observable is tracked.
        switch (localFieldId) {
            case 0 :
                return onShowSucChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onShowAnimChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onIconIdChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onShowSucChanged(ObservableBoolean ObservableField, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Other field ids return false and
        // trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowAnimChanged(ObservableBoolean ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconIdChanged(ObservableInt ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 reaches only the icon section.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags together under the lock. A change made while the
            // views are being written then sets a new bit and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean deviceBindModelIsShowSuc = false;
        // Reads the model once, so all three sections see the same instance.
        DeviceBindModel deviceBindModel = this.deviceBindModel;
        ObservableBoolean deviceBindModelIsShowSucObservable = null;
        int deviceBindModelIsShowSucViewVISIBLEViewGONE = 0;
        ObservableBoolean deviceBindModelIsShowAnimObservable = null;
        boolean deviceBindModelIsShowAnim = false;
        int deviceBindModelIsShowAnimViewVISIBLEViewGONE = 0;
        ObservableInt deviceBindModelIconId = null;
        int deviceBindModelIconIdGet = 0;

        // 0x1f covers every source bit from 0x1 to 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is isShowSuc (0x1), a new model (0x8) or invalidateAll (0x10). Example: after
            // setDeviceBindModel the flags are 0x8, and 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c are
            // all nonzero, so every section runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (deviceBindModel != null) {
                        // read deviceBindModel.isShowSuc
                        deviceBindModelIsShowSucObservable = deviceBindModel.isShowSuc;
                    }
                    // With a null model the observable is null, and the registration in slot 0 is
                    // dropped.
                    updateRegistration(0, deviceBindModelIsShowSucObservable);

                    // The value stays false without a model or observable, so the second image
                    // resolves to GONE.
                    if (deviceBindModelIsShowSucObservable != null) {
                        deviceBindModelIsShowSuc = deviceBindModelIsShowSucObservable.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(deviceBindModelIsShowSuc) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read deviceBindModel.isShowSuc ? View.VISIBLE : View.GONE
                    deviceBindModelIsShowSucViewVISIBLEViewGONE = ((deviceBindModelIsShowSuc) ? (View.VISIBLE) : (View.GONE));
            }
            // Same steps for isShowAnim in slot 1; false, which includes a missing model, hides
            // the loading indicator with GONE.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (deviceBindModel != null) {
                        // read deviceBindModel.isShowAnim
                        deviceBindModelIsShowAnimObservable = deviceBindModel.isShowAnim;
                    }
                    updateRegistration(1, deviceBindModelIsShowAnimObservable);

                    if (deviceBindModelIsShowAnimObservable != null) {
                        deviceBindModelIsShowAnim = deviceBindModelIsShowAnimObservable.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(deviceBindModelIsShowAnim) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read deviceBindModel.isShowAnim ? View.VISIBLE : View.GONE
                    deviceBindModelIsShowAnimViewVISIBLEViewGONE = ((deviceBindModelIsShowAnim) ? (View.VISIBLE) : (View.GONE));
            }
            // iconId in slot 2 defaults to 0 when it cannot be read, and that 0 still reaches the
            // image adapter.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (deviceBindModel != null) {
                        // read deviceBindModel.iconId
                        deviceBindModelIconId = deviceBindModel.iconId;
                    }
                    updateRegistration(2, deviceBindModelIconId);

                    if (deviceBindModelIconId != null) {
                        deviceBindModelIconIdGet = deviceBindModelIconId.get();
                    }
            }
        }
        // Write masks equal the read masks above, so only recomputed values are applied and the
        // defaults of skipped sections never reach a view.
        if ((dirtyFlags & 0x1cL) != 0) {

            DataBindingAdapter.setImageResourceById(this.bindingImage, deviceBindModelIconIdGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.progressIndicator.setVisibility(deviceBindModelIsShowAnimViewVISIBLEViewGONE);
        }
        // The second image is visible only while isShowSuc holds true.
        if ((dirtyFlags & 0x19L) != 0) {

            this.bindingImage3.setVisibility(deviceBindModelIsShowSucViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceBindModel.isShowSuc
        flag 1 (0x2L): deviceBindModel.isShowAnim
        flag 2 (0x4L): deviceBindModel.iconId
        flag 3 (0x8L): deviceBindModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): deviceBindModel.isShowSuc ? View.VISIBLE : View.GONE
        flag 6 (0x40L): deviceBindModel.isShowSuc ? View.VISIBLE : View.GONE
        flag 7 (0x80L): deviceBindModel.isShowAnim ? View.VISIBLE : View.GONE
        flag 8 (0x100L): deviceBindModel.isShowAnim ? View.VISIBLE : View.GONE
    flag mapping end*/
}
