/*
 * Receives the result of a language write and passes its error code, under a log label, to
 * AppUtils.setBoolFlag; the adapter given to it is not stored.
 */
package app.settings.adapter;

import androidx.annotation.Nullable;

import app.callback.PairListener;
import app.util.AppUtils;

public class LanguageSetCallback implements PairListener {

    public LanguageSetCallback(LanguageAdapter adapter) {

    }

    @Override
    public void accept(int errorCode, @Nullable String s) {
        AppUtils.setBoolFlag("设置语言结果--->", errorCode, false);
    }
}
