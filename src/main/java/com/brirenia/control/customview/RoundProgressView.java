package com.brirenia.control.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirenia.common.ui.R;

/**
 * An upgrade's progress: a ring that turns while loading and the percent (or a hint) in its middle.
 */
public class RoundProgressView extends FrameLayout {

    public ImageView ringView;
    public TextView hintText;
    public RotateAnimation rotateAnimator;
    public int progress;

    public RoundProgressView(Context context) {
        this(context, null);
    }

    public RoundProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.round_progress_view, this, true);
        ringView = findViewById(R.id.round_progress_view_img);
        hintText = findViewById(R.id.round_progress_view_text);
        rotateAnimator = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimator.setDuration(1500);
        rotateAnimator.setRepeatCount(Animation.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        ringView.setAnimation(rotateAnimator);
        rotateAnimator.cancel();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        hintText.setText(progress + "%");
    }

    public int getProgress() {
        return progress;
    }

    public void startLoading() {
        ringView.startAnimation(rotateAnimator);
    }

    public void stopLoading() {
        ringView.clearAnimation();
    }
}
