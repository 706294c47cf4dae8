package ru.rt.video.app.feature.tutorial;

/*
 * Generated resource-id holder class with the string resource id constants.
 */
public final class R {
  public static final class string {

    public static final int CoupleDaysAgo = 0x7f130000;

    public static final int Today = 0x7f130001;

    public static final int Yesterday = 0x7f130002;

    public static final int abandon_denied = 0x7f130003;

    public static final int abc_action_bar_home_description = 0x7f130004;

    public static final int abc_action_bar_up_description = 0x7f130005;

    public static final int abc_action_menu_overflow_description = 0x7f130006;

    public static final int abc_action_mode_done = 0x7f130007;

    public static final int abc_activity_chooser_view_see_all = 0x7f130008;

    public static final int abc_activitychooserview_choose_application = 0x7f130009;

    public static final int abc_capital_off = 0x7f13000a;

    public static final int abc_capital_on = 0x7f13000b;

    public static final int abc_font_family_body_1_material = 0x7f13000c;

    public static final int abc_font_family_body_2_material = 0x7f13000d;

    public static final int abc_font_family_button_material = 0x7f13000e;

    public static final int abc_font_family_caption_material = 0x7f13000f;

    public static final int abc_font_family_display_1_material = 0x7f130010;

    public static final int abc_font_family_display_2_material = 0x7f130011;

    public static final int abc_font_family_display_3_material = 0x7f130012;

    public static final int abc_font_family_display_4_material = 0x7f130013;

    public static final int abc_font_family_headline_material = 0x7f130014;

    public static final int abc_font_family_menu_material = 0x7f130015;

    public static final int abc_font_family_subhead_material = 0x7f130016;

    public static final int abc_font_family_title_material = 0x7f130017;

    public static final int abc_menu_alt_shortcut_label = 0x7f130018;

    public static final int abc_menu_ctrl_shortcut_label = 0x7f130019;

    public static final int abc_menu_delete_shortcut_label = 0x7f13001a;

    public static final int abc_menu_enter_shortcut_label = 0x7f13001b;

    public static final int abc_menu_function_shortcut_label = 0x7f13001c;

    public static final int abc_menu_meta_shortcut_label = 0x7f13001d;

    public static final int abc_menu_shift_shortcut_label = 0x7f13001e;

    public static final int abc_menu_space_shortcut_label = 0x7f13001f;

    public static final int abc_menu_sym_shortcut_label = 0x7f130020;

    public static final int abc_prepend_shortcut_label = 0x7f130021;

    public static final int abc_search_hint = 0x7f130022;

    public static final int abc_searchview_description_clear = 0x7f130023;

    public static final int abc_searchview_description_query = 0x7f130024;

    public static final int abc_searchview_description_search = 0x7f130025;

    public static final int abc_searchview_description_submit = 0x7f130026;

    public static final int abc_searchview_description_voice = 0x7f130027;

    public static final int abc_shareactionprovider_share_with = 0x7f130028;

    public static final int abc_shareactionprovider_share_with_application = 0x7f130029;

    public static final int abc_toolbar_collapse_description = 0x7f13002a;

    public static final int account_balance = 0x7f13002b;

    public static final int account_balance_float = 0x7f13002c;

    public static final int account_balance_int = 0x7f13002d;

    public static final int account_balance_title = 0x7f13002e;

    public static final int account_number_title = 0x7f13002f;

    public static final int account_state_title = 0x7f130030;

    public static final int action_like = 0x7f130031;

    public static final int action_search = 0x7f130032;

    public static final int active = 0x7f130033;

    public static final int add = 0x7f130034;

    public static final int add_bank_card = 0x7f130035;

    public static final int add_card = 0x7f130036;

    public static final int add_promocode_btn_text = 0x7f130037;

    public static final int add_promocode_hint = 0x7f130038;

    public static final int add_promocode_timer = 0x7f130039;

    public static final int add_promocode_title = 0x7f13003a;

    public static final int age_level_caption = 0x7f13003b;

    public static final int age_level_item_title = 0x7f13003c;

    public static final int age_level_pin = 0x7f13003d;

    public static final int age_level_pin_content = 0x7f13003e;

    public static final int age_level_pin_content_off = 0x7f13003f;

    public static final int age_level_title = 0x7f130040;

    public static final int all = 0x7f130041;

    public static final int all_channels = 0x7f130042;

    public static final int all_complex_services = 0x7f130043;

    public static final int analytics_event_screen_open = 0x7f130044;

    public static final int analytics_screen = 0x7f130045;

    public static final int antifraud = 0x7f130046;

    public static final int api_logs = 0x7f130047;

    public static final int api_logs_title = 0x7f130048;

    public static final int app_name = 0x7f130049;

    public static final int app_rating_body = 0x7f13004a;

    public static final int app_rating_cancel = 0x7f13004b;

    public static final int app_rating_caption = 0x7f13004c;

    public static final int app_rating_title = 0x7f13004d;

    public static final int appbar_scrolling_view_behavior = 0x7f13004e;

    public static final int appsflyer_key = 0x7f13004f;

    public static final int appsflyer_sender = 0x7f130050;

    public static final int asset_statements = 0x7f130051;

    public static final int attach_email_code_description = 0x7f130052;

    public static final int attach_email_code_hint = 0x7f130053;

    public static final int attach_email_hint = 0x7f130054;

    public static final int attach_email_password_description = 0x7f130055;

    public static final int attach_email_password_hint = 0x7f130056;

    public static final int attach_email_title = 0x7f130057;

    public static final int attach_phone_hint = 0x7f130058;

    public static final int attach_phone_password_description = 0x7f130059;

    public static final int attach_phone_password_hint = 0x7f13005a;

    public static final int attach_phone_sms_description = 0x7f13005b;

    public static final int attach_phone_sms_hint = 0x7f13005c;

    public static final int attach_phone_title = 0x7f13005d;

    public static final int authorization_for_add_to_my_collection = 0x7f13005e;

    public static final int authorization_for_add_to_reminders = 0x7f13005f;

    public static final int authorization_for_buy = 0x7f130060;

    public static final int authorization_for_buy_channels_package = 0x7f130061;

    public static final int authorization_for_buy_seasons = 0x7f130062;

    public static final int authorization_for_route_to_episode = 0x7f130063;

    public static final int authorization_for_route_to_history = 0x7f130064;

    public static final int authorization_for_route_to_my_collection = 0x7f130065;

    public static final int authorization_for_route_to_payments = 0x7f130066;

    public static final int authorization_for_route_to_profiles = 0x7f130067;

    public static final int authorization_for_route_to_promo_code = 0x7f130068;

    public static final int authorization_for_route_to_reminders = 0x7f130069;

    public static final int authorization_for_route_to_service = 0x7f13006a;

    public static final int authorization_for_route_to_settings = 0x7f13006b;

    public static final int auto = 0x7f13006c;

    public static final int available = 0x7f13006d;

    public static final int available_by_subscription = 0x7f13006e;

    public static final int available_to_be_downloaded = 0x7f13006f;

    public static final int available_to_download_after_purchase = 0x7f130070;

    public static final int bad_card_expire = 0x7f130071;

    public static final int bad_card_num = 0x7f130072;

    public static final int bad_cardholder = 0x7f130073;

    public static final int bad_internet_connection = 0x7f130074;

    public static final int bank_card = 0x7f130075;

    public static final int bank_card_binding = 0x7f130076;

    public static final int bank_card_binding_cancelled_by_user = 0x7f130077;

    public static final int bank_card_binding_error = 0x7f130078;

    public static final int bank_card_binding_successful = 0x7f130079;

    public static final int bank_card_hidden_number = 0x7f13007a;

    public static final int bank_card_validated = 0x7f13007b;

    public static final int bank_card_validation_error = 0x7f13007c;

    public static final int bank_card_was_added = 0x7f13007d;

    public static final int billing_feature_not_supported = 0x7f13007e;

    public static final int billing_is_unavailable = 0x7f13007f;

    public static final int billing_item_already_owned = 0x7f130080;

    public static final int billing_please_login_to_your_google_account = 0x7f130081;

    public static final int billing_service_is_unavailable = 0x7f130082;

    public static final int billing_unknown_error = 0x7f130083;

    public static final int bind_card_unknown_error = 0x7f130084;

    public static final int bottom_sheet_behavior = 0x7f130085;

    public static final int buy_button_price = 0x7f130086;

    public static final int buy_service_month_payment = 0x7f130087;

    public static final int buy_service_to_view_channel = 0x7f130088;

    public static final int cancel = 0x7f130089;

    public static final int cancel_caps = 0x7f13008a;

    public static final int card_end_date = 0x7f13008b;

    public static final int card_manage_buy = 0x7f13008c;

    public static final int card_unknown = 0x7f13008d;

    public static final int change_email_confirm_description = 0x7f13008e;

    public static final int change_email_confirm_hint = 0x7f13008f;

    public static final int change_email_new_hint = 0x7f130090;

    public static final int change_email_password_description = 0x7f130091;

    public static final int change_email_password_hint = 0x7f130092;

    public static final int change_email_sms_description = 0x7f130093;

    public static final int change_email_sms_hint = 0x7f130094;

    public static final int change_email_title = 0x7f130095;

    public static final int change_password_code_description = 0x7f130096;

    public static final int change_password_code_hint = 0x7f130097;

    public static final int change_password_new_and_old_password_is_similar = 0x7f130098;

    public static final int change_password_new_description = 0x7f130099;

    public static final int change_password_new_hint = 0x7f13009a;

    public static final int change_password_old_hint = 0x7f13009b;

    public static final int change_password_success = 0x7f13009c;

    public static final int change_password_title = 0x7f13009d;

    public static final int change_phone_code_description = 0x7f13009e;

    public static final int change_phone_code_hint = 0x7f13009f;

    public static final int change_phone_confirm_description = 0x7f1300a0;

    public static final int change_phone_confirm_hint = 0x7f1300a1;

    public static final int change_phone_new_hint = 0x7f1300a2;

    public static final int change_phone_title = 0x7f1300a3;

    public static final int channel_available_in_tv_packet = 0x7f1300a4;

    public static final int channel_available_in_tv_packet_full = 0x7f1300a5;

    public static final int channels = 0x7f1300a6;

    public static final int character_counter_content_description = 0x7f1300a7;

    public static final int character_counter_pattern = 0x7f1300a8;

    public static final int clear_history = 0x7f1300a9;

    public static final int com_crashlytics_android_build_id = 0x7f1300aa;

    public static final int coming_soon = 0x7f1300ab;

    public static final int common_google_play_services_enable_button = 0x7f1300ac;

    public static final int common_google_play_services_enable_text = 0x7f1300ad;

    public static final int common_google_play_services_enable_title = 0x7f1300ae;

    public static final int common_google_play_services_install_button = 0x7f1300af;

    public static final int common_google_play_services_install_text = 0x7f1300b0;

    public static final int common_google_play_services_install_title = 0x7f1300b1;

    public static final int common_google_play_services_notification_channel_name = 0x7f1300b2;

    public static final int common_google_play_services_notification_ticker = 0x7f1300b3;

    public static final int common_google_play_services_unknown_issue = 0x7f1300b4;

    public static final int common_google_play_services_unsupported_text = 0x7f1300b5;

    public static final int common_google_play_services_update_button = 0x7f1300b6;

    public static final int common_google_play_services_update_text = 0x7f1300b7;

    public static final int common_google_play_services_update_title = 0x7f1300b8;

    public static final int common_google_play_services_updating_text = 0x7f1300b9;

    public static final int common_google_play_services_wear_update_text = 0x7f1300ba;

    public static final int common_open_on_phone = 0x7f1300bb;

    public static final int common_signin_button_text = 0x7f1300bc;

    public static final int common_signin_button_text_long = 0x7f1300bd;

    public static final int confirm_dialog_cancel_button = 0x7f1300be;

    public static final int confirm_dialog_continue_button = 0x7f1300bf;

    public static final int connect_failed = 0x7f1300c0;

    public static final int content_successfully_deleted = 0x7f1300c1;

    public static final int content_unavailable_dialog_ok = 0x7f1300c2;

    public static final int content_was_bought = 0x7f1300c3;

    public static final int content_was_bought_by_service = 0x7f1300c4;

    public static final int content_was_rented = 0x7f1300c5;

    public static final int content_wasnt_deleted = 0x7f1300c6;

    public static final int current_profile = 0x7f1300c7;

    public static final int cvv = 0x7f1300c8;

    public static final int delete = 0x7f1300ca;

    public static final int delete_all_downloaded_assets_dialog_message = 0x7f1300cb;

    public static final int delete_all_downloaded_assets_dialog_title = 0x7f1300cc;

    public static final int delete_all_selected_downloaded_assets_dialog_message = 0x7f1300cd;

    public static final int delete_bank_card_error = 0x7f1300ce;

    public static final int delete_bank_card_message = 0x7f1300cf;

    public static final int delete_bank_card_title = 0x7f1300d0;

    public static final int delete_caps = 0x7f1300d1;

    public static final int delete_email_code_hint = 0x7f1300d2;

    public static final int delete_email_description = 0x7f1300d3;

    public static final int delete_email_title = 0x7f1300d4;

    public static final int delete_phone_code_description = 0x7f1300d5;

    public static final int delete_phone_code_hint = 0x7f1300d6;

    public static final int delete_phone_description = 0x7f1300d7;

    public static final int delete_phone_hint = 0x7f1300d8;

    public static final int delete_phone_title = 0x7f1300d9;

    public static final int deleting = 0x7f1300da;

    public static final int device_android_phone = 0x7f1300db;

    public static final int device_android_tablet = 0x7f1300dc;

    public static final int device_android_tv = 0x7f1300dd;

    public static final int device_apple_tv = 0x7f1300de;

    public static final int device_b2b_android = 0x7f1300df;

    public static final int device_delete_success = 0x7f1300e0;

    public static final int device_info = 0x7f1300e1;

    public static final int device_ipad = 0x7f1300e2;

    public static final int device_iphone = 0x7f1300e3;

    public static final int device_smart_tv_lg = 0x7f1300e4;

    public static final int device_smart_tv_samsung = 0x7f1300e5;

    public static final int device_stb = 0x7f1300e6;

    public static final int device_unsupported = 0x7f1300e7;

    public static final int device_web = 0x7f1300e8;

    public static final int devices_delete_apply = 0x7f1300e9;

    public static final int devices_delete_message = 0x7f1300ea;

    public static final int devices_delete_screen_title = 0x7f1300eb;

    public static final int devices_delete_title = 0x7f1300ec;

    public static final int devices_load_error = 0x7f1300ed;

    public static final int devices_max_limit = 0x7f1300ee;

    public static final int devices_max_message = 0x7f1300ef;

    public static final int devices_switch_apply = 0x7f1300f0;

    public static final int devices_switch_cancel = 0x7f1300f1;

    public static final int devices_switch_message = 0x7f1300f2;

    public static final int devices_switch_screen_title = 0x7f1300f3;

    public static final int devices_switch_title = 0x7f1300f4;

    public static final int director_tag_format = 0x7f1300f5;

    public static final int discoveryServerName = 0x7f1300f6;

    public static final int discoveryServerName_demo = 0x7f1300f7;

    public static final int discoveryServerName_preprod = 0x7f1300f8;

    public static final int discoveryServerName_prod = 0x7f1300f9;

    public static final int download_control_dialog_cancel = 0x7f1300fa;

    public static final int download_control_dialog_message_cancel_download = 0x7f1300fb;

    public static final int download_control_dialog_message_error = 0x7f1300fc;

    public static final int download_control_dialog_message_remove = 0x7f1300fd;

    public static final int download_control_dialog_no = 0x7f1300fe;

    public static final int download_control_dialog_resume = 0x7f1300ff;

    public static final int download_control_dialog_retry = 0x7f130100;

    public static final int download_control_dialog_yes = 0x7f130101;

    public static final int download_dialog_title = 0x7f130102;

    public static final int download_error = 0x7f130103;

    public static final int download_error_load_many_items = 0x7f130104;

    public static final int download_notification_action_cancel = 0x7f130105;

    public static final int download_notification_action_retry = 0x7f130106;

    public static final int download_notification_channel_name = 0x7f130107;

    public static final int download_notification_status_added_to_queue = 0x7f130108;

    public static final int download_notification_status_deleted = 0x7f130109;

    public static final int download_notification_status_deleting = 0x7f13010a;

    public static final int download_notification_status_error = 0x7f13010b;

    public static final int download_notification_status_loaded = 0x7f13010c;

    public static final int download_notification_status_loading = 0x7f13010d;

    public static final int download_option_title = 0x7f13010e;

    public static final int downloaded = 0x7f13010f;

    public static final int downloading = 0x7f130110;

    public static final int dsv_ex_msg_adapter_wrong_recycler = 0x7f130111;

    public static final int dsv_ex_msg_dont_set_lm = 0x7f130112;

    public static final int ec_mc = 0x7f130114;

    public static final int em_discard = 0x7f130115;

    public static final int enter_sum = 0x7f130116;

    public static final int epg_screen_genre_and_duration = 0x7f130117;

    public static final int episode = 0x7f130118;

    public static final int eq_discard = 0x7f130119;

    public static final int error = 0x7f13011a;

    public static final int error_country_not_supported = 0x7f13011b;

    public static final int error_country_not_supported_en = 0x7f13011c;

    public static final int error_during_account_refilling = 0x7f13011d;

    public static final int error_email_body = 0x7f13011e;

    public static final int error_email_body_header = 0x7f13011f;

    public static final int error_email_body_warning = 0x7f130120;

    public static final int error_email_title = 0x7f130121;

    public static final int error_fragment_bad_internet_connection_message = 0x7f130122;

    public static final int error_fragment_country_not_supported = 0x7f130123;

    public static final int error_fragment_country_not_supported_eng = 0x7f130124;

    public static final int error_fragment_internal_server_error = 0x7f130125;

    public static final int error_fragment_retry_button_text = 0x7f130126;

    public static final int error_fragment_send_log_button = 0x7f130127;

    public static final int error_fragment_wait_more_or_try_message = 0x7f130128;

    public static final int error_internet_connection = 0x7f130129;

    public static final int error_internet_connection_additional = 0x7f13012a;

    public static final int error_number_with_description = 0x7f13012b;

    public static final int error_occurred_during_data_loading = 0x7f13012c;

    public static final int error_retry_button = 0x7f13012d;

    public static final int error_retry_item_text = 0x7f13012e;

    public static final int error_show_my_collection = 0x7f13012f;

    public static final int error_view_bad_internet_connection_message = 0x7f130130;

    public static final int error_view_retry_button_text = 0x7f130131;

    public static final int error_view_wait_more_or_try_message = 0x7f130132;

    public static final int error_write_to_support = 0x7f130133;

    public static final int et_filter_hint_text = 0x7f130134;

    public static final int exceeded = 0x7f130135;

    public static final int exo_controls_fastforward_description = 0x7f130136;

    public static final int exo_controls_fullscreen_description = 0x7f130137;

    public static final int exo_controls_next_description = 0x7f130138;

    public static final int exo_controls_pause_description = 0x7f130139;

    public static final int exo_controls_play_description = 0x7f13013a;

    public static final int exo_controls_previous_description = 0x7f13013b;

    public static final int exo_controls_repeat_all_description = 0x7f13013c;

    public static final int exo_controls_repeat_off_description = 0x7f13013d;

    public static final int exo_controls_repeat_one_description = 0x7f13013e;

    public static final int exo_controls_rewind_description = 0x7f13013f;

    public static final int exo_controls_shuffle_description = 0x7f130140;

    public static final int exo_controls_stop_description = 0x7f130141;

    public static final int exo_download_completed = 0x7f130142;

    public static final int exo_download_description = 0x7f130143;

    public static final int exo_download_downloading = 0x7f130144;

    public static final int exo_download_failed = 0x7f130145;

    public static final int exo_download_notification_channel_name = 0x7f130146;

    public static final int exo_download_removing = 0x7f130147;

    public static final int exo_item_list = 0x7f130148;

    public static final int exo_track_bitrate = 0x7f130149;

    public static final int exo_track_mono = 0x7f13014a;

    public static final int exo_track_resolution = 0x7f13014b;

    public static final int exo_track_selection_auto = 0x7f13014c;

    public static final int exo_track_selection_none = 0x7f13014d;

    public static final int exo_track_selection_title_audio = 0x7f13014e;

    public static final int exo_track_selection_title_text = 0x7f13014f;

    public static final int exo_track_selection_title_video = 0x7f130150;

    public static final int exo_track_stereo = 0x7f130151;

    public static final int exo_track_surround = 0x7f130152;

    public static final int exo_track_surround_5_point_1 = 0x7f130153;

    public static final int exo_track_surround_7_point_1 = 0x7f130154;

    public static final int exo_track_unknown = 0x7f130155;

    public static final int fab_transformation_scrim_behavior = 0x7f130156;

    public static final int fab_transformation_sheet_behavior = 0x7f130157;

    public static final int favorite = 0x7f130159;

    public static final int favorite_channels = 0x7f13015a;

    public static final int fcm_fallback_notification_channel_label = 0x7f13015b;

    public static final int filter_btn_apply = 0x7f13015c;

    public static final int filter_btn_clear = 0x7f13015d;

    public static final int filters_title = 0x7f13015e;

    public static final int fixed_appbar_scrolling_behavior = 0x7f130160;

    public static final int free = 0x7f130161;

    public static final int general_payment_error = 0x7f130163;

    public static final int get_system_info_error = 0x7f130164;

    public static final int go = 0x7f130165;

    public static final int hd = 0x7f13016a;

    public static final int hd_high_quality = 0x7f13016b;

    public static final int help_title = 0x7f130185;

    public static final int hidden_card_number = 0x7f130189;

    public static final int hide_bottom_view_on_scroll_behavior = 0x7f13018a;

    public static final int incorrect_refill_sum = 0x7f13018b;

    public static final int insufficient_money = 0x7f13018c;

    public static final int karaoke_label = 0x7f13018d;

    public static final int keyboard_num_0 = 0x7f13018e;

    public static final int keyboard_num_1 = 0x7f13018f;

    public static final int keyboard_num_2 = 0x7f130190;

    public static final int keyboard_num_3 = 0x7f130191;

    public static final int keyboard_num_4 = 0x7f130192;

    public static final int keyboard_num_5 = 0x7f130193;

    public static final int keyboard_num_6 = 0x7f130194;

    public static final int keyboard_num_7 = 0x7f130195;

    public static final int keyboard_num_8 = 0x7f130196;

    public static final int keyboard_num_9 = 0x7f130197;

    public static final int keyboard_reset_pin = 0x7f130198;

    public static final int lb_control_display_fast_forward_multiplier = 0x7f130199;

    public static final int lb_control_display_rewind_multiplier = 0x7f13019a;

    public static final int lb_guidedaction_continue_title = 0x7f13019b;

    public static final int lb_guidedaction_finish_title = 0x7f13019c;

    public static final int lb_media_player_error = 0x7f13019d;

    public static final int lb_navigation_menu_contentDescription = 0x7f13019e;

    public static final int lb_onboarding_accessibility_next = 0x7f13019f;

    public static final int lb_onboarding_get_started = 0x7f1301a0;

    public static final int lb_playback_controls_closed_captioning_disable = 0x7f1301a1;

    public static final int lb_playback_controls_closed_captioning_enable = 0x7f1301a2;

    public static final int lb_playback_controls_fast_forward = 0x7f1301a3;

    public static final int lb_playback_controls_fast_forward_multiplier = 0x7f1301a4;

    public static final int lb_playback_controls_hidden = 0x7f1301a5;

    public static final int lb_playback_controls_high_quality_disable = 0x7f1301a6;

    public static final int lb_playback_controls_high_quality_enable = 0x7f1301a7;

    public static final int lb_playback_controls_more_actions = 0x7f1301a8;

    public static final int lb_playback_controls_pause = 0x7f1301a9;

    public static final int lb_playback_controls_picture_in_picture = 0x7f1301aa;

    public static final int lb_playback_controls_play = 0x7f1301ab;

    public static final int lb_playback_controls_repeat_all = 0x7f1301ac;

    public static final int lb_playback_controls_repeat_none = 0x7f1301ad;

    public static final int lb_playback_controls_repeat_one = 0x7f1301ae;

    public static final int lb_playback_controls_rewind = 0x7f1301af;

    public static final int lb_playback_controls_rewind_multiplier = 0x7f1301b0;

    public static final int lb_playback_controls_shown = 0x7f1301b1;

    public static final int lb_playback_controls_shuffle_disable = 0x7f1301b2;

    public static final int lb_playback_controls_shuffle_enable = 0x7f1301b3;

    public static final int lb_playback_controls_skip_next = 0x7f1301b4;

    public static final int lb_playback_controls_skip_previous = 0x7f1301b5;
  }
}
