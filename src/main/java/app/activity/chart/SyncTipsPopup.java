/*
 * Fills and wires the bottom popup that explains weight assignment once its content view exists.
 * It hides the popup's image, pushes the tip text down by 49 dp, sets the text from the owning
 * fragment's resources and makes the button dismiss the popup.
 */
package app.activity.chart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.elsadex.activitydata.R;

import app.bluetooth.prompt.CommonUtil;
import app.control.popup.BaseExpandListener;

public class SyncTipsPopup extends BaseExpandListener {

    public final WeightTabFragment owner;
    public final BottomPopupView popup;

    public SyncTipsPopup(WeightTabFragment weightFragment, BottomPopupView xPopup) {
        owner = weightFragment;
        this.popup = xPopup;
    }

    @Override
    public void onCreated() {
        // The views are looked up in the popup's content view, so this must run after that view is
        // created, which is when onCreated is called.
        Button okButton = popup.getContentView().findViewById(R.id.bt_sycn_tips_xpop);
        TextView tipsTextView = popup.getContentView().findViewById(R.id.tv_sycn_tips);
        ImageView imageView = popup.getContentView().findViewById(R.id.iv_sycn_tips);
        imageView.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tipsTextView.getLayoutParams();
        // The top margin is set on the existing layout params object.
        params.topMargin = CommonUtil.dpToPx(49f);
        tipsTextView.setText(owner.getString(R.string.weight_assign_tips));
        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                popup.dismiss();
            }
        });

    }

    @Override
    public boolean canDismiss() {
        // Returning true lets the popup be dismissed at any time, not only through the button.
        return true;
    }
}
