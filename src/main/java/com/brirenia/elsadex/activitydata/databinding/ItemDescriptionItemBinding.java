package com.brirenia.elsadex.activitydata.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_description_item: a title and its text.
 */
public abstract class ItemDescriptionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView sleepFeelTitle;

  @NonNull
  public final TextView sleepFeelText;

  public ItemDescriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sleepFeelTitle,
      TextView sleepFeelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sleepFeelTitle = sleepFeelTitle;
    this.sleepFeelText = sleepFeelText;
  }
}
