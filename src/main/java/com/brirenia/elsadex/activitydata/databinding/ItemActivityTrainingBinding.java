package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.hb.devices.bo.HealthTrainBean;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_activity_training; the variables training and content fill the date and the main line.
 */
public abstract class ItemActivityTrainingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView trainingImage;

  @NonNull
  public final TextView trainingName;

  @NonNull
  public final TextView trainingTime;

  @NonNull
  public final TextView trainingSpeed;

  @NonNull
  public final TextView deviceTypeText;

  protected HealthTrainBean mTraining;

  protected CharSequence mContent;

  public ItemActivityTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView trainingImage,
      TextView trainingName,
      TextView trainingTime,
      TextView trainingSpeed,
      TextView deviceTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainingImage = trainingImage;
    this.trainingName = trainingName;
    this.trainingTime = trainingTime;
    this.trainingSpeed = trainingSpeed;
    this.deviceTypeText = deviceTypeText;
  }

  public abstract void setTraining(HealthTrainBean training);

  public abstract void setContent(CharSequence content);
}
