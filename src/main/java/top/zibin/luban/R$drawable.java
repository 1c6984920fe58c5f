/*
 * Maps each drawable name to a fixed int constant, so code can refer to a drawable by a checked
 * Java name instead of a raw number. The fields are listed in alphabetical order, and their values
 * rise strictly in that same order, so no two names share a value. Every field is a public static
 * final int set from a literal, which makes each one a compile-time constant that the compiler
 * copies into any class that reads it.
 */
package top.zibin.luban;

/**
 * Holds only static constants, with no instance state or methods, so nothing needs to create it.
 * Being final, it cannot be subclassed to add or shadow names.
 */
public final class R$drawable {
    /**
     * The values are not contiguous. This first entry is followed by a skip from 0x7f080065 to
     * 0x7f080067, and similar skips occur throughout, so never compute an id by adding an offset
     * to a neighbouring one.
     */
    public static final int _loading_layout_button = 0x7f080064;
    public static final int _xpopup_round3_bg = 0x7f080065;
    public static final int _xpopup_shadow = 0x7f080067;
    /**
     * Each value is a compile-time constant, so a caller that reads abc_ab_share_pack_mtrl_alpha
     * gets this literal copied into its own class file. Changing the number here has no effect on
     * callers that are already compiled until they are rebuilt.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080068;
    public static final int abc_action_bar_item_background_material = 0x7f080069;
    public static final int abc_btn_borderless_material = 0x7f08006a;
    public static final int abc_btn_check_material = 0x7f08006b;
    public static final int abc_btn_check_material_anim = 0x7f08006c;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08006d;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08006e;
    public static final int abc_btn_colored_material = 0x7f08006f;
    public static final int abc_btn_default_mtrl_shape = 0x7f080070;
    public static final int abc_btn_radio_material = 0x7f080071;
    public static final int abc_btn_radio_material_anim = 0x7f080072;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080073;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080074;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080075;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080076;
    public static final int abc_cab_background_internal_bg = 0x7f080077;
    public static final int abc_cab_background_top_material = 0x7f080078;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080079;
    public static final int abc_control_background_material = 0x7f08007a;
    public static final int abc_dialog_material_background = 0x7f08007b;
    public static final int abc_edit_text_material = 0x7f08007c;
    public static final int abc_ic_ab_back_material = 0x7f08007d;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08007e;
    public static final int abc_ic_clear_material = 0x7f08007f;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080080;
    public static final int abc_ic_go_search_api_material = 0x7f080081;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080082;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080083;
    public static final int abc_ic_menu_overflow_material = 0x7f080084;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080085;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080086;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080087;
    public static final int abc_ic_search_api_material = 0x7f080088;
    public static final int abc_ic_voice_search_api_material = 0x7f080089;
    public static final int abc_item_background_holo_dark = 0x7f08008a;
    public static final int abc_item_background_holo_light = 0x7f08008b;
    public static final int abc_list_divider_material = 0x7f08008c;
    public static final int abc_list_divider_mtrl_alpha = 0x7f08008d;
    public static final int abc_list_focused_holo = 0x7f08008e;
    public static final int abc_list_longpressed_holo = 0x7f08008f;
    public static final int abc_list_pressed_holo_dark = 0x7f080090;
    public static final int abc_list_pressed_holo_light = 0x7f080091;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080092;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080093;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080094;
    public static final int abc_list_selector_disabled_holo_light = 0x7f080095;
    public static final int abc_list_selector_holo_dark = 0x7f080096;
    public static final int abc_list_selector_holo_light = 0x7f080097;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080098;
    public static final int abc_popup_background_mtrl_mult = 0x7f080099;
    public static final int abc_ratingbar_indicator_material = 0x7f08009a;
    public static final int abc_ratingbar_material = 0x7f08009b;
    public static final int abc_ratingbar_small_material = 0x7f08009c;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08009d;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08009e;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08009f;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800a0;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800a1;
    public static final int abc_seekbar_thumb_material = 0x7f0800a2;
    public static final int abc_seekbar_tick_mark_material = 0x7f0800a3;
    public static final int abc_seekbar_track_material = 0x7f0800a4;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800a5;
    public static final int abc_spinner_textfield_background_material = 0x7f0800a6;
    /**
     * The values jump from 0x7f0800a6 to 0x7f0800a9 here, so the two numbers in between have no
     * name in this class. Code that loops from the first value to the last would meet numbers that
     * match no field.
     */
    public static final int abc_switch_thumb_material = 0x7f0800a9;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800aa;
    public static final int abc_tab_indicator_material = 0x7f0800ab;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800ac;
    public static final int abc_text_cursor_material = 0x7f0800ad;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800b1;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800b2;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800b3;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800b4;
    public static final int abc_textfield_search_material = 0x7f0800b5;
    public static final int abc_vector_test = 0x7f0800b6;
    /**
     * Ordering follows the name. app_logo_transparent sorts after every abc_ name, and its value
     * is still larger, jumping from 0x7f0800b6 to 0x7f0800c0.
     */
    public static final int app_logo_transparent = 0x7f0800c0;
    public static final int avd_hide_password = 0x7f0800c1;
    public static final int avd_show_password = 0x7f0800c2;
    public static final int brvah_sample_footer_loading = 0x7f0800cc;
    public static final int brvah_sample_footer_loading_progress = 0x7f0800cd;
    public static final int btn_checkbox_checked_mtrl = 0x7f0800ce;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800cf;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800d0;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d1;
    public static final int btn_radio_off_mtrl = 0x7f0800d3;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800d4;
    public static final int btn_radio_on_mtrl = 0x7f0800d5;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d6;
    /**
     * Because all values are distinct constants, these fields can serve together as case labels in
     * one switch. If two fields here ever held the same number, such a switch would fail to
     * compile with a duplicate label.
     */
    public static final int common_full_open_on_phone = 0x7f0800e8;
    public static final int common_google_signin_btn_icon_dark = 0x7f0800e9;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800ea;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800eb;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800ec;
    public static final int common_google_signin_btn_icon_disabled = 0x7f0800ed;
    public static final int common_google_signin_btn_icon_light = 0x7f0800ee;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0800ef;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0800f0;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800f1;
    public static final int common_google_signin_btn_text_dark = 0x7f0800f2;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0800f3;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0800f4;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800f5;
    public static final int common_google_signin_btn_text_disabled = 0x7f0800f6;
    public static final int common_google_signin_btn_text_light = 0x7f0800f7;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0800f8;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0800f9;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800fa;
    public static final int design_bottom_navigation_item_background = 0x7f080103;
    public static final int design_fab_background = 0x7f080104;
    public static final int design_ic_visibility = 0x7f080105;
    public static final int design_ic_visibility_off = 0x7f080106;
    public static final int design_password_eye = 0x7f080107;
    public static final int design_snackbar_background = 0x7f080108;
    public static final int googleg_disabled_color_18 = 0x7f080113;
    public static final int googleg_standard_color_18 = 0x7f080114;
    /**
     * The four ic__signal_ entries hold consecutive values, 0x7f08011b through 0x7f08011e, unlike
     * most neighbouring entries. Code that uses ic__signal_00 + n must keep n within 0..3, because
     * ic__signal_00 + 4 gives 0x7f08011f, which no field in this class names.
     */
    public static final int ic__signal_00 = 0x7f08011b;
    public static final int ic__signal_01 = 0x7f08011c;
    public static final int ic__signal_02 = 0x7f08011d;
    public static final int ic__signal_03 = 0x7f08011e;
    /**
     * Between ic__signal_03 and ic_back_black the values skip two numbers, and the next entry
     * skips further, from 0x7f080121 to 0x7f080131. Alphabetical neighbours can therefore be far
     * apart in value.
     */
    public static final int ic_back_black = 0x7f080121;
    public static final int ic_calendar_black_24dp = 0x7f080131;
    public static final int ic_clear_black_24dp = 0x7f080133;
    public static final int ic_edit_black_24dp = 0x7f08014c;
    public static final int ic_keyboard_arrow_left_black_24dp = 0x7f080165;
    public static final int ic_keyboard_arrow_right_black_24dp = 0x7f080166;
    public static final int ic_left = 0x7f080169;
    public static final int ic_menu_arrow_down_black_24dp = 0x7f08016c;
    public static final int ic_menu_arrow_up_black_24dp = 0x7f08016d;
    public static final int ic_mtrl_checked_circle = 0x7f08016f;
    public static final int ic_mtrl_chip_checked_black = 0x7f080170;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080171;
    public static final int ic_mtrl_chip_close_circle = 0x7f080172;
    public static final int ic_popup_dialog_close = 0x7f080182;
    public static final int ic_right = 0x7f080184;
    /**
     * The three ios_thumb entries and ksw_md_thumb run consecutively from 0x7f0801a5 to
     * 0x7f0801a8. After that the values skip to 0x7f0801b1.
     */
    public static final int ios_thumb = 0x7f0801a5;
    public static final int ios_thumb_disable = 0x7f0801a6;
    public static final int ios_thumb_selector = 0x7f0801a7;
    public static final int ksw_md_thumb = 0x7f0801a8;
    public static final int marker2 = 0x7f0801b1;
    public static final int mtrl_dialog_background = 0x7f0801b3;
    public static final int mtrl_dropdown_arrow = 0x7f0801b4;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0801b5;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0801b6;
    public static final int mtrl_ic_cancel = 0x7f0801b7;
    public static final int mtrl_ic_error = 0x7f0801b8;
    public static final int mtrl_popupmenu_background = 0x7f0801b9;
    public static final int mtrl_popupmenu_background_dark = 0x7f0801ba;
    public static final int mtrl_tabs_default_indicator = 0x7f0801bb;
    public static final int navigation_empty_icon = 0x7f0801bc;
    /**
     * From notification_action_background through notify_panel_notification_icon_bg, the values
     * run without a gap from 0x7f0801c1 to 0x7f0801cc. This is the longest unbroken run in the
     * lower part of the class.
     */
    public static final int notification_action_background = 0x7f0801c1;
    public static final int notification_bg = 0x7f0801c2;
    public static final int notification_bg_low = 0x7f0801c3;
    public static final int notification_bg_low_normal = 0x7f0801c4;
    public static final int notification_bg_low_pressed = 0x7f0801c5;
    public static final int notification_bg_normal = 0x7f0801c6;
    public static final int notification_bg_normal_pressed = 0x7f0801c7;
    public static final int notification_icon_background = 0x7f0801c8;
    public static final int notification_template_icon_bg = 0x7f0801c9;
    public static final int notification_template_icon_low_bg = 0x7f0801ca;
    public static final int notification_tile_bg = 0x7f0801cb;
    public static final int notify_panel_notification_icon_bg = 0x7f0801cc;
    public static final int popup_dialog_bg = 0x7f0801d8;
    /**
     * This field is a plain int like every other, so it carries no type tag. Passing it where some
     * other kind of int id is expected compiles without complaint, and only a lookup at run time
     * can reveal the mismatch.
     */
    public static final int test_custom_background = 0x7f08021e;
    public static final int toast_frame_style = 0x7f080220;
    public static final int tooltip_frame_dark = 0x7f080221;
    /**
     * The last field in the class holds the largest value, 0x7f080222, and every other field holds
     * a smaller number.
     */
    public static final int tooltip_frame_light = 0x7f080222;
}
