/*
 * Maps this module's nine medal layouts to their binding classes and lists the other mappers it
 * depends on. A layout resource id is first turned into a local number from 1 to 9 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number and checks the root view's
 * tag before building the matching binding. getLayoutId goes the other way, from a tag string to a
 * resource id, and convertBrIdToString turns a variable id into its name. Both directions rely on
 * the same tag strings, so a tag added to one table needs the matching entry in the other.
 */
package com.brirenia.elsadex.medal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.medal.databinding.ActivityMedalDetailBindingImpl;
import com.brirenia.elsadex.medal.databinding.ActivityMedalDetailShareBindingImpl;
import com.brirenia.elsadex.medal.databinding.ActivityMedalExerciseLevelBindingImpl;
import com.brirenia.elsadex.medal.databinding.ActivityMedalExerciseShareBindingImpl;
import com.brirenia.elsadex.medal.databinding.ActivityMedalGradeBindingImpl;
import com.brirenia.elsadex.medal.databinding.ActivityMedalListBindingImpl;
import com.brirenia.elsadex.medal.databinding.ActivityMedalXpopBindingImpl;
import com.brirenia.elsadex.medal.databinding.ItemCardAchievementBindingImpl;
import com.brirenia.elsadex.medal.databinding.ItemMedalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout this class does not handle.
   */
  private static final int LAYOUT_ACTIVITYMEDALDETAIL = 1;

  private static final int LAYOUT_ACTIVITYMEDALDETAILSHARE = 2;

  private static final int LAYOUT_ACTIVITYMEDALEXERCISELEVEL = 3;

  private static final int LAYOUT_ACTIVITYMEDALEXERCISESHARE = 4;

  private static final int LAYOUT_ACTIVITYMEDALGRADE = 5;

  private static final int LAYOUT_ACTIVITYMEDALLIST = 6;

  private static final int LAYOUT_ACTIVITYMEDALXPOP = 7;

  private static final int LAYOUT_ITEMCARDACHIEVEMENT = 8;

  private static final int LAYOUT_ITEMMEDAL = 9;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal_detail, LAYOUT_ACTIVITYMEDALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal_detail_share, LAYOUT_ACTIVITYMEDALDETAILSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal_exercise_level, LAYOUT_ACTIVITYMEDALEXERCISELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal_exercise_share, LAYOUT_ACTIVITYMEDALEXERCISESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal_grade, LAYOUT_ACTIVITYMEDALGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal_list, LAYOUT_ACTIVITYMEDALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_medal_xpop, LAYOUT_ACTIVITYMEDALXPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_achievement, LAYOUT_ITEMCARDACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medal, LAYOUT_ITEMMEDAL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, with one mapper per library or module this one depends on;
    // the capacity matches the fourteen entries added below.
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
    // An unknown layout id reads as 0 and falls through to the null return at the end. For
    // example, R.layout.item_medal gives 9, which selects LAYOUT_ITEMMEDAL and then requires the
    // tag "layout/item_medal_0".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked against the expected string, so it
      // fails with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag ending in _0 for its own layout and otherwise throws
      // IllegalArgumentException with the tag it received, so a view from another layout is never
      // given the wrong binding class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMEDALDETAIL: {
          if("layout/activity_medal_detail_0".equals(tag)) {
            return new ActivityMedalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDALDETAILSHARE: {
          if("layout/activity_medal_detail_share_0".equals(tag)) {
            return new ActivityMedalDetailShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_detail_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDALEXERCISELEVEL: {
          if("layout/activity_medal_exercise_level_0".equals(tag)) {
            return new ActivityMedalExerciseLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_exercise_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDALEXERCISESHARE: {
          if("layout/activity_medal_exercise_share_0".equals(tag)) {
            return new ActivityMedalExerciseShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_exercise_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDALGRADE: {
          if("layout/activity_medal_grade_0".equals(tag)) {
            return new ActivityMedalGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDALLIST: {
          if("layout/activity_medal_list_0".equals(tag)) {
            return new ActivityMedalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEDALXPOP: {
          if("layout/activity_medal_xpop_0".equals(tag)) {
            return new ActivityMedalXpopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_medal_xpop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDACHIEVEMENT: {
          if("layout/item_card_achievement_0".equals(tag)) {
            return new ItemCardAchievementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_achievement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDAL: {
          if("layout/item_medal_0".equals(tag)) {
            return new ItemMedalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medal is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked, and a missing tag throws. In every
    // other case, including a valid tag, the method returns null, because none of the nine layouts
    // is matched by the multi-view path.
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
    // A null tag maps to 0, as an unknown tag does below, and never to a real resource id.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for tags not in the table, so the null check guards the unboxing to
    // int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 8, so callers can receive null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Ids 0 to 8 map to variable names in alphabetical order, with 0 standing for "_all".
     */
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

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag checks in getDataBinder: each of the nine tag strings maps back to
     * the layout resource it names.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_medal_detail_0", R.layout.activity_medal_detail);
      sKeys.put("layout/activity_medal_detail_share_0", R.layout.activity_medal_detail_share);
      sKeys.put("layout/activity_medal_exercise_level_0", R.layout.activity_medal_exercise_level);
      sKeys.put("layout/activity_medal_exercise_share_0", R.layout.activity_medal_exercise_share);
      sKeys.put("layout/activity_medal_grade_0", R.layout.activity_medal_grade);
      sKeys.put("layout/activity_medal_list_0", R.layout.activity_medal_list);
      sKeys.put("layout/activity_medal_xpop_0", R.layout.activity_medal_xpop);
      sKeys.put("layout/item_card_achievement_0", R.layout.item_card_achievement);
      sKeys.put("layout/item_medal_0", R.layout.item_medal);
    }

    private InnerLayoutIdLookup() {}
  }
}
