package com.briralin;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int arrows_horizontal_icon = 2131165187;
        public static final int delete = 2131165209;
        public static final int facebook_logo_icon = 2131165210;
        public static final int ic__copy_icon = 2131165213;
        public static final int ic__volume_icon = 2131165214;
        public static final int ic_arrow_forward_12dp = 2131165251;
        public static final int ic_arrow_right_icon = 2131165252;
        public static final int ic_email = 2131165253;
        public static final int ic_empty = 2131165254;
        public static final int ic_empty_heart_icon = 2131165215;
        public static final int ic_error_black_24dp = 2131165216;
        public static final int ic_full_heart_icon = 2131165217;
        public static final int ic_history_icon = 2131165218;
        public static final int ic_launcher_background = 2131165219;
        public static final int ic_launcher_foreground = 2131165220;
        public static final int ic_logo = 2131165221;
        public static final int ic_logo_launcher_foreground = 2131165222;
        public static final int ic_microphone_icon = 2131165223;
        public static final int ic_north_west = 2131165224;
        public static final int ic_paste_icon = 2131165225;
        public static final int ic_phrase_common_question = 2131165226;
        public static final int ic_phrase_dining = 2131165227;
        public static final int ic_phrase_essential = 2131165228;
        public static final int ic_phrase_greeting = 2131165229;
        public static final int ic_phrase_health = 2131165230;
        public static final int ic_phrase_love = 2131165231;
        public static final int ic_phrase_travel = 2131165232;
        public static final int ic_phrasebook_icon = 2131165233;
        public static final int ic_share_icon = 2131165234;
        public static final int ic_translation_icon = 2131165235;
        public static final int instagram_logo_icon = 2131165237;
        public static final int www_icon = 2131165250;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131492864;
        public static final int ic_launcher_round = 2131492865;

        private mipmap() {
        }
    }

    public static final class dimen {
        public static final int card_corner_radius = 2131099650;
        public static final int fab_margin = 2131099658;
        public static final int header_height = 2131099662;
        public static final int header_image_width = 2131099663;
        public static final int header_padding = 2131099664;
        public static final int horizontal_margin = 2131099665;
        public static final int horizontal_margin_x = 2131099666;
        public static final int horizontal_margin_xx = 2131099667;
        public static final int horizontal_margin_xxx = 2131099668;
        public static final int interface_item_spacing = 2131099718;
        public static final int list_item_padding = 2131099672;
        public static final int margin_padding_large = 2131099673;
        public static final int margin_padding_normal = 2131099674;
        public static final int margin_padding_small = 2131099675;
        public static final int margin_padding_tiny = 2131099676;
        public static final int margin_padding_xlarge = 2131099677;
        public static final int margin_padding_xnormal = 2131099678;
        public static final int margin_padding_xsmall = 2131099679;
        public static final int margin_padding_xtiny = 2131099680;
        public static final int margin_padding_xxlarge = 2131099681;
        public static final int margin_padding_xxnormal = 2131099682;
        public static final int text_size_header = 2131099705;
        public static final int text_size_huge = 2131099706;
        public static final int text_size_large = 2131099707;
        public static final int text_size_massive = 2131099708;
        public static final int text_size_normal = 2131099709;
        public static final int text_size_small = 2131099710;
        public static final int text_size_tiny = 2131099711;
        public static final int text_size_xlarge = 2131099712;
        public static final int text_size_xnormal = 2131099713;
        public static final int text_size_xtiny = 2131099714;
        public static final int text_size_xxlarge = 2131099715;
        public static final int text_size_xxnormal = 2131099716;
        public static final int vertical_margin = 2131099717;

        private dimen() {
        }
    }

    public static final class string {
        public static final int about_jamaican_patwah = 2131623936;
        public static final int about_jp = 2131623937;
        public static final int already_have_an_account_yet = 2131623938;
        public static final int app_name = 2131623940;
        public static final int cannot_connect = 2131623941;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131623944;
        public static final int confirm_password = 2131623963;
        public static final int contact = 2131623964;
        public static final int contact_us = 2131623965;
        public static final int definition_title = 2131623969;
        public static final int delete = 2131623970;
        public static final int deleteAll = 2131623971;
        public static final int dialog_login_failed_facebook_message = 2131623972;
        public static final int dialog_login_failed_generic_message = 2131623973;
        public static final int dialog_login_failed_google_message = 2131623974;
        public static final int dialog_login_failed_message = 2131623975;
        public static final int dialog_login_failed_title = 2131623976;
        public static final int dialog_register_failed_title = 2131623977;
        public static final int dialog_update_failed_generic_message = 2131623978;
        public static final int dialog_update_failed_title = 2131623979;
        public static final int don_t_have_an_account_yet = 2131623980;
        public static final int email = 2131623982;
        public static final int english = 2131623983;
        public static final int english_translation_title = 2131623984;
        public static final int enter_email = 2131623985;
        public static final int enter_password = 2131623986;
        public static final int enter_text = 2131623987;
        public static final int enter_username = 2131623988;
        public static final int enter_username_or_email = 2131623989;
        public static final int error_problem = 2131623990;
        public static final int example_sentences_title = 2131623991;
        public static final int facebook = 2131623992;
        public static final int facebook_login_error = 2131623993;
        public static final int firebase_database_url = 2131623997;
        public static final int form_error_confirmPassword = 2131623998;
        public static final int form_error_email = 2131623999;
        public static final int form_error_email_name = 2131624000;
        public static final int form_error_empty = 2131624001;
        public static final int form_error_password = 2131624002;
        public static final int form_error_username = 2131624003;
        public static final int gcm_defaultSenderId = 2131624004;
        public static final int get_our_dictionary_app = 2131624005;
        public static final int go_back = 2131624006;
        public static final int google = 2131624007;
        public static final int google_api_key = 2131624008;
        public static final int google_app_id = 2131624009;
        public static final int google_cloud_server_client_id = 2131624010;
        public static final int google_crash_reporting_api_key = 2131624011;
        public static final int google_storage_bucket = 2131624012;
        public static final int hello = 2131624013;
        public static final int hello_sign_in = 2131624014;
        public static final int jamaican_patois = 2131624017;
        public static final int jp_translator = 2131624018;
        public static final int label_copy = 2131624019;
        public static final int label_english = 2131624020;
        public static final int label_facebook = 2131624021;
        public static final int label_favourite = 2131624022;
        public static final int label_instagram = 2131624023;
        public static final int label_menu = 2131624024;
        public static final int label_paste = 2131624025;
        public static final int label_patios = 2131624026;
        public static final int label_pronunciation = 2131624027;
        public static final int label_share_pronun = 2131624028;
        public static final int label_speak = 2131624029;
        public static final int label_switch = 2131624030;
        public static final int label_website = 2131624031;
        public static final int latest_addition = 2131624032;
        public static final int loading = 2131624033;
        public static final int log_in = 2131624034;
        public static final int log_in_here = 2131624035;
        public static final int logging_in = 2131624036;
        public static final int login_action = 2131624101;
        public static final int login_with = 2131624037;
        public static final int logout = 2131624038;
        public static final int menu_back = 2131624039;
        public static final int menu_filter = 2131624040;
        public static final int menu_more = 2131624041;
        public static final int nav_about_us = 2131624042;
        public static final int nav_favourites = 2131624043;
        public static final int nav_history = 2131624044;
        public static final int nav_latest = 2131624045;
        public static final int nav_login = 2131624046;
        public static final int nav_logout = 2131624047;
        public static final int nav_phrasebook = 2131624048;
        public static final int nav_rate_us = 2131624049;
        public static final int nav_settings = 2131624050;
        public static final int nav_share_app = 2131624051;
        public static final int nav_signup = 2131624052;
        public static final int nav_translator = 2131624053;
        public static final int open_drawer = 2131624065;
        public static final int phrase_thumbnail = 2131624066;
        public static final int phrasebook = 2131624067;
        public static final int pl_text_here = 2131624068;
        public static final int pl_write = 2131624069;
        public static final int please_wait = 2131624070;
        public static final int preview_common_screens_data = 2131624102;
        public static final int preview_screen_title = 2131624103;
        public static final int privacy_policy = 2131624071;
        public static final int project_id = 2131624072;
        public static final int rate_us = 2131624075;
        public static final int retry = 2131624076;
        public static final int save = 2131624084;
        public static final int share = 2131624086;
        public static final int share_info_body_text = 2131624087;
        public static final int share_info_def_body_text_part1 = 2131624088;
        public static final int share_info_def_body_text_part2 = 2131624089;
        public static final int share_info_def_subject = 2131624090;
        public static final int share_info_subject = 2131624091;
        public static final int share_this_app = 2131624092;
        public static final int sign_up = 2131624093;
        public static final int sign_up_now = 2131624094;
        public static final int signup_with_email = 2131624104;
        public static final int switch_language_btn = 2131624105;
        public static final int tb_site_name = 2131624097;
        public static final int terms = 2131624099;
        public static final int view_full_translation = 2131624106;
        public static final int website = 2131624100;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_App_Starting = 2131689485;
        public static final int Theme_BriraLinV2 = 2131689487;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131820544;
        public static final int data_extraction_rules = 2131820545;

        private xml() {
        }
    }

    public static final class color {
        public static final int black = 2131034114;
        public static final int ic_launcher_background = 2131034130;
        public static final int purple_200 = 2131034133;
        public static final int purple_500 = 2131034134;
        public static final int purple_700 = 2131034135;
        public static final int teal_200 = 2131034136;
        public static final int teal_700 = 2131034137;
        public static final int white = 2131034140;

        private color() {
        }
    }

    public static final class font {
        public static final int kulim_park_light = 2131230720;
        public static final int kulim_park_regular = 2131230721;
        public static final int lato_bold = 2131230722;
        public static final int lato_regular = 2131230723;

        private font() {
        }
    }
}
