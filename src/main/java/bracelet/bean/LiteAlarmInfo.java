package bracelet.bean;

/**
 * One alarm of a Lite band; data is its flag byte (bit 7 on, bits 6..0 the repeat days).
 */
public class LiteAlarmInfo {
    public int id;
    public int hour;
    public int minute;
    public int data;

    /** The eight bits of flags, highest first. */
    public int[] parseFlags(int flags) {
        int[] bits = new int[8];
        for (int i = 0; i < 8; i++) {
            bits[i] = (flags >> (7 - i)) & 1;
        }
        return bits;
    }

    @Override
    public String toString() {
        return "LiteAlarmInfo{id=" + id + ", " + hour + ":" + minute + ", data=" + data + "}";
    }
}
