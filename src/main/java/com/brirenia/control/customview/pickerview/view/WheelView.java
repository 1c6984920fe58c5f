package com.brirenia.control.customview.pickerview.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brirenia.control.customview.pickerview.adapter.WheelAdapter;

/**
 * A scroll wheel: the items of its adapter one under the other, the middle one chosen (drawn in the
 * centre colour between two divider lines, with the label after it). Dragging turns the wheel; let
 * go, it settles on the nearest item and tells its listener. A cyclic wheel goes round past its
 * ends.
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public WheelAdapter adapter;
    public OnItemSelectedListener onItemSelectedListener;

    public boolean cyclic;
    public boolean isOptions;
    public boolean centerLabelOnly = true;
    public String label;
    public int itemsVisibleCount = 5;
    public float lineSpacingMultiplier = 2.0f;
    public int textColorCenter = 0xFFFFFFFF;
    public int textColorOut = 0xFF777777;
    public int dividerColor = 0xFF626262;
    public boolean alphaGradient;
    public int textGravity;

    public int currentItem;

    /**
     * How far the wheel is turned from currentItem, in pixels (positive: towards later items).
     */
    public float scrollOffset;

    public Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint dividerPaint = new Paint();

    public float lastY;
    public ValueAnimator settleAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18f);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        scrollOffset = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
        scrollOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * True marks the wheel as one column of an options picker.
     */
    public void setIsOptions(boolean isOptions) {
        this.isOptions = isOptions;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabelOnly) {
        this.centerLabelOnly = centerLabelOnly;
        invalidate();
    }

    /**
     * The text size in sp.
     */
    public void setTextSize(float sizeSp) {
        float px = sizeSp * getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextSize(px);
        outPaint.setTextSize(px);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /**
     * True fades the items more the farther they are from the middle.
     */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /**
     * Gravity.LEFT or Gravity.RIGHT puts the items at that side; anything else centres them.
     */
    public void setGravity(int gravity) {
        textGravity = gravity;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setItemsVisibleCount(int count) {
        itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public float getItemHeight() {
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getItemHeight() * itemsVisibleCount);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveSize(height, heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    /**
     * The text of the item at the given position, or null off the ends of a wheel that is not cyclic.
     */
    public String itemText(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return null;
        }
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else if (index < 0 || index >= count) {
            return null;
        }
        Object item = adapter.getItem(index);
        return item == null ? "" : String.valueOf(item);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.Align align = Paint.Align.CENTER;
        if ((textGravity & android.view.Gravity.HORIZONTAL_GRAVITY_MASK) == android.view.Gravity.LEFT) {
            align = Paint.Align.LEFT;
            centerX = getPaddingLeft();
        } else if ((textGravity & android.view.Gravity.HORIZONTAL_GRAVITY_MASK) == android.view.Gravity.RIGHT) {
            align = Paint.Align.RIGHT;
            centerX = getWidth() - getPaddingRight();
        }
        centerPaint.setTextAlign(align);
        outPaint.setTextAlign(align);
        dividerPaint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, dividerPaint);
        int shift = Math.round(scrollOffset / itemHeight);
        float rest = scrollOffset - shift * itemHeight;
        int half = itemsVisibleCount / 2 + 1;
        centerPaint.setColor(textColorCenter);
        outPaint.setColor(textColorOut);
        for (int i = -half; i <= half; i++) {
            int index = currentItem + shift + i;
            String text = itemText(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight - rest;
            boolean center = i == 0;
            if (label != null && (center || !centerLabelOnly)) {
                text = text + label;
            }
            Paint paint = center ? centerPaint : outPaint;
            if (!center) {
                outPaint.setAlpha(alphaGradient ? Math.max(40, 255 - 70 * Math.abs(i)) : 255);
            }
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += lastY - event.getY();
                lastY = event.getY();
                clampOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return false;
        }
    }

    public void clampOffset() {
        if (cyclic) {
            return;
        }
        float itemHeight = getItemHeight();
        float min = -currentItem * itemHeight;
        float max = (getItemsCount() - 1 - currentItem) * itemHeight;
        scrollOffset = Math.max(min, Math.min(max, scrollOffset));
    }

    /**
     * Turns the wheel onto the nearest item and reports it.
     */
    public void settle() {
        final float itemHeight = getItemHeight();
        final int shift = Math.round(scrollOffset / itemHeight);
        settleAnimator = ValueAnimator.ofFloat(scrollOffset, shift * itemHeight);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                int count = getItemsCount();
                if (count > 0) {
                    int index = currentItem + shift;
                    currentItem = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
                }
                scrollOffset = 0;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
            }
        });
        settleAnimator.start();
    }
}
