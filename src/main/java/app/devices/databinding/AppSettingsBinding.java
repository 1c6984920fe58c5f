/*
 * Binds the app settings screen layout. The constructor maps the inflated view tree into a slot
 * array, hands four list rows to the base class and keeps the root layout. No variables or
 * observable fields are bound, so the dirty flag only tracks whether a rebind is pending:
 * markAllDirty sets it and requests a rebind, and executeBindings just clears it.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.brirenia.elsadex.settings.R;

public class AppSettingsBinding extends AppSettingsBindingBase{

    /**
     * Maps view IDs to slots in the array mapBindings returns. Slot 0 is left for the root, which
     * the constructor reads as the ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.app_language, 1);
        VIEW_IDS.put(R.id.background_process, 2);
        VIEW_IDS.put(R.id.author_data, 3);
        VIEW_IDS.put(R.id.app_about, 4);
    }
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public AppSettingsBinding(DataBindingComponent component, View view) {
        // Five slots hold the root plus the four IDs above, so each index in VIEW_IDS must stay
        // below 5.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, VIEW_IDS));
    }
    private AppSettingsBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Rows are passed by position in slot order 4, 1, 3, 2, so reordering these casts hands
        // each row to a different base parameter.
        super(component, view, 0
                , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[4]
                , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[1]
                , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[3]
                , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
