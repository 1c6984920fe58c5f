/*
 * Binds a sectioned dial market grid. Header rows carry a DialMarketListResult category, and item
 * rows carry a DialCloudBean with a cover, a name, a size and a numeric status. A full bind sizes
 * each cell from the screen width and span count, loads the cover through Glide, and sets the
 * download button from the status. A partial bind with payload 901 redoes only the button. The
 * lookup methods scan the same data list, so the positions they return match adapter positions,
 * with headers counted.
 */
package app.settings.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.common.net.response.DialMarketListResult;
import com.brirenia.control.customview.AnimDownloadProgressButton;
import com.brirenia.elsadex.settings.R;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.settings.bean.DialMarketItem;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

public class DialMarketAdapter extends BaseSectionQuickAdapter {
    public Context context;
    public int spanCount;
    /**
     * Screen width in pixels, read once at construction and used for every cell size.
     */
    public int screenWidth;
    public DialMarketAdapter(Context context, int headerResId, int layoutResId, List<DialMarketItem> data, int spanCount) {
        super(layoutResId, data);
        addItemType(-100, headerResId);
        this.context = context;

        // Clicks on the header's "more" view and on the item's progress button go to the child
        // click listener.
        addChildClickViewIds(new int[]{R.id.tv_item_dial_market_head_more, R.id.apb_item_dial_market});

        screenWidth = CommonUtil.screenSize(context)[0];
        this.spanCount = spanCount;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        DialMarketItem watchMarket = (DialMarketItem) item;
        // Only DialCloudBean data is drawn here. Any other data leaves the recycled cell
        // unchanged.
        Object itemData = watchMarket.data;
        if (itemData instanceof DialCloudBean) {
            DialCloudBean dialCloudBean = (DialCloudBean) itemData;
            RelativeLayout rl_placeholer = helper.getView(R.id.rl_item_dial_market_placeholer);

            ViewGroup.LayoutParams placeholerParams = rl_placeholer.getLayoutParams();

            // The width is the screen width minus spanCount + 2 gaps of 16 dp, divided by the
            // column count. The height keeps the dial's aspect ratio and is 0 when the dial width
            // is 0. Example at 3 px per dp: a 1080 px screen with 3 columns gives (1080 - 240) / 3
            // = 280 px wide, and a 240 x 280 dial gives 280 * 280 / 240 = 326 px high.
            int height = dialCloudBean.width == 0 ? 0 : (int)((screenWidth - CommonUtil.dpToPx(16F) * (spanCount + 2)) / (spanCount + 0F) * (dialCloudBean.height / (dialCloudBean.width + 0F)));
            int width = (int)((screenWidth - CommonUtil.dpToPx(16F) * (spanCount + 2)) / (spanCount + 0F));

            placeholerParams.height = height;
            placeholerParams.width = width;

            if (StringUtils.isNotEmpty(dialCloudBean.imgs)) {
                ImageView marketCoverImageView = helper.getView(R.id.iv_item_dial_market);
                ViewGroup.LayoutParams layoutParams = marketCoverImageView.getLayoutParams();
                // The image view is resized only when the screen and both dial dimensions are
                // nonzero. The placeholder takes the computed values in every case.
                if (screenWidth != 0 &&  dialCloudBean.width != 0 && dialCloudBean.height != 0) {
                    layoutParams.height = height;
                    layoutParams.width = width;
                }
                // DiskCacheStrategy.DATA caches the downloaded source on disk, and dontAnimate
                // shows the image without Glide's transition.
                com.bumptech.glide.RequestBuilder drawableGlideRequest = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context).load(dialCloudBean.imgs).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).dontAnimate();
                // The request listener receives this adapter, the placeholder, the image's layout
                // params and the computed width.
                drawableGlideRequest.listener(new ClockImageRequestListener(this, rl_placeholer, layoutParams, width)).into(marketCoverImageView);
            }

            helper.setText(R.id.tv_item_dial_market_name, dialCloudBean.name);
            AnimDownloadProgressButton apb_item_dial_market = helper.getView(R.id.apb_item_dial_market);
            // Progress is reset first so a recycled cell does not keep the previous dial's
            // progress. Only statuses 6 and 7 set it again.
            apb_item_dial_market.setProgress(0f);

            // Status 5 shows current_dial in button state 3. Statuses 0, 1 and 3 show replace_dial
            // in state 0. Status 6 shows wallpaper_uploading in state 2, and status 7 shows
            // downloading in state 1, both with the bean's progress. Any other status keeps the
            // button's earlier state and text.
            if (dialCloudBean.status == 5) {
                apb_item_dial_market.setState(3);
                apb_item_dial_market.setCurrentText(context.getString(R.string.current_dial));
            } else if (dialCloudBean.status == 3) {
                apb_item_dial_market.setState(0);
                apb_item_dial_market.setCurrentText(context.getString(R.string.replace_dial));
            } else if (dialCloudBean.status == 1) {
                apb_item_dial_market.setState(0);
                apb_item_dial_market.setCurrentText(context.getString(R.string.replace_dial));
            } else if (dialCloudBean.status == 6) {
                apb_item_dial_market.setState(2);
                apb_item_dial_market.setCurrentText(context.getString(R.string.wallpaper_uploading));
                apb_item_dial_market.setProgress(dialCloudBean.progress);
            } else if (dialCloudBean.status == 7) {
                apb_item_dial_market.setState(1);
                apb_item_dial_market.setCurrentText(context.getString(R.string.downloading));
                apb_item_dial_market.setProgress(dialCloudBean.progress);
            } else if (dialCloudBean.status == 0) {
                apb_item_dial_market.setState(0);
                apb_item_dial_market.setCurrentText(context.getString(R.string.replace_dial));
            }
        }
    }

    /**
     * Returns the last DialCloudBean entry with status 5, because the loop never breaks. Returns
     * null when no entry has that status, including for an empty list.
     */
    public DialMarketItem getCurrentDialItem() {
        List<DialMarketItem> data = this.getData();
        DialMarketItem marketItem = null;
        for (int i = 0; i < data.size(); i++) {
            DialMarketItem dialMarketItem = data.get(i);
            Object itemData = dialMarketItem.data;
            if (itemData instanceof DialCloudBean) {
                DialCloudBean dialCloudBean = (DialCloudBean) itemData;
                if (dialCloudBean.status == 5) {
                    marketItem = dialMarketItem;
                }
            }
        }
        return marketItem;
    }

    /**
     * Runs the same scan as getCurrentDialItem but returns the adapter position, with headers
     * counted. Returns -1 when no entry has status 5.
     */
    public int getCurrentDialPosition() {
        List<DialMarketItem> data = this.getData();
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            DialMarketItem dialMarketItem = data.get(i);
            Object itemData = dialMarketItem.data;
            if (itemData instanceof DialCloudBean) {
                DialCloudBean dialCloudBean = (DialCloudBean) itemData;
                if (dialCloudBean.status == 5) {
                    position = i;
                }
            }
        }
        return position;
    }

    /**
     * Collects every DialCloudBean into a new list in list order, skipping headers. The list is
     * empty when there are none.
     */
    public List<DialCloudBean> getDialCloudBeans() {
        List<DialCloudBean> cloudBeans = new ArrayList<>();
        List<DialMarketItem> data = this.getData();
        for (int i = 0; i < data.size(); i++) {
            DialMarketItem dialMarketItem = data.get(i);
            Object itemData = dialMarketItem.data;
            if (itemData instanceof DialCloudBean) {
                DialCloudBean dialCloudBean = (DialCloudBean) itemData;
                cloudBeans.add(dialCloudBean);
            }
        }
        return cloudBeans;
    }

    /**
     * Matches by skin_id equality and returns the last matching position, or -1 if none match.
     * Each listed bean's skin_id is the receiver of equals, so it must be non-null.
     */
    public int findPositionBySkinId(DialCloudBean dialCloudBean) {
        List<DialMarketItem> data = this.getData();
        int targetPosition = -1;
        for (int i = 0; i < data.size(); i++) {
            DialMarketItem dialMarketItem = data.get(i);
            Object itemData = dialMarketItem.data;
            if (itemData instanceof DialCloudBean) {
                DialCloudBean marketDialCloudBean = (DialCloudBean) itemData;
                if ((marketDialCloudBean.skin_id).equals(dialCloudBean.skin_id)) {
                    targetPosition = i;
                }
            }
        }
        return targetPosition;
    }

    /**
     * Each payload is cast to int, so only Integer payloads may be sent. Every payload resets
     * progress to 0, and only 901 then reapplies the full bind's status mapping. Image, size and
     * name are left as they are.
     */
    @Override
    public void convert(BaseViewHolder helper, Object o, List payloads) {
        DialMarketItem item = (DialMarketItem) o;
        for (Object payload : payloads) {
            int message = (int)payload;
            AnimDownloadProgressButton apb_item_dial_market = helper.getView(R.id.apb_item_dial_market);
            apb_item_dial_market.setProgress(0f);
            if (message == 901) {
                Object itemData = item.data;
                if (itemData instanceof DialCloudBean) {
                    DialCloudBean dialMarket = (DialCloudBean) itemData;
                    if (dialMarket.status == 5) {
                        apb_item_dial_market.setState(3);
                        apb_item_dial_market.setCurrentText(context.getString(R.string.current_dial));
                    } else if (dialMarket.status == 3) {
                        apb_item_dial_market.setState(0);
                        apb_item_dial_market.setCurrentText(context.getString(R.string.replace_dial));
                    } else if (dialMarket.status == 1) {
                        apb_item_dial_market.setState(0);
                        apb_item_dial_market.setCurrentText(context.getString(R.string.replace_dial));
                    } else if (dialMarket.status == 6) {
                        apb_item_dial_market.setState(2);
                        apb_item_dial_market.setCurrentText(context.getString(R.string.wallpaper_uploading));
                        apb_item_dial_market.setProgress(dialMarket.progress);
                    } else if (dialMarket.status == 7) {
                        apb_item_dial_market.setState(1);
                        apb_item_dial_market.setCurrentText(context.getString(R.string.downloading));
                        apb_item_dial_market.setProgress(dialMarket.progress);
                    } else if (dialMarket.status == 0) {
                        apb_item_dial_market.setState(0);
                        apb_item_dial_market.setCurrentText(context.getString(R.string.replace_dial));
                    }
                }
            }
        }

    }

    /**
     * A header shows the category's typeName. The "more" view is shown only when the list is
     * non-null and count exceeds 3: a count of 3 hides it, and a count of 4 shows it.
     */
    @Override
    public void convertHeader(BaseViewHolder helper, SectionEntity item) {
        DialMarketItem WatchMarketHeadBean = (DialMarketItem) item;
        Object itemData = WatchMarketHeadBean.data;
        if (itemData instanceof DialMarketListResult) {
            DialMarketListResult dataBean = (DialMarketListResult) itemData;
            helper.setText(R.id.tv_item_dial_market_head_name, dataBean.typeName);

            if (dataBean.list != null && dataBean.count > 3) {
                helper.setGone(R.id.tv_item_dial_market_head_more, false);
            } else {
                helper.setGone(R.id.tv_item_dial_market_head_more, true);
            }
        }
    }
}
