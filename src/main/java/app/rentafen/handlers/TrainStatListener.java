/*
 * Reacts to the stats screen's filter popup: it hides the title's right image while the popup is
 * open, restores it and reloads whichever of the week and month fragments exist when the enabled
 * state changes, and sets the title to the selected filter's name on dismiss.
 */
package app.rentafen.handlers;

import android.view.View;

import com.brirenia.elsadex.rentafen.activity.TrainStatActivity;

import app.control.popup.BaseExpandListener;

public class TrainStatListener extends BaseExpandListener {

    public final TrainStatActivity activity;

    public TrainStatListener(final TrainStatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        if (this.activity.titleLayout != null) {
            this.activity.titleLayout.setRightImgVisibility(View.GONE);
        }
    }

    @Override
    public void beforeShow() {}

    @Override
    public void onDismiss() {
        // Dismissal expects a filter to be selected already, since its name is read from
        // getSelectedType() directly.
        this.activity.setTitle(this.activity.filterPopup.getSelectedType().filterName);
    }

    @Override
    public void onEnabledChanged(boolean isChanged) {
        if (this.activity.titleLayout != null) {
            this.activity.titleLayout.setRightImgVisibility(View.VISIBLE);
        }
        if (this.activity.weekFragment != null) {
            this.activity.weekFragment.loadData();
        }
        if (this.activity.monthFragment != null) {
            this.activity.monthFragment.loadData();
        }
    }

}
