/*
 * Two no-argument hooks, onFirst and onSecond; neither has a default, so implementers supply both.
 */
package health.callback;

public interface DualActionListener {
    void onFirst();
    void onSecond();
}
