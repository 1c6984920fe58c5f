/*
 * Single hook that passes two strings at once; it can be implemented as a lambda.
 */
package health.callback;

public interface StringPairCallback {
    void onPair(String first, String second);
}
