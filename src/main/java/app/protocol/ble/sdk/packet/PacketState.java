package app.protocol.ble.sdk.packet;

public class PacketState {
}
