/*
 * Declares nothing, so it only marks the classes that implement it.
 */
package health.callback;

public interface SummaryTag {
}
