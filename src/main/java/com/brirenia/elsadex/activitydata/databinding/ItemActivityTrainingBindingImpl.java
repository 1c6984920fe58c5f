package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brirenia.elsadex.activitydata.R;
import com.hb.devices.bo.HealthTrainBean;

/**
 * Binds item_activity_training by id (and tag for views bound from variables).
 */
public class ItemActivityTrainingBindingImpl extends ItemActivityTrainingBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_training_img, 1);
    sViewsWithIds.put(R.id.tv_training_name, 2);
    sViewsWithIds.put(R.id.tv_training_time, 3);
    sViewsWithIds.put(R.id.tv_training_speed, 4);
    sViewsWithIds.put(R.id.tv_training_detail_device_type, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;

  public ItemActivityTrainingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ItemActivityTrainingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView0.setTag(null);
    this.mboundView6.setTag(null);
    this.mboundView7.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x7L;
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
  public void setTraining(@Nullable HealthTrainBean training) {
    this.mTraining = training;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setContent(@Nullable CharSequence content) {
    this.mContent = content;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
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
    if ((dirtyFlags & 0x1L) != 0) {
      this.mboundView6.setText(mTraining != null ? mTraining.getDateTitle() : null);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView7.setText(mContent);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
