package shared.core.training.list.callback;

import com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter;

/**
 * What the training list fragment tells its host: the filter it keeps when a new one is not
 * applied, whether the list has trainings, and the title for a newly applied filter.
 */
public interface TrainingCallback {
    void onFilterSelected(TrainingFilterAdapter.TrainingFilter filter);

    void setHasData(boolean hasData);

    void setTitle(String title);
}
