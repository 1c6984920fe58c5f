/*
 * Holds the integer IDs of drawable resources for the com.hb.devices package, one public static
 * final int per drawable name. Nothing here runs; other code reads these constants and passes them
 * to Android drawable-loading calls to get the image. No state is shared and no call order
 * applies. Because every field is a primitive compile-time constant, javac copies each value into
 * any class that reads it, so changing a number here has no effect on classes already compiled
 * against the old value.
 */
package com.hb.devices;

/**
 * The class is final, has no methods and declares only constants, so it is used purely as a
 * namespace of drawable IDs. In this listing the names are in ascending character order, with '_'
 * sorting before lowercase letters, and the values rise in the same order.
 */
public final class R$drawable {
    /**
     * The values are large positive ints that fit in a signed 32-bit int. A name and its value
     * must stay one-to-one: two fields sharing a value would make both names load the same
     * drawable.
     */
    public static final int _loading_layout_button = 2131230820;
    public static final int _xpopup_round3_bg = 2131230821;
    /**
     * The values are not contiguous. _xpopup_round3_bg is 2131230821 and _xpopup_shadow is
     * 2131230823, a step of 2 rather than 1, so code must never derive one ID from another by
     * adding or subtracting.
     */
    public static final int _xpopup_shadow = 2131230823;
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230824;
    public static final int abc_action_bar_item_background_material = 2131230825;
    public static final int abc_btn_borderless_material = 2131230826;
    public static final int abc_btn_check_material = 2131230827;
    public static final int abc_btn_check_material_anim = 2131230828;
    /**
     * Suffixes such as _000 and _015 are part of the names and are used as they stand. They carry
     * no numeric meaning that code can rely on, so look each one up by its own constant.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230829;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230830;
    public static final int abc_btn_colored_material = 2131230831;
    public static final int abc_btn_default_mtrl_shape = 2131230832;
    public static final int abc_btn_radio_material = 2131230833;
    public static final int abc_btn_radio_material_anim = 2131230834;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230835;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230836;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230837;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230838;
    public static final int abc_cab_background_internal_bg = 2131230839;
    public static final int abc_cab_background_top_material = 2131230840;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230841;
    public static final int abc_control_background_material = 2131230842;
    public static final int abc_dialog_material_background = 2131230843;
    public static final int abc_edit_text_material = 2131230844;
    public static final int abc_ic_ab_back_material = 2131230845;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230846;
    public static final int abc_ic_clear_material = 2131230847;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230848;
    public static final int abc_ic_go_search_api_material = 2131230849;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230850;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230851;
    public static final int abc_ic_menu_overflow_material = 2131230852;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230853;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230854;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230855;
    public static final int abc_ic_search_api_material = 2131230856;
    public static final int abc_ic_voice_search_api_material = 2131230857;
    public static final int abc_item_background_holo_dark = 2131230858;
    public static final int abc_item_background_holo_light = 2131230859;
    public static final int abc_list_divider_material = 2131230860;
    public static final int abc_list_divider_mtrl_alpha = 2131230861;
    public static final int abc_list_focused_holo = 2131230862;
    public static final int abc_list_longpressed_holo = 2131230863;
    public static final int abc_list_pressed_holo_dark = 2131230864;
    public static final int abc_list_pressed_holo_light = 2131230865;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230866;
    public static final int abc_list_selector_background_transition_holo_light = 2131230867;
    public static final int abc_list_selector_disabled_holo_dark = 2131230868;
    public static final int abc_list_selector_disabled_holo_light = 2131230869;
    public static final int abc_list_selector_holo_dark = 2131230870;
    public static final int abc_list_selector_holo_light = 2131230871;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230872;
    public static final int abc_popup_background_mtrl_mult = 2131230873;
    public static final int abc_ratingbar_indicator_material = 2131230874;
    public static final int abc_ratingbar_material = 2131230875;
    public static final int abc_ratingbar_small_material = 2131230876;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230877;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230878;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230879;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230880;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230881;
    public static final int abc_seekbar_thumb_material = 2131230882;
    public static final int abc_seekbar_tick_mark_material = 2131230883;
    public static final int abc_seekbar_track_material = 2131230884;
    public static final int abc_spinner_mtrl_am_alpha = 2131230885;
    public static final int abc_spinner_textfield_background_material = 2131230886;
    /**
     * Another gap in the numbering: abc_spinner_textfield_background_material is 2131230886 and
     * this field is 2131230889, a jump of 3.
     */
    public static final int abc_switch_thumb_material = 2131230889;
    public static final int abc_switch_track_mtrl_alpha = 2131230890;
    public static final int abc_tab_indicator_material = 2131230891;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230892;
    public static final int abc_text_cursor_material = 2131230893;
    /**
     * abc_text_cursor_material is 2131230893 and this field is 2131230897, a jump of 4, which
     * again shows the values cannot be counted through.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230897;
    public static final int abc_textfield_default_mtrl_alpha = 2131230898;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230899;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230900;
    public static final int abc_textfield_search_material = 2131230901;
    public static final int abc_vector_test = 2131230902;
    /**
     * From here the values jump from 2131230902 to 2131230912. Such jumps are common in the rest
     * of the list, so a range check such as lower <= id <= upper would also match ints that are
     * not any field of this class.
     */
    public static final int app_logo_transparent = 2131230912;
    public static final int avd_hide_password = 2131230913;
    public static final int avd_show_password = 2131230914;
    public static final int brvah_sample_footer_loading = 2131230924;
    public static final int brvah_sample_footer_loading_progress = 2131230925;
    public static final int btn_checkbox_checked_mtrl = 2131230926;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230927;
    public static final int btn_checkbox_unchecked_mtrl = 2131230928;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230929;
    public static final int btn_radio_off_mtrl = 2131230931;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230932;
    public static final int btn_radio_on_mtrl = 2131230933;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230934;
    /**
     * The common_google_signin_btn_icon_ and common_google_signin_btn_text_ fields come as two
     * parallel runs of nine, 2131230953 to 2131230961 and 2131230962 to 2131230970, with the same
     * suffixes in the same order. Even so, map icon to text variants by name, not by adding 9.
     */
    public static final int common_full_open_on_phone = 2131230952;
    public static final int common_google_signin_btn_icon_dark = 2131230953;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230954;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230955;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230956;
    public static final int common_google_signin_btn_icon_disabled = 2131230957;
    public static final int common_google_signin_btn_icon_light = 2131230958;
    public static final int common_google_signin_btn_icon_light_focused = 2131230959;
    public static final int common_google_signin_btn_icon_light_normal = 2131230960;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230961;
    public static final int common_google_signin_btn_text_dark = 2131230962;
    public static final int common_google_signin_btn_text_dark_focused = 2131230963;
    public static final int common_google_signin_btn_text_dark_normal = 2131230964;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230965;
    public static final int common_google_signin_btn_text_disabled = 2131230966;
    public static final int common_google_signin_btn_text_light = 2131230967;
    public static final int common_google_signin_btn_text_light_focused = 2131230968;
    public static final int common_google_signin_btn_text_light_normal = 2131230969;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230970;
    /**
     * The design_ fields run 2131230979 to 2131230984 without gaps. That run is a property of the
     * current values only; adding or removing a field here can change it.
     */
    public static final int design_bottom_navigation_item_background = 2131230979;
    public static final int design_fab_background = 2131230980;
    public static final int design_ic_visibility = 2131230981;
    public static final int design_ic_visibility_off = 2131230982;
    public static final int design_password_eye = 2131230983;
    public static final int design_snackbar_background = 2131230984;
    public static final int googleg_disabled_color_18 = 2131230995;
    public static final int googleg_standard_color_18 = 2131230996;
    /**
     * The four ic__signal_ fields are 2131231003 to 2131231006, one apart, with the double
     * underscore kept as named. Picking a level by computing ic__signal_00 + n works with these
     * numbers for n from 0 to 3. Selecting the constant by name, for example through a switch or
     * an array of the four fields, does not depend on that spacing.
     */
    public static final int ic__signal_00 = 2131231003;
    public static final int ic__signal_01 = 2131231004;
    public static final int ic__signal_02 = 2131231005;
    public static final int ic__signal_03 = 2131231006;
    /**
     * From here the ic_ values spread widely, such as 2131231009, 2131231025 and 2131231027, so
     * even neighbouring names here are not adjacent numbers.
     */
    public static final int ic_back_black = 2131231009;
    public static final int ic_calendar_black_24dp = 2131231025;
    public static final int ic_clear_black_24dp = 2131231027;
    public static final int ic_edit_black_24dp = 2131231052;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131231077;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131231078;
    public static final int ic_left = 2131231081;
    public static final int ic_menu_arrow_down_black_24dp = 2131231084;
    public static final int ic_menu_arrow_up_black_24dp = 2131231085;
    public static final int ic_mtrl_checked_circle = 2131231087;
    public static final int ic_mtrl_chip_checked_black = 2131231088;
    public static final int ic_mtrl_chip_checked_circle = 2131231089;
    public static final int ic_mtrl_chip_close_circle = 2131231090;
    public static final int ic_popup_dialog_close = 2131231106;
    public static final int ic_right = 2131231108;
    /**
     * The three ios_thumb fields are consecutive, 2131231141 to 2131231143, and ksw_md_thumb
     * follows at 2131231144. Each is still a separate drawable to be referenced by its own name.
     */
    public static final int ios_thumb = 2131231141;
    public static final int ios_thumb_disable = 2131231142;
    public static final int ios_thumb_selector = 2131231143;
    public static final int ksw_md_thumb = 2131231144;
    public static final int marker2 = 2131231153;
    /**
     * The mtrl_ fields here run without gaps from 2131231155 to 2131231163, and
     * navigation_empty_icon follows at 2131231164.
     */
    public static final int mtrl_dialog_background = 2131231155;
    public static final int mtrl_dropdown_arrow = 2131231156;
    public static final int mtrl_ic_arrow_drop_down = 2131231157;
    public static final int mtrl_ic_arrow_drop_up = 2131231158;
    public static final int mtrl_ic_cancel = 2131231159;
    public static final int mtrl_ic_error = 2131231160;
    public static final int mtrl_popupmenu_background = 2131231161;
    public static final int mtrl_popupmenu_background_dark = 2131231162;
    public static final int mtrl_tabs_default_indicator = 2131231163;
    public static final int navigation_empty_icon = 2131231164;
    /**
     * The notification_ and notify_ fields form one unbroken run, 2131231169 to 2131231180, in
     * name order.
     */
    public static final int notification_action_background = 2131231169;
    public static final int notification_bg = 2131231170;
    public static final int notification_bg_low = 2131231171;
    public static final int notification_bg_low_normal = 2131231172;
    public static final int notification_bg_low_pressed = 2131231173;
    public static final int notification_bg_normal = 2131231174;
    public static final int notification_bg_normal_pressed = 2131231175;
    public static final int notification_icon_background = 2131231176;
    public static final int notification_template_icon_bg = 2131231177;
    public static final int notification_template_icon_low_bg = 2131231178;
    public static final int notification_tile_bg = 2131231179;
    public static final int notify_panel_notification_icon_bg = 2131231180;
    public static final int popup_dialog_bg = 2131231192;
    /**
     * test_custom_background is 2131231262, a jump of 70 from popup_dialog_bg at 2131231192, one
     * of the larger gaps in the class.
     */
    public static final int test_custom_background = 2131231262;
    public static final int toast_frame_style = 2131231264;
    public static final int tooltip_frame_dark = 2131231265;
    /**
     * tooltip_frame_light has the largest value, 2131231266. Any code that records the greatest
     * drawable ID would have to be changed when a higher field is added.
     */
    public static final int tooltip_frame_light = 2131231266;
}
