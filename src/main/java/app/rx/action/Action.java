/*
 * A unit of work that receives a ThreadAction through which it can schedule MainThreadTask work.
 */
package app.rx.action;

public interface Action {
    void doAction(ThreadAction threadAction);
}
