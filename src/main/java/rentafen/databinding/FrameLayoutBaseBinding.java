/*
 * Abstract binding that exposes one FrameLayout, flMessage, which a subclass supplies from its
 * inflated layout; it adds nothing beyond storing that view.
 */
package rentafen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBaseBinding extends ViewDataBinding {
    public final FrameLayout flMessage;

    public FrameLayoutBaseBinding(Object _bindingComponent,
            View _root, int _localFieldCount,
            FrameLayout flMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flMessage = flMessage;
    }

}
