/*
 * Ignores the result it receives and runs HbApplication.initServices for the application passed in
 * at construction.
 */
package app.main;

import app.callback.ResultCallback;

import com.brirenia.elsadex.HbApplication;

public class ApplicationStartCallback implements ResultCallback {

    public final HbApplication application;

    public ApplicationStartCallback(HbApplication application) {
        this.application = application;
    }

    @Override
    public void onResult(Object result) {
        HbApplication.initServices(application);
    }
}
