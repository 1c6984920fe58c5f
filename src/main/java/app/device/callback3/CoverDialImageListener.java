package app.device.callback3;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brirenia.elsadex.settings.devices.CoverDialDetailActivity;

/**
 * Glide listener for the dial preview. Both outcomes dismiss the loading popup and leave the
 * preview view visible.
 */
public class CoverDialImageListener implements RequestListener {

    public final CoverDialDetailActivity.PreviewLoader holder;

    public CoverDialImageListener(CoverDialDetailActivity.PreviewLoader holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        if (holder.activity.loadingPopup != null) {
            holder.activity.loadingPopup.dismiss();
        }
        holder.activity.binding.loadFailedView.setVisibility(View.GONE);
        // The top margin flag follows the failed view: false when it is hidden, true when it is
        // shown.
        CoverDialDetailActivity.setTopMargin(holder.activity, false);
        holder.activity.binding.previewView.setVisibility(View.VISIBLE);
        // Returning false lets Glide still hand the result to the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        holder.activity.binding.loadFailedView.setVisibility(View.VISIBLE);
        CoverDialDetailActivity.setTopMargin(holder.activity, true);
        if (holder.activity.loadingPopup != null) {
            holder.activity.loadingPopup.dismiss();
        }
        holder.activity.binding.previewView.setVisibility(View.VISIBLE);
        // Returning false lets the target handle the failure itself, for example by showing its
        // error drawable.
        return false;
    }
}
