/*
 * Callbacks for a training-type filter: one when the all-enabled state changes, one when a filter
 * is chosen.
 */
package app.core.feature.rentafen.adapter;

import com.brirenia.elsadex.rentafen.adapter.TrainingFilterAdapter;

/**
 * 训练类型过滤条件选择监听器
 */
public interface TrainingFilterListener {
    void onEnabledChanged(boolean allEnabled);

    void onFilterSelected(TrainingFilterAdapter.TrainingFilter selected);
}
