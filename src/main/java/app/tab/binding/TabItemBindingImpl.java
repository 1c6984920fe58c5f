/*
 * Binds a tab item layout whose root is a LinearLayout. The static ID_MAP tells mapBindings that
 * the icon and text ids fill slots 1 and 2, with slot 0 holding the root. Construction tags the
 * root view with this binding and marks it dirty. No variables are bound, so executeBindings only
 * clears the dirty flag.
 */
package app.tab.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.fitdock.R;

public class TabItemBindingImpl extends TabItemBinding {

    public static final SparseIntArray ID_MAP;
    static {
        ID_MAP = new SparseIntArray();
        ID_MAP.put(R.id.img_icon, 1);
        ID_MAP.put(R.id.txt_tab, 2);
    }
    public final LinearLayout rootLayout;

    /**
     * Starts at -1, all bits set, so the binding counts as pending until invalidateAll sets 1 and
     * executeBindings sets 0.
     */
    public long dirtyFlags = -1;

    public TabItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of slots: the root plus the two ids in ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, ID_MAP));
    }

    private TabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );

        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared here, and the root is then tagged with the binding
        // object itself.
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // 清除脏标记
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // 是否有待执行的绑定
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id without storing anything.
        return true;
    }
}
