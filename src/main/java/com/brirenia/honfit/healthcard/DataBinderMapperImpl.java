/*
 * Maps this module's four data-binding layouts to their binding classes and back. A layout
 * resource id is first turned into a small local code through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then checks that the root view carries the matching layout tag string before it
 * builds the binding. getLayoutId runs the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding variable id into its name
 * through InnerBrLookup. collectDependencies returns the mappers of other modules, so layouts not
 * listed here can be resolved by them.
 */
package com.brirenia.honfit.healthcard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.honfit.healthcard.databinding.ActivityHealthCardEditBindingImpl;
import com.brirenia.honfit.healthcard.databinding.FragmentHealthcardBindingImpl;
import com.brirenia.honfit.healthcard.databinding.ItemCardEditBindingImpl;
import com.brirenia.honfit.healthcard.databinding.ItemTrendviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get yields 0 for an absent key, so 0 can only
     * mean that the layout does not belong to this module.
     */
    private static final int LAYOUT_ACTIVITYHEALTHCARDEDIT = 1;
    private static final int LAYOUT_FRAGMENTHEALTHCARD = 2;
    private static final int LAYOUT_ITEMCARDEDIT = 3;
    private static final int LAYOUT_ITEMTRENDVIEW = 4;
    /**
     * Keyed by R.layout resource id, with the local codes above as values; the capacity of 4
     * matches the four entries put in the static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_card_edit, LAYOUT_ACTIVITYHEALTHCARDEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_healthcard, LAYOUT_FRAGMENTHEALTHCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_edit, LAYOUT_ITEMCARDEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trendview, LAYOUT_ITEMTRENDVIEW);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each entry is another module's mapper, consulted for layouts and binding ids this class
        // does not list; the capacity of 19 equals the number of add calls below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.hb.devices.DataBinderMapperImpl());
        result.add(new com.hb.scale.DataBinderMapperImpl());
        result.add(new com.selrovik.idoo.DataBinderMapperImpl());
        result.add(new com.melteto.iw2.DataBinderMapperImpl());
        result.add(new com.melteto.scales.DataBinderMapperImpl());
        result.add(new com.melteto.sw.DataBinderMapperImpl());
        result.add(new com.melteto.zh.DataBinderMapperImpl());
        result.add(new com.brirenia.businessconfig.DataBinderMapperImpl());
        result.add(new com.brirenia.common.ui.DataBinderMapperImpl());
        result.add(new com.brirenia.melteto.lw.DataBinderMapperImpl());
        result.add(new com.brirenia.melteto.zhnew.DataBinderMapperImpl());
        result.add(new com.brirenia.jump.wolai.DataBinderMapperImpl());
        result.add(new com.brirenia.elsadex.activitydata.DataBinderMapperImpl());
        result.add(new com.brirenia.elsadex.medal.DataBinderMapperImpl());
        result.add(new com.brirenia.elsadex.rentafen.DataBinderMapperImpl());
        result.add(new com.brirenia.elsadex.settings.DataBinderMapperImpl());
        result.add(new com.brirenia.trend.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layoutId gives 0 here, which skips the whole block and returns null; for
        // example, a layout from another module maps to 0 and is left to the dependency mappers.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view's tag names the layout variant; a view inflated without a tag cannot
            // be matched, so a RuntimeException is thrown instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYHEALTHCARDEDIT: {
                    // Only the "_0" tag form is accepted; any other tag on a known layout raises
                    // IllegalArgumentException instead of falling through to null.
                    if("layout/activity_health_card_edit_0".equals(tag)) {
                        return new ActivityHealthCardEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_health_card_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHEALTHCARD: {
                    if("layout/fragment_healthcard_0".equals(tag)) {
                        return new FragmentHealthcardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_healthcard is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCARDEDIT: {
                    if("layout/item_card_edit_0".equals(tag)) {
                        return new ItemCardEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_card_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMTRENDVIEW: {
                    if("layout/item_trendview_0".equals(tag)) {
                        return new ItemTrendviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_trendview is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse of the tag check in getDataBinder: a known tag returns its resource
        // id, and a null or unknown tag returns 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids outside 0 to 52, so an unknown id gives null rather
        // than an exception.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns early, so views[0] below is never read out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For this module's layouts the first view must still carry a tag, but no binding is built
        // from a view array, so every path here ends in null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Binding variable ids 0 to 52 mapped to their names: id 0 is "_all" and the rest follow in
     * alphabetical order; the capacity of 53 equals the entry count.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(53);
        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "account");
            sKeys.put(2, "auth");
            sKeys.put(3, "bean");
            sKeys.put(4, "chooseBean");
            sKeys.put(5, "config");
            sKeys.put(6, "connectHighlight");
            sKeys.put(7, "connectWeightHighlight");
            sKeys.put(8, "content");
            sKeys.put(9, "country");
            sKeys.put(10, "device");
            sKeys.put(11, "deviceAddress");
            sKeys.put(12, "deviceAddressToStr");
            sKeys.put(13, "deviceBindModel");
            sKeys.put(14, "deviceId");
            sKeys.put(15, "deviceName");
            sKeys.put(16, "deviceNameAndMac");
            sKeys.put(17, "deviceScanModel");
            sKeys.put(18, "deviceType");
            sKeys.put(19, "email");
            sKeys.put(20, "enableSwitch");
            sKeys.put(21, "filter");
            sKeys.put(22, "hbBleDevice");
            sKeys.put(23, "height");
            sKeys.put(24, "iconId");
            sKeys.put(25, "inDfuMode");
            sKeys.put(26, "is205s");
            sKeys.put(27, "isBind");
            sKeys.put(28, "isConnected");
            sKeys.put(29, "isOfflineAccount");
            sKeys.put(30, "isRegister");
            sKeys.put(31, "isRelease");
            sKeys.put(32, "isShowTitleView");
            sKeys.put(33, "isWeightConnected");
            sKeys.put(34, "logEnable");
            sKeys.put(35, "name");
            sKeys.put(36, "rssi");
            sKeys.put(37, "showDialMarket");
            sKeys.put(38, "showDistance");
            sKeys.put(39, "showTopContent");
            sKeys.put(40, "showType");
            sKeys.put(41, "statusContent");
            sKeys.put(42, "supportGPS");
            sKeys.put(43, "supportStride");
            sKeys.put(44, "time");
            sKeys.put(45, "traffic");
            sKeys.put(46, "training");
            sKeys.put(47, "trainingItem");
            sKeys.put(48, "trendviewbean");
            sKeys.put(49, "version");
            sKeys.put(50, "weight");
            sKeys.put(51, "weightEnable");
            sKeys.put(52, "weightStatusContent");
        }

        private InnerBrLookup() {}
    }

    /**
     * Maps each tag string to its R.layout id; the four keys must stay identical to the literals
     * checked in getDataBinder, or getLayoutId and getDataBinder would disagree about a layout.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);
        static {
            sKeys.put("layout/activity_health_card_edit_0", R.layout.activity_health_card_edit);
            sKeys.put("layout/fragment_healthcard_0", R.layout.fragment_healthcard);
            sKeys.put("layout/item_card_edit_0", R.layout.item_card_edit);
            sKeys.put("layout/item_trendview_0", R.layout.item_trendview);
        }

        private InnerLayoutIdLookup() {}
    }
}
