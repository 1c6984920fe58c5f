package app.sport.jumpstart;

import android.view.View;

import app.device.util.CommonUtils;
import com.brirenia.elsadex.settings.R;

public class CountDownTick implements Runnable {

    public final ReadyCountDownTimer timer;
    public final long millisUntilFinished;

    public CountDownTick(ReadyCountDownTimer timer, long millisUntilFinished) {
        this.timer = timer;
        this.millisUntilFinished = millisUntilFinished;
    }

    @Override
    public void run() {
        timer.dialog.countTv.setVisibility(View.VISIBLE);
        timer.dialog.goTv.setVisibility(View.GONE);
        // Integer division rounds down, so adding 1 gives the second now being counted: 2999 ms
        // left shows 3, 1500 ms shows 2, 999 ms shows 1.
        long count = millisUntilFinished / 1000 + 1;
        // Only 1, 2 and 3 are spoken. Any other count is only displayed.
        if (count == 1L) {
            CommonUtils.speakText(timer.dialog.getContext().getString(R.string.number_1));
        } else if (count == 2L) {
            CommonUtils.speakText(timer.dialog.getContext().getString(R.string.number_2));
        } else if (count == 3L) {
            CommonUtils.speakText(timer.dialog.getContext().getString(R.string.number_3));
        }
        timer.dialog.countTv.setText(String.valueOf(count));
    }
}
