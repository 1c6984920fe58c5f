/*
 * Abstract binding base that receives a recycler view and a title text view from its subclass and
 * exposes both as fields, with ViewDataBinding handling the rest.
 */
package app.devices.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ShortcutBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView titleView;

    public ShortcutBinding(Object bindingComponent, View itemView, int localFieldCount, RecyclerView recyclerView, TextView titleView) {
        super(bindingComponent, itemView, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
