/*
 * An Action with an extra complete() hook, which ObserverCallback calls when its source completes.
 */
package app.rx.action;

public interface Callback extends Action {
    void complete();
}
