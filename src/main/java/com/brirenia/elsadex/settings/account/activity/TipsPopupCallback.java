/*
 * Lifecycle callback for the explanation popup. Once the popup's content view is created, it
 * attaches a click listener that dismisses the popup to the content's button. It always allows the
 * popup to be dismissed.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.widget.Button;

import com.brirenia.control.customview.xpopupview.core.BottomPopupView;
import com.brirenia.elsadex.settings.R;

import app.control.popup.BaseExpandListener;

public class TipsPopupCallback extends BaseExpandListener {
    public final BottomPopupView popupView;

    public TipsPopupCallback(RegisterSecondActivity activity, BottomPopupView popupView){
        this.popupView = popupView;
    }

    @Override
    public void onCreated() {
        Button btnSync = popupView.getContentView().findViewById(R.id.bt_sycn_tips_xpop);
        btnSync.setOnClickListener(new TipsClickListener(this));
    }

    @Override
    public boolean canDismiss() {
        return true;
    }
}
