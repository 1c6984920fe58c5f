package bracelet.service;

public class BleProtocol {
}
