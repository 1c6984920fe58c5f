/*
 * Checked exception that carries only a message string.
 */
package app.blur;

public class BlurException extends Exception {

    public BlurException(String message) {
        super(message);
    }

}
