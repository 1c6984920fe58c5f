/*
 * Supplies one concrete set of capability answers for a device. It answers all fifteen abstract
 * supports methods of DialSettings and overrides the dial-family methods, turning on the gem,
 * nature and star-words dials. Its only own state is the lazily created shared instance behind
 * getInstance. The public fields inherited from DialSettings keep their base defaults, since
 * nothing here assigns them. It also narrows the language list to two entries.
 */
package app.settings.dial;

import android.util.SparseArray;

public final class DefaultDialSettings extends DialSettings {
    /**
     * Public and non-final, so outside code can replace or clear it; if it is null, the next
     * getInstance call builds a new object.
     */
    public static DefaultDialSettings instance;

    /**
     * Creates the object on the first call and returns that same object on later calls, for as
     * long as the field is not reset.
     */
    public static DefaultDialSettings getInstance() {
        if (instance == null) {
            instance = new DefaultDialSettings();
        }
        return instance;
    }

    /**
     * 各表盘支持的语言列表
     */
    @Override
    public SparseArray<String> getLanguageNames() {
        // Replaces the base list with only two languages, at keys 0 and 1, dropping the base's
        // keys 2 to 5. A new array is built on every call, so a caller's edits never reach the
        // next caller.
        SparseArray<String> languageNames = new SparseArray<>();
        languageNames.put(0, "en");
        languageNames.put(1, "de");
        return languageNames;
    }

    @Override
    public boolean supportsSleep() {
        return false;
    }

    @Override
    public boolean supportsStress() {
        return false;
    }

    @Override
    public boolean supportsOxygen() {
        return false;
    }

    /**
     * Low power, music, brightness and notify are the four abstract capabilities this
     * configuration turns on; the other eleven return false.
     */
    @Override
    public boolean supportsLowPower() {
        return true;
    }

    @Override
    public boolean supportsMusic() {
        return true;
    }

    @Override
    public boolean supportsPressure() {
        return false;
    }

    @Override
    public boolean supportsCompass() {
        return false;
    }

    @Override
    public boolean supportsWeatherSync() {
        return false;
    }

    @Override
    public boolean supportsRemind() {
        return false;
    }

    @Override
    public boolean supportsTemperature() {
        return false;
    }

    @Override
    public boolean supportsFindPhone() {
        return false;
    }

    @Override
    public boolean supportsBrightness() {
        return true;
    }

    @Override
    public boolean supportsVibration() {
        return false;
    }

    /**
     * Among the dial-family overrides, false repeats the base default; only gem, nature and
     * star-words answer differently from DialSettings.
     */
    @Override
    public boolean supportsSimpleDial() {
        return false;
    }

    @Override
    public boolean supportsGemDial() {
        return true;
    }

    @Override
    public boolean supportsPerlaDial() {
        return false;
    }

    @Override
    public boolean supportsStatusDial() {
        return false;
    }

    @Override
    public boolean supportsAstrologyDial() {
        return false;
    }

    @Override
    public boolean supportsNatureDial() {
        return true;
    }

    @Override
    public boolean supportsCardDial() {
        return false;
    }

    @Override
    public boolean supportsTimeDial() {
        return false;
    }

    @Override
    public boolean supportsDreamDial() {
        return false;
    }

    @Override
    public boolean supportsConstellationDial() {
        return false;
    }

    @Override
    public boolean supportsCelebrationDial() {
        return false;
    }

    @Override
    public boolean supportsStarWordsDial() {
        return true;
    }

    @Override
    public boolean supportsNotify() {
        return true;
    }

    @Override
    public boolean supportsCamera() {
        return false;
    }

}
