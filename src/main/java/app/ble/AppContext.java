package app.ble;

import android.content.Context;

/**
 * App-global holder of the application context.
 */
public class AppContext {

    /**
     * context is null until assigned; instance exists from class load.
     */
    public Context context;

    public static AppContext instance = new AppContext();

}
