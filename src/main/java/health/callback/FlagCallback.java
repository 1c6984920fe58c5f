/*
 * Hooks for success and reset, plus a toggle that passes a boolean state.
 */
package health.callback;

public interface FlagCallback {
    void onSuccess();
    void onReset();
    void onToggle(boolean flag);
}
