/*
 * Base for plain Activity screens: it applies the saved language when the context attaches and
 * keeps the screen registered in ActivityStack from onCreate to onDestroy.
 */
package com.brirenia.control.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import com.brirenia.common.bean.LanguageType;

import app.bluetooth.prompt.LocaleUtils;
import app.control.stack.ActivityStack;

import java.util.Locale;

public abstract class BaseLanguageActivity extends Activity {

    @Override
    public void attachBaseContext(Context newBase) {

        String targetLanguage = LocaleUtils.getSavedLanguage().name();
        // The system value falls back to the device's current default language code.
        if (LanguageType.system.name().equals(targetLanguage)) {
            targetLanguage = Locale.getDefault().getLanguage();
        }
        // Only N and later apply the language; on older versions newBase is passed on unchanged,
        // so those screens keep the device locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources resources = newBase.getResources();
            Locale locale = new Locale(targetLanguage);
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));

            newBase = newBase.createConfigurationContext(configuration);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().activities.add(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only after super.onDestroy has run.
        ActivityStack.getInstance().removeActivity(this);
    }
}
