/*
 * Draws a rounded button whose background and label depend on a numeric state: 0 is a solid
 * background, filled or outlined, 1 is a progress fill, 2 is either the progress fill or a solid
 * fill depending on installingNeedProgress, and 3 is an outline only. drawGradientBackground turns
 * progress over maxProgress into progressFraction, which drawGradientText then reads, so in each
 * frame the background must be drawn before the text. While textWidth is still zero, onDraw
 * shrinks the label size until the longest of four status strings fits the width. State, progress
 * and text survive configuration changes through SavedState.
 */
package com.brirenia.control.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brirenia.common.ui.R;

import app.bluetooth.prompt.CommonUtil;
import app.bluetooth.prompt.StringUtils;
import app.control.widget.DownloadProgressAnimListener;

import java.util.ArrayList;

public class AnimDownloadProgressButton extends AppCompatTextView {
    public int minProgress;
    public Paint paint;
    public volatile Paint textPaint;
    /**
     * The constructor replaces the initial -1 with 0; drawing divides it by maxProgress and never
     * reads minProgress.
     */
    public float progress = -1;
    public int maxProgress;
    /**
     * Selects the branch in both switches of onDraw; a value outside 0 to 3 draws neither
     * background nor label there.
     */
    public int state;
    /**
     * textWidth caches the fitted width of longestText, and zero means the fit has not run yet.
     */
    public float buttonRadius, spacing, textWidth;
    public int backgroundColor, secondBackgroundColor, textColor, textCoverColor, idleTextColor;
    public boolean bgStroke, installingNeedProgress;// 设置背景是不是描边
    public Context context;
    public ValueAnimator animator;
    public LinearGradient coverGradient;
    public LinearGradient fillGradient;
    public RectF bounds;
    /**
     * Written by drawGradientBackground and read by drawGradientText in the same frame; the solid
     * branch of state 2 leaves it unchanged.
     */
    public float progressFraction;
    public CharSequence currentText;// 当前需要显示的内容
    public ArrayList<String> dialTexts;// 获取文字框需要展示的文字列表，为获取长度最长的文字设置定制
    public String longestText;// 从集合 dialTexts 获取的最长文字

    public AnimDownloadProgressButton(Context context) {
        this(context, null);
    }

    /**
     * Reads colours, radius and flags from XML attributes, picks the longest status text and
     * prepares both paints; in edit mode it returns before any of this, and onDraw returns early
     * there too.
     */
    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.AnimDownloadProgressButton);
        backgroundColor = typedArray.getColor(R.styleable.AnimDownloadProgressButton_progressbtn_backgroud_color,
                Color.parseColor("#6699ff"));
        secondBackgroundColor = typedArray.getColor(R.styleable.AnimDownloadProgressButton_progressbtn_backgroud_second_color,
                Color.LTGRAY);
        // The default is half the measured height, which is zero before measurement, and the
        // result is converted from dp to pixels; onDraw replaces a zero radius with half the
        // height.
        buttonRadius = typedArray.getFloat(R.styleable.AnimDownloadProgressButton_progressbtn_radius,
                getMeasuredHeight() / 2);
        buttonRadius = CommonUtil.dpToPx(buttonRadius);
        textColor = typedArray.getColor(R.styleable.AnimDownloadProgressButton_progressbtn_text_color,
                backgroundColor);
        textCoverColor = typedArray.getColor(R.styleable.AnimDownloadProgressButton_progressbtn_text_covercolor,
                Color.WHITE);
        idleTextColor = typedArray.getColor(R.styleable.AnimDownloadProgressButton_progressbtn_idle_text_color,
                Color.parseColor("#727272"));
        bgStroke = typedArray.getBoolean(R.styleable.AnimDownloadProgressButton_progressbtn_bg_stroke, false);
        installingNeedProgress = typedArray.getBoolean(R.styleable.AnimDownloadProgressButton_installing_need_progress, false);
        typedArray.recycle();

        // 从几种状态文字中找出长度最长的文字，用于适配字号
        dialTexts = new ArrayList<>();
        dialTexts.add(context.getString(R.string.current_dial));
        dialTexts.add(context.getString(R.string.replace_dial));
        dialTexts.add(context.getString(R.string.wallpaper_uploading));
        dialTexts.add(context.getString(R.string.downloading));

        // Keeps the first string of greatest length, since a tie does not replace it; with lengths
        // 4, 7, 7 and 5 the second string is kept.
        for (int i = 0; i < dialTexts.size(); i++) {
            String dialText = dialTexts.get(i);
            if (StringUtils.isEmpty(longestText)) {
                longestText = dialText;
            } else {
                if (dialText.length() > longestText.length()) {
                    longestText = dialText;
                }
            }
        }

        maxProgress = 100;
        minProgress = 0;
        progress = 0;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        // Starting size of 16 dp, which fitTextWidth may later lower.
        textPaint.setTextSize(CommonUtil.dpToPx(16));
        setLayerType(LAYER_TYPE_SOFTWARE, textPaint);
        state = 0;
        invalidate();

        // A 0 to 1 animation over 500 ms whose update listener is given this view; it is created
        // here and not started.
        animator = ValueAnimator.ofFloat(0, 1).setDuration(500);
        animator.addUpdateListener(new DownloadProgressAnimListener(this));

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) return;
        // Bounds are inset 2 px from each edge, which keeps outline strokes inside the view.
        bounds = new RectF();
        // A zero radius, as when the attribute default was read before measurement, becomes half
        // the measured height, giving fully rounded ends; the field keeps the new value.
        if (buttonRadius == 0) {
            buttonRadius = getMeasuredHeight() / 2;
        }
        bounds.left = 2;
        bounds.top = 2;
        bounds.right = getMeasuredWidth() - 2;
        bounds.bottom = getMeasuredHeight() - 2;
        switch (state) {
            case 0: {
                // 初始状态：绘制带颜色的背景
                if (paint.getShader() != null) paint.setShader(null);
                paint.setColor(backgroundColor);
                // 按 bgStroke 决定背景是描边还是填充
                if (bgStroke) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(CommonUtil.dpToPx(1));
                } else {
                    paint.setStyle(Paint.Style.FILL);
                }
                canvas.drawRoundRect(bounds, buttonRadius, buttonRadius, paint);
            }
            break;
            case 1: {
                // 进度条状态：绘制渐变背景
                drawGradientBackground(canvas);
            }
            break;
            case 2: {
                if (installingNeedProgress) {
                    // 绘制渐变背景
                    drawGradientBackground(canvas);
                } else {
                    // 纯色填充背景
                    paint.setStyle(Paint.Style.FILL);
                    paint.setShader(null);
                    paint.setColor(backgroundColor);
                    canvas.drawRoundRect(bounds, buttonRadius, buttonRadius, paint);
                }
            }
            break;
            case 3: {
                // 边框状态：只绘制描边
                if (paint.getShader() != null) paint.setShader(null);
                paint.setColor(idleTextColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(CommonUtil.dpToPx(1));
                canvas.drawRoundRect(bounds, buttonRadius, buttonRadius, paint);
            }
        }

        // A null label is drawn as empty text.
        if (currentText == null) {
            currentText = "";
        }
        // The fit runs only while textWidth is zero, and the reduced size stays on textPaint for
        // every later label.
        if (textWidth == 0) {
            textWidth = fitTextWidth();
        }
        float currentTextWidth = textPaint.measureText(currentText.toString());

        // Centres the text vertically: ascent is negative, so subtracting half of each of descent
        // and ascent centres the glyph box. With height 100, ascent -30 and descent 8, baseY is 50
        // - 4 + 15 = 61.
        float baseY = ((canvas.getHeight() / 2) - (textPaint.descent() / 2.0f)) - (textPaint.ascent() / 2.0f);

        switch (state) {
            case 0: {
                // 当绘制状态为 默认状态 文字的绘制
                textPaint.setShader(null);
                textPaint.setColor(textColor);
                // Centred horizontally by offsetting half of the spare width.
                canvas.drawText(currentText.toString(), (getMeasuredWidth() - currentTextWidth) / 2, baseY, textPaint);
            }
            break;
            case 1: {
                // 当绘制状态为 进度条状态 文字的绘制
                drawGradientText(canvas, baseY, currentTextWidth);
            }
            break;
            case 2: {
                if (installingNeedProgress) {
                    // 全进度 渐变文字 样式
                    drawGradientText(canvas, baseY, currentTextWidth);
                } else {
                    // textCoverColor 文字样式
                    textPaint.setColor(textCoverColor);
                    canvas.drawText(currentText.toString(), (getMeasuredWidth() - currentTextWidth) / 2, baseY, textPaint);
                }
            }
            break;
            case 3: {
                // 当绘制状态为 边框状态的时候 文字的绘制
                textPaint.setShader(null);
                textPaint.setColor(idleTextColor);
                canvas.drawText(currentText.toString(), (getMeasuredWidth() - currentTextWidth) / 2, baseY, textPaint);
            }
        }

    }

    /**
     * 绘制渐变背景样式
     */
    public final void drawGradientBackground(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        // With progress 40 and maxProgress 100 the fraction is 0.4, and stops at 0.4 and 0.401
        // give a hard edge: backgroundColor over the left 40% of the width and
        // secondBackgroundColor to the right.
        progressFraction = (progress) / (maxProgress + 0.0f);
        // Fractions of 0.99 and above become 0.999, so the second stop, fraction plus 0.001, ends
        // at 1.0.
        progressFraction = progressFraction >= 0.99 ? 0.999f : progressFraction;
        fillGradient = new LinearGradient(
                0,
                0,
                getMeasuredWidth(),
                0,
                new int[]{backgroundColor, secondBackgroundColor},
                new float[]{progressFraction, progressFraction + 0.001f},
                Shader.TileMode.CLAMP);

        // The outline is drawn after the fill with the shader removed, so it runs in
        // backgroundColor around the whole shape.
        paint.setColor(backgroundColor);
        paint.setShader(fillGradient);
        canvas.drawRoundRect(bounds, buttonRadius, buttonRadius, paint);

        if (paint.getShader() != null) paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(CommonUtil.dpToPx(1));
        canvas.drawRoundRect(bounds, buttonRadius, buttonRadius, paint);
    }


    /**
     * 按当前进度绘制文字，文字色为 textCoverColor
     */
    public final void drawGradientText(Canvas canvas, float baseY, float currentTextWidth) {
        // progressLength is the x position where the fill ends. With width 200, text width 80 and
        // fraction 0.5, the text spans 60 to 140, progressLength is 100, shaderLength is 40 - 100
        // + 100 = 40, and shaderFract is 0.5, which is mid-text.
        float progressLength = getMeasuredWidth() * progressFraction;
        float shaderStart = getMeasuredWidth() / 2 - currentTextWidth / 2;// 渐变开始
        float shaderEnd = getMeasuredWidth() / 2 + currentTextWidth / 2;// 渐变结束
        float shaderLength = currentTextWidth / 2 - getMeasuredWidth() / 2 + progressLength;
        float shaderFract = shaderLength / currentTextWidth;

        // Picks the shader by where the fill edge falls relative to the text span: before it,
        // inside it, or past it.
        if (progressLength <= shaderStart) {
            textPaint.setShader(null);
            textPaint.setColor(textCoverColor);
        } else if (shaderStart < progressLength && progressLength <= shaderEnd) {
            // 进度落在文字范围内，按进度位置设置渐变
            coverGradient = new LinearGradient(
                    (getMeasuredWidth() - currentTextWidth) / 2, 0, (getMeasuredWidth() + currentTextWidth) / 2, 0,
                    new int[]{textCoverColor, textCoverColor},
                    new float[]{shaderFract, shaderFract + 0.001f},
                    Shader.TileMode.CLAMP);
            textPaint.setColor(textCoverColor);
            textPaint.setShader(coverGradient);
        } else {
            // progressLength > shaderEnd 渐变完成
            textPaint.setShader(null);
            textPaint.setColor(textCoverColor);
        }
        // 绘制内容文字
        canvas.drawText(currentText.toString(), (getMeasuredWidth() - currentTextWidth) / 2.0f, baseY, textPaint);
    }

    // 最长文字放不下时逐步减小字号，返回最终文字宽度
    public final float fitTextWidth() {
        float textWidth = textPaint.measureText(longestText);
        int viewWidth = getMeasuredWidth();
        // Recurses, lowering the size by 1 px each step, while the text plus 2 dp is wider than
        // the view minus 1 dp. It stops at once when either width is zero or less, as before
        // layout.
        if ((textWidth + CommonUtil.dpToPx(2)) > (viewWidth - CommonUtil.dpToPx(1)) && textWidth > 0 && viewWidth > 0) {
            float textSize = textPaint.getTextSize() - 1;
            textPaint.setTextSize(textSize);
            textWidth = fitTextWidth();
        }
        return textWidth;
    }

    public void setButtonRadius(float radius) {
        buttonRadius = radius;
    }

    public float getButtonRadius() {
        return buttonRadius;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    public int getMinProgress() {
        return minProgress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Only a changed state triggers a redraw; setProgress itself does not invalidate, so a new
     * value appears on the next redraw.
     */
    public void setState(int state) {
        if(this.state != state){
            this.state = state;
            invalidate();
        }
    }

    public int getState() {
        return state;
    }

    /**
     * Overrides the TextView setter without calling it; the colour is stored only for state 0
     * labels.
     */
    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextCoverColor(int textCoverColor) {
        this.textCoverColor = textCoverColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextCoverColor() {
        return textCoverColor;
    }

    public void setCurrentText(CharSequence text) {
        this.currentText = text;
        invalidate();
    }

    /**
     * Casts the parcelable to the SavedState written by onSaveInstanceState; restoring does not
     * call invalidate.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        this.state = ss.state;
        this.progress = ss.progress;
        this.currentText = ss.currentText;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Progress is saved as an int, so 42.7 comes back as 42.
        return new SavedState(superState, (int) progress, state, currentText == null ? null : currentText.toString());
    }

    public static class SavedState extends BaseSavedState {
        public int progress;
        public int state;
        public String currentText;

        public SavedState(Parcelable superState, int progress, int state, String text) {
            super(superState);
            this.progress = progress;
            this.state = state;
            this.currentText = text;
        }

        /**
         * Reads progress, state and text after the superclass data, in the same order
         * writeToParcel writes them.
         */
        private SavedState(Parcel in) {
            super(in);
            progress = in.readInt();
            state = in.readInt();
            currentText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(progress);
            dest.writeInt(state);
            dest.writeString(currentText);
        }

        /**
         * Parcelable requires this creator to rebuild SavedState from a parcel and to allocate
         * typed arrays.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {

                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }

}
