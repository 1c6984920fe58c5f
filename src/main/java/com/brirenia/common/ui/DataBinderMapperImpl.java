/*
 * Gives the data-binding framework this module's lookup tables, which hold nothing but the BR id
 * 0. collectDependencies returns two other mappers, so lookups for layouts and BR ids that this
 * mapper does not know fall through to them. Both getDataBinder variants never build a binding:
 * they return null, or throw when a layout listed in layoutsWithTag arrives with an untagged root
 * view. getLayoutId and convertBrIdToString read the nested LayoutIds and BrNames tables.
 */
package com.brirenia.common.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * A layout id maps to a positive value when its root view must carry a tag; SparseIntArray.get
   * returns 0 for absent keys, so any id not put here passes the check.
   */
  private static final SparseIntArray layoutsWithTag = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two dependent mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (layoutsWithTag.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked for multi-root layouts.
    if (layoutsWithTag.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return null;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means no match, both for a null tag and for any tag missing from LayoutIds.ids.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.ids.get(tag);
    // HashMap.get gives null for a missing tag, and unboxing null would throw, so null becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id not in BrNames.names; for example 0 gives "_all" and 1 gives null.
    String tmpVal = BrNames.names.get(localId);
    return tmpVal;
  }

  public static class BrNames {
    public static final SparseArray<String> names = new SparseArray<String>(1);

    static {
      names.put(0, "_all");
    }

    private BrNames() {
    }
  }

  public static class LayoutIds {
    /**
     * Starts empty; getLayoutId reads it by tag.
     */
    public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);

    private LayoutIds() {
    }
  }
}
