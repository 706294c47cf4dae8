package ru.rt.video.app.domain;

public final class R {

    public static final class string {
        public static final int abc_action_bar_home_description = 2131951620;

        public static final int abc_action_bar_up_description = 2131951621;

        public static final int abc_action_menu_overflow_description = 2131951622;

        public static final int abc_action_mode_done = 2131951623;

        public static final int abc_activity_chooser_view_see_all = 2131951624;

        public static final int abc_activitychooserview_choose_application = 2131951625;

        public static final int abc_capital_off = 2131951626;

        public static final int abc_capital_on = 2131951627;

        public static final int abc_font_family_body_1_material = 2131951628;

        public static final int abc_font_family_body_2_material = 2131951629;

        public static final int abc_font_family_button_material = 2131951630;

        public static final int abc_font_family_caption_material = 2131951631;

        public static final int abc_font_family_display_1_material = 2131951632;

        public static final int abc_font_family_display_2_material = 2131951633;

        public static final int abc_font_family_display_3_material = 2131951634;

        public static final int abc_font_family_display_4_material = 2131951635;

        public static final int abc_font_family_headline_material = 2131951636;

        public static final int abc_font_family_menu_material = 2131951637;

        public static final int abc_font_family_subhead_material = 2131951638;

        public static final int abc_font_family_title_material = 2131951639;

        public static final int abc_menu_alt_shortcut_label = 2131951640;

        public static final int abc_menu_ctrl_shortcut_label = 2131951641;

        public static final int abc_menu_delete_shortcut_label = 2131951642;

        public static final int abc_menu_enter_shortcut_label = 2131951643;

        public static final int abc_menu_function_shortcut_label = 2131951644;

        public static final int abc_menu_meta_shortcut_label = 2131951645;

        public static final int abc_menu_shift_shortcut_label = 2131951646;

        public static final int abc_menu_space_shortcut_label = 2131951647;

        public static final int abc_menu_sym_shortcut_label = 2131951648;

        public static final int abc_prepend_shortcut_label = 2131951649;

        public static final int abc_search_hint = 2131951650;

        public static final int abc_searchview_description_clear = 2131951651;

        public static final int abc_searchview_description_query = 2131951652;

        public static final int abc_searchview_description_search = 2131951653;

        public static final int abc_searchview_description_submit = 2131951654;

        public static final int abc_searchview_description_voice = 2131951655;

        public static final int abc_shareactionprovider_share_with = 2131951656;

        public static final int abc_shareactionprovider_share_with_application = 2131951657;

        public static final int abc_toolbar_collapse_description = 2131951658;

        public static final int app_name = 2131951689;

        public static final int common_google_play_services_enable_button = 2131951788;

        public static final int common_google_play_services_enable_text = 2131951789;

        public static final int common_google_play_services_enable_title = 2131951790;

        public static final int common_google_play_services_install_button = 2131951791;

        public static final int common_google_play_services_install_text = 2131951792;

        public static final int common_google_play_services_install_title = 2131951793;

        public static final int common_google_play_services_notification_channel_name = 2131951794;

        public static final int common_google_play_services_notification_ticker = 2131951795;

        public static final int common_google_play_services_unknown_issue = 2131951796;

        public static final int common_google_play_services_unsupported_text = 2131951797;

        public static final int common_google_play_services_update_button = 2131951798;

        public static final int common_google_play_services_update_text = 2131951799;

        public static final int common_google_play_services_update_title = 2131951800;

        public static final int common_google_play_services_updating_text = 2131951801;

        public static final int common_google_play_services_wear_update_text = 2131951802;

        public static final int common_open_on_phone = 2131951803;

        public static final int common_signin_button_text = 2131951804;

        public static final int common_signin_button_text_long = 2131951805;

        public static final int device_android_phone = 2131951835;

        public static final int device_android_tablet = 2131951836;

        public static final int device_android_tv = 2131951837;

        public static final int device_apple_tv = 2131951838;

        public static final int device_b2b_android = 2131951839;

        public static final int device_ipad = 2131951842;

        public static final int device_iphone = 2131951843;

        public static final int device_smart_tv_lg = 2131951844;

        public static final int device_smart_tv_samsung = 2131951845;

        public static final int device_stb = 2131951846;

        public static final int device_web = 2131951848;

        public static final int discoveryServerName = 2131951862;

        public static final int discoveryServerName_demo = 2131951863;

        public static final int discoveryServerName_preprod = 2131951864;

        public static final int discoveryServerName_prod = 2131951865;

        public static final int media_item_type_label_episode = 2131952126;

        public static final int media_item_type_label_film = 2131952127;

        public static final int media_item_type_label_season = 2131952128;

        public static final int media_item_type_label_series = 2131952129;

        public static final int no_internet_connection = 2131952204;

        public static final int regex_remove_age_epg;

        public static final int search_menu_title = 2131952380;

        public static final int toast_message = 2131952478;

        public static final int Yesterday = 2131951618;

        public static final int Today = 2131951617;

        public static final int status_bar_notification_info_overflow = 2131952464;

        static {
            regex_remove_age_epg = 2131952352;
        }
    }
}
