package lib.app.ui.dialog.callback.input;

/**
 * The confirm button of an input popup was pressed; gets the text typed.
 */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
