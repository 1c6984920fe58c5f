package lib.common.home.card.cache.event;

import app.core.device.setting.bean.CardSelection;

/**
 * The saved card selection changed (selection, when given, is the new one).
 */
public class CardsUpdatedEvent {
    public final CardSelection selection;

    public CardsUpdatedEvent(CardSelection selection) {
        this.selection = selection;
    }
}
