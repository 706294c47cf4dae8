package ru.rt.video.app.feature.tutorial;

/**
 * Generated resource identifiers for this package.
 */
public final class R {

  public static final class drawable {

    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080097;

    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080098;

    public static final int common_google_signin_btn_icon_disabled = 0x7f080099;

    public static final int common_google_signin_btn_icon_light = 0x7f08009a;

    public static final int common_google_signin_btn_icon_light_focused = 0x7f08009b;

    public static final int common_google_signin_btn_icon_light_normal = 0x7f08009c;

    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08009d;

    public static final int common_google_signin_btn_text_dark = 0x7f08009e;

    public static final int common_google_signin_btn_text_dark_focused = 0x7f08009f;

    public static final int common_google_signin_btn_text_dark_normal = 0x7f0800a0;

    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800a1;

    public static final int common_google_signin_btn_text_disabled = 0x7f0800a2;

    public static final int common_google_signin_btn_text_light = 0x7f0800a3;

    public static final int common_google_signin_btn_text_light_focused = 0x7f0800a4;

    public static final int common_google_signin_btn_text_light_normal = 0x7f0800a5;

    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800a6;

    public static final int corrupt_files_error = 0x7f0800a7;

    public static final int default_flexbox_items_divider = 0x7f0800a8;

    public static final int delete = 0x7f0800a9;

    public static final int demo = 0x7f0800aa;

    public static final int design_bottom_navigation_item_background = 0x7f0800ab;

    public static final int design_fab_background = 0x7f0800ac;

    public static final int design_ic_visibility = 0x7f0800ad;

    public static final int design_ic_visibility_off = 0x7f0800ae;

    public static final int design_password_eye = 0x7f0800af;

    public static final int design_snackbar_background = 0x7f0800b0;

    public static final int device_current = 0x7f0800b1;

    public static final int device_delete = 0x7f0800b2;

    public static final int device_icon_generic = 0x7f0800b3;

    public static final int device_warning = 0x7f0800b4;

    public static final int device_warning_background = 0x7f0800b5;

    public static final int devices_error = 0x7f0800b6;

    public static final int download_added_to_queue = 0x7f0800b7;

    public static final int download_available = 0x7f0800b8;

    public static final int download_cancel = 0x7f0800b9;

    public static final int download_content = 0x7f0800ba;

    public static final int download_error = 0x7f0800bb;

    public static final int download_icon_for_text = 0x7f0800bc;

    public static final int download_loaded = 0x7f0800bd;

    public static final int download_options_horizontal_divider = 0x7f0800be;

    public static final int edit_text_cursor_color = 0x7f0800bf;

    public static final int epg_age_limit_background = 0x7f0800c0;

    public static final int epg_list_item_background = 0x7f0800c1;

    public static final int epg_list_item_selected_background = 0x7f0800c2;

    public static final int epg_online = 0x7f0800c3;

    public static final int episode_viewed = 0x7f0800c4;

    public static final int error = 0x7f0800c5;

    public static final int error_fragment_image = 0x7f0800c6;

    public static final int error_geo = 0x7f0800c7;

    public static final int error_geo_bg = 0x7f0800c8;

    public static final int error_navigation_icon = 0x7f0800c9;

    public static final int error_no_connection = 0x7f0800ca;

    public static final int exo_controls_fastforward = 0x7f0800cb;

    public static final int exo_controls_fullscreen_enter = 0x7f0800cc;

    public static final int exo_controls_fullscreen_exit = 0x7f0800cd;

    public static final int exo_controls_next = 0x7f0800ce;

    public static final int exo_controls_pause = 0x7f0800cf;

    public static final int exo_controls_play = 0x7f0800d0;

    public static final int exo_controls_previous = 0x7f0800d1;

    public static final int exo_controls_repeat_all = 0x7f0800d2;

    public static final int exo_controls_repeat_off = 0x7f0800d3;

    public static final int exo_controls_repeat_one = 0x7f0800d4;

    public static final int exo_controls_rewind = 0x7f0800d5;

    public static final int exo_controls_shuffle = 0x7f0800d6;

    public static final int exo_edit_mode_logo = 0x7f0800d7;

    public static final int exo_icon_fastforward = 0x7f0800d8;

    public static final int exo_icon_next = 0x7f0800d9;

    public static final int exo_icon_pause = 0x7f0800da;

    public static final int exo_icon_play = 0x7f0800db;

    public static final int exo_icon_previous = 0x7f0800dc;

    public static final int exo_icon_rewind = 0x7f0800dd;

    public static final int exo_icon_stop = 0x7f0800de;

    public static final int exo_notification_fastforward = 0x7f0800df;

    public static final int exo_notification_next = 0x7f0800e0;

    public static final int exo_notification_pause = 0x7f0800e1;

    public static final int exo_notification_play = 0x7f0800e2;

    public static final int exo_notification_previous = 0x7f0800e3;

    public static final int exo_notification_rewind = 0x7f0800e4;

    public static final int exo_notification_small_icon = 0x7f0800e5;

    public static final int exo_notification_stop = 0x7f0800e6;

    public static final int faq_item_divider = 0x7f0800e7;

    public static final int favorite = 0x7f0800e8;

    public static final int favorite_border = 0x7f0800e9;

    public static final int favorite_border_with_shadow = 0x7f0800ea;

    public static final int favorite_with_shadow = 0x7f0800eb;

    public static final int filter_icon = 0x7f0800ec;

    public static final int filter_indicator_selected = 0x7f0800ed;

    public static final int filter_sort_arrow = 0x7f0800ee;

    public static final int fullscreen = 0x7f0800ef;

    public static final int fullscreen_exit = 0x7f0800f0;

    public static final int fullscreen_toolbar_layout_background = 0x7f0800f1;

    public static final int googleg_disabled_color_18 = 0x7f0800f2;

    public static final int googleg_standard_color_18 = 0x7f0800f3;

    public static final int grey_button_selector = 0x7f0800f4;

    public static final int hd = 0x7f0800f5;

    public static final int high_quality = 0x7f0800fa;

    public static final int ic_check_white_24dp = 0x7f0800fb;

    public static final int ic_clear_white_24dp = 0x7f0800fc;

    public static final int ic_error_outline_white_24dp = 0x7f0800fd;

    public static final int ic_info_outline_white_24dp = 0x7f0800fe;

    public static final int ic_mtrl_chip_checked_black = 0x7f0800ff;

    public static final int ic_mtrl_chip_checked_circle = 0x7f080100;

    public static final int ic_mtrl_chip_close_circle = 0x7f080101;

    public static final int ic_service_card_active = 0x7f080102;

    public static final int item_purchased_mark = 0x7f080103;

    public static final int launcher_foreground = 0x7f080104;

    public static final int lb_action_bg = 0x7f080105;

    public static final int lb_action_bg_focused = 0x7f080106;

    public static final int lb_background = 0x7f080107;

    public static final int lb_card_foreground = 0x7f080108;

    public static final int lb_card_shadow_focused = 0x7f080109;

    public static final int lb_card_shadow_normal = 0x7f08010a;

    public static final int lb_control_button_primary = 0x7f08010b;

    public static final int lb_control_button_secondary = 0x7f08010c;

    public static final int lb_headers_right_fading = 0x7f08010d;

    public static final int lb_ic_actions_right_arrow = 0x7f08010e;

    public static final int lb_ic_cc = 0x7f08010f;

    public static final int lb_ic_fast_forward = 0x7f080110;

    public static final int lb_ic_fast_rewind = 0x7f080111;

    public static final int lb_ic_guidedactions_item_chevron = 0x7f080112;

    public static final int lb_ic_hq = 0x7f080113;

    public static final int lb_ic_in_app_search = 0x7f080114;

    public static final int lb_ic_loop = 0x7f080115;

    public static final int lb_ic_loop_one = 0x7f080116;

    public static final int lb_ic_more = 0x7f080117;

    public static final int lb_ic_nav_arrow = 0x7f080118;

    public static final int lb_ic_pause = 0x7f080119;

    public static final int lb_ic_pip = 0x7f08011a;

    public static final int lb_ic_play = 0x7f08011b;

    public static final int lb_ic_play_fit = 0x7f08011c;

    public static final int lb_ic_playback_loop = 0x7f08011d;

    public static final int lb_ic_replay = 0x7f08011e;

    public static final int lb_ic_sad_cloud = 0x7f08011f;

    public static final int lb_ic_search_mic = 0x7f080120;

    public static final int lb_ic_search_mic_out = 0x7f080121;

    public static final int lb_ic_shuffle = 0x7f080122;

    public static final int lb_ic_skip_next = 0x7f080123;

    public static final int lb_ic_skip_previous = 0x7f080124;

    public static final int lb_ic_stop = 0x7f080125;

    public static final int lb_ic_thumb_down = 0x7f080126;

    public static final int lb_ic_thumb_down_outline = 0x7f080127;

    public static final int lb_ic_thumb_up = 0x7f080128;

    public static final int lb_ic_thumb_up_outline = 0x7f080129;

    public static final int lb_in_app_search_bg = 0x7f08012a;

    public static final int lb_in_app_search_shadow_focused = 0x7f08012b;

    public static final int lb_in_app_search_shadow_normal = 0x7f08012c;

    public static final int lb_onboarding_start_button_background = 0x7f08012d;

    public static final int lb_playback_now_playing_bar = 0x7f08012e;

    public static final int lb_playback_progress_bar = 0x7f08012f;

    public static final int lb_search_orb = 0x7f080130;

    public static final int lb_selectable_item_rounded_rect = 0x7f080131;

    public static final int lb_speech_orb = 0x7f080132;

    public static final int lb_text_dot_one = 0x7f080133;

    public static final int lb_text_dot_one_small = 0x7f080134;

    public static final int lb_text_dot_two = 0x7f080135;

    public static final int lb_text_dot_two_small = 0x7f080136;

    public static final int lock = 0x7f080137;

    public static final int login_button_bg = 0x7f080138;

    public static final int login_cross_error = 0x7f080139;

    public static final int login_gradient = 0x7f08013a;

    public static final int login_step1_background = 0x7f08013b;

    public static final int login_step2_background = 0x7f08013c;

    public static final int login_successful = 0x7f08013d;

    public static final int login_tick_ok = 0x7f08013e;

    public static final int login_tutorial_1 = 0x7f08013f;

    public static final int login_tutorial_2 = 0x7f080140;

    public static final int login_tutorial_3 = 0x7f080141;

    public static final int login_volume_disabled = 0x7f080142;

    public static final int login_volume_high = 0x7f080143;

    public static final int login_warning = 0x7f080144;

    public static final int logo_maestro = 0x7f080145;

    public static final int logo_mastercard = 0x7f080146;

    public static final int logo_mir = 0x7f080147;

    public static final int logo_visa = 0x7f080148;

    public static final int main_orange_selector = 0x7f080149;

    public static final int mastercard_background = 0x7f08014a;

    public static final int mastercard_background_round_2 = 0x7f08014b;

    public static final int media_item_age_limit_background = 0x7f08014c;

    public static final int media_item_age_limit_background_dark = 0x7f08014d;

    public static final int media_item_fullscreen_mode_purchase_buttons_background = 0x7f08014e;

    public static final int media_item_genre_background = 0x7f08014f;

    public static final int media_item_genre_bg = 0x7f080150;

    public static final int media_item_more = 0x7f080151;

    public static final int media_item_placeholder_background = 0x7f080152;

    public static final int media_item_purchased_icon = 0x7f080153;

    public static final int media_item_rented_icon = 0x7f080154;

    public static final int media_item_vertical_divider = 0x7f080155;

    public static final int media_positions_delete = 0x7f080156;

    public static final int media_positions_empty = 0x7f080157;

    public static final int media_view_horizontal_divider = 0x7f080158;

    public static final int medium_banner_vertical_divider = 0x7f080159;

    public static final int menu_back = 0x7f08015a;

    public static final int menu_burger = 0x7f08015b;

    public static final int menu_item_pressed_bg = 0x7f08015c;

    public static final int menu_item_selected_bg = 0x7f08015d;

    public static final int menu_item_separator = 0x7f08015e;

    public static final int menu_item_unselected_bg = 0x7f08015f;

    public static final int menu_login_background = 0x7f080160;

    public static final int menu_tablet_item_background = 0x7f080161;

    public static final int message_attention = 0x7f080162;

    public static final int more_dots = 0x7f080163;

    public static final int more_horizontal = 0x7f080164;

    public static final int more_vert_disabled_icon = 0x7f080165;

    public static final int more_vert_icon = 0x7f080166;

    public static final int mtrl_snackbar_background = 0x7f080167;

    public static final int mtrl_tabs_default_indicator = 0x7f080168;

    public static final int multi_epg_batch_item_background = 0x7f080169;

    public static final int multi_epg_single_item_background = 0x7f08016a;

    public static final int multi_epg_text_placeholder_dark = 0x7f08016b;

    public static final int multi_epg_text_placeholder_light = 0x7f08016c;

    public static final int multiscreen_devices_icon = 0x7f08016d;

    public static final int multiscreen_gradient_card_background = 0x7f08016e;

    public static final int multiscreen_items_divider = 0x7f08016f;

    public static final int multiscreen_logout = 0x7f080170;

    public static final int multiscreen_profile_child = 0x7f080171;

    public static final int multiscreen_profile_master = 0x7f080172;

    public static final int multiscreen_profile_other = 0x7f080173;

    public static final int multiscreen_registration_background_focused = 0x7f080174;

    public static final int multiscreen_registration_background_selector = 0x7f080175;

    public static final int multiscreen_settings_icon = 0x7f080176;

    public static final int multiscreen_settings_menu = 0x7f080177;

    public static final int multiscreen_tutorial_page_background = 0x7f080178;

    public static final int navigation_empty_icon = 0x7f080179;

    public static final int navigation_menu_apps = 0x7f08017a;

    public static final int navigation_menu_education = 0x7f08017b;

    public static final int navigation_menu_favorites = 0x7f08017c;

    public static final int navigation_menu_header_add_funds = 0x7f08017d;

    public static final int navigation_menu_help = 0x7f08017e;

    public static final int navigation_menu_history = 0x7f08017f;

    public static final int navigation_menu_home = 0x7f080180;

    public static final int navigation_menu_item_background = 0x7f080181;

    public static final int navigation_menu_kids = 0x7f080182;

    public static final int navigation_menu_login = 0x7f080183;

    public static final int navigation_menu_logout = 0x7f080184;

    public static final int navigation_menu_movies = 0x7f080185;

    public static final int navigation_menu_multiscreen = 0x7f080186;

    public static final int navigation_menu_parental_control = 0x7f080187;

    public static final int navigation_menu_payments = 0x7f080188;

    public static final int navigation_menu_qa = 0x7f080189;

    public static final int navigation_menu_records = 0x7f08018a;

    public static final int navigation_menu_reminders = 0x7f08018b;

    public static final int navigation_menu_serials = 0x7f08018c;

    public static final int navigation_menu_services = 0x7f08018d;

    public static final int navigation_menu_settings = 0x7f08018e;

    public static final int navigation_menu_terms = 0x7f08018f;

    public static final int navigation_menu_tv = 0x7f080190;

    public static final int navigation_menu_tv_normal = 0x7f080191;

    public static final int no_data_history_illustration = 0x7f080192;

    public static final int notification_action_background = 0x7f080193;

    public static final int notification_bell = 0x7f080194;

    public static final int notification_bg = 0x7f080195;

    public static final int notification_bg_low = 0x7f080196;

    public static final int notification_bg_low_normal = 0x7f080197;

    public static final int notification_bg_low_pressed = 0x7f080198;

    public static final int notification_bg_normal = 0x7f080199;

    public static final int notification_bg_normal_pressed = 0x7f08019a;

    public static final int notification_button = 0x7f08019b;

    public static final int notification_close = 0x7f08019c;

    public static final int notification_icon = 0x7f08019d;

    public static final int notification_icon_background = 0x7f08019e;

    public static final int notification_template_icon_bg = 0x7f08019f;

    public static final int notification_template_icon_low_bg = 0x7f0801a0;

    public static final int notification_tile_bg = 0x7f0801a1;

    public static final int notify_panel_notification_icon_bg = 0x7f0801a2;

    public static final int open_channels_icon = 0x7f0801a3;

    public static final int orange_arrow_right = 0x7f0801a4;

    public static final int orange_arrow_right_with_padding = 0x7f0801a5;

    public static final int pause_in_broadcasting = 0x7f0801a6;

    public static final int payment_methods_vertical_divider = 0x7f0801a7;

    public static final int pin_view_background = 0x7f0801a8;

    public static final int player_background = 0x7f0801a9;

    public static final int player_controls_fastforward = 0x7f0801aa;

    public static final int player_controls_next = 0x7f0801ab;

    public static final int player_controls_pause = 0x7f0801ac;

    public static final int player_controls_play = 0x7f0801ad;

    public static final int player_controls_previous = 0x7f0801ae;

    public static final int player_controls_rewind = 0x7f0801af;

    public static final int player_fullscreen = 0x7f0801b0;

    public static final int player_live_off = 0x7f0801b1;

    public static final int player_live_on = 0x7f0801b2;

    public static final int player_mute = 0x7f0801b3;

    public static final int player_pause = 0x7f0801b4;

    public static final int player_pause_big = 0x7f0801b5;

    public static final int player_play = 0x7f0801b6;

    public static final int player_play_big = 0x7f0801b7;

    public static final int player_replay = 0x7f0801b8;

    public static final int player_volume_high = 0x7f0801b9;

    public static final int player_volume_low = 0x7f0801ba;

    public static final int player_volume_mute = 0x7f0801bb;

    public static final int player_volume_normal = 0x7f0801bc;

    public static final int plus_circle = 0x7f0801bd;

    public static final int profile_add_icon = 0x7f0801be;

    public static final int profile_adult_access_icon = 0x7f0801bf;

    public static final int profile_avatar_kid = 0x7f0801c0;

    public static final int profile_avatar_master = 0x7f0801c1;

    public static final int profile_avatar_new = 0x7f0801c2;

    public static final int profile_edit_icon = 0x7f0801c3;

    public static final int profile_edit_pincode = 0x7f0801c4;

    public static final int profile_fragment_tablet_bg = 0x7f0801c5;

    public static final int profile_master = 0x7f0801c6;

    public static final int profile_pin_close_icon = 0x7f0801c7;

    public static final int profile_popup_background = 0x7f0801c8;

    public static final int profile_unselected_bg = 0x7f0801c9;

    public static final int purchase_button_drawable = 0x7f0801ca;

    public static final int purchase_canceled = 0x7f0801cb;

    public static final int purchase_ext_billing_logo = 0x7f0801cc;

    public static final int purchase_history_google_play_icon = 0x7f0801cd;

    public static final int purchase_info_alert_icon = 0x7f0801ce;

    public static final int purchase_option_bg_with_round_corners = 0x7f0801cf;

    public static final int purchase_option_button_background = 0x7f0801d0;

    public static final int purchase_option_vertical_divider = 0x7f0801d1;

    public static final int quality_3d = 0x7f0801d2;

    public static final int quality_hd = 0x7f0801d3;

    public static final int quality_high = 0x7f0801d4;

    public static final int quality_low = 0x7f0801d5;

    public static final int quality_middle = 0x7f0801d6;

    public static final int quality_sd = 0x7f0801d7;

    public static final int ratio_16_to_9 = 0x7f0801d8;

    public static final int ratio_4_to_3 = 0x7f0801d9;

    public static final int ratio_auto = 0x7f0801da;

    public static final int refresh_tangerine = 0x7f0801db;

    public static final int reminder = 0x7f0801dc;

    public static final int reminder_border = 0x7f0801dd;

    public static final int reminder_border_toolbar_icon = 0x7f0801de;

    public static final int reminder_toolbar_icon = 0x7f0801df;

    public static final int repeat_code_icon = 0x7f0801e0;

    public static final int rewind_backward = 0x7f0801e1;

    public static final int rewind_backward_animator = 0x7f0801e2;

    public static final int rewind_backward_background_shape = 0x7f0801e3;

    public static final int rewind_backward_effect = 0x7f0801e4;

    public static final int rewind_forward = 0x7f0801e5;

    public static final int rewind_forward_animator = 0x7f0801e6;

    public static final int rewind_forward_background_shape = 0x7f0801e7;

    public static final int rewind_forward_effect = 0x7f0801e8;

    public static final int rounded_black_30_background = 0x7f0801e9;

    public static final int rounded_black_45_background = 0x7f0801ea;

    public static final int rounded_charcoal_focused = 0x7f0801eb;

    public static final int rounded_charcoal_selector = 0x7f0801ec;

    public static final int rounded_dark_jungle_green3_to_charcoal_selector = 0x7f0801ed;

    public static final int rounded_grey_focused = 0x7f0801ee;

    public static final int rounded_main_orange_focused = 0x7f0801ef;

    public static final int rounded_main_orange_selector = 0x7f0801f0;

    public static final int rounded_transparent_selector = 0x7f0801f1;

    public static final int scrollbar = 0x7f0801f2;

    public static final int sd = 0x7f0801f3;

    public static final int search = 0x7f0801f4;

    public static final int search_icon = 0x7f0801f5;

    public static final int season_item_bg = 0x7f0801f6;

    public static final int selected = 0x7f0801f7;

    public static final int selection_band_overlay = 0x7f0801f8;

    public static final int semitransparent_circle = 0x7f0801f9;

    public static final int serial_tabs_shadow = 0x7f0801fa;

    public static final int service_cards_divider = 0x7f0801fb;

    public static final int service_price_background = 0x7f0801fc;

    public static final int settings = 0x7f0801fd;

    public static final int settings_autoplay = 0x7f0801fe;

    public static final int settings_close = 0x7f0801ff;

    public static final int settings_devices = 0x7f080200;

    public static final int settings_done_grey_icon = 0x7f080201;

    public static final int settings_done_icon = 0x7f080202;

    public static final int settings_email = 0x7f080203;

    public static final int settings_password = 0x7f080204;

    public static final int settings_phone_number = 0x7f080205;

    public static final int settings_profile_icon = 0x7f080206;

    public static final int settings_promocode = 0x7f080207;

    public static final int shadow = 0x7f080208;

    public static final int shadow_right = 0x7f080209;

    public static final int skip_next = 0x7f08020a;

    public static final int skip_prev = 0x7f08020b;

    public static final int soundtrack = 0x7f08020c;

    public static final int splash_background = 0x7f08020d;

    public static final int splash_title = 0x7f08020e;

    public static final int subtitles = 0x7f08020f;

    public static final int tags_divider = 0x7f080210;

    public static final int thumb_description = 0x7f080211;

    public static final int toast_frame = 0x7f080212;

    public static final int toolbar_gradient_background = 0x7f080213;

    public static final int tooltip_frame_dark = 0x7f080214;

    public static final int tooltip_frame_light = 0x7f080215;

    public static final int tutorial_image_1;

    public static final int tutorial_image_2;

    public static final int tutorial_image_3;

    public static final int tutorial_image_4;

    public static final int tutorial_image_5;

    public static final int tutorial_red_rounded_background = 0x7f08021b;

    public static final int tv_bitrate_auto = 0x7f08021c;

    public static final int tv_bitrate_high = 0x7f08021d;

    public static final int tv_bitrate_low = 0x7f08021e;

    public static final int tv_bitrate_middle = 0x7f08021f;

    public static final int unknown_card_background = 0x7f080220;

    public static final int unknown_card_background_round_2 = 0x7f080221;

    public static final int visa_background = 0x7f080222;

    public static final int visa_background_round_2 = 0x7f080223;

    public static final int volume_brightness_background = 0x7f080224;

    public static final int volume_mute = 0x7f080225;

    public static final int volume_off = 0x7f080226;

    public static final int volume_unmute = 0x7f080227;

    public static final int wallet = 0x7f080228;

    public static final int watch_all_arrow = 0x7f080229;

    public static final int white_20_rounded = 0x7f08022a;

    static {
      tutorial_image_1 = 0x7f080216;
      tutorial_image_2 = 0x7f080217;
      tutorial_image_3 = 0x7f080218;
      tutorial_image_4 = 0x7f080219;
      tutorial_image_5 = 0x7f08021a;
    }
  }

  public static final class bool {

    public static final int abc_action_bar_embed_tabs = 0x7f050000;

    public static final int abc_allow_stacked_button_bar = 0x7f050001;

    public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;

    public static final int isTablet;

    public static final int is_tv = 0x7f050004;

    public static final int mtrl_btn_textappearance_all_caps = 0x7f050005;

    static {
      isTablet = 0x7f050003;
    }
  }

  public static final class array {

    public static final int tutorial_buttons_texts;

    static {
      tutorial_buttons_texts = 0x7f030002;
    }
  }
}
