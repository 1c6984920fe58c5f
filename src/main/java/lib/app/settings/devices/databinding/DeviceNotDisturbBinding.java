package lib.app.settings.devices.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.brirenia.elsadex.settings.customview.ListItemView;

/**
 * Views of layout activity_devices_not_disturb: the do-not-disturb switch, the timed switch and the window.
 */
public abstract class DeviceNotDisturbBinding extends ViewDataBinding {
    @NonNull
    public final ListItemView switchOpen;
    @NonNull
    public final TextView switchOpenLine;
    @NonNull
    public final ListItemView switchTimed;
    @NonNull
    public final ListItemView itemStartTime;
    @NonNull
    public final ListItemView itemEndTime;
    @NonNull
    public final TextView noSwitchView;

    protected DeviceNotDisturbBinding(Object bindingComponent, View root, int localFieldCount, ListItemView switchOpen, TextView switchOpenLine, ListItemView switchTimed, ListItemView itemStartTime, ListItemView itemEndTime, TextView noSwitchView) {
        super(bindingComponent, root, localFieldCount);
        this.switchOpen = switchOpen;
        this.switchOpenLine = switchOpenLine;
        this.switchTimed = switchTimed;
        this.itemStartTime = itemStartTime;
        this.itemEndTime = itemEndTime;
        this.noSwitchView = noSwitchView;
    }
}
