package com.brirenia.elsadex.medal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brirenia.control.customview.HbEditTextView;
import com.brirenia.elsadex.medal.R;

/**
 * Binding of activity_medal_detail.
 */
public class ActivityMedalDetailBindingImpl extends ActivityMedalDetailBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.img_level, 1);
        viewIdMap.put(R.id.medal_share_btn, 2);
        viewIdMap.put(R.id.txt_content, 3);
        viewIdMap.put(R.id.txt_detail, 4);
        viewIdMap.put(R.id.txt_title, 5);
        viewIdMap.put(R.id.nick_name, 6);
        viewIdMap.put(R.id.layout_share, 7);
    }

    public ActivityMedalDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, viewIdMap));
    }

    private ActivityMedalDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (HbEditTextView) bindings[6], (LinearLayout) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
    }
}
