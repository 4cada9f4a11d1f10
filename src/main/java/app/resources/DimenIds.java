/*
 * Gathers integer identifiers into compile-time int constants, so other code can name each entry
 * by a field instead of a bare number. The class holds no state and no methods. Every member is a
 * public static final int set from a hexadecimal literal, and each literal reads 0x7f07 in its
 * upper four hex digits. The values rise strictly in the order the fields are listed, in separate
 * runs with gaps between them, so no two fields share a value.
 */
package app.resources;

/**
 * Being final, the class cannot be extended. No constructor is declared, so Java supplies a
 * default one, but no field needs an instance. Each field is a constant variable initialised with
 * a literal, so the Java compiler copies its value into any class that reads it. A changed number
 * here therefore takes effect elsewhere only after those classes are recompiled.
 */
public final class DimenIds {

	/**
	 * The first run starts here and climbs by one per field up to
	 * abc_text_size_title_material_toolbar at 0x7f0702e1. Since 0x7f0702e1 minus 0x7f070294 is
	 * 0x4d, or 77, the run spans 78 fields. Every value fits in a positive int because the top
	 * byte 0x7f leaves the sign bit clear: 0x7f070294 is 2,131,165,844, below 2,147,483,647.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f070294;

	public static final int abc_action_bar_content_inset_with_nav = 0x7f070295;

	public static final int abc_action_bar_default_height_material = 0x7f070296;

	public static final int abc_action_bar_default_padding_end_material = 0x7f070297;

	public static final int abc_action_bar_default_padding_start_material = 0x7f070298;

	public static final int abc_action_bar_elevation_material = 0x7f070299;

	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07029a;

	public static final int abc_action_bar_overflow_padding_end_material = 0x7f07029b;

	public static final int abc_action_bar_overflow_padding_start_material = 0x7f07029c;

	public static final int abc_action_bar_stacked_max_height = 0x7f07029d;

	public static final int abc_action_bar_stacked_tab_max_width = 0x7f07029e;

	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07029f;

	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0702a0;

	public static final int abc_action_button_min_height_material = 0x7f0702a1;

	public static final int abc_action_button_min_width_material = 0x7f0702a2;

	public static final int abc_action_button_min_width_overflow_material = 0x7f0702a3;

	public static final int abc_alert_dialog_button_bar_height = 0x7f0702a4;

	public static final int abc_alert_dialog_button_dimen = 0x7f0702a5;

	public static final int abc_button_inset_horizontal_material = 0x7f0702a6;

	public static final int abc_button_inset_vertical_material = 0x7f0702a7;

	public static final int abc_button_padding_horizontal_material = 0x7f0702a8;

	public static final int abc_button_padding_vertical_material = 0x7f0702a9;

	public static final int abc_cascading_menus_min_smallest_width = 0x7f0702aa;

	public static final int abc_config_prefDialogWidth = 0x7f0702ab;

	public static final int abc_control_corner_material = 0x7f0702ac;

	public static final int abc_control_inset_material = 0x7f0702ad;

	public static final int abc_control_padding_material = 0x7f0702ae;

	public static final int abc_dialog_corner_radius_material = 0x7f0702af;

	public static final int abc_dialog_fixed_height_major = 0x7f0702b0;

	public static final int abc_dialog_fixed_height_minor = 0x7f0702b1;

	public static final int abc_dialog_fixed_width_major = 0x7f0702b2;

	public static final int abc_dialog_fixed_width_minor = 0x7f0702b3;

	public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0702b4;

	public static final int abc_dialog_list_padding_top_no_title = 0x7f0702b5;

	public static final int abc_dialog_min_width_major = 0x7f0702b6;

	public static final int abc_dialog_min_width_minor = 0x7f0702b7;

	public static final int abc_dialog_padding_material = 0x7f0702b8;

	public static final int abc_dialog_padding_top_material = 0x7f0702b9;

	public static final int abc_dialog_title_divider_material = 0x7f0702ba;

	/**
	 * This field and disabled_alpha_material_dark further down differ only by their prefix, yet
	 * they hold different values, 0x7f0702bb and 0x7f070322. Switching a caller from one name to
	 * the other therefore hands it a different identifier, and the light pair behaves the same
	 * way.
	 */
	public static final int abc_disabled_alpha_material_dark = 0x7f0702bb;

	public static final int abc_disabled_alpha_material_light = 0x7f0702bc;

	public static final int abc_dropdownitem_icon_width = 0x7f0702bd;

	public static final int abc_dropdownitem_text_padding_left = 0x7f0702be;

	public static final int abc_dropdownitem_text_padding_right = 0x7f0702bf;

	public static final int abc_edit_text_inset_bottom_material = 0x7f0702c0;

	public static final int abc_edit_text_inset_horizontal_material = 0x7f0702c1;

	public static final int abc_edit_text_inset_top_material = 0x7f0702c2;

	public static final int abc_floating_window_z = 0x7f0702c3;

	public static final int abc_list_item_height_large_material = 0x7f0702c4;

	public static final int abc_list_item_height_material = 0x7f0702c5;

	public static final int abc_list_item_height_small_material = 0x7f0702c6;

	public static final int abc_list_item_padding_horizontal_material = 0x7f0702c7;

	public static final int abc_panel_menu_list_width = 0x7f0702c8;

	public static final int abc_progress_bar_height_material = 0x7f0702c9;

	public static final int abc_search_view_preferred_height = 0x7f0702ca;

	public static final int abc_search_view_preferred_width = 0x7f0702cb;

	public static final int abc_seekbar_track_background_height_material = 0x7f0702cc;

	public static final int abc_seekbar_track_progress_height_material = 0x7f0702cd;

	public static final int abc_select_dialog_padding_start_material = 0x7f0702ce;

	public static final int abc_switch_padding = 0x7f0702cf;

	/**
	 * The text size fields continue the same one-step run without a break, from 0x7f0702d0 for
	 * body_1 to 0x7f0702e1 for title_material_toolbar, which is 18 fields.
	 */
	public static final int abc_text_size_body_1_material = 0x7f0702d0;

	public static final int abc_text_size_body_2_material = 0x7f0702d1;

	public static final int abc_text_size_button_material = 0x7f0702d2;

	public static final int abc_text_size_caption_material = 0x7f0702d3;

	public static final int abc_text_size_display_1_material = 0x7f0702d4;

	public static final int abc_text_size_display_2_material = 0x7f0702d5;

	public static final int abc_text_size_display_3_material = 0x7f0702d6;

	public static final int abc_text_size_display_4_material = 0x7f0702d7;

	public static final int abc_text_size_headline_material = 0x7f0702d8;

	public static final int abc_text_size_large_material = 0x7f0702d9;

	public static final int abc_text_size_medium_material = 0x7f0702da;

	public static final int abc_text_size_menu_header_material = 0x7f0702db;

	public static final int abc_text_size_menu_material = 0x7f0702dc;

	public static final int abc_text_size_small_material = 0x7f0702dd;

	public static final int abc_text_size_subhead_material = 0x7f0702de;

	public static final int abc_text_size_subtitle_material_toolbar = 0x7f0702df;

	public static final int abc_text_size_title_material = 0x7f0702e0;

	public static final int abc_text_size_title_material_toolbar = 0x7f0702e1;

	/**
	 * A new run begins here. 0x7f0702ec is 11 above the previous field's 0x7f0702e1, so a value in
	 * this class cannot be worked out by adding one to the field listed before it. This run then
	 * rises by one per field to 0x7f0702f2.
	 */
	public static final int compat_button_inset_horizontal_material = 0x7f0702ec;

	public static final int compat_button_inset_vertical_material = 0x7f0702ed;

	public static final int compat_button_padding_horizontal_material = 0x7f0702ee;

	public static final int compat_button_padding_vertical_material = 0x7f0702ef;

	public static final int compat_control_corner_material = 0x7f0702f0;

	public static final int compat_notification_large_icon_max_height = 0x7f0702f1;

	public static final int compat_notification_large_icon_max_width = 0x7f0702f2;

	/**
	 * Another gap opens here: between 0x7f0702f2 and 0x7f070322 the difference is 0x30, so 47
	 * values in between belong to no field of this class. The two fields here sit one apart.
	 */
	public static final int disabled_alpha_material_dark = 0x7f070322;

	public static final int disabled_alpha_material_light = 0x7f070323;

	/**
	 * This run starts at 0x7f070328, five above 0x7f070323, and its seven fields run one apart
	 * through 0x7f07032e.
	 */
	public static final int highlight_alpha_material_colored = 0x7f070328;

	public static final int highlight_alpha_material_dark = 0x7f070329;

	public static final int highlight_alpha_material_light = 0x7f07032a;

	public static final int hint_alpha_material_dark = 0x7f07032b;

	public static final int hint_alpha_material_light = 0x7f07032c;

	public static final int hint_pressed_alpha_material_dark = 0x7f07032d;

	public static final int hint_pressed_alpha_material_light = 0x7f07032e;

	/**
	 * After 0x7f07032e the values jump to 0x7f0703c9. The fields from here run one apart through
	 * 0x7f0703d7, which is 15 fields, matching 0xd7 minus 0xc9 plus one.
	 */
	public static final int notification_action_icon_size = 0x7f0703c9;

	public static final int notification_action_text_size = 0x7f0703ca;

	public static final int notification_big_circle_margin = 0x7f0703cb;

	public static final int notification_content_margin_start = 0x7f0703cc;

	public static final int notification_large_icon_height = 0x7f0703cd;

	public static final int notification_large_icon_width = 0x7f0703ce;

	public static final int notification_main_column_padding_top = 0x7f0703cf;

	public static final int notification_media_narrow_margin = 0x7f0703d0;

	public static final int notification_right_icon_size = 0x7f0703d1;

	public static final int notification_right_side_padding_top = 0x7f0703d2;

	public static final int notification_small_icon_background_padding = 0x7f0703d3;

	public static final int notification_small_icon_size_as_large = 0x7f0703d4;

	public static final int notification_subtext_size = 0x7f0703d5;

	public static final int notification_top_pad = 0x7f0703d6;

	public static final int notification_top_pad_large_text = 0x7f0703d7;

	/**
	 * The last run, 0x7f0703e8 through 0x7f0703ef, holds the highest values in the class, so the
	 * ascending order holds to the end of the list.
	 */
	public static final int tooltip_corner_radius = 0x7f0703e8;

	public static final int tooltip_horizontal_padding = 0x7f0703e9;

	public static final int tooltip_margin = 0x7f0703ea;

	public static final int tooltip_precise_anchor_extra_offset = 0x7f0703eb;

	public static final int tooltip_precise_anchor_threshold = 0x7f0703ec;

	public static final int tooltip_vertical_padding = 0x7f0703ed;

	public static final int tooltip_y_offset_non_touch = 0x7f0703ee;

	/**
	 * At 0x7f0703ef, or 2,131,166,191 in decimal, this is the largest value here. Like every
	 * field, it is a plain int that the compiler cannot tell apart from an int of any other class,
	 * so passing it where a different kind of identifier is expected compiles without complaint.
	 */
	public static final int tooltip_y_offset_touch = 0x7f0703ef;
}
