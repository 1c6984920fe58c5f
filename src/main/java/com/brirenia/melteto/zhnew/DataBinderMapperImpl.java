/*
 * Serves as this module's data binding mapper without supplying any binding itself; both
 * getDataBinder overloads end by returning null. collectDependencies lists four other mappers for
 * the runtime to consult. Its own lookups rest on two static tables: BR ids to nine device
 * property names, and an empty layout-tag map.
 */
package com.brirenia.melteto.zhnew;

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
     * Starts empty, so get yields 0 for every layout id and neither tag check below throws unless
     * entries are added.
     */
    private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    /**
     * Each call builds four new mapper objects, which the data binding runtime consults alongside
     * this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.hb.devices.DataBinderMapperImpl());
        result.add(new com.brirenia.common.ui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns null for every layout; a missing tag throws only for ids present in
     * tagRequiredLayouts.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = tagRequiredLayouts.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

	/**
	 * Returns null early for a null or empty array; otherwise only views[0] has its tag checked,
	 * and the result is still null.
	 */
	@Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = tagRequiredLayouts.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns 0 for a null tag or one missing from InnerLayoutIdLookup; with that map empty, every
     * tag currently gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Translates a BR id to its property name, for example 8 to "rssi". Ids outside 0 to 8 return
     * null, the SparseArray default for absent keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Nine property names keyed 0 to 8, filled once by the static block; the private constructor
     * prevents instances.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "deviceAddress");
            sKeys.put(2, "deviceAddressToStr");
            sKeys.put(3, "deviceId");
            sKeys.put(4, "deviceName");
            sKeys.put(5, "deviceNameAndMac");
            sKeys.put(6, "iconId");
            sKeys.put(7, "inDfuMode");
            sKeys.put(8, "rssi");
        }

        private InnerBrLookup() {
        }
    }

    /**
     * Public, mutable map from layout tag to layout id, created with no entries.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

        private InnerLayoutIdLookup() {
        }
    }
}
