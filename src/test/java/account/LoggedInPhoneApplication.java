package account;

import start.LoggedInApplication;


/**
 * LoggedInApplication with Retrofit as on a phone: Retrofit hands its callbacks to the main thread
 * on Android, which it knows by the VM name that Android reports ("Dalvik"); its platform is fixed
 * at the first Retrofit.Builder, before HbApplication builds its HTTP clients.
 */
public class LoggedInPhoneApplication extends LoggedInApplication {

    static void retrofitAsOnAPhone() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new retrofit2.Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
    }

    @Override
    public void onCreate() {
        retrofitAsOnAPhone();
        super.onCreate();
    }
}
