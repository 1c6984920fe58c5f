/*
 * Implements ActivityBackDoorBinding. The three setters record their values and set dirty bits
 * 0x1, 0x2 and 0x4, invalidateAll sets bit 0x8 for a full rebind, and executeBindings turns the
 * pending bits into view updates. isRelease hides four items and sets the traffic item's line,
 * logEnable shows or hides the logcat and share-log items and picks the log item's label, and
 * trafficName becomes the traffic item's name. mDirtyFlags is read and cleared under the object's
 * lock.
 */
package com.brirenia.elsadex.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

import app.common.binding.ids.BindingVariables;

public class ActivityBackDoorBindingImpl extends ActivityBackDoorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only gpsMode is located by id, in slot 9. The other items take binding expressions and
        // are found through their view tags, which the constructor then clears with setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gps_mode, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityBackDoorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root in 0 and the nine items in 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBackDoorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: logButton 1, trafficButton 2, addButton 3,
        // modeButton 4, networkLocationButton 5, strideTargetDistance 6, shareLog 7, logcat 8,
        // gpsMode 9.
        super(bindingComponent, root, 0
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[3]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[1]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[4]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[5]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[2]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[9]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[8]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[7]
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[6]
            );
        this.addButton.setTag(null);
        this.logButton.setTag(null);
        this.modeButton.setTag(null);
        this.networkLocationButton.setTag(null);
        this.trafficButton.setTag(null);
        this.logcat.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shareLog.setTag(null);
        this.strideTargetDistance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone marks a full rebind. Each mask in executeBindings (0x9, 0xa, 0xc)
                // includes it, so all three groups of views are refreshed.
                mDirtyFlags = 0x8L;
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
        // Ids other than the three variables return false and change nothing.
        if (BindingVariables.isRelease == variableId) {
            setIsRelease((java.lang.Boolean) variable);
        }
        else if (BindingVariables.logEnable == variableId) {
            setLogEnable((java.lang.Boolean) variable);
        }
        else if (BindingVariables.trafficName == variableId) {
            setTrafficName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRelease(@Nullable java.lang.Boolean IsRelease) {
        this.isRelease = IsRelease;
        synchronized(this) {
            // Each setter sets its own bit under the lock, notifies listeners of the property
            // change and then requests a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.isRelease);
        super.requestRebind();
    }
    @Override
    public void setLogEnable(@Nullable java.lang.Boolean LogEnable) {
        this.logEnable = LogEnable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.logEnable);
        super.requestRebind();
    }
    @Override
    public void setTrafficName(@Nullable java.lang.String Traffic) {
        this.trafficName = Traffic;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.trafficName);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear the flags under the lock, so changes made after this point wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isRelease = this.isRelease;
        int isReleaseViewGONEViewVISIBLE = 0;
        java.lang.String stringValueOfLogEnableLogButtonAndroidStringFactory_log_disableLogButtonAndroidStringFactory_log_enable = null;
        int logEnableViewVISIBLEViewGONE = 0;
        boolean boolean_isRelease = false;
        boolean boxLogEnableUnboxedLogEnable = false;
        java.lang.Boolean logEnable = this.logEnable;
        java.lang.String trafficName = this.trafficName;

        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns a null isRelease into false, so an unset value leaves the items that
            // isRelease controls visible.
            boolean_isRelease = androidx.databinding.ViewDataBinding.safeUnbox(isRelease);
        if((dirtyFlags & 0x9L) != 0) {
            if(boolean_isRelease) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }
            if ((dirtyFlags & 0x9L) != 0) {
                    if(boolean_isRelease) {
                            // true gives GONE; false or null gives VISIBLE.
                            isReleaseViewGONEViewVISIBLE = android.view.View.GONE;
                    } else {
                            isReleaseViewGONEViewVISIBLE = android.view.View.VISIBLE;
                    }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null logEnable is also unboxed as false.
            boxLogEnableUnboxedLogEnable = androidx.databinding.ViewDataBinding.safeUnbox(logEnable);
            if((dirtyFlags & 0xaL) != 0) {
                if(boxLogEnableUnboxedLogEnable) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if(boxLogEnableUnboxedLogEnable) {
                        logEnableViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                        logEnableViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
                // The label is chosen from logButton's resources on each pass that covers
                // logEnable: true gives the factory_log_disable string, while false or null gives
                // factory_log_enable.
                if(boxLogEnableUnboxedLogEnable) {
                    stringValueOfLogEnableLogButtonAndroidStringFactory_log_disableLogButtonAndroidStringFactory_log_enable = logButton.getResources().getString(R.string.factory_log_disable);
                }
                else {
                    stringValueOfLogEnableLogButtonAndroidStringFactory_log_disableLogButtonAndroidStringFactory_log_enable = logButton.getResources().getString(R.string.factory_log_enable);
                }
        }

        // Runs when isRelease changed or on a full rebind. With isRelease true, the add, mode,
        // network-location and stride-target-distance items become GONE, and setItemShowLine
        // receives false.
        if ((dirtyFlags & 0x9L) != 0) {
            this.addButton.setVisibility(isReleaseViewGONEViewVISIBLE);
            this.modeButton.setVisibility(isReleaseViewGONEViewVISIBLE);
            this.networkLocationButton.setVisibility(isReleaseViewGONEViewVISIBLE);
            this.trafficButton.setItemShowLine(!boolean_isRelease);
            this.strideTargetDistance.setVisibility(isReleaseViewGONEViewVISIBLE);
        }
        // With logEnable true, for example, the logcat and share-log items become VISIBLE and the
        // log item gets the disable label.
        if ((dirtyFlags & 0xaL) != 0) {
            this.logButton.setItemName(stringValueOfLogEnableLogButtonAndroidStringFactory_log_disableLogButtonAndroidStringFactory_log_enable);
            this.logcat.setVisibility(logEnableViewVISIBLEViewGONE);
            this.shareLog.setVisibility(logEnableViewVISIBLEViewGONE);
        }
        // Mask 0xc fires on a trafficName change or a full rebind; a null name is passed through
        // as is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.trafficButton.setItemName(trafficName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isRelease
        flag 1 (0x2L): logEnable
        flag 2 (0x4L): trafficName
        flag 3 (0x8L): null
    flag mapping end*/
}
