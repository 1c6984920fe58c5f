/*
 * Concrete feedback binding: it maps seven view ids to slots, has ViewDataBinding.mapBindings
 * collect the views from the inflated root, and passes them to FeedbackSubmitBinding. It then tags
 * the root with itself and schedules a first rebind. The layout binds no variables, so the cycle
 * of invalidateAll, hasPendingBindings and executeBindings only sets and clears one flag, and
 * setVariable stores nothing.
 */
package app.devices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

import androidx.databinding.DataBindingComponent;

/**
 * 数据绑定-反馈提交
 */
public class FeedbackSubmitBindingImpl extends FeedbackSubmitBinding {

    /**
     * Maps each resource id to its slot in the bindings array; slot 0 is left for the root view,
     * so the indices here run 1 to 7 and the array must hold 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rcv_feedback_submit_content_point, 1);
        sViewsWithIds.put(R.id.et_feedback_submit_content_desc, 2);
        sViewsWithIds.put(R.id.tv_feedback_submit_content_num, 3);
        sViewsWithIds.put(R.id.tv_feedback_submit_pic_num, 4);
        sViewsWithIds.put(R.id.rcv_feedback_submit_screenshots, 5);
        sViewsWithIds.put(R.id.tv_feedback_submit_contact, 6);
        sViewsWithIds.put(R.id.iv_feedback_upload_log_check, 7);
    }

    /**
     * The layout's root view, cast from slot 0; the cast throws ClassCastException if the root is
     * not a NestedScrollView.
     */
    public final NestedScrollView mboundView0;
    // pending binding flags, -1 marks every binding as pending
    public long mDirtyFlags = -1L;

    public FeedbackSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers the root in slot 0 plus the seven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }

    private FeedbackSubmitBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root under the data binding key, so it can later be looked up
        // from the view alone, e.g. by DataBindingUtil.getBinding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no expression reads anything; hasPendingBindings reports
            // true until executeBindings clears it.
            mDirtyFlags = 1;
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
    public void executeBindings() {
        synchronized (this) {
            // No bound expressions exist, so clearing the flags under the lock is the whole
            // rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so no field change ever
        // triggers a rebind.
        return false;
    }
}
