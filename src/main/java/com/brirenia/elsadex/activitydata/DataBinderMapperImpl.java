/*
 * Maps this module's Android layout resources to the data-binding classes that wrap their inflated
 * views, and answers the reverse lookups a DataBinderMapper must provide. A layout resource id is
 * first turned into a small internal id, 1 to 83, through LAYOUT_ID_MAP. getDataBinder then picks
 * one of two group methods from that id, and the chosen case checks the root view's tag string
 * before it constructs the binding. getLayoutId goes the other way, from a tag string back to the
 * resource id through InnerLayoutIdLookup, and convertBrIdToString names bindable property ids
 * through InnerBrLookup. Every table is static and filled once in a static initializer.
 */
package com.brirenia.elsadex.activitydata;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirenia.elsadex.activitydata.databinding.ActivityAssignWeightBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityBloodOxygenBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityCheckDistanceBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityDailySummaryBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityDynamicConsumptionBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityExerciseDetailBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityExerciseFunctionBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityFunctionDescriptionBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityHeartAllDayBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityHeartStaticBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityHourlyActivityDetailBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityNotHandleDataBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityRegularSleepBindingImpl;
import app.activitydata.binding.ActivitySetSleepTimeBinding;
import com.brirenia.elsadex.activitydata.databinding.ActivitySleepModifyBindingImpl;
import app.activitydata.binding.StepsDetailBinding;
import com.brirenia.elsadex.activitydata.databinding.ActivityStressBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityWeightBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityWeightDetailBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityWeightMeasuringBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityWeightNewBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityWeightRecordBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityWeightRecordHistoryBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityWeightRecordNewBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ActivityWeightSummaryBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentActivityDataWeekMonthTotalBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentActivitydataBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentCheckDistanceDayBindingImpl;
import app.activitydata.binding.CheckDistanceMonthBindingImpl;
import app.activitydata.binding.CheckDistanceWeekBindingImpl;
import app.activitydata.binding.FragmentDynamicConsumeDayBinding;
import com.brirenia.elsadex.activitydata.databinding.FragmentDynamicConsumeMonthBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentDynamicConsumeWeekBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentExerciseDayBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentExerciseMonthBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentExerciseWeekBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentHeartAllDayBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentHeartAllDayMonthBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentHeartAllDayWeekBindingImpl;
import app.activitydata.binding.HeartStaticMonthBindingImpl;
import app.activitydata.binding.HeartStaticWeekBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentHourlyActivityDayBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentHourlyActivityMonthBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentHourlyActivityWeekBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentNewWeightDayBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentRegularSleepDayBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentRegularSleepMonthBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentRegularSleepWeekBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentStepsDetailDayBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentStepsDetailMonthBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentStepsDetailWeekBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentStressDayBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentStressMonthBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentStressWeekBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightDayBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightDaySummaryBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightMonthBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightMonthSummaryBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightNewMonthBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightSummaryBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightWeekBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightWeekNewBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightWeekSummaryBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightYearBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.FragmentWeightYearNewBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ItemAchievementBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ItemActivityTrainingBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ItemDescriptionItemBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ItemSleepFeelBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ItemSleepFeelState1BindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ItemSleepFeelStateBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ItemSleepStatisticsBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.ItemTabDetailBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.LayoutHighlightsBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.LayoutHighlightsHeartBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.LayoutSleepBloodBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.LayoutSleepFeelBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.LayoutSleepMonthStatisticsBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.LayoutSleepQualityBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.LayoutSleepWeekCardBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.LayoutSleepWeekStatisticsBindingImpl;
import com.brirenia.elsadex.activitydata.databinding.LayoutStressMapBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers lookups for this module's layouts only, and collectDependencies returns the mappers of
 * other modules. A layout id absent from LAYOUT_ID_MAP makes both getDataBinder overloads return
 * null rather than throw. The class keeps no instance fields, so every instance answers alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each LAYOUT_ID_n constant holds the value n, the internal id of one layout; the declaration
   * order is scattered, but only the values matter. The values must stay unique and start at 1,
   * because 0 is what LAYOUT_ID_MAP returns for an unknown resource. The (id - 1) / 50 grouping in
   * getDataBinder sends ids 1 to 50 to the first group method and 51 to 100 to the second.
   */
  private static final int LAYOUT_ID_27 = 27;
  private static final int LAYOUT_ID_79 = 79;

  private static final int LAYOUT_ID_28 = 28;
  private static final int LAYOUT_ID_80 = 80;

  private static final int LAYOUT_ID_29 = 29;
  private static final int LAYOUT_ID_81 = 81;

  private static final int LAYOUT_ID_30 = 30;
  private static final int LAYOUT_ID_82 = 82;

  private static final int LAYOUT_ID_31 = 31;
  private static final int LAYOUT_ID_83 = 83;

  /**
   * Ids 32 through 41 all fall in the first group, since (41 - 1) / 50 = 0 in integer division, so
   * their cases sit in bindFirstLayoutGroup with every other id up to 50.
   */
  private static final int LAYOUT_ID_32 = 32;
  private static final int LAYOUT_ID_33 = 33;
  private static final int LAYOUT_ID_34 = 34;
  private static final int LAYOUT_ID_35 = 35;
  private static final int LAYOUT_ID_36 = 36;
  private static final int LAYOUT_ID_37 = 37;
  private static final int LAYOUT_ID_38 = 38;
  private static final int LAYOUT_ID_39 = 39;
  private static final int LAYOUT_ID_40 = 40;
  private static final int LAYOUT_ID_41 = 41;

  private static final int LAYOUT_ID_42 = 42;
  private static final int LAYOUT_ID_43 = 43;
  private static final int LAYOUT_ID_44 = 44;
  private static final int LAYOUT_ID_45 = 45;
  private static final int LAYOUT_ID_46 = 46;
  private static final int LAYOUT_ID_47 = 47;
  private static final int LAYOUT_ID_48 = 48;
  private static final int LAYOUT_ID_49 = 49;
  /**
   * LAYOUT_ID_50 is the last id of the first group: (50 - 1) / 50 = 0, so
   * fragment_steps_detail_month is bound in bindFirstLayoutGroup.
   */
  private static final int LAYOUT_ID_50 = 50;
  /**
   * LAYOUT_ID_51 opens the second group: (51 - 1) / 50 = 1. Its case, and the case of every higher
   * id, must live in bindSecondLayoutGroup, because a case placed in the other group method would
   * never be selected for that id.
   */
  private static final int LAYOUT_ID_51 = 51;

  private static final int LAYOUT_ID_52 = 52;
  /**
   * LAYOUT_ID_1 is the smallest id in use. No constant equals 0, which keeps every mapped layout
   * apart from the 0 that a missing key yields.
   */
  private static final int LAYOUT_ID_1 = 1;
  private static final int LAYOUT_ID_53 = 53;
  private static final int LAYOUT_ID_2 = 2;
  private static final int LAYOUT_ID_54 = 54;
  private static final int LAYOUT_ID_3 = 3;
  private static final int LAYOUT_ID_55 = 55;
  private static final int LAYOUT_ID_4 = 4;
  private static final int LAYOUT_ID_56 = 56;
  private static final int LAYOUT_ID_5 = 5;
  private static final int LAYOUT_ID_57 = 57;
  private static final int LAYOUT_ID_6 = 6;
  private static final int LAYOUT_ID_58 = 58;
  private static final int LAYOUT_ID_7 = 7;
  private static final int LAYOUT_ID_59 = 59;
  private static final int LAYOUT_ID_8 = 8;
  private static final int LAYOUT_ID_60 = 60;
  private static final int LAYOUT_ID_9 = 9;
  private static final int LAYOUT_ID_61 = 61;
  private static final int LAYOUT_ID_10 = 10;
  private static final int LAYOUT_ID_62 = 62;
  private static final int LAYOUT_ID_11 = 11;
  private static final int LAYOUT_ID_63 = 63;
  private static final int LAYOUT_ID_12 = 12;
  private static final int LAYOUT_ID_64 = 64;
  private static final int LAYOUT_ID_13 = 13;
  private static final int LAYOUT_ID_65 = 65;
  private static final int LAYOUT_ID_14 = 14;
  private static final int LAYOUT_ID_66 = 66;
  private static final int LAYOUT_ID_15 = 15;
  private static final int LAYOUT_ID_67 = 67;
  private static final int LAYOUT_ID_16 = 16;
  private static final int LAYOUT_ID_68 = 68;
  private static final int LAYOUT_ID_17 = 17;
  private static final int LAYOUT_ID_69 = 69;
  private static final int LAYOUT_ID_18 = 18;
  private static final int LAYOUT_ID_70 = 70;
  private static final int LAYOUT_ID_19 = 19;
  private static final int LAYOUT_ID_71 = 71;
  private static final int LAYOUT_ID_20 = 20;
  private static final int LAYOUT_ID_72 = 72;
  private static final int LAYOUT_ID_21 = 21;
  private static final int LAYOUT_ID_73 = 73;
  private static final int LAYOUT_ID_22 = 22;
  private static final int LAYOUT_ID_74 = 74;
  private static final int LAYOUT_ID_23 = 23;
  private static final int LAYOUT_ID_75 = 75;
  private static final int LAYOUT_ID_24 = 24;
  private static final int LAYOUT_ID_76 = 76;
  private static final int LAYOUT_ID_25 = 25;
  private static final int LAYOUT_ID_77 = 77;
  private static final int LAYOUT_ID_26 = 26;
  /**
   * LAYOUT_ID_78 closes this block. Taken together, the constants cover each integer from 1 to 83
   * exactly once, which matches the 83 entries put into LAYOUT_ID_MAP below.
   */
  private static final int LAYOUT_ID_78 = 78;

  /**
   * Translates an R.layout resource id into the internal id that the switch statements use. The
   * initial capacity of 83 equals the number of entries added in the static block. A resource id
   * that is not a key reads back as 0 from SparseIntArray.get, and getDataBinder treats any value
   * not above 0 as a layout this mapper does not handle.
   */
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(83);

  static {
    // Entries run in the same order as the constants' values: layouts named activity_ first, then
    // fragment_, item_ and layout_. For example, activity_assign_weight maps to 1, and (1 - 1) /
    // 50 = 0 sends it to bindFirstLayoutGroup, where case LAYOUT_ID_1 checks for that layout's
    // tag.
    LAYOUT_ID_MAP.put(R.layout.activity_assign_weight, LAYOUT_ID_1);
    LAYOUT_ID_MAP.put(R.layout.activity_blood_oxygen, LAYOUT_ID_2);
    LAYOUT_ID_MAP.put(R.layout.activity_check_distance, LAYOUT_ID_3);
    LAYOUT_ID_MAP.put(R.layout.activity_daily_summary, LAYOUT_ID_4);
    LAYOUT_ID_MAP.put(R.layout.activity_dynamic_consumption, LAYOUT_ID_5);
    LAYOUT_ID_MAP.put(R.layout.activity_exercise_detail, LAYOUT_ID_6);
    LAYOUT_ID_MAP.put(R.layout.activity_exercise_function, LAYOUT_ID_7);
    LAYOUT_ID_MAP.put(R.layout.activity_function_description, LAYOUT_ID_8);
    LAYOUT_ID_MAP.put(R.layout.activity_heart_all_day, LAYOUT_ID_9);
    LAYOUT_ID_MAP.put(R.layout.activity_heart_static, LAYOUT_ID_10);
    LAYOUT_ID_MAP.put(R.layout.activity_hourly_activity_detail, LAYOUT_ID_11);
    LAYOUT_ID_MAP.put(R.layout.activity_not_handle_data, LAYOUT_ID_12);
    LAYOUT_ID_MAP.put(R.layout.activity_regular_sleep, LAYOUT_ID_13);
    // activity_set_sleep_time maps to 14. Its case builds ActivitySetSleepTimeBinding from the
    // app.activitydata.binding package rather than a BindingImpl class from this module's
    // databinding package, so renaming either class means updating that case and its import.
    LAYOUT_ID_MAP.put(R.layout.activity_set_sleep_time, LAYOUT_ID_14);
    LAYOUT_ID_MAP.put(R.layout.activity_sleep_modify, LAYOUT_ID_15);
    // activity_steps_detail maps to 16, and its case constructs StepsDetailBinding, whose name
    // does not follow the layout name. Trace this screen through the tag or the layout constant,
    // not through the class name.
    LAYOUT_ID_MAP.put(R.layout.activity_steps_detail, LAYOUT_ID_16);
    LAYOUT_ID_MAP.put(R.layout.activity_stress, LAYOUT_ID_17);
    LAYOUT_ID_MAP.put(R.layout.activity_weight, LAYOUT_ID_18);
    LAYOUT_ID_MAP.put(R.layout.activity_weight_detail, LAYOUT_ID_19);
    LAYOUT_ID_MAP.put(R.layout.activity_weight_measuring, LAYOUT_ID_20);
    LAYOUT_ID_MAP.put(R.layout.activity_weight_new, LAYOUT_ID_21);
    LAYOUT_ID_MAP.put(R.layout.activity_weight_record, LAYOUT_ID_22);
    LAYOUT_ID_MAP.put(R.layout.activity_weight_record_history, LAYOUT_ID_23);
    LAYOUT_ID_MAP.put(R.layout.activity_weight_record_new, LAYOUT_ID_24);
    LAYOUT_ID_MAP.put(R.layout.activity_weight_summary, LAYOUT_ID_25);
    LAYOUT_ID_MAP.put(R.layout.fragment_activity_data_week_month_total, LAYOUT_ID_26);
    LAYOUT_ID_MAP.put(R.layout.fragment_activitydata, LAYOUT_ID_27);
    LAYOUT_ID_MAP.put(R.layout.fragment_check_distance_day, LAYOUT_ID_28);
    // The check-distance month and week layouts, 29 and 30, and the heart-static month and week
    // layouts, 40 and 41, are bound by BindingImpl classes imported from app.activitydata.binding.
    // fragment_dynamic_consume_day, 31, uses FragmentDynamicConsumeDayBinding from the same
    // package.
    LAYOUT_ID_MAP.put(R.layout.fragment_check_distance_month, LAYOUT_ID_29);
    LAYOUT_ID_MAP.put(R.layout.fragment_check_distance_week, LAYOUT_ID_30);
    LAYOUT_ID_MAP.put(R.layout.fragment_dynamic_consume_day, LAYOUT_ID_31);
    LAYOUT_ID_MAP.put(R.layout.fragment_dynamic_consume_month, LAYOUT_ID_32);
    LAYOUT_ID_MAP.put(R.layout.fragment_dynamic_consume_week, LAYOUT_ID_33);
    LAYOUT_ID_MAP.put(R.layout.fragment_exercise_day, LAYOUT_ID_34);
    LAYOUT_ID_MAP.put(R.layout.fragment_exercise_month, LAYOUT_ID_35);
    LAYOUT_ID_MAP.put(R.layout.fragment_exercise_week, LAYOUT_ID_36);
    LAYOUT_ID_MAP.put(R.layout.fragment_heart_all_day, LAYOUT_ID_37);
    LAYOUT_ID_MAP.put(R.layout.fragment_heart_all_day_month, LAYOUT_ID_38);
    LAYOUT_ID_MAP.put(R.layout.fragment_heart_all_day_week, LAYOUT_ID_39);
    LAYOUT_ID_MAP.put(R.layout.fragment_heart_static_month, LAYOUT_ID_40);
    LAYOUT_ID_MAP.put(R.layout.fragment_heart_static_week, LAYOUT_ID_41);
    LAYOUT_ID_MAP.put(R.layout.fragment_hourly_activity_day, LAYOUT_ID_42);
    LAYOUT_ID_MAP.put(R.layout.fragment_hourly_activity_month, LAYOUT_ID_43);
    LAYOUT_ID_MAP.put(R.layout.fragment_hourly_activity_week, LAYOUT_ID_44);
    LAYOUT_ID_MAP.put(R.layout.fragment_new_weight_day, LAYOUT_ID_45);
    LAYOUT_ID_MAP.put(R.layout.fragment_regular_sleep_day, LAYOUT_ID_46);
    LAYOUT_ID_MAP.put(R.layout.fragment_regular_sleep_month, LAYOUT_ID_47);
    LAYOUT_ID_MAP.put(R.layout.fragment_regular_sleep_week, LAYOUT_ID_48);
    LAYOUT_ID_MAP.put(R.layout.fragment_steps_detail_day, LAYOUT_ID_49);
    // fragment_steps_detail_month gets 50 and fragment_steps_detail_week gets 51. The day and
    // month variants of this screen are therefore bound in bindFirstLayoutGroup, while the week
    // variant is bound in bindSecondLayoutGroup.
    LAYOUT_ID_MAP.put(R.layout.fragment_steps_detail_month, LAYOUT_ID_50);
    LAYOUT_ID_MAP.put(R.layout.fragment_steps_detail_week, LAYOUT_ID_51);
    LAYOUT_ID_MAP.put(R.layout.fragment_stress_day, LAYOUT_ID_52);
    LAYOUT_ID_MAP.put(R.layout.fragment_stress_month, LAYOUT_ID_53);
    LAYOUT_ID_MAP.put(R.layout.fragment_stress_week, LAYOUT_ID_54);
    LAYOUT_ID_MAP.put(R.layout.fragment_weight, LAYOUT_ID_55);
    LAYOUT_ID_MAP.put(R.layout.fragment_weight_day, LAYOUT_ID_56);
    LAYOUT_ID_MAP.put(R.layout.fragment_weight_day_summary, LAYOUT_ID_57);
    LAYOUT_ID_MAP.put(R.layout.fragment_weight_month, LAYOUT_ID_58);
    LAYOUT_ID_MAP.put(R.layout.fragment_weight_month_summary, LAYOUT_ID_59);
    LAYOUT_ID_MAP.put(R.layout.fragment_weight_new_month, LAYOUT_ID_60);
    LAYOUT_ID_MAP.put(R.layout.fragment_weight_summary, LAYOUT_ID_61);
    LAYOUT_ID_MAP.put(R.layout.fragment_weight_week, LAYOUT_ID_62);
    LAYOUT_ID_MAP.put(R.layout.fragment_weight_week_new, LAYOUT_ID_63);
    LAYOUT_ID_MAP.put(R.layout.fragment_weight_week_summary, LAYOUT_ID_64);
    LAYOUT_ID_MAP.put(R.layout.fragment_weight_year, LAYOUT_ID_65);
    LAYOUT_ID_MAP.put(R.layout.fragment_weight_year_new, LAYOUT_ID_66);
    LAYOUT_ID_MAP.put(R.layout.item_achievement, LAYOUT_ID_67);
    LAYOUT_ID_MAP.put(R.layout.item_activity_training, LAYOUT_ID_68);
    LAYOUT_ID_MAP.put(R.layout.item_description_item, LAYOUT_ID_69);
    LAYOUT_ID_MAP.put(R.layout.item_sleep_feel, LAYOUT_ID_70);
    // item_sleep_feel_state gets 71 and item_sleep_feel_state1 gets 72, in the same order as their
    // cases in bindSecondLayoutGroup; swapping the two numbers here without swapping the cases
    // would pair each layout with the other's tag check.
    LAYOUT_ID_MAP.put(R.layout.item_sleep_feel_state, LAYOUT_ID_71);
    LAYOUT_ID_MAP.put(R.layout.item_sleep_feel_state1, LAYOUT_ID_72);
    LAYOUT_ID_MAP.put(R.layout.item_sleep_statistics, LAYOUT_ID_73);
    LAYOUT_ID_MAP.put(R.layout.item_tab_detail, LAYOUT_ID_74);
    LAYOUT_ID_MAP.put(R.layout.layout_highlights, LAYOUT_ID_75);
    LAYOUT_ID_MAP.put(R.layout.layout_highlights_heart, LAYOUT_ID_76);
    LAYOUT_ID_MAP.put(R.layout.layout_sleep_blood, LAYOUT_ID_77);
    LAYOUT_ID_MAP.put(R.layout.layout_sleep_feel, LAYOUT_ID_78);
    LAYOUT_ID_MAP.put(R.layout.layout_sleep_month_statistics, LAYOUT_ID_79);
    LAYOUT_ID_MAP.put(R.layout.layout_sleep_quality, LAYOUT_ID_80);
    LAYOUT_ID_MAP.put(R.layout.layout_sleep_week_card, LAYOUT_ID_81);
    LAYOUT_ID_MAP.put(R.layout.layout_sleep_week_statistics, LAYOUT_ID_82);
    // layout_stress_map takes the highest id, 83, and (83 - 1) / 50 = 1 routes it to the last case
    // of bindSecondLayoutGroup. Adding a layout takes four steps: a constant, an entry here, a
    // case in the matching group method, and a tag entry in InnerLayoutIdLookup.
    LAYOUT_ID_MAP.put(R.layout.layout_stress_map, LAYOUT_ID_83);
  }

  /**
   * Returns the mappers this one declares as dependencies, one new instance of each. The list is
   * rebuilt on every call, and its capacity of 14 matches the 14 add calls; nothing here caches
   * the result.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // The androidx base adapters mapper comes first. The other thirteen are other modules'
    // DataBinderMapperImpl classes, written with fully qualified names because they share this
    // class's simple name.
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

  /**
   * Builds the binding object for a view inflated from layoutId. The resource id is translated
   * through LAYOUT_ID_MAP, and an unmapped id returns null without the view being read. For a
   * mapped id, the view's tag is read once and must be non-null. It is then passed, with the
   * internal id, to the group method that owns that id, which compares the tag and constructs the
   * binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Because SparseIntArray.get yields 0 for a missing key, localizedLayoutId is 0 for layouts
    // this mapper does not list, and between 1 and 83 for the ones it does.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the group is chosen because every case needs it. A null tag is
      // rejected here once rather than in each case, and the RuntimeException stops binding
      // outright instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into groups of 50, one binding method per group.
      switch((localizedLayoutId - 1) / 50) {
        // Group 0 covers internal ids 1 to 50. For example, fragment_activitydata has id 27, and
        // (27 - 1) / 50 = 26 / 50 = 0 in integer division, so bindFirstLayoutGroup receives 27 and
        // matches case LAYOUT_ID_27.
        case 0: {
          return bindFirstLayoutGroup(component, view, localizedLayoutId, tag);
        }
        // Group 1 covers internal ids 51 to 100, of which 51 to 83 are in use. For example,
        // layout_stress_map has id 83, and (83 - 1) / 50 = 82 / 50 = 1, so bindSecondLayoutGroup
        // receives 83.
        case 1: {
          return bindSecondLayoutGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutId is not in LAYOUT_ID_MAP or when the group number has no case. A null
    // from a group method is returned directly from its case and does not pass through here.
    return null;
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts exactly one tag string, the layout name placed
   * between "layout/" and "_0", and constructs that layout's binding from the component and the
   * root view. Any other tag throws IllegalArgumentException, which names the layout and repeats
   * the tag received. The tag is non-null on entry because getDataBinder checks it first.
   */
  private final ViewDataBinding bindFirstLayoutGroup(DataBindingComponent component, View view,
      int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
      // The string literal is the receiver of equals, so a tag of any type compares as false
      // rather than failing. An Integer tag, for instance, falls through to the
      // IllegalArgumentException below.
      case LAYOUT_ID_1: {
        if ("layout/activity_assign_weight_0".equals(tag)) {
          return new ActivityAssignWeightBindingImpl(component, view);
        }
        // The message joins the tag by string concatenation, which calls toString on it, so the
        // exception shows what tag the root view actually carried.
        throw new IllegalArgumentException("The tag for activity_assign_weight is invalid. Received: " + tag);
      }
      case LAYOUT_ID_2: {
        if ("layout/activity_blood_oxygen_0".equals(tag)) {
          return new ActivityBloodOxygenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_blood_oxygen is invalid. Received: " + tag);
      }
      case LAYOUT_ID_3: {
        if ("layout/activity_check_distance_0".equals(tag)) {
          return new ActivityCheckDistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_distance is invalid. Received: " + tag);
      }
      case LAYOUT_ID_4: {
        if ("layout/activity_daily_summary_0".equals(tag)) {
          return new ActivityDailySummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_summary is invalid. Received: " + tag);
      }
      case LAYOUT_ID_5: {
        if ("layout/activity_dynamic_consumption_0".equals(tag)) {
          return new ActivityDynamicConsumptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_consumption is invalid. Received: " + tag);
      }
      case LAYOUT_ID_6: {
        if ("layout/activity_exercise_detail_0".equals(tag)) {
          return new ActivityExerciseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercise_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ID_7: {
        if ("layout/activity_exercise_function_0".equals(tag)) {
          return new ActivityExerciseFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercise_function is invalid. Received: " + tag);
      }
      case LAYOUT_ID_8: {
        if ("layout/activity_function_description_0".equals(tag)) {
          return new ActivityFunctionDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_function_description is invalid. Received: " + tag);
      }
      case LAYOUT_ID_9: {
        if ("layout/activity_heart_all_day_0".equals(tag)) {
          return new ActivityHeartAllDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_heart_all_day is invalid. Received: " + tag);
      }
      case LAYOUT_ID_10: {
        if ("layout/activity_heart_static_0".equals(tag)) {
          return new ActivityHeartStaticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_heart_static is invalid. Received: " + tag);
      }
      case LAYOUT_ID_11: {
        if ("layout/activity_hourly_activity_detail_0".equals(tag)) {
          return new ActivityHourlyActivityDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hourly_activity_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ID_12: {
        if ("layout/activity_not_handle_data_0".equals(tag)) {
          return new ActivityNotHandleDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_not_handle_data is invalid. Received: " + tag);
      }
      case LAYOUT_ID_13: {
        if ("layout/activity_regular_sleep_0".equals(tag)) {
          return new ActivityRegularSleepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_regular_sleep is invalid. Received: " + tag);
      }
      // Case 14 constructs ActivitySetSleepTimeBinding, a class without the Impl suffix taken from
      // app.activitydata.binding. The tag it checks still follows the layout name
      // activity_set_sleep_time.
      case LAYOUT_ID_14: {
        if ("layout/activity_set_sleep_time_0".equals(tag)) {
          return new ActivitySetSleepTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_sleep_time is invalid. Received: " + tag);
      }
      case LAYOUT_ID_15: {
        if ("layout/activity_sleep_modify_0".equals(tag)) {
          return new ActivitySleepModifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_modify is invalid. Received: " + tag);
      }
      // Case 16 accepts the tag for activity_steps_detail but constructs StepsDetailBinding from
      // app.activitydata.binding. A view whose tag names any other layout throws here even if it
      // would suit that class.
      case LAYOUT_ID_16: {
        if ("layout/activity_steps_detail_0".equals(tag)) {
          return new StepsDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_steps_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ID_17: {
        if ("layout/activity_stress_0".equals(tag)) {
          return new ActivityStressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stress is invalid. Received: " + tag);
      }
      case LAYOUT_ID_18: {
        if ("layout/activity_weight_0".equals(tag)) {
          return new ActivityWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight is invalid. Received: " + tag);
      }
      case LAYOUT_ID_19: {
        if ("layout/activity_weight_detail_0".equals(tag)) {
          return new ActivityWeightDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ID_20: {
        if ("layout/activity_weight_measuring_0".equals(tag)) {
          return new ActivityWeightMeasuringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight_measuring is invalid. Received: " + tag);
      }
      case LAYOUT_ID_21: {
        if ("layout/activity_weight_new_0".equals(tag)) {
          return new ActivityWeightNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight_new is invalid. Received: " + tag);
      }
      case LAYOUT_ID_22: {
        if ("layout/activity_weight_record_0".equals(tag)) {
          return new ActivityWeightRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight_record is invalid. Received: " + tag);
      }
      case LAYOUT_ID_23: {
        if ("layout/activity_weight_record_history_0".equals(tag)) {
          return new ActivityWeightRecordHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight_record_history is invalid. Received: " + tag);
      }
      case LAYOUT_ID_24: {
        if ("layout/activity_weight_record_new_0".equals(tag)) {
          return new ActivityWeightRecordNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight_record_new is invalid. Received: " + tag);
      }
      case LAYOUT_ID_25: {
        if ("layout/activity_weight_summary_0".equals(tag)) {
          return new ActivityWeightSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weight_summary is invalid. Received: " + tag);
      }
      case LAYOUT_ID_26: {
        if ("layout/fragment_activity_data_week_month_total_0".equals(tag)) {
          return new FragmentActivityDataWeekMonthTotalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_data_week_month_total is invalid. Received: " + tag);
      }
      case LAYOUT_ID_27: {
        if ("layout/fragment_activitydata_0".equals(tag)) {
          return new FragmentActivitydataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activitydata is invalid. Received: " + tag);
      }
      case LAYOUT_ID_28: {
        if ("layout/fragment_check_distance_day_0".equals(tag)) {
          return new FragmentCheckDistanceDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_distance_day is invalid. Received: " + tag);
      }
      // Cases 29 and 30 build CheckDistanceMonthBindingImpl and CheckDistanceWeekBindingImpl from
      // app.activitydata.binding. The day variant in case 28 uses this module's
      // FragmentCheckDistanceDayBindingImpl.
      case LAYOUT_ID_29: {
        if ("layout/fragment_check_distance_month_0".equals(tag)) {
          return new CheckDistanceMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_distance_month is invalid. Received: " + tag);
      }
      case LAYOUT_ID_30: {
        if ("layout/fragment_check_distance_week_0".equals(tag)) {
          return new CheckDistanceWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_distance_week is invalid. Received: " + tag);
      }
      // Case 31 builds FragmentDynamicConsumeDayBinding from app.activitydata.binding, while its
      // month and week siblings in cases 32 and 33 build this module's BindingImpl classes.
      case LAYOUT_ID_31: {
        if ("layout/fragment_dynamic_consume_day_0".equals(tag)) {
          return new FragmentDynamicConsumeDayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_consume_day is invalid. Received: " + tag);
      }
      case LAYOUT_ID_32: {
        if ("layout/fragment_dynamic_consume_month_0".equals(tag)) {
          return new FragmentDynamicConsumeMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_consume_month is invalid. Received: " + tag);
      }
      case LAYOUT_ID_33: {
        if ("layout/fragment_dynamic_consume_week_0".equals(tag)) {
          return new FragmentDynamicConsumeWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_consume_week is invalid. Received: " + tag);
      }
      case LAYOUT_ID_34: {
        if ("layout/fragment_exercise_day_0".equals(tag)) {
          return new FragmentExerciseDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exercise_day is invalid. Received: " + tag);
      }
      case LAYOUT_ID_35: {
        if ("layout/fragment_exercise_month_0".equals(tag)) {
          return new FragmentExerciseMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exercise_month is invalid. Received: " + tag);
      }
      case LAYOUT_ID_36: {
        if ("layout/fragment_exercise_week_0".equals(tag)) {
          return new FragmentExerciseWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exercise_week is invalid. Received: " + tag);
      }
      case LAYOUT_ID_37: {
        if ("layout/fragment_heart_all_day_0".equals(tag)) {
          return new FragmentHeartAllDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart_all_day is invalid. Received: " + tag);
      }
      case LAYOUT_ID_38: {
        if ("layout/fragment_heart_all_day_month_0".equals(tag)) {
          return new FragmentHeartAllDayMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart_all_day_month is invalid. Received: " + tag);
      }
      case LAYOUT_ID_39: {
        if ("layout/fragment_heart_all_day_week_0".equals(tag)) {
          return new FragmentHeartAllDayWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart_all_day_week is invalid. Received: " + tag);
      }
      // Cases 40 and 41 build HeartStaticMonthBindingImpl and HeartStaticWeekBindingImpl, both
      // imported from app.activitydata.binding, for the fragment_heart_static month and week
      // layouts.
      case LAYOUT_ID_40: {
        if ("layout/fragment_heart_static_month_0".equals(tag)) {
          return new HeartStaticMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart_static_month is invalid. Received: " + tag);
      }
      case LAYOUT_ID_41: {
        if ("layout/fragment_heart_static_week_0".equals(tag)) {
          return new HeartStaticWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart_static_week is invalid. Received: " + tag);
      }
      case LAYOUT_ID_42: {
        if ("layout/fragment_hourly_activity_day_0".equals(tag)) {
          return new FragmentHourlyActivityDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hourly_activity_day is invalid. Received: " + tag);
      }
      case LAYOUT_ID_43: {
        if ("layout/fragment_hourly_activity_month_0".equals(tag)) {
          return new FragmentHourlyActivityMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hourly_activity_month is invalid. Received: " + tag);
      }
      case LAYOUT_ID_44: {
        if ("layout/fragment_hourly_activity_week_0".equals(tag)) {
          return new FragmentHourlyActivityWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hourly_activity_week is invalid. Received: " + tag);
      }
      case LAYOUT_ID_45: {
        if ("layout/fragment_new_weight_day_0".equals(tag)) {
          return new FragmentNewWeightDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_weight_day is invalid. Received: " + tag);
      }
      case LAYOUT_ID_46: {
        if ("layout/fragment_regular_sleep_day_0".equals(tag)) {
          return new FragmentRegularSleepDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regular_sleep_day is invalid. Received: " + tag);
      }
      case LAYOUT_ID_47: {
        if ("layout/fragment_regular_sleep_month_0".equals(tag)) {
          return new FragmentRegularSleepMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regular_sleep_month is invalid. Received: " + tag);
      }
      case LAYOUT_ID_48: {
        if ("layout/fragment_regular_sleep_week_0".equals(tag)) {
          return new FragmentRegularSleepWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_regular_sleep_week is invalid. Received: " + tag);
      }
      case LAYOUT_ID_49: {
        if ("layout/fragment_steps_detail_day_0".equals(tag)) {
          return new FragmentStepsDetailDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_steps_detail_day is invalid. Received: " + tag);
      }
      // Case 50 is the highest id routed to this method: getDataBinder sends only ids whose (id -
      // 1) / 50 is 0, so a case for 51 or above placed here would never be selected.
      case LAYOUT_ID_50: {
        if ("layout/fragment_steps_detail_month_0".equals(tag)) {
          return new FragmentStepsDetailMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_steps_detail_month is invalid. Received: " + tag);
      }
    }
    // Returned for an internal id that has no case in this switch; getDataBinder hands that null
    // straight to its own caller.
    return null;
  }

  /**
   * Handles internal ids 51 to 83 with the same tag-then-construct pattern as
   * bindFirstLayoutGroup. Ids 84 to 100 would also be routed here by the grouping in
   * getDataBinder, but they have no case, so they would reach the final return null.
   */
  private final ViewDataBinding bindSecondLayoutGroup(DataBindingComponent component, View view,
      int internalLayoutId, Object tag) {
    switch(internalLayoutId) {
      // Case 51 is fragment_steps_detail_week. Its day and month siblings sit in
      // bindFirstLayoutGroup as ids 49 and 50, because the grouping splits on the id value, not on
      // the screen.
      case LAYOUT_ID_51: {
        if ("layout/fragment_steps_detail_week_0".equals(tag)) {
          return new FragmentStepsDetailWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_steps_detail_week is invalid. Received: " + tag);
      }
      case LAYOUT_ID_52: {
        if ("layout/fragment_stress_day_0".equals(tag)) {
          return new FragmentStressDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stress_day is invalid. Received: " + tag);
      }
      case LAYOUT_ID_53: {
        if ("layout/fragment_stress_month_0".equals(tag)) {
          return new FragmentStressMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stress_month is invalid. Received: " + tag);
      }
      case LAYOUT_ID_54: {
        if ("layout/fragment_stress_week_0".equals(tag)) {
          return new FragmentStressWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stress_week is invalid. Received: " + tag);
      }
      // From 55 to 66 come the weight fragments, several with close names such as
      // fragment_weight_week, fragment_weight_week_new and fragment_weight_week_summary. Each
      // accepts only its own full tag, so a view inflated from one of them cannot be bound as
      // another.
      case LAYOUT_ID_55: {
        if ("layout/fragment_weight_0".equals(tag)) {
          return new FragmentWeightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight is invalid. Received: " + tag);
      }
      case LAYOUT_ID_56: {
        if ("layout/fragment_weight_day_0".equals(tag)) {
          return new FragmentWeightDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_day is invalid. Received: " + tag);
      }
      case LAYOUT_ID_57: {
        if ("layout/fragment_weight_day_summary_0".equals(tag)) {
          return new FragmentWeightDaySummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_day_summary is invalid. Received: " + tag);
      }
      case LAYOUT_ID_58: {
        if ("layout/fragment_weight_month_0".equals(tag)) {
          return new FragmentWeightMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_month is invalid. Received: " + tag);
      }
      case LAYOUT_ID_59: {
        if ("layout/fragment_weight_month_summary_0".equals(tag)) {
          return new FragmentWeightMonthSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_month_summary is invalid. Received: " + tag);
      }
      case LAYOUT_ID_60: {
        if ("layout/fragment_weight_new_month_0".equals(tag)) {
          return new FragmentWeightNewMonthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_new_month is invalid. Received: " + tag);
      }
      case LAYOUT_ID_61: {
        if ("layout/fragment_weight_summary_0".equals(tag)) {
          return new FragmentWeightSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_summary is invalid. Received: " + tag);
      }
      case LAYOUT_ID_62: {
        if ("layout/fragment_weight_week_0".equals(tag)) {
          return new FragmentWeightWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_week is invalid. Received: " + tag);
      }
      case LAYOUT_ID_63: {
        if ("layout/fragment_weight_week_new_0".equals(tag)) {
          return new FragmentWeightWeekNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_week_new is invalid. Received: " + tag);
      }
      case LAYOUT_ID_64: {
        if ("layout/fragment_weight_week_summary_0".equals(tag)) {
          return new FragmentWeightWeekSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_week_summary is invalid. Received: " + tag);
      }
      case LAYOUT_ID_65: {
        if ("layout/fragment_weight_year_0".equals(tag)) {
          return new FragmentWeightYearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_year is invalid. Received: " + tag);
      }
      case LAYOUT_ID_66: {
        if ("layout/fragment_weight_year_new_0".equals(tag)) {
          return new FragmentWeightYearNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weight_year_new is invalid. Received: " + tag);
      }
      // Ids 67 to 74 are the item_ layouts and 75 to 83 the layout_ layouts. Each is bound the
      // same way: one accepted tag, one constructed class.
      case LAYOUT_ID_67: {
        if ("layout/item_achievement_0".equals(tag)) {
          return new ItemAchievementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_achievement is invalid. Received: " + tag);
      }
      case LAYOUT_ID_68: {
        if ("layout/item_activity_training_0".equals(tag)) {
          return new ItemActivityTrainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_training is invalid. Received: " + tag);
      }
      case LAYOUT_ID_69: {
        if ("layout/item_description_item_0".equals(tag)) {
          return new ItemDescriptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_description_item is invalid. Received: " + tag);
      }
      case LAYOUT_ID_70: {
        if ("layout/item_sleep_feel_0".equals(tag)) {
          return new ItemSleepFeelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sleep_feel is invalid. Received: " + tag);
      }
      case LAYOUT_ID_71: {
        if ("layout/item_sleep_feel_state_0".equals(tag)) {
          return new ItemSleepFeelStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sleep_feel_state is invalid. Received: " + tag);
      }
      // item_sleep_feel_state1 and item_sleep_feel_state differ only by the 1 before _0. Because
      // equals compares the whole string, each tag reaches only its own binding class.
      case LAYOUT_ID_72: {
        if ("layout/item_sleep_feel_state1_0".equals(tag)) {
          return new ItemSleepFeelState1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sleep_feel_state1 is invalid. Received: " + tag);
      }
      case LAYOUT_ID_73: {
        if ("layout/item_sleep_statistics_0".equals(tag)) {
          return new ItemSleepStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sleep_statistics is invalid. Received: " + tag);
      }
      case LAYOUT_ID_74: {
        if ("layout/item_tab_detail_0".equals(tag)) {
          return new ItemTabDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ID_75: {
        if ("layout/layout_highlights_0".equals(tag)) {
          return new LayoutHighlightsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_highlights is invalid. Received: " + tag);
      }
      case LAYOUT_ID_76: {
        if ("layout/layout_highlights_heart_0".equals(tag)) {
          return new LayoutHighlightsHeartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_highlights_heart is invalid. Received: " + tag);
      }
      case LAYOUT_ID_77: {
        if ("layout/layout_sleep_blood_0".equals(tag)) {
          return new LayoutSleepBloodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sleep_blood is invalid. Received: " + tag);
      }
      case LAYOUT_ID_78: {
        if ("layout/layout_sleep_feel_0".equals(tag)) {
          return new LayoutSleepFeelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sleep_feel is invalid. Received: " + tag);
      }
      case LAYOUT_ID_79: {
        if ("layout/layout_sleep_month_statistics_0".equals(tag)) {
          return new LayoutSleepMonthStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sleep_month_statistics is invalid. Received: " + tag);
      }
      case LAYOUT_ID_80: {
        if ("layout/layout_sleep_quality_0".equals(tag)) {
          return new LayoutSleepQualityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sleep_quality is invalid. Received: " + tag);
      }
      case LAYOUT_ID_81: {
        if ("layout/layout_sleep_week_card_0".equals(tag)) {
          return new LayoutSleepWeekCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sleep_week_card is invalid. Received: " + tag);
      }
      case LAYOUT_ID_82: {
        if ("layout/layout_sleep_week_statistics_0".equals(tag)) {
          return new LayoutSleepWeekStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sleep_week_statistics is invalid. Received: " + tag);
      }
      // Case 83 is the last id in use. Its tag must match the key for layout_stress_map in
      // InnerLayoutIdLookup, or a tag found by getLayoutId would be refused here.
      case LAYOUT_ID_83: {
        if ("layout/layout_stress_map_0".equals(tag)) {
          return new LayoutStressMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_stress_map is invalid. Received: " + tag);
      }
    }
    // Returned for an internal id without a case here, such as 84 to 100 if such ids were mapped,
    // since getDataBinder sends them to this group.
    return null;
  }

  /**
   * Handles a layout whose root is given as several views. It returns null for a null or empty
   * array and for any layoutId not in LAYOUT_ID_MAP. For a mapped layoutId it only checks that the
   * first view carries a tag, throwing the same RuntimeException as the single-view overload when
   * it does not. It has no per-layout cases, so after that check it also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The emptiness test comes before views[0] is read, so an empty array returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of any later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Works in reverse of the tag check in the group methods. Given a root tag such as
   * "layout/item_tab_detail_0", it returns R.layout.item_tab_detail, which is the resource id, not
   * the internal id. A null tag and an unknown tag both return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer from the map is unboxed only after the null test, because unboxing the null
    // returned for a missing key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of the bindable property with the given id from InnerBrLookup, for ids 0 to
   * 11. Any other id yields null from SparseArray.get, and that null is returned as is, so callers
   * must allow for it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the tag-to-resource table for getLayoutId. Its keys are the same strings the group
   * methods compare against, and its values are the same R.layout ids that key LAYOUT_ID_MAP, so a
   * tag found here leads back through getDataBinder to the case that accepts it. Changing a tag in
   * one place but not the other breaks that round trip.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Public and static, so it is filled once, when the nested class is first initialized; its 83
     * entries match the 83 layouts in LAYOUT_ID_MAP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // A round trip starts here: getLayoutId("layout/activity_assign_weight_0") returns
      // R.layout.activity_assign_weight. getDataBinder with that id finds internal id 1, and case
      // LAYOUT_ID_1 accepts the same tag and builds ActivityAssignWeightBindingImpl.
      sKeys.put("layout/activity_assign_weight_0", R.layout.activity_assign_weight);
      sKeys.put("layout/activity_blood_oxygen_0", R.layout.activity_blood_oxygen);
      sKeys.put("layout/activity_check_distance_0", R.layout.activity_check_distance);
      sKeys.put("layout/activity_daily_summary_0", R.layout.activity_daily_summary);
      sKeys.put("layout/activity_dynamic_consumption_0", R.layout.activity_dynamic_consumption);
      sKeys.put("layout/activity_exercise_detail_0", R.layout.activity_exercise_detail);
      sKeys.put("layout/activity_exercise_function_0", R.layout.activity_exercise_function);
      sKeys.put("layout/activity_function_description_0", R.layout.activity_function_description);
      sKeys.put("layout/activity_heart_all_day_0", R.layout.activity_heart_all_day);
      sKeys.put("layout/activity_heart_static_0", R.layout.activity_heart_static);
      sKeys.put("layout/activity_hourly_activity_detail_0", R.layout.activity_hourly_activity_detail);
      sKeys.put("layout/activity_not_handle_data_0", R.layout.activity_not_handle_data);
      sKeys.put("layout/activity_regular_sleep_0", R.layout.activity_regular_sleep);
      sKeys.put("layout/activity_set_sleep_time_0", R.layout.activity_set_sleep_time);
      sKeys.put("layout/activity_sleep_modify_0", R.layout.activity_sleep_modify);
      sKeys.put("layout/activity_steps_detail_0", R.layout.activity_steps_detail);
      sKeys.put("layout/activity_stress_0", R.layout.activity_stress);
      sKeys.put("layout/activity_weight_0", R.layout.activity_weight);
      sKeys.put("layout/activity_weight_detail_0", R.layout.activity_weight_detail);
      sKeys.put("layout/activity_weight_measuring_0", R.layout.activity_weight_measuring);
      sKeys.put("layout/activity_weight_new_0", R.layout.activity_weight_new);
      sKeys.put("layout/activity_weight_record_0", R.layout.activity_weight_record);
      sKeys.put("layout/activity_weight_record_history_0", R.layout.activity_weight_record_history);
      sKeys.put("layout/activity_weight_record_new_0", R.layout.activity_weight_record_new);
      sKeys.put("layout/activity_weight_summary_0", R.layout.activity_weight_summary);
      sKeys.put("layout/fragment_activity_data_week_month_total_0", R.layout.fragment_activity_data_week_month_total);
      sKeys.put("layout/fragment_activitydata_0", R.layout.fragment_activitydata);
      sKeys.put("layout/fragment_check_distance_day_0", R.layout.fragment_check_distance_day);
      sKeys.put("layout/fragment_check_distance_month_0", R.layout.fragment_check_distance_month);
      sKeys.put("layout/fragment_check_distance_week_0", R.layout.fragment_check_distance_week);
      sKeys.put("layout/fragment_dynamic_consume_day_0", R.layout.fragment_dynamic_consume_day);
      sKeys.put("layout/fragment_dynamic_consume_month_0", R.layout.fragment_dynamic_consume_month);
      sKeys.put("layout/fragment_dynamic_consume_week_0", R.layout.fragment_dynamic_consume_week);
      sKeys.put("layout/fragment_exercise_day_0", R.layout.fragment_exercise_day);
      sKeys.put("layout/fragment_exercise_month_0", R.layout.fragment_exercise_month);
      sKeys.put("layout/fragment_exercise_week_0", R.layout.fragment_exercise_week);
      sKeys.put("layout/fragment_heart_all_day_0", R.layout.fragment_heart_all_day);
      sKeys.put("layout/fragment_heart_all_day_month_0", R.layout.fragment_heart_all_day_month);
      sKeys.put("layout/fragment_heart_all_day_week_0", R.layout.fragment_heart_all_day_week);
      sKeys.put("layout/fragment_heart_static_month_0", R.layout.fragment_heart_static_month);
      sKeys.put("layout/fragment_heart_static_week_0", R.layout.fragment_heart_static_week);
      sKeys.put("layout/fragment_hourly_activity_day_0", R.layout.fragment_hourly_activity_day);
      sKeys.put("layout/fragment_hourly_activity_month_0", R.layout.fragment_hourly_activity_month);
      sKeys.put("layout/fragment_hourly_activity_week_0", R.layout.fragment_hourly_activity_week);
      sKeys.put("layout/fragment_new_weight_day_0", R.layout.fragment_new_weight_day);
      sKeys.put("layout/fragment_regular_sleep_day_0", R.layout.fragment_regular_sleep_day);
      sKeys.put("layout/fragment_regular_sleep_month_0", R.layout.fragment_regular_sleep_month);
      sKeys.put("layout/fragment_regular_sleep_week_0", R.layout.fragment_regular_sleep_week);
      sKeys.put("layout/fragment_steps_detail_day_0", R.layout.fragment_steps_detail_day);
      sKeys.put("layout/fragment_steps_detail_month_0", R.layout.fragment_steps_detail_month);
      sKeys.put("layout/fragment_steps_detail_week_0", R.layout.fragment_steps_detail_week);
      sKeys.put("layout/fragment_stress_day_0", R.layout.fragment_stress_day);
      sKeys.put("layout/fragment_stress_month_0", R.layout.fragment_stress_month);
      sKeys.put("layout/fragment_stress_week_0", R.layout.fragment_stress_week);
      sKeys.put("layout/fragment_weight_0", R.layout.fragment_weight);
      sKeys.put("layout/fragment_weight_day_0", R.layout.fragment_weight_day);
      sKeys.put("layout/fragment_weight_day_summary_0", R.layout.fragment_weight_day_summary);
      sKeys.put("layout/fragment_weight_month_0", R.layout.fragment_weight_month);
      sKeys.put("layout/fragment_weight_month_summary_0", R.layout.fragment_weight_month_summary);
      sKeys.put("layout/fragment_weight_new_month_0", R.layout.fragment_weight_new_month);
      sKeys.put("layout/fragment_weight_summary_0", R.layout.fragment_weight_summary);
      sKeys.put("layout/fragment_weight_week_0", R.layout.fragment_weight_week);
      sKeys.put("layout/fragment_weight_week_new_0", R.layout.fragment_weight_week_new);
      sKeys.put("layout/fragment_weight_week_summary_0", R.layout.fragment_weight_week_summary);
      sKeys.put("layout/fragment_weight_year_0", R.layout.fragment_weight_year);
      sKeys.put("layout/fragment_weight_year_new_0", R.layout.fragment_weight_year_new);
      sKeys.put("layout/item_achievement_0", R.layout.item_achievement);
      sKeys.put("layout/item_activity_training_0", R.layout.item_activity_training);
      sKeys.put("layout/item_description_item_0", R.layout.item_description_item);
      sKeys.put("layout/item_sleep_feel_0", R.layout.item_sleep_feel);
      sKeys.put("layout/item_sleep_feel_state_0", R.layout.item_sleep_feel_state);
      sKeys.put("layout/item_sleep_feel_state1_0", R.layout.item_sleep_feel_state1);
      sKeys.put("layout/item_sleep_statistics_0", R.layout.item_sleep_statistics);
      sKeys.put("layout/item_tab_detail_0", R.layout.item_tab_detail);
      sKeys.put("layout/layout_highlights_0", R.layout.layout_highlights);
      sKeys.put("layout/layout_highlights_heart_0", R.layout.layout_highlights_heart);
      sKeys.put("layout/layout_sleep_blood_0", R.layout.layout_sleep_blood);
      sKeys.put("layout/layout_sleep_feel_0", R.layout.layout_sleep_feel);
      sKeys.put("layout/layout_sleep_month_statistics_0", R.layout.layout_sleep_month_statistics);
      sKeys.put("layout/layout_sleep_quality_0", R.layout.layout_sleep_quality);
      sKeys.put("layout/layout_sleep_week_card_0", R.layout.layout_sleep_week_card);
      sKeys.put("layout/layout_sleep_week_statistics_0", R.layout.layout_sleep_week_statistics);
      sKeys.put("layout/layout_stress_map_0", R.layout.layout_stress_map);
    }

    /**
     * The private constructor keeps code outside the enclosing class from creating instances; the
     * table is reached through the static field.
     */
    private InnerLayoutIdLookup() {}
  }

  /**
   * Holds the names of the bindable property ids that convertBrIdToString reads. The ids run from
   * 0 to 11 without gaps, and 0 names "_all".
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 12 equals the number of put calls below, one per id from 0 to 11.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is "_all", and the other eleven names follow in sorted order, from content to
      // training, each at the next id. A new name inserted in the middle shifts the ids of every
      // name after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "content");
      sKeys.put(2, "deviceAddress");
      sKeys.put(3, "deviceAddressToStr");
      sKeys.put(4, "deviceId");
      sKeys.put(5, "deviceName");
      sKeys.put(6, "deviceNameAndMac");
      sKeys.put(7, "iconId");
      sKeys.put(8, "inDfuMode");
      sKeys.put(9, "rssi");
      sKeys.put(10, "showDistance");
      sKeys.put(11, "training");
    }

    /**
     * The private constructor keeps code outside the enclosing class from creating instances;
     * lookups go through the static sKeys field.
     */
    private InnerBrLookup() {}
  }
}
