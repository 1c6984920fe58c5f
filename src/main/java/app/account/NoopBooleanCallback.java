/*
 * Receives the local weight delete result, casts it to Boolean and discards it; the constructor
 * argument is not kept.
 */
package app.account;

import app.callback.ResultCallback;

/**
 * 本地体重删除回调
 */
public class NoopBooleanCallback implements ResultCallback {
        public NoopBooleanCallback(WeightDeleteCallback weightDeleteCallback) {

        }

        @Override
        public void onResult(Object o) {
            Boolean result=(Boolean)o;
        }
    }
