/*
 * Click listener that dismisses the popup held by its TipsPopupCallback.
 */
package com.brirenia.elsadex.settings.account.activity;

import android.view.View;

public class TipsClickListener implements View.OnClickListener{
    public final TipsPopupCallback callback;
    public TipsClickListener(TipsPopupCallback callback){
        this.callback = callback;
    }
    @Override
    public void onClick(View v) {
        callback.popupView.dismiss();
    }
}
