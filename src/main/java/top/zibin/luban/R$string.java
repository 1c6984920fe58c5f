/*
 * Holds the integer IDs of string resources, which code passes to getString or to text setters to
 * fetch the localized text. Values use type byte 0x11, so 0x7f110006 means package 0x7f, string
 * type, entry 0x0006. Names are sorted alphabetically and the IDs rise with them, which makes it
 * quick to check that a name and its value belong together. As compile-time constants, the values
 * are inlined into the classes that use them, so a change takes effect only after those classes
 * are recompiled.
 */
package top.zibin.luban;

/**
 * The class is final and holds only static fields. An ID resolves to text only while it matches
 * the packaged resource table; a stale value yields the wrong string or
 * Resources.NotFoundException at lookup.
 */
public final class R$string {
	/**
	 * Entry 0x0006, which is 6, is the lowest string ID here. The string type byte 0x11 keeps it
	 * distinct from a layout or raw ID that has the same entry number.
	 */
	public static final int abc_action_bar_home_description = 0x7f110006;
	public static final int abc_action_bar_up_description = 0x7f110007;
	public static final int abc_action_menu_overflow_description = 0x7f110008;
	public static final int abc_action_mode_done = 0x7f110009;
	public static final int abc_activity_chooser_view_see_all = 0x7f11000a;
	public static final int abc_activitychooserview_choose_application = 0x7f11000b;
	public static final int abc_capital_off = 0x7f11000c;
	public static final int abc_capital_on = 0x7f11000d;
	public static final int abc_menu_alt_shortcut_label = 0x7f11000e;
	public static final int abc_menu_ctrl_shortcut_label = 0x7f11000f;
	public static final int abc_menu_delete_shortcut_label = 0x7f110010;
	public static final int abc_menu_enter_shortcut_label = 0x7f110011;
	public static final int abc_menu_function_shortcut_label = 0x7f110012;
	public static final int abc_menu_meta_shortcut_label = 0x7f110013;
	public static final int abc_menu_shift_shortcut_label = 0x7f110014;
	public static final int abc_menu_space_shortcut_label = 0x7f110015;
	public static final int abc_menu_sym_shortcut_label = 0x7f110016;
	public static final int abc_prepend_shortcut_label = 0x7f110017;
	public static final int abc_search_hint = 0x7f110018;
	public static final int abc_searchview_description_clear = 0x7f110019;
	public static final int abc_searchview_description_query = 0x7f11001a;
	public static final int abc_searchview_description_search = 0x7f11001b;
	public static final int abc_searchview_description_submit = 0x7f11001c;
	public static final int abc_searchview_description_voice = 0x7f11001d;
	public static final int abc_shareactionprovider_share_with = 0x7f11001e;
	public static final int abc_shareactionprovider_share_with_application = 0x7f11001f;
	public static final int abc_toolbar_collapse_description = 0x7f110020;
	public static final int aes_key_part = 0x7f11002d;
	/**
	 * Worked split: 0x7f110064 breaks into 0x7f, 0x11 and entry 0x0064, which is 100.
	 */
	public static final int app_name = 0x7f110064;
	public static final int appbar_scrolling_view_behavior = 0x7f110067;
	public static final int bottom_sheet_behavior = 0x7f110082;
	public static final int brvah_load_complete = 0x7f110083;
	public static final int brvah_load_end = 0x7f110084;
	public static final int brvah_load_failed = 0x7f110085;
	public static final int brvah_loading = 0x7f110086;
	/**
	 * The three character_counter_ IDs are the consecutive entries 141, 142 and 143 (0x8d to
	 * 0x8f), in the same order as their sorted names.
	 */
	public static final int character_counter_content_description = 0x7f11008d;
	public static final int character_counter_overflowed_content_description = 0x7f11008e;
	public static final int character_counter_pattern = 0x7f11008f;
	public static final int chip_text = 0x7f110091;
	public static final int clear_text_end_icon_content_description = 0x7f110098;
	/**
	 * The common_ block runs from entry 0x009f (159) to 0x00b0 (176), which is eighteen
	 * consecutive IDs, one per field down to common_signin_button_text_long.
	 */
	public static final int common_google_play_services_enable_button = 0x7f11009f;
	public static final int common_google_play_services_enable_text = 0x7f1100a0;
	public static final int common_google_play_services_enable_title = 0x7f1100a1;
	public static final int common_google_play_services_install_button = 0x7f1100a2;
	public static final int common_google_play_services_install_text = 0x7f1100a3;
	public static final int common_google_play_services_install_title = 0x7f1100a4;
	public static final int common_google_play_services_notification_channel_name = 0x7f1100a5;
	public static final int common_google_play_services_notification_ticker = 0x7f1100a6;
	public static final int common_google_play_services_unknown_issue = 0x7f1100a7;
	public static final int common_google_play_services_unsupported_text = 0x7f1100a8;
	public static final int common_google_play_services_update_button = 0x7f1100a9;
	public static final int common_google_play_services_update_text = 0x7f1100aa;
	public static final int common_google_play_services_update_title = 0x7f1100ab;
	public static final int common_google_play_services_updating_text = 0x7f1100ac;
	public static final int common_google_play_services_wear_update_text = 0x7f1100ad;
	public static final int common_open_on_phone = 0x7f1100ae;
	public static final int common_signin_button_text = 0x7f1100af;
	public static final int common_signin_button_text_long = 0x7f1100b0;
	public static final int error_icon_content_description = 0x7f110143;
	public static final int exposed_dropdown_menu_content_description = 0x7f11014d;
	public static final int fab_transformation_scrim_behavior = 0x7f11014f;
	public static final int fab_transformation_sheet_behavior = 0x7f110150;
	public static final int flow_system = 0x7f110162;
	public static final int foreground_content = 0x7f110166;
	public static final int foreground_title = 0x7f110167;
	public static final int hide_bottom_view_on_scroll_behavior = 0x7f11019a;
	public static final int icon_content_description = 0x7f1101a5;
	public static final int location_background = 0x7f1101d3;
	public static final int mtrl_badge_numberless_content_description = 0x7f110201;
	public static final int mtrl_chip_close_icon_content_description = 0x7f110202;
	public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110203;
	/**
	 * The mtrl_picker_ strings run from 0x7f110204 to 0x7f110222, which is thirty-one consecutive
	 * entries, each one above the field before it.
	 */
	public static final int mtrl_picker_a11y_next_month = 0x7f110204;
	public static final int mtrl_picker_a11y_prev_month = 0x7f110205;
	public static final int mtrl_picker_announce_current_selection = 0x7f110206;
	public static final int mtrl_picker_cancel = 0x7f110207;
	public static final int mtrl_picker_confirm = 0x7f110208;
	public static final int mtrl_picker_date_header_selected = 0x7f110209;
	public static final int mtrl_picker_date_header_title = 0x7f11020a;
	public static final int mtrl_picker_date_header_unselected = 0x7f11020b;
	public static final int mtrl_picker_day_of_week_column_header = 0x7f11020c;
	public static final int mtrl_picker_invalid_format = 0x7f11020d;
	public static final int mtrl_picker_invalid_format_example = 0x7f11020e;
	public static final int mtrl_picker_invalid_format_use = 0x7f11020f;
	public static final int mtrl_picker_invalid_range = 0x7f110210;
	public static final int mtrl_picker_navigate_to_year_description = 0x7f110211;
	public static final int mtrl_picker_out_of_range = 0x7f110212;
	public static final int mtrl_picker_range_header_only_end_selected = 0x7f110213;
	public static final int mtrl_picker_range_header_only_start_selected = 0x7f110214;
	public static final int mtrl_picker_range_header_selected = 0x7f110215;
	public static final int mtrl_picker_range_header_title = 0x7f110216;
	public static final int mtrl_picker_range_header_unselected = 0x7f110217;
	public static final int mtrl_picker_save = 0x7f110218;
	public static final int mtrl_picker_text_input_date_hint = 0x7f110219;
	public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11021a;
	public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11021b;
	public static final int mtrl_picker_text_input_day_abbr = 0x7f11021c;
	public static final int mtrl_picker_text_input_month_abbr = 0x7f11021d;
	public static final int mtrl_picker_text_input_year_abbr = 0x7f11021e;
	public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11021f;
	public static final int mtrl_picker_toggle_to_day_selection = 0x7f110220;
	public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110221;
	public static final int mtrl_picker_toggle_to_year_selection = 0x7f110222;
	public static final int password_toggle_content_description = 0x7f11026c;
	public static final int path_password_eye = 0x7f11026e;
	public static final int path_password_eye_mask_strike_through = 0x7f11026f;
	public static final int path_password_eye_mask_visible = 0x7f110270;
	public static final int path_password_strike_through = 0x7f110271;
	/**
	 * Worked split: 0x7f1102bc is package 0x7f, string type 0x11, entry 0x02bc, which is 700.
	 */
	public static final int search_menu_title = 0x7f1102bc;
	/**
	 * Entry 0x0306 is 774, the highest string ID in this class. A new field keeps the 0x7f11
	 * prefix.
	 */
	public static final int status_bar_notification_info_overflow = 0x7f110306;
}
