package app.sport.jumpstart;

import android.view.View;

import app.bluetooth.prompt.ElapsedRealtimeCountDownTimer;
import app.device.util.CommonUtils;
import com.brirenia.elsadex.settings.R;

/**
 * Countdown for CountDownDialog. Each tick is handled by CountDownTick, and the finish speaks "go"
 * and reports the result through the dialog's callback.
 */
public class ReadyCountDownTimer extends ElapsedRealtimeCountDownTimer {

    public final CountDownDialog dialog;

    public ReadyCountDownTimer(CountDownDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        dialog.goTv.setVisibility(View.VISIBLE);
        CommonUtils.speakText(dialog.getContext().getString(R.string.go));
        dialog.countTv.setVisibility(View.GONE);
        // 最后显示完 "GO!" 停顿 1 秒显示开始跳绳的任务界面
        dialog.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // dismiss() clears the callback, so a dialog dismissed during the 1 second delay
                // reports nothing.
                if (dialog.callback != null) {
                    dialog.callback.onResult(true);
                }
            }
        }, 1000);
    }
}
