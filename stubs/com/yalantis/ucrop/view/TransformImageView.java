// Stand-in for uCrop (com.yalantis.ucrop.view.TransformImageView, not served): the picture being
// cropped.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.widget.ImageView;

public class TransformImageView extends ImageView {
    public TransformImageView(Context context) {
        super(context);
    }

    public interface TransformImageListener {
    }
}
