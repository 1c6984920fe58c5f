package app.dial.market;

import androidx.annotation.NonNull;

import com.zhouwei.mzbanner.MZBannerView;

/**
 * Holds the market fragment. It declares no methods of its own here.
 */
public class BannerClickListener implements MZBannerView.BannerPageClickListener {

    public final DialMarketFragment fragment;

    public BannerClickListener(@NonNull DialMarketFragment fragment) {
        this.fragment = fragment;
    }
}
