/*
 * Abstract binding base whose constructor takes a device layout and four list items from its
 * subclass and forwards the component, root and field count to ViewDataBinding.
 */
package app.devices.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.settings.customview.ListItemView;

public abstract class DevicesUnitBinding extends ViewDataBinding {

    public DevicesUnitBinding(Object bindingComponent, View itemView, int localFieldCount,
                                 LinearLayout deviceLayout,
                                  ListItemView distanceItem, ListItemView heightItem,
                                  ListItemView weekStartItem, ListItemView weightItem) {
        super(bindingComponent, itemView, localFieldCount);
    }
}
