/*
 * Binds the night-mode layout, which has no variables. The constructor maps seven slots through
 * indexByViewId, passes the four rows and two TextViews to NightModeBinding, tags the root and
 * schedules a first pass. That pass only clears the initial bit.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

import androidx.databinding.DataBindingComponent;

public class NightModeBindingImpl extends NightModeBinding {

    /**
     * Maps layout id to slot for slots 1 to 6. Slot 0 is the LinearLayout stored below as
     * rootLayout.
     */
    public static final SparseIntArray indexByViewId = new SparseIntArray();

    static {
        indexByViewId.put(R.id.activity_devices_night, 1);
        indexByViewId.put(R.id.txt_night, 2);
        indexByViewId.put(R.id.activity_devices_night_auto, 3);
        indexByViewId.put(R.id.activity_devices_start, 4);
        indexByViewId.put(R.id.activity_devices_end, 5);
        indexByViewId.put(R.id.tv_night, 6);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public NightModeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: one more than the highest index, 6, in indexByViewId.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, indexByViewId));
    }
    private NightModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: endItem is slot 5, nightItem slot 1, nightAutoItem slot 3 and startItem
        // slot 4. nightTitleText is slot 6 and nightSubtitleText slot 2.
        super(bindingComponent, root, 0
            , (ListItemView) bindings[5]
            , (ListItemView) bindings[1]
            , (ListItemView) bindings[3]
            , (ListItemView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // views
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The field initializer has already set every bit by this point, and this call replaces
        // them with 0x1 alone.
        initDirtyFlags();
    }
    public void initDirtyFlags() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
            // Returns true for any id, though no variable exists to receive the value.
            return true;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so this always returns false.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
