package app.devices.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout activity_devices_notify_list: the list of apps whose notifications go to the device.
 */
public abstract class NotifyListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvNotifyList;

    protected NotifyListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvNotifyList) {
        super(bindingComponent, root, localFieldCount);
        this.rvNotifyList = rvNotifyList;
    }
}
