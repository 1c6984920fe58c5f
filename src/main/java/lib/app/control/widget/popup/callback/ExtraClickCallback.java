package lib.app.control.widget.popup.callback;

/**
 * The extra line of a confirm popup was tapped.
 */
public interface ExtraClickCallback {
    void onExtraClick();
}
