package com.lorlanor.dove.entity;

/**
 * Holds one display string per piece of screen text, grouped by a screen-name prefix and the
 * element it labels, such as LoginWxFragment_tv_login. Every field is public and mutable, so
 * callers can write a field directly or go through its setter. The class reads, checks and formats
 * nothing; it only stores what it is given. Nothing is synchronized, so a value written on one
 * thread is only guaranteed visible on another if the callers provide their own synchronization.
 */
public class ChinaBean {
    /**
     * Every field starts as "" rather than null. Code that reads a field that was never filled
     * gets an empty string, and calls such as length() or equals() on it do not throw. That
     * guarantee lasts only until a setter or a direct write stores null.
     */
    public String LoginWxFragment_toast_login_fail = "";
    public String MorsePkFragment_tv_level_name = "";
    public String MorsePkFragment_tv_user_gold = "";
    public String MorsePkFragment_tv_user_rank = "";
    public String MorsePkFragment_tv_pk_percent = "";
    public String MorsePkFragment_tv_pk_stone = "";
    /**
     * The four top_tip fields are separate fields numbered 0 to 3, not an array. Each one has to
     * be set on its own. Adding a fifth means adding both a field and a setter.
     */
    public String MorsePkFragment_tv_top_tip_0 = "";
    public String MorsePkFragment_tv_top_tip_1 = "";
    public String MorsePkFragment_tv_top_tip_2 = "";
    public String MorsePkFragment_tv_top_tip_3 = "";
    public String MorsePkFragment_top_bar_title = "";
    public String MorsePkFragment_unit = "";
    /**
     * The toast_check messages are numbered 0 to 2 as three separate fields. Nothing here ties a
     * number to a condition, so the numbers carry no meaning inside this class.
     */
    public String MorsePkFragment_toast_check_0 = "";
    public String MorsePkFragment_toast_check_1 = "";
    public String MorsePkFragment_toast_check_2 = "";
    public String MorsePkFragment_pk_alert_title = "";
    public String MorsePkFragment_pk_alert_title_fail = "";
    public String MorsePkFragment_pk_alert_title_no_log = "";
    public String MorsePkFragment_pk_alert_sure = "";
    public String MorsePkFragment_start_game_alert_title = "";
    public String MorsePkFragment_start_game_alert_msg = "";
    public String MorsePkFragment_start_game_alert_cancel = "";
    public String MorsePkFragment_start_game_alert_sure = "";
    /**
     * The MorsePkLogFragment group follows the same rule as the rest: each field is a plain string
     * with an empty default, and the class never derives one field from another.
     */
    public String MorsePkLogFragment_tv_pk_title_tip = "";
    public String MorsePkLogFragment_empty_tip = "";
    public String MorsePkLogFragment_pk = "";
    public String MorsePkLogFragment_success = "";
    public String MorsePkLogFragment_income_expense = "";
    public String MorsePkLogFragment_tm_pk = "";
    public String MorsePkLogFragment_again_pk = "";
    public String MorsePkLogFragment_to_pk = "";
    public String MorsePkLogFragment_pk_over = "";
    public String MorsePkMainFragment_sub_title = "";
    public String MorsePkMainFragment_sub_title_empty = "";
    public String MorsePkUserFragment_empty = "";
    public String MorsePkUserFragment_item_amount = "";
    public String MorsePkUserFragment_item_challenged = "";
    public String MorsePkUserFragment_item_pk_count = "";
    public String MorsePkUserFragment_item_rank = "";
    public String MorsePkUserFragment_item_win = "";
    public String MorsePkUserFragment_item_tm = "";
    public String MorsePkUserFragment_item_pk = "";
    public String MorsePkUserFragment_item_pk_over = "";
    public String MorseStudyFragment_top_bar_title = "";
    public String MorseStudyFragment_receive_reward_fail = "";
    /**
     * This value is kept as text like every other field, even though its name suggests a time. The
     * class does no parsing, unit conversion or range checking. A caller that needs a number has
     * to convert it and handle the empty default itself.
     */
    public String MorseStudyFragment_delay_time = "";
    public String MorseStudyFragment_click_code_tip = "";
    /**
     * The field name is spelled click_waring, and its setter uses the same spelling. Renaming only
     * one of the two would leave the setter assigning a field that no longer exists.
     */
    public String MorseStudyFragment_click_waring = "";
    /**
     * The field name uses no_fount_word, and the setter uses the same spelling. The two have to
     * change together.
     */
    public String MorseWordFragment_no_fount_word = "";
    public String MorseWordFragment_input_success = "";
    public String MorseWordFragment_input_fail = "";
    public String LoginWxFragment_tv_study = "";
    public String LoginWxFragment_tv_login = "";
    public String LoginWxFragment_check_box_text = "";
    public String LoginWxFragment_tv_version = "";
    public String MorsePkMainFragment_pk_btn_user = "";
    public String MorsePkMainFragment_pk_btn_log = "";
    public String MorseStudyFragment_tv_code_tip = "";
    /**
     * The four rb fields are numbered 0 to 3 and stored separately, like the tip and toast
     * families. Their order in the file has no effect on behaviour.
     */
    public String MorseStudyFragment_rb_0 = "";
    public String MorseStudyFragment_rb_1 = "";
    public String MorseStudyFragment_rb_2 = "";
    public String MorseStudyFragment_rb_3 = "";
    public String MorseStudyFragment_btn_next_char = "";
    public String MorseWordFragment_tip_0 = "";
    public String MorseWordFragment_game_tv_score_tip = "";
    public String MorseWordFragment_game_tv_game_score = "";
    public String MorseWordFragment_game_tv_level_tip = "";
    public String MorseWordFragment_game_tv_game_level = "";
    public String MorseWordFragment_game_tv_word_answer_tip = "";
    public String MorseWordFragment_game_tv_input = "";
    public String MorseWordFragment_game_tv_input_word = "";
    public String MorseWordFragment_btn_add_word = "";
    public String MorseWordFragment_btn_next_word = "";
    public String MorseRankUserFragment_btn_log = "";
    public String MxtFragment_delete_fail = "";
    public String MxtEncryptFragment_btn_submit = "";
    public String MxtEncryptFragment_cb_state = "";
    public String MxtEncryptFragment_btn_select_file = "";
    public String MxtEncryptFragment_dialog_permission_title = "";
    public String MxtEncryptFragment_dialog_permission_msg = "";
    public String MxtEncryptFragment_dialog_tip = "";
    public String MxtEncryptFragment_dialog_edit_1_hint = "";
    public String MxtEncryptFragment_dialog_toast_tip = "";
    /**
     * This value names a file but is stored exactly like display text. An empty default or a
     * stored null is passed on unchanged, because the class does not validate file names.
     */
    public String MxtEncryptFragment_config_file_name = "";
    public String MxtEncryptFragment_encrypt_cancel = "";
    public String MxtEncryptFragment_encrypt_error = "";

    /**
     * Each setter replaces the field wholesale with its argument. There is no null check, no
     * trimming and no copy beyond the reference itself. Calling a setter twice keeps only the last
     * value, and passing null overwrites the "" default.
     */
    public void setPagerEnum_GAME_TEST(String pagerEnum_GAME_TEST) {
        this.PagerEnum_GAME_TEST = pagerEnum_GAME_TEST;
    }

    public void setPagerEnum_SHARE_APK(String pagerEnum_SHARE_APK) {
        this.PagerEnum_SHARE_APK = pagerEnum_SHARE_APK;
    }

    public void setPagerEnum_LOGIN_WX(String pagerEnum_LOGIN_WX) {
        this.PagerEnum_LOGIN_WX = pagerEnum_LOGIN_WX;
    }

    public void setPagerEnum_AGREEMENT(String pagerEnum_AGREEMENT) {
        this.PagerEnum_AGREEMENT = pagerEnum_AGREEMENT;
    }

    public void setPagerEnum_MORSE_SIMULATION(String pagerEnum_MORSE_SIMULATION) {
        this.PagerEnum_MORSE_SIMULATION = pagerEnum_MORSE_SIMULATION;
    }

    public void setPagerEnum_MORSE_MORSE_SETTING(String pagerEnum_MORSE_MORSE_SETTING) {
        this.PagerEnum_MORSE_MORSE_SETTING = pagerEnum_MORSE_MORSE_SETTING;
    }

    public void setPagerEnum_MORSE_STUDY(String pagerEnum_MORSE_STUDY) {
        this.PagerEnum_MORSE_STUDY = pagerEnum_MORSE_STUDY;
    }

    public void setPagerEnum_MORSE_PK(String pagerEnum_MORSE_PK) {
        this.PagerEnum_MORSE_PK = pagerEnum_MORSE_PK;
    }

    public void setPagerEnum_MORSE_SOCKET_PK(String pagerEnum_MORSE_SOCKET_PK) {
        this.PagerEnum_MORSE_SOCKET_PK = pagerEnum_MORSE_SOCKET_PK;
    }

    public void setPagerEnum_MORSE_USER_ASSETS(String pagerEnum_MORSE_USER_ASSETS) {
        this.PagerEnum_MORSE_USER_ASSETS = pagerEnum_MORSE_USER_ASSETS;
    }

    public void setPagerEnum_MORSE_USER_ASSETS_LOG(String pagerEnum_MORSE_USER_ASSETS_LOG) {
        this.PagerEnum_MORSE_USER_ASSETS_LOG = pagerEnum_MORSE_USER_ASSETS_LOG;
    }

    public void setPagerEnum_MORSE_MORSE_TREAS(String pagerEnum_MORSE_MORSE_TREAS) {
        this.PagerEnum_MORSE_MORSE_TREAS = pagerEnum_MORSE_MORSE_TREAS;
    }

    public void setPagerEnum_MORSE_PK_USER(String pagerEnum_MORSE_PK_USER) {
        this.PagerEnum_MORSE_PK_USER = pagerEnum_MORSE_PK_USER;
    }

    public void setPagerEnum_WORD_LIST(String pagerEnum_WORD_LIST) {
        this.PagerEnum_WORD_LIST = pagerEnum_WORD_LIST;
    }

    public void setPagerEnum_WORD_STUDY(String pagerEnum_WORD_STUDY) {
        this.PagerEnum_WORD_STUDY = pagerEnum_WORD_STUDY;
    }

    /**
     * The setters are listed in a different order from the field declarations. That order has no
     * effect, because each setter touches only the single field it names.
     */
    public void setLoginWxFragment_check_box_text(String loginWxFragment_check_box_text) {
        this.LoginWxFragment_check_box_text = loginWxFragment_check_box_text;
    }

    /**
     * The parameter name starts with a lower-case letter and the field with an upper-case one.
     * Because of that case difference the names never collide, and the assignment always targets
     * the field.
     */
    public void setLoginWxFragment_toast_login_fail(String loginWxFragment_toast_login_fail) {
        this.LoginWxFragment_toast_login_fail = loginWxFragment_toast_login_fail;
    }

    public void setLoginWxFragment_tv_login(String loginWxFragment_tv_login) {
        this.LoginWxFragment_tv_login = loginWxFragment_tv_login;
    }

    public void setLoginWxFragment_tv_study(String loginWxFragment_tv_study) {
        this.LoginWxFragment_tv_study = loginWxFragment_tv_study;
    }

    public void setLoginWxFragment_tv_version(String loginWxFragment_tv_version) {
        this.LoginWxFragment_tv_version = loginWxFragment_tv_version;
    }

    public void setMorsePkFragment_pk_alert_sure(String morsePkFragment_pk_alert_sure) {
        this.MorsePkFragment_pk_alert_sure = morsePkFragment_pk_alert_sure;
    }

    public void setMorsePkFragment_pk_alert_title(String morsePkFragment_pk_alert_title) {
        this.MorsePkFragment_pk_alert_title = morsePkFragment_pk_alert_title;
    }

    public void setMorsePkFragment_pk_alert_title_fail(String morsePkFragment_pk_alert_title_fail) {
        this.MorsePkFragment_pk_alert_title_fail = morsePkFragment_pk_alert_title_fail;
    }

    public void setMorsePkFragment_pk_alert_title_no_log(String morsePkFragment_pk_alert_title_no_log) {
        this.MorsePkFragment_pk_alert_title_no_log = morsePkFragment_pk_alert_title_no_log;
    }

    public void setMorsePkFragment_start_game_alert_cancel(String morsePkFragment_start_game_alert_cancel) {
        this.MorsePkFragment_start_game_alert_cancel = morsePkFragment_start_game_alert_cancel;
    }

    public void setMorsePkFragment_start_game_alert_msg(String morsePkFragment_start_game_alert_msg) {
        this.MorsePkFragment_start_game_alert_msg = morsePkFragment_start_game_alert_msg;
    }

    public void setMorsePkFragment_start_game_alert_sure(String morsePkFragment_start_game_alert_sure) {
        this.MorsePkFragment_start_game_alert_sure = morsePkFragment_start_game_alert_sure;
    }

    public void setMorsePkFragment_start_game_alert_title(String morsePkFragment_start_game_alert_title) {
        this.MorsePkFragment_start_game_alert_title = morsePkFragment_start_game_alert_title;
    }

    /**
     * Setting one toast_check value leaves the other two unchanged. The three are never updated
     * together.
     */
    public void setMorsePkFragment_toast_check_0(String morsePkFragment_toast_check_0) {
        this.MorsePkFragment_toast_check_0 = morsePkFragment_toast_check_0;
    }

    public void setMorsePkFragment_toast_check_1(String morsePkFragment_toast_check_1) {
        this.MorsePkFragment_toast_check_1 = morsePkFragment_toast_check_1;
    }

    public void setMorsePkFragment_toast_check_2(String morsePkFragment_toast_check_2) {
        this.MorsePkFragment_toast_check_2 = morsePkFragment_toast_check_2;
    }

    public void setMorsePkFragment_top_bar_title(String morsePkFragment_top_bar_title) {
        this.MorsePkFragment_top_bar_title = morsePkFragment_top_bar_title;
    }

    public void setMorsePkFragment_tv_level_name(String morsePkFragment_tv_level_name) {
        this.MorsePkFragment_tv_level_name = morsePkFragment_tv_level_name;
    }

    public void setMorsePkFragment_tv_pk_percent(String morsePkFragment_tv_pk_percent) {
        this.MorsePkFragment_tv_pk_percent = morsePkFragment_tv_pk_percent;
    }

    public void setMorsePkFragment_tv_pk_stone(String morsePkFragment_tv_pk_stone) {
        this.MorsePkFragment_tv_pk_stone = morsePkFragment_tv_pk_stone;
    }

    /**
     * Each top_tip setter writes only its own numbered field. Filling tips 0 to 3 therefore takes
     * four separate calls.
     */
    public void setMorsePkFragment_tv_top_tip_0(String morsePkFragment_tv_top_tip_0) {
        this.MorsePkFragment_tv_top_tip_0 = morsePkFragment_tv_top_tip_0;
    }

    public void setMorsePkFragment_tv_top_tip_1(String morsePkFragment_tv_top_tip_1) {
        this.MorsePkFragment_tv_top_tip_1 = morsePkFragment_tv_top_tip_1;
    }

    public void setMorsePkFragment_tv_top_tip_2(String morsePkFragment_tv_top_tip_2) {
        this.MorsePkFragment_tv_top_tip_2 = morsePkFragment_tv_top_tip_2;
    }

    public void setMorsePkFragment_tv_top_tip_3(String morsePkFragment_tv_top_tip_3) {
        this.MorsePkFragment_tv_top_tip_3 = morsePkFragment_tv_top_tip_3;
    }

    public void setMorsePkFragment_tv_user_gold(String morsePkFragment_tv_user_gold) {
        this.MorsePkFragment_tv_user_gold = morsePkFragment_tv_user_gold;
    }

    public void setMorsePkFragment_tv_user_rank(String morsePkFragment_tv_user_rank) {
        this.MorsePkFragment_tv_user_rank = morsePkFragment_tv_user_rank;
    }

    public void setMorsePkFragment_unit(String morsePkFragment_unit) {
        this.MorsePkFragment_unit = morsePkFragment_unit;
    }

    /**
     * The setters for the MorsePkLogFragment group write only their matching fields and leave
     * every other group untouched.
     */
    public void setMorsePkLogFragment_again_pk(String morsePkLogFragment_again_pk) {
        this.MorsePkLogFragment_again_pk = morsePkLogFragment_again_pk;
    }

    public void setMorsePkLogFragment_empty_tip(String morsePkLogFragment_empty_tip) {
        this.MorsePkLogFragment_empty_tip = morsePkLogFragment_empty_tip;
    }

    public void setMorsePkLogFragment_income_expense(String morsePkLogFragment_income_expense) {
        this.MorsePkLogFragment_income_expense = morsePkLogFragment_income_expense;
    }

    public void setMorsePkLogFragment_pk(String morsePkLogFragment_pk) {
        this.MorsePkLogFragment_pk = morsePkLogFragment_pk;
    }

    public void setMorsePkLogFragment_pk_over(String morsePkLogFragment_pk_over) {
        this.MorsePkLogFragment_pk_over = morsePkLogFragment_pk_over;
    }

    public void setMorsePkLogFragment_success(String morsePkLogFragment_success) {
        this.MorsePkLogFragment_success = morsePkLogFragment_success;
    }

    public void setMorsePkLogFragment_tm_pk(String morsePkLogFragment_tm_pk) {
        this.MorsePkLogFragment_tm_pk = morsePkLogFragment_tm_pk;
    }

    public void setMorsePkLogFragment_to_pk(String morsePkLogFragment_to_pk) {
        this.MorsePkLogFragment_to_pk = morsePkLogFragment_to_pk;
    }

    public void setMorsePkLogFragment_tv_pk_title_tip(String morsePkLogFragment_tv_pk_title_tip) {
        this.MorsePkLogFragment_tv_pk_title_tip = morsePkLogFragment_tv_pk_title_tip;
    }

    public void setMorsePkMainFragment_pk_btn_log(String morsePkMainFragment_pk_btn_log) {
        this.MorsePkMainFragment_pk_btn_log = morsePkMainFragment_pk_btn_log;
    }

    public void setMorsePkMainFragment_pk_btn_user(String morsePkMainFragment_pk_btn_user) {
        this.MorsePkMainFragment_pk_btn_user = morsePkMainFragment_pk_btn_user;
    }

    public void setMorsePkMainFragment_sub_title(String morsePkMainFragment_sub_title) {
        this.MorsePkMainFragment_sub_title = morsePkMainFragment_sub_title;
    }

    public void setMorsePkMainFragment_sub_title_empty(String morsePkMainFragment_sub_title_empty) {
        this.MorsePkMainFragment_sub_title_empty = morsePkMainFragment_sub_title_empty;
    }

    public void setMorsePkUserFragment_empty(String morsePkUserFragment_empty) {
        this.MorsePkUserFragment_empty = morsePkUserFragment_empty;
    }

    public void setMorsePkUserFragment_item_amount(String morsePkUserFragment_item_amount) {
        this.MorsePkUserFragment_item_amount = morsePkUserFragment_item_amount;
    }

    public void setMorsePkUserFragment_item_challenged(String morsePkUserFragment_item_challenged) {
        this.MorsePkUserFragment_item_challenged = morsePkUserFragment_item_challenged;
    }

    public void setMorsePkUserFragment_item_pk(String morsePkUserFragment_item_pk) {
        this.MorsePkUserFragment_item_pk = morsePkUserFragment_item_pk;
    }

    public void setMorsePkUserFragment_item_pk_count(String morsePkUserFragment_item_pk_count) {
        this.MorsePkUserFragment_item_pk_count = morsePkUserFragment_item_pk_count;
    }

    public void setMorsePkUserFragment_item_pk_over(String morsePkUserFragment_item_pk_over) {
        this.MorsePkUserFragment_item_pk_over = morsePkUserFragment_item_pk_over;
    }

    public void setMorsePkUserFragment_item_rank(String morsePkUserFragment_item_rank) {
        this.MorsePkUserFragment_item_rank = morsePkUserFragment_item_rank;
    }

    public void setMorsePkUserFragment_item_tm(String morsePkUserFragment_item_tm) {
        this.MorsePkUserFragment_item_tm = morsePkUserFragment_item_tm;
    }

    public void setMorsePkUserFragment_item_win(String morsePkUserFragment_item_win) {
        this.MorsePkUserFragment_item_win = morsePkUserFragment_item_win;
    }

    public void setMorseRankUserFragment_btn_log(String morseRankUserFragment_btn_log) {
        this.MorseRankUserFragment_btn_log = morseRankUserFragment_btn_log;
    }

    public void setMorseStudyFragment_btn_next_char(String morseStudyFragment_btn_next_char) {
        this.MorseStudyFragment_btn_next_char = morseStudyFragment_btn_next_char;
    }

    public void setMorseStudyFragment_click_code_tip(String morseStudyFragment_click_code_tip) {
        this.MorseStudyFragment_click_code_tip = morseStudyFragment_click_code_tip;
    }

    public void setMorseStudyFragment_click_waring(String morseStudyFragment_click_waring) {
        this.MorseStudyFragment_click_waring = morseStudyFragment_click_waring;
    }

    /**
     * The argument is stored as given, with no conversion to a number. An empty or non-numeric
     * string is accepted here just like any other text.
     */
    public void setMorseStudyFragment_delay_time(String morseStudyFragment_delay_time) {
        this.MorseStudyFragment_delay_time = morseStudyFragment_delay_time;
    }

    /**
     * The rb setters each assign a single numbered field. Skipping one leaves that field at its
     * previous value, which is "" if it was never set.
     */
    public void setMorseStudyFragment_rb_0(String morseStudyFragment_rb_0) {
        this.MorseStudyFragment_rb_0 = morseStudyFragment_rb_0;
    }

    public void setMorseStudyFragment_rb_1(String morseStudyFragment_rb_1) {
        this.MorseStudyFragment_rb_1 = morseStudyFragment_rb_1;
    }

    public void setMorseStudyFragment_rb_2(String morseStudyFragment_rb_2) {
        this.MorseStudyFragment_rb_2 = morseStudyFragment_rb_2;
    }

    public void setMorseStudyFragment_rb_3(String morseStudyFragment_rb_3) {
        this.MorseStudyFragment_rb_3 = morseStudyFragment_rb_3;
    }

    public void setMorseStudyFragment_receive_reward_fail(String morseStudyFragment_receive_reward_fail) {
        this.MorseStudyFragment_receive_reward_fail = morseStudyFragment_receive_reward_fail;
    }

    public void setMorseStudyFragment_top_bar_title(String morseStudyFragment_top_bar_title) {
        this.MorseStudyFragment_top_bar_title = morseStudyFragment_top_bar_title;
    }

    public void setMorseStudyFragment_tv_code_tip(String morseStudyFragment_tv_code_tip) {
        this.MorseStudyFragment_tv_code_tip = morseStudyFragment_tv_code_tip;
    }

    public void setMorseWordFragment_btn_add_word(String morseWordFragment_btn_add_word) {
        this.MorseWordFragment_btn_add_word = morseWordFragment_btn_add_word;
    }

    public void setMorseWordFragment_btn_next_word(String morseWordFragment_btn_next_word) {
        this.MorseWordFragment_btn_next_word = morseWordFragment_btn_next_word;
    }

    public void setMorseWordFragment_game_tv_game_level(String morseWordFragment_game_tv_game_level) {
        this.MorseWordFragment_game_tv_game_level = morseWordFragment_game_tv_game_level;
    }

    public void setMorseWordFragment_game_tv_game_score(String morseWordFragment_game_tv_game_score) {
        this.MorseWordFragment_game_tv_game_score = morseWordFragment_game_tv_game_score;
    }

    public void setMorseWordFragment_game_tv_input(String morseWordFragment_game_tv_input) {
        this.MorseWordFragment_game_tv_input = morseWordFragment_game_tv_input;
    }

    public void setMorseWordFragment_game_tv_input_word(String morseWordFragment_game_tv_input_word) {
        this.MorseWordFragment_game_tv_input_word = morseWordFragment_game_tv_input_word;
    }

    public void setMorseWordFragment_game_tv_level_tip(String morseWordFragment_game_tv_level_tip) {
        this.MorseWordFragment_game_tv_level_tip = morseWordFragment_game_tv_level_tip;
    }

    public void setMorseWordFragment_game_tv_score_tip(String morseWordFragment_game_tv_score_tip) {
        this.MorseWordFragment_game_tv_score_tip = morseWordFragment_game_tv_score_tip;
    }

    public void setMorseWordFragment_game_tv_word_answer_tip(String morseWordFragment_game_tv_word_answer_tip) {
        this.MorseWordFragment_game_tv_word_answer_tip = morseWordFragment_game_tv_word_answer_tip;
    }

    public void setMorseWordFragment_input_fail(String morseWordFragment_input_fail) {
        this.MorseWordFragment_input_fail = morseWordFragment_input_fail;
    }

    public void setMorseWordFragment_input_success(String morseWordFragment_input_success) {
        this.MorseWordFragment_input_success = morseWordFragment_input_success;
    }

    public void setMorseWordFragment_no_fount_word(String morseWordFragment_no_fount_word) {
        this.MorseWordFragment_no_fount_word = morseWordFragment_no_fount_word;
    }

    public void setMorseWordFragment_tip_0(String morseWordFragment_tip_0) {
        this.MorseWordFragment_tip_0 = morseWordFragment_tip_0;
    }

    public void setMxtEncryptFragment_btn_select_file(String mxtEncryptFragment_btn_select_file) {
        this.MxtEncryptFragment_btn_select_file = mxtEncryptFragment_btn_select_file;
    }

    public void setMxtEncryptFragment_btn_submit(String mxtEncryptFragment_btn_submit) {
        this.MxtEncryptFragment_btn_submit = mxtEncryptFragment_btn_submit;
    }

    public void setMxtEncryptFragment_cb_state(String mxtEncryptFragment_cb_state) {
        this.MxtEncryptFragment_cb_state = mxtEncryptFragment_cb_state;
    }

    /**
     * The file name is stored verbatim. Path separators, an empty string or null are all accepted
     * without any check.
     */
    public void setMxtEncryptFragment_config_file_name(String mxtEncryptFragment_config_file_name) {
        this.MxtEncryptFragment_config_file_name = mxtEncryptFragment_config_file_name;
    }

    public void setMxtEncryptFragment_dialog_edit_1_hint(String mxtEncryptFragment_dialog_edit_1_hint) {
        this.MxtEncryptFragment_dialog_edit_1_hint = mxtEncryptFragment_dialog_edit_1_hint;
    }

    public void setMxtEncryptFragment_dialog_permission_msg(String mxtEncryptFragment_dialog_permission_msg) {
        this.MxtEncryptFragment_dialog_permission_msg = mxtEncryptFragment_dialog_permission_msg;
    }

    public void setMxtEncryptFragment_dialog_permission_title(String mxtEncryptFragment_dialog_permission_title) {
        this.MxtEncryptFragment_dialog_permission_title = mxtEncryptFragment_dialog_permission_title;
    }

    public void setMxtEncryptFragment_dialog_tip(String mxtEncryptFragment_dialog_tip) {
        this.MxtEncryptFragment_dialog_tip = mxtEncryptFragment_dialog_tip;
    }

    public void setMxtEncryptFragment_dialog_toast_tip(String mxtEncryptFragment_dialog_toast_tip) {
        this.MxtEncryptFragment_dialog_toast_tip = mxtEncryptFragment_dialog_toast_tip;
    }

    public void setMxtEncryptFragment_encrypt_cancel(String mxtEncryptFragment_encrypt_cancel) {
        this.MxtEncryptFragment_encrypt_cancel = mxtEncryptFragment_encrypt_cancel;
    }

    public void setMxtEncryptFragment_encrypt_error(String mxtEncryptFragment_encrypt_error) {
        this.MxtEncryptFragment_encrypt_error = mxtEncryptFragment_encrypt_error;
    }

    public void setMxtEncryptFragment_encrypt_fail(String mxtEncryptFragment_encrypt_fail) {
        this.MxtEncryptFragment_encrypt_fail = mxtEncryptFragment_encrypt_fail;
    }

    public void setMxtEncryptFragment_encrypt_start_loading(String mxtEncryptFragment_encrypt_start_loading) {
        this.MxtEncryptFragment_encrypt_start_loading = mxtEncryptFragment_encrypt_start_loading;
    }

    public void setMxtEncryptFragment_encrypt_success(String mxtEncryptFragment_encrypt_success) {
        this.MxtEncryptFragment_encrypt_success = mxtEncryptFragment_encrypt_success;
    }

    public void setMxtEncryptFragment_et_content(String mxtEncryptFragment_et_content) {
        this.MxtEncryptFragment_et_content = mxtEncryptFragment_et_content;
    }

    public void setMxtEncryptFragment_et_password(String mxtEncryptFragment_et_password) {
        this.MxtEncryptFragment_et_password = mxtEncryptFragment_et_password;
    }

    /**
     * The link value is stored as plain text. The setter neither parses nor checks its format.
     */
    public void setMxtEncryptFragment_mxt_help_link(String mxtEncryptFragment_mxt_help_link) {
        this.MxtEncryptFragment_mxt_help_link = mxtEncryptFragment_mxt_help_link;
    }

    public void setMxtEncryptFragment_rcv_files_tip(String mxtEncryptFragment_rcv_files_tip) {
        this.MxtEncryptFragment_rcv_files_tip = mxtEncryptFragment_rcv_files_tip;
    }

    public void setMxtEncryptFragment_rcv_img_tip(String mxtEncryptFragment_rcv_img_tip) {
        this.MxtEncryptFragment_rcv_img_tip = mxtEncryptFragment_rcv_img_tip;
    }

    public void setMxtEncryptFragment_readme_file_name(String mxtEncryptFragment_readme_file_name) {
        this.MxtEncryptFragment_readme_file_name = mxtEncryptFragment_readme_file_name;
    }

    public void setMxtEncryptFragment_toast_choose_file(String mxtEncryptFragment_toast_choose_file) {
        this.MxtEncryptFragment_toast_choose_file = mxtEncryptFragment_toast_choose_file;
    }

    public void setMxtEncryptFragment_toast_choose_file_fail(String mxtEncryptFragment_toast_choose_file_fail) {
        this.MxtEncryptFragment_toast_choose_file_fail = mxtEncryptFragment_toast_choose_file_fail;
    }

    public void setMxtEncryptFragment_toast_choose_files(String mxtEncryptFragment_toast_choose_files) {
        this.MxtEncryptFragment_toast_choose_files = mxtEncryptFragment_toast_choose_files;
    }

    public void setMxtEncryptFragment_toast_choose_img_video(String mxtEncryptFragment_toast_choose_img_video) {
        this.MxtEncryptFragment_toast_choose_img_video = mxtEncryptFragment_toast_choose_img_video;
    }

    public void setMxtEncryptFragment_toast_create_psw(String mxtEncryptFragment_toast_create_psw) {
        this.MxtEncryptFragment_toast_create_psw = mxtEncryptFragment_toast_create_psw;
    }

    public void setMxtEncryptFragment_toast_encrypt_empty(String mxtEncryptFragment_toast_encrypt_empty) {
        this.MxtEncryptFragment_toast_encrypt_empty = mxtEncryptFragment_toast_encrypt_empty;
    }

    public void setMxtEncryptFragment_tv_key_alias_tip(String mxtEncryptFragment_tv_key_alias_tip) {
        this.MxtEncryptFragment_tv_key_alias_tip = mxtEncryptFragment_tv_key_alias_tip;
    }

    public void setMxtEncryptFragment_tv_tip(String mxtEncryptFragment_tv_tip) {
        this.MxtEncryptFragment_tv_tip = mxtEncryptFragment_tv_tip;
    }

    public void setMxtEncryptFragment_tv_tip_files(String mxtEncryptFragment_tv_tip_files) {
        this.MxtEncryptFragment_tv_tip_files = mxtEncryptFragment_tv_tip_files;
    }

    public void setMxtEncryptFragment_tv_tip_img_video(String mxtEncryptFragment_tv_tip_img_video) {
        this.MxtEncryptFragment_tv_tip_img_video = mxtEncryptFragment_tv_tip_img_video;
    }

    public void setMxtFragment_delete_fail(String mxtFragment_delete_fail) {
        this.MxtFragment_delete_fail = mxtFragment_delete_fail;
    }

    public void setMxtFragment_delete_success(String mxtFragment_delete_success) {
        this.MxtFragment_delete_success = mxtFragment_delete_success;
    }

    public void setMxtFragment_empty_view_message(String mxtFragment_empty_view_message) {
        this.MxtFragment_empty_view_message = mxtFragment_empty_view_message;
    }

    public void setMxtFragment_sheet_item_1(String mxtFragment_sheet_item_1) {
        this.MxtFragment_sheet_item_1 = mxtFragment_sheet_item_1;
    }

    public void setMxtFragment_sheet_item_2(String mxtFragment_sheet_item_2) {
        this.MxtFragment_sheet_item_2 = mxtFragment_sheet_item_2;
    }

    public void setMxtFragment_sheet_item_3(String mxtFragment_sheet_item_3) {
        this.MxtFragment_sheet_item_3 = mxtFragment_sheet_item_3;
    }

    public void setMxtFragment_sheet_item_4(String mxtFragment_sheet_item_4) {
        this.MxtFragment_sheet_item_4 = mxtFragment_sheet_item_4;
    }

    public void setMxtFragment_sheet_item_4_dialog_msg(String mxtFragment_sheet_item_4_dialog_msg) {
        this.MxtFragment_sheet_item_4_dialog_msg = mxtFragment_sheet_item_4_dialog_msg;
    }

    public void setMxtFragment_sheet_item_4_dialog_sure(String mxtFragment_sheet_item_4_dialog_sure) {
        this.MxtFragment_sheet_item_4_dialog_sure = mxtFragment_sheet_item_4_dialog_sure;
    }

    public void setMxtFragment_title(String mxtFragment_title) {
        this.MxtFragment_title = mxtFragment_title;
    }

    public void setMxtFragment_toast_empty(String mxtFragment_toast_empty) {
        this.MxtFragment_toast_empty = mxtFragment_toast_empty;
    }

    /**
     * This setter and its field break the Screen_element naming used everywhere else: the name has
     * no screen prefix and starts with a lower-case letter. It still stores the argument
     * unchanged, like every other setter.
     */
    public void setPlan_time(String plan_time) {
        this.plan_time = plan_time;
    }

    /**
     * The RewardActivity setters follow the same pattern as the fragment setters, even though the
     * prefix names an activity rather than a fragment.
     */
    public void setRewardActivity_ad_params_error(String rewardActivity_ad_params_error) {
        this.RewardActivity_ad_params_error = rewardActivity_ad_params_error;
    }

    public void setRewardActivity_loading_tip(String rewardActivity_loading_tip) {
        this.RewardActivity_loading_tip = rewardActivity_loading_tip;
    }

    public void setRewardActivity_top_bar_title(String rewardActivity_top_bar_title) {
        this.RewardActivity_top_bar_title = rewardActivity_top_bar_title;
    }

    /**
     * The SettingFragment setters each overwrite one field. Storing null here also replaces the ""
     * default for that field.
     */
    public void setSettingFragment_btn_account_m(String settingFragment_btn_account_m) {
        this.SettingFragment_btn_account_m = settingFragment_btn_account_m;
    }

    public void setSettingFragment_close(String settingFragment_close) {
        this.SettingFragment_close = settingFragment_close;
    }

    public void setSettingFragment_current_version(String settingFragment_current_version) {
        this.SettingFragment_current_version = settingFragment_current_version;
    }

    /**
     * The four delete_user_alert values (title, msg, sure and cancel) are independent fields.
     * Setting one does not fill in the others, so each must be set for all of them to be
     * non-empty.
     */
    public void setSettingFragment_delete_user_alert_cancel(String settingFragment_delete_user_alert_cancel) {
        this.SettingFragment_delete_user_alert_cancel = settingFragment_delete_user_alert_cancel;
    }

    public void setSettingFragment_delete_user_alert_msg(String settingFragment_delete_user_alert_msg) {
        this.SettingFragment_delete_user_alert_msg = settingFragment_delete_user_alert_msg;
    }

    public void setSettingFragment_delete_user_alert_sure(String settingFragment_delete_user_alert_sure) {
        this.SettingFragment_delete_user_alert_sure = settingFragment_delete_user_alert_sure;
    }

    public void setSettingFragment_delete_user_alert_title(String settingFragment_delete_user_alert_title) {
        this.SettingFragment_delete_user_alert_title = settingFragment_delete_user_alert_title;
    }

    public void setSettingFragment_fb_call_us(String settingFragment_fb_call_us) {
        this.SettingFragment_fb_call_us = settingFragment_fb_call_us;
    }

    public void setSettingFragment_fb_help(String settingFragment_fb_help) {
        this.SettingFragment_fb_help = settingFragment_fb_help;
    }

    public void setSettingFragment_fb_privacy(String settingFragment_fb_privacy) {
        this.SettingFragment_fb_privacy = settingFragment_fb_privacy;
    }

    public void setSettingFragment_fb_share(String settingFragment_fb_share) {
        this.SettingFragment_fb_share = settingFragment_fb_share;
    }

    public void setSettingFragment_fb_update(String settingFragment_fb_update) {
        this.SettingFragment_fb_update = settingFragment_fb_update;
    }

    public void setSettingFragment_fb_user_license(String settingFragment_fb_user_license) {
        this.SettingFragment_fb_user_license = settingFragment_fb_user_license;
    }

    /**
     * This is the last setter. Like all the others it returns nothing, so calls cannot be chained.
     */
    public void setSettingFragment_find_new_version(String settingFragment_find_new_version) {
        this.SettingFragment_find_new_version = settingFragment_find_new_version;
    }
}
