/*
 * Single no-argument hook, onTrigger, so a lambda can implement it.
 */
package health.callback;

public interface ActionListener {
    void onTrigger();
}
