/*
 * Two no-argument hooks, onBegin and onSuccess; the type enforces no order between them.
 */
package health.callback;

public interface StartCallback {
    void onBegin();
    void onSuccess();
}
