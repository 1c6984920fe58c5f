package lib.app.control.widget.popup.callback;

import java.util.List;

/**
 * Hears taps on the rows of a list popup: the tapped row, and in a multiple choice list the
 * positions now chosen with the popup's items.
 */
public interface ItemSelectCallback {
    void onItemSelected(int position, Object item);

    void onItemsChanged(List positions, List items);

    /** Multi-choice lists report the chosen positions and items here. */
    default void onMultiSelect(List positions, List items) {
    }
}
