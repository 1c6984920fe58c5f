/*
 * Feeds a grid of feedback screenshots in which each ListItem's type picks the layout: type 1 is
 * the add tile and type 2 is a screenshot whose data is a File. Both kinds are resized to the same
 * square edge, derived from a usable width computed once in the constructor. The delete and add
 * icons are registered for child clicks.
 */
package com.brirenia.elsadex.settings.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.common.file.FileUtil;
import com.brirenia.control.customview.blur.RoundedImageView;
import com.brirenia.elsadex.settings.R;

import lib.app.common.util.ChartDataUtils;
import lib.app.common.util.DensityUtils;
import app.device.ui.model.ListItem;

import java.io.File;
import java.util.List;

public class FeedbackScreenshotsAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {
    private Context context;
    private int contentWidth;

    public FeedbackScreenshotsAdapter(Context context, List<ListItem> data) {
        super(data);
        // 1：添加按钮，2：截图
        addItemType(1, R.layout.item_feedback_screenshots_add);
        addItemType(2, R.layout.item_feedback_screenshots);
        // Registering these ids sends taps on the delete and add icons to the adapter's
        // child-click listener rather than to the item click.
        this.addChildClickViewIds(R.id.iv_feedback_screenshots_del, R.id.iv_feedback_screenshots_add);
        this.context = context;
        // Usable width is element 0 of the screen size minus 24dp and 16dp of margins.
        contentWidth = ChartDataUtils.getScreenSize(context)[0] - DensityUtils.dp2px(24.0F) - DensityUtils.dp2px(16.0F);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ListItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                View view = helper.getView(R.id.iv_feedback_screenshots_add);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // A zero contentWidth keeps the layout's own size, but the params are reapplied
                // either way.
                if (contentWidth != 0) {
                    int absSpace = 4;
                    // A tile edge is a quarter of contentWidth after four 16dp gaps, minus another
                    // 14dp. For example, on a 1080px screen with dp2px giving 48 for 16dp, 42 for
                    // 14dp and 72 for 24dp, contentWidth is 1080-72-48=960 and the edge is
                    // (960-192)/4-42=150px.
                    layoutParams.height =
                            (int) ((contentWidth - DensityUtils.dp2px(16.0F) * absSpace) / 4.0F
                                    - DensityUtils.dp2px(14.0F));//减去图片与图片之间的间距
                    layoutParams.width =
                            (int) ((contentWidth - DensityUtils.dp2px(16.0F) * absSpace) / 4.0F
                                    - DensityUtils.dp2px(14.0F));
                }
                helper.getView(R.id.iv_feedback_screenshots_add).setLayoutParams(layoutParams);
                break;
            case 2:
                // Only on API level 29 is the file shown through a content Uri from FileUtil;
                // every other level uses a plain file Uri.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    Uri fileUri = FileUtil.getImageContentUri(context, (File) item.data);
                    ((ImageView) helper.getView(R.id.iv_feedback_screenshots_value)).setImageURI(fileUri);
                } else {
                    ((ImageView) helper.getView(R.id.iv_feedback_screenshots_value)).setImageURI(Uri.fromFile((File) item.data));
                }
                // 四角的大小
                ((RoundedImageView) helper.getView(R.id.iv_feedback_screenshots_value)).setCornerRadius(DensityUtils.dp2px(4.0F));
                ViewGroup.LayoutParams lp = helper.getView(R.id.iv_feedback_screenshots_value).getLayoutParams();
                // This is the same edge formula as the add tile, so screenshots and the add button
                // line up as equal squares.
                if (contentWidth != 0) {
                    int absSpace = 4;
                    // 减去图片与图片之间的间距
                    lp.height =
                            (int) ((contentWidth - DensityUtils.dp2px(16.0F) * absSpace) / 4.0F
                                    - DensityUtils.dp2px(14.0F));
                    lp.width =
                            (int) ((contentWidth - DensityUtils.dp2px(16.0F) * absSpace) / 4.0F
                                    - DensityUtils.dp2px(14.0F));
                }
                helper.getView(R.id.iv_feedback_screenshots_value).setLayoutParams(lp);
                break;
        }
    }

}
