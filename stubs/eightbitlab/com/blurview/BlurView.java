// Stand-in for BlurView (eightbitlab.com.blurview.BlurView, not served): draws a blurred copy of
// the part of the root view behind it, then the overlay colour, under its children.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {
    private ViewGroup mRoot;
    private Drawable mFrameClearDrawable;
    private BlurAlgorithm mAlgorithm;
    private float mRadius = 16f;
    private int mOverlayColor;
    private boolean mDrawing;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurViewFacade setupWith(ViewGroup rootView) {
        mRoot = rootView;
        setWillNotDraw(false);
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        mFrameClearDrawable = frameClearDrawable;
        return this;
    }

    @Override
    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
        mAlgorithm = algorithm;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        mRadius = radius;
        return this;
    }

    @Override
    public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        return this;
    }

    public BlurViewFacade setOverlayColor(int overlayColor) {
        mOverlayColor = overlayColor;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mRoot != null && mAlgorithm != null && !mDrawing && getWidth() > 0 && getHeight() > 0) {
            mDrawing = true;
            try {
                Bitmap behind = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(behind);
                int[] root = new int[2];
                int[] self = new int[2];
                mRoot.getLocationInWindow(root);
                getLocationInWindow(self);
                c.translate(root[0] - self[0], root[1] - self[1]);
                if (mFrameClearDrawable != null) {
                    mFrameClearDrawable.setBounds(0, 0, mRoot.getWidth(), mRoot.getHeight());
                    mFrameClearDrawable.draw(c);
                }
                mRoot.draw(c);
                canvas.drawBitmap(mAlgorithm.blur(behind, mRadius), 0, 0, null);
            } finally {
                mDrawing = false;
            }
        }
        canvas.drawColor(mOverlayColor);
        super.onDraw(canvas);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mDrawing) {
            super.draw(canvas);
        }
    }
}
