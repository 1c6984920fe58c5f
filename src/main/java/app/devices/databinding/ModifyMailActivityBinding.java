package app.devices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.common.net.request.AccountBean;
import com.brirenia.elsadex.settings.R;

import app.main.feature.settings.databinding.ModifyMailLayoutBinding;

/**
 * Binding of activity_modify_mail: maps the root and the three views with ids. The screens set the
 * account directly; nothing is bound to it.
 */
public class ModifyMailActivityBinding extends ModifyMailLayoutBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_email, 1);
        sViewsWithIds.put(R.id.edt_email_tips, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AccountBean account;

    public ModifyMailActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ModifyMailActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brirenia.elsadex.settings.customview.ListItemView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.brirenia.control.customview.HbButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
