package app.devices.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.brirenia.elsadex.settings.customview.ListItemView;
import com.hb.devices.bo.set.CustomChooseBean;

/**
 * Views of layout item_custom_choose: one choice row: title, icon, tick when selected, arrow when it opens more.
 */
public abstract class ItemCustomChooseBinding extends ViewDataBinding {
    @NonNull
    public final ListItemView clickView;
    @Nullable
    public CustomChooseBean mItem;

    protected ItemCustomChooseBinding(Object bindingComponent, View root, int localFieldCount, ListItemView clickView) {
        super(bindingComponent, root, localFieldCount);
        this.clickView = clickView;
    }

    public abstract void setItem(@Nullable CustomChooseBean item);

    @Nullable
    public CustomChooseBean getItem() {
        return mItem;
    }
}
