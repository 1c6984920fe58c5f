/*
 * Draws a timeline of sleep stages as rounded bars laid left to right, each stage value in its own
 * horizontal row, with vertical gradient connectors where the row changes, an optional heart-rate
 * curve on top, and a tooltip for the touched bar. setData prepares and stores the lists and calls
 * updateLayout, which derives row height and pixels per minute from the view size. onSizeChanged
 * repeats that step when the size changes. onDraw walks the items in order, then draws the curve
 * and last the tooltip. The tooltip's own walk must match onDraw's bar layout to find the touched
 * item. startTime is parsed on each use as the time origin for curve x positions and tooltip
 * times.
 */
package com.brirenia.elsadex.activitydata.view.sleepchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.hb.devices.bo.HeartOxygenBean;
import com.brirenia.elsadex.activitydata.R;

import app.common.base.text.TextHelper;
import app.log.Logger;
import lib.app.common.util.DateUtils;
import lib.app.common.util.DensityUtils;
import shared.platform.health.data.model.sleep.SleepItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SleepChartView extends View {
  public Paint fillPaint;
  public Paint gradientPaint;
  public Paint heartPaint;
  public Paint labelPaint;
  public Paint tooltipBackgroundPaint;
  public Paint valuePaint;
  /**
   * Heart samples drawn as the curve; setData refills it only when its density and stage checks
   * pass, so it can stay empty even when samples were given.
   */
  private List<HeartOxygenBean> heartOxygenList = new ArrayList<>();
  
  /**
   * Base width of the tooltip arrow, 12 dp, set in initPaints.
   */
  private int arrowWidth;
  
  public float barRadius = 18.0F;
  
  /**
   * Top of the first stage row; updateLayout replaces this starting value with 70 dp, and it runs
   * from both setData and onSizeChanged.
   */
  private int chartOffset = 100;
  
  public float cornerRadius = 18.0F;
  
  /**
   * Selects the layout with a separate row for stage 4: seven row heights instead of five, see
   * updateLayout and getStageY.
   */
  private boolean fastEyesMode;
  
  private LinearGradient gradient;
  
  public Path heartPath = new Path();
  
  /**
   * A press whose y is above this line is not claimed, so a parent can handle it; 0 claims every
   * press inside the view.
   */
  private int inactiveBoundary = 0;
  
  /**
   * Serves both as the connector stroke width and as the overlap between adjacent bars.
   */
  public float lineWidth = 2.0F;
  
  private int padding;
  
  /**
   * Horizontal scale for bar widths, derived in updateLayout; it stays 0 until items are set, so
   * bars have no width before that.
   */
  private float pixelsPerMinute = 0.0F;
  
  private float rowHeight;
  
  private float rowSpacing;
  
  private List<SleepItem> sleepItems;
  
  /**
   * Time origin for the first bar and the heart curve, in the string form DateUtils.parseDateTime
   * reads.
   */
  public String startTime = "";
  
  /**
   * Touched x in view pixels; -1 marks no selection and hides the tooltip.
   */
  private float touchX = -1.0F;
  
  private float touchY = -1.0F;
  
  /**
   * Minutes that the full view width represents; it starts at 1 so the scale divisions have a
   * nonzero divisor before setData.
   */
  private int totalMinutes = 1;
  
  private int viewHeight;
  
  private int viewWidth;
  
  public SleepChartView(Context paramContext, @Nullable AttributeSet paramAttributeSet) {
    super(paramContext, paramAttributeSet);
    initPaints();
  }
  
  public SleepChartView(Context paramContext, @Nullable AttributeSet paramAttributeSet, int paramInt) {
    super(paramContext, paramAttributeSet, paramInt);
    initPaints();
  }
  
  /**
   * Draws the joint between a bar and the next one at x paramFloat, the left edge of their
   * lineWidth-wide overlap. The line runs at the overlap's centre from just inside the bottom of
   * the upper row to just inside the top of the lower row. It is shaded from the upper stage's
   * colour to the lower one's, and each branch handles one direction. Curved fills then cover the
   * rounded corners next to the joint so the line meets a filled corner.
   */
  private void drawConnector(Canvas paramCanvas, float paramFloat, SleepItem paramSleepItem1, SleepItem paramSleepItem2) {
    float firstWidth = paramSleepItem1.minutes * this.pixelsPerMinute;
    float secondWidth = paramSleepItem2.minutes * this.pixelsPerMinute;
    float firstRowTop = getStageY(paramSleepItem1.stage);
    float secondRowTop = getStageY(paramSleepItem2.stage);
    // A smaller y is higher on screen, so this branch is the step down from the first item's row
    // to the second's.
    if (firstRowTop < secondRowTop) {
      this.gradient = new LinearGradient(paramFloat + this.lineWidth / 2.0F, firstRowTop + this.rowHeight - this.barRadius, paramFloat + this.lineWidth / 2.0F, secondRowTop + this.barRadius, getStageColor(paramSleepItem1.stage), getStageColor(paramSleepItem2.stage), Shader.TileMode.MIRROR);
      this.gradientPaint.setShader(this.gradient);
      paramCanvas.drawLine(paramFloat + this.lineWidth / 2.0F, firstRowTop + this.rowHeight - this.barRadius, paramFloat + this.lineWidth / 2.0F, secondRowTop + this.barRadius, this.gradientPaint);
      // The fill size is the corner radius capped at half the bar width, plus 2 px. With
      // cornerRadius 18 and lineWidth 2, a 20 px bar gives 10 + 2 = 12 and is filled because 20 >
      // 1 + 12. A 2 px bar gives 3 and is skipped because 2 is not above 4.
      float firstFillSize = ((this.cornerRadius > firstWidth / 2.0F) ? (firstWidth / 2.0F) : this.cornerRadius) + 2.0F;
      if (firstWidth > this.lineWidth / 2.0F + firstFillSize) {
        Path cornerPath = new Path();
        // Fills the first bar's bottom-right corner in its stage colour: two quadratic curves
        // through the corner point, from above to the left and back to below.
        cornerPath.moveTo(paramFloat + this.lineWidth / 2.0F, firstRowTop + this.rowHeight - firstFillSize);
        cornerPath.quadTo(paramFloat + this.lineWidth / 2.0F, firstRowTop + this.rowHeight, paramFloat + this.lineWidth / 2.0F - firstFillSize, firstRowTop + this.rowHeight);
        cornerPath.quadTo(paramFloat + this.lineWidth / 2.0F, firstRowTop + this.rowHeight, paramFloat + this.lineWidth / 2.0F, firstRowTop + this.rowHeight + firstFillSize);
        cornerPath.close();
        this.fillPaint.setColor(getStageColor(paramSleepItem1.stage));
        paramCanvas.drawPath(cornerPath, this.fillPaint);
      } 
      float secondFillSize = ((this.cornerRadius > secondWidth / 2.0F) ? (secondWidth / 2.0F) : this.cornerRadius) + 2.0F;
      if (secondWidth > this.lineWidth / 2.0F + secondFillSize) {
        Path cornerPath = new Path();
        // Fills the second bar's top-left corner the same way, reaching right into the bar that
        // starts here.
        cornerPath.moveTo(paramFloat + this.lineWidth / 2.0F, secondRowTop - secondFillSize);
        cornerPath.quadTo(paramFloat + this.lineWidth / 2.0F, secondRowTop, paramFloat + this.lineWidth / 2.0F + secondFillSize, secondRowTop);
        cornerPath.quadTo(paramFloat + this.lineWidth / 2.0F, secondRowTop, paramFloat + this.lineWidth / 2.0F, secondRowTop + secondFillSize);
        cornerPath.close();
        this.fillPaint.setColor(getStageColor(paramSleepItem2.stage));
        paramCanvas.drawPath(cornerPath, this.fillPaint);
      } 
      return;
    } 
    // Step up: the second item's row is higher, so the line and gradient run from the bottom of
    // the second row up to the top of the first.
    this.gradient = new LinearGradient(paramFloat + this.lineWidth / 2.0F, secondRowTop + this.rowHeight - this.barRadius, paramFloat + this.lineWidth / 2.0F, firstRowTop + this.barRadius, getStageColor(paramSleepItem2.stage), getStageColor(paramSleepItem1.stage), Shader.TileMode.MIRROR);
    this.gradientPaint.setShader(this.gradient);
    paramCanvas.drawLine(paramFloat + this.lineWidth / 2.0F, secondRowTop + this.rowHeight - this.barRadius, paramFloat + this.lineWidth / 2.0F, firstRowTop + this.barRadius, this.gradientPaint);
    float firstFillSize = ((this.cornerRadius > firstWidth / 2.0F) ? (firstWidth / 2.0F) : this.cornerRadius) + 2.0F;
    if (firstWidth > this.lineWidth / 2.0F + firstFillSize) {
      Path cornerPath = new Path();
      // Here the joint leaves the first bar's top-right corner and reaches the second bar's
      // bottom-left corner.
      cornerPath.moveTo(paramFloat + this.lineWidth / 2.0F, firstRowTop - firstFillSize);
      cornerPath.quadTo(paramFloat + this.lineWidth / 2.0F, firstRowTop, paramFloat + this.lineWidth / 2.0F - firstFillSize, firstRowTop);
      cornerPath.quadTo(paramFloat + this.lineWidth / 2.0F, firstRowTop, paramFloat + this.lineWidth / 2.0F, firstRowTop + firstFillSize);
      cornerPath.close();
      this.fillPaint.setColor(getStageColor(paramSleepItem1.stage));
      paramCanvas.drawPath(cornerPath, this.fillPaint);
    } 
    float secondFillSize = ((this.cornerRadius > secondWidth / 2.0F) ? (secondWidth / 2.0F) : this.cornerRadius) + 2.0F;
    if (secondWidth > this.lineWidth / 2.0F + secondFillSize) {
      Path cornerPath = new Path();
      cornerPath.moveTo(paramFloat + this.lineWidth / 2.0F, secondRowTop + this.rowHeight - secondFillSize);
      cornerPath.quadTo(paramFloat + this.lineWidth / 2.0F, secondRowTop + this.rowHeight, paramFloat + this.lineWidth / 2.0F + secondFillSize, secondRowTop + this.rowHeight);
      cornerPath.quadTo(paramFloat + this.lineWidth / 2.0F, secondRowTop + this.rowHeight, paramFloat + this.lineWidth / 2.0F, secondRowTop + this.rowHeight + secondFillSize);
      cornerPath.close();
      this.fillPaint.setColor(getStageColor(paramSleepItem2.stage));
      paramCanvas.drawPath(cornerPath, this.fillPaint);
    } 
  }
  
  /**
   * Draws the popup for the bar under touchX: stage name, time range and, with heart data, a
   * heart-rate line, placed above the bar's row with an arrow at its centre. Nothing is drawn with
   * no items, with touchX at 0 or below, or when the touch falls on no bar, such as right of the
   * last one.
   */
  private void drawTooltip(Canvas paramCanvas) {
    if (this.sleepItems == null || this.sleepItems.size() == 0 || this.touchX <= 0.0F)
      return; 
    int minutesBefore = 0;
    float barLeft = 0.0F;
    int touchedIndex = -1;
    // find the touched stage, its left edge and the minutes before it
    for (int index = 0; index < this.sleepItems.size(); index++) {
      SleepItem item = this.sleepItems.get(index);
      float itemWidth = item.minutes * this.pixelsPerMinute;
      // This walk advances barLeft exactly as onDraw lays out bars, so barLeft ends as the touched bar's
      // left edge and minutesBefore as the minutes before it. The bounds are strict, so a touch exactly on an
      // edge shows no tooltip.
      if (this.touchX > barLeft && this.touchX < barLeft + itemWidth) {
        touchedIndex = index;
        break;
      } 
      minutesBefore += item.minutes;
      barLeft = barLeft + itemWidth - this.lineWidth;
    } 
    if (touchedIndex == -1)
      return; 
    SleepItem today = this.sleepItems.get(touchedIndex);
    // Adds one 16 dp text line plus an 8 dp gap, only when heart samples are kept.
    float heartRowHeight = 0.0F;
    if (this.heartOxygenList != null && this.heartOxygenList.size() > 0)
      heartRowHeight = DensityUtils.dpToPx(16.0F) + DensityUtils.dpToPx(8.0F); 
    // Height is 16 dp plus three 8 dp gaps plus 12 dp, plus the heart row. Width measures only the
    // time text, plus 8 dp of padding on each side.
    float tooltipHeight = DensityUtils.dpToPx(16.0F) + (DensityUtils.dpToPx(8.0F) * 3 + DensityUtils.dpToPx(12.0F)) + heartRowHeight;
    float tooltipWidth = DensityUtils.dpToPx(8.0F) * 2 + this.valuePaint.measureText(formatSleepTime(today, minutesBefore));
    float barWidth = today.minutes * this.pixelsPerMinute;
    // Centres the tooltip over the bar, then clamps it inside the view. For example, barLeft 50,
    // bar width 40 and tooltip width 200 give 50 - 80 = -30, which is clamped to 0. Near the right
    // edge the tooltip is moved so it ends at viewWidth.
    float tooltipLeft = barLeft - (tooltipWidth - barWidth) / 2.0F;
    if (tooltipLeft < 0.0F) {
      tooltipLeft = 0.0F;
    } else if (tooltipWidth + tooltipLeft > this.viewWidth) {
      tooltipLeft = (this.viewWidth - tooltipWidth);
    } 
    RectF rectF = new RectF();
    rectF.left = tooltipLeft;
    // The tooltip bottom sits 16 dp above the bar's row, leaving room for the arrow drawn at the
    // end.
    float bottom = getStageY(today.stage) - DensityUtils.dpToPx(16.0F);
    this.fillPaint.setColor(getStageColor(today.stage));
    rectF.top = bottom - tooltipHeight;
    rectF.bottom = bottom;
    rectF.right = tooltipLeft + tooltipWidth;
    paramCanvas.drawRoundRect(rectF, this.barRadius, this.barRadius, this.tooltipBackgroundPaint);
    // Baselines: the name sits 8 + 12 dp below the tooltip top, the time 8 + 16 dp lower, and the
    // heart text one heart row lower still.
    paramCanvas.drawText(getStageName(today.stage), tooltipLeft + DensityUtils.dpToPx(8.0F), rectF.top + DensityUtils.dpToPx(8.0F) + DensityUtils.dpToPx(12.0F), this.labelPaint);
    paramCanvas.drawText(formatSleepTime(today, minutesBefore), tooltipLeft + DensityUtils.dpToPx(8.0F), rectF.top + DensityUtils.dpToPx(8.0F) * 2 + DensityUtils.dpToPx(12.0F) + DensityUtils.dpToPx(16.0F), this.valuePaint);
    if (this.heartOxygenList != null && this.heartOxygenList.size() > 0) {
      // The touched stage spans stageStartMillis to stageEndMillis, counted from startTime by the
      // minutes of the items before it.
      long stageStartMillis = DateUtils.parseDateTime(this.startTime).getTime() + (minutesBefore * 60 * 1000);
      long stageEndMillis = (today.minutes * 60 * 1000) + stageStartMillis;
      int maxHeart = 0;
      int minHeart = 0;
      int beforeHeart = 0;
      int afterHeart = 0;
      // One pass over the samples. beforeHeart keeps the last sample before the stage, and min and
      // max cover the samples inside it. afterHeart takes the first sample after it and stops the
      // loop, so this relies on samples being in time order.
      for (HeartOxygenBean heartOxygenBean : this.heartOxygenList) {
        long sampleMillis = DateUtils.parseDateTime(heartOxygenBean.dateTime).getTime();
        if (sampleMillis < stageStartMillis)
          beforeHeart = heartOxygenBean.heartOxygen; 
        if (sampleMillis > stageEndMillis) {
          afterHeart = heartOxygenBean.heartOxygen;
          break;
        } 
        if (sampleMillis >= stageStartMillis && sampleMillis <= stageEndMillis) {
          // Zero marks min and max as unset; kept samples are at least 40 after filterHeartOxygen,
          // so a real value is never 0.
          if (minHeart == 0)
            minHeart = heartOxygenBean.heartOxygen; 
          if (maxHeart == 0)
            maxHeart = heartOxygenBean.heartOxygen; 
          minHeart = Math.min(minHeart, heartOxygenBean.heartOxygen);
          maxHeart = Math.max(maxHeart, heartOxygenBean.heartOxygen);
        } 
      } 
      float textX = tooltipLeft + DensityUtils.dpToPx(8.0F);
      float textY = rectF.top + DensityUtils.dpToPx(8.0F) * 2 + DensityUtils.dpToPx(12.0F) + DensityUtils.dpToPx(16.0F) + heartRowHeight;
      // Picks the text: the range inside the stage, or one value when min equals max (58 and 62
      // give "58-62", 60 and 60 give "60"). With no sample inside, it shows the next sample after,
      // else the last one before, and "--" when there is neither.
      if (minHeart > 0 && maxHeart > 0) {
        if (minHeart == maxHeart) {
          paramCanvas.drawText(TextHelper.startWithInt(minHeart, " ").append(getContext().getResources().getString(R.string.unit_per_min)).toString(), textX, textY, this.valuePaint);
        } else {
          paramCanvas.drawText(minHeart + "-" + maxHeart + " " + getContext().getResources().getString(R.string.unit_per_min), textX, textY, this.valuePaint);
        } 
      } else if (afterHeart <= 0 && beforeHeart <= 0) {
        paramCanvas.drawText(TextHelper.startWith("-- ").append(getContext().getResources().getString(R.string.unit_per_min)).toString(), textX, textY, this.valuePaint);
      } else if (afterHeart > 0) {
        paramCanvas.drawText(TextHelper.startWithInt(afterHeart, " ").append(getContext().getResources().getString(R.string.unit_per_min)).toString(), textX, textY, this.valuePaint);
      } else {
        paramCanvas.drawText(TextHelper.startWithInt(beforeHeart, " ").append(getContext().getResources().getString(R.string.unit_per_min)).toString(), textX, textY, this.valuePaint);
      } 
    } 
    // arrow under the tooltip pointing at the middle of the touched bar
    Path path = new Path();
    // The arrow tip sits 8 dp above the row at the bar's centre, and its arrowWidth-wide base lies
    // 16 dp above, on the tooltip's bottom edge.
    float center = barWidth / 2.0F + barLeft;
    path.moveTo(center, getStageY(today.stage) - DensityUtils.dpToPx(8.0F));
    path.lineTo(center + (this.arrowWidth / 2), getStageY(today.stage) - DensityUtils.dpToPx(16.0F));
    path.lineTo(center - (this.arrowWidth / 2), getStageY(today.stage) - DensityUtils.dpToPx(16.0F));
    this.fillPaint.setColor(getStageColor(today.stage));
    path.close();
    paramCanvas.drawPath(path, this.fillPaint);
  }
  
  /**
   * Draws one rounded bar one rowHeight tall in the row and colour of stage paramFloat1, from x
   * paramFloat2 with width paramFloat3.
   */
  private void drawBar(Canvas paramCanvas, float paramFloat1, float paramFloat2, float paramFloat3) {
    RectF rectF = new RectF();
    rectF.left = paramFloat2;
    float f = getStageY(paramFloat1);
    this.fillPaint.setColor(getStageColor(paramFloat1));
    rectF.top = f;
    rectF.bottom = this.rowHeight + f;
    rectF.right = paramFloat2 + paramFloat3;
    paramCanvas.drawRoundRect(rectF, this.barRadius, this.barRadius, this.fillPaint);
  }
  
  /**
   * Clamps samples above 220 down to 220 and removes those below 40, in the caller's list itself.
   * Walking from the end keeps the indices of unvisited items valid after a removal.
   */
  private void filterHeartOxygen(List<HeartOxygenBean> paramList) {
    if (paramList == null || paramList.size() == 0)
      return; 
    for (int i = paramList.size() - 1; i >= 0; i--) {
      if (paramList.get(i).heartOxygen > 220)
        paramList.get(i).heartOxygen = 220; 
      if (paramList.get(i).heartOxygen < 40)
        paramList.remove(i); 
    } 
  }
  
  /**
   * Maps a sample time to x: whole minutes since startTime, times viewWidth, over totalMinutes,
   * with the division done in long arithmetic. For example, 90 minutes, viewWidth 1000 and
   * totalMinutes 480 give 90000 / 480 = 187. A null sample maps to 0, and samples before startTime
   * give a negative x.
   */
  private float getHeartX(@Nullable HeartOxygenBean paramHeartOxygenBean) {
    if (paramHeartOxygenBean == null)
      return 0.0F; 
    long l = (DateUtils.parseDateTime(paramHeartOxygenBean.dateTime).getTime() - DateUtils.parseDateTime(this.startTime).getTime()) / 60000L;
    return this.viewWidth * l / this.totalMinutes;
  }
  
  private float getHeartY(@Nullable HeartOxygenBean paramHeartOxygenBean) {
    // A null sample maps to the top offset itself.
    if (paramHeartOxygenBean == null)
      return this.chartOffset; 
    float plotTop = DensityUtils.dpToPx(30.0F) + this.chartOffset;
    float plotHeight = this.viewHeight - DensityUtils.dpToPx(30.0F) - plotTop;
    // Maps 40 to the bottom of the plot area (30 dp above the view bottom) and 100 to its top (30
    // dp below chartOffset); values from 100 to 220 land above it. For example, viewHeight 1000,
    // chartOffset 200 and 30 dp = 90 px give plotTop = 290 and plotHeight = 620, so 70 maps to
    // 620 - 310 + 290 = 600.
    return plotHeight - (paramHeartOxygenBean.heartOxygen - 40) * plotHeight / 60.0F + plotTop;
  }
  
  /**
   * Joins neighbouring items with the same stage into the earlier one by adding their minutes,
   * changing the caller's list and items. Walking backward lets a run collapse step by step:
   * stages 2, 2, 2 with 10, 5, 5 minutes first make the middle item 10, then the first item 20.
   */
  private void mergeSameStage(List<SleepItem> paramList) {
    if (paramList == null || paramList.size() == 0)
      return; 
    for (int i = paramList.size() - 1; i > 0; i--) {
      if (i != 0 && paramList.get(i).stage == paramList.get(i - 1).stage) {
        paramList.get(i - 1).minutes = paramList.get(i - 1).minutes + paramList.get(i).minutes;
        paramList.remove(i);
      } 
    } 
  }
  
  /**
   * Builds "start-end minutes unit" for an item that begins paramInt minutes after startTime. Both
   * times go to DateUtils.formatTime as decimal strings of epoch milliseconds, and a null item
   * gives an empty string.
   */
  public String formatSleepRange(SleepItem paramSleepItem, int paramInt) {
    if (paramSleepItem == null)
      return ""; 
    long startMillis = DateUtils.parseDateTime(this.startTime).getTime() + (paramInt * 60 * 1000);
    long endMillis = startMillis + (paramSleepItem.minutes * 60 * 1000);
    return DateUtils.formatTime(startMillis + "") + "-" + DateUtils.formatTime(endMillis + "") + " " + paramSleepItem.minutes + " " + getContext().getResources().getString(R.string.minute);
  }
  
  /**
   * Produces the same text as formatSleepRange; drawTooltip uses this one for both the measured
   * width and the drawn line.
   */
  public String formatSleepTime(SleepItem paramSleepItem, int paramInt) {
    if (paramSleepItem == null)
      return ""; 
    long startMillis = DateUtils.parseDateTime(this.startTime).getTime() + (paramInt * 60 * 1000);
    long endMillis = startMillis + (paramSleepItem.minutes * 60 * 1000);
    return DateUtils.formatTime(startMillis + "") + "-" + DateUtils.formatTime(endMillis + "") + " " + paramSleepItem.minutes + " " + getContext().getResources().getString(R.string.minute);
  }
  
  /**
   * Colour per stage value: -1 and 5 share a colour, and any value other than 1 to 5 and -1 gets
   * the same colour as 1. Int stages passed here widen to float for the exact comparisons.
   */
  private int getStageColor(float paramFloat) {
    return (paramFloat == 3.0F) ? Color.parseColor("#304FFF") : ((paramFloat == 2.0F) ? Color.parseColor("#1A8DFF") : ((paramFloat == 4.0F) ? Color.parseColor("#32D74B") : ((paramFloat == 1.0F) ? Color.parseColor("#E4E4E4") : ((paramFloat == -1.0F) ? Color.parseColor("#8000FF") : ((paramFloat == 5.0F) ? Color.parseColor("#8000FF") : Color.parseColor("#E4E4E4"))))));
  }
  
  /**
   * Text per stage value from string resources; a value with no name here, such as 5, gives an
   * empty label in the tooltip.
   */
  private String getStageName(int paramInt) {
    return (paramInt == 3) ? getContext().getResources().getString(R.string.deep_sleep) : ((paramInt == 2) ? getContext().getResources().getString(R.string.light_sleep) : ((paramInt == 4) ? getContext().getResources().getString(R.string.eyes_move) : ((paramInt == 1) ? getContext().getResources().getString(R.string.wake_up) : ((paramInt == -1) ? getContext().getResources().getString(R.string.acvt_regular_sleep) : ""))));
  }
  
  // Top of the row for a stage; stages lower on the chart sit further from the top offset.
  private float getStageY(float paramFloat) {
    // In fastEyesMode stage 4 gets its own row and pushes stage 3 down one row; otherwise stage 4
    // and any unlisted value share the top row. Because rowSpacing equals rowHeight, row k starts
    // at chartOffset plus 2k row heights, so the lowest row in either mode ends at viewHeight.
    if (this.fastEyesMode) {
      if (paramFloat == 3.0F)
        return this.rowSpacing * 3.0F + this.rowHeight * 3.0F + this.chartOffset; 
      if (paramFloat == 2.0F || paramFloat == -1.0F)
        return this.rowSpacing * 2.0F + this.rowHeight * 2.0F + this.chartOffset; 
      if (paramFloat == 4.0F)
        return this.rowSpacing * 1.0F + this.rowHeight * 1.0F + this.chartOffset; 
      return this.chartOffset;
    } 
    if (paramFloat == 3.0F)
      return this.rowSpacing * 2.0F + this.rowHeight * 2.0F + this.chartOffset; 
    if (paramFloat == 2.0F || paramFloat == -1.0F)
      return this.rowSpacing * 1.0F + this.rowHeight * 1.0F + this.chartOffset; 
    return this.chartOffset;
  }
  
  /**
   * Creates the paints once per view. Text sizes and arrowWidth come from DensityUtils.dpToPx at
   * construction, and onDraw switches the heart paint between stroke and fill.
   */
  private void initPaints() {
    this.fillPaint = new Paint();
    this.fillPaint.setStyle(Paint.Style.FILL);
    this.fillPaint.setStrokeWidth(1.0F);
    this.fillPaint.setAntiAlias(true);
    this.fillPaint.setColor(Color.parseColor("#0000CD"));
    this.tooltipBackgroundPaint = new Paint();
    this.tooltipBackgroundPaint.setStyle(Paint.Style.FILL);
    this.tooltipBackgroundPaint.setStrokeWidth(1.0F);
    this.tooltipBackgroundPaint.setAntiAlias(true);
    this.tooltipBackgroundPaint.setColor(Color.parseColor("#2F2F33"));
    this.gradientPaint = new Paint();
    this.gradientPaint.setStyle(Paint.Style.FILL);
    this.gradientPaint.setStrokeWidth(this.lineWidth);
    this.gradientPaint.setAntiAlias(true);
    this.gradientPaint.setColor(Color.parseColor("#0000CD"));
    this.heartPaint = new Paint();
    this.heartPaint.setStyle(Paint.Style.STROKE);
    this.heartPaint.setStrokeWidth(5.0F);
    this.heartPaint.setAntiAlias(true);
    this.heartPaint.setColor(Color.parseColor("#FF3E0D"));
    this.valuePaint = new Paint();
    this.valuePaint.setStyle(Paint.Style.FILL);
    this.valuePaint.setStrokeWidth(this.lineWidth);
    this.valuePaint.setAntiAlias(true);
    this.valuePaint.setTextSize(DensityUtils.dpToPx(16.0F));
    this.valuePaint.setColor(Color.parseColor("#FFFFFF"));
    this.labelPaint = new Paint();
    this.labelPaint.setStyle(Paint.Style.FILL);
    this.labelPaint.setStrokeWidth(this.lineWidth);
    this.labelPaint.setAntiAlias(true);
    this.labelPaint.setTextSize(DensityUtils.dpToPx(12.0F));
    this.labelPaint.setColor(Color.parseColor("#999999"));
    this.arrowWidth = DensityUtils.dpToPx(12.0F);
    this.padding = DensityUtils.dpToPx(8.0F);
  }
  
  /**
   * Derives row geometry and the time scale from the current size, with divisor 7 or 5 fitting
   * each mode's rows and equal gaps exactly. pixelsPerMinute adds lineWidth for each of the n - 1
   * overlaps, so bars whose minutes sum to totalMinutes still end at viewWidth. For example, 5
   * items, viewWidth 1000 and 500 minutes give 1008 / 500 = 2.016. With no items the previous
   * scale is kept.
   */
  private void updateLayout(boolean paramBoolean) {
    this.chartOffset = DensityUtils.dpToPx(70.0F);
    if (paramBoolean) {
      this.rowHeight = (this.viewHeight - this.chartOffset) / 7.0F;
    } else {
      this.rowHeight = (this.viewHeight - this.chartOffset) / 5.0F;
    } 
    this.rowSpacing = this.rowHeight;
    if (this.sleepItems != null && this.sleepItems.size() > 0)
      this.pixelsPerMinute = (this.viewWidth + this.lineWidth * (this.sleepItems.size() - 1)) / this.totalMinutes; 
  }
  
  /**
   * Hides the tooltip; postInvalidate lets this be called from a thread other than the UI thread.
   */
  public void clearSelection() {
    this.touchX = -1.0F;
    postInvalidate();
  }
  
  @Override
  public void onDraw(Canvas paramCanvas) {
    // Draws in layers, each over the last: bars and connectors, then the heart curve and its
    // legend, then the tooltip.
    super.onDraw(paramCanvas);
    if (this.sleepItems != null) {
      float barLeft = 0.0F;
      int i = 0;
      while (i < this.sleepItems.size()) {
        SleepItem item = this.sleepItems.get(i);
        float barWidth = item.minutes * this.pixelsPerMinute;
        drawBar(paramCanvas, item.stage, barLeft, barWidth);
        SleepItem next = null;
        if (this.sleepItems.size() > ++i)
          next = this.sleepItems.get(i); 
        if (next != null) {
          int stage = item.stage;
          // When the following item has the same stage, one bar is drawn across both widths; stage
          // -1 skips this.
          if (stage == next.stage || stage == -1) {
            float nextWidth = next.minutes * this.pixelsPerMinute;
            if (stage != -1)
              drawBar(paramCanvas, stage, barLeft, nextWidth + barWidth); 
          } 
        } 
        // The next bar starts lineWidth before this one ends, so barLeft is now the left edge of that
        // overlap, where the connector is drawn.
        barLeft = barLeft + barWidth - this.lineWidth;
        if (next != null) {
          int stage = item.stage;
          int nextStage = next.stage;
          // No connector is drawn between equal stages or between -1 and 2, which share a row in
          // getStageY.
          if (stage != nextStage && (stage != -1 || nextStage != 2) && (nextStage != -1 || stage != 2))
            drawConnector(paramCanvas, barLeft, item, next); 
        } 
      } 
    } 
    // The path is reset each frame and rebuilt from the samples in list order.
    this.heartPath.reset();
    if (this.heartOxygenList != null && this.heartOxygenList.size() > 0) {
      HeartOxygenBean bean = this.heartOxygenList.get(0);
      float startX = getHeartX(bean);
      float startY = getHeartY(bean);
      this.heartPath.moveTo(startX, startY);
      for (int i = 1; i < this.heartOxygenList.size(); i++) {
        HeartOxygenBean nextBean = this.heartOxygenList.get(i);
        float endX = getHeartX(nextBean);
        float endY = getHeartY(nextBean);
        // Both control points sit at the horizontal midpoint, one at each end's height, so the
        // curve leaves and enters each point horizontally.
        float midX = (endX - startX) / 2.0F + startX;
        this.heartPath.cubicTo(midX, startY, midX, endY, endX, endY);
        Logger.log("HeartOxygenBean", "heart:" + nextBean.heartOxygen + ",startX=" + startX + ";startY=" + startY + ";endX=" + endX + ";endY=" + endY);
        startY = endY;
        startX = endX;
      } 
      this.heartPaint.setStyle(Paint.Style.STROKE);
      paramCanvas.drawPath(this.heartPath, this.heartPaint);
      String heartLabel = getContext().getString(R.string.heart);
      float measureText = this.labelPaint.measureText(heartLabel);
      // The legend sits at the right edge 24 dp above the top row. Its 3 dp dot is centred 7 dp
      // left of the text, leaving a 4 dp gap, and 4 dp above the baseline.
      float labelY = this.chartOffset - DensityUtils.dpToPx(12.0F) * 2;
      float labelX = this.viewWidth - measureText;
      paramCanvas.drawText(heartLabel, labelX, labelY, this.labelPaint);
      this.heartPaint.setStyle(Paint.Style.FILL);
      float radius = DensityUtils.dpToPx(3.0F);
      paramCanvas.drawCircle(labelX - DensityUtils.dpToPx(4.0F) - DensityUtils.dpToPx(3.0F), labelY - DensityUtils.dpToPx(4.0F), radius, this.heartPaint);
    } 
    drawTooltip(paramCanvas);
  }
  
  @Override
  public void onSizeChanged(int paramInt1, int paramInt3, int paramInt2, int paramInt4) {
    super.onSizeChanged(paramInt1, paramInt3, paramInt2, paramInt4);
    this.viewWidth = paramInt1;
    this.viewHeight = paramInt3;
    updateLayout(this.fastEyesMode);
  }
  
  @Override
  public boolean onTouchEvent(MotionEvent paramMotionEvent) {
    float x = paramMotionEvent.getX();
    float y = paramMotionEvent.getY();
    // Action 0 is a press, 1 a release and 2 a move. A press at or below inactiveBoundary is
    // claimed, and the parent is told not to intercept, so a scrolling container does not take the
    // drag. A press above it is refused, so no later events of that gesture arrive. Moves and the
    // release set the selection and redraw, and the tooltip stays after release until
    // clearSelection or setData.
    switch (paramMotionEvent.getAction()) {
      case 0:
        if (y < this.inactiveBoundary)
          return false; 
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
      case 1:
      case 2:
        this.touchX = x;
        this.touchY = y;
        invalidate();
        return true;
    } 
    return true;
  }
  
  /**
   * Replaces the chart contents, or returns with no change when paramList is null. paramInt is the
   * total minutes of the width, paramBoolean the layout mode and paramString the start time. Heart
   * samples are clamped and filtered, and same-stage neighbours merged, in both lists in place.
   * The sleep list itself is kept for drawing, while heart samples are added only when the checks
   * below pass.
   */
  public void setData(List<SleepItem> paramList, List<HeartOxygenBean> paramList1, int paramInt, boolean paramBoolean, String paramString) {
    if (paramList == null)
      return; 
    if (this.heartOxygenList != null)
      this.heartOxygenList.clear(); 
    filterHeartOxygen(paramList1);
    mergeSameStage(paramList);
    // Heart data is kept only with at least one filtered sample per 12 minutes on average (480
    // minutes need 40 samples) and only if some item has stage 3. Otherwise the curve, the legend
    // and the tooltip heart line are left out.
    if (paramList1 != null && paramList1.size() * 12 >= paramInt) {
      boolean bool = false;
      if (paramList.size() > 0) {
        Iterator<SleepItem> iterator = paramList.iterator();
        while (iterator.hasNext()) {
          if (iterator.next().stage == 3) {
            bool = true;
            break;
          } 
        } 
      } 
      if (bool)
        this.heartOxygenList.addAll(paramList1); 
    } 
    this.startTime = paramString;
    // A new data set drops any selection left from the previous one.
    this.touchY = -1.0F;
    this.touchX = -1.0F;
    this.fastEyesMode = paramBoolean;
    this.sleepItems = paramList;
    this.totalMinutes = paramInt;
    updateLayout(paramBoolean);
    invalidate();
  }
  
  /**
   * Sets the y above which onTouchEvent refuses presses.
   */
  public void setInactiveY(int paramInt) {
    this.inactiveBoundary = paramInt;
  }
}
