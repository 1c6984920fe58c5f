/*
 * Resolves data-binding classes for this module's layouts and lists the dependency mappers for
 * other libraries. A layout resource ID is first turned into a local index from 1 to 19 through
 * layoutIdMap; getDataBinder then checks that the root view's tag is exactly the layout/<name>_0
 * string for that layout and constructs the matching binding class. getLayoutId runs the other
 * way, from such a tag string to a resource ID, and convertBrIdToString turns a bindable-property
 * ID into its name. Unknown inputs yield null or 0 rather than an exception, while a known layout
 * whose view has a missing or wrong tag throws.
 */
package com.brirenia.elsadex.rentafen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.devices.databinding.BannerBindingImpl;
import rentafen.databinding.HeartRateBinding;
import com.brirenia.elsadex.rentafen.databinding.ActivityJumpHeartIntroBindingImpl;
import rentafen.databinding.TrainStatBinding;
import com.brirenia.elsadex.rentafen.databinding.ActivityTrainingAddBindingImpl;
import com.brirenia.elsadex.rentafen.databinding.ActivityTrainingDetailBindingImpl;
import com.brirenia.elsadex.rentafen.databinding.ActivityTrainingMapBindingImpl;
import com.brirenia.elsadex.rentafen.databinding.ActivityTrainingPhysicalBindingImpl;
import com.brirenia.elsadex.rentafen.databinding.ActivityTrainingShareBindingImpl;
import com.brirenia.elsadex.rentafen.databinding.ActivityTrainingTypeSelectBindingImpl;
import com.brirenia.elsadex.rentafen.databinding.FragmentTrainStatMonthBindingImpl;
import rentafen.databinding.TrainStatWeekBinding;
import rentafen.databinding.ItemHeaderBinding;
import rentafen.databinding.ItemSpeedBinding;
import com.brirenia.elsadex.activitydata.databinding.ItemTabDetailBindingImpl;
import rentafen.databinding.ItemTabTrainingBinding;
import com.brirenia.elsadex.rentafen.databinding.ItemTrainingBindingImpl;
import com.brirenia.elsadex.rentafen.databinding.ItemTrainingFilterBindingImpl;
import com.brirenia.elsadex.rentafen.databinding.ItemTrainingTotalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout that does not belong to this module.
   */
  private static final int LAYOUT_DEVICEOPERATINGINTRO = 1;

  private static final int LAYOUT_HEARTRATEDESC = 2;

  private static final int LAYOUT_JUMPHEARTINTRO = 3;

  private static final int LAYOUT_TRAINSTAT = 4;

  private static final int LAYOUT_TRAININGADD = 5;

  private static final int LAYOUT_TRAININGDETAIL = 6;

  private static final int LAYOUT_TRAININGMAP = 7;

  private static final int LAYOUT_TRAININGPHYSICAL = 8;

  private static final int LAYOUT_TRAININGSHARE = 9;

  private static final int LAYOUT_TRAININGTYPESELECT = 10;

  private static final int LAYOUT_FRAGMENTTRAINSTATMONTH = 11;

  private static final int LAYOUT_FRAGMENTTRAINSTATWEEK = 12;

  private static final int LAYOUT_ITEMHEADER = 13;

  private static final int LAYOUT_ITEMSPEED = 14;

  private static final int LAYOUT_ITEMTABDETAIL = 15;

  private static final int LAYOUT_ITEMTABTRAINING = 16;

  private static final int LAYOUT_ITEMTRAINING = 17;

  private static final int LAYOUT_ITEMTRAININGFILTER = 18;

  private static final int LAYOUT_ITEMTRAININGTOTAL = 19;

  /**
   * Maps a resource ID to its local index, with a capacity of 19 for the 19 entries put below; it
   * must stay in step with InnerLayoutIdLookup and the switch in getDataBinder, or a layout is
   * ignored or matches no case and gets null.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(19);

  static {
    // The keys are R.layout IDs from this module's R class, so the map covers only the layouts
    // named here.
    layoutIdMap.put(R.layout.activity_device_operating_intro, LAYOUT_DEVICEOPERATINGINTRO);
    layoutIdMap.put(R.layout.activity_heart_rate_desc, LAYOUT_HEARTRATEDESC);
    layoutIdMap.put(R.layout.activity_jump_heart_intro, LAYOUT_JUMPHEARTINTRO);
    layoutIdMap.put(R.layout.activity_train_stat, LAYOUT_TRAINSTAT);
    layoutIdMap.put(R.layout.activity_training_add, LAYOUT_TRAININGADD);
    layoutIdMap.put(R.layout.activity_training_detail, LAYOUT_TRAININGDETAIL);
    layoutIdMap.put(R.layout.activity_training_map, LAYOUT_TRAININGMAP);
    layoutIdMap.put(R.layout.activity_training_physical, LAYOUT_TRAININGPHYSICAL);
    layoutIdMap.put(R.layout.activity_training_share, LAYOUT_TRAININGSHARE);
    layoutIdMap.put(R.layout.activity_training_type_select, LAYOUT_TRAININGTYPESELECT);
    layoutIdMap.put(R.layout.fragment_train_stat_month, LAYOUT_FRAGMENTTRAINSTATMONTH);
    layoutIdMap.put(R.layout.fragment_train_stat_week, LAYOUT_FRAGMENTTRAINSTATWEEK);
    layoutIdMap.put(R.layout.item_header, LAYOUT_ITEMHEADER);
    layoutIdMap.put(R.layout.item_speed, LAYOUT_ITEMSPEED);
    layoutIdMap.put(R.layout.item_tab_detail, LAYOUT_ITEMTABDETAIL);
    layoutIdMap.put(R.layout.item_tab_training, LAYOUT_ITEMTABTRAINING);
    layoutIdMap.put(R.layout.item_training, LAYOUT_ITEMTRAINING);
    layoutIdMap.put(R.layout.item_training_filter, LAYOUT_ITEMTRAININGFILTER);
    layoutIdMap.put(R.layout.item_training_total, LAYOUT_ITEMTRAININGTOTAL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 14 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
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
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the layout is not one of this module's, and the method falls through to
    // return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view identifies which layout variant the view was inflated from, and a
      // view without one cannot be matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only its exact _0 tag string; any other tag throws
        // IllegalArgumentException naming the layout and the tag received.
        case  LAYOUT_DEVICEOPERATINGINTRO: {
          if ("layout/activity_device_operating_intro_0".equals(tag)) {
            // The binding class is chosen here for each layout, and its name need not follow the
            // layout's name, as with BannerBindingImpl for activity_device_operating_intro.
            return new BannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_operating_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_HEARTRATEDESC: {
          if ("layout/activity_heart_rate_desc_0".equals(tag)) {
            return new HeartRateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_heart_rate_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_JUMPHEARTINTRO: {
          if ("layout/activity_jump_heart_intro_0".equals(tag)) {
            return new ActivityJumpHeartIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jump_heart_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAINSTAT: {
          if ("layout/activity_train_stat_0".equals(tag)) {
            // Binding classes imported from other packages, such as TrainStatBinding, are built
            // with the same (component, view) constructor as the others.
            return new TrainStatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_stat is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAININGADD: {
          if ("layout/activity_training_add_0".equals(tag)) {
            return new ActivityTrainingAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_add is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAININGDETAIL: {
          if ("layout/activity_training_detail_0".equals(tag)) {
            return new ActivityTrainingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAININGMAP: {
          if ("layout/activity_training_map_0".equals(tag)) {
            return new ActivityTrainingMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_map is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAININGPHYSICAL: {
          if ("layout/activity_training_physical_0".equals(tag)) {
            return new ActivityTrainingPhysicalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_physical is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAININGSHARE: {
          if ("layout/activity_training_share_0".equals(tag)) {
            return new ActivityTrainingShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_share is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAININGTYPESELECT: {
          if ("layout/activity_training_type_select_0".equals(tag)) {
            return new ActivityTrainingTypeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_type_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAINSTATMONTH: {
          if ("layout/fragment_train_stat_month_0".equals(tag)) {
            return new FragmentTrainStatMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_train_stat_month is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAINSTATWEEK: {
          if ("layout/fragment_train_stat_week_0".equals(tag)) {
            return new TrainStatWeekBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_train_stat_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADER: {
          if ("layout/item_header_0".equals(tag)) {
            return new ItemHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEED: {
          if ("layout/item_speed_0".equals(tag)) {
            return new ItemSpeedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABDETAIL: {
          if ("layout/item_tab_detail_0".equals(tag)) {
            // This class comes from the activitydata package, yet it is returned for this module's
            // item_tab_detail layout.
            return new ItemTabDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABTRAINING: {
          if ("layout/item_tab_training_0".equals(tag)) {
            return new ItemTabTrainingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_training is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAINING: {
          if ("layout/item_training_0".equals(tag)) {
            return new ItemTrainingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_training is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAININGFILTER: {
          if ("layout/item_training_filter_0".equals(tag)) {
            return new ItemTrainingFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_training_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAININGTOTAL: {
          if ("layout/item_training_total_0".equals(tag)) {
            return new ItemTrainingTotalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_training_total is invalid. Received: " + tag);
        }
      }
    }
    // A null result means this mapper has no binding for the given layout ID.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes the root views of one layout, and a null or empty array returns null at
    // once.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, it only requires that the first view carries a tag and throws otherwise;
    // no case builds a binding from several views, so it then returns null, as it does for an
    // unknown layout.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0, the same value layoutIdMap gives for a layout it does
    // not know.
    if (tag == null) {
      return 0;
    }
    // Example: the tag layout/item_speed_0 returns R.layout.item_speed, which layoutIdMap then
    // turns into local index 14.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an ID that is not listed, so an unknown ID gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Holds property names for the IDs 0 to 14, with a capacity of 15 for the 15 entries; each ID
     * must equal the matching field in the module's BR class, or names and IDs drift apart.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "content");
      sKeys.put(2, "deviceAddress");
      sKeys.put(3, "deviceAddressToStr");
      sKeys.put(4, "deviceId");
      sKeys.put(5, "deviceName");
      sKeys.put(6, "deviceNameAndMac");
      sKeys.put(7, "filter");
      sKeys.put(8, "iconId");
      sKeys.put(9, "inDfuMode");
      sKeys.put(10, "rssi");
      sKeys.put(11, "showDistance");
      sKeys.put(12, "time");
      sKeys.put(13, "training");
      sKeys.put(14, "trainingItem");
    }

    /**
     * The private constructor keeps this holder static-only, and InnerLayoutIdLookup does the
     * same.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps a tag string to its R.layout ID, the reverse of the tag checks in getDataBinder; each
     * key must equal the string that its switch case compares against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_device_operating_intro_0", R.layout.activity_device_operating_intro);
      sKeys.put("layout/activity_heart_rate_desc_0", R.layout.activity_heart_rate_desc);
      sKeys.put("layout/activity_jump_heart_intro_0", R.layout.activity_jump_heart_intro);
      sKeys.put("layout/activity_train_stat_0", R.layout.activity_train_stat);
      sKeys.put("layout/activity_training_add_0", R.layout.activity_training_add);
      sKeys.put("layout/activity_training_detail_0", R.layout.activity_training_detail);
      sKeys.put("layout/activity_training_map_0", R.layout.activity_training_map);
      sKeys.put("layout/activity_training_physical_0", R.layout.activity_training_physical);
      sKeys.put("layout/activity_training_share_0", R.layout.activity_training_share);
      sKeys.put("layout/activity_training_type_select_0", R.layout.activity_training_type_select);
      sKeys.put("layout/fragment_train_stat_month_0", R.layout.fragment_train_stat_month);
      sKeys.put("layout/fragment_train_stat_week_0", R.layout.fragment_train_stat_week);
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/item_speed_0", R.layout.item_speed);
      sKeys.put("layout/item_tab_detail_0", R.layout.item_tab_detail);
      sKeys.put("layout/item_tab_training_0", R.layout.item_tab_training);
      sKeys.put("layout/item_training_0", R.layout.item_training);
      sKeys.put("layout/item_training_filter_0", R.layout.item_training_filter);
      sKeys.put("layout/item_training_total_0", R.layout.item_training_total);
    }

    private InnerLayoutIdLookup() {}
  }
}
