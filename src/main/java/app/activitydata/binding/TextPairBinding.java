/*
 * Holds final references to a title and a tip text view, passed by a subclass constructor in that
 * order.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView tipText;
    public final TextView titleText;

    public TextPairBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, TextView tipText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.tipText = tipText;
    }
}
