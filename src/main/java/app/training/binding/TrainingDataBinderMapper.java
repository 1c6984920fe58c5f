/*
 * Maps this module's layout resources to their data-binding classes. A resource id is first turned
 * into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the view's
 * tag against the expected "layout/<name>_0" string before it builds the matching binding, and
 * throws when the tag is missing or wrong. getLayoutId goes the other way, from tag string to
 * resource id, through LayoutIdLookup. collectDependencies returns the other mappers that are used
 * next to this one.
 */
package app.training.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.rentafen.R;

import rentafen.databinding.HeartRateBinding;
import rentafen.databinding.MapBinding;
import rentafen.databinding.FrameLayoutBinding;
import rentafen.databinding.ShareBinding;
import rentafen.databinding.TrainStatMonthBinding;
import rentafen.databinding.TrainStatBinding;
import rentafen.databinding.TrainingDetailBinding;
import com.brirenia.elsadex.rentafen.databinding.ItemTrainingBindingImpl;
import rentafen.databinding.TrainStatWeekBinding;
import rentafen.databinding.ItemHeaderBinding;
import rentafen.databinding.ItemSpeedBinding;
import rentafen.databinding.ItemTabTrainingBinding;
import com.brirenia.elsadex.rentafen.databinding.ItemTrainingFilterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrainingDataBinderMapper
    extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a key it lacks, so 0 means the
   * layout is not one of these thirteen.
   */
  static final int LAYOUT_ACTIVITYHEARTRATEDESC = 1;
  static final int LAYOUT_ACTIVITYTRAINSTAT = 2;
  static final int LAYOUT_ACTIVITYTRAININGDETAIL = 3;
  static final int LAYOUT_ACTIVITYTRAININGMAP = 4;
  static final int LAYOUT_ACTIVITYTRAININGPHYSICAL = 5;
  static final int LAYOUT_ACTIVITYTRAININGSHARE = 6;
  static final int LAYOUT_FRAGMENTTRAINSTATMONTH = 7;
  static final int LAYOUT_FRAGMENTTRAINSTATWEEK = 8;
  static final int LAYOUT_ITEMHEADER = 9;
  static final int LAYOUT_ITEMSPEED = 10;
  static final int LAYOUT_ITEMTABTRAINING = 11;
  static final int LAYOUT_ITEMTRAINING = 12;
  static final int LAYOUT_ITEMTRAININGFILTER = 13;
  /**
   * Filled once in the static block below, and read only by the two getDataBinder overloads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heart_rate_desc, LAYOUT_ACTIVITYHEARTRATEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_train_stat, LAYOUT_ACTIVITYTRAINSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_detail, LAYOUT_ACTIVITYTRAININGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_map, LAYOUT_ACTIVITYTRAININGMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_physical, LAYOUT_ACTIVITYTRAININGPHYSICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_training_share, LAYOUT_ACTIVITYTRAININGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_train_stat_month, LAYOUT_FRAGMENTTRAINSTATMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_train_stat_week, LAYOUT_FRAGMENTTRAINSTATWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speed, LAYOUT_ITEMSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_training, LAYOUT_ITEMTABTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_training, LAYOUT_ITEMTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_training_filter, LAYOUT_ITEMTRAININGFILTER);
  }

  /**
   * Returns null for a layout this mapper does not know, so another mapper can handle it. It
   * throws for a known layout whose view has no tag or a wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.item_speed gives 10, which selects the LAYOUT_ITEMSPEED case; a layout
    // from another module gives 0, skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with a null tag is an error rather than a null result, so callers can tell
      // it apart from an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHEARTRATEDESC: {
          // Only the tag ending in _0 is accepted; any other tag value for this layout id falls
          // through to the IllegalArgumentException.
          if("layout/activity_heart_rate_desc_0".equals(tag)) {
            return new HeartRateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_heart_rate_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAINSTAT: {
          if("layout/activity_train_stat_0".equals(tag)) {
            return new TrainStatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_train_stat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAININGDETAIL: {
          if("layout/activity_training_detail_0".equals(tag)) {
            return new TrainingDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAININGMAP: {
          if("layout/activity_training_map_0".equals(tag)) {
            return new MapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAININGPHYSICAL: {
          if("layout/activity_training_physical_0".equals(tag)) {
            return new FrameLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_physical is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRAININGSHARE: {
          if("layout/activity_training_share_0".equals(tag)) {
            return new ShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_training_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAINSTATMONTH: {
          if("layout/fragment_train_stat_month_0".equals(tag)) {
            return new TrainStatMonthBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_train_stat_month is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAINSTATWEEK: {
          if("layout/fragment_train_stat_week_0".equals(tag)) {
            return new TrainStatWeekBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_train_stat_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADER: {
          if("layout/item_header_0".equals(tag)) {
            return new ItemHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEED: {
          if("layout/item_speed_0".equals(tag)) {
            return new ItemSpeedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABTRAINING: {
          if("layout/item_tab_training_0".equals(tag)) {
            return new ItemTabTrainingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_training is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAINING: {
          // This case and the filter case build the Impl classes directly, while the other cases
          // construct the binding classes named without Impl.
          if("layout/item_training_0".equals(tag)) {
            return new ItemTrainingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_training is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAININGFILTER: {
          if("layout/item_training_filter_0".equals(tag)) {
            return new ItemTrainingFilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_training_filter is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag throws just as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the map, so callers test for one
    // not-found value.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_header_0" gives R.layout.item_header; a missing key gives null, which
    // the next line turns into 0.
    Integer tmpVal = LayoutIdLookup.LAYOUT_ID_MAP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below, and the returned list keeps the
    // order in which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new app.device.databinder.DataBinderMapperImpl());
    result.add(new app.device.bridge.BridgeBinderMapper());
    result.add(new iw2.config.LayoutBinderMapper());
    result.add(new app.device.config.DeviceBindingMapper());
    result.add(new app.bracelet.BindingMapper());
    result.add(new app.device.bridge.DeviceDataBinderMapper());
    return result;
  }

  /**
   * Must stay in step with INTERNAL_LAYOUT_ID_LOOKUP and with the tag strings in getDataBinder: a
   * new layout needs an entry in all three places.
   */
  public static class LayoutIdLookup {

    /**
     * Keys are the full tag strings that getDataBinder compares against, and values are the
     * resource ids that the constants table is keyed by.
     */
    public static final HashMap<String,Integer> LAYOUT_ID_MAP = new HashMap<String, Integer>(13);

    static {
      LAYOUT_ID_MAP.put("layout/activity_heart_rate_desc_0", R.layout.activity_heart_rate_desc);
      LAYOUT_ID_MAP.put("layout/activity_train_stat_0", R.layout.activity_train_stat);
      LAYOUT_ID_MAP.put("layout/activity_training_detail_0", R.layout.activity_training_detail);
      LAYOUT_ID_MAP.put("layout/activity_training_map_0", R.layout.activity_training_map);
      LAYOUT_ID_MAP.put("layout/activity_training_physical_0", R.layout.activity_training_physical);
      LAYOUT_ID_MAP.put("layout/activity_training_share_0", R.layout.activity_training_share);
      LAYOUT_ID_MAP.put("layout/fragment_train_stat_month_0", R.layout.fragment_train_stat_month);
      LAYOUT_ID_MAP.put("layout/fragment_train_stat_week_0", R.layout.fragment_train_stat_week);
      LAYOUT_ID_MAP.put("layout/item_header_0", R.layout.item_header);
      LAYOUT_ID_MAP.put("layout/item_speed_0", R.layout.item_speed);
      LAYOUT_ID_MAP.put("layout/item_tab_training_0", R.layout.item_tab_training);
      LAYOUT_ID_MAP.put("layout/item_training_0", R.layout.item_training);
      LAYOUT_ID_MAP.put("layout/item_training_filter_0", R.layout.item_training_filter);
    }
  }
}
