package app.location;

public class LocationSource implements r.b.f_2<String> {

    public LocationSource(LocationTracker locationTracker) {

    }

    /**
     * Completes at once without emitting a value; the constructor does not keep the tracker.
     */
    @Override
    public void a(r.b.e_2<String> e) throws Exception {
        e.onComplete();
    }

}
