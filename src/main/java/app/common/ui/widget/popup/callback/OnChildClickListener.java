package app.common.ui.widget.popup.callback;

/**
 * A click on one of a popup's extra links.
 */
public interface OnChildClickListener {
    void onChildClick();
}
