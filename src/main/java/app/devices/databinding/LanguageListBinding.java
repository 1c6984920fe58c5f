/*
 * Binds the language list layout. One RecyclerView, found through its ID at slot 1, goes to the
 * base class, and the FrameLayout root at slot 0 is kept. The binding has no variables, so
 * setVariable and onFieldChange change nothing and executeBindings only clears the pending flag.
 */
package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.brirenia.elsadex.settings.R;

public class LanguageListBinding extends LanguageListBindingBase{

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.rcy_language, 1);
    }
    public long dirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public LanguageListBinding(DataBindingComponent component, View view) {
        // Two slots are mapped: the root and the list.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, VIEW_IDS));
    }
    private LanguageListBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Sets the flag to 1 and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
