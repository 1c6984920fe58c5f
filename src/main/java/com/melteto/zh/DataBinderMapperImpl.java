/*
 * Resolves data binding ids and layout tags for this module, which binds no layouts of its own.
 * Both getDataBinder methods run a tag check and then return null. getLayoutId returns 0 for any
 * tag because the tag map is empty. Property ids 0–8 resolve to names through BrIds.
 * collectDependencies returns four other mappers.
 */
package com.melteto.zh;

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
   * Holds layout ids whose root view must carry a tag; it starts empty, so get returns 0 for every
   * id and the tag checks below never throw.
   */
  private static final SparseIntArray tagRequiredLayouts;
  static  {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for ids outside 0–8, for example 9.
    return BrIds.idToName.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hb.devices.DataBinderMapperImpl());
    result.add(new com.brirenia.common.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int tag_layout = tagRequiredLayouts.get(layoutId);
    if (tag_layout > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout is bound here, so every call returns null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int tag_layout = tagRequiredLayouts.get(layoutId);
    if (tag_layout > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the HashMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.tagToLayoutId.get(tag);
    // An unknown tag yields 0; with an empty map that is every tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class BrIds {
    /**
     * Index 0 is "_all"; ids 1–8 name the bindable properties.
     */
    public static final SparseArray<String> idToName = new SparseArray<String>(9);
    static {
      idToName.put(0, "_all");
      idToName.put(1, "deviceAddress");
      idToName.put(2, "deviceAddressToStr");
      idToName.put(3, "deviceId");
      idToName.put(4, "deviceName");
      idToName.put(5, "deviceNameAndMac");
      idToName.put(6, "iconId");
      idToName.put(7, "inDfuMode");
      idToName.put(8, "rssi");
    }

    private BrIds() {}
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);

    private LayoutIds() {}
  }
}
