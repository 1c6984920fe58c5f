/*
 * Loading popup that keeps the behaviour of its parent class and changes only the layout resource
 * it reports.
 */
package com.brirenia.elsadex.settings.fragment;

import android.content.Context;

import com.brirenia.control.customview.xpopupview.widget.LoadingPopupView;
import com.brirenia.elsadex.settings.R;

public class InstalledLoadingPopup extends LoadingPopupView {

    public InstalledLoadingPopup(InstalledFragment fragment, Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        // This layout id overrides the parent's, so any view ids the parent looks up must exist in
        // it.
        return R.layout._xpopup_impl_loading_net;
    }
}
