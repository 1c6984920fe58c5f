// Stand-in for BlurView (eightbitlab.com.blurview.BlurAlgorithm, not served).
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    Bitmap blur(Bitmap bitmap, float blurRadius);
}
