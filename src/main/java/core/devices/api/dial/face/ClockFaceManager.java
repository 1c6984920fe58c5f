package core.devices.api.dial.face;

public class ClockFaceManager {
}
