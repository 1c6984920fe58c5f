package app.clockdial.cloud;

import app.callback.IndexedCallback;
import app.callback.ResultCallback;

/**
 * Hands a page of the training list (month rows and trainings) to a card, which needs the rows
 * only, not the total count.
 */
public class TrainListCallback implements IndexedCallback {
    public final ResultCallback card;

    public TrainListCallback(ResultCallback card) {
        this.card = card;
    }

    @Override
    public void accept(int totalCount, Object rows) {
        card.onResult(rows);
    }
}
