/*
 * Shows feedback screenshots in a four-column grid of square cells. Item type 1 is the add button,
 * and type 2 is a chosen screenshot whose File sits in the item's data. Both types share one size
 * derived from the screen width. Clicks on the delete and add views go to the child click
 * listener.
 */
package app.settings.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirenia.common.file.FileUtil;
import com.brirenia.elsadex.settings.R;

import app.bluetooth.prompt.CommonUtil;
import app.device.ui.model.ListItem;

import java.io.File;
import java.util.List;

public class FeedbackScreenshotAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter {

    public int screenWidth;
    public Context context;

    public FeedbackScreenshotAdapter(Context context, List<ListItem> data) {
        super(data);
        addItemType(1, R.layout.item_feedback_screenshots_add);
        addItemType(2, R.layout.item_feedback_screenshots);

        addChildClickViewIds(new int[]{R.id.iv_feedback_screenshots_del, R.id.iv_feedback_screenshots_add});
        this.context = context;

        // Screen width in pixels. When it is 0, convert keeps the layout's own cell sizes.
        screenWidth = CommonUtil.screenSize(context)[0];
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ListItem listItem = (ListItem) item;
        // 1: 添加按钮, 2: 已选截图
        switch (helper.getItemViewType()) {
            case 1:
                ViewGroup.LayoutParams layoutParams = helper.getView(R.id.iv_feedback_screenshots_add).getLayoutParams();
                if (screenWidth != 0) {
                    // The side length is (screen width - 4 * 16 dp) / 4 - 14 dp. At 3 px per dp, a
                    // 1080 px screen gives (1080 - 192) / 4 - 42 = 180 px.
                    layoutParams.height = (int) ((screenWidth - CommonUtil.dpToPx(16F) * 4) / 4F - CommonUtil.dpToPx(14F));
                    layoutParams.width = (int) ((screenWidth - CommonUtil.dpToPx(16F) * 4) / 4F - CommonUtil.dpToPx(14F));
                }
                break;
            case 2:
                // On API 29 only, the file is shown through a content Uri from FileUtil. Other
                // versions use Uri.fromFile directly. Either way, the item's data must be a File
                // for the cast.
                if (Build.VERSION.SDK_INT == 29) {
                    Uri contentUri = FileUtil.getImageContentUri(context, (File) listItem.data);
                    helper.<ImageView>getView(R.id.iv_feedback_screenshots_value).setImageURI(contentUri);
                } else {
                    helper.<ImageView>getView(R.id.iv_feedback_screenshots_value).setImageURI(Uri.fromFile((File) listItem.data));
                }
                ViewGroup.LayoutParams canAddLayoutParams = helper.getView(R.id.iv_feedback_screenshots_value).getLayoutParams();
                if (screenWidth != 0) {
                    // Same square size as the add button, so both cell types line up in one grid.
                    canAddLayoutParams.height = (int) ((screenWidth - CommonUtil.dpToPx(16F) * 4) / 4F - CommonUtil.dpToPx(14F));
                    canAddLayoutParams.width = (int) ((screenWidth - CommonUtil.dpToPx(16F) * 4) / 4F - CommonUtil.dpToPx(14F));
                }
                break;
        }
    }

}
