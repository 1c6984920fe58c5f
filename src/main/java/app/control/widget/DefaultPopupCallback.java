/*
 * Popup callback that always allows dismissal and does nothing on show, dismiss or cancel.
 */
package app.control.widget;

import app.control.popup.BaseExpandListener;

/**
 * 默认弹窗显示回调
 */
public final class DefaultPopupCallback extends BaseExpandListener {
    @Override
    public boolean canDismiss() {
        return true;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {

    }

    public void onCancel() {

    }
}
