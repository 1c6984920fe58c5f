/*
 * Animation listener that eases a download button's progress toward its spacing value and redraws
 * it on every frame.
 */
package app.control.widget;

import android.animation.ValueAnimator;

import com.brirenia.control.customview.AnimDownloadProgressButton;

public class DownloadProgressAnimListener implements ValueAnimator.AnimatorUpdateListener {

    public final AnimDownloadProgressButton button;

    /**
     * Instantiates a new Download progress anim listener.
     *
     * @param downloadProgressButton the download progress button
     */
    public DownloadProgressAnimListener(AnimDownloadProgressButton downloadProgressButton) {
        this.button = downloadProgressButton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        // The animator must produce Float values, or this cast throws ClassCastException.
        float fraction = (Float) animation.getAnimatedValue();

        // Adds the animated fraction of the remaining gap; e.g. progress 20, spacing 60, fraction
        // 0.25 gives 20 + 0.25 × 40 = 30.
        button.progress += fraction * (button.spacing - button.progress);
        button.invalidate();
    }
}
