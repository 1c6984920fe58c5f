// Stand-in for androidx.databinding.ObservableInt (data-binding runtime, not served): get() and
// set(), which tells the observers.
package androidx.databinding;

public class ObservableInt extends BaseObservable {
    private int mValue;

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
