/*
 * Three measurement modes: NULL, a test measure, and automatic measuring.
 */
package app.measure;

public enum MeasureMode {
    NULL,
    TEST_MEASURE,
    AUTO_MEASURE
}
