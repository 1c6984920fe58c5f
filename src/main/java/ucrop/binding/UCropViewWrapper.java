/*
 * Wraps a UCropView as a CropViewCallback and exposes the view directly through a public final
 * field.
 */
package ucrop.binding;

import com.yalantis.ucrop.view.UCropView;

import thirdparty.crop.view.callback.CropViewCallback;

public class UCropViewWrapper implements CropViewCallback {

    public final UCropView cropView;

    public UCropViewWrapper(UCropView cropView) {
        this.cropView = cropView;
    }
}
