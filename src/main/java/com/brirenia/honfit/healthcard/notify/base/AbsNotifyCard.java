/*
 * Base class for home-page notification cards. Each subclass says through isShow whether it should
 * appear and builds its own view with the inflater created here from the given context. The public
 * enable and forceShow flags are there for the code that hosts the cards.
 */
package com.brirenia.honfit.healthcard.notify.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class AbsNotifyCard {

    public Context context;
    public LayoutInflater layoutInflater;
    public boolean enable = true;    //是否启用该card
    public boolean forceShow;  //是否强制显示

    public AbsNotifyCard(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }


    public void setForceShow(boolean forceShow) {
        this.forceShow = forceShow;
    }

    /**
     * Card是否显示
     */
    public abstract boolean isShow();

    public abstract View getView();
}
