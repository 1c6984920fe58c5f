/*
 * Data binding mapper for this module that owns no layouts of its own: it lists five other module
 * mappers for the binding runtime to consult, turns binding-resource ids 0 to 8 into property
 * names, and answers every layout lookup with null or 0. The tag table and layout map are empty
 * static tables shared by all instances, so the tag check in each getDataBinder never throws.
 */
package com.melteto.scales;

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
     * Empty, so get() returns its default 0 for any layout id.
     */
    private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.hb.devices.DataBinderMapperImpl());
        result.add(new com.hb.scale.DataBinderMapperImpl());
        result.add(new com.brirenia.common.ui.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
        int localizedLayoutId = tagRequiredLayouts.get(layoutId);
        if((localizedLayoutId) > 0) {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
        }
        // Reached for every layout id, since no layout is mapped here.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
        int layoutId) {
        // This guard runs before views[0] is read, so a null or empty array returns null rather
        // than throwing.
        if(views == null || views.length == 0) {
          return null;
        }
        int localizedLayoutId = tagRequiredLayouts.get(layoutId);
        if((localizedLayoutId) > 0) {
          Object tag = views[0].getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
          return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        // A tag with no entry gives null, which becomes 0 instead of failing on unboxing; with the
        // map empty, that is every tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids outside 0 to 8 give null from SparseArray.get.
        String tmpVal = BrIdNameMap.brIdNames.get(localId);
        return tmpVal;
    }

    public static class BrIdNameMap {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(9);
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

        private BrIdNameMap() {}
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

        private LayoutIdMap() {}
    }
}
