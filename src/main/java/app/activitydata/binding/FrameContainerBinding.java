/*
 * Wraps a layout root in a ViewDataBinding that exposes no view fields; the constructor forwards
 * only the component, view and field count to the superclass.
 */
package app.activitydata.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
    public FrameContainerBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout fl_frame_container, View divider) {
        super(bindingComponent, view, localFieldCount);
    }
}
