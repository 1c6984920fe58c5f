package health.callback;

/**
 * Listener a band connection hands its messages to; the bands this app drives send none, so it
 * declares no methods and is only set or cleared.
 */
public interface MessageListener {
}
