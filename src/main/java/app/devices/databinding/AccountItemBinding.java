package app.devices.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * Views of layout item_account: one row with a title and a switch or a tick.
 */
public abstract class AccountItemBinding extends ViewDataBinding {
    @NonNull
    public final ListItemView listItem;
    @Nullable
    public String mAccountName;
    @Nullable
    public Boolean mChecked;
    @Nullable
    public Boolean mHasSwitch;

    protected AccountItemBinding(Object bindingComponent, View root, int localFieldCount, ListItemView listItem) {
        super(bindingComponent, root, localFieldCount);
        this.listItem = listItem;
    }

    public abstract void setAccountName(@Nullable String accountName);

    @Nullable
    public String getAccountName() {
        return mAccountName;
    }

    public abstract void setChecked(@Nullable Boolean checked);

    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }

    public abstract void setHasSwitch(@Nullable Boolean hasSwitch);

    @Nullable
    public Boolean getHasSwitch() {
        return mHasSwitch;
    }
}
