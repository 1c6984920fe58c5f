/*
 * Fades the second image with the health circle's progress. The alpha runs from 0.24 at percent 0
 * up to 1.0 when getProgressPercent gives 1 and percent is 100.
 */
package app.activity.chart;

import com.brirenia.control.customview.HealthCircleView;

public class HealthCircleProgressListener implements HealthCircleView.ProgressListener {
    public final ActivityDataFragment fragment;

    public HealthCircleProgressListener(ActivityDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int percent) {
        float alpha = fragment.binding.healthCircle.getProgressPercent() * 0.76F * percent / 100.0F + 0.24F;
        fragment.binding.secondImage.setAlpha(alpha);
    }
}
