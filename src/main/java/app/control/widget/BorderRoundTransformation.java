/*
 * Glide bitmap transformation that masks the loaded image to a rounded rectangle or oval inset by
 * a margin, then strokes a border along the same outline. transform draws the source through a
 * BitmapShader into a pooled ARGB_8888 bitmap the size of the source, so outWidth and outHeight
 * play no part. equals, hashCode and updateDiskCacheKey are built from the same settings so that
 * Glide can reuse cached output for transformations with identical settings.
 */
package app.control.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * 带边框的圆角Transformation
 *
 */
public class BorderRoundTransformation implements Transformation<Bitmap> {

    private static final String ID = "com.brirenia.control.customview.BorderRoundTransformation";

    /**
     * Written first into the disk cache key, ahead of the text form of the settings.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    //图片缓存池
    public BitmapPool bitmapPool;
    //圆角半径
    public int radius;
    //边框宽度
    public int borderWidth;
    //边框颜色
    public int borderColor;

    public int innerColor;
    /**
     * Corner bit mask read from the lowest bit up: bit 0 rounds bottom-left, bit 1 bottom-right,
     * bit 2 top-right, bit 3 top-left; e.g. 0x0F rounds all four and 0x08 only top-left.
     */
    public int cornerPos;

    /**
     * Inset in pixels applied to every edge of the bitmap before the border is placed.
     */
    public int margin;

    //是不是圆形图片
    public boolean circleCrop;

    //长宽不等的Oval图片
    public boolean oval;

    /**
     * Takes the bitmap pool from Glide's singleton for the given context; backgroundinner is
     * stored as innerColor.
     */
    public BorderRoundTransformation(Context context, int radius, int margin, int borderWidth, int borderColor, int backgroundinner, int cornerPos, boolean circleCrop, boolean oval) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
        this.margin = margin;
        this.borderColor = borderColor;
        this.innerColor = backgroundinner;
        this.borderWidth = borderWidth;
        this.cornerPos = cornerPos;
        this.circleCrop = circleCrop;
        this.oval = oval;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bmp = resource.get();
        int bmpW = bmp.getWidth();
        int bmpH = bmp.getHeight();
        //从缓存池中得到Bitmap,节省内存开销
        Bitmap result = bitmapPool.get(bmpW, bmpH, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Filling a path with this shader paint draws the source pixels only inside the path,
        // which is what turns the outline into a mask.
        BitmapShader bitmapShader = new BitmapShader(bmp, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP);
        paint.setShader(bitmapShader);
        //绘制边框的Paint
        Paint color = new Paint(Paint.ANTI_ALIAS_FLAG);
        color.setColor(borderColor);
        color.setStyle(Paint.Style.STROKE);
        color.setStrokeWidth(borderWidth);

        Paint color_inner = new Paint(Paint.ANTI_ALIAS_FLAG);
        color_inner.setColor(innerColor);
        color_inner.setStyle(Paint.Style.STROKE);
        color_inner.setStrokeWidth(borderWidth);
        //左边偏移，其他偏移以此类推
        float leftoffer = margin;
        float rightoffer = bmpW - margin;
        float topoffer = margin;
        float bottomoffer = bmpH - margin;

        // A stroke is centred on its path, so insetting by half the border width keeps the whole
        // border inside the margin; e.g. margin 4, border 6, width 100 gives edges 7 and 93, with
        // stroke spans 4–10 and 90–96.
        float borderOffer = (float) borderWidth / 2;

        Path path = new Path();
        float[] radiusArray = new float[8];
        int borderCornerPos = cornerPos;
        // Fills the radii pairs from the end back, matching Path's top-left, top-right,
        // bottom-right, bottom-left order: indexes 7 and 6 take bit 0, indexes 1 and 0 take bit 3.
        for (int i = radiusArray.length - 1; i >= 0; i -= 2) {
            radiusArray[i] = (borderCornerPos & 0x01) > 0 ? radius : 0;
            radiusArray[i - 1] = (borderCornerPos & 0x01) > 0 ? radius : 0;
            borderCornerPos = borderCornerPos >> 1;
        }

        // The oval branch ignores radiusArray and therefore the corner mask.
        if (!oval) {
            path.addRoundRect(new RectF(leftoffer + borderOffer, topoffer + borderOffer, rightoffer - borderOffer,
                            bottomoffer - borderOffer),
                    radiusArray, Path.Direction.CW);
        } else {
            path.addOval(new RectF(leftoffer + borderOffer, topoffer + borderOffer, rightoffer - borderOffer,
                    bottomoffer - borderOffer), Path.Direction.CW);
        }

        // Image fill comes first and the border stroke second, so the border is painted over the
        // image edge.
        canvas.drawPath(path, paint);
        canvas.drawPath(path, color);
        // Wrapping with the pool lets Glide return the bitmap to that pool when the resource is
        // released.
        return BitmapResource.obtain(result, bitmapPool);
    }

    /**
     * 内部实现Equals和HashCode方法，缓存图片中有用
     */
    @Override
    public boolean equals(Object o) {
        // Compares every setting except innerColor, so instances differing only in that colour
        // count as equal; the exact class check keeps subclasses unequal.
        if (this == o) {
            return true;
        }
        if (o == null || BorderRoundTransformation.class != o.getClass()) {
            return false;
        }

        BorderRoundTransformation other = (BorderRoundTransformation) o;
        return radius == other.radius
                && margin == other.margin
                && borderWidth == other.borderWidth
                && borderColor == other.borderColor && circleCrop == other.circleCrop && cornerPos == other.cornerPos
                && oval == other.oval;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields equals compares, plus the constant ID, so equal instances hash
        // alike.
        return Objects.hash(ID, radius, margin, borderWidth, borderColor, circleCrop, cornerPos, oval);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);

        // Every field in this text is also compared by equals, so equal instances feed the digest
        // identical bytes after ID_BYTES.
        byte[] radiusData = new StringBuilder("RoundedTransformation(radius=")
                .append(radius)
                .append(", margin=").append(margin)
                .append(", mBorderWidth").append(borderWidth)
                .append(", mBorderColor").append(borderColor)
                .append("mCornerPos").append(cornerPos)
                .append(", oval").append(oval).append(")")
                .toString()
                .getBytes(CHARSET);
        messageDigest.update(radiusData);
    }
}
