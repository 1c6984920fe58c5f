/*
 * Reacts to a popup opening and closing on WeightTabFragment. On show it reveals the left image
 * and puts the unfold_up icon at the right of emailView. On dismiss it hides the left image when
 * isFromHome is set and switches back to the unfold icon.
 */
package app.activity.chart;

import android.view.View;

import com.brirenia.elsadex.activitydata.R;

import app.control.popup.BaseExpandListener;

public class ExpandPanelListener extends BaseExpandListener {

    public final WeightTabFragment owner;

    public ExpandPanelListener(WeightTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onShow() {
        owner.binding.leftImage.setVisibility(View.VISIBLE);
        owner.emailView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.mipmap.unfold_up, 0);
    }

    @Override
    public void onDismiss() {
        owner.binding.leftImage.setVisibility(owner.isFromHome ? View.GONE : View.VISIBLE);
        owner.emailView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.mipmap.unfold, 0);
    }

    @Override
    public void onEnabledChanged(boolean state) {
    }

}
