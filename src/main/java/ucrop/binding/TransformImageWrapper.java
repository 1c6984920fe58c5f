/*
 * Bundles a uCrop TransformImageView with its TransformImageListener, so the pair can be passed
 * wherever an ImageViewCallback is expected.
 */
package ucrop.binding;

import com.yalantis.ucrop.view.TransformImageView;

import thirdparty.crop.view.callback.ImageViewCallback;

public class TransformImageWrapper implements ImageViewCallback {

    public final TransformImageView view;
    public final TransformImageView.TransformImageListener listener;

    /**
     * Both arguments are stored exactly as given, with no null checks.
     */
    public TransformImageWrapper(TransformImageView view, TransformImageView.TransformImageListener listener) {
        this.view = view;

        this.listener = listener;
    }

}
