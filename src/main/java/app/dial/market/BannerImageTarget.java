/*
 * Receives a finished Glide banner load and shows the loaded drawable in the image view of the
 * holder it was created for.
 */
package app.dial.market;

import android.graphics.drawable.Drawable;

public class BannerImageTarget extends com.bumptech.glide.request.target.SimpleTarget {
    public final DialMarketFragment.BannerViewHolder holder;
    public BannerImageTarget(DialMarketFragment.BannerViewHolder bannerViewHolder) {
        super();
        this.holder = bannerViewHolder;
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Drawable drawable = (Drawable) resource;
        holder.bannerImage.setImageDrawable(drawable);
    }
}
