package health.callback;

/**
 * Declares no methods, so it serves only as a type label.
 */
public interface StepTag {
}
