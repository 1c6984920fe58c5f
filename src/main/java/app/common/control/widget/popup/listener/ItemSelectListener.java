package app.common.control.widget.popup.listener;

import java.util.List;

import lib.app.control.widget.popup.callback.ItemSelectCallback;

/**
 * A list popup's selection callback with the item typed: the popup reports through
 * ItemSelectCallback and the calls are passed on here.
 */
public interface ItemSelectListener<T> extends ItemSelectCallback {
    void onItemClick(int position, T item);

    void onSelectionChanged(List positions, List items);

    @SuppressWarnings("unchecked")
    @Override
    default void onItemSelected(int position, Object item) {
        onItemClick(position, (T) item);
    }

    @Override
    default void onItemsChanged(List positions, List items) {
        onSelectionChanged(positions, items);
    }
}
