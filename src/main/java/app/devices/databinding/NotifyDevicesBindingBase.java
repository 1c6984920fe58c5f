package app.devices.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * Views of layout layout_devices_notify_list_head: the notification switch row and the notice under it.
 */
public abstract class NotifyDevicesBindingBase extends ViewDataBinding {
    @NonNull
    public final ListItemView notifyButton;
    @NonNull
    public final TextView noticeText;

    protected NotifyDevicesBindingBase(Object bindingComponent, View root, int localFieldCount, ListItemView notifyButton, TextView noticeText) {
        super(bindingComponent, root, localFieldCount);
        this.notifyButton = notifyButton;
        this.noticeText = noticeText;
    }
}
