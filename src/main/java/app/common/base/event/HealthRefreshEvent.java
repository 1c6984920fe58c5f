package app.common.base.event;

/**
 * Posted (sticky) when the home cards' data changed and the cards should load it again.
 */
public class HealthRefreshEvent {
}
