/*
 * Abstract base for the heart-rate layout binding; it exposes no view fields and forwards only the
 * standard arguments to ViewDataBinding.
 */
package rentafen.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeartRateBaseBinding extends ViewDataBinding {
    public HeartRateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView heartRateDescTv) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
