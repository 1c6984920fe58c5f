/*
 * Logs the old uid, the new uid and the Boolean outcome of one weight item's uid update, reading
 * both uids from the UidRewriteCallback that queued it. Nothing else reacts to the result.
 */
package app.account;

import app.callback.ResultCallback;
import app.log.Logger;

/**
 * uid变更回调
 */
public class UidUpdateCallback implements ResultCallback {
    public final UidRewriteCallback rewriteCallback;

    public UidUpdateCallback(UidRewriteCallback rewriteCallback) {
        this.rewriteCallback = rewriteCallback;
    }

    @Override
    public void onResult(Object o) {
    Boolean result=(Boolean) o;
    Logger.logInfo("updateUid old uid=" + rewriteCallback.oldUid + ";new uid=" + rewriteCallback.newUid + ";result=" + result, false);

    }
}
