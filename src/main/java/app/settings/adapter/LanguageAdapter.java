/*
 * Lists languages and applies the one the user taps. The constructor builds countryList through
 * LocaleUtils from either the device's language names or LocaleUtils' codes, and takes the current
 * language from the saved app language or the device settings. Binding marks the current language
 * and adds special labels for English and Chinese. A tap stores the choice (as the app language
 * when fromDevice is true) and closes every activity on ActivityStack before reopening
 * AppLanguageActivity. It then refreshes running notification services, re-syncs device settings,
 * clears the cached unit and week-start data, and finally writes the language or units to the
 * device.
 */
package app.settings.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger;
import app.rx.action.Action;
import app.rx.action.MainThreadTask;
import app.rx.action.ThreadAction;
import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.LocaleUtils;
import app.control.stack.ActivityStack;
import app.device2.DeviceManager;
import app.clockdial.cloud.DeviceHelper;
import app.clockdial.cloud.DeviceSettingsFacade;
import app.callback.ResultCallback;
import app.devices.databinding.ItemLanguageBinding;
import app.util.AppUtils;

import com.hb.devices.cache.DeviceSetCache;
import com.brirenia.common.bean.CountryBean;
import com.brirenia.common.bean.LanguageType;
import com.brirenia.common.services.ForegroundService;
import com.brirenia.common.services.LocationService;
import com.brirenia.elsadex.ElsadexInfo;
import com.brirenia.elsadex.settings.R;
import com.brirenia.elsadex.settings.account.activity.AppLanguageActivity;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public boolean fromDevice;
    public List<CountryBean> countryList = new ArrayList<>();
    /**
     * Names used to build countryList: the device's supported language names when fromDevice is
     * false, and LocaleUtils' language codes when it is true.
     */
    public SparseArray<String> localeNames = null;
    public LanguageType currentLanguage;

    public Activity activity;

    public LanguageAdapter(Activity activity, boolean fromDevice) {
        this.activity = activity;
        this.fromDevice = fromDevice;

        if (!fromDevice) {
            localeNames = DeviceManager.getInstance().getDeviceView().getLanguageNames();
        }
        else {
            localeNames = LocaleUtils.getLanguageCodes();
            LocaleUtils.buildCountries(false, DeviceManager.getInstance().getDeviceView().getLanguageNames());
        }

        countryList.addAll(LocaleUtils.buildCountries(fromDevice, localeNames));

        // The current language is the saved app language when fromDevice is true and the device
        // setting when it is false. Rows are compared against it by enum identity.
        if (fromDevice) {
            currentLanguage = LocaleUtils.getSavedLanguage();
        }
        else {
            currentLanguage = DeviceSettingsFacade.getLanguage();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLanguageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_language, parent, false);
        return new LanguageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final LanguageViewHolder h = (LanguageViewHolder) holder;
        final CountryBean currentCountry = countryList.get(position);

        // The check icon is reset first because a recycled row keeps the state of the row it
        // showed before.
        h.binding.checkIcon.setVisibility(View.GONE);
        if (currentLanguage == currentCountry.language) {
            h.binding.checkIcon.setVisibility(View.VISIBLE);
        }
        h.binding.arrowIcon.setVisibility(View.GONE);
        h.binding.localNameView.setVisibility(!TextUtils.isEmpty(currentCountry.languageLocalName) ? View.VISIBLE : View.GONE);

        // 针对中文特殊处理
        if (currentCountry.language.equals(LanguageType.en)) {
            // English rows get "(US)" after the name and the language_us string after the local
            // name.
            h.binding.nameView.setText(currentCountry.languageName + "(US)");
            h.binding.localNameView.setText(currentCountry.languageLocalName + activity.getResources().getString(R.string.language_us));
        }
        else if (currentCountry.language.equals(LanguageType.zh)) {
            // Chinese rows get the "简体" prefix through AppUtils.appendAndShow. The local name gets
            // the same prefix only on the current-language row, and otherwise gets the simplified
            // string in parentheses.
            AppUtils.appendAndShow(AppUtils.newBuilderString("简体"), currentCountry.languageName, h.binding.nameView);

            if (currentLanguage == currentCountry.language) {
                AppUtils.appendAndShow(AppUtils.newBuilderString("简体"), currentCountry.languageLocalName, h.binding.localNameView);
            }
            else {
                h.binding.localNameView.setText(currentCountry.languageLocalName + "(" + activity.getResources().getString(R.string.simplified) + ")");
            }
        }
        else {
            h.binding.nameView.setText(currentCountry.languageName);
            h.binding.localNameView.setText(currentCountry.languageLocalName);
        }

        h.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the current language does nothing only after a language has been saved.
                // Before that, the tap runs the whole apply sequence, so the first choice is
                // always applied.
                if (LocaleUtils.hasSavedLanguage()) {
                    if (countryList.get(position).language == currentLanguage) {
                        return;
                    }
                }

                // The row is read by the position captured at bind time.
                currentLanguage = countryList.get(position).language;

                Logger.logInfo("点击语言---> " + currentLanguage, false);

                // An app-language choice is written under "hb_app_language", and the locale flags
                // are updated before any activity is finished or restarted.
                if (fromDevice) {
                    MMKV.defaultMMKV().putString("hb_app_language", currentLanguage.name());
                }
                LocaleUtils.initialized = true;
                LocaleUtils.updateCountryNames(true);
                LocaleUtils.updateCountryNames(false);

                // Every activity on ActivityStack is finished before AppLanguageActivity starts,
                // so the screens are created again after the switch. ElsadexInfo.pendingInit is
                // set to true in between.
                ActivityStack.getInstance().finishAll();
                ElsadexInfo.pendingInit = true;

                // 跳转时界面切换无动画
                Intent intent = new Intent(activity, AppLanguageActivity.class);
                // Key_come_from carries the inverse of fromDevice.
                intent.putExtra("Key_come_from", !fromDevice);
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);

                // The service refresh is dispatched through DeviceHelper and runs on the main
                // thread. Each service whose running flag is set is sent an intent with
                // refreshNotify set to true.
                DeviceHelper.dispatchAction(1, new Action() {
                    @Override
                    public void doAction(ThreadAction threadAction) {
                        threadAction.execute(new MainThreadTask() {
                            @Override
                            public void runMainThread() {
                                if (LocationService.running) {
                                    Intent intent = new Intent();
                                    intent.setClass(CommonUtil.application, LocationService.class);
                                    intent.putExtra("refreshNotify", true);
                                    activity.startService(intent);
                                }
                                if (ForegroundService.running) {
                                    Intent intent = new Intent();
                                    intent.setClass(CommonUtil.application, ForegroundService.class);
                                    intent.putExtra("refreshNotify", true);
                                    // From Android O, a service started from here to run in the
                                    // foreground must use startForegroundService, and the service
                                    // is then required to call startForeground soon after.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        activity.startForegroundService(intent);
                                    } else {
                                        activity.startService(intent);
                                    }
                                }
                            }
                        });
                    }
                });

                // After the new language is chosen, device settings are re-synced with a null
                // callback, the cached unit data is cleared, and the stored first-day-of-week key
                // is removed.
                app.device.config.sync.Iw1DeviceManager.syncDeviceSettings(null);
                DeviceSetCache.clearUnit();

                // 清除一周开始标记
                MMKV.defaultMMKV().remove("hb_first_day_of_week");

                // APP与设备的逻辑不同
                if (fromDevice) {
                    DeviceSettingsFacade.getBaseInfo();

                    // If the chosen language is not in LocaleUtils' supported set, the device gets
                    // only the units that CommonUtil.unitsForLanguage derives from it, sent with
                    // no callback.
                    if (LocaleUtils.containsLanguage(currentLanguage)) {
                        DeviceSettingsFacade.setLanguage(currentLanguage, new LanguageSetCallback(LanguageAdapter.this));
                    }
                    else {
                        Logger.logError("【注意】设备不支持此语言，但要去设置设备的单位---> " + currentLanguage, true);
                        DeviceSettingsFacade.setUnit(CommonUtil.unitsForLanguage(currentLanguage), null);
                    }
                }
                else {
                    // Without fromDevice, the language is sent with no support check, because the
                    // list was built from the device's own language names.
                    DeviceSettingsFacade.setLanguage(currentLanguage, new LanguageSetCallback(LanguageAdapter.this));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return countryList.size();
    }

    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        public ItemLanguageBinding binding;

        public LanguageViewHolder(ItemLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
