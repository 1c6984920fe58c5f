/*
 * Data-binding mapper for a module whose lookup tables are empty or nearly so. getLayoutId looks
 * tags up in an empty map, so every tag yields 0, and convertBrIdToString reads a one-entry table.
 * Both getDataBinder overloads check for a view tag only on layouts flagged in an empty id set,
 * then return null. collectDependencies hands the framework the base adapters mapper, so the
 * framework can also consult that mapper.
 */
package com.brirenia.businessconfig;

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
   * Empty, so get() returns 0 for every layout id and the tag checks below never throw.
   */
  private static final SparseIntArray tagRequiredLayoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutIds {
    private LayoutIds() {
    }

    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(0);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same answer as an unknown one.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.idsByTag.get(tag);
    // Unboxes only a non-null hit; with the empty map every tag returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for absent keys, so any id other than 0 returns null.
    String tmpVal = BrIdNames.namesById.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (tagRequiredLayoutIds.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null means this mapper supplies no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early keeps views[0] below from being read on a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredLayoutIds.get(layoutId) > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class BrIdNames {
    private BrIdNames() {
    }

    public static final SparseArray<String> namesById = new SparseArray<String>(1);
    static {
      // Id 0 is the only entry the table holds.
      namesById.put(0, "_all");
    }
  }
}
