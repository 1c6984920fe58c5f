/*
 * Glide request listener for the cover dial preview image. On both success and failure it
 * dismisses the loading popup and shows the image view. It also toggles the no-network view and
 * the top margin so the layout matches whether the image arrived. Both methods return false, which
 * lets Glide go on to handle the target itself.
 */
package app.device.callback3;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brirenia.elsadex.settings.devices.CoverDialDetailActivity;

public class CoverDialImageListener implements RequestListener {

    public final CoverDialDetailActivity activity;

    public CoverDialImageListener(CoverDialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        if (activity.loadingPopup != null) {
            activity.loadingPopup.dismiss();
        }
        activity.viewBinding.noNetworkView.setVisibility(View.GONE);
        // Passing false selects the margin used when the preview loaded; onLoadFailed passes true
        // alongside the no-network view.
        CoverDialDetailActivity.setTopMargin(activity, false);
        activity.viewBinding.dialImage.setVisibility(View.VISIBLE);
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        activity.viewBinding.noNetworkView.setVisibility(View.VISIBLE);
        CoverDialDetailActivity.setTopMargin(activity, true);
        if (activity.loadingPopup != null) {
            activity.loadingPopup.dismiss();
        }
        activity.viewBinding.dialImage.setVisibility(View.VISIBLE);
        return false;
    }
}
