/*
 * Relays a String result unchanged to another ResultCallback and does nothing when that callback
 * is null; the HealthSyncManager passed to the constructor is not kept.
 */
package app.account;

import app.callback2.ResultCallback;

/**
 * 将结果转发给回调
 */
public class CallbackForwarder implements ResultCallback<String> {


    public final ResultCallback callback;

    public CallbackForwarder(HealthSyncManager manager , ResultCallback callback2) {
         this.callback = callback2;
    }

    @Override
    public void onFail(int errorCode) {
        if(callback !=null) callback.onFail(errorCode);
    }

    @Override
    public void onSuccess(String data) {
        if(callback !=null)callback.onSuccess(data);
    }

}
