/*
 * Single-method sink that hands one int value to its implementer.
 */
package app.callback;

public interface IntReporter {
    void report(int value);
}
