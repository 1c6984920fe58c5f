package com.brirenia.elsadex.medal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirenia.elsadex.medal.R;

/**
 * Binding of activity_medal_detail_share. The two cards are the same included layout (activity_medal_detail); each is
 * found by its include id and bound on its own.
 */
public class ActivityMedalDetailShareBindingImpl extends ActivityMedalDetailShareBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.medal_edit_card, 1);
        viewIdMap.put(R.id.medal_preview_card, 2);
    }

    public ActivityMedalDetailShareBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, viewIdMap));
    }

    private ActivityMedalDetailShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ActivityMedalDetailBinding) bind(bindingComponent, (View) bindings[1], R.layout.activity_medal_detail),
                (ActivityMedalDetailBinding) bind(bindingComponent, (View) bindings[2], R.layout.activity_medal_detail),
                (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        ((View) bindings[3]).setTag(null);
        setContainedBinding(editCard);
        setContainedBinding(previewCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        editCard.invalidateAll();
        previewCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return editCard.hasPendingBindings() || previewCard.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(editCard);
        executeBindingsOn(previewCard);
    }
}
