package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brirenia.elsadex.activitydata.R;

/**
 * Binds layout_sleep_month_statistics by id.
 */
public class LayoutSleepMonthStatisticsBindingImpl extends LayoutSleepMonthStatisticsBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chart_week_pie, 1);
    sViewsWithIds.put(R.id.cl_sleep_week_statistics, 2);
    sViewsWithIds.put(R.id.iv_sleep_week_statistics, 3);
    sViewsWithIds.put(R.id.ll_acdata_normal, 4);
    sViewsWithIds.put(R.id.ll_sleep_week_ratio_layout, 5);
    sViewsWithIds.put(R.id.rlv_sleep_week_statistics, 6);
    sViewsWithIds.put(R.id.rlv_sleep_week_statistics_day, 7);
    sViewsWithIds.put(R.id.tv_sleep_week_ratio1, 8);
    sViewsWithIds.put(R.id.tv_sleep_week_ratio1_text, 9);
    sViewsWithIds.put(R.id.tv_sleep_week_ratio2, 10);
    sViewsWithIds.put(R.id.tv_sleep_week_ratio2_text, 11);
    sViewsWithIds.put(R.id.tv_sleep_week_ratio3, 12);
    sViewsWithIds.put(R.id.tv_sleep_week_ratio3_text, 13);
    sViewsWithIds.put(R.id.txt_sleep_week_statistics_text, 14);
    sViewsWithIds.put(R.id.txt_sleep_week_statistics_text1, 15);
    sViewsWithIds.put(R.id.txt_sleep_week_statistics_title, 16);
    sViewsWithIds.put(R.id.txt_sleep_week_statistics_unit, 17);
    sViewsWithIds.put(R.id.wc_acvt, 18);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutSleepMonthStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  private LayoutSleepMonthStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.brirenia.elsadex.activitydata.view.RoundRateView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (com.haibin.calendarview.CalendarView) bindings[18]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
