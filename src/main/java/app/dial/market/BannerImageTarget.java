package app.dial.market;

import android.graphics.drawable.Drawable;

public class BannerImageTarget extends j.e.a.r.j.g_2 {
    public final DialMarketFragment.BannerViewHolder holder;
    public BannerImageTarget(DialMarketFragment.BannerViewHolder bannerViewHolder) {
        super();
        this.holder = bannerViewHolder;
    }

    @Override
    public void a(Object resource, j.e.a.r.k.b transition) {
        // The load must yield a Drawable or this cast throws, and bannerImage must already be
        // inflated.
        Drawable drawable = (Drawable) resource;
        holder.bannerImage.setImageDrawable(drawable);
    }
}
