/*
 * Two no-argument hooks, onEnd and onSuccess, and every implementer must supply both.
 */
package health.callback;

public interface StopCallback {
    void onEnd();
    void onSuccess();
}
