package app.devices.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Views of layout activity_device_operating_intro: the operating-guide banner.
 */
public abstract class BannerBinding extends ViewDataBinding {
    @NonNull
    public final MZBannerView bannerView;

    protected BannerBinding(Object bindingComponent, View root, int localFieldCount, MZBannerView bannerView) {
        super(bindingComponent, root, localFieldCount);
        this.bannerView = bannerView;
    }
}
