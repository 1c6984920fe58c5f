package app.control.popup;

import com.brirenia.control.customview.xpopupview.core.BasePopupView;

/**
 * Hears what happens to a popup: created, about to show, shown, dismissed. A popup hands itself in
 * before the first call, so getPopupView() reaches its views.
 */
public class BaseExpandListener {

    public BasePopupView popupView;

    public BasePopupView getPopupView() {
        return popupView;
    }

    /**
     * The popup's content view has been inflated; runs once.
     */
    public void onCreated() {
    }

    public void beforeShow() {
    }

    public void onShow() {
    }

    public void onDismiss() {
    }

    /**
     * Runs after onDismiss: true when the popup closed itself (a pick or a button), false when the
     * user closed it with back or a touch outside.
     */
    public void onEnabledChanged(boolean isChanged) {
    }

    /**
     * A back press while the popup shows: true keeps the popup open.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Asked before back or a touch outside closes the popup: false keeps it open.
     */
    public boolean canDismiss() {
        return true;
    }
}
