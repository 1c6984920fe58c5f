/*
 * Click handler for the extra text line of a confirm popup. On a throttled click it dismisses the
 * binder's popup first, then runs the binder's extra-click callback if one was given.
 */
package com.brirenia.control.customview;

import app.bluetooth.prompt.ThrottledClickListener;
import lib.app.control.widget.popup.callback.ExtraClickCallback;

public class ConfirmExtraClickAction extends ThrottledClickListener {
    public final ExtraClickBinder binder;

    public ConfirmExtraClickAction(ExtraClickBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onThrottledClick() {
        binder.view.dismiss();
        final ExtraClickCallback curCallback = binder.callback;
        if (curCallback != null) {
            curCallback.onExtraClick();
        }
    }
}
