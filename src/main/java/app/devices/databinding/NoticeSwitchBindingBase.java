package app.devices.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * Views of layout activity_third_app_auth_confirm: the authorisation switch and its notice.
 */
public abstract class NoticeSwitchBindingBase extends ViewDataBinding {
    @NonNull
    public final ListItemView authSwitchItem;
    /** The same switch row, as the binding names it. */
    @NonNull
    public final ListItemView switchItem;
    @NonNull
    public final TextView noticeText;
    @Nullable
    public Boolean mChecked;

    protected NoticeSwitchBindingBase(Object bindingComponent, View root, int localFieldCount, ListItemView authSwitchItem, TextView noticeText) {
        super(bindingComponent, root, localFieldCount);
        this.authSwitchItem = authSwitchItem;
        this.switchItem = authSwitchItem;
        this.noticeText = noticeText;
    }

    public abstract void setChecked(@Nullable Boolean checked);
}
