package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.main.settings.devices.databinding.FragmentDownloadedDialBinding;
import com.brirenia.control.customview.smartrefresh.SmartRefreshLayout;
import com.brirenia.elsadex.settings.R;

/**
 * Binds layout fragment_downloaded_dial: its views are found by id.
 */
public class DownloadedDialFragmentBinding extends FragmentDownloadedDialBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.downloaded_title, 1);
        sViewsWithIds.put(R.id.downloaded_edit, 2);
        sViewsWithIds.put(R.id.downloaded_content, 3);
        sViewsWithIds.put(R.id.downloaded_refresh, 4);
        sViewsWithIds.put(R.id.downloaded_list, 5);
        sViewsWithIds.put(R.id.downloaded_edit_bar, 6);
        sViewsWithIds.put(R.id.downloaded_select_all, 7);
        sViewsWithIds.put(R.id.downloaded_delete, 8);
        sViewsWithIds.put(R.id.downloaded_empty, 9);
    }

    private long mDirtyFlags = -1L;

    public DownloadedDialFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sViewsWithIds));
    }

    private DownloadedDialFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3], (SmartRefreshLayout) bindings[4], (RecyclerView) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[9]);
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
    }
}
