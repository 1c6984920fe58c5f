/*
 * An Observable source that ignores its tracker argument and completes at once without emitting
 * any items.
 */
package app.location;

public class LocationSource implements io.reactivex.ObservableOnSubscribe<String> {

    public LocationSource(LocationTracker locationTracker) {

    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> e) throws Exception {
        e.onComplete();
    }

}
