/*
 * Maps layout resource names to the int IDs that Android resolves to inflatable XML layouts. The
 * class has only public static final int fields, with no methods and no state, so a caller reads a
 * field and passes it to an API that takes a layout ID, such as LayoutInflater.inflate or
 * Activity.setContentView. Each ID uses Android's packed form: the top byte is the package (0x7f
 * for the app), the next byte is the resource type, and the low 16 bits are the entry index. Every
 * constant here shares the 0x7f0c prefix. Because the fields are compile-time constants, Java
 * copies their values into the classes that refer to them, so a changed value reaches a caller
 * only after that caller is recompiled.
 */
package com.hb.devices;

/**
 * Declared final so it cannot be subclassed, and every member is static, so reading an ID needs no
 * instance. Reading a field does no resource lookup; the lookup happens only when the ID is handed
 * to a Resources or inflater call.
 */
public final class R$layout {
    /**
     * A worked split of the packed form: 0x7f0c0013 gives package 0x7f, type 0x0c and entry
     * 0x0013, which is entry 19 of the layout type.
     */
    public static final int abc_action_bar_title_item = 0x7f0c0013;
    public static final int abc_action_bar_up_container = 0x7f0c0014;
    public static final int abc_action_menu_item_layout = 0x7f0c0015;
    public static final int abc_action_menu_layout = 0x7f0c0016;
    public static final int abc_action_mode_bar = 0x7f0c0017;
    public static final int abc_action_mode_close_item_material = 0x7f0c0018;
    public static final int abc_activity_chooser_view = 0x7f0c0019;
    public static final int abc_activity_chooser_view_list_item = 0x7f0c001a;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c001b;
    public static final int abc_alert_dialog_material = 0x7f0c001c;
    public static final int abc_alert_dialog_title_material = 0x7f0c001d;
    public static final int abc_cascading_menu_item_layout = 0x7f0c001e;
    public static final int abc_dialog_title_material = 0x7f0c001f;
    public static final int abc_expanded_menu_layout = 0x7f0c0020;
    public static final int abc_list_menu_item_checkbox = 0x7f0c0021;
    public static final int abc_list_menu_item_icon = 0x7f0c0022;
    public static final int abc_list_menu_item_layout = 0x7f0c0023;
    public static final int abc_list_menu_item_radio = 0x7f0c0024;
    public static final int abc_popup_menu_header_item_layout = 0x7f0c0025;
    public static final int abc_popup_menu_item_layout = 0x7f0c0026;
    public static final int abc_screen_content_include = 0x7f0c0027;
    public static final int abc_screen_simple = 0x7f0c0028;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0029;
    public static final int abc_screen_toolbar = 0x7f0c002a;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0c002b;
    public static final int abc_search_view = 0x7f0c002c;
    public static final int abc_select_dialog_material = 0x7f0c002d;
    public static final int abc_tooltip = 0x7f0c002e;
    /**
     * The entry index jumps here from 0x002e to 0x009c. IDs are not contiguous, so no layout ID
     * may be found by adding an offset to another one; each must be referenced by its own name.
     */
    public static final int brvah_quick_view_load_more = 0x7f0c009c;
    public static final int custom_dialog = 0x7f0c00a1;
    public static final int design_bottom_navigation_item = 0x7f0c00a9;
    public static final int design_bottom_sheet_dialog = 0x7f0c00aa;
    public static final int design_layout_snackbar = 0x7f0c00ab;
    public static final int design_layout_snackbar_include = 0x7f0c00ac;
    public static final int design_layout_tab_icon = 0x7f0c00ad;
    public static final int design_layout_tab_text = 0x7f0c00ae;
    public static final int design_menu_item_action_area = 0x7f0c00af;
    public static final int design_navigation_item = 0x7f0c00b0;
    public static final int design_navigation_item_header = 0x7f0c00b1;
    public static final int design_navigation_item_separator = 0x7f0c00b2;
    public static final int design_navigation_item_subheader = 0x7f0c00b3;
    public static final int design_navigation_menu = 0x7f0c00b4;
    public static final int design_navigation_menu_item = 0x7f0c00b5;
    public static final int design_text_input_end_icon = 0x7f0c00b6;
    public static final int design_text_input_start_icon = 0x7f0c00b7;
    /**
     * Values rise across the name groups, so 0x7f0c013d follows 0x7f0c00b7, but that order means
     * nothing to a lookup. A lookup matches the exact int.
     */
    public static final int mtrl_alert_dialog = 0x7f0c013d;
    public static final int mtrl_alert_dialog_actions = 0x7f0c013e;
    public static final int mtrl_alert_dialog_title = 0x7f0c013f;
    public static final int mtrl_alert_select_dialog_item = 0x7f0c0140;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c0141;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c0142;
    public static final int mtrl_calendar_day = 0x7f0c0143;
    public static final int mtrl_calendar_day_of_week = 0x7f0c0144;
    public static final int mtrl_calendar_days_of_week = 0x7f0c0145;
    public static final int mtrl_calendar_horizontal = 0x7f0c0146;
    public static final int mtrl_calendar_month = 0x7f0c0147;
    public static final int mtrl_calendar_month_labeled = 0x7f0c0148;
    public static final int mtrl_calendar_month_navigation = 0x7f0c0149;
    public static final int mtrl_calendar_months = 0x7f0c014a;
    public static final int mtrl_calendar_vertical = 0x7f0c014b;
    public static final int mtrl_calendar_year = 0x7f0c014c;
    public static final int mtrl_layout_snackbar = 0x7f0c014d;
    public static final int mtrl_layout_snackbar_include = 0x7f0c014e;
    public static final int mtrl_picker_actions = 0x7f0c014f;
    public static final int mtrl_picker_dialog = 0x7f0c0150;
    public static final int mtrl_picker_fullscreen = 0x7f0c0151;
    public static final int mtrl_picker_header_dialog = 0x7f0c0152;
    public static final int mtrl_picker_header_fullscreen = 0x7f0c0153;
    public static final int mtrl_picker_header_selection_text = 0x7f0c0154;
    public static final int mtrl_picker_header_title_text = 0x7f0c0155;
    public static final int mtrl_picker_header_toggle = 0x7f0c0156;
    public static final int mtrl_picker_text_input_date = 0x7f0c0157;
    public static final int mtrl_picker_text_input_date_range = 0x7f0c0158;
    /**
     * A layout ID is only meaningful against this package's resource table. Resolving it against
     * another package's resources, for example through a RemoteViews built with a different
     * package name, would read whatever that package stores at the same index.
     */
    public static final int notification_action = 0x7f0c015d;
    public static final int notification_action_tombstone = 0x7f0c015e;
    public static final int notification_media_action = 0x7f0c015f;
    public static final int notification_media_cancel_action = 0x7f0c0160;
    public static final int notification_template_big_media = 0x7f0c0161;
    public static final int notification_template_big_media_custom = 0x7f0c0162;
    public static final int notification_template_big_media_narrow = 0x7f0c0163;
    public static final int notification_template_big_media_narrow_custom = 0x7f0c0164;
    public static final int notification_template_custom_big = 0x7f0c0165;
    public static final int notification_template_icon_group = 0x7f0c0166;
    public static final int notification_template_lines_media = 0x7f0c0167;
    public static final int notification_template_media = 0x7f0c0168;
    public static final int notification_template_media_custom = 0x7f0c0169;
    public static final int notification_template_part_chronometer = 0x7f0c016a;
    public static final int notification_template_part_time = 0x7f0c016b;
    public static final int select_dialog_item_material = 0x7f0c017b;
    public static final int select_dialog_multichoice_material = 0x7f0c017c;
    public static final int select_dialog_singlechoice_material = 0x7f0c017d;
    public static final int support_simple_spinner_dropdown_item = 0x7f0c0181;
    /**
     * Entries whose names start with test_ are ordinary layout IDs. Nothing in this class sets
     * them apart from the other layouts.
     */
    public static final int test_action_chip = 0x7f0c0187;
    public static final int test_design_checkbox = 0x7f0c0188;
    public static final int test_reflow_chipgroup = 0x7f0c0189;
    public static final int test_toolbar = 0x7f0c018a;
    public static final int test_toolbar_custom_background = 0x7f0c018b;
    public static final int test_toolbar_elevation = 0x7f0c018c;
    public static final int test_toolbar_surface = 0x7f0c018d;
    /**
     * The five text_view_* entries run one after another from 0x7f0c018e to 0x7f0c0192. Even so,
     * each must be named directly rather than computed from a neighbour, because a change to the
     * resource set can shift the indexes.
     */
    public static final int text_view_with_line_height_from_appearance = 0x7f0c018e;
    public static final int text_view_with_line_height_from_layout = 0x7f0c018f;
    public static final int text_view_with_line_height_from_style = 0x7f0c0190;
    public static final int text_view_with_theme_line_height = 0x7f0c0191;
    /**
     * This is the highest ID in the class: 0x7f0c0192, entry 0x0192 = 402. The type byte is 0x0c
     * for every field here, so an int with any other second byte is not one of these layouts.
     */
    public static final int text_view_without_line_height = 0x7f0c0192;
}
