// Stand-in for uCrop (com.yalantis.ucrop.view.UCropView, not served): the picture with the crop
// overlay on top.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.widget.FrameLayout;

public class UCropView extends FrameLayout {
    private final TransformImageView mImageView;
    private final OverlayView mOverlayView;

    public UCropView(Context context) {
        super(context);
        mImageView = new TransformImageView(context);
        mImageView.setScaleType(TransformImageView.ScaleType.CENTER_CROP);
        mOverlayView = new OverlayView(context);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mOverlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TransformImageView getCropImageView() {
        return mImageView;
    }

    public OverlayView getOverlayView() {
        return mOverlayView;
    }
}
