package bracelet.service.dial;

/**
 * One entry of a dial template's block area: its type, subtype and payload.
 */
public class DialBlockEntry {
    public int type;
    public int subType;
    public byte[] payload = new byte[0];

    @Override
    public String toString() {
        return "DialBlockEntry{type=" + type + ", subType=" + subType + ", payload=" + payload.length + "}";
    }
}
