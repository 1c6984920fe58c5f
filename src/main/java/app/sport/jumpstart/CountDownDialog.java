package app.sport.jumpstart;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.control.stack.ActivityStack;
import app.base.BaseDialog;
import app.bluetooth.prompt.CommonUtil;
import app.callback.ResultCallback;
import com.brirenia.elsadex.settings.R;

/**
 * Full-screen countdown shown before a jump session starts. At most one shared instance is kept in
 * `instance` until dismiss() clears it.
 */
public class CountDownDialog extends BaseDialog {

    public View view;
    public ResultCallback<Boolean> callback;
    public TextView countTv;
    public TextView goTv;
    public Handler handler = new Handler();
    private AnimatorSet animatorSet;
    /**
     * Scale keyframes for one 1000 ms cycle. The number grows from 0, pulses to 1.4 twice and
     * shrinks back to 0, so each number gets one full pulse.
     */
    public float[] scaleValues = new float[]{0f, 1.0f, 1.4f, 1.0f, 1.4f, 0f};
    public static volatile CountDownDialog instance;

    public CountDownDialog(Activity activity,
                           ResultCallback<Boolean> callback) {
        super(activity, R.style.Dialog_Common_02);
        this.callback = callback;
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_count_down, null);
        countTv     = view.findViewById(R.id.dialog_count_down_count_tv);
        goTv     = view.findViewById(R.id.dialog_count_down_count_go);
        goTv.setVisibility(View.GONE);
        CommonUtil.applyFontTypeface(getContext(), countTv);
        setContentView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Back and outside touches are ignored, so the dialog only closes through dismiss().
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Counting starts as soon as the dialog is built, not when show() is called. getInstance()
        // is therefore the only place that should construct it.
        new ReadyCountDownTimer(this, 3000, 1000).start();
        // Pulse the count number by scaling it up and down repeatedly
        animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(countTv, "scaleX", scaleValues);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(countTv, "scaleY", scaleValues);
        // Both axes repeat forever. The set's duration gives each of them 1000 ms per cycle.
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    /**
     * Uses double-checked locking on the volatile field. The top activity from ActivityStack is
     * preferred over the one passed in. While an instance exists, the callback given here is
     * dropped.
     */
    public static CountDownDialog getInstance(Activity activity, ResultCallback<Boolean> callback) {
        if (instance == null) {
            synchronized (CountDownDialog.class) {
                if(instance == null) {
                    Activity topActivity = ActivityStack.getInstance().getTopActivity();
                    instance = new CountDownDialog(topActivity != null ? topActivity : activity, callback);
                }
            }
        }
        return instance;
    }

    @Override
    public void dismiss() {
        // Clearing the callback stops a pending delayed result from firing after dismissal.
        // Clearing `instance` lets the next getInstance() build a fresh dialog and timer.
        this.callback = null;
        instance = null;
        animatorSet.cancel();
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
