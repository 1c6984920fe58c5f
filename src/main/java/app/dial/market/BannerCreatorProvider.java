package app.dial.market;

/**
 * 创建轮播图的 banner holder
 */
public class BannerCreatorProvider implements j.w.a.b.a {
    public final DialMarketFragment fragment;

    public BannerCreatorProvider(DialMarketFragment dialMarketFragment) {
        this.fragment = dialMarketFragment;
    }

    @Override
    public j.w.a.b.b a() {
        // Each call returns a new holder, so every banner page keeps its own image view.
        return fragment.new BannerViewHolder();

    }
}
