/*
 * Callback with two no-argument hooks, onPrepare and onSuccess; the type fixes no call order.
 */
package health.callback;

public interface ActionCallback {
    void onPrepare();
    void onSuccess();
}
