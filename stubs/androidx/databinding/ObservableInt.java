// Stand-in for androidx.databinding.ObservableInt (data-binding runtime, not served); only get()
// is called, so the value stays 0.
package androidx.databinding;

public class ObservableInt extends BaseObservable {
    private int mValue;

    public int get() {
        return mValue;
    }
}
