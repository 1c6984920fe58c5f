/*
 * Defines a positioned popup whose content comes from the popup_chart_marker layout, which
 * getImplLayoutId hands to the base popup class.
 */
package com.brirenia.elsadex.rentafen.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.brirenia.control.customview.xpopupview.impl.PositionPopupView;
import com.brirenia.elsadex.rentafen.R;

public class ChartMarkerPopup extends PositionPopupView {
    public ChartMarkerPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_chart_marker;
    }
}
