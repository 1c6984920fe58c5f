/*
 * Keeps the alarm add screen's feature items in step with a DeviceInfoConfig. setConfig stores the
 * config, marks it dirty and requests a rebind; executeBindings later reads the support flags and
 * shows or hides the matching views. Views are located once, in the constructor, through
 * mapBindings, which fills a 17-slot array from the static id table and the layout's binding tags.
 * mDirtyFlags is shared between the setters and executeBindings and is touched under the object's
 * lock. Bit 0x1 means the config changed, and bit 0x2 means everything must be rebound.
 */
package com.brirenia.elsadex.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.pickerview.view.WheelView;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import app.common.base.device.config.DeviceInfoConfig;
import app.common.binding.ids.BindingVariables;

public class ActivityDevicesAlarmAddBindingImpl extends ActivityDevicesAlarmAddBinding {

    /**
     * There are no included layouts. The id table fills slots 8 to 16, while slots 1 to 7 hold the
     * tagged views that take part in expressions and slot 0 holds the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * All bits start set, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 8);
        sViewsWithIds.put(R.id.layout_clock, 9);
        sViewsWithIds.put(R.id.options1, 10);
        sViewsWithIds.put(R.id.options2, 11);
        sViewsWithIds.put(R.id.options3, 12);
        sViewsWithIds.put(R.id.activity_devices_repeat, 13);
        sViewsWithIds.put(R.id.date, 14);
        sViewsWithIds.put(R.id.activity_devices_vibration_mode, 15);
        sViewsWithIds.put(R.id.layout_delay, 16);
    }

    public ActivityDevicesAlarmAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the total slot count: the root, seven tagged views and nine views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityDevicesAlarmAddBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are handed to the parent constructor by position. A local field count of 0 means
        // no observable objects are tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (ListItemView) bindings[1]
            , (ListItemView) bindings[13]
            , (ListItemView) bindings[6]
            , (ListItemView) bindings[3]
            , (ListItemView) bindings[4]
            , (ListItemView) bindings[2]
            , (ListItemView) bindings[15]
            , (ListItemView) bindings[14]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[16]
            , (WheelView) bindings[10]
            , (WheelView) bindings[11]
            , (WheelView) bindings[12]
            );
        // The binding tags are only needed by mapBindings to fill the array, so each
        // expression-bound view has its tag cleared once its slot is read.
        this.customTitle.setTag(null);
        this.sleepLater.setTag(null);
        this.sleepShallow.setTag(null);
        this.sleepShallowAwake.setTag(null);
        this.vibrateDuration.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[5];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[7];
        this.mboundView2.setTag(null);
        // Attaches this binding to the root view so the runtime can find the existing binding for
        // that view later.
        setRootTag(root);
        // Marks everything dirty, so the first pass applies visibility even if setConfig is never
        // called. With a null config, that first pass hides every feature item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough, because executeBindings tests the combined 0x3
                // mask.
                mDirtyFlags = 2L;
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
        // Only the config variable is recognised. Any other id leaves state unchanged and returns
        // false, so the caller knows the value was not applied.
        if (BindingVariables.config == variableId) {
            setConfig((DeviceInfoConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable DeviceInfoConfig Config) {
        // The field is written before the flag is raised. executeBindings reads mConfig only after
        // taking the flags, so the next pass sees the new value.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the config property are notified first. The view update is then scheduled
        // rather than done at once.
        notifyPropertyChanged(BindingVariables.config);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setConfig arriving mid-pass raises a
        // fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceInfoConfig config = mConfig;
        boolean sleepShallowSupported = false;
        int sleepShallowVisibility = 0;
        boolean sleepLaterSupported = false;
        int sleepLaterVisibility = 0;
        boolean vibrateDurationSupported = false;
        int vibrateDurationVisibility = 0;
        boolean customTitleSupported = false;
        int customTitleVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null config leaves all four support flags false, so every feature item ends up
                // GONE.
                if (config != null) {
                    sleepShallowSupported = config.isSleepShallowSupported();
                    sleepLaterSupported = config.isSleepLaterSupported();
                    vibrateDurationSupported = config.supportVibrateDuration;
                    customTitleSupported = config.supportCustomTitle;
                }
            // These branch bits are set only in the local copy of the flags; mDirtyFlags is not
            // changed here.
            if((dirtyFlags & 0x3L) != 0) {
                if(sleepShallowSupported) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sleepLaterSupported) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vibrateDurationSupported) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(customTitleSupported) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // Each item is shown only when the device supports its feature
                sleepShallowVisibility = ((sleepShallowSupported) ? (View.VISIBLE) : (View.GONE));
                sleepLaterVisibility = ((sleepLaterSupported) ? (View.VISIBLE) : (View.GONE));
                vibrateDurationVisibility = ((vibrateDurationSupported) ? (View.VISIBLE) : (View.GONE));
                customTitleVisibility = ((customTitleSupported) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: sleepShallow supported and sleepLater not supported. Then sleepShallow,
        // sleepShallowAwake and the text at slot 5 become VISIBLE, while sleepLater and the text
        // at slot 7 become GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.customTitle.setVisibility(customTitleVisibility);
            this.sleepLater.setVisibility(sleepLaterVisibility);
            this.sleepShallow.setVisibility(sleepShallowVisibility);
            this.sleepShallowAwake.setVisibility(sleepShallowVisibility);
            this.vibrateDuration.setVisibility(vibrateDurationVisibility);
            this.mboundView1.setVisibility(sleepShallowVisibility);
            this.mboundView2.setVisibility(sleepLaterVisibility);
        }
    }
}
