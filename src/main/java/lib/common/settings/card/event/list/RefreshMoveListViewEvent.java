package lib.common.settings.card.event.list;

/**
 * The favourite workout list should be read again.
 */
public class RefreshMoveListViewEvent {
}
