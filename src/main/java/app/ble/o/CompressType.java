package app.ble.o;

/** FastLZ levels: level 1 for blocks under 64 KiB, level 2 for larger ones. */
public enum CompressType {
    FASTLZ1,
    FASTLZ2
}
