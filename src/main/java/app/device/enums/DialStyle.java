/*
 * Dial styles, each carrying the int code stored in value.
 */
package app.device.enums;

public enum DialStyle {
    DialPeaceNull(-1),
    DialPeace1(1),
    DialPeace2(2),
    DialPeace3(3),
    DialPeace4(4),
    DialPeace5(5),
    DialPeace6(6),
    DialPeaceCloud(10);

    public int value;

    DialStyle(int value) {
        this.value = value;
    }


    /**
     * Maps a code to its style. Only 1 to 6 and 10 match a constant directly. Any other value,
     * including -1 itself, 0 and 7 to 9, gives DialPeaceNull. For example, 10 gives DialPeaceCloud
     * and 7 gives DialPeaceNull.
     */
    public static DialStyle getHbDialStyle(int value) {

        if (value == 10) {
            return DialPeaceCloud;
        }

        if (value == 1) {
            return DialPeace1;
        }
        if (value == 2) {
            return DialPeace2;
        }
        if (value == 3) {
            return DialPeace3;
        }
        if (value == 4) {
            return DialPeace4;
        }
        if (value == 5) {
            return DialPeace5;
        }
        if (value == 6) {
            return DialPeace6;
        }
        return DialPeaceNull;
    }

    public int getValue() {
        return value;
    }
}
