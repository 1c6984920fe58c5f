/*
 * Single-method callback that receives one int value.
 */
package app.callback;

public interface IntListener {
    
    void accept(int i);
}
