/*
 * Loading popup for DialMarketFragment that keeps the behaviour of LoadingPopupView and only
 * replaces its content layout with the network-loading layout returned by getImplLayoutId.
 */
package com.brirenia.elsadex.settings.fragment;

import android.content.Context;

import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.elsadex.settings.R;

import com.brirenia.elsadex.settings.fragment.DialMarketFragment;

public class DialMarketLoadingPopup extends LoadingPopupView {
    public DialMarketLoadingPopup(DialMarketFragment this$0, Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout._xpopup_impl_loading_net;
    }
}
