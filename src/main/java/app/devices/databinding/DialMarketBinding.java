package app.devices.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Views of layout fragment_dial_market: the banner, the entry to the dial types and the market list.
 */
public abstract class DialMarketBinding extends ViewDataBinding {
    @NonNull
    public final TextView bannerTitleView;
    @NonNull
    public final MZBannerView bannerView;
    @NonNull
    public final TextView typeListEntry;
    @NonNull
    public final RecyclerView marketListView;
    @NonNull
    public final TextView noNetworkView;
    /** The same view as bannerView. */
    @NonNull
    public final MZBannerView banner;
    /** The same view as bannerTitleView. */
    @NonNull
    public final TextView titleText;
    /** The same view as marketListView. */
    @NonNull
    public final RecyclerView listView;

    protected DialMarketBinding(Object bindingComponent, View root, int localFieldCount, TextView bannerTitleView, MZBannerView bannerView, TextView typeListEntry, RecyclerView marketListView, TextView noNetworkView) {
        super(bindingComponent, root, localFieldCount);
        this.bannerTitleView = bannerTitleView;
        this.bannerView = bannerView;
        this.typeListEntry = typeListEntry;
        this.marketListView = marketListView;
        this.noNetworkView = noNetworkView;
        this.banner = bannerView;
        this.titleText = bannerTitleView;
        this.listView = marketListView;
    }
}
