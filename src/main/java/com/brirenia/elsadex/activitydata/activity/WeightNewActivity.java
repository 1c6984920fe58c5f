/*
 * Shows the weight tab screen. Before any resource is read, attachBaseContext swaps in a context
 * whose locale is the language saved in LocaleUtils. onCreate then applies the dark theme,
 * inflates the frame layout and adds a WeightTabFragment into it once. On destroy the activity
 * takes itself out of ActivityStack.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brirenia.common.bean.LanguageType;
import com.brirenia.elsadex.activitydata.R;

import app.bluetooth.prompt.LocaleUtils;
import app.control.stack.ActivityStack;
import app.activitydata.binding.FrameContainerBinding;
import app.activity.chart.WeightTabFragment;

import java.util.Locale;

/**
 * Hosts a WeightTabFragment in a frame container. Its resources are forced to the language saved in
 * LocaleUtils, not the device language.
 */
public class WeightNewActivity extends FragmentActivity {

    public FrameContainerBinding binding;

    @Override
    public void attachBaseContext(Context newBase) {
        // The saved value is an enum name. Any name other than system is used directly as the
        // language code, while system falls back to the device default language.
        String language = LocaleUtils.getSavedLanguage().name();
        if (LanguageType.system.name().equals(language)) {
            language = Locale.getDefault().getLanguage();
        }

        // From API 24 the locale goes into a new configuration context that replaces newBase.
        // Older versions instead update the Resources configuration in place and attach newBase
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //包含设置语言和属性改变
            Resources resources = newBase.getResources();

            Locale locale = new Locale(language);

            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));
            Context context = newBase.createConfigurationContext(configuration);
            super.attachBaseContext(context);
        } else {
            Resources resources = newBase.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = Locale.forLanguageTag(language);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            super.attachBaseContext(newBase);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the views inflated below use it.
        setTheme(com.brirenia.elsadex.theme.R.style.AppTheme_Dark);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_weight_new, null, false);
        setContentView(binding.getRoot());
        // After a recreation the FragmentManager restores the fragment it already holds, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.fl_weight_fragment_layout, new WeightTabFragment(false, false));
            transaction.commit();
        }
    }

    @Override
    public void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
