package app.platform.device.manager.pair;

public class PairManager {
}
