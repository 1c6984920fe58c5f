/*
 * Generic listener with two methods, onResult and accept, both taking T.
 */
package app.callback;

public interface TypedListener<T> {
    
    void onResult(T data);
    
    void accept(T t);
}
