/*
 * Holds typed references to a layout's RecyclerView and two TextViews, so callers reach them as
 * fields instead of looking each one up by id.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AssignWeightBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView unitText;
    public final TextView valueText;

    /**
     * Stores the views as they are passed in; the subclass resolves them and passes 0 as
     * localFieldCount to the superclass.
     */
    public AssignWeightBinding(Object bindingComponent, View view, int localFieldCount,
                                  RecyclerView recyclerView,
                                  TextView unitText, TextView valueText) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.unitText = unitText;
        this.valueText = valueText;
    }
}
