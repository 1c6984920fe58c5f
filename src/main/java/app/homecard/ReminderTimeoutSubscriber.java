/*
 * Shows the sync reminder popup when its timer fires. showReminder carries remindedBefore from
 * onCreateView, so false means this is the first reminder and sets the fist_install_reminder_sycn
 * flag, which keeps the first-install condition from holding again.
 */
package app.homecard;

import com.tencent.mmkv.MMKV;

import io.reactivex.functions.Consumer;

public class ReminderTimeoutSubscriber implements Consumer<Long> {
    public final HealthCardFragment fragment;
    public final boolean showReminder;

    public ReminderTimeoutSubscriber(HealthCardFragment fragment, boolean showReminder) {
        this.fragment = fragment;
        this.showReminder = showReminder;
    }

    @Override
    public void accept(Long time) throws Exception {
        fragment.popupView.show();
        if (!showReminder) {
            MMKV.defaultMMKV().putBoolean("fist_install_reminder_sycn", true);
        }
    }
}
