/*
 * Mutable holder for a single public int, which starts at 0.
 */
package app.data.model;

public class ValueHolder {
    public int value;
}
