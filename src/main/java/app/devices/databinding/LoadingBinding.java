/*
 * Abstract binding base for a loading layout: from the views its subclass passes in, it keeps the
 * image view as iconView and the loading indicator as loadingView, and it holds a
 * BindDevicePresenter as state beside the abstract setState that subclasses implement.
 */
package app.devices.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brirenia.control.customview.bindview.AVLoadingIndicatorView;

import elsadex.devices.bind.pairing.BindDevicePresenter;

public abstract class LoadingBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final AVLoadingIndicatorView loadingView;

    public BindDevicePresenter state;

    public LoadingBinding(Object bindingComponent, View itemView, int localFieldCount, LinearLayout linearLayout, ImageView imageView,
                             TextView textView, AVLoadingIndicatorView bindLoadingView, TextView bindTips) {
        super(bindingComponent, itemView, localFieldCount);
        this.iconView = imageView;
        this.loadingView = bindLoadingView;
    }

    public abstract void setState(BindDevicePresenter state);
}
