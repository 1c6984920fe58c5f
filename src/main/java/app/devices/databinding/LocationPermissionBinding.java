package app.devices.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout activity_request_backgroud_location: the buttons that open the settings or ask for background location.
 */
public abstract class LocationPermissionBinding extends ViewDataBinding {
    @NonNull
    public final Button settingButton;
    @NonNull
    public final Button requestButton;

    protected LocationPermissionBinding(Object bindingComponent, View root, int localFieldCount, Button settingButton, Button requestButton) {
        super(bindingComponent, root, localFieldCount);
        this.settingButton = settingButton;
        this.requestButton = requestButton;
    }
}
