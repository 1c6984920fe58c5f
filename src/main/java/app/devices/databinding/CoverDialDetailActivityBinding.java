package app.devices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brirenia.control.customview.AnimDownloadProgressButton;
import com.brirenia.elsadex.settings.R;

/**
 * Binds layout activity_cover_dial_detail: its views are found by id.
 */
public class CoverDialDetailActivityBinding extends CoverDialDetailBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cover_content_layout, 1);
        sViewsWithIds.put(R.id.cover_dial_layout, 2);
        sViewsWithIds.put(R.id.cover_dial_image, 3);
        sViewsWithIds.put(R.id.cover_dial_name, 4);
        sViewsWithIds.put(R.id.cover_dial_intro, 5);
        sViewsWithIds.put(R.id.cover_replace_button, 6);
        sViewsWithIds.put(R.id.cover_no_network, 7);
    }

    private long mDirtyFlags = -1L;

    public CoverDialDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }

    private CoverDialDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RelativeLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (AnimDownloadProgressButton) bindings[6], (TextView) bindings[7]);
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
