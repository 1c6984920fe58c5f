/*
 * Popup lifecycle callback for the centered confirm dialog. Once the popup shows, it finds the
 * extra text line in the content view and attaches ConfirmExtraClickAction, which dismisses the
 * view and runs callback. canDismiss always allows dismissal.
 */
package com.brirenia.control.customview;

import android.widget.TextView;

import com.brirenia.common.ui.R;
import com.brirenia.control.customview.xpopupview.impl.BottomConfirmPopupView;

import app.control.popup.BaseExpandListener;
import lib.app.control.widget.popup.callback.ExtraClickCallback;

public final class ExtraClickBinder extends BaseExpandListener {
    public final BottomConfirmPopupView view;
    public final ExtraClickCallback callback;

    public ExtraClickBinder(BottomConfirmPopupView view, ExtraClickCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onShow() {
        TextView tvExtra = view.getContentView().findViewById(R.id.tv_content_extra);
        tvExtra.setOnClickListener(new ConfirmExtraClickAction(this));
    }

    @Override
    public boolean canDismiss() {
        return true;
    }
}
