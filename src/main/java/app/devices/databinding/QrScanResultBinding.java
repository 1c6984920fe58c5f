/*
 * Abstract base for the QR scan result layout. It declares no fields and hands only the component,
 * root and local field count to ViewDataBinding.
 */
package app.devices.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QrScanResultBinding extends ViewDataBinding {

    public QrScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView txtCode
        , TextView txtType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
