package ucrop.binding;

import com.yalantis.ucrop.view.TransformImageView;

import thirdparty.crop.view.callback.ImageViewCallback;

/**
 * Holds a TransformImageView and its listener; both are fixed at construction.
 */
public class TransformImageWrapper implements ImageViewCallback {

    public final TransformImageView view;
    public final TransformImageView.a listener;

    public TransformImageWrapper(TransformImageView view, TransformImageView.a listener) {
        this.view = view;

        this.listener = listener;
    }

}
