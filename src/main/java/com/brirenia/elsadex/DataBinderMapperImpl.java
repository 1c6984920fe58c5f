/*
 * Maps layout ids and view tags to generated data-binding classes for this module, and lists the
 * mappers of other modules that the data-binding runtime consults alongside it. getDataBinder
 * first translates a layout id through layoutIds into a local id, and only a positive local id
 * leads on to a binding. That view's tag must then equal the expected tag string. getLayoutId goes
 * the other way, from tag to layout id, through LayoutTagMap, and convertBrIdToString looks
 * binding variable ids up in BrIdNameMap. All three tables are filled once in static initializers
 * and are only read afterwards.
 */
package com.brirenia.elsadex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.databinding.ItemTabBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The Merger Mapper
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local id for the single layout this mapper handles; it must stay positive, because
     * getDataBinder treats 0 as a layout it does not handle.
     */
    private static final int itemTabLayoutId = 1;

    /**
     * SparseIntArray.get returns 0 for a missing key, so any layout id not put here yields 0 and
     * falls through to the null return.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.item_tab, itemTabLayoutId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 20 equals the number of mappers added below; the list grows if more are
        // added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.hb.devices.DataBinderMapperImpl());
        result.add(new app.scale.registry.ScaleBinderMapper());
        result.add(new app.device.bridge.BridgeBinderMapper());
        result.add(new iw2.config.LayoutBinderMapper());
        result.add(new com.melteto.scales.DataBinderMapperImpl());
        result.add(new com.melteto.sw.DataBinderMapperImpl());
        result.add(new com.melteto.zh.DataBinderMapperImpl());
        result.add(new com.brirenia.businessconfig.DataBinderMapperImpl());
        result.add(new com.brirenia.common.ui.DataBinderMapperImpl());
        result.add(new com.brirenia.melteto.lw.DataBinderMapperImpl());
        result.add(new com.brirenia.melteto.zhnew.DataBinderMapperImpl());
        result.add(new com.brirenia.honfit.healthcard.DataBinderMapperImpl());
        result.add(new com.brirenia.jump.wolai.DataBinderMapperImpl());
        result.add(new com.brirenia.elsadex.activitydata.DataBinderMapperImpl());
        result.add(new com.brirenia.elsadex.medal.DataBinderMapperImpl());
        result.add(new com.brirenia.elsadex.rentafen.DataBinderMapperImpl());
        result.add(new app.databinding2.LayoutBindingMapper());
        result.add(new com.brirenia.trend.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.item_tab maps to 1 and is handled below, while any other layout id
        // maps to 0 and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is checked before the switch, so a view of a known layout with no tag throws
            // RuntimeException instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  itemTabLayoutId: {
                    // Comparing from the literal side keeps the call null-safe; a tag with any
                    // other value for this layout throws IllegalArgumentException that includes
                    // the received tag.
                    if("layout/item_tab_0".equals(tag)) {
                        return new ItemTabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which avoids an index error.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined, and a missing tag throws.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an unknown tag, and the next line maps that to 0; unboxing
        // it directly would throw NullPointerException.
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that is not in BrIdNameMap, and that null goes
        // back to the caller unchanged.
        String tmpVal = BrIdNameMap.idToName.get(localId);
        return tmpVal;
    }

    /**
     * Lookup table from binding variable ids 0 to 52 to their names, with id 0 as "_all"; the
     * private constructor prevents instances.
     */
    public static class BrIdNameMap {
        /**
         * Initial capacity 53 equals the number of entries put in the static block.
         */
        public static final SparseArray<String> idToName = new SparseArray<>(53);
        static {
            idToName.put(0, "_all");
            idToName.put(1, "account");
            idToName.put(2, "auth");
            idToName.put(3, "bean");
            idToName.put(4, "chooseBean");
            idToName.put(5, "config");
            idToName.put(6, "connectHighlight");
            idToName.put(7, "connectWeightHighlight");
            idToName.put(8, "content");
            idToName.put(9, "country");
            idToName.put(10, "device");
            idToName.put(11, "deviceAddress");
            idToName.put(12, "deviceAddressToStr");
            idToName.put(13, "deviceBindModel");
            idToName.put(14, "deviceId");
            idToName.put(15, "deviceName");
            idToName.put(16, "deviceNameAndMac");
            idToName.put(17, "deviceScanModel");
            idToName.put(18, "deviceType");
            idToName.put(19, "email");
            idToName.put(20, "enableSwitch");
            idToName.put(21, "filter");
            idToName.put(22, "hbBleDevice");
            idToName.put(23, "height");
            idToName.put(24, "iconId");
            idToName.put(25, "inDfuMode");
            idToName.put(26, "is205s");
            idToName.put(27, "isBind");
            idToName.put(28, "isConnected");
            idToName.put(29, "isOfflineAccount");
            idToName.put(30, "isRegister");
            idToName.put(31, "isRelease");
            idToName.put(32, "isShowTitleView");
            idToName.put(33, "isWeightConnected");
            idToName.put(34, "logEnable");
            idToName.put(35, "name");
            idToName.put(36, "rssi");
            idToName.put(37, "showDialMarket");
            idToName.put(38, "showDistance");
            idToName.put(39, "showTopContent");
            idToName.put(40, "showType");
            idToName.put(41, "statusContent");
            idToName.put(42, "supportGPS");
            idToName.put(43, "supportStride");
            idToName.put(44, "time");
            idToName.put(45, "traffic");
            idToName.put(46, "training");
            idToName.put(47, "trainingItem");
            idToName.put(48, "trendviewbean");
            idToName.put(49, "version");
            idToName.put(50, "weight");
            idToName.put(51, "weightEnable");
            idToName.put(52, "weightStatusContent");
        }

        private BrIdNameMap() {}
    }

    public static class LayoutTagMap {
        /**
         * Holds the single tag this mapper knows; its layout id is taken from the activitydata
         * module's R class.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(1);

        static {
            // Example: getLayoutId("layout/item_tab_0") returns this item_tab id, and any other
            // non-null tag returns 0.
            tagToLayoutId.put("layout/item_tab_0", com.brirenia.elsadex.activitydata.R.layout.item_tab);
        }

        private LayoutTagMap() {}
    }
}
