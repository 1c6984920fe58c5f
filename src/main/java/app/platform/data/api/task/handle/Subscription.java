package app.platform.data.api.task.handle;

/**
 * Handle of a started data request, kept by a screen that may drop it later.
 */
public interface Subscription {
}
