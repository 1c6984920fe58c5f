package thirdparty.crop.view.callback;

/**
 * Marks a holder of the crop view that is told when the crop bounds change.
 */
public interface CropViewCallback {
}
