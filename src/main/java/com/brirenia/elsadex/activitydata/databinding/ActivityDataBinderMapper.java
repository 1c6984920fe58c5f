/*
 * Maps this module's layout resource ids to their generated data-binding classes for the data
 * binding framework. A static table turns each R.layout id into a dense local number from 1 to 52.
 * getDataBinder uses that number to pick a binding class, after checking that the inflated root
 * view carries the tag string expected for the layout. The nested lookup class maps the other way,
 * from tag string to R.layout id, for getLayoutId. collectDependencies returns further mappers
 * that can resolve layouts this class does not list. Both tables are filled once in static
 * initializers, and no code here changes them afterwards.
 */
package com.brirenia.elsadex.activitydata.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.R;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One mapper per module: it knows only the 52 layouts registered below and returns null or 0 for
 * any other id or tag, so the dependency mappers can handle those instead.
 */
public class ActivityDataBinderMapper extends DataBinderMapper {

  // Activity Id
  private static final int ACTIVITY_ASSIGNWEIGHT = 1;
  /**
   * The named constants cover local numbers 1 to 9 and 20 only. The other local numbers appear as
   * bare literals in the table and in the switch, so a number that is renumbered must be changed
   * in both places to keep them in step.
   */
  private static final int ACTIVITY_CHECKDISTANCE = 2;
  private static final int ACTIVITY_DYNAMICCONSUME = 3;
  private static final int ACTIVITY_EXERCISEDETAIL = 4;
  private static final int ACTIVITY_FUNDESC = 5;
  private static final int ACTIVITY_HEARTALLDAY = 6;
  private static final int ACTIVITY_HEARTSTATIC = 7;
  private static final int ACTIVITY_HOURLYACTIVITYDETAIL = 8;
  private static final int ACTIVITY_NOTHANDLEDATA = 9;

  // Fragment Id
  private static final int FRAGMENT_ACTIVITYDATA = 20;

  /**
   * Keyed by R.layout id, valued by local number. The value 0 is never stored, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as "not this module's
   * layout".
   */
  public static final SparseIntArray layoutIds;

  static {
    // The initial capacity of 52 matches the number of puts below, so the array does not grow
    // while it is being filled.
    layoutIds = new SparseIntArray(52);

    // Local numbers run from 1 to 52 without gaps, in the same order as the switch cases in
    // getDataBinder. Adding a layout means adding a put here, a case in the matching page of the
    // switch, and an entry in LayoutIdLookup.
    layoutIds.put(R.layout.activity_assign_weight, 1);
    layoutIds.put(R.layout.activity_check_distance, 2);
    layoutIds.put(R.layout.activity_dynamic_consumption, 3);
    layoutIds.put(R.layout.activity_exercise_detail, 4);
    layoutIds.put(R.layout.activity_function_description, 5);
    layoutIds.put(R.layout.activity_heart_all_day, 6);
    layoutIds.put(R.layout.activity_heart_static, 7);
    layoutIds.put(R.layout.activity_hourly_activity_detail, 8);
    layoutIds.put(R.layout.activity_not_handle_data, 9);
    layoutIds.put(R.layout.activity_regular_sleep, 10);
    layoutIds.put(R.layout.activity_set_sleep_time, 11);
    layoutIds.put(R.layout.activity_steps_detail, 12);
    layoutIds.put(R.layout.activity_weight, 13);
    layoutIds.put(R.layout.activity_weight_detail, 14);
    layoutIds.put(R.layout.activity_weight_measuring, 15);
    layoutIds.put(R.layout.activity_weight_new, 16);
    layoutIds.put(R.layout.activity_weight_record, 17);
    layoutIds.put(R.layout.activity_weight_record_history, 18);
    layoutIds.put(R.layout.activity_weight_record_new, 19);
    // FRAGMENT_ACTIVITYDATA is 20, so this entry keeps the run unbroken between 19 above and 21
    // below.
    layoutIds.put(R.layout.fragment_activitydata, FRAGMENT_ACTIVITYDATA);
    layoutIds.put(R.layout.fragment_check_distance_day, 21);
    layoutIds.put(R.layout.fragment_check_distance_month, 22);
    layoutIds.put(R.layout.fragment_check_distance_week, 23);
    layoutIds.put(R.layout.fragment_dynamic_consume_day, 24);
    layoutIds.put(R.layout.fragment_dynamic_consume_month, 25);
    layoutIds.put(R.layout.fragment_dynamic_consume_week, 26);
    layoutIds.put(R.layout.fragment_exercise_day, 27);
    layoutIds.put(R.layout.fragment_exercise_month, 28);
    layoutIds.put(R.layout.fragment_exercise_week, 29);
    layoutIds.put(R.layout.fragment_heart_all_day, 30);
    layoutIds.put(R.layout.fragment_heart_all_day_month, 31);
    layoutIds.put(R.layout.fragment_heart_all_day_week, 32);
    layoutIds.put(R.layout.fragment_heart_static_month, 33);
    layoutIds.put(R.layout.fragment_heart_static_week, 34);
    layoutIds.put(R.layout.fragment_hourly_activity_day, 35);
    layoutIds.put(R.layout.fragment_hourly_activity_month, 36);
    layoutIds.put(R.layout.fragment_hourly_activity_week, 37);
    layoutIds.put(R.layout.fragment_new_weight_day, 38);
    layoutIds.put(R.layout.fragment_regular_sleep_day, 39);
    layoutIds.put(R.layout.fragment_regular_sleep_month, 40);
    layoutIds.put(R.layout.fragment_regular_sleep_week, 41);
    layoutIds.put(R.layout.fragment_steps_detail_day, 42);
    layoutIds.put(R.layout.fragment_steps_detail_month, 43);
    layoutIds.put(R.layout.fragment_steps_detail_week, 44);
    layoutIds.put(R.layout.fragment_weight, 45);
    layoutIds.put(R.layout.fragment_weight_day, 46);
    layoutIds.put(R.layout.fragment_weight_month, 47);
    layoutIds.put(R.layout.fragment_weight_new_month, 48);
    layoutIds.put(R.layout.fragment_weight_week, 49);
    layoutIds.put(R.layout.fragment_weight_week_new, 50);
    layoutIds.put(R.layout.fragment_weight_year, 51);
    // 52 is the highest local number, which puts it on page 1 of the switch in getDataBinder (see
    // the page calculation there).
    layoutIds.put(R.layout.fragment_weight_year_new, 52);
  }

  /**
   * Builds the binding for a single root view. The steps are: look up the local number, require a
   * non-null tag, choose a page, choose a case, check that the tag string matches exactly, then
   * construct that layout's binding class with the component and view. It throws RuntimeException
   * for a null tag and IllegalArgumentException for a wrong tag. It returns null only when the
   * layout id is not in layoutIds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent context, View view, int layoutId) {
    // An unknown layoutId yields 0 here, not an exception, because of the SparseIntArray default.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Skipping everything for 0 is what lets a layout from another module fall through to the null
    // return at the end of the method.
    if (localizedLayoutId > 0) {
      // The tag is read only after the id is known to be this module's, so views from other
      // modules are never required to carry a tag.
      Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be checked against its expected string, so it
      // fails at once. It is not allowed to reach a binding constructor.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }

      // layouts are handled in pages of 50 ids
      int page = (localizedLayoutId - 1) / 50;

      // The outer switch only narrows down which inner switch is searched. If a local number lands
      // on the correct page but has no case there, control breaks out and the method returns null.
      switch(page) {
        // Page 0 covers local numbers 1 through 50, both the named constants and the literals.
        case 0: {
          // Case labels mix the named constants (1 to 9 and 20) with literals (10 to 19 and 21 to
          // 50). Both resolve to the same int values used in the layoutIds table.
          switch(localizedLayoutId) {
            case ACTIVITY_ASSIGNWEIGHT: {
              // The expected tag is "layout/" plus the layout name plus "_0". The constant string
              // is the receiver of equals, and tag is already known to be non-null here. A tag
              // with any other type or text is rejected, not bound.
              if (!"layout/activity_assign_weight_0".equals(tag)) {
                // The message includes the received tag, so the mismatched layout can be
                // identified from the exception alone.
                throw new IllegalArgumentException("The tag for activity_assign_weight is invalid. Received: " + tag);
              }
              // The binding is constructed only after the tag matches, so a view inflated from a
              // different layout never reaches this constructor.
              return new app.activitydata.binding.AssignWeightBindingImpl(context, view);
            }
            case ACTIVITY_CHECKDISTANCE: {
              if (!"layout/activity_check_distance_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_check_distance is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.CheckDistanceBindingImpl(context, view);
            }
            case ACTIVITY_DYNAMICCONSUME: {
              if (!"layout/activity_dynamic_consumption_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_dynamic_consumption is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.DynamicConsumeBindingImpl(context, view);
            }
            case ACTIVITY_EXERCISEDETAIL: {
              if (!"layout/activity_exercise_detail_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_exercise_detail is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.ExerciseDetailBindingImpl(context, view);
            }
            case ACTIVITY_FUNDESC: {
              if (!"layout/activity_function_description_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_function_description is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.FunDescBindingImpl(context, view);
            }
            case ACTIVITY_HEARTALLDAY: {
              if (!"layout/activity_heart_all_day_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_heart_all_day is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.HeartAllDayActivityBindingImpl(context, view);
            }
            case ACTIVITY_HEARTSTATIC: {
              if (!"layout/activity_heart_static_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_heart_static is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.HeartStaticBindingImpl(context, view);
            }
            case ACTIVITY_HOURLYACTIVITYDETAIL: {
              if (!"layout/activity_hourly_activity_detail_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_hourly_activity_detail is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.HourlyActivityDetailBindingImpl(context, view);
            }
            case ACTIVITY_NOTHANDLEDATA: {
              if (!"layout/activity_not_handle_data_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_not_handle_data is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.NotHandleDataBindingImpl(context, view);
            }
            // The literal 10 is the local number given to activity_regular_sleep in the static
            // table. Every literal case from here on follows the same rule.
            case 10: {
              if (!"layout/activity_regular_sleep_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_regular_sleep is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.RegularSleepActivityBindingImpl(context, view);
            }
            case 11: {
              if (!"layout/activity_set_sleep_time_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_set_sleep_time is invalid. Received: " + tag);
              }
              // The return type is ViewDataBinding, so any generated binding class, whatever its
              // name, can be returned from this switch.
              return new app.activitydata.binding.ActivitySetSleepTimeBinding(context, view);
            }
            case 12: {
              if (!"layout/activity_steps_detail_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_steps_detail is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.StepsDetailBinding(context, view);
            }
            case 13: {
              if (!"layout/activity_weight_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_weight is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.WeightBinding(context, view);
            }
            case 14: {
              if (!"layout/activity_weight_detail_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_weight_detail is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.CheckWeightDayBindingImpl(context, view);
            }
            case 15: {
              if (!"layout/activity_weight_measuring_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_weight_measuring is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.WeightMeasuringBindingImpl(context, view);
            }
            case 16: {
              if (!"layout/activity_weight_new_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_weight_new is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.WeightNewActivityBindingImpl(context, view);
            }
            case 17: {
              if (!"layout/activity_weight_record_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_weight_record is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.WeightRecordBindingImpl(context, view);
            }
            case 18: {
              if (!"layout/activity_weight_record_history_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_weight_record_history is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.WeightRecordHistoryBindingImpl(context, view);
            }
            case 19: {
              if (!"layout/activity_weight_record_new_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for activity_weight_record_new is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.WeightRecordNewBindingImpl(context, view);
            }
            // FRAGMENT_ACTIVITYDATA is 20, matching the constant used for fragment_activitydata in
            // the static table.
            case FRAGMENT_ACTIVITYDATA: {
              if (!"layout/fragment_activitydata_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_activitydata is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.ActivityDataBindingImpl(context, view);
            }
            case 21: {
              if (!"layout/fragment_check_distance_day_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_check_distance_day is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.CheckDistanceDayBindingImpl(context, view);
            }
            case 22: {
              if (!"layout/fragment_check_distance_month_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_check_distance_month is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.CheckDistanceMonthBindingImpl(context, view);
            }
            case 23: {
              if (!"layout/fragment_check_distance_week_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_check_distance_week is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.CheckDistanceWeekBindingImpl(context, view);
            }
            case 24: {
              if (!"layout/fragment_dynamic_consume_day_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_dynamic_consume_day is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.FragmentDynamicConsumeDayBinding(context, view);
            }
            case 25: {
              if (!"layout/fragment_dynamic_consume_month_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_dynamic_consume_month is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.FragmentDynamicConsumeMonthBinding(context, view);
            }
            case 26: {
              if (!"layout/fragment_dynamic_consume_week_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_dynamic_consume_week is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.DynamicConsumeWeekBinding(context, view);
            }
            case 27: {
              if (!"layout/fragment_exercise_day_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_exercise_day is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.ExerciseDayBindingImpl(context, view);
            }
            case 28: {
              if (!"layout/fragment_exercise_month_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_exercise_month is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.ExerciseMonthBindingImpl(context, view);
            }
            case 29: {
              if (!"layout/fragment_exercise_week_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_exercise_week is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.ExerciseWeekBindingImpl(context, view);
            }
            case 30: {
              if (!"layout/fragment_heart_all_day_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_heart_all_day is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.HeartAllDayFragmentBindingImpl(context, view);
            }
            case 31: {
              if (!"layout/fragment_heart_all_day_month_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_heart_all_day_month is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.FragmentHourlyActivityWeekBinding(context, view);
            }
            case 32: {
              if (!"layout/fragment_heart_all_day_week_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_heart_all_day_week is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.HeartAllDayWeekBindingImpl(context, view);
            }
            case 33: {
              if (!"layout/fragment_heart_static_month_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_heart_static_month is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.HeartStaticMonthBindingImpl(context, view);
            }
            case 34: {
              if (!"layout/fragment_heart_static_week_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_heart_static_week is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.HeartStaticWeekBindingImpl(context, view);
            }
            case 35: {
              if (!"layout/fragment_hourly_activity_day_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_hourly_activity_day is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.HourlyActivityDayBindingImpl(context, view);
            }
            case 36: {
              if (!"layout/fragment_hourly_activity_month_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_hourly_activity_month is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.HourlyActivityMonthBindingImpl(context, view);
            }
            case 37: {
              if (!"layout/fragment_hourly_activity_week_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_hourly_activity_week is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.FragmentHourlyActivityWeekBinding(context, view);
            }
            case 38: {
              if (!"layout/fragment_new_weight_day_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_new_weight_day is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.FragmentNewWeightDayBinding(context, view);
            }
            case 39: {
              if (!"layout/fragment_regular_sleep_day_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_regular_sleep_day is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.RegularSleepDayFragmentBinding(context, view);
            }
            case 40: {
              if (!"layout/fragment_regular_sleep_month_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_regular_sleep_month is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.RegularSleepMonthBindingImpl(context, view);
            }
            case 41: {
              if (!"layout/fragment_regular_sleep_week_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_regular_sleep_week is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.RegularSleepWeekBindingImpl(context, view);
            }
            case 42: {
              if (!"layout/fragment_steps_detail_day_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_steps_detail_day is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.StepsDetailDayBindingImpl(context, view);
            }
            case 43: {
              if (!"layout/fragment_steps_detail_month_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_steps_detail_month is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.StepsDetailMonthBindingImpl(context, view);
            }
            case 44: {
              if (!"layout/fragment_steps_detail_week_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_steps_detail_week is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.StepsDetailWeekBindingImpl(context, view);
            }
            case 45: {
              if (!"layout/fragment_weight_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_weight is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.WeightFragmentBindingImpl(context, view);
            }
            case 46: {
              if (!"layout/fragment_weight_day_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_weight_day is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.WeightDayBindingImpl(context, view);
            }
            case 47: {
              if (!"layout/fragment_weight_month_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_weight_month is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.WeightMonthBindingImpl(context, view);
            }
            case 48: {
              if (!"layout/fragment_weight_new_month_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_weight_new_month is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.WeightNewMonthBindingImpl(context, view);
            }
            case 49: {
              if (!"layout/fragment_weight_week_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_weight_week is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.WeightWeekBindingImpl(context, view);
            }
            case 50: {
              if (!"layout/fragment_weight_week_new_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_weight_week_new is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.FragmentWeightWeekNewBinding(context, view);
            }
          }
          // Reached only if a page-0 local number matched no case. Every number from 1 to 50 has a
          // case, so this happens only if the table and the switch drift apart.
          break;
        }
        // Page 1 covers local numbers 51 to 100, of which only 51 and 52 are registered.
        case 1: {
          switch(localizedLayoutId) {
            // 51 is fragment_weight_year. Its page is (51 - 1) / 50 = 1, which is why it is not in
            // the page-0 switch.
            case 51: {
              if (!"layout/fragment_weight_year_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_weight_year is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.FragmentWeightYearBinding(context, view);
            }
            case 52: {
              if (!"layout/fragment_weight_year_new_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for fragment_weight_year_new is invalid. Received: " + tag);
              }
              return new app.activitydata.binding.WeightYearBinding(context, view);
            }
          }
          // As on page 0, a local number between 53 and 100 would match no case and fall through
          // to return null.
          break;
        }
      }
    }
    // Reached for layout ids not in layoutIds, and for local numbers with no case on their page. A
    // null result tells the framework that this mapper produced no binding.
    return null;
  }

  /**
   * This overload handles layouts whose root is several views. A null or empty array returns null
   * before any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] array,
      int layoutId) {
    // The emptiness check must come first, because array[0] is read below.
    if (array == null || array.length == 0) {
      return null;
    }
    // Uses the same layout-id to local-number table as the single-view overload.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a mapped layout, a null tag there throws, just
      // as in the single-view case.
      Object tag = array[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unmapped layouts, and for mapped layouts whose first view has a tag.
    return null;
  }

  /**
   * Turns a tag string back into an R.layout id. Both a null tag and an unknown tag give 0, which
   * is the same "not mine" value used by layoutIds.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map lookup, so a null tag returns 0 without ever querying
    // the map.
    if (tag == null) {
      return 0;
    }
    // The lookup result is held as an Integer, because HashMap.get returns null for an absent key
    // and unboxing null directly would throw.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // Converts an absent entry to 0 and otherwise unboxes the stored R.layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the mappers of the libraries and modules this one builds on, so that layouts defined
   * there can be bound through them. A new list is created on every call, so a caller changing the
   * returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(10);
    // Each entry is a fresh mapper instance, constructed with no arguments.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new app.device.databinder.DataBinderMapperImpl());
    result.add(new app.scale.registry.ScaleBinderMapper());
    result.add(new app.device.bridge.BridgeBinderMapper());
    result.add(new iw2.config.LayoutBinderMapper());
    result.add(new app.databinding.AppBindingMapper());
    result.add(new app.device.config.DeviceBindingMapper());
    result.add(new app.bracelet.BindingMapper());
    result.add(new app.device.bridge.DeviceDataBinderMapper());
    // The list order follows the order of the add calls above.
    return result;
  }

  /**
   * Holds the tag-to-layout-id table used by getLayoutId. Each key is the same "layout/<name>_0"
   * string that getDataBinder compares against the view's tag, so the two stay consistent only if
   * they are edited together.
   */
  public static class LayoutIdLookup {

    /**
     * Keyed by tag string, valued by the R.layout id, which is the opposite direction to the outer
     * layoutIds table. The values are resource ids, not the local numbers 1 to 52.
     */
    public static final HashMap<String, Integer> layoutIdsByTag;

    static {
      // Holds one entry for each of the 52 layouts registered in the outer table.
      layoutIdsByTag = new HashMap<>(52);
      // Each key is the layout name wrapped as "layout/" plus name plus "_0". For example,
      // activity_assign_weight becomes "layout/activity_assign_weight_0", the same text checked
      // for local number 1 in getDataBinder.
      layoutIdsByTag.put("layout/activity_assign_weight_0", R.layout.activity_assign_weight);
      layoutIdsByTag.put("layout/activity_check_distance_0", R.layout.activity_check_distance);
      layoutIdsByTag.put("layout/activity_dynamic_consumption_0", R.layout.activity_dynamic_consumption);
      layoutIdsByTag.put("layout/activity_exercise_detail_0", R.layout.activity_exercise_detail);
      layoutIdsByTag.put("layout/activity_function_description_0", R.layout.activity_function_description);
      layoutIdsByTag.put("layout/activity_heart_all_day_0", R.layout.activity_heart_all_day);
      layoutIdsByTag.put("layout/activity_heart_static_0", R.layout.activity_heart_static);
      layoutIdsByTag.put("layout/activity_hourly_activity_detail_0", R.layout.activity_hourly_activity_detail);
      layoutIdsByTag.put("layout/activity_not_handle_data_0", R.layout.activity_not_handle_data);
      layoutIdsByTag.put("layout/activity_regular_sleep_0", R.layout.activity_regular_sleep);
      layoutIdsByTag.put("layout/activity_set_sleep_time_0", R.layout.activity_set_sleep_time);
      layoutIdsByTag.put("layout/activity_steps_detail_0", R.layout.activity_steps_detail);
      layoutIdsByTag.put("layout/activity_weight_0", R.layout.activity_weight);
      layoutIdsByTag.put("layout/activity_weight_detail_0", R.layout.activity_weight_detail);
      layoutIdsByTag.put("layout/activity_weight_measuring_0", R.layout.activity_weight_measuring);
      layoutIdsByTag.put("layout/activity_weight_new_0", R.layout.activity_weight_new);
      layoutIdsByTag.put("layout/activity_weight_record_0", R.layout.activity_weight_record);
      layoutIdsByTag.put("layout/activity_weight_record_history_0", R.layout.activity_weight_record_history);
      layoutIdsByTag.put("layout/activity_weight_record_new_0", R.layout.activity_weight_record_new);
      layoutIdsByTag.put("layout/fragment_activitydata_0", R.layout.fragment_activitydata);
      layoutIdsByTag.put("layout/fragment_check_distance_day_0", R.layout.fragment_check_distance_day);
      layoutIdsByTag.put("layout/fragment_check_distance_month_0", R.layout.fragment_check_distance_month);
      layoutIdsByTag.put("layout/fragment_check_distance_week_0", R.layout.fragment_check_distance_week);
      layoutIdsByTag.put("layout/fragment_dynamic_consume_day_0", R.layout.fragment_dynamic_consume_day);
      layoutIdsByTag.put("layout/fragment_dynamic_consume_month_0", R.layout.fragment_dynamic_consume_month);
      layoutIdsByTag.put("layout/fragment_dynamic_consume_week_0", R.layout.fragment_dynamic_consume_week);
      layoutIdsByTag.put("layout/fragment_exercise_day_0", R.layout.fragment_exercise_day);
      layoutIdsByTag.put("layout/fragment_exercise_month_0", R.layout.fragment_exercise_month);
      layoutIdsByTag.put("layout/fragment_exercise_week_0", R.layout.fragment_exercise_week);
      layoutIdsByTag.put("layout/fragment_heart_all_day_0", R.layout.fragment_heart_all_day);
      layoutIdsByTag.put("layout/fragment_heart_all_day_month_0", R.layout.fragment_heart_all_day_month);
      layoutIdsByTag.put("layout/fragment_heart_all_day_week_0", R.layout.fragment_heart_all_day_week);
      layoutIdsByTag.put("layout/fragment_heart_static_month_0", R.layout.fragment_heart_static_month);
      layoutIdsByTag.put("layout/fragment_heart_static_week_0", R.layout.fragment_heart_static_week);
      layoutIdsByTag.put("layout/fragment_hourly_activity_day_0", R.layout.fragment_hourly_activity_day);
      layoutIdsByTag.put("layout/fragment_hourly_activity_month_0", R.layout.fragment_hourly_activity_month);
      layoutIdsByTag.put("layout/fragment_hourly_activity_week_0", R.layout.fragment_hourly_activity_week);
      layoutIdsByTag.put("layout/fragment_new_weight_day_0", R.layout.fragment_new_weight_day);
      layoutIdsByTag.put("layout/fragment_regular_sleep_day_0", R.layout.fragment_regular_sleep_day);
      layoutIdsByTag.put("layout/fragment_regular_sleep_month_0", R.layout.fragment_regular_sleep_month);
      layoutIdsByTag.put("layout/fragment_regular_sleep_week_0", R.layout.fragment_regular_sleep_week);
      layoutIdsByTag.put("layout/fragment_steps_detail_day_0", R.layout.fragment_steps_detail_day);
      layoutIdsByTag.put("layout/fragment_steps_detail_month_0", R.layout.fragment_steps_detail_month);
      layoutIdsByTag.put("layout/fragment_steps_detail_week_0", R.layout.fragment_steps_detail_week);
      layoutIdsByTag.put("layout/fragment_weight_0", R.layout.fragment_weight);
      layoutIdsByTag.put("layout/fragment_weight_day_0", R.layout.fragment_weight_day);
      layoutIdsByTag.put("layout/fragment_weight_month_0", R.layout.fragment_weight_month);
      layoutIdsByTag.put("layout/fragment_weight_new_month_0", R.layout.fragment_weight_new_month);
      layoutIdsByTag.put("layout/fragment_weight_week_0", R.layout.fragment_weight_week);
      layoutIdsByTag.put("layout/fragment_weight_week_new_0", R.layout.fragment_weight_week_new);
      layoutIdsByTag.put("layout/fragment_weight_year_0", R.layout.fragment_weight_year);
      // The final entry corresponds to local number 52. Adding a layout means adding its tag here
      // as well, or getLayoutId will return 0 for it.
      layoutIdsByTag.put("layout/fragment_weight_year_new_0", R.layout.fragment_weight_year_new);
    }
  }
}
