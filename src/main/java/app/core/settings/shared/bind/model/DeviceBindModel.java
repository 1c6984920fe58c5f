package app.core.settings.shared.bind.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * What the binding screens show while a device is bound: the bind succeeded, the text under the
 * image, the waiting animation and the device image.
 */
public class DeviceBindModel {
    public ObservableBoolean isShowSuc = new ObservableBoolean(false);
    public ObservableField<String> bindText = new ObservableField<>();
    public ObservableBoolean isShowAnim = new ObservableBoolean(true);
    public ObservableInt iconId = new ObservableInt();
}
