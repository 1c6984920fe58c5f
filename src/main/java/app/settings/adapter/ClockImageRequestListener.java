/*
 * Glide listener for one dial image. On failure it shows the given placeholder layout. On success
 * it hides that layout and sizes the image's layout params from the drawable's aspect ratio and
 * the adapter's grid column width. Both callbacks return false, so Glide still hands the result to
 * the target.
 */
package app.settings.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.bluetooth.prompt.CommonUtil;

public class ClockImageRequestListener implements RequestListener<Drawable> {
    public final DialMarketAdapter owner;
    public final RelativeLayout layout;
    public final ViewGroup.LayoutParams params;
    public final int width;

    public ClockImageRequestListener(DialMarketAdapter owner,
                                     RelativeLayout layout, ViewGroup.LayoutParams layoutParams, int width) {
        this.owner = owner;
        this.layout = layout;
        this.params = layoutParams;
        this.width = width;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        layout.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        layout.setVisibility(View.INVISIBLE);
        int iw = drawable.getIntrinsicWidth();
        int ih = drawable.getIntrinsicHeight();
        // Sizing is skipped while any of the three sizes is 0, which also keeps the ratio below
        // from dividing by a zero width.
        if (owner.screenWidth != 0 && ih != 0 && iw != 0) {
            // The column width is the screen width minus spanCount + 2 gaps of 16dp, split over
            // spanCount columns. Example: a 1080px screen, 2 columns and 16dp = 48px give (1080 −
            // 192) / 2 = 444px, so a 300×600 image gets height 888.
            float columnWidth = (owner.screenWidth - ((owner.spanCount + 2) * CommonUtil.dpToPx(16F))) / (owner.spanCount + 0F);
            //按照图片宽高比例计算高度
            params.height = (int) ((ih / (iw + 0F)) * columnWidth);
            // The width comes from the constructor argument, not from the computed column width.
            params.width = width;
        }
        return false;
    }
}
