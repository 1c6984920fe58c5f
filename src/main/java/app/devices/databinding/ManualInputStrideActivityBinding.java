package app.devices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.databinding.ActivityManualInputStrideBinding;

/**
 * Binding of activity_manual_input_stride: no variables, it maps the root and the nine views with
 * ids.
 */
public class ManualInputStrideActivityBinding extends ActivityManualInputStrideBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_input_stride_run, 1);
        sViewsWithIds.put(R.id.rl_input_stride_walk, 2);
        sViewsWithIds.put(R.id.tv_auto_check_run_record_time, 3);
        sViewsWithIds.put(R.id.tv_auto_check_walk_record_time, 4);
        sViewsWithIds.put(R.id.tv_input_stride_run, 5);
        sViewsWithIds.put(R.id.tv_input_stride_run_type, 6);
        sViewsWithIds.put(R.id.tv_input_stride_walk, 7);
        sViewsWithIds.put(R.id.tv_input_stride_walk_type, 8);
        sViewsWithIds.put(R.id.txt_notice, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ManualInputStrideActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ManualInputStrideActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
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
