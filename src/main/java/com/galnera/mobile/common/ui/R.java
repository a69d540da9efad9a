package com.galnera.mobile.common.ui;

public final class R {

    public static final class attr {

        public static final int imageHeight = 2130772187;

        public static final int imageMargins = 2130772177;

        public static final int imageWidth = 2130772186;

        public static final int leftTipsColor = 2130772174;

        public static final int leftTipsText = 2130772183;

        public static final int leftTitleColor = 2130772173;

        public static final int leftTitleText = 2130772182;

        public static final int rightTipsColor = 2130772176;

        public static final int rightTipsText = 2130772185;

        public static final int rightTipsTextSize = 2130772181;

        public static final int rightTitleColor = 2130772175;

        public static final int rightTitleText = 2130772184;

        public static final int rightTitleTextSize = 2130772180;

        public static final int tipsTextSize = 2130772179;

        public static final int titleTextSize = 2130772178;
        public static final int icon=2130772021;

    }

    public static final class string {

        public static final int already_receive  = 2131231080;

        public static final int p2refresh_doing_end_refresh   = 2131231091;

        public static final int p2refresh_doing_head_refresh = 2131231092;

        public static final int p2refresh_end_click_load_more = 2131231093;

        public static final int p2refresh_end_load_more = 2131231094;

        public static final int p2refresh_head_load_more = 2131231095;

        public static final int p2refresh_pull_to_refresh = 2131231096;

        public static final int p2refresh_refresh_lasttime = 2131231097;

        public static final int p2refresh_release_refresh = 2131231098;

        public static final int pull_to_refresh_footer_pull_label = 2131231102;

        public static final int pull_to_refresh_footer_refreshing_label = 2131231103;

        public static final int pull_to_refresh_footer_release_label = 2131231104;

        public static final int pull_to_refresh_pull_label = 2131231105;

        public static final int pull_to_refresh_refreshing_label = 2131231106;

        public static final int pull_to_refresh_release_label = 2131231107;

        public static final int receive_immediately  = 2131231108;

    }

    public static final class style {

        public static final int Check_Box_list_guideitem = 2131427540;

        public static final int CustomDialog = 2131427542;

        public static final int CustomProgressDialog = 2131427543;

        public static final int dilog_Animation = 2131427717;

    }

    public static final class styleable {

        public static final int[] BaseItemLayout = { 
                R.attr.icon ,R.attr.leftTitleColor, R.attr.leftTipsColor,
                R.attr.rightTitleColor, R.attr.rightTipsColor,
                R.attr.imageMargins, R.attr.titleTextSize, R.attr.tipsTextSize,
                R.attr.rightTitleTextSize, R.attr.rightTipsTextSize,
                R.attr.leftTitleText, R.attr.leftTipsText, R.attr.rightTitleText,
                R.attr.rightTipsText, R.attr.imageWidth, R.attr.imageHeight };

        public static final int BaseItemLayout_icon = 0;
        public static final int BaseItemLayout_leftTitleColor = 1;

        public static final int BaseItemLayout_leftTipsColor = 2;

        public static final int BaseItemLayout_rightTitleColor = 3;

        public static final int BaseItemLayout_rightTipsColor = 4;

        public static final int BaseItemLayout_imageMargins = 5;

        public static final int BaseItemLayout_titleTextSize = 6;

        public static final int BaseItemLayout_tipsTextSize = 7;

        public static final int BaseItemLayout_rightTitleTextSize = 8;

        public static final int BaseItemLayout_rightTipsTextSize = 9;

        public static final int BaseItemLayout_leftTitleText = 10;

        public static final int BaseItemLayout_leftTipsText = 11;

        public static final int BaseItemLayout_rightTitleText = 12;

        public static final int BaseItemLayout_rightTipsText = 13;

        public static final int BaseItemLayout_imageWidth = 14;

        public static final int BaseItemLayout_imageHeight = 15;
    }
    public static final class anim {

        public static final int dialog_push_up_in = 2131034129;

        public static final int dialog_push_up_out = 2131034130;

        public static final int in_from_left = 2131034132;

        public static final int in_from_right = 2131034133;

        public static final int in = 2131034131;

        public static final int out = 2131034134;

        public static final int out_to_left = 2131034135;

        public static final int out_to_right = 2131034136;

    }
    public static final class color{

        public static final int black = 2131623961;

        public static final int bg_grey = 2131623959;

        public static final int bg_grey_click = 2131623960;

        public static final int white = 2131624074;

        public static final int tips_text = 2131624067;

        public static final int top_bar_bg = 2131624070;

        public static final int text = 2131624065;

        public static final int bottom_selected = 2131623967;

        public static final int bottom_unselected = 2131623968;

        public static final int light_text = 2131624015;

        public static final int dark_text = 2131623988;

        public static final int gray_line = 2131624009;

        public static final int list_divider = 2131624017;

        public static final int black_4c = 2131623962;

        public static final int transparent = 2131624072;

        public static final int button_bg_disable = 2131623978;

        public static final int button_red_down = 2131623983;

        public static final int button_fill = 2131623980;

        public static final int button_red_fill = 2131623984;

        public static final int item_down = 2131624014;

        public static final int divider = 2131624005;

        public static final int title_text = 2131624069;

        public static final int button_bg_down = 2131623979;

        public static final int button_bg = 2131623977;

        public static final int bottom_divider = 2131623966;

        public static final int money_text = 2131624030;

        public static final int top_bar_bg_employer = 2131624071;
    }
    public static final class id {

        public static final int bottom_guide = 2131689700;

        public static final int exit = 2131689965;

        public static final int item_right_layout = 2131689995;

        public static final int item_left_layout = 2131689994;

        public static final int item_left_image = 2131689993;

        public static final int item_right_title = 2131689999;

        public static final int item_left_title = 2131689996;

        public static final int item_right_image = 2131689998;

        public static final int item_left_tips = 2131689997;

        public static final int item_right_tips = 2131690000;

        public static final int sliding_tab = 2131689991;

        public static final int sliding_viewpager = 2131689992;

        public static final int web_view = 2131689699;

        public static final int view_pager = 2131690131;

        public static final int indicater_layout = 2131690132;

        public static final int iv_back = 2131689701;

        public static final int iv_go = 2131689702;

        public static final int iv_share = 2131689703;

        public static final int iv_refresh = 2131689704;

        public static final int iv_clear = 2131689490;

        public static final int right_edit = 2131690001;

        public static final int ok = 2131690026;

        public static final int constellation = 2131690025;

        public static final int constellation_image = 2131690024;

        public static final int custom_layout_bg = 2131690023;

        public static final int item_right_image1 = 2131690002;

        public static final int NavigationCustomLayout = 2131689827;

        public static final int nan_du = 2131690295;

        public static final int nan_du_image = 2131690297;

        public static final int nan_du_text = 2131690296;

        public static final int jia_ge = 2131690292;

        public static final int jia_ge_image = 2131690294;

        public static final int jia_ge_text = 2131690293;

        public static final int zhong_he = 2131690287;

        public static final int zhong_he_text = 2131690288;

        public static final int zui_re = 2131690289;

        public static final int zui_re_image = 2131690291;

        public static final int zui_re_text = 2131690290;

        public static final int sai_xuan = 2131690298;

        public static final int sai_xuan_text = 2131690299;

        public static final int highpick_task_click = 2131690300;

        public static final int highpick_task_top = 2131690286;

        public static final int below_topview = 2131690161;

        public static final int bottomView = 2131690162;

        public static final int contentView = 2131690160;

        public static final int main_content = 2131689826;

        public static final int main_float_ad = 2131689828;

        public static final int ad_close = 2131689829;

        public static final int main_back = 2131689830;

        public static final int progress_bar = 2131689980;

        public static final int net_view = 2131689982;

        public static final int text_show = 2131689981;

        public static final int nonet_img = 2131689983;

        public static final int nonet_title = 2131689984;

        public static final int nonet_retry = 2131689985;

        public static final int nonet_reconnect = 2131689986;

        public static final int no_data = 2131689987;

        public static final int no_data_img = 2131689988;

        public static final int no_data_title = 2131689989;

        public static final int no_data_retry = 2131689990;

        public static final int title_relative = 2131690305;

        public static final int title_rightView = 2131690304;

        public static final int title_leftView = 2131690302;

        public static final int title_centerView = 2131690303;

        public static final int title_bg = 2131690301;

        public static final int message_right_tv = 2131690158;

        public static final int message_rl = 2131690157;

        public static final int topView = 2131690159;

        public static final int notify_title_style2 = 2131690194;

        public static final int notify_desc_style2 = 2131690196;

        public static final int notify_icon_style2 = 2131690197;

        public static final int notify_image_style2 = 2131690193;

        public static final int notify_image_style3 = 2131690198;

        public static final int notify_time_style2 = 2131690195;

        public static final int pull_to_refresh_progress = 2131690199;

        public static final int load_more = 2131690200;

        public static final int videoPlayImg = 2131690014;

        public static final int touch_view = 2131690015;

        public static final int touchStatusImg = 2131690016;

        public static final int touch_time = 2131690017;

        public static final int screen_status_btn = 2131690011;

        public static final int screen_status_img = 2131690012;

        public static final int progressBar = 2131690013;

        public static final int viewBox = 2131690003;

        public static final int videoControllerLayout = 2131690005;

        public static final int videoStopView = 2131690004;

        public static final int videoPauseBtn = 2131690006;

        public static final int videoPauseImg = 2131690007;

        public static final int videoSeekBar = 2131690008;

        public static final int videoCurTime = 2131690009;

        public static final int videoTotalTime = 2131690010;

        public static final int padingView = 2131690206;

        public static final int listview_bg = 2131690210;

        public static final int nodata_view = 2131690209;

        public static final int paging_base_title = 2131690207;

        public static final int paging_base_list = 2131690208;

        public static final int paging_base_progress_bar = 2131690211;

        public static final int head_arrowImageView = 2131690202;

        public static final int head_progressBar = 2131690203;

        public static final int head_tipsTextView = 2131690204;

        public static final int head_lastUpdatedTextView = 2131690205;

        public static final int dialog_top_linearlayout = 2131690052;

        public static final int dialog_title = 2131690053;

        public static final int dialog_center_linearlayout = 2131690054;

        public static final int dialog_center_textview = 2131690055;

        public static final int dialog_center_imageview = 2131690056;

        public static final int dialog_button_linearlayout = 2131690057;

        public static final int dialog_button_left = 2131690058;

        public static final int dialog_button_center = 2131690059;

        public static final int dialog_button_right = 2131690060;

        public static final int activity_app_base_web = 2131689639;

        public static final int base_webview = 2131689640;

        public static final int app_base_web_button = 2131689641;

        public static final int base_progress_bar = 2131689642;

        public static final int base_list_rl = 2131689643;

        public static final int base_top_rl = 2131689644;

        public static final int base_top_text = 2131689645;

        public static final int base_listview = 2131689646;

        public static final int bottom_view = 2131689647;

        public static final int item_gridview_text = 2131690138;

        public static final int base_net_view = 2131689635;
        public static final int head_contentLayout = 2131690201;
        public static final int client_no_net = 2131690212;
    }
    public static final class drawable {

        public static final int activity_default = 2130837588;

        public static final int anysc_http_progress_image = 2130837600;

        public static final int appbg = 2130837601;

        public static final int arrow = 2130837602;

        public static final int button_bg_selector = 2130837607;

        public static final int button_bonus_bg = 2130837608;

        public static final int button_bonus_red_bg = 2130837609;

        public static final int button_disable = 2130837611;

        public static final int button_left_selector = 2130837613;

        public static final int button_red_down = 2130837617;

        public static final int button_red_normal = 2130837618;

        public static final int button_red_selector = 2130837619;

        public static final int button_share = 2130837622;

        public static final int button_share_bg_selector = 2130837623;

        public static final int button_share_down = 2130837624;

        public static final int button_top_selector = 2130837625;

        public static final int chrome_webview_backclick = 2130837638;

        public static final int chrome_webview_backdown = 2130837639;

        public static final int chrome_webview_backselector = 2130837640;

        public static final int chrome_webview_backup = 2130837641;

        public static final int chrome_webview_clear = 2130837642;

        public static final int chrome_webview_cleardown = 2130837643;

        public static final int chrome_webview_clearselector = 2130837644;

        public static final int chrome_webview_goclick = 2130837645;

        public static final int chrome_webview_godown = 2130837646;

        public static final int chrome_webview_goselector = 2130837647;

        public static final int chrome_webview_goup = 2130837648;

        public static final int chrome_webview_refresh = 2130837649;

        public static final int chrome_webview_refreshdown = 2130837650;

        public static final int chrome_webview_refreshselector = 2130837651;

        public static final int chrome_webview_share = 2130837652;

        public static final int chrome_webview_sharedown = 2130837653;

        public static final int chrome_webview_shareselector = 2130837654;

        public static final int clicknormal = 2130837656;

        public static final int dialg_manager_bg = 2130837662;

        public static final int dialog_bg = 2130837663;

        public static final int home_ad_close = 2130837689;

        public static final int home_buttombar_bg = 2130837691;

        public static final int ic_arrow_right = 2130837696;

        public static final int ic_back_arrow = 2130837697;

        public static final int ic_back_arrow_press = 2130837698;

        public static final int ic_back_selector = 2130837699;

        public static final int ic_fast_forward_white_24dp = 2130837700;

        public static final int ic_fast_rewind_white_24dp = 2130837701;

        public static final int ic_launcher = 2130837702;

        public static final int icon_back_arrow = 2130837704;

        public static final int icon_bonus = 2130837705;

        public static final int icon_next_arrow = 2130837709;

        public static final int icon_video_pause = 2130837710;

        public static final int icon_video_play = 2130837711;

        public static final int iconfont_enter_32 = 2130837712;

        public static final int iconfont_exit = 2130837713;

        public static final int image_indicator = 2130837714;

        public static final int image_indicator_focus = 2130837715;

        public static final int image_indicator_layout = 2130837716;

        public static final int item_button_bg_down = 2130837720;

        public static final int item_button_bg_grey_normal = 2130837721;

        public static final int item_button_bg_normal = 2130837722;

        public static final int item_button_left_down = 2130837723;

        public static final int item_button_left_normal = 2130837724;

        public static final int item_divider_bg = 2130837725;

        public static final int item_divider_bg_down = 2130837726;

        public static final int item_divider_bg_selector = 2130837727;

        public static final int item_normal_bg_selector = 2130837728;

        public static final int loading = 2130837731;

        public static final int loading_bg = 2130837732;

        public static final int makemoney_video_reset = 2130837736;

        public static final int message_img_bg = 2130837748;

        public static final int message_img_bg_2 = 2130837749;

        public static final int mrzd_banner_defult = 2130837768;

        public static final int mrzd_icon_defult = 2130837769;

        public static final int new_message_tips = 2130837771;

        public static final int no_data = 2130837772;

        public static final int no_net = 2130837773;

        public static final int notice_available = 2130837775;

        public static final int notice_available1 = 2130837776;

        public static final int notice_available2 = 2130837777;

        public static final int notice_inavailable = 2130837778;

        public static final int other_login_image = 2130837795;

        public static final int progressbar_bg = 2130837802;

        public static final int selected = 2130837811;

        public static final int sliding_tab_view_selector = 2130837814;

        public static final int sort_down_falge = 2130837839;

        public static final int sort_grid_radio = 2130837840;

        public static final int sort_itemclick = 2130837841;

        public static final int sort_itemflage = 2130837842;

        public static final int sort_itemnormal = 2130837843;

        public static final int sort_jiang_jiantou = 2130837844;

        public static final int sort_normal_jiantou = 2130837845;

        public static final int sort_saixuan_bg = 2130837846;

        public static final int sort_sheng_jiantou = 2130837847;

        public static final int video_box_play = 2130837917;

        public static final int video_play_reset = 2130837918;

        public static final int video_play_reset_click = 2130837919;

        public static final int wechat_login_button = 2130837922;
    }
    public static final class layout {

        public static final int activity_app_base_web = 2130968604;

        public static final int activity_base_list_layout = 2130968605;

        public static final int activity_chrome_web_view = 2130968613;

        public static final int activity_most_bottom = 2130968627;

        public static final int activity_top_bottom = 2130968650;

        public static final int anysc_http_loading = 2130968656;

        public static final int base_net_view = 2130968657;

        public static final int base_sliding_tab_layout = 2130968658;

        public static final int baseitem_layout = 2130968659;

        public static final int common_video_view = 2130968660;

        public static final int custom_layout = 2130968662;

        public static final int dialog_manager_base_layout = 2130968678;

        public static final int image_indicator_layout = 2130968692;

        public static final int item_filter_gridview = 2130968696;

        public static final int layout_banner_message = 2130968705;

        public static final int layout_baseactivity = 2130968706;

        public static final int layout_basefragment = 2130968707;

        public static final int layout_client_no_net = 2130968710;

        public static final int layout_notify_style2 = 2130968721;

        public static final int layout_notify_style3 = 2130968722;

        public static final int layout_paging_footer_load_more = 2130968723;

        public static final int layout_paging_head_refresh = 2130968724;

        public static final int layout_pagingload_widget = 2130968725;

        public static final int sort_task_topbanner_layout = 2130968760;

        public static final int titleview_layout = 2130968762;
    }


}
