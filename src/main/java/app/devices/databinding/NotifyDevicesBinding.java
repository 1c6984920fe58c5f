/*
 * Binds the device notification layout. A text view and a list row, found by ID in slots 1 and 2,
 * go to the base class, and the LinearLayout root from slot 0 is kept. No variables are bound; the
 * dirty flag is set by markAllDirty during construction and cleared by executeBindings, which
 * changes no view.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.brirenia.elsadex.settings.R;

public class NotifyDevicesBinding extends NotifyDevicesBindingBase{

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Each binding keeps its own table, so an ID also used by another layout here maps only to
        // this binding's slot numbers.
        VIEW_IDS.put(R.id.txt_notice, 1);
        VIEW_IDS.put(R.id.activity_devices_notify_btn, 2);
    }
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public NotifyDevicesBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, VIEW_IDS));
    }
    private NotifyDevicesBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The row from slot 2 is passed first, then the text from slot 1, matching the base
        // parameters by position.
        super(component, view, 0
                , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        markAllDirty();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
