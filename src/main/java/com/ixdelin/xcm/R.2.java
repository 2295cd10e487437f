package com.ixdelin.xcm;

public final class R {
    public static final class dimen {
        /* App详情 */
        public static final int app_detail_induction_height=2131035298;           // 概述容器高度
        public static final int app_detail_induction_margin_left=2131035299;      // 概述容器左边距
        public static final int app_detail_first_lable_margin_left=2131035291;    // 第一个标签左边距
        public static final int app_detail_lable_margin_left=2131035292;          // 标签左边距
        public static final int app_detail_lable_width=2131035293;                // 标签宽度
        public static final int app_detail_lable_text_size=2131035294;            // 标签大小
        public static final int app_detail_lable_layout_height=2131035295;        // 标签层高度
        public static final int app_detail_lable_touch_layout_width=2131035296;   // 触摸层宽度
        public static final int app_detail_lable_touch_layout_heigth=2131035297;  // 触摸层高度
        public static final int app_detail_section_text_size = 2131035314;//概述 精彩截图
        public static final int appdetail_app_lable_margin_left=2131035300;       // APP 详情标签左边距
        public static final int appdetail_app_lable_width=2131035301;             // APP 详情标签宽度

        //Banner
        public static final int appstore_banner_flag_padding=2131035428;
        public static final int appstore_banner_flag_text_size = 2131035008;
        public static final int appstore_banner_more_paddingRight = 2131035226;
        public static final int appstore_banner_more_text_size = 2131035224;
        public static final int appstore_banner_package_progress_bar_width = 2131035215;
        public static final int appstore_banner_package_progress_layout_marginTop = 2131035216;
        public static final int appstore_banner_special_column_package_item_height = 2131035245;
        public static final int appstore_banner_special_column_package_item_width = 2131035244;
        public static final int appstore_banner_special_column_package_item_marginParent = 2131035246;

        //基本详情
        // 标题栏整体高度
        public static final int app_detail_header_height=2131034519;
        // 标题栏图标大小
        public static final int app_detail_icon_size=2131034520;
        // 标题栏留白高度
        public static final int app_detail_gap_view_height=2131034521;
        // RatingBar marginTop
        public static final int app_detail_RatingBar_marginTop=2131034522;

        public static final int app_download_fontsize = 2131034147;
        public static final int app_icon_size_large = 2131035168;
        public static final int app_notification_fontsize_default = 2131034142;
        public static final int app_notification_fontsize_small = 2131034143;
        public static final int app_size_fontsize = 2131034146;
        public static final int app_title_fontsize = 2131034144;
        public static final int app_title_fontsize_en = 2131034145;

        public static final int app_recommend_marginBottom = 2131034534;
        public static final int app_recommend_marginTop = 2131034533;
        public static final int app_recommend_text_marginTop = 2131034532;
        public static final int app_recommend_textsize = 2131034531;
        public static final int app_remark_content_font_size = 2131034253;
        public static final int app_remark_font_size = 2131034246;
        public static final int app_report_bottom = 2131034273;
        public static final int app_report_btnwidth = 2131034528;
        public static final int app_report_font_size = 2131034251;
        public static final int app_report_font_size_en = 2131034252;
        public static final int app_report_marginBottom = 2131034527;
        public static final int app_report_marginTop = 2131034526;
        public static final int app_report_text_drawpaddingLeft = 2131034530;
        public static final int app_report_text_marginLeft = 2131034529;
        public static final int app_report_top = 2131034272;
        public static final int app_report_width = 2131034250;

        // 列表 RatingBar
        public static final int appDoubleListratingBarPaddingTop = 2131034133;
        public static final int appDoubleListratingBarmaxHeight = 2131034132;
        public static final int appDoubleListratingBarminHeight = 2131034131;
        public static final int appSingleListratingBarmaxHeight = 2131034130;
        public static final int appSingleListratingBarminHeight = 2131034129;

        /** 基本筛选 */
        public static final int appstore_base_search_header_search_box_marginLeft=2131035029;


        /**
         * 首页
         */
        public static final int appstore_home_single_app_padding = 2131035514;//单应用块padding
        public static final int appstore_home_single_app_icon_width = 2131035513;//单应用图标大小
        public static final int appstore_home_single_app_icon_margin_left = 2131035515;//单应用图标左侧边距
        public static final int appstore_home_single_app_icon_margin_right = 2131035516;//单应用图标右侧边距

        public static final int appstore_home_single_app_detail_margin_top = 2131035517;
        public static final int appstore_home_single_app_detail_margin_bottom = 2131035518;
        public static final int appstore_home_single_app_detail_text_height = 2131035519;
        public static final int appstore_home_single_app_icons_margin_right = 2131035520;
        public static final int appstore_home_single_app_detail_width = 2131035521;

        public static final int appstore_home_single_app_left_width = 2131035491;//最左边应用宽度
        public static final int appstore_home_single_app_left_padding = 2131035490;//最左边应用块padding
        public static final int appstore_home_single_app_left_icon_size = 2131035492;
        public static final int appstore_home_single_app_left_margin_left_right = 2131035493;
        public static final int appstore_home_single_app_left_padding_left = 2131035494;//最左边内容距离左边padding
        public static final int appstore_home_single_app_left_padding_right = 2131035495;
        public static final int appstore_home_single_app_left_progress_width = 2131035496;//app右下进度条宽度
        public static final int appstore_home_single_app_left_progress_height = 2131035497;//app右下进度条高度
        public static final int appstore_home_single_app_left_download_text_size = 2131035498;//App右下下载百分比文字大小
        public static final int appstore_home_single_app_left_download_marginTop = 2131035500;
        public static final int appstore_home_single_app_left_progress_layout_height = 2131035499;//App右下下载进度或按钮布局的高
        public static final int appstore_home_single_app_left_margin_top =2131035489;//App 顶部边距

        public static final int appstore_home_single_app_right_no_net_margin_bottom = 2131035501;
        public static final int appstore_home_single_app_right_net_failed_margin_bottom = 2131035503;
        public static final int appstore_home_single_app_right_net_failed_margin_right = 2131035504;
        public static final int appstore_home_single_app_right_detail_size_padding_top = 2131035505;


        public static final int appstore_home_single_app_recommend_text_size = 2131035507;


        /**
         * 特殊栏目
         */
        public static final int appstore_category_layout_width = 2131035222;//分类长度
        public static final int appstore_category_layout_height = 2131035223;

        public static final int appstore_category_recommend_short_list_layout_height = 2131035021;
        public static final int appstore_category_recommend_short_list_layout_marginTop = 2131035022;
        public static final int appstore_category_recommend_short_list_layout_marginLeft = 2131035023;
        public static final int appstore_category_recommend_short_list_layout_marginBottom = 2131035024;
        public static final int appstore_category_recommend_banner_height = 2131035009;

        public static final int appstore_guess_you_like_banner_height = 2131035013;//猜你喜欢区域高度
        public static final int appstore_guess_you_like_banner_item_width = 2131035011;//应用推荐单项宽度
        public static final int appstore_guess_you_like_banner_item_height = 2131035012;//应用推荐单项高度
        public static final int appstore_guess_you_like_banner_item_package_icon_marginLeft = 2131035010;//应用左侧距离
        public static final int appstore_guess_you_like_package_list_item_download_progress_width = 2131035014;//应用下载进度宽度
        public static final int appstore_guess_you_like_package_list_item_download_progress_marginTop = 2131035015;//应用下载进度顶部距离
        public static final int appstore_guess_you_like_package_list_item_download_layout_marginTop = 2131035016;//应用下载布局顶部距离
        public static final int appstore_guess_you_like_package_list_item_first_row_package_icon_top = 2131035017;//第一行应用icon底部距离
        public static final int appstore_guess_you_like_package_list_item_second_row_package_icon_top = 2131035018;//第二行应用icon底部距离
        public static final int appstore_guess_you_like_package_list_item_package_app_title_width = 2131035019;//应用标题最宽显示宽度
        public static final int appstore_guess_you_like_banner_flag_width = 2131035020;                                   //强推应用标签宽度
        public static final int appstore_guess_you_like_banner_all_height = 2131035005;                                   //强推应用区域总高度
        public static final int appstore_guess_you_like_banner_item_package_icon_marginTop = 2131035025;
        public static final int appstore_guess_you_like_package_list_item_download_progress_textView_marginTop=2131035026;
        public static final int appstore_guess_you_like_package_list_item_vertical_line_height=2131035027;
        public static final int appstore_guess_you_like_package_list_item_vertical_line_marginBottom=2131035028;

        /*推广广告区*/
        public static final int advertising_textview_margintop = 2131034162;
        public static final int advertising_area_height = 2131034161;
        public static final int advertising_ad_margin_left = 2131034176;


        /**
         * 通用
         */
        public static final int app_list_top_marginleft = 2131034122;//应用顶部，左右边距
        public static final int appstore_common_download_button_width=2131034986;//下载按钮边长
        public static final int appstore_common_download_button_height=2131034987;//下载按钮边长
        public static final int appstore_common_download_button_layout_height=2131034988;//下载按钮布局
        public static final int appstore_common_download_button_margin_bottom=2131035683;
        public static final int appstore_common_download_progressbar_width = 2131034984;//下载进度条宽度
        public static final int appstore_common_download_margin_left = 2131035431;
        public static final int appstore_common_download_package_first_margin_left = 2131035552;
        public static final int appstore_common_download_package_other_margin_left = 2131035553;
        public static final int appstore_common_download_status_textSize=2131034998;
        public static final int appstore_common_download_status_marginTop=2131035001;

        /**
         * 精选
         */
        public static final int appstore_card_margin=2131034733;

        /**
         * 评论
         */

        //header
        public static final int appstore_comment_header_width=2131034931;
        public static final int appstore_comment_ratingbar_margin_top=2131034936;
        public static final int appstore_comment_ratingbar_margin_bottom=2131034937;
        public static final int appstore_comment_title_margin_top = 2131034934;
        public static final int appstore_comment_title_text_size = 2131034935;
        public static final int appstore_ex_t = 2131034925;

        //dialog
        public static final int appstore_comment_dialog_width=2131034932;
        public static final int appstore_comment_dialog_height=2131034933;
        public static final int appstore_comment_edittext_margin_top=2131034938;
        public static final int appstore_comment_edittext_margin_horizontal=2131034939;
        public static final int appstore_comment_edittext_height=2131034940;
        public static final int appstore_comment_edittext_text_size=2131034941;
        public static final int appstore_comment_button_height=2131034942;

        //list
        public static final int appstore_comment_loadingview_marginTop = 2131034749;
        public static final int appstore_cmpt_tips_textsize = 2131034914;
        public static final int appstore_cmpt_tips_marginLeft = 2131034915;

        //list item
        public static final int appstore_comment_list_marginHorizontal=2131034756;
        public static final int appstore_comment_list_marginVertical=2131034757;
        public static final int appstore_comment_list_content_marginTop=2131034758;
        public static final int appstore_comment_list_commentcontent_textsize=2131034760;
        public static final int appstore_comment_list_useremail_textsize=2131034759;
        public static final int appstore_comment_list_appversion_textsize=2131034761;
        public static final int appstore_comment_switchlayout_height=2131034750;
        public static final int appstore_comment_switchversion_textWidth=2131034751;
        public static final int appstore_comment_switchversion_textHeight=2131034752;
        public static final int appstore_comment_switchversion_textSize=2131034753;



        /**
         * Common Dialog
         */
        public static final int appstore_common_dialog_width=2131035033;
        public static final int appstore_common_dialog_button_text_size=2131035039;
        public static final int appstore_common_dialog_title_text_size=2131035035;
        public static final int appstore_common_dialog_sub_title_text_size=2131035036;
        public static final int appstore_common_dialog_sub_contetn_text_size=2131035038;
        public static final int appstore_common_dialog_content_text_size=2131035037;
        public static final int appstore_common_dialog_button_layout_height=2131035040;
        public static final int appstore_common_dialog_close_btn_marginRight=2131035041;
        public static final int appstore_common_dialog_button_width=2131035042;
        public static final int appstore_common_dialog_single_button_width=2131035048;
        public static final int appstore_common_dialog_button_height=2131035047;
        public static final int appstore_common_dialog_check_box_marginTop=2131035046;
        public static final int appstore_common_dialog_check_box_paddingLeft=2131035045;
        public static final int appstore_common_dialog_content_marginTop=2131035050;
        public static final int appstore_common_dialog_content_paddingLeft=2131035051;
        public static final int appstore_common_dialog_check_box_width=2131035052;



        /**
         * 分类
         */

        public static final int appstore_category_item_height=2131034567;
        public static final int appstore_category_item_normalpic_size=2131034568;
        public static final int appstore_category_item_normalpic_marginLeft=2131034569;
        public static final int appstore_category_item_normalpic_marginRight=2131034570;
        public static final int appstore_category_item_arrow_marginRight=2131034571;
        public static final int appstore_category_item_childlayout_width=2131034572;
        public static final int appstore_category_item_child_marginLeft=2131034573;
        public static final int appstore_category_item_child_marginTop=2131034574;
        public static final int appstore_category_item_child_size=2131034575;


        /**
         * 分类汇聚
         */
        public static final int appstore_category_converge_grid_w = 2131034943;
        public static final int appstore_category_converge_header_h = 2131034944;
        public static final int appstore_category_converge_header_blue_h = 2131034945;
        public static final int appstore_category_converge_header_text_size = 2131034946;
        public static final int appstore_category_converge_header_blue_w = 2131034947;
        public static final int appstore_category_converge_header_blue_padding = 2131034948;
        public static final int appstore_category_converge_item_title_padding_top = 2131034949;
        public static final int appstore_category_converge_item_title_padding_left = 2131034950;
        public static final int appstore_category_converge_item_h = 2131034951;
        public static final int appstore_category_converge_item_divider_w = 2131034952;
        public static final int appstore_category_converge_item_divider_h = 2131034953;
        public static final int appstore_category_converge_item_padding_left = 2131034954;
        public static final int appstore_category_converge_item_between = 2131034955;
        public static final int appstore_category_converge_sub_size = 2131034956;


        /**
         * 事件
         */
        public static final int appstore_event_dead_line_width=2131034846;
        public static final int appstore_event_dead_line_height=2131034847;
        public static final int appstore_event_dead_line_drawable_padding=2131034848;
        public static final int appstore_event_dead_line_textsize=2131034849;
        public static final int appstore_event_list_item_title_margin=2131034850;


        /**
         * 公告
         */
        public static final int appstore_hj_more_list_item_layout_height = 2131034813;
        public static final int appstore_hj_more_list_item_title_marginTop = 2131034814;
        public static final int appstore_hj_more_list_item_date_marginBottom = 2131034815;
        public static final int appstore_hj_more_list_item_date_marginTop = 2131034816;
        public static final int appstore_hj_more_list_item_look_detail_marginTop = 2131034817;
        public static final int appstore_hj_tab_list_item_img_marginTop = 2131034818;
        public static final int appstore_hj_tab_list_item_title_marginTop = 2131034819;
        public static final int appstore_hj_tab_list_item_layout_height = 2131034820;
        public static final int appstore_hj_tab_list_item_look_more_marginTop = 2131034821;
        public static final int appstore_hj_simple_list_item_layout_height = 2131034822;
        public static final int appstore_hj_list_item_main_title_textSize = 2131034823;
        public static final int appstore_hj_list_item_sub_title_textSize = 2131034824;
        public static final int appstore_hj_list_item_publish_time_textSize = 2131034825;
        public static final int appstore_hj_list_item_marginLeft = 2131034811;
        public static final int appstore_hj_list_item_marginRight = 2131034812;
        public static final int appstore_event_list_title_textSize = 2131035229;
        public static final int appstore_event_icon_width=2131035227;
        public static final int appstore_event_icon_height=2131035228;
        public static final int appstore_event_start_line_padding=2131035231;
        public static final int appstore_event_list_button_width=2131035233;
        public static final int appstore_event_list_button_marginTop=2131035234;
        public static final int appstore_event_tag_marginLeft=2131035236;
        public static final int appstore_event_dead_line_layout_marginTop=2131035230;
        public static final int appstore_event_dead_line_time_textsize=2131035232;
        public static final int appstore_event_dead_line_layout_paddingBottom=2131035235;


        /**
         * 详情
         */
        public static final int appstore_detail_header_height=2131034970;
        public static final int appstore_detail_header_back_padding=2131034971;
        public static final int appstore_detail_header_container_width=2131034972;
        public static final int appstore_detail_header_container2_width=2131034973;
        public static final int appstore_detail_header_download_container_width=2131034974;

        public static final int appstore_detail_rate_text_size=2131034967;
        public static final int appstore_detail_download_count_size=2131034968;

        public static final int appstore_detail_comment_switchversion_textSize=2131034969;
        public static final int appstore_detail_title_max_width=2131034965;//标题最大宽度
        public static final int appstore_detail_title_offical_tag_width=2131034966;
        public static final int appstore_detail_offical_margin_left=2131034964;


        public static final int appstore_detail_acts_height=2131034975;
        public static final int appstore_detail_acts_padding=2131034976;
        public static final int appstore_detail_acts_title_size=2131034977;
        public static final int appstore_detail_acts_title_maxlength=2131034978;
        public static final int appstore_detail_share_text_size=2131034980;
        public static final int appstore_detail_share_width=2131034979;
        public static final int appstore_detail_share_common_padding=2131034981;

        public static final int appstore_detail_share_item_padding_width=2131034982;
        public static final int appstore_detail_share_item_padding_height=2131034983;

        public static final int appstore_downloading_empty_text_size=2131034613;

        public static final int appstore_detail_screenshot_item_marginTop=2131034861;


        /**
         * CircleProgressbar
         */
        public static final int appstore_circle_progress_diameter=2131035111;
        public static final int appstore_circle_progress_roundwidth=2131035112;
        public static final int appstore_circle_progress_inner_diameter=2131035113;
        public static final int appstore_circle_progress_inner_radius=2131035114;
        public static final int appstore_circle_progress_layoutHeight=2131035115;
        public static final int appstore_circle_progress_marginHorizontal=2131035116;
        public static final int appstore_circle_progress_marginRight=2131035119;
        public static final int appstore_circle_progress_textSize=2131035120;
        public static final int appstore_circle_progress_percentSize=2131035121;


        /**
         * 清除数据
         */
        public static final int appstore_clear_data_leader_height=2131035127;
        public static final int appstore_clear_data_leader_imageview_marginRight=2131035130;
        public static final int appstore_clear_data_leader_rocket_marginBottom=2131035128;
        public static final int appstore_clear_data_warning_height=2131035122;
        public static final int appstore_clear_data_warning_marginLeft=2131035125;
        public static final int appstore_clear_data_warning_marginRight=2131035126;
        public static final int appstore_clear_data_warning_marginTop=2131035124;
        public static final int appstore_clear_data_warning_textSize=2131035123;


        /**
         * 下载通知
         */
        public static final int appstore_download_noti_num_minWidth=2131035099;
        public static final int appstore_download_noti_num_height=2131035100;
        public static final int appstore_download_noti_num_padding=2131035101;


        /**
         * Comment List Adapter
         */
        public static final int appstore_comment_ratingBar_marginLeft=2131034738;//ratingbar左边距
        public static final int appstore_comment_ratingBar_marginBottom=2131034739;//ratingbar下边距
        public static final int appstore_comment_title_height=2131034734;//文字高度
        public static final int appstore_comment_title_marginRight=2131034735;//文字右边距
        public static final int appstore_comment_avg_marginLeft=2131034736;//平均分左边距
        public static final int appstore_comment_avg_marginTop=2131034737;//平均分上边距
        public static final int appstore_comment_fivestar_marginTop=2131034740;

        public static final int appstore_comment_starview_marginTop=2131034741;//5 star View View的上边距
        public static final int appstore_comment_starview_marginLeft=2131034742;//5 star View View的左边距

        public static final int appstore_comment_num_textsize=2131034744;//评论个数的字体
        public static final int appstore_comment_num_marginLeft=2131034745;//评论个数的左边距

        public static final int appstore_comment_score_size=2131034746;//平均分ScoreView的宽高
        public static final int appstore_comment_score_textsize=2131034747;//平均分的字体
        public static final int appstore_comment_score_unit_textsize=2131034748;//平均分单位的字体

        //星星栏
        public static final int appstore_comment_starpercent_textsize=2131034732;
        public static final int appstore_comment_starprogress_height=2131034730;//进度条高度
        public static final int appstore_comment_starprogress_marginLeft=2131034731;//进度条左边距
        public static final int appstore_comment_starprogress_width=2131034729;//进度条宽度
        public static final int appstore_comment_startitle_textsize=2131034728;//星级标题fontsize

        //评论
        public static final int appstore_comment_icon_marginRight=2131034764;

        //自定义评论
        public static final int appstore_comment_default_marginLeft=2131034754;
        public static final int appstore_comment_default_checkbox_size=2131034755;


        /**
         * 管理
         */

        //升级列表
        public static final int appstore_bottom_line_height=2131035409;

        public static final int appstore_downloading_item_indicator_marginRight=2131034831;

        //List
        public static final int appstore_commonlist_item_layout_height=2131034787;
        //通用标题栏
        public static final int appstore_common_title_head_back_title_max_width=2131034871;


        /**
         * Navigation marginBottom
         */
        public static final int appstore_bottom_menu_height=2131035105;
        public static final int appstore_bottom_menu_text_marginBottom=2131035106;
        public static final int appstore_bottom_menu_icon_marginBottom=2131035107;
        public static final int appstore_guiding_indicator_layout_marginBottom=2131034872;
        public static final int appstore_click_to_top_marginLeft=2131034898;
        public static final int appstore_click_to_top_marginBottom=2131034899;



        /**
         * 引导页
         */
        public static final int appstore_guiding_first_page_anim_layout_marginLeft=2131034873;
        public static final int appstore_guiding_first_page_anim_layout_marginTop=2131034874;
        public static final int appstore_guiding_second_page_anim_layout_marginLeft=2131034875;
        public static final int appstore_guiding_second_page_anim_layout_marginTop=2131034876;
        public static final int appstore_guiding_last_page_anim_layout_marginLeft=2131034877;
        public static final int appstore_guiding_last_page_anim_layout_marginTop=2131034878;
        public static final int appstore_guiding_last_page_start_btn_layout_width=2131034879;
        public static final int appstore_guiding_last_page_start_btn_layout_height=2131034880;
        public static final int appstore_guiding_last_page_start_btn_layout_marginBottom=2131034881;
        public static final int appstore_guiding_last_page_setting_layout_marginBottom=2131034882;
        public static final int appstore_guiding_last_page_checkbox_layout_marginLeft=2131034883;
        public static final int appstore_guiding_last_page_checkbox_marginRight=2131034884;
        public static final int appstore_guiding_last_page_checkbox_marginTop=2131034885;
        public static final int appstore_guiding_last_page_checkbox_marginBottom=2131034886;
        public static final int appstore_guiding_last_page_tips_layout_marginBottom=2131034887;
        public static final int appstore_guiding_last_page_start_btn_textsize=2131034888;

        public static final int appstore_common_text_small_padding=2131035108;
    }
}
