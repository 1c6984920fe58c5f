package com.brirenia.elsadex.settings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.R;

/**
 * Binding of item_family_account (one row of the family member list): no variables, it maps the
 * root and the views with ids. The root is a SwipeItemLayout holding the row (layout_content) and
 * the delete action under it (layout_delete).
 */
public class ItemFamilyAccountBinding extends ViewDataBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_content, 1);
        sViewsWithIds.put(R.id.text_name, 2);
        sViewsWithIds.put(R.id.text_detail, 3);
        sViewsWithIds.put(R.id.text_steps, 4);
        sViewsWithIds.put(R.id.image_edit, 5);
        sViewsWithIds.put(R.id.image_next, 6);
        sViewsWithIds.put(R.id.layout_delete, 7);
        sViewsWithIds.put(R.id.text_delete, 8);
    }

    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textDetail;
    @NonNull
    public final TextView textSteps;
    @NonNull
    public final ImageView imageEdit;
    @NonNull
    public final ImageView imageNext;
    @NonNull
    public final View layoutDelete;
    @NonNull
    public final TextView textDelete;

    public ItemFamilyAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemFamilyAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutContent = (ConstraintLayout) bindings[1];
        this.textName = (TextView) bindings[2];
        this.textDetail = (TextView) bindings[3];
        this.textSteps = (TextView) bindings[4];
        this.imageEdit = (ImageView) bindings[5];
        this.imageNext = (ImageView) bindings[6];
        this.layoutDelete = (View) bindings[7];
        this.textDelete = (TextView) bindings[8];
        ((View) bindings[0]).setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
