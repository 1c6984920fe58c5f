/*
 * Mutable box that holds any object so it can be shared and replaced by reference.
 */
package app.device.ui.model;

public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
