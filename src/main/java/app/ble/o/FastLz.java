package app.ble.o;

/**
 * FastLZ block compression (levels 1 and 2), the format the watch unpacks dial files with. Each
 * block starts with a literal run; the first byte's top three bits carry the level.
 */
public class FastLz {
    private static final int MAX_COPY = 32;
    private static final int MAX_LEN = 264;
    private static final int MAX_DISTANCE = 8192;
    private static final int MAX_FAR_DISTANCE = 65535 + MAX_DISTANCE - 1;
    private static final int HASH_LOG = 13;
    private static final int HASH_SIZE = 1 << HASH_LOG;
    private static final int HASH_MASK = HASH_SIZE - 1;

    private static int readU16(byte[] in, int p) {
        return (in[p] & 0xff) | ((in[p + 1] & 0xff) << 8);
    }

    private static int hash(byte[] in, int p) {
        int v = readU16(in, p);
        v ^= readU16(in, p + 1) ^ (v >> (16 - HASH_LOG));
        return v & HASH_MASK;
    }

    /**
     * Compresses length bytes of input into output, which must hold at least 5% more than the
     * input and no fewer than 66 bytes. Returns the number of bytes written.
     */
    public static int compress(byte[] input, int length, byte[] output, int level) {
        int ip = 0;
        int ipBound = length - 2;
        int ipLimit = length - 12;
        int op = 0;
        if (length < 4) {
            if (length == 0) {
                return 0;
            }
            output[op++] = (byte) (length - 1);
            for (int i = 0; i < length; i++) {
                output[op++] = input[i];
            }
            return length + 1;
        }
        int[] htab = new int[HASH_SIZE];
        int copy = 2;
        output[op++] = MAX_COPY - 1;
        output[op++] = input[ip++];
        output[op++] = input[ip++];
        while (ip < ipLimit) {
            int anchor = ip;
            int len = 3;
            int ref;
            int distance;
            boolean match = false;
            if (level == 2 && input[ip] == input[ip - 1] && readU16(input, ip - 1) == readU16(input, ip + 1)) {
                distance = 1;
                ref = anchor - 1 + 3;
                match = true;
            } else {
                int hval = hash(input, ip);
                ref = htab[hval];
                distance = anchor - ref;
                htab[hval] = anchor;
                if (distance != 0 && distance < (level == 2 ? MAX_FAR_DISTANCE : MAX_DISTANCE)
                        && input[ref] == input[ip] && input[ref + 1] == input[ip + 1] && input[ref + 2] == input[ip + 2]) {
                    ref += 3;
                    match = true;
                    if (level == 2 && distance >= MAX_DISTANCE) {
                        if (input[ip + 3] != input[ref] || input[ip + 4] != input[ref + 1]) {
                            match = false;
                        } else {
                            ref += 2;
                            len += 2;
                        }
                    }
                }
            }
            if (!match) {
                output[op++] = input[anchor++];
                ip = anchor;
                copy++;
                if (copy == MAX_COPY) {
                    copy = 0;
                    output[op++] = MAX_COPY - 1;
                }
                continue;
            }
            ip = anchor + len;
            distance--;
            if (distance == 0) {
                byte x = input[ip - 1];
                while (ip < ipBound) {
                    if (input[ref++] != x) {
                        break;
                    }
                    ip++;
                }
            } else {
                while (ip < ipBound) {
                    if (input[ref++] != input[ip++]) {
                        break;
                    }
                }
            }
            if (copy != 0) {
                output[op - copy - 1] = (byte) (copy - 1);
            } else {
                op--;
            }
            copy = 0;
            ip -= 3;
            len = ip - anchor;
            if (level == 2) {
                if (distance < MAX_DISTANCE) {
                    if (len < 7) {
                        output[op++] = (byte) ((len << 5) + (distance >> 8));
                    } else {
                        output[op++] = (byte) ((7 << 5) + (distance >> 8));
                        for (len -= 7; len >= 255; len -= 255) {
                            output[op++] = (byte) 255;
                        }
                        output[op++] = (byte) len;
                    }
                    output[op++] = (byte) distance;
                } else {
                    distance -= MAX_DISTANCE;
                    if (len < 7) {
                        output[op++] = (byte) ((len << 5) + 31);
                    } else {
                        output[op++] = (byte) ((7 << 5) + 31);
                        for (len -= 7; len >= 255; len -= 255) {
                            output[op++] = (byte) 255;
                        }
                        output[op++] = (byte) len;
                    }
                    output[op++] = (byte) 255;
                    output[op++] = (byte) (distance >> 8);
                    output[op++] = (byte) distance;
                }
            } else {
                while (len > MAX_LEN - 2) {
                    output[op++] = (byte) ((7 << 5) + (distance >> 8));
                    output[op++] = (byte) (MAX_LEN - 2 - 7 - 2);
                    output[op++] = (byte) distance;
                    len -= MAX_LEN - 2;
                }
                if (len < 7) {
                    output[op++] = (byte) ((len << 5) + (distance >> 8));
                } else {
                    output[op++] = (byte) ((7 << 5) + (distance >> 8));
                    output[op++] = (byte) (len - 7);
                }
                output[op++] = (byte) distance;
            }
            htab[hash(input, ip)] = ip;
            ip++;
            htab[hash(input, ip)] = ip;
            ip++;
            output[op++] = MAX_COPY - 1;
        }
        while (ip < length) {
            output[op++] = input[ip++];
            copy++;
            if (copy == MAX_COPY) {
                copy = 0;
                output[op++] = MAX_COPY - 1;
            }
        }
        if (copy != 0) {
            output[op - copy - 1] = (byte) (copy - 1);
        } else {
            op--;
        }
        if (level == 2) {
            output[0] |= 1 << 5;
        }
        return op;
    }
}
