/*
 * Abstract binding base that takes a surface view, a viewfinder view and an image view from its
 * subclass and exposes the image view as torchImage.
 */
package app.devices.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.brirenia.zxinglibrary.view.ViewfinderView;

public abstract class CaptureBinding extends ViewDataBinding {

    public final ImageView torchImage;

    public CaptureBinding(Object bindingComponent, View itemView, int localFieldCount,
                             ImageView torchImage, SurfaceView surfaceView,
                             ViewfinderView viewfinderView) {
        super(bindingComponent, itemView, localFieldCount);
        this.torchImage = torchImage;
    }
}
