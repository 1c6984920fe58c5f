/*
 * Shows one WeightSummaryFragment inside a dark-themed activity, with the activity's resources
 * switched to the language that ContextHolder.getLanguageType reports. attachBaseContext works out
 * that language, using the device language when the setting is the system value, and the static
 * overload applies it before any resources are read. onCreate then sets the theme, inflates the
 * layout and adds the fragment, passing on the optional "time" extra from the launching intent.
 */
package com.brirenia.elsadex.activitydata.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.brirenia.common.bean.LanguageType;
import com.brirenia.elsadex.activitydata.R;
import com.brirenia.elsadex.activitydata.databinding.ActivityWeightSummaryBinding;
import com.brirenia.elsadex.activitydata.fragment.WeightSummaryFragment;

import lib.app.common.util.ContextHolder;
import app.control.stack.ActivityStack;

import java.util.Locale;

public class WeightSummaryActivity extends FragmentActivity {
    public ActivityWeightSummaryBinding binding;
    /**
     * Stays empty unless the intent carries a "time" extra; the value is passed unchanged to the
     * fragment.
     */
    private String selectedTime = "";

    private void loadFragment() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle && bundle.containsKey("time")) {
            selectedTime = bundle.getString("time");
        }
        // The fragment is added into fl_weight_fragment_layout, so this must run after
        // setContentView has attached that container.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_weight_fragment_layout,
                new WeightSummaryFragment(false, false,
                        selectedTime)).commit();
    }

    private void initView() {
        loadFragment();
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, String language) {
        Resources res = context.getResources();
        Locale locale = new Locale(language);
        Configuration config = res.getConfiguration();
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
        context = context.createConfigurationContext(config);
        return context;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // A system setting on a French device yields "fr"; any other setting passes its enum name
        // through as the language string.
        String language = ContextHolder.getLanguageType().name();
        if (LanguageType.system.name().equals(language)) {
            language = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(attachBaseContext(newBase, language));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and inflation so the inflated views pick up the
        // dark style.
        setTheme(com.brirenia.elsadex.theme.R.style.AppTheme_Dark);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_weight_summary, null, false);
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    public void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public static Context attachBaseContext(Context context, String language) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context = updateResources(context, language);
        } else {
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            // Before API 24 the locale is written into the existing Resources and the same context
            // is returned; Locale.forLanguageTag parses the string as a BCP 47 tag, whereas the
            // newer branch passes it to the Locale constructor as a bare language code.
            config.locale = Locale.forLanguageTag(language);
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return context;
    }
}
