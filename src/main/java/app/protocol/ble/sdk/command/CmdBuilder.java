package app.protocol.ble.sdk.command;

public class CmdBuilder {
}
