package app.module.feature.activitydata.listener;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.activity.WeightActivity;

import app.bluetooth.prompt.CommonUtil;
import app.control.popup.BaseExpandListener;

/**
 * Fills the one-time weight-assignment tip: the picture is hidden, the text gets a 49dp top margin
 * and the button closes the tip.
 */
public class WeightReminderListener extends BaseExpandListener {
    public final WeightActivity activity;
    public final BottomPopupView popup;

    public WeightReminderListener(WeightActivity activity, BottomPopupView popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onCreated() {
        Button okButton = popup.getContentView().findViewById(R.id.bt_sycn_tips_xpop);
        TextView tipsTextView = popup.getContentView().findViewById(R.id.tv_sycn_tips);
        ImageView imageView = popup.getContentView().findViewById(R.id.iv_sycn_tips);
        imageView.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tipsTextView.getLayoutParams();
        params.topMargin = CommonUtil.dpToPx(49f);
        tipsTextView.setText(activity.getString(R.string.weight_assign_tips));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });
    }

    @Override
    public boolean canDismiss() {
        return true;
    }
}
