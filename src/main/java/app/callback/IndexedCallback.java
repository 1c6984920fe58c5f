/*
 * Receives an item of type T together with its int index.
 */
package app.callback;

public interface IndexedCallback<T> {
    void accept(int index, T item);
}
