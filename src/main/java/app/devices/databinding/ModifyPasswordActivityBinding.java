package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * Binding of activity_modify_password: the rows with ids.
 */
public class ModifyPasswordActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edt_old_pwd, 1);
        sViewsWithIds.put(R.id.edt_new_pwd, 2);
        sViewsWithIds.put(R.id.edt_new_pwd_confirm, 3);
    }
    public final ListItemView edtOldPwd;
    public final ListItemView edtNewPwd;
    public final ListItemView edtNewPwdConfirm;

    public ModifyPasswordActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ModifyPasswordActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.edtOldPwd = (ListItemView) bindings[1];
        this.edtNewPwd = (ListItemView) bindings[2];
        this.edtNewPwdConfirm = (ListItemView) bindings[3];
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
