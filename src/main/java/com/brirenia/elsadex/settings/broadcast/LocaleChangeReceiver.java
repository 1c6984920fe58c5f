/*
 * Handles the system locale-change broadcast by refreshing the cached locale and country names and
 * passing the matching language to the device settings facade. The facade's listener resets the
 * account and ends the process, while all activities are closed right after the request is issued.
 */
package com.brirenia.elsadex.settings.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.brirenia.common.bean.LanguageType;

import app.account.AccountManager;
import app.control.stack.ActivityStack;
import app.bluetooth.prompt.LocaleUtils;
import app.log.Logger;
import app.callback.PairListener;
import app.clockdial.cloud.DeviceSettingsFacade;

public class LocaleChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logInfo("onReceive intent.getAction(): " + intent.getAction(), false);
        // Only locale changes are handled; any other action is just logged.
        if (intent.getAction().equals("android.intent.action.LOCALE_CHANGED")) {
            // Reset first so the language code read next reflects the new system locale.
            LocaleUtils.resetDefaultLocale();
            Logger.logInfoWithTag("LocaleChangeReceiver", "Language change:" + LocaleUtils.getDefaultLanguageCode(), false);
            LanguageType languageType = LocaleUtils.languageFromCode(LocaleUtils.getDefaultLanguageCode());
            LocaleUtils.updateCountryNames(true);
            DeviceSettingsFacade.setLanguage(languageType, new PairListener() {
                @Override
                public void accept(int resultCode, String message) {
                    Logger.logInfo("LocaleChangeReceiver ---- 设置语言结果--->" + resultCode, false);
                    // The result code is only logged; success and failure both lead to the account
                    // reset and exit.
                    AccountManager.getInstance().reset();
                    // Terminate the app once the device language has been set
                    System.exit(0);
                    Process.killProcess(Process.myPid());
                }
            });
            // Called right after the request is issued, without waiting for the listener.
            ActivityStack.getInstance().finishAll();
        }
    }
}
