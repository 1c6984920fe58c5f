/*
 * Holds a UCropView so it can be passed wherever a CropViewUpdateCallback is expected.
 */
package ucrop.binding;

import com.yalantis.ucrop.view.UCropView;

import thirdparty.crop.view.callback.CropViewUpdateCallback;

public class UCropViewHolder implements CropViewUpdateCallback {

    public final UCropView cropView;

    public UCropViewHolder(UCropView cropView) {
        this.cropView = cropView;
    }

}
