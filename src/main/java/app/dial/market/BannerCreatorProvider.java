/*
 * Supplies the market fragment's banner view with page holders: each createViewHolder call builds
 * a new inner BannerViewHolder tied to the given fragment.
 */
package app.dial.market;

/**
 * 创建轮播图的 banner holder
 */
public class BannerCreatorProvider implements com.zhouwei.mzbanner.holder.MZHolderCreator {
    public final DialMarketFragment fragment;

    public BannerCreatorProvider(DialMarketFragment dialMarketFragment) {
        this.fragment = dialMarketFragment;
    }

    @Override
    public com.zhouwei.mzbanner.holder.MZViewHolder createViewHolder() {
        return fragment.new BannerViewHolder();

    }
}
