package app.ble.ota;

/** Upgrade parameters the band answers with: packet size in bytes, packets per CRC block, timeout (s) and type. */
public class UpgradeInfo {
    public int bytes;
    public int count;
    public int timeout;
    public int type;

    @Override
    public String toString() {
        return "UpgradeInfo{bytes=" + bytes + ", count=" + count + ", timeout=" + timeout + ", type=" + type + "}";
    }
}
