package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.hb.devices.bo.set.CustomChooseBean;

/**
 * Binds layout item_custom_choose: its views are found by id; DataBindingAdapter hands the row its CustomChooseBean as variable 4.
 */
public class CustomChooseItemBinding extends ItemCustomChooseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.custom_choose_item, 1);
    }

    private long mDirtyFlags = -1L;

    public CustomChooseItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sViewsWithIds));
    }

    private CustomChooseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ListItemView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setItem(@Nullable CustomChooseBean item) {
        this.mItem = item;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        CustomChooseBean item = mItem;
        clickView.setItemName(item != null ? item.title : null);
        if (item != null && item.iconId != 0) {
            clickView.setItemIcon(item.iconId);
        }
        clickView.setItemIconVisible(item != null && item.iconId != 0 ? View.VISIBLE : View.GONE);
        clickView.setItemHasNext(item != null && item.hasNext);
        clickView.setStatusViewShow(item != null && item.selected);
        clickView.setStatusViewSelect(item != null && item.selected);
    }

    /** DataBindingAdapter binds rows by variable id 4. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 4 && (value == null || value instanceof CustomChooseBean)) {
            setItem((CustomChooseBean) value);
            return true;
        }
        return false;
    }
}
