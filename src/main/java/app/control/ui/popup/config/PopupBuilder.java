package app.control.ui.popup.config;

import android.content.Context;
import android.view.View;

import com.brirenia.control.customview.xpopupview.core.BasePopupView;
import com.brirenia.control.customview.xpopupview.enums.PopupAnimation;
import com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView;
import com.brirenia.control.customview.xpopupview.impl.BottomListPopupView;

import java.util.List;

import app.control.popup.BaseExpandListener;
import app.popup.listener.BindCancelCallback;
import app.popup.listener.BindResetCallback;
import lib.app.control.widget.popup.callback.ItemSelectCallback;

/**
 * How a popup behaves: what closes it, whether it dims the page, where it is anchored and who hears
 * its events. A popup reads it from its popupBuilder field when it shows; Builder fills one in a
 * chain and hands it to the popup.
 */
public class PopupBuilder {

    public boolean dismissOnTouchOutside = true;

    public boolean dismissOnBackPressed = true;

    /**
     * Confirm and list popups close themselves after a button or a pick.
     */
    public boolean autoDismiss = true;

    /**
     * Only the confirm closes the popup: a confirm popup offers no cancel, and neither back nor a
     * touch outside closes it.
     */
    public boolean forceConfirm;

    public boolean hasShadowBg = true;

    public boolean isDestroyOnDismiss;

    /**
     * Layout hints kept with the popup's settings; the popup covers the page's content area whatever
     * they say.
     */
    public boolean coverSoftInput;
    public boolean isDarkTheme = true;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;

    /**
     * The view a part-shadow or position popup opens under.
     */
    public View anchorView;

    public BaseExpandListener popupCallback;

    public PopupAnimation popupAnimation;

    /**
     * Fills a PopupBuilder in a chain and attaches it to a popup.
     */
    public static class Builder {

        public final Context context;

        public final PopupBuilder popupInfo = new PopupBuilder();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            popupInfo.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            popupInfo.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            popupInfo.autoDismiss = autoDismiss;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder atView(View anchorView) {
            popupInfo.anchorView = anchorView;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroy) {
            popupInfo.isDestroyOnDismiss = destroy;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            popupInfo.popupAnimation = animation;
            return this;
        }

        public Builder setPopupCallback(BaseExpandListener callback) {
            popupInfo.popupCallback = callback;
            return this;
        }

        /**
         * Gives the popup these settings; the popup is shown with its own show().
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupBuilder = popupInfo;
            return popupView;
        }

        /**
         * A question with a cancel and a confirm button; empty texts keep the default words.
         */
        public BottomConfirmPopupView asConfirm(String title, String content, String cancelText, String confirmText,
                                                BindResetCallback confirmListener, BindCancelCallback cancelListener,
                                                boolean hideCancel) {
            BottomConfirmPopupView popupView = new BottomConfirmPopupView(context);
            popupView.titleText = title;
            popupView.contentText = content;
            popupView.cancelText = cancelText;
            popupView.confirmText = confirmText;
            popupView.confirmListener = confirmListener;
            popupView.cancelListener = cancelListener;
            popupView.hideCancel = hideCancel;
            asCustom(popupView);
            return popupView;
        }

        public BottomConfirmPopupView asConfirm(String title, String content, String cancelText, String confirmText,
                                                BindResetCallback confirmListener, BindCancelCallback cancelListener) {
            return asConfirm(title, content, cancelText, confirmText, confirmListener, cancelListener, false);
        }

        /**
         * A list of rows with a cancel button (unless showCancel is false).
         */
        public <T> BottomListPopupView<T> asBottomList(List<T> items, View.OnClickListener cancelListener,
                                                       ItemSelectCallback selectListener, boolean showCancel) {
            BottomListPopupView<T> popupView = new BottomListPopupView<>(context);
            popupView.items = items;
            popupView.selectListener = selectListener;
            if (showCancel) {
                popupView.setOnCancelListener(cancelListener);
            }
            asCustom(popupView);
            return popupView;
        }
    }
}
