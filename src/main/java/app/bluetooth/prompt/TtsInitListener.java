/*
 * Handles the TextToSpeech init result for a TtsManager. On success it resolves the saved
 * language, tries that locale and then US, sets manager.ready, and reports to the listener. Codes
 * reported: 1 means usable, whether in the saved language or the US fallback; 2 means neither
 * language is available; 3 means init failed. On failure, ready is left as it was.
 */
package app.bluetooth.prompt;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import app.log.Logger;

public class TtsInitListener implements TextToSpeech.OnInitListener {

    public final TtsManager manager;

    public TtsInitListener(TtsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            // 当前保存的语言 1
            LocaleUtils.getSavedLanguage();
            Locale locale = LocaleUtils.getLocale();
            // release() may already have cleared tts before the engine calls back.
            if (manager.tts == null) {
                return;
            }
            int result = manager.tts.setLanguage(locale);
            // 判断是否支持该语言 2
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                // 如果不支持 强制使用英文 3
                int result2 = manager.tts.setLanguage(Locale.US);
                if (result2 == TextToSpeech.LANG_MISSING_DATA || result2 == TextToSpeech.LANG_NOT_SUPPORTED) {
                    manager.ready = false;
                    Logger.logInfoWithTag("TextToSpeechUtils", " onInit 语言都不支持", false);
                    if (manager.listener != null) {
                        manager.listener.onStatus(2);
                    }
                } else {
                    manager.ready = true;
                    Logger.logInfoWithTag("TextToSpeechUtils", " onInit 指定语言不支持，默认英文支持", false);
                    if (manager.listener != null) {
                        manager.listener.onStatus(1);
                    }
                }
            } else {
                manager.ready = true;
                Logger.logInfoWithTag("TextToSpeechUtils", " onInit 支持指定语言", false);
                if (manager.listener != null) {
                    manager.listener.onStatus(1);
                }
            }

        } else {
            Logger.logInfoWithTag("TextToSpeechUtils", " onInit 初始化失败", false);
            if (manager.listener != null) {
                manager.listener.onStatus(3);
            }
        }
    }
}
