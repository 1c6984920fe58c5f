/*
 * Callbacks for the training list's filter popup on RentaFenActivity. Before the popup shows, the
 * title reads the filter prompt; on dismiss it shows the list fragment's current filter name, or
 * the tab name when that filter is 0. When the enabled state is reported, a changed selection is
 * applied to the fragment and the data reloaded, while an unchanged one puts the fragment's
 * previous filter back into the popup.
 */
package app.rentafen.handlers;

import com.brirenia.elsadex.rentafen.R;
import com.brirenia.elsadex.rentafen.activity.RentaFenActivity;
import com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter.TrainingFilter;

import app.control.popup.BaseExpandListener;
import com.brirenia.elsadex.rentafen.ui.CustomPartShadowPopupView;
import app.training.chart.TrainingListFragment;
import app.clockdial.cloud.DeviceHelper;

public class TrainingFilterListener extends BaseExpandListener {

    public final RentaFenActivity activity;

    public TrainingFilterListener(final RentaFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (this.activity.trainingFragment != null) {
            // currentIndex mirrors the fragment's offset, which onEnabledChanged sets to the
            // chosen filterType; with no fragment, the last stored value is used.
            this.activity.currentIndex = this.activity.trainingFragment.offset;
        }
        this.activity.setTitle((this.activity.currentIndex == 0) ?
                this.activity.getString(R.string.tab_2) : DeviceHelper.getFilterName(this.activity.currentIndex));
    }

    @Override
    public void beforeShow() {
        this.activity.setTitle(this.activity.getString(R.string.filter));
    }

    @Override
    public void onEnabledChanged(boolean isChanged) {
        final TrainingFilter filter = this.activity.filterPopup.getSelectedType();
        if ((filter != null) && (this.activity.trainingFragment != null)) {
            TrainingListFragment fragment = this.activity.trainingFragment;
            // A selection equal to the fragment's current offset is ignored either way, so picking
            // the active filter again neither reloads nor resets anything.
            if (filter.filterType != fragment.offset) {
                if (isChanged) {
                    fragment.filter = filter;
                    fragment.offset = filter.filterType;
                    fragment.adapter.filterType = filter.filterType;
                    // The filter, offset and adapter filterType are all updated before
                    // loadTrainingData(false), so the reload sees the new type.
                    fragment.loadTrainingData(false);
                } else {
                    // Not applied: put the previous selection back.
                    CustomPartShadowPopupView filterAdapter = this.activity.filterPopup;
                    if (filterAdapter != null) {
                        filterAdapter.setSelectedType(fragment.filter);
                    }
                }
            }
        }
    }

}
