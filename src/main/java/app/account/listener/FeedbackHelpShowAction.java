package app.account.listener;

import android.view.View;

import app.bluetooth.prompt.ThrottledClickListener;

import com.brirenia.elsadex.settings.account.activity.FeedbackHelpOnAPPActivity;

/**
 * 反馈帮助页点击：切换显示并刷新设备类型列表
 */
public class FeedbackHelpShowAction extends ThrottledClickListener {
    public final FeedbackHelpOnAPPActivity activity;

    public FeedbackHelpShowAction(FeedbackHelpOnAPPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        // Content is revealed and the expand button hidden, so one expansion takes one click.
        activity.onAppBinding.headerLayout.setVisibility(View.VISIBLE);
        activity.onAppBinding.firstList.setVisibility(View.GONE);

        activity.getTitleRightView().setVisibility(View.GONE);
        // Measured with UNSPECIFIED specs, at natural size, after the empty view is hidden and
        // before the list is rebuilt.
        activity.onAppBinding.headerLayout.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        activity.setupDeviceTypeList();
    }
}
