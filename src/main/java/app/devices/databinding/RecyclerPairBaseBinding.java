/*
 * Holds the views of a layout with a header, two RecyclerViews and an empty-state text as fields
 * for other code to reach. The constructor passes the component, root and field count to
 * ViewDataBinding and stores each view once.
 */
package app.devices.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerPairBaseBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final androidx.recyclerview.widget.RecyclerView firstList;
    public final androidx.recyclerview.widget.RecyclerView secondList;
    public final TextView emptyText;

    public RecyclerPairBaseBinding(Object component
            , View root
            , int localFieldCount
            , LinearLayout headerLayout1
            , androidx.recyclerview.widget.RecyclerView firstList1
            , androidx.recyclerview.widget.RecyclerView secondList1
            , TextView emptyText1
    ) {
        // The fields are final, so each is set exactly once here, after the required super call.
        super(component, root, localFieldCount);
        this.headerLayout = headerLayout1;
        this.firstList = firstList1;
        this.secondList = secondList1;
        this.emptyText = emptyText1;
    }

}
