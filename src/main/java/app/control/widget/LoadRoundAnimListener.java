/*
 * Copies an integer animator's current value into a LoadRoundView's animValue and redraws the
 * view.
 */
package app.control.widget;

import android.animation.ValueAnimator;

import com.brirenia.control.customview.LoadRoundView;

public class LoadRoundAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final LoadRoundView loadView;

    public LoadRoundAnimListener(LoadRoundView loadView) {
        this.loadView = loadView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Redraws only when the value changes, so frames repeating the same integer cost nothing;
        // the animator must produce Integer values.
        if (loadView.animValue != (Integer) animation.getAnimatedValue()) {
            loadView.animValue = (Integer) animation.getAnimatedValue();
            loadView.invalidate();
        }
    }
}
