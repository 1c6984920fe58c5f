package app.account.listener;

import android.view.View;

import com.brirenia.elsadex.settings.account.activity.TargetActivity;

/**
 * 目标页面点击监听器：调用步数选择器
 */
public class TargetClickListener implements View.OnClickListener {
    public final TargetActivity activity;

    public TargetClickListener(TargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The click only forwards to stepPicker.b(9); this listener keeps no state.
        activity.stepPicker.setSelectOptions(9);
    }
}
