/*
 * Callback that receives an int type code paired with a text value.
 */
package app.callback;

public interface PairListener {
    void accept(int type, String text);
}
