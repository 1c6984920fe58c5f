package com.melteto.iw2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * No layouts are registered here, so both getDataBinder overloads always return null and
 * resolution relies on the mappers listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty, so get always returns 0 and the tag check is skipped.
     */
    private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 equals the number of mappers added.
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
        // A missing key yields 0, which is not greater than 0.
        int localizedLayoutId = tagRequiredLayouts.get(layoutId);
        if((localizedLayoutId) > 0) {
          Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
        int layoutId) {
        // Guards views[0] against a null or zero-length array.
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
        // A null tag maps to 0, as does any tag absent from the empty map.
        if (tag == null) {
          return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Any id not in 0 to 8 gives null.
        String tmpVal = BrIdNameMap.brIdNames.get(localId);
        return tmpVal;
    }

    /**
     * Each binding id from 0 to 8 maps to one property name; keep ids and names paired.
     */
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
