/*
 * Turns a list of sport type codes into TrainingFilter entries for the stats screen, selects the
 * entry matching the activity's selectedFilter in its filter popup, updates the title, and asks
 * whichever of the week and month fragments exist to reload. A null or empty list changes nothing.
 */
package app.rentafen.handlers;

import com.brirenia.elsadex.rentafen.activity.TrainStatActivity;
import com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter.TrainingFilter;

import java.util.ArrayList;
import java.util.List;

import app.clockdial.cloud.DeviceHelper;
import app.callback.ResultCallback;

public class TrainStatFilterResultCallback implements ResultCallback<List<Integer>> {

    public final TrainStatActivity activity;

    public TrainStatFilterResultCallback(final TrainStatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<Integer> result) {
        if ((result == null) || (result.size() <= 0)) {
            return;
        }

        // Negative types are collected into one trailing filter.
        boolean hasUnknown = false;
        final List<TrainingFilter> list = new ArrayList();
        TrainingFilter filter = new TrainingFilter();
        int idx = 0;
        for (Integer type: result) {
            // Non-negative codes become filters in input order, and filterValue counts only the
            // codes kept; e.g. [3, -2, 8] yields 3 with value 0 and 8 with value 1, and the
            // unknown entry added below gets 2. Repeated codes each get their own entry.
            if (type >= 0) {
                filter = new TrainingFilter();
                filter.filterName = DeviceHelper.getFilterName(type);
                filter.filterType = type;
                filter.filterValue = idx++;
                list.add(filter);
            } else {
                hasUnknown = true;
            }
        }
        // However many negative codes appear, at most one filter with type -1 is added, and it
        // always comes last.
        if (hasUnknown) {
            filter = new TrainingFilter();
            filter.filterName = DeviceHelper.getFilterName(-1);
            filter.filterType = -1;
            filter.filterValue = idx++;
            list.add(filter);
        }

        // Type 1008 is also matched by filter type 8.
        for (int i = 0; i < list.size(); i++) {
            filter = list.get(i);
            // The first match wins; if nothing matches, the popup keeps its previous selection,
            // and the title below is set from whatever that selection is.
            if ((this.activity.selectedFilter.filterType == filter.filterType) || ((this.activity.selectedFilter.filterType == 1008) && (filter.filterType == 8))) {
                this.activity.filterPopup.setSelectedType(filter);
                break;
            }
        }
        if (this.activity.filterPopup.getSelectedType() != null) {
            this.activity.setTitle(this.activity.filterPopup.getSelectedType().filterName);
        }
        if (this.activity.weekFragment != null) {
            this.activity.weekFragment.loadData();
        }
        if (this.activity.monthFragment != null) {
            this.activity.monthFragment.loadData();
        }
    }

}
