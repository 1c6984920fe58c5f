/*
 * Supplies the data binding framework with this module's layout lookup and its three dependent
 * mappers. Both tables start empty. getDataBinder throws for a registered layout whose root view
 * lacks a tag and otherwise returns null. getLayoutId resolves tag names through idsByName.
 */
package app.device.config;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.device.databinder.DataBinderMapperImpl;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceBindingMapper extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(0);

  public static class ViewIds {
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, so only a positively registered layout
    // requires a tag.
    if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Only views[0] is inspected, and a null or empty array skips the check.
    if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, matching the result for an unknown tag name.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = ViewIds.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the mappers added, and unlike the app-level mapper there is no
    // scale mapper here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.brirenia.common.ui.DataBinderMapperImpl());
    result.add(new DataBinderMapperImpl());
    return result;
  }
}
