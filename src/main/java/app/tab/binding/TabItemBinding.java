/*
 * Declares the abstract binding type for a tab item with an icon view and a text view; only the
 * shared arguments are passed up.
 */
package app.tab.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TabItemBinding extends ViewDataBinding {

    public TabItemBinding(Object bindingComponent, View root, int localFieldCount
        ,ImageView imgIcon
        ,TextView txtTab
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
