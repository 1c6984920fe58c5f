/*
 * Turns a list of training type codes into the filter rows of a popup list and hands them to its
 * adapter; a null or empty list leaves the popup unchanged. Rows are numbered by filterValue: an
 * optional leading "all" row takes 0, non-negative types take 1, 2, 3 in input order, and all
 * negative types collapse into one type -1 row placed last.
 */
package app.training.filter;

import com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter;
import com.brirenia.elsadex.rentafen.ui.CustomPartShadowPopupView;
import com.brirenia.elsadex.theme.R;

import app.callback.ResultCallback;
import app.clockdial.cloud.DeviceHelper;

import java.util.ArrayList;
import java.util.List;

public class TrainingFilterCallback implements ResultCallback {

    public final CustomPartShadowPopupView view;

    public TrainingFilterCallback(CustomPartShadowPopupView view) {
        this.view = view;
    }


    @Override
    public void onResult(Object obj) {
        List<Integer> typesObject = (List<Integer>) obj;
        if (typesObject != null && typesObject.size() > 0) {
            List<TrainingFilterAdapter.TrainingFilter> typeList = new ArrayList<>();
            TrainingFilterAdapter.TrainingFilter trainingFilter;
            int pos = 1;
            boolean containNegative = false;
            // The "all" row is added only when dismissOnTouchOutside is set on the view.
            if (view.dismissOnTouchOutside) {
                trainingFilter = new TrainingFilterAdapter.TrainingFilter();
                trainingFilter.filterName = view.getContext().getString(R.string.all);
                trainingFilter.filterType = 0;
                trainingFilter.filterValue = 0;
                typeList.add(trainingFilter);
            }
            for (Integer type : typesObject) {
                if (type >= 0) {
                    trainingFilter = new TrainingFilterAdapter.TrainingFilter();
                    trainingFilter.filterName = DeviceHelper.getTypeName(type);
                    trainingFilter.filterType = type;
                    // Numbering starts at 1 whether or not the "all" row exists; for example,
                    // types [5, -3, 8] give 5 as 1, 8 as 2, and one -1 row with value 3.
                    trainingFilter.filterValue = pos++;
                    typeList.add(trainingFilter);
                } else {
                    containNegative = true;
                }
            }
            if (containNegative) {
                trainingFilter = new TrainingFilterAdapter.TrainingFilter();
                trainingFilter.filterName = DeviceHelper.getTypeName(-1);
                trainingFilter.filterType = -1;
                trainingFilter.filterValue = pos;
                typeList.add(trainingFilter);
            }

            // Without an adapter the built rows are discarded. With one, a previously selected
            // filter's filterValue is used as the list position to select.
            if (view.adapter != null) {
                view.adapter.setFilters(typeList);
                if (view.selectedFilter != null) {
                    view.listView.setSelection(view.selectedFilter.filterValue);
                }
            }

        }

    }

}
