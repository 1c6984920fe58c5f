/*
 * Binds a sectioned grid of dial entries. Header rows carry a DialMarketListResult with a category
 * name and an optional "more" link. Normal rows carry a DialCloudBean, shown as a preview image, a
 * name and an AnimDownloadProgressButton. The full convert sizes the preview to an equal share of
 * the screen width, loads it through Glide and sets the button from the bean's status; the payload
 * convert repeats only the button part, so status updates do not reload images. The lookup methods
 * scan getData(), whose positions count header rows, and find dials by status 5 or by skin_id.
 */
package com.brirenia.elsadex.settings.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hb.devices.bo.BaseImageParamBean;
import com.hb.devices.cache.DeviceCache;
import com.brirenia.common.bean.SelroVikType;
import com.brirenia.common.net.response.DialCloudBean;
import com.brirenia.common.net.response.DialMarketListResult;
import com.brirenia.control.customview.AnimDownloadProgressButton;
import com.brirenia.elsadex.settings.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.bluetooth.prompt.StringUtils;
import app.device.core.AppContext;
import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DensityUtils;
import lib.app.common.util.NumberFormatUtils;
import app.settings.bean.DialMarketItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：表盘市场列表
 */
public class DialMarketQuickAdapter extends BaseSectionQuickAdapter<DialMarketItem, BaseViewHolder> {

    /**
     * The payload value the payload convert acts on: with it, the download button is rebuilt from
     * the bean's status; any other Integer payload only resets the button's progress to 0.
     */
    public static final int PAYLOAD_STATUS = 0x385;
    /**
     * Returned by findCurrentDialPosition, indexOfDial and indexOfSkinId when no row matches; it
     * is never a valid adapter index.
     */
    public static final int NO_POSITION = -1;
    /** 上下文*/
    private Context context;
    /** 屏幕宽度*/
    private int screenWidth;
    /** 列表需要展示几列*/
    private int spanCount;

    /** 表盘大小*/
    private BaseImageParamBean imageParam = AppContext.getInstance().getDevice().getImageParam();

    /**
     * The header layout goes to the superclass and the normal row layout is set right after, so
     * both row kinds have a layout before any binding. spanCount must equal the grid's column
     * count, because every preview width is derived from it.
     */
    public DialMarketQuickAdapter(Context context, int layoutResId, int sectionHeadResId,
            List<DialMarketItem> data,int spanCount) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        this.context = context;
        // Registers the header's "more" text and the row's download button, so taps on them reach
        // the adapter's child click listener instead of the row click.
        addChildClickViewIds(R.id.tv_item_dial_market_head_more,R.id.apb_item_dial_market);
        // The screen width is read only once, here, from the first element of getScreenSize; a
        // resize after construction does not change the preview sizes.
        screenWidth = ChartDataUtils.getScreenSize(context)[0];
        this.spanCount = spanCount;
    }

    /**
     * Full bind of a normal row. A row whose content is not a DialCloudBean is left untouched.
     */
    @Override
    public void convert(BaseViewHolder helper, DialMarketItem item) {
        Object content = item.getContent();
        if (content instanceof DialCloudBean) {
            DialCloudBean currentBean = (DialCloudBean) content;

            RelativeLayout rlPlaceholder = helper.getView(R.id.rl_item_dial_market_placeholer);
            // 圆形表盘,修改图标颜色
            if (imageParam.isRound) {
                // imageParam is read from the current device once, when the adapter is built, so
                // every row makes the same round-or-not choice; non-round devices keep the
                // layout's own background.
                rlPlaceholder.setBackground(getContext().getDrawable(R.drawable.color_5c5c5c_circle_shape));
            }
            //手动设置图标的宽高，均分屏幕宽度
            ViewGroup.LayoutParams layoutParams = rlPlaceholder.getLayoutParams();
            // The cell width reserves spanCount + 2 gutters of 16dp and splits the rest evenly;
            // the height keeps the bean's height/width ratio. Example: screenWidth 1080,
            // dp2px(16f) = 48 and spanCount 3 give (1080 - 240) / 3 = 280 wide; a 240x280 dial
            // then gets 280 / 240 * 280 = 326 high after truncation.
            int height = (int) (currentBean.height / (currentBean.width + 0f)
                    * ((screenWidth - DensityUtils.dp2px(16f) * (spanCount + 2)) / (spanCount + 0f)));
            int width = (int) ((screenWidth - DensityUtils.dp2px(16f) * (spanCount + 2)) / (spanCount + 0f));
            // With width 0, the ratio above is a float division by zero, giving Infinity or NaN
            // without an exception. So the height is applied only when width is non-zero;
            // otherwise the layout keeps its previous height.
            if (currentBean.width != 0) {
                layoutParams.height= height;
            }
            layoutParams.width= width;

            // An empty image URL skips Glide entirely and shows the placeholder in the else
            // branch.
            if (NumberFormatUtils.isNotEmpty(currentBean.imgs)) {
                ImageView view = helper.getView(R.id.iv_item_dial_market);
               final ViewGroup.LayoutParams imageLayoutParams = view.getLayoutParams();
                // The image view gets the same computed size as the placeholder only when the bean
                // carries both dimensions; the load listeners may correct it once the real
                // drawable size is known.
                if (screenWidth != 0 && currentBean.width != 0 && currentBean.height != 0) {
                    //手动设置图标的宽高，均分屏幕宽度
                    imageLayoutParams.height = height;
                    imageLayoutParams.width = width;
                }

                // GIF handling is chosen purely by the URL ending in "gif", case-sensitive.
                // DiskCacheStrategy.NONE makes each bind fetch the image again instead of reading
                // Glide's disk cache.
                if (currentBean.imgs.endsWith("gif")) {
                    Glide.with(context)
                        .asGif()
                        .load(currentBean.imgs)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onResourceReady(GifDrawable resource,
                                    Object model,
                                    Target<GifDrawable> target, DataSource dataSource,
                                    boolean isFirstResource) {
                                // INVISIBLE rather than GONE keeps the placeholder's space in the
                                // layout while the loaded image covers it.
                                rlPlaceholder.setVisibility(View.INVISIBLE);
                                int intrinsicWidth = resource.getIntrinsicWidth();
                                int intrinsicHeight = resource.getIntrinsicHeight();
                                // Resizes the image from the GIF's intrinsic size using the same
                                // width formula, so a bean with missing or wrong dimensions still
                                // ends up with the real aspect ratio; a zero intrinsic size leaves
                                // the earlier size.
                                if (screenWidth != 0 && intrinsicHeight != 0 && intrinsicWidth != 0) {
                                    //手动设置图标的宽高，均分屏幕宽度
                                    imageLayoutParams.height =
                                        (int) (intrinsicHeight / (intrinsicWidth + 0f)
                                            * ((screenWidth - DensityUtils.dp2px(16f) * (spanCount + 2)) / (spanCount + 0f)));
                                    imageLayoutParams.width =
                                        (int) ((screenWidth - DensityUtils.dp2px(16f) * (spanCount + 2)) / (spanCount + 0f));
                                }
                                // Returning false lets Glide go on to put the resource into the
                                // ImageView.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                    Target<GifDrawable> target, boolean isFirstResource) {
                                // On failure the placeholder comes back, so the cell does not stay
                                // blank.
                                rlPlaceholder.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(view);
                } else {
                    // Same flow for static images; dontAnimate drops Glide's cross-fade, so a
                    // recycled cell swaps straight to the new image.
                    Glide.with(context)
                        .load(currentBean.imgs)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model,
                                    Target<Drawable> target,
                                    DataSource dataSource, boolean isFirstResource) {
                                rlPlaceholder.setVisibility(View.INVISIBLE);
                                int intrinsicWidth = resource.getIntrinsicWidth();
                                int intrinsicHeight = resource.getIntrinsicHeight();
                                if (screenWidth != 0 && intrinsicHeight != 0 && intrinsicWidth != 0) {
                                    //手动设置图标的宽高，均分屏幕宽度
                                    imageLayoutParams.height =
                                        (int) (intrinsicHeight / (intrinsicWidth + 0f)
                                            * ((screenWidth - DensityUtils.dp2px(16f) * (spanCount + 2)) / (spanCount + 0f)));
                                    imageLayoutParams.width =
                                        (int) ((screenWidth - DensityUtils.dp2px(16f) * (spanCount + 2)) / (spanCount + 0f));
                                }
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                    Target<Drawable> target, boolean isFirstResource) {
                                rlPlaceholder.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .into(view);
                }
            } else {
                ImageView view = helper.getView(R.id.iv_item_dial_market);
                // Clearing cancels any load still pending for this recycled view, so an image
                // requested for an earlier row cannot land here later; the drawable is then
                // emptied and the placeholder shown.
                Glide.with(context).clear(view);
                view.setImageDrawable(null);
                rlPlaceholder.setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tv_item_dial_market_name, currentBean.name);

            AnimDownloadProgressButton apb = helper.getView(R.id.apb_item_dial_market);
            // Progress is reset first, so only the status 6 and 7 branches show a value. A status
            // not listed below keeps the button state and text the recycled view already had.
            apb.setProgress(0);
            int downLoadStatus = currentBean.status;
            if (downLoadStatus == 5) { // 正在使用
                apb.setState(3);
                apb.setCurrentText(context.getString(R.string.current_dial));
                // For device types that use the new dial layout, the in-use label becomes the
                // installed string, replacing the text set just above.
                if (SelroVikType.isNewDialLayout(DeviceCache.getBindDeviceType())) {
                    apb.setCurrentText(context.getString(R.string.installed));
                }
            } else if (downLoadStatus == 3) { // 替换表盘
                apb.setState(0);
                apb.setCurrentText(context.getString(R.string.replace_dial));
                // 如果skin字段为空,则为编辑
                if (StringUtils.isEmpty(currentBean.skin_id)) {
                    // Statuses 3, 1 and 0 all render button state 0; a bean with an empty skin_id
                    // shows the edit label instead of the replace label.
                    apb.setCurrentText(context.getString(R.string.edit));
                }
            } else if (downLoadStatus == 1) { // 替换编辑
                apb.setState(0);
                apb.setCurrentText(context.getString(R.string.replace_dial));
                if (StringUtils.isEmpty(currentBean.skin_id)) {
                    apb.setCurrentText(context.getString(R.string.edit));
                }
            }else if(downLoadStatus == 6){// 表盘设置中
                apb.setState(2);
                apb.setCurrentText(context.getString(R.string.wallpaper_uploading));
                // Statuses 6 and 7 are the only ones that show the bean's own progress value.
                apb.setProgress(currentBean.progress);
            }else if(downLoadStatus == 7){// 表盘下载中
                apb.setState(1);
                apb.setCurrentText(context.getString(R.string.downloading));
                apb.setProgress(currentBean.progress);
            }else if(downLoadStatus == 0){
                apb.setState(0);
                apb.setCurrentText(context.getString(R.string.replace_dial));
                if (StringUtils.isEmpty(currentBean.skin_id)) {
                    apb.setCurrentText(context.getString(R.string.edit));
                }
            }
        }
    }

    /**
     * Partial bind used when the row is notified with payloads. It leaves the image and name alone
     * and rebuilds only the button, with the same status mapping as the full convert.
     */
    @Override
    public void convert(BaseViewHolder helper, DialMarketItem item, List<?> payloads) {
        for (Object payload : payloads) {
            // Every payload must be an Integer, because the unboxing cast throws on any other
            // type.
            int payType = (int) payload;
            AnimDownloadProgressButton apb = helper.getView(R.id.apb_item_dial_market);
            // This runs for each payload, so even an unknown payload value resets progress to 0.
            apb.setProgress(0);
            if(payType==PAYLOAD_STATUS){
                Object content = item.getContent();
                if (content instanceof DialCloudBean) {
                    DialCloudBean currentBean = (DialCloudBean) content;
                    int downLoadStatus = currentBean.status;
                    if (downLoadStatus == 5) { // 正在使用
                        apb.setState(3);
                        apb.setCurrentText(context.getString(R.string.current_dial));
                        if(SelroVikType.isNewDialLayout(DeviceCache.getBindDeviceType())){
                            apb.setCurrentText(context.getString(R.string.installed));
                        }
                    } else if (downLoadStatus == 3) { // 替换表盘
                        apb.setState(0);
                        apb.setCurrentText(context.getString(R.string.replace_dial));
                        if(StringUtils.isEmpty(currentBean.skin_id)){
                            apb.setCurrentText(context.getString(R.string.edit));
                        }
                    } else if (downLoadStatus == 1) { // 替换编辑
                        apb.setState(0);
                        apb.setCurrentText(context.getString(R.string.replace_dial));
                        if(StringUtils.isEmpty(currentBean.skin_id)){
                            apb.setCurrentText(context.getString(R.string.edit));
                        }
                    } else if(downLoadStatus == 6){// 表盘设置中
                        apb.setState(2);
                        apb.setCurrentText(context.getString(R.string.wallpaper_uploading));
                        apb.setProgress(currentBean.progress);
                    }  else if(downLoadStatus == 7){
                        apb.setState(1);
                        apb.setCurrentText(context.getString(R.string.downloading));
                        apb.setProgress(currentBean.progress);
                    }  else if(downLoadStatus == 0){
                        apb.setState(0);
                        apb.setCurrentText(context.getString(R.string.replace_dial));
                        if(StringUtils.isEmpty(currentBean.skin_id)){
                            apb.setCurrentText(context.getString(R.string.edit));
                        }
                    }
                }
            }
        }
    }

    /**
     * Header rows: shows the category name and decides whether the "more" link is visible.
     */
    @Override
    public void convertHeader(BaseViewHolder helper, DialMarketItem item) {
        Object content = item.getContent();
        if (content instanceof DialMarketListResult) {
            DialMarketListResult dialMarketListResult = (DialMarketListResult) content;
            helper.setText(R.id.tv_item_dial_market_head_name, dialMarketListResult.typeName);
            // The link shows only when the list exists and count exceeds 3: count 4 shows it,
            // count 3 hides it. setGone(false) means visible.
            if (dialMarketListResult.list != null && dialMarketListResult.count > 3) {
                helper.setGone(R.id.tv_item_dial_market_head_more, false);
            } else {
                helper.setGone(R.id.tv_item_dial_market_head_more, true);
            }
        }
    }

    /**
     * 获取当前使用的表盘
     */

    public DialMarketItem getCurrentDialItem(){
        // Scans every row and overwrites the match each time, so with several status 5 beans the
        // last one is returned; null when no dial is in use.
        List<DialMarketItem> data = getData();
        DialMarketItem marketItem = null;
        for (int i = 0; i < data.size(); i++) {
            DialMarketItem item = data.get(i);
            Object content = item.data;
            if(content instanceof DialCloudBean){
                DialCloudBean dialbean = (DialCloudBean) content;
                if(dialbean.status == 5){
                    marketItem =  item;
                }
            }
        }
        return marketItem;
    }

    /**
     * Bounds-checked lookup: a negative or too large position gives null instead of an exception,
     * and header rows can be returned too.
     */
    public DialMarketItem getItemAt(int position){
        List<DialMarketItem> data = getData();
        if(position>=0&&position<data.size()){
            return data.get(position);
        }else{
            return null;
        }
    }


    /**
     * 获取当前表盘的位置
     */
    public int findCurrentDialPosition(){
        // Same scan as getCurrentDialItem, but it returns the index into getData(), which counts
        // header rows; the last status 5 row wins.
        List<DialMarketItem> data = getData();
        int position =NO_POSITION;
        for (int i = 0; i < data.size(); i++) {
            DialMarketItem item = data.get(i);
            Object content = item.data;
            if(content instanceof DialCloudBean){
                DialCloudBean dialbean = (DialCloudBean) content;
                if(dialbean.status == 5){
                    position =  i;
                }
            }
        }
        return position;
    }


    /**
     * 获取所有的表盘的bean
     */
    public List<DialCloudBean> getDialCloudBeans(){
        // Collects dial beans in list order into a new list, skipping header rows; an empty
        // adapter gives an empty list.
        List<DialCloudBean> dialData = new ArrayList<>();
        List<DialMarketItem> data = getData();
        for (int i = 0; i < data.size(); i++) {
            DialMarketItem item = data.get(i);
            Object content = item.data;
            if(content instanceof DialCloudBean){
                dialData.add((DialCloudBean) content);
            }
        }
        return dialData;
    }

    /**
     * 通过skid获取到对应表盘位置
     */
    public int indexOfDial(DialCloudBean dialBean){
        // The last matching row wins. Rows with a null skin_id never match.
        List<DialMarketItem> data = getData();
        int position =NO_POSITION;
        for (int i = 0; i < data.size(); ++i){
            DialMarketItem item = data.get(i);
            Object content = item.data;
            if(content instanceof DialCloudBean){
                DialCloudBean dialbean = (DialCloudBean) content;
                // dialBean itself must not be null, because its skin_id is read as soon as any row
                // has a non-null skin_id.
                if(dialbean.skin_id != null && dialbean.skin_id.equals(dialBean.skin_id)){
                    position =  i;
                }
            }
        }
        return position;
    }

    /**
     * 通过skid获取到对应表盘位置
     */
    public int indexOfSkinId(String skinId){
        // Unlike indexOfDial, this returns the first matching row and stops scanning; a null
        // skinId never matches.
        List<DialMarketItem> data = getData();
        for (int i = 0; i < data.size(); ++i){
            DialMarketItem item = data.get(i);
            Object content = item.data;
            if(content instanceof DialCloudBean){
                DialCloudBean dialbean = (DialCloudBean) content;
                if(dialbean.skin_id != null && dialbean.skin_id.equals(skinId)){
                    return i;
                }
            }
        }
        return NO_POSITION;
    }
}
