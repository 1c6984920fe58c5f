/*
 * Success and failure hooks plus one hook that carries five int values at once.
 */
package health.callback;

public interface FiveIntCallback {
    void onSuccess();
    void onValues(int value, int index, int current, int target, int follow);
    void onFailed();
}
