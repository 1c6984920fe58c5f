package app.popup;

import android.content.Context;

import com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView;

import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;

/**
 * Builds the confirm popup at the bottom of the page: a question with a confirm button, and a
 * cancel button where the caller gives one. The caller shows the popup it returns.
 */
public class ConfirmDialogBuilder {
    public final Context context;

    public ConfirmDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Two buttons: cancel calls cancelListener, confirm calls confirmListener.
     */
    public BottomConfirmPopupView setupChoice(String title, String content, String cancelText, String confirmText,
                                              BindResetCallback confirmListener, BindCancelCallback cancelListener) {
        BottomConfirmPopupView popupView = new BottomConfirmPopupView(context);
        popupView.titleText = title;
        popupView.contentText = content;
        popupView.cancelText = cancelText;
        popupView.confirmText = confirmText;
        popupView.confirmListener = confirmListener;
        popupView.cancelListener = cancelListener;
        return popupView;
    }

    /**
     * One button, no cancel.
     */
    public BottomConfirmPopupView setupConfirm(String title, String content, String confirmText, BindResetCallback confirmListener) {
        BottomConfirmPopupView popupView = setupChoice(title, content, null, confirmText, confirmListener, null);
        popupView.hideCancel = true;
        return popupView;
    }

    /**
     * A list of rows with a cancel button; a tapped row goes to selectListener.
     */
    public <T> com.brirenia.control.customview.xpopupview.impl.BottomListPopupView<T> show(java.util.List<T> items,
            android.view.View.OnClickListener cancelListener, lib.app.control.widget.popup.callback.ItemSelectCallback selectListener) {
        return new app.control.ui.popup.config.PopupBuilder.Builder(context).asBottomList(items, cancelListener, selectListener, true);
    }
}
