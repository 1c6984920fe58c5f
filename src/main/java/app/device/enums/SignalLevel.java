/*
 * Signal strength levels with command codes 1 to 3.
 */
package app.device.enums;

public enum SignalLevel {

    LOW(1),
    MIDDLE(2),
    HIGH(3);

    public int command;

    SignalLevel(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }
}
