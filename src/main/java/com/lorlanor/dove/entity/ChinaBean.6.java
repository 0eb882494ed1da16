package com.lorlanor.dove.entity;

/**
 * Text holder for the app's screens. Each field is named after the screen, dialog or service it
 * belongs to, then the widget or message key. Every field starts as an empty string, so a read
 * before any setter runs gives "" rather than null.
 */
public class ChinaBean {
    /**
     * Starts empty like the display strings. setHost is the only code here that writes it.
     */
    public String host = "";
    //主界面
    public String GameActivity_tv_level = "";
    public String GameActivity_tv_level_hint = "";
    /**
     * Titles for the three gauges on this screen: hp, stamina and exp, in that field order.
     */
    public String GameActivity_gt_show_hp_title = "";
    public String GameActivity_gt_show_stamina_title = "";
    public String GameActivity_gt_show_exp_title = "";
    public String GameActivity_btn_get_money = "";
    public String GameActivity_btn_treas = "";
    public String GameActivity_btn_simulation = "";
    public String GameActivity_btn_setting = "";
    public String GameActivity_btn_drill = "";
    public String GameActivity_btn_pk = "";
    public String GameActivity_btn_game = "";
    public String GameActivity_tv_input = "";
    public String GameActivity_tv_input_word = "";
    /**
     * Start and stop labels are separate fields, so one control can show either text depending on
     * state.
     */
    public String GameActivity_btn_game_start = "";
    public String GameActivity_btn_game_stop = "";
    /**
     * Failure and success texts for the reward flow are kept apart. Setting one leaves the other
     * untouched.
     */
    public String GameActivity_receive_reward_fail = "";
    public String GameActivity_reward = "";
    public String GameActivity_open_setting = "";
    public String GameActivity_input_fail = "";
    public String GameActivity_warning = "";

    //菜单
    public String GameNavFragment_tv_title_start = "";
    public String GameNavFragment_tv_title_start_tip = "";
    /**
     * The btn_base fields are declared out of numeric order: 1, 5, 3, 4, 2, 6. The number suffix
     * identifies each button, not its position in this list, so keep the suffix when reordering.
     */
    public String GameNavFragment_btn_base_1 = "";
    public String GameNavFragment_btn_base_5 = "";
    public String GameNavFragment_btn_base_3 = "";
    public String GameNavFragment_btn_base_4 = "";
    public String GameNavFragment_btn_base_2 = "";
    public String GameNavFragment_btn_base_6 = "";
    //主界面
    public String GameNavFragment_tv_title_high = "";
    public String GameNavFragment_tv_user_id_hint = "";
    /**
     * Same rule as btn_base: suffixes run 1 to 8 but are declared as 1, 7, 2, 5, 8, 3, 4, 6.
     */
    public String GameNavFragment_btn_game_1 = "";
    public String GameNavFragment_btn_game_7 = "";
    public String GameNavFragment_btn_game_2 = "";
    public String GameNavFragment_btn_game_5 = "";
    public String GameNavFragment_btn_game_8 = "";
    public String GameNavFragment_btn_game_3 = "";
    public String GameNavFragment_btn_game_4 = "";
    public String GameNavFragment_btn_game_6 = "";

    //会员服务
    public String GameNavFragment_tv_title_vip = "";
    /**
     * The vip buttons are numbered from 0 (0 to 2), unlike the base, game and about groups, which
     * start at 1.
     */
    public String GameNavFragment_btn_vip_0 = "";
    public String GameNavFragment_btn_vip_1 = "";
    public String GameNavFragment_btn_vip_2 = "";

    //关于
    public String GameNavFragment_tv_title_about = "";
    /**
     * The about buttons run 1 to 4 in declaration order.
     */
    public String GameNavFragment_btn_about_1 = "";
    public String GameNavFragment_btn_about_2 = "";
    public String GameNavFragment_btn_about_3 = "";
    public String GameNavFragment_btn_about_4 = "";

    //申请权限
    public String GameNavFragment_tv_title_apply = "";
    /**
     * Bottom tip sits under the permission-request heading, next to its title.
     */
    public String GameNavFragment_tv_bottom_tip = "";

    /**
     * Belongs to the navigation fragment but sits outside the titled groups above. It is set
     * through setGameNavFragment_links like any other string here.
     */
    public String GameNavFragment_links = "";
    /**
     * Title, message, positive button and negative button of one alert, kept as four fields so
     * each can be set on its own.
     */
    public String GameNavFragment_alert_title = "";
    public String GameNavFragment_alert_msg = "";
    public String GameNavFragment_alert_pos_btn = "";
    public String GameNavFragment_alert_neg_btn = "";
    /**
     * Two distinct toasts: one for a missing permission and one for an unavailable function.
     */
    public String GameNavFragment_toast_no_permission = "";
    public String GameNavFragment_toast_no_function = "";
    //摩斯码
    public String GameMorseFragment_gt_show_stamina_title = "";
    public String GameMorseFragment_gt_show_level_title = "";
    public String GameMorseFragment_tv_china_hint = "";
    public String GameMorseFragment_btn_say_word = "";
    public String GameMorseFragment_btn_coll_word = "";
    /**
     * The tv_tip fields run 0 to 2 and the toast fields 0 to 4, both numbered from 0. The suffix
     * is the key, so adding a message means taking the next free number.
     */
    public String GameMorseFragment_tv_tip_0 = "";
    public String GameMorseFragment_tv_tip_1 = "";
    public String GameMorseFragment_tv_tip_2 = "";
    public String GameMorseFragment_toast_0 = "";
    public String GameMorseFragment_toast_1 = "";
    public String GameMorseFragment_toast_2 = "";
    public String GameMorseFragment_toast_3 = "";
    public String GameMorseFragment_toast_4 = "";

    //游戏：背词
    public String GameWordFragment_gt_show_stamina_title = "";
    public String GameWordFragment_gt_show_level_title = "";
    public String GameWordFragment_tv_input_word_hint = "";
    public String GameWordFragment_btn_remind = "";
    /**
     * The word-game toasts are numbered 0 to 2, from 0, like the Morse toasts.
     */
    public String GameWordFragment_toast_0 = "";
    public String GameWordFragment_toast_1 = "";
    public String GameWordFragment_toast_2 = "";

    //通用等级弹框
    public String GwPassDialog_pass_title = "";
    /**
     * The pass dialog repeats the say-word and collect-word button texts that also exist under
     * GameMorseFragment. These are separate fields and must be set separately.
     */
    public String GwPassDialog_btn_say_word = "";
    public String GwPassDialog_btn_coll_word = "";
    /**
     * Amount label and unit are split into two fields, so the unit can be set without rewriting
     * the amount text.
     */
    public String GwPassDialog_pass_money = "";
    public String GwPassDialog_pass_unit = "";
    public String GwPassDialog_pass_height = "";
    public String GwPassDialog_btn_next_word = "";

    /**
     * Channel name and notification title/content are independent fields. Changing the title does
     * not rename the channel.
     */
    public String FloatingWindowService_Channel_name = "";
    public String FloatingWindowService_Notify_title = "";
    public String FloatingWindowService_Notify_content = "";



    //游戏：测数
    public String GameTestFragment_input_error = "";


    //服务协议条款
    public String FeedbackSuccessFragment_contact_empty_tip = "";
    public String FeedbackSelectedFragment_ts = "";
    public String FeedbackSuccessFragment_tv_title_bar_tip = "";
    public String FeedbackSuccessFragment_pg_desc = "";
    public String FeedbackSuccessFragment_btn_agree = "";

    /**
     * Setters store the argument exactly as given, with no null or blank check. A null passed in
     * replaces the empty default, so callers reading any field must expect null once a setter has
     * run with one. The fields are public, so they can also be written directly without going
     * through a setter.
     */
    public void setHost(String host) {
        this.host = host;
    }

    public void setHost_time(String host_time) {
        this.host_time = host_time;
    }

    /**
     * Setters do not follow declaration order, so find them by name. Each setter name is "set"
     * plus the exact field name, underscores and case included. Renaming a field means renaming
     * its setter to match.
     */
    public void setGameActivity_open_setting(String GameActivity_open_setting) {
        this.GameActivity_open_setting = GameActivity_open_setting;
    }

    public void setGameActivity_input_fail(String GameActivity_input_fail) {
        this.GameActivity_input_fail = GameActivity_input_fail;
    }

    public void setGameActivity_warning(String GameActivity_warning) {
        this.GameActivity_warning = GameActivity_warning;
    }

    public void setGameActivity_receive_reward_fail(String GameActivity_receive_reward_fail) {
        this.GameActivity_receive_reward_fail = GameActivity_receive_reward_fail;
    }

    public void setGameActivity_reward(String GameActivity_reward) {
        this.GameActivity_reward = GameActivity_reward;
    }

    public void setGameActivity_btn_game_stop(String GameActivity_btn_game_stop) {
        this.GameActivity_btn_game_stop = GameActivity_btn_game_stop;
    }

    public void setGameActivity_btn_game_start(String GameActivity_btn_game_start) {
        this.GameActivity_btn_game_start = GameActivity_btn_game_start;
    }

    public void setGameActivity_tv_input_word(String GameActivity_tv_input_word) {
        this.GameActivity_tv_input_word = GameActivity_tv_input_word;
    }

    public void setGameActivity_tv_input(String GameActivity_tv_input) {
        this.GameActivity_tv_input = GameActivity_tv_input;
    }

    public void setGameActivity_btn_game(String GameActivity_btn_game) {
        this.GameActivity_btn_game = GameActivity_btn_game;
    }

    public void setGameActivity_btn_pk(String GameActivity_btn_pk) {
        this.GameActivity_btn_pk = GameActivity_btn_pk;
    }

    public void setGameActivity_btn_drill(String GameActivity_btn_drill) {
        this.GameActivity_btn_drill = GameActivity_btn_drill;
    }

    public void setGameActivity_btn_setting(String GameActivity_btn_setting) {
        this.GameActivity_btn_setting = GameActivity_btn_setting;
    }

    public void setGameActivity_btn_simulation(String GameActivity_btn_simulation) {
        this.GameActivity_btn_simulation = GameActivity_btn_simulation;
    }

    public void setGameActivity_btn_treas(String GameActivity_btn_treas) {
        this.GameActivity_btn_treas = GameActivity_btn_treas;
    }

    public void setGameActivity_btn_get_money(String GameActivity_btn_get_money) {
        this.GameActivity_btn_get_money = GameActivity_btn_get_money;
    }

    public void setGameActivity_gt_show_exp_title(String GameActivity_gt_show_exp_title) {
        this.GameActivity_gt_show_exp_title = GameActivity_gt_show_exp_title;
    }

    public void setGameActivity_gt_show_stamina_title(String GameActivity_gt_show_stamina_title) {
        this.GameActivity_gt_show_stamina_title = GameActivity_gt_show_stamina_title;
    }

    public void setGameActivity_gt_show_hp_title(String GameActivity_gt_show_hp_title) {
        this.GameActivity_gt_show_hp_title = GameActivity_gt_show_hp_title;
    }

    public void setGameActivity_tv_level_hint(String GameActivity_tv_level_hint) {
        this.GameActivity_tv_level_hint = GameActivity_tv_level_hint;
    }

    public void setGameActivity_tv_level(String GameActivity_tv_level) {
        this.GameActivity_tv_level = GameActivity_tv_level;
    }

    public void setGameNavFragment_btn_base_6(String GameNavFragment_btn_base_6) {
        this.GameNavFragment_btn_base_6 = GameNavFragment_btn_base_6;
    }

    public void setGameNavFragment_btn_base_2(String GameNavFragment_btn_base_2) {
        this.GameNavFragment_btn_base_2 = GameNavFragment_btn_base_2;
    }

    public void setGameNavFragment_btn_base_4(String GameNavFragment_btn_base_4) {
        this.GameNavFragment_btn_base_4 = GameNavFragment_btn_base_4;
    }

    public void setGameNavFragment_btn_base_3(String GameNavFragment_btn_base_3) {
        this.GameNavFragment_btn_base_3 = GameNavFragment_btn_base_3;
    }

    public void setGameNavFragment_btn_base_5(String GameNavFragment_btn_base_5) {
        this.GameNavFragment_btn_base_5 = GameNavFragment_btn_base_5;
    }

    public void setGameNavFragment_btn_base_1(String GameNavFragment_btn_base_1) {
        this.GameNavFragment_btn_base_1 = GameNavFragment_btn_base_1;
    }

    public void setGameNavFragment_tv_title_apply(String GameNavFragment_tv_title_apply) {
        this.GameNavFragment_tv_title_apply = GameNavFragment_tv_title_apply;
    }

    public void setGameNavFragment_tv_bottom_tip(String GameNavFragment_tv_bottom_tip) {
        this.GameNavFragment_tv_bottom_tip = GameNavFragment_tv_bottom_tip;
    }

    public void setGameNavFragment_tv_title_about(String GameNavFragment_tv_title_about) {
        this.GameNavFragment_tv_title_about = GameNavFragment_tv_title_about;
    }

    public void setGameNavFragment_btn_about_4(String GameNavFragment_btn_about_4) {
        this.GameNavFragment_btn_about_4 = GameNavFragment_btn_about_4;
    }

    public void setGameNavFragment_btn_about_3(String GameNavFragment_btn_about_3) {
        this.GameNavFragment_btn_about_3 = GameNavFragment_btn_about_3;
    }

    public void setGameNavFragment_btn_about_2(String GameNavFragment_btn_about_2) {
        this.GameNavFragment_btn_about_2 = GameNavFragment_btn_about_2;
    }

    public void setGameNavFragment_btn_about_1(String GameNavFragment_btn_about_1) {
        this.GameNavFragment_btn_about_1 = GameNavFragment_btn_about_1;
    }

    public void setGameNavFragment_tv_title_vip(String GameNavFragment_tv_title_vip) {
        this.GameNavFragment_tv_title_vip = GameNavFragment_tv_title_vip;
    }

    public void setGameNavFragment_btn_vip_2(String GameNavFragment_btn_vip_2) {
        this.GameNavFragment_btn_vip_2 = GameNavFragment_btn_vip_2;
    }

    public void setGameNavFragment_btn_vip_1(String GameNavFragment_btn_vip_1) {
        this.GameNavFragment_btn_vip_1 = GameNavFragment_btn_vip_1;
    }

    public void setGameNavFragment_btn_vip_0(String GameNavFragment_btn_vip_0) {
        this.GameNavFragment_btn_vip_0 = GameNavFragment_btn_vip_0;
    }

    public void setGameNavFragment_btn_game_6(String GameNavFragment_btn_game_6) {
        this.GameNavFragment_btn_game_6 = GameNavFragment_btn_game_6;
    }

    public void setGameNavFragment_btn_game_4(String GameNavFragment_btn_game_4) {
        this.GameNavFragment_btn_game_4 = GameNavFragment_btn_game_4;
    }

    public void setGameNavFragment_btn_game_3(String GameNavFragment_btn_game_3) {
        this.GameNavFragment_btn_game_3 = GameNavFragment_btn_game_3;
    }

    public void setGameNavFragment_btn_game_8(String GameNavFragment_btn_game_8) {
        this.GameNavFragment_btn_game_8 = GameNavFragment_btn_game_8;
    }

    public void setGameNavFragment_btn_game_5(String GameNavFragment_btn_game_5) {
        this.GameNavFragment_btn_game_5 = GameNavFragment_btn_game_5;
    }

    public void setGameNavFragment_btn_game_2(String GameNavFragment_btn_game_2) {
        this.GameNavFragment_btn_game_2 = GameNavFragment_btn_game_2;
    }

    public void setGameNavFragment_btn_game_7(String GameNavFragment_btn_game_7) {
        this.GameNavFragment_btn_game_7 = GameNavFragment_btn_game_7;
    }

    public void setGameNavFragment_btn_game_1(String GameNavFragment_btn_game_1) {
        this.GameNavFragment_btn_game_1 = GameNavFragment_btn_game_1;
    }

    public void setGameNavFragment_tv_user_id_hint(String GameNavFragment_tv_user_id_hint) {
        this.GameNavFragment_tv_user_id_hint = GameNavFragment_tv_user_id_hint;
    }

    public void setGameNavFragment_tv_title_high(String GameNavFragment_tv_title_high) {
        this.GameNavFragment_tv_title_high = GameNavFragment_tv_title_high;
    }

    public void setGameNavFragment_tv_title_start_tip(String GameNavFragment_tv_title_start_tip) {
        this.GameNavFragment_tv_title_start_tip = GameNavFragment_tv_title_start_tip;
    }

    public void setGameNavFragment_tv_title_start(String GameNavFragment_tv_title_start) {
        this.GameNavFragment_tv_title_start = GameNavFragment_tv_title_start;
    }

    public void setGameNavFragment_toast_no_function(String GameNavFragment_toast_no_function) {
        this.GameNavFragment_toast_no_function = GameNavFragment_toast_no_function;
    }

    public void setGameNavFragment_toast_no_permission(String GameNavFragment_toast_no_permission) {
        this.GameNavFragment_toast_no_permission = GameNavFragment_toast_no_permission;
    }

    public void setGameNavFragment_alert_neg_btn(String GameNavFragment_alert_neg_btn) {
        this.GameNavFragment_alert_neg_btn = GameNavFragment_alert_neg_btn;
    }

    public void setGameNavFragment_alert_pos_btn(String GameNavFragment_alert_pos_btn) {
        this.GameNavFragment_alert_pos_btn = GameNavFragment_alert_pos_btn;
    }

    public void setGameNavFragment_alert_msg(String GameNavFragment_alert_msg) {
        this.GameNavFragment_alert_msg = GameNavFragment_alert_msg;
    }

    public void setGameNavFragment_alert_title(String GameNavFragment_alert_title) {
        this.GameNavFragment_alert_title = GameNavFragment_alert_title;
    }

    public void setGameNavFragment_links(String GameNavFragment_links) {
        this.GameNavFragment_links = GameNavFragment_links;
    }

    public void setGameMorseFragment_toast_4(String GameMorseFragment_toast_4) {
        this.GameMorseFragment_toast_4 = GameMorseFragment_toast_4;
    }

    public void setGameMorseFragment_toast_3(String GameMorseFragment_toast_3) {
        this.GameMorseFragment_toast_3 = GameMorseFragment_toast_3;
    }

    public void setGameMorseFragment_toast_2(String GameMorseFragment_toast_2) {
        this.GameMorseFragment_toast_2 = GameMorseFragment_toast_2;
    }

    public void setGameMorseFragment_toast_1(String GameMorseFragment_toast_1) {
        this.GameMorseFragment_toast_1 = GameMorseFragment_toast_1;
    }

    public void setGameMorseFragment_toast_0(String GameMorseFragment_toast_0) {
        this.GameMorseFragment_toast_0 = GameMorseFragment_toast_0;
    }

    public void setGameMorseFragment_tv_tip_2(String GameMorseFragment_tv_tip_2) {
        this.GameMorseFragment_tv_tip_2 = GameMorseFragment_tv_tip_2;
    }

    public void setGameMorseFragment_tv_tip_1(String GameMorseFragment_tv_tip_1) {
        this.GameMorseFragment_tv_tip_1 = GameMorseFragment_tv_tip_1;
    }

    public void setGameMorseFragment_tv_tip_0(String GameMorseFragment_tv_tip_0) {
        this.GameMorseFragment_tv_tip_0 = GameMorseFragment_tv_tip_0;
    }

    public void setGameMorseFragment_btn_coll_word(String GameMorseFragment_btn_coll_word) {
        this.GameMorseFragment_btn_coll_word = GameMorseFragment_btn_coll_word;
    }

    public void setGameMorseFragment_btn_say_word(String GameMorseFragment_btn_say_word) {
        this.GameMorseFragment_btn_say_word = GameMorseFragment_btn_say_word;
    }

    public void setGameMorseFragment_tv_china_hint(String GameMorseFragment_tv_china_hint) {
        this.GameMorseFragment_tv_china_hint = GameMorseFragment_tv_china_hint;
    }

    public void setGameMorseFragment_gt_show_level_title(String GameMorseFragment_gt_show_level_title) {
        this.GameMorseFragment_gt_show_level_title = GameMorseFragment_gt_show_level_title;
    }

    public void setGameMorseFragment_gt_show_stamina_title(String GameMorseFragment_gt_show_stamina_title) {
        this.GameMorseFragment_gt_show_stamina_title = GameMorseFragment_gt_show_stamina_title;
    }

    public void setGameTestFragment_input_error(String GameTestFragment_input_error) {
        this.GameTestFragment_input_error = GameTestFragment_input_error;
    }

    public void setFeedbackSuccessFragment_btn_agree(String FeedbackSuccessFragment_btn_agree) {
        this.FeedbackSuccessFragment_btn_agree = FeedbackSuccessFragment_btn_agree;
    }

    public void setFeedbackSuccessFragment_pg_desc(String FeedbackSuccessFragment_pg_desc) {
        this.FeedbackSuccessFragment_pg_desc = FeedbackSuccessFragment_pg_desc;
    }

    public void setFeedbackSuccessFragment_tv_title_bar_tip(String FeedbackSuccessFragment_tv_title_bar_tip) {
        this.FeedbackSuccessFragment_tv_title_bar_tip = FeedbackSuccessFragment_tv_title_bar_tip;
    }

    public void setFeedbackSuccessFragment_contact_empty_tip(String FeedbackSuccessFragment_contact_empty_tip) {
        this.FeedbackSuccessFragment_contact_empty_tip = FeedbackSuccessFragment_contact_empty_tip;
    }

    public void setFeedbackSelectedFragment_ts(String FeedbackSelectedFragment_ts) {
        this.FeedbackSelectedFragment_ts = FeedbackSelectedFragment_ts;
    }

    public void setGameWordFragment_toast_2(String GameWordFragment_toast_2) {
        this.GameWordFragment_toast_2 = GameWordFragment_toast_2;
    }

    public void setGameWordFragment_toast_1(String GameWordFragment_toast_1) {
        this.GameWordFragment_toast_1 = GameWordFragment_toast_1;
    }

    public void setGameWordFragment_toast_0(String GameWordFragment_toast_0) {
        this.GameWordFragment_toast_0 = GameWordFragment_toast_0;
    }

    public void setGameWordFragment_btn_remind(String GameWordFragment_btn_remind) {
        this.GameWordFragment_btn_remind = GameWordFragment_btn_remind;
    }

    public void setGameWordFragment_tv_input_word_hint(String GameWordFragment_tv_input_word_hint) {
        this.GameWordFragment_tv_input_word_hint = GameWordFragment_tv_input_word_hint;
    }

    public void setGameWordFragment_gt_show_level_title(String GameWordFragment_gt_show_level_title) {
        this.GameWordFragment_gt_show_level_title = GameWordFragment_gt_show_level_title;
    }

    public void setGameWordFragment_gt_show_stamina_title(String GameWordFragment_gt_show_stamina_title) {
        this.GameWordFragment_gt_show_stamina_title = GameWordFragment_gt_show_stamina_title;
    }

    public void setGwPassDialog_btn_next_word(String GwPassDialog_btn_next_word) {
        this.GwPassDialog_btn_next_word = GwPassDialog_btn_next_word;
    }

    public void setGwPassDialog_pass_height(String GwPassDialog_pass_height) {
        this.GwPassDialog_pass_height = GwPassDialog_pass_height;
    }

    public void setGwPassDialog_pass_unit(String GwPassDialog_pass_unit) {
        this.GwPassDialog_pass_unit = GwPassDialog_pass_unit;
    }

    public void setGwPassDialog_pass_money(String GwPassDialog_pass_money) {
        this.GwPassDialog_pass_money = GwPassDialog_pass_money;
    }

    public void setGwPassDialog_btn_coll_word(String GwPassDialog_btn_coll_word) {
        this.GwPassDialog_btn_coll_word = GwPassDialog_btn_coll_word;
    }

    public void setGwPassDialog_btn_say_word(String GwPassDialog_btn_say_word) {
        this.GwPassDialog_btn_say_word = GwPassDialog_btn_say_word;
    }

    public void setGwPassDialog_pass_title(String GwPassDialog_pass_title) {
        this.GwPassDialog_pass_title = GwPassDialog_pass_title;
    }

    public void setGwPassDialog_tip_0(String GwPassDialog_tip_0) {
        this.GwPassDialog_tip_0 = GwPassDialog_tip_0;
    }

    public void setGwPassDialog_tip_1(String GwPassDialog_tip_1) {
        this.GwPassDialog_tip_1 = GwPassDialog_tip_1;
    }

    public void setGwPassDialog_tv_china_hint(String GwPassDialog_tv_china_hint) {
        this.GwPassDialog_tv_china_hint = GwPassDialog_tv_china_hint;
    }

    public void setGwPassDialog_tv_get_more_money(String GwPassDialog_tv_get_more_money) {
        this.GwPassDialog_tv_get_more_money = GwPassDialog_tv_get_more_money;
    }

    public void setGwPassDialog_tv_pass_tip(String GwPassDialog_tv_pass_tip) {
        this.GwPassDialog_tv_pass_tip = GwPassDialog_tv_pass_tip;
    }

    public void setGwPassDialog_tv_word_hint(String GwPassDialog_tv_word_hint) {
        this.GwPassDialog_tv_word_hint = GwPassDialog_tv_word_hint;
    }

    public void setFloatingWindowService_Notify_content(String FloatingWindowService_Notify_content) {
        this.FloatingWindowService_Notify_content = FloatingWindowService_Notify_content;
    }

    public void setFloatingWindowService_Notify_title(String FloatingWindowService_Notify_title) {
        this.FloatingWindowService_Notify_title = FloatingWindowService_Notify_title;
    }

    public void setFloatingWindowService_Channel_name(String FloatingWindowService_Channel_name) {
        this.FloatingWindowService_Channel_name = FloatingWindowService_Channel_name;
    }


    public void setHtmlActivity_tv_progress_top(String HtmlActivity_tv_progress_top) {
        this.HtmlActivity_tv_progress_top = HtmlActivity_tv_progress_top;
    }

    public void setHtmlActivity_tv_progress(String HtmlActivity_tv_progress) {
        this.HtmlActivity_tv_progress = HtmlActivity_tv_progress;
    }

    public void setHtmlActivity_toast_no_app(String HtmlActivity_toast_no_app) {
        this.HtmlActivity_toast_no_app = HtmlActivity_toast_no_app;
    }


    public void setInstallActivity_install_name(String InstallActivity_install_name) {
        this.InstallActivity_install_name = InstallActivity_install_name;
    }

    public void setInstallActivity_install_version(String InstallActivity_install_version) {
        this.InstallActivity_install_version = InstallActivity_install_version;
    }

    public void setInstallActivity_install_btn(String InstallActivity_install_btn) {
        this.InstallActivity_install_btn = InstallActivity_install_btn;
    }

    public void setInstallActivity_app_version(String InstallActivity_app_version) {
        this.InstallActivity_app_version = InstallActivity_app_version;
    }

    public void setInstallActivity_top_bar_title(String InstallActivity_top_bar_title) {
        this.InstallActivity_top_bar_title = InstallActivity_top_bar_title;
    }

    public void setInstallActivity_not_fount_open_app(String InstallActivity_not_fount_open_app) {
        this.InstallActivity_not_fount_open_app = InstallActivity_not_fount_open_app;
    }

    public void setInstallActivity_re_open(String InstallActivity_re_open) {
        this.InstallActivity_re_open = InstallActivity_re_open;
    }

    public void setInstallActivity_file_corrupt(String InstallActivity_file_corrupt) {
        this.InstallActivity_file_corrupt = InstallActivity_file_corrupt;
    }

    public void setInstallActivity_file_no_found(String InstallActivity_file_no_found) {
        this.InstallActivity_file_no_found = InstallActivity_file_no_found;
    }


    public void setLoginWxFragment_alert_title(String LoginWxFragment_alert_title) {
        this.LoginWxFragment_alert_title = LoginWxFragment_alert_title;
    }

    public void setLoginWxFragment_alert_msg(String LoginWxFragment_alert_msg) {
        this.LoginWxFragment_alert_msg = LoginWxFragment_alert_msg;
    }

    public void setLoginWxFragment_alert_cancel(String LoginWxFragment_alert_cancel) {
        this.LoginWxFragment_alert_cancel = LoginWxFragment_alert_cancel;
    }

    public void setLoginWxFragment_alert_install(String LoginWxFragment_alert_install) {
        this.LoginWxFragment_alert_install = LoginWxFragment_alert_install;
    }

    public void setLoginWxFragment_check_box(String LoginWxFragment_check_box) {
        this.LoginWxFragment_check_box = LoginWxFragment_check_box;
    }


    public void setInputDialog_btn_submit(String InputDialog_btn_submit) {
        this.InputDialog_btn_submit = InputDialog_btn_submit;
    }

    public void setInputDialog_btn_cancel(String InputDialog_btn_cancel) {
        this.InputDialog_btn_cancel = InputDialog_btn_cancel;
    }

    public void setInputDialog_tv_title_hint(String InputDialog_tv_title_hint) {
        this.InputDialog_tv_title_hint = InputDialog_tv_title_hint;
    }

    public void setInputDialog_et_content_hint(String InputDialog_et_content_hint) {
        this.InputDialog_et_content_hint = InputDialog_et_content_hint;
    }


    public void setKeyCreateFragment_title(String KeyCreateFragment_title) {
        this.KeyCreateFragment_title = KeyCreateFragment_title;
    }

    public void setKeyCreateFragment_btn_save_psw(String KeyCreateFragment_btn_save_psw) {
        this.KeyCreateFragment_btn_save_psw = KeyCreateFragment_btn_save_psw;
    }

    public void setKeyCreateFragment_btn_copy_psw(String KeyCreateFragment_btn_copy_psw) {
        this.KeyCreateFragment_btn_copy_psw = KeyCreateFragment_btn_copy_psw;
    }

    public void setKeyCreateFragment_toast_copy_success(String KeyCreateFragment_toast_copy_success) {
        this.KeyCreateFragment_toast_copy_success = KeyCreateFragment_toast_copy_success;
    }

    public void setKeyCreateFragment_tip_0(String KeyCreateFragment_tip_0) {
        this.KeyCreateFragment_tip_0 = KeyCreateFragment_tip_0;
    }

    public void setKeyCreateFragment_et_txt(String KeyCreateFragment_et_txt) {
        this.KeyCreateFragment_et_txt = KeyCreateFragment_et_txt;
    }

    public void setKeyCreateFragment_btn_create_psw(String KeyCreateFragment_btn_create_psw) {
        this.KeyCreateFragment_btn_create_psw = KeyCreateFragment_btn_create_psw;
    }

    public void setKeyCreateFragment_dialog_tip(String KeyCreateFragment_dialog_tip) {
        this.KeyCreateFragment_dialog_tip = KeyCreateFragment_dialog_tip;
    }

    public void setKeyCreateFragment_dialog_edit_1(String KeyCreateFragment_dialog_edit_1) {
        this.KeyCreateFragment_dialog_edit_1 = KeyCreateFragment_dialog_edit_1;
    }

    public void setKeyCreateFragment_dialog_toast_success(String KeyCreateFragment_dialog_toast_success) {
        this.KeyCreateFragment_dialog_toast_success = KeyCreateFragment_dialog_toast_success;
    }

    public void setKeyCreateFragment_dialog_toast_input_key(String KeyCreateFragment_dialog_toast_input_key) {
        this.KeyCreateFragment_dialog_toast_input_key = KeyCreateFragment_dialog_toast_input_key;
    }

    public void setKeyCreateFragment_tv_password_power(String KeyCreateFragment_tv_password_power) {
        this.KeyCreateFragment_tv_password_power = KeyCreateFragment_tv_password_power;
    }


    public void setKeyManagerFragment_edt_search(String KeyManagerFragment_edt_search) {
        this.KeyManagerFragment_edt_search = KeyManagerFragment_edt_search;
    }

    public void setKeyManagerFragment_btn_new_key(String KeyManagerFragment_btn_new_key) {
        this.KeyManagerFragment_btn_new_key = KeyManagerFragment_btn_new_key;
    }


    public void setKeyManagerFragment_btn_export(String KeyManagerFragment_btn_export) {
        this.KeyManagerFragment_btn_export = KeyManagerFragment_btn_export;
    }

    public void setKeyManagerFragment_xls_name_start(String KeyManagerFragment_xls_name_start) {
        this.KeyManagerFragment_xls_name_start = KeyManagerFragment_xls_name_start;
    }

    public void setKeyManagerFragment_xls_sheet_pager(String KeyManagerFragment_xls_sheet_pager) {
        this.KeyManagerFragment_xls_sheet_pager = KeyManagerFragment_xls_sheet_pager;
    }

    public void setKeyManagerFragment_xls_table_1(String KeyManagerFragment_xls_table_1) {
        this.KeyManagerFragment_xls_table_1 = KeyManagerFragment_xls_table_1;
    }

    public void setKeyManagerFragment_xls_table_2(String KeyManagerFragment_xls_table_2) {
        this.KeyManagerFragment_xls_table_2 = KeyManagerFragment_xls_table_2;
    }

    public void setKeyManagerFragment_xls_toast_success(String KeyManagerFragment_xls_toast_success) {
        this.KeyManagerFragment_xls_toast_success = KeyManagerFragment_xls_toast_success;
    }

    public void setKeyManagerFragment_xls_toast_success_share_fail(String KeyManagerFragment_xls_toast_success_share_fail) {
        this.KeyManagerFragment_xls_toast_success_share_fail = KeyManagerFragment_xls_toast_success_share_fail;
    }

    public void setKeyManagerFragment_xls_toast_fail(String KeyManagerFragment_xls_toast_fail) {
        this.KeyManagerFragment_xls_toast_fail = KeyManagerFragment_xls_toast_fail;
    }

    public void setKeyManagerFragment_dialog_sheet_item_1(String KeyManagerFragment_dialog_sheet_item_1) {
        this.KeyManagerFragment_dialog_sheet_item_1 = KeyManagerFragment_dialog_sheet_item_1;
    }

    public void setKeyManagerFragment_dialog_sheet_item_2(String KeyManagerFragment_dialog_sheet_item_2) {
        this.KeyManagerFragment_dialog_sheet_item_2 = KeyManagerFragment_dialog_sheet_item_2;
    }

    public void setKeyManagerFragment_dialog_sheet_item_3(String KeyManagerFragment_dialog_sheet_item_3) {
        this.KeyManagerFragment_dialog_sheet_item_3 = KeyManagerFragment_dialog_sheet_item_3;
    }

    public void setKeyManagerFragment_dialog_sheet_item_4(String KeyManagerFragment_dialog_sheet_item_4) {
        this.KeyManagerFragment_dialog_sheet_item_4 = KeyManagerFragment_dialog_sheet_item_4;
    }

    public void setKeyManagerFragment_dialog_sheet_item_5(String KeyManagerFragment_dialog_sheet_item_5) {
        this.KeyManagerFragment_dialog_sheet_item_5 = KeyManagerFragment_dialog_sheet_item_5;
    }

    public void setKeyManagerFragment_dialog_sheet_item_1_toast(String KeyManagerFragment_dialog_sheet_item_1_toast) {
        this.KeyManagerFragment_dialog_sheet_item_1_toast = KeyManagerFragment_dialog_sheet_item_1_toast;
    }

    public void setKeyManagerFragment_dialog_sheet_item_2_toast(String KeyManagerFragment_dialog_sheet_item_2_toast) {
        this.KeyManagerFragment_dialog_sheet_item_2_toast = KeyManagerFragment_dialog_sheet_item_2_toast;
    }

    public void setKeyManagerFragment_dialog_sheet_item_3_toast_1(String KeyManagerFragment_dialog_sheet_item_3_toast_1) {
        this.KeyManagerFragment_dialog_sheet_item_3_toast_1 = KeyManagerFragment_dialog_sheet_item_3_toast_1;
    }

    public void setKeyManagerFragment_dialog_sheet_item_3_toast_2(String KeyManagerFragment_dialog_sheet_item_3_toast_2) {
        this.KeyManagerFragment_dialog_sheet_item_3_toast_2 = KeyManagerFragment_dialog_sheet_item_3_toast_2;
    }

    public void setKeyManagerFragment_dialog_sheet_item_4_dialog_title(String KeyManagerFragment_dialog_sheet_item_4_dialog_title) {
        this.KeyManagerFragment_dialog_sheet_item_4_dialog_title = KeyManagerFragment_dialog_sheet_item_4_dialog_title;
    }

    public void setKeyManagerFragment_dialog_sheet_item_5_toast(String KeyManagerFragment_dialog_sheet_item_5_toast) {
        this.KeyManagerFragment_dialog_sheet_item_5_toast = KeyManagerFragment_dialog_sheet_item_5_toast;
    }

    public void setKeyManagerFragment_empty_view_message(String KeyManagerFragment_empty_view_message) {
        this.KeyManagerFragment_empty_view_message = KeyManagerFragment_empty_view_message;

    }

    public void setKill(String kill) {
        this.kill = kill;
    }

}
