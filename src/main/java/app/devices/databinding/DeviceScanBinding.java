package app.devices.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.brirenia.control.customview.RippleView;
import elsadex.devices.bind.pairing.DeviceScanPresenter;

/**
 * Views of layout activity_device_scan: the scan animation with its tips, the found devices and the device type icon.
 */
public abstract class DeviceScanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView scanTypeIcon;
    @NonNull
    public final LinearLayout animView;
    @NonNull
    public final RippleView rippleView;
    @NonNull
    public final TextView upTipsView;
    @NonNull
    public final TextView downTipsView;
    @NonNull
    public final ListView listView;
    @Nullable
    public DeviceScanPresenter mViewModel;

    protected DeviceScanBinding(Object bindingComponent, View root, int localFieldCount, ImageView scanTypeIcon, LinearLayout animView, RippleView rippleView, TextView upTipsView, TextView downTipsView, ListView listView) {
        super(bindingComponent, root, localFieldCount);
        this.scanTypeIcon = scanTypeIcon;
        this.animView = animView;
        this.rippleView = rippleView;
        this.upTipsView = upTipsView;
        this.downTipsView = downTipsView;
        this.listView = listView;
    }

    public abstract void setViewModel(@Nullable DeviceScanPresenter viewModel);

    @Nullable
    public DeviceScanPresenter getViewModel() {
        return mViewModel;
    }
}
