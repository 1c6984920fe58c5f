/*
 * Toggles the training filter popup on RentaFenActivity from a throttled click. The popup is
 * created on the first click, anchored to the activity's title layout with a
 * TrainingFilterListener as its callback, and cached in activity.filterPopup so later clicks reuse
 * the same instance. Each click then shows the popup if it is hidden or dismisses it if it is
 * showing.
 */
package app.rentafen.handlers;

import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.control.customview.xpopupview.core.CenterPopupView;
import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.elsadex.rentafen.activity.RentaFenActivity;
import com.brirenia.elsadex.rentafen.ui.CustomPartShadowPopupView;

import app.bluetooth.prompt.ThrottledClickListener;
import app.control.ui.popup.config.PopupBuilder;
import core.app.control.widget.popup.enums.PopupPosition;

public class PartShadowPopupAction extends ThrottledClickListener {

    public final RentaFenActivity activity;

    /**
     * Constructs the handler.
     */
    public PartShadowPopupAction(final RentaFenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick() {
        if (this.activity.filterPopup == null) {
            PopupBuilder builder = new PopupBuilder();
            builder.anchorView = this.activity.getTitleLayout();
            builder.popupCallback = new TrainingFilterListener(this.activity);
            CustomPartShadowPopupView popupView = new CustomPartShadowPopupView(this.activity, false, true, true);
            // The popup kind is resolved here but never stored.
            if ((Object) popupView instanceof CenterPopupView) {
                PopupPosition position = PopupPosition.Center;
            } else if ((Object) popupView instanceof BottomPopupView) {
                PopupPosition position = PopupPosition.Bottom;
            } else if ((Object) popupView instanceof PositionPopupView) {
                PopupPosition position = PopupPosition.Position;
            }
            // The builder is attached before the view is cached, so the instance stored on the
            // activity already carries its anchor and callback when later clicks reuse it.
            popupView.popupBuilder = builder;
            this.activity.filterPopup = popupView;
        }
        if (this.activity.filterPopup.isShow()) {
            this.activity.filterPopup.dismiss();
        } else {
            this.activity.filterPopup.show();
        }
    }

}
