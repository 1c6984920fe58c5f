package base.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.brirenia.common.bean.CalendarHealthCircleBean;

/**
 * Draws the small health rings of a calendar day: each ring segment is a background arc with the
 * day's progress (0 to 100) drawn over it in the progress colour.
 */
public class CircleDrawer {

    private static CircleDrawer instance;

    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int progressColor;
    public int backgroundColor;

    public static synchronized CircleDrawer getInstance() {
        if (instance == null) {
            instance = new CircleDrawer();
        }
        return instance;
    }

    /** Sets the arc stroke: 3 dp wide with round ends. */
    public void init(Context context) {
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Draws segment index (0 first ring, 1 second, 2 third) of the bean's rings on the circle of the
     * given radius whose bounding square starts at (left, top): the background over sweepAngle
     * degrees from startAngle, then the progress share of it.
     */
    public void drawArc(Canvas canvas, int startAngle, int sweepAngle, float radius, Paint paint, int index,
                        CalendarHealthCircleBean bean, float left, float top) {
        RectF oval = new RectF(left, top, left + radius * 2, top + radius * 2);
        paint.setColor(backgroundColor);
        canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
        int progress = index == 0 ? bean.currentFirst : index == 1 ? bean.currentSecond : bean.currentThird;
        float share = Math.max(0, Math.min(100, progress)) / 100f;
        if (share > 0) {
            paint.setColor(progressColor);
            canvas.drawArc(oval, startAngle, sweepAngle * share, false, paint);
        }
    }
}
