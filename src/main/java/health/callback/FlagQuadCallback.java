/*
 * Success and failure hooks plus onFlags, which passes one boolean and four int position or count
 * values.
 */
package health.callback;

public interface FlagQuadCallback {
    void onSuccess();
    void onFlags(boolean b, int firstPos, int lastPos, int count, int expectedStart);
    void onFailed();
}
