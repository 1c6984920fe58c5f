/*
 * Lists selectable languages for either the app or the connected device, and applies the one the
 * user taps. The constructor uses the isApp flag to pick the name table and the current language,
 * then fills countries from ContextHolder. onBindViewHolder puts a tick on the row that matches
 * language and formats English and zh rows in their own way. A tap that changes the language
 * updates shared flags and reopens the language screen. It then queues a notification refresh for
 * running services, resets caches, stores the language and unit, and sets the weather temperature
 * type.
 */
package com.brirenia.elsadex.settings.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.hb.devices.bo.weather.DeviceWeatherBean;
import com.hb.devices.cache.DeviceSetCache;
import com.brirenia.common.bean.CountryBean;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.services.ForegroundService;
import com.brirenia.common.services.LocationService;
import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.AppLanguageActivity;
import app.devices.databinding.ItemLanguageBinding;

import base.app.data.AppConfig;
import base.common.ui.cache.CacheManager;
import app.control.stack.ActivityStack;
import lib.app.common.util.ContextHolder;
import base.common.utils.locale.ContextProvider;
import lib.app.common.util.DateUtils;
import lib.app.common.util.UnitConverter;
import app.log.Logger;
import lib.app.common.task.TaskRunner;
import lib.common.weather.WeatherManager;
import app.device.sdk.callback.CodeResultCallback;
import base.device.sdk.command.DeviceSync;
import app.device.core.AppContext;
import lib.data.core.manager.AppSettings;
import app.common.base.text.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * The currently selected language. Each row's language is compared with it by reference to
     * place the tick, and a tap replaces it.
     */
    private LanguageType language;
    /**
     * True when choosing the app's display language, false when choosing the device's language. It
     * decides the name table, where the current language comes from, and how the choice is saved.
     */
    private boolean isApp;
    private List<CountryBean> countries;
    /**
     * Language names passed to ContextHolder.getCountries to build the rows. They come from the
     * device when isApp is false and from the app language table otherwise.
     */
    private SparseArray<String> languageNames = null;

    /**
     * The row list is filled only here, so the rows reflect the tables as they were when the
     * adapter was built.
     */
    public LanguageAdapter(Activity activity, boolean isApp) {
        countries = new ArrayList<>();
        this.activity = activity;
        this.isApp = isApp;
        if (!isApp) {
            languageNames = AppContext.getInstance().getDevice().getLanguageNames();
        } else {
            languageNames = ContextHolder.getAppLanguages();
            ContextHolder.getCountries(false, AppContext.getInstance().getDevice().getLanguageNames());
        }
        countries.addAll(ContextHolder.getCountries(isApp, languageNames));
        if (isApp) {
            this.language = ContextHolder.getAppLanguage();
        } else {
            this.language = AppSettings.getDeviceLanguage();
        }
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates LanguageViewHolder instances.
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        final CountryBean countryBean = countries.get(position);
        // The tick is hidden first because a recycled holder may still show it from another row.
        languageViewHolder.binding.imageTick.setVisibility(View.GONE);
        if (this.language == countryBean.language) {
            languageViewHolder.binding.imageTick.setVisibility(View.VISIBLE);
        }
        languageViewHolder.binding.line.setVisibility(View.GONE);
        languageViewHolder.binding.setCountry(countryBean);
        // The secondary line is hidden when the row has no local name, for example when
        // languageLocalName is null or empty.
        languageViewHolder.binding.textContent.setVisibility(TextUtils.isEmpty(countryBean.languageLocalName) ? View.GONE : View.VISIBLE);

        // English rows get a US suffix on both lines. A languageName of English becomes
        // English(US), and the language_us string is appended to the local name.
        if (countryBean.language.equals(LanguageType.en)) {
            String languageName = countryBean.languageName + "(US)";
            languageViewHolder.binding.textTitle.setText(languageName);
            String languageName2 = countryBean.languageLocalName + activity.getResources().getString(R.string.language_us);
            languageViewHolder.binding.textContent.setText(languageName2);
        } else if (countryBean.language.equals(LanguageType.zh)) {
            if (this.language == countryBean.language) {
                TextHelper.appendAndShow(TextHelper.builderOf("简体"), countryBean.languageName, languageViewHolder.binding.textTitle);
                TextHelper.appendAndShow(TextHelper.builderOf("简体"), countryBean.languageLocalName, languageViewHolder.binding.textContent);
            } else {
                TextHelper.appendAndShow(TextHelper.builderOf("简体"), countryBean.languageName, languageViewHolder.binding.textTitle);
                String languageValue = countryBean.languageLocalName + "(" + activity.getResources().getString(R.string.simplified) + ")";
                languageViewHolder.binding.textContent.setText(languageValue);
            }
        } else {
            languageViewHolder.binding.textTitle.setText(countryBean.languageName);
            languageViewHolder.binding.textContent.setText(countryBean.languageLocalName);
        }
        // The listener captures position at bind time. That index stays valid because countries
        // never changes after construction.
        languageViewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds when no language has been marked as selected yet, or when the tapped
                // row holds a different language. Tapping the current language again after a
                // selection does nothing.
                if (!ContextHolder.isLanguageSelected() || countries.get(position).language != language) {
                    language = countries.get(position).language;
                    Logger.debug("点击语言---> " + language);
                    if (isApp) {
                        ContextHolder.setAppLanguage(language);
                    }
                    ContextHolder.setLanguageChanged(true);
                    ContextHolder.setLanguageChanged(false);
                    ActivityStack.getInstance().notifyChanged();
                    ElsadexInfo.languageChanged = true;
                    // Reopens the language screen, passing true in Key_come_from when the device
                    // language is being set. The zero transition animations let the screen swap
                    // without visible animation.
                    Intent intent = new Intent(activity, AppLanguageActivity.class);
                    intent.putExtra("Key_come_from", !isApp);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                    // The service refresh runs as a TaskRunner task that posts back to the main
                    // thread, so the services are started from the main thread after the rest of
                    // this handler has finished.
                    TaskRunner.run(1, new TaskRunner.Task() {
                        @Override
                        public void doAction(TaskRunner.MainThread mainThread) {
                            mainThread.post(new TaskRunner.MainThreadAction() {
                                @Override
                                public void runMainThread() {
                                    // Running services rebuild their notifications in the new language
                                    if (LocationService.isRunning()) {
                                        Intent intent = new Intent();
                                        intent.setClass(ContextProvider.getContext(), LocationService.class);
                                        intent.putExtra("refreshNotify", true);
                                        activity.startService(intent);
                                    }
                                    if (ForegroundService.isRunning()) {
                                        Intent intent = new Intent();
                                        intent.setClass(ContextProvider.getContext(), ForegroundService.class);
                                        intent.putExtra("refreshNotify", true);
                                        // From API 26 the foreground service needs
                                        // FOREGROUND_SERVICE, and from API 34 it also needs
                                        // FOREGROUND_SERVICE_LOCATION. Any denied permission ends
                                        // the action without starting the service.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            int checkPermission1 = ContextCompat.checkSelfPermission(activity, "android.permission.FOREGROUND_SERVICE");
                                            if (checkPermission1 == PackageManager.PERMISSION_DENIED) return;
                                            if (Build.VERSION.SDK_INT >= 34) {
                                                int checkPermission2 = ContextCompat.checkSelfPermission(activity, "android.permission.FOREGROUND_SERVICE_LOCATION");
                                                if (checkPermission2 == PackageManager.PERMISSION_DENIED) return;
                                            }
                                            // At least one location permission is needed to start the foreground service
                                            int checkPermission3 = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION");
                                            int checkPermission4 = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION");
                                            if (checkPermission3 == PackageManager.PERMISSION_DENIED && checkPermission4 == PackageManager.PERMISSION_DENIED) {
                                                return;
                                            }
                                            activity.startForegroundService(intent);
                                        } else {
                                            // Below API 26 a plain startService call is used, with
                                            // no permission checks.
                                            activity.startService(intent);
                                        }
                                    }
                                }
                            });
                        }
                    });
                    // These resets run on every accepted tap, before the language is saved.
                    DeviceSync.start(0, null);
                    CacheManager.getInstance().clear();
                    DeviceSetCache.clearUnit();
                    DateUtils.reset();
                    // In app mode the language is sent to the device only if
                    // ContextHolder.isDeviceSupported accepts it; otherwise only the unit derived
                    // from the language is applied. Device mode always saves the language.
                    if (isApp) {
                        AppSettings.syncDeviceSettings();
                        if (ContextHolder.isDeviceSupported(language)) {
                            saveLanguage(language);
                        } else {
                            Logger.warn(TextHelper.builderOf("【注意】设备不支持此语言，但要去设置设备的单位---> ").append(language).toString());
                            AppConfig.init();
                            AppConfig.setUnit(UnitConverter.fromLanguage(language), null);
                        }
                    } else {
                        saveLanguage(language);
                    }
                    // The temperature type becomes 0 for zh and 1 for every other language. The
                    // same weather bean is changed and then written back.
                    DeviceWeatherBean deviceWeatherBean = WeatherManager.getInstance().getWeather();
                    if (language == LanguageType.zh) {
                        deviceWeatherBean.tempType = 0;
                    } else {
                        deviceWeatherBean.tempType = 1;
                    }
                    WeatherManager.getInstance().setWeather(deviceWeatherBean);
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent without being attached, so RecyclerView can add
        // it itself.
        ItemLanguageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_language, parent, false);
        return new LanguageViewHolder(binding);
    }

    /**
     * Reinitialises AppConfig, sets the unit from UnitConverter.fromLanguage, then sends the
     * language through AppSettings.setDeviceLanguage. The result callback only passes the code to
     * TextHelper.concatInt.
     */
    private void saveLanguage(final LanguageType language) {
        AppConfig.init();
        AppConfig.setUnit(UnitConverter.fromLanguage(this.language), null);
        AppSettings.setDeviceLanguage(language, new CodeResultCallback() {
            @Override
            public void onResult(int code, String message) {
                TextHelper.concatInt("设置语言结果--->", code);
            }
        });
    }

    /**
     * Keeps the row's data binding so bind can reach the tick, line, title and content views.
     */
    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public ItemLanguageBinding binding;

        public LanguageViewHolder(ItemLanguageBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding = viewDataBinding;
        }
    }
}
