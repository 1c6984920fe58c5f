/*
 * Data binding mapper for this module that holds no binding layouts of its own and passes all real
 * work to the mappers returned by collectDependencies. Both getDataBinder overloads only check
 * that a tagged layout has a tagged view and then return null; the layout table is empty, so
 * getLayoutId yields 0 for every key. BrIdMap maps the bindable ids 0 to 8 to property names for
 * convertBrIdToString.
 */
package com.brirenia.jump.wolai;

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
  private static final SparseIntArray layoutsWithTag = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hb.devices.DataBinderMapperImpl());
    result.add(new com.brirenia.common.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutsWithTag is empty, so get returns 0 for every id, this check never throws, and every
    // call returns null.
    if(layoutsWithTag.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    // Null keys, and every other key since layoutIds is empty, map to 0.
    if(key == null) {
      return 0;
    } else {
      Integer tmp = LayoutIdMap.layoutIds.get(key);
      return tmp == null?0:tmp.intValue();
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id outside 0 to 8.
    return BrIdMap.brIdNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The tag is checked only on the first view; a null or empty array skips the check and returns
    // null.
    if(views != null && views.length != 0 && layoutsWithTag.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);


    private LayoutIdMap() {
    }
  }

  public static class BrIdMap {
    public static final SparseArray<String> brIdNames = new SparseArray<>(9);


    private BrIdMap() {
    }

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "deviceAddress");
      brIdNames.put(2, "deviceAddressToStr");
      brIdNames.put(3, "deviceId");
      brIdNames.put(4, "deviceName");
      brIdNames.put(5, "deviceNameAndMac");
      brIdNames.put(6, "iconId");
      brIdNames.put(7, "inDfuMode");
      brIdNames.put(8, "rssi");
    }
  }
}
