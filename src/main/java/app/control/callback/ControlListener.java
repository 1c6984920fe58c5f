package app.control.callback;

import base.common.ui.view.LinkTagHandler;

/**
 * Link listener whose click does nothing unless overridden.
 */
public interface ControlListener extends LinkTagHandler.OnLinkClickListener {

    @Override
    default void onLinkClick(String flag) {
    }
}
