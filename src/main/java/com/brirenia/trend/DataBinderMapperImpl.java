/*
 * Maps this module's layout resource ids to their binding classes for Android data binding.
 * getDataBinder first translates a view's layout id through layoutIdMap into a small local
 * constant. It then checks the view's tag against the expected "layout/<name>_0" string before
 * building the matching binding. getLayoutId does the reverse lookup from tag to resource id, and
 * convertBrIdToString turns a binding-variable index into its name. collectDependencies lists the
 * mappers of other modules, so layouts this class does not know can be resolved elsewhere.
 */
package com.brirenia.trend;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.trend.databinding.ActivityWeeklyMainBindingImpl;
import com.brirenia.trend.databinding.ActivityWeeklyShareBindingImpl;
import com.brirenia.trend.databinding.ItemDescriptionBindingImpl;
import com.brirenia.trend.databinding.ItemWeeklyActivityBindingImpl;
import com.brirenia.trend.databinding.ItemWeeklyMedalBindingImpl;
import com.brirenia.trend.databinding.ItemWeeklySleepBindingImpl;
import com.brirenia.trend.databinding.ItemWeeklyTrainingBindingImpl;

import app.common.base.text.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYWEEKLYMAIN = 1;

  private static final int LAYOUT_ACTIVITYWEEKLYSHARE = 2;

  private static final int LAYOUT_ITEMDESCRIPTION = 3;

  private static final int LAYOUT_ITEMWEEKLYACTIVITY = 4;

  private static final int LAYOUT_ITEMWEEKLYMEDAL = 5;

  private static final int LAYOUT_ITEMWEEKLYSLEEP = 6;

  private static final int LAYOUT_ITEMWEEKLYTRAINING = 7;

  /**
   * Keyed by R.layout id and valued by the local constants above; the capacity matches the seven
   * entries put in the static block.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(7);

  static {
    layoutIdMap.put(R.layout.activity_weekly_main, LAYOUT_ACTIVITYWEEKLYMAIN);
    layoutIdMap.put(R.layout.activity_weekly_share, LAYOUT_ACTIVITYWEEKLYSHARE);
    layoutIdMap.put(R.layout.item_description, LAYOUT_ITEMDESCRIPTION);
    layoutIdMap.put(R.layout.item_weekly_activity, LAYOUT_ITEMWEEKLYACTIVITY);
    layoutIdMap.put(R.layout.item_weekly_medal, LAYOUT_ITEMWEEKLYMEDAL);
    layoutIdMap.put(R.layout.item_weekly_sleep, LAYOUT_ITEMWEEKLYSLEEP);
    layoutIdMap.put(R.layout.item_weekly_training, LAYOUT_ITEMWEEKLYTRAINING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 15 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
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
    result.add(new com.brirenia.elsadex.medal.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any index not in InnerBrLookup, for example 10 or above.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout maps to 0, skips the whole block and returns null, so another mapper can
    // handle it.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what ties a view to its layout, so a known layout without a tag is an error
      // rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag. For example, a view from item_weekly_sleep tagged
      // "layout/item_weekly_sleep_0" yields ItemWeeklySleepBindingImpl, while any other tag throws
      // IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEEKLYMAIN: {
          if ("layout/activity_weekly_main_0".equals(tag)) {
            return new ActivityWeeklyMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concat("The tag for activity_weekly_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYWEEKLYSHARE: {
          if ("layout/activity_weekly_share_0".equals(tag)) {
            return new ActivityWeeklyShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concat("The tag for activity_weekly_share is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMDESCRIPTION: {
          if ("layout/item_description_0".equals(tag)) {
            return new ItemDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concat("The tag for item_description is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMWEEKLYACTIVITY: {
          if ("layout/item_weekly_activity_0".equals(tag)) {
            return new ItemWeeklyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concat("The tag for item_weekly_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMWEEKLYMEDAL: {
          if ("layout/item_weekly_medal_0".equals(tag)) {
            return new ItemWeeklyMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concat("The tag for item_weekly_medal is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMWEEKLYSLEEP: {
          if ("layout/item_weekly_sleep_0".equals(tag)) {
            return new ItemWeeklySleepBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concat("The tag for item_weekly_sleep is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMWEEKLYTRAINING: {
          if ("layout/item_weekly_training_0".equals(tag)) {
            return new ItemWeeklyTrainingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(TextHelper.concat("The tag for item_weekly_training is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The full tag string is the key; HashMap.get returns null for unknown tags, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Variant for layouts bound from several root views. For a known layout it only checks the
    // first view's tag, then still returns null, so none of these layouts are built from a view
    // array here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Index-to-name table for binding variable ids; index 0 is "_all", the id data binding uses to
   * refer to every property at once.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "country");
      sKeys.put(2, "deviceAddress");
      sKeys.put(3, "deviceAddressToStr");
      sKeys.put(4, "deviceId");
      sKeys.put(5, "deviceName");
      sKeys.put(6, "deviceNameAndMac");
      sKeys.put(7, "iconId");
      sKeys.put(8, "inDfuMode");
      sKeys.put(9, "rssi");
    }

    /**
     * Private constructor, since only the static table is used.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. Its keys are the same seven tags checked in
   * getDataBinder, and layoutIdMap holds the same layouts, so all three must change together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_weekly_main_0", R.layout.activity_weekly_main);
      sKeys.put("layout/activity_weekly_share_0", R.layout.activity_weekly_share);
      sKeys.put("layout/item_description_0", R.layout.item_description);
      sKeys.put("layout/item_weekly_activity_0", R.layout.item_weekly_activity);
      sKeys.put("layout/item_weekly_medal_0", R.layout.item_weekly_medal);
      sKeys.put("layout/item_weekly_sleep_0", R.layout.item_weekly_sleep);
      sKeys.put("layout/item_weekly_training_0", R.layout.item_weekly_training);
    }

    /**
     * Private constructor, since only the static map is used.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
