package app.account;

import app.callback.ResultListener;

/**
 * 本地体重删除回调
 */
public class NoopBooleanCallback implements ResultListener {
        public NoopBooleanCallback(WeightDeleteCallback weightDeleteCallback) {

        }

        /**
         * The local deletion result is not acted on; the server deletion has already succeeded.
         */
        @Override
        public void onResult(Object o) {
            Boolean result=(Boolean)o;
        }
    }
