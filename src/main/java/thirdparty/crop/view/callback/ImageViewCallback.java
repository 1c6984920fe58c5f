package thirdparty.crop.view.callback;

/**
 * Marks a holder of the image view under the crop frame and its transform listener.
 */
public interface ImageViewCallback {
}
