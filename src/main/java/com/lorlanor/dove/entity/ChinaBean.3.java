package com.lorlanor.dove.entity;

//语言-中文

public class ChinaBean {
    /**
     * Every entry starts as an empty string, so a text that is never filled in shows up blank, not
     * as null. Callers need no null check for fields left at this default, but they should expect
     * empty text.
     */
    public String kill="";
    //**************************LoginWxFragment 微钥匙登陆
    public String LoginWxFragment_alert_title="";
    public String LoginWxFragment_alert_msg="";
    public String LoginWxFragment_alert_cancel="";
    public String LoginWxFragment_alert_install="";
    public String LoginWxFragment_toast_login_fail="";
    //*****************MorsePkFragment PK游戏
    public String MorsePkFragment_tv_level_name="";
    public String MorsePkFragment_tv_user_gold="";
    public String MorsePkFragment_tv_user_rank="";
    public String MorsePkFragment_tv_pk_percent="";
    public String MorsePkFragment_tv_pk_stone="";
    public String MorsePkFragment_tv_top_tip_0="";
    public String MorsePkFragment_tv_top_tip_1="";
    public String MorsePkFragment_tv_top_tip_2="";
    public String MorsePkFragment_tv_top_tip_3="";
    public String MorsePkFragment_unit="";
    public String MorsePkFragment_toast_check_0="";
    public String MorsePkFragment_toast_check_1="";
    public String MorsePkFragment_toast_check_2="";
    public String MorsePkFragment_top_bar_title="";
    public String MorsePkFragment_pk_alert_title_fail="";
    public String MorsePkFragment_pk_alert_title="";
    public String MorsePkFragment_pk_alert_title_no_log="";
    public String MorsePkFragment_pk_alert_sure="";
    public String MorsePkFragment_start_game_alert_title="";
    public String MorsePkFragment_start_game_alert_msg="";
    public String MorsePkFragment_start_game_alert_cancel="";
    public String MorsePkFragment_start_game_alert_sure="";

    //***************************MorsePkLogFragment-PK对战记录
    public String MorsePkLogFragment_tv_pk_title_tip="";//标题栏
    public String MorsePkLogFragment_empty_tip="";
    public String MorsePkLogFragment_pk="";
    public String MorsePkLogFragment_success="";
    public String MorsePkLogFragment_income_expense="";
    public String MorsePkLogFragment_tm_pk="";
    public String MorsePkLogFragment_again_pk="";
    public String MorsePkLogFragment_to_pk="";
    public String MorsePkLogFragment_pk_over="";

    //****************************MorsePkMainFragment 摩斯PK主菜单
    public String MorsePkMainFragment_sub_title="";
    public String MorsePkMainFragment_sub_title_empty="";
    //*****************MorsePkUserFragment PK用户列表
    public String MorsePkUserFragment_empty="";
    public String MorsePkUserFragment_item_amount="";
    public String MorsePkUserFragment_item_challenged="";
    public String MorsePkUserFragment_item_pk_count="";
    public String MorsePkUserFragment_item_rank="";
    public String MorsePkUserFragment_item_win="";
    public String MorsePkUserFragment_item_tm="";
    public String MorsePkUserFragment_item_pk="";
    public String MorsePkUserFragment_item_pk_over="";

    //**************************************MorseStudyFragment 摩斯学习
    public String MorseStudyFragment_delay_time="";
    public String MorseStudyFragment_click_code_tip="";
    /**
     * The spelling "waring" is part of the name the getter exposes. Keep it as written, or change
     * the field and getter together.
     */
    public String MorseStudyFragment_click_waring="";

    //**********************************LoginWxFragment 微钥匙登陆
    public String LoginWxFragment_tv_study="";
    public String LoginWxFragment_tv_login="";
    public String LoginWxFragment_check_box="";
    public String LoginWxFragment_check_box_text="";
    public String LoginWxFragment_tv_version="";

    //******************************MorsePkMainFragment 摩斯PK主菜单
    public String MorsePkMainFragment_pk_btn_user="";
    public String MorsePkMainFragment_pk_btn_log="";

    //*******************************MorseStudyFragment 摩斯按键
    public String MorseStudyFragment_btn_next_char="";
    /**
     * This carries the MorseRankUserFragment prefix although it sits in the MorseStudyFragment
     * block. The prefix, not the block, gives its screen.
     */
    public String MorseRankUserFragment_btn_log="";

    //**************************KeyCreateFragment 钥匙创建
    public String KeyCreateFragment_tv_password_power="";


    //*********************************KeyManagerFragment 钥匙管理
    public String KeyManagerFragment_btn_new_key="";
    public String KeyManagerFragment_btn_export="";
    public String KeyManagerFragment_empty_view_message="";
    public String KeyManagerFragment_edt_search="";
    /**
     * Sheet items are numbered 1 to 5, and each may carry its own follow-up text. Item 3 has two
     * toasts, _1 and _2. Item 4 has a dialog title instead of a toast.
     */
    public String KeyManagerFragment_dialog_sheet_item_1="";
    public String KeyManagerFragment_dialog_sheet_item_1_toast="";
    public String KeyManagerFragment_dialog_sheet_item_2="";
    public String KeyManagerFragment_dialog_sheet_item_2_toast="";
    public String KeyManagerFragment_dialog_sheet_item_3="";
    public String KeyManagerFragment_dialog_sheet_item_3_toast_1="";
    public String KeyManagerFragment_dialog_sheet_item_3_toast_2="";
    public String KeyManagerFragment_dialog_sheet_item_4="";
    public String KeyManagerFragment_dialog_sheet_item_4_dialog_title="";
    public String KeyManagerFragment_dialog_sheet_item_5="";
    public String KeyManagerFragment_dialog_sheet_item_5_toast="";
    /**
     * The xls entries cover the export, with three outcome toasts: success, success with a failed
     * share, and failure.
     */
    public String KeyManagerFragment_xls_table_1="";
    public String KeyManagerFragment_xls_table_2="";
    public String KeyManagerFragment_xls_sheet_pager="";
    public String KeyManagerFragment_xls_name_start="";
    public String KeyManagerFragment_xls_toast_success="";
    public String KeyManagerFragment_xls_toast_success_share_fail="";
    public String KeyManagerFragment_xls_toast_fail="";

    //********************MxtFragment 学习文件
    public String MxtFragment_title="";

    /**
     * This returns the field as it stands and substitutes nothing when it is empty.
     */
    public String getKill() {
        return kill;
    }

    /**
     * These getters are plain reads. The fields are public and can also be read or assigned
     * directly, so a getter returns whatever was last stored.
     */
    public String getMorseStudyFragment_rb_0() {
        return MorseStudyFragment_rb_0;
    }

    public String getMorseStudyFragment_rb_1() {
        return MorseStudyFragment_rb_1;
    }

    public String getMorseStudyFragment_rb_2() {
        return MorseStudyFragment_rb_2;
    }

    public String getMorseStudyFragment_rb_3() {
        return MorseStudyFragment_rb_3;
    }

    public String getMorseStudyFragment_delay_time() {
        return MorseStudyFragment_delay_time;
    }

    public String getMorseStudyFragment_click_code_tip() {
        return MorseStudyFragment_click_code_tip;
    }

    public String getMorseStudyFragment_click_waring() {
        return MorseStudyFragment_click_waring;
    }

    public String getMorseStudyFragment_receive_reward_fail() {
        return MorseStudyFragment_receive_reward_fail;
    }

    public String getMorseStudyFragment_top_bar_title() {
        return MorseStudyFragment_top_bar_title;
    }

    public String getMorseStudyFragment_tv_code_tip() {
        return MorseStudyFragment_tv_code_tip;
    }

    public String getMorseWordFragment_btn_add_word() {
        return MorseWordFragment_btn_add_word;
    }

    public String getMorseWordFragment_input_success() {
        return MorseWordFragment_input_success;
    }

    public String getMorseWordFragment_input_fail() {
        return MorseWordFragment_input_fail;
    }

    /**
     * "no_fount" is part of the exposed name, like "waring" above. Keep it as written, or rename
     * the field and getter together.
     */
    public String getMorseWordFragment_no_fount_word() {
        return MorseWordFragment_no_fount_word;
    }

    public String getMorseWordFragment_btn_next_word() {
        return MorseWordFragment_btn_next_word;
    }

    public String getMorseWordFragment_tip_0() {
        return MorseWordFragment_tip_0;
    }

    public String getMorseWordFragment_game_tv_game_score() {
        return MorseWordFragment_game_tv_game_score;
    }

    public String getMorseWordFragment_game_tv_game_level() {
        return MorseWordFragment_game_tv_game_level;
    }

    public String getMorseWordFragment_game_tv_input_word() {
        return MorseWordFragment_game_tv_input_word;
    }

    public String getMorseWordFragment_game_tv_input() {
        return MorseWordFragment_game_tv_input;
    }

    public String getMorseWordFragment_game_tv_word_answer_tip() {
        return MorseWordFragment_game_tv_word_answer_tip;
    }

    public String getMorseWordFragment_game_tv_score_tip() {
        return MorseWordFragment_game_tv_score_tip;
    }

    public String getMorseWordFragment_game_tv_level_tip() {
        return MorseWordFragment_game_tv_level_tip;
    }

    public String getLoginWxFragment_alert_title() {
        return LoginWxFragment_alert_title;
    }

    public String getLoginWxFragment_alert_msg() {
        return LoginWxFragment_alert_msg;
    }

    public String getLoginWxFragment_alert_cancel() {
        return LoginWxFragment_alert_cancel;
    }

    public String getLoginWxFragment_alert_install() {
        return LoginWxFragment_alert_install;
    }

    public String getLoginWxFragment_toast_login_fail() {
        return LoginWxFragment_toast_login_fail;
    }

    public String getLoginWxFragment_tv_study() {
        return LoginWxFragment_tv_study;
    }

    public String getLoginWxFragment_tv_login() {
        return LoginWxFragment_tv_login;
    }

    public String getLoginWxFragment_check_box() {
        return LoginWxFragment_check_box;
    }

    public String getLoginWxFragment_check_box_text() {
        return LoginWxFragment_check_box_text;
    }

    public String getLoginWxFragment_tv_version() {
        return LoginWxFragment_tv_version;
    }

    public String getKeyCreateFragment_tv_password_power() {
        return KeyCreateFragment_tv_password_power;
    }

    public String getKeyManagerFragment_btn_new_key() { return KeyManagerFragment_btn_new_key; }

    public String getKeyManagerFragment_btn_export() {
        return KeyManagerFragment_btn_export;
    }

    public String getKeyManagerFragment_empty_view_message() {
        return KeyManagerFragment_empty_view_message;
    }

    public String getKeyManagerFragment_edt_search() {
        return KeyManagerFragment_edt_search;
    }

    public String getKeyManagerFragment_dialog_sheet_item_1() {
        return KeyManagerFragment_dialog_sheet_item_1;
    }

    public String getKeyManagerFragment_dialog_sheet_item_1_toast() {
        return KeyManagerFragment_dialog_sheet_item_1_toast;
    }

    public String getKeyManagerFragment_dialog_sheet_item_2() {
        return KeyManagerFragment_dialog_sheet_item_2;
    }

    public String getKeyManagerFragment_dialog_sheet_item_2_toast() {
        return KeyManagerFragment_dialog_sheet_item_2_toast;
    }

    public String getKeyManagerFragment_dialog_sheet_item_3() {
        return KeyManagerFragment_dialog_sheet_item_3;
    }

    public String getKeyManagerFragment_dialog_sheet_item_3_toast_1() {
        return KeyManagerFragment_dialog_sheet_item_3_toast_1;
    }

    public String getKeyManagerFragment_dialog_sheet_item_3_toast_2() {
        return KeyManagerFragment_dialog_sheet_item_3_toast_2;
    }

    public String getKeyManagerFragment_dialog_sheet_item_4() {
        return KeyManagerFragment_dialog_sheet_item_4;
    }

    public String getKeyManagerFragment_dialog_sheet_item_4_dialog_title() {
        return KeyManagerFragment_dialog_sheet_item_4_dialog_title;
    }

    public String getKeyManagerFragment_dialog_sheet_item_5() {
        return KeyManagerFragment_dialog_sheet_item_5;
    }

    public String getKeyManagerFragment_dialog_sheet_item_5_toast() {
        return KeyManagerFragment_dialog_sheet_item_5_toast;
    }

    public String getMxtEncryptFragment_rcv_img_tip() {
        return MxtEncryptFragment_rcv_img_tip;
    }

    public String getMxtEncryptFragment_rcv_files_tip() {
        return MxtEncryptFragment_rcv_files_tip;
    }

    public String getMxtEncryptFragment_et_content() {
        return MxtEncryptFragment_et_content;
    }

    public String getMxtEncryptFragment_btn_submit() {
        return MxtEncryptFragment_btn_submit;
    }

    public String getMxtEncryptFragment_dialog_permission_title() {
        return MxtEncryptFragment_dialog_permission_title;
    }

    public String getMxtEncryptFragment_dialog_permission_msg() {
        return MxtEncryptFragment_dialog_permission_msg;
    }

    public String getMxtEncryptFragment_toast_choose_img_video() {
        return MxtEncryptFragment_toast_choose_img_video;
    }

    public String getMxtEncryptFragment_toast_choose_file_fail() {
        return MxtEncryptFragment_toast_choose_file_fail;
    }

    public String getMxtEncryptFragment_toast_choose_file() {
        return MxtEncryptFragment_toast_choose_file;
    }

    public String getMxtEncryptFragment_tv_tip() {
        return MxtEncryptFragment_tv_tip;
    }

    public String getMxtEncryptFragment_tv_key_alias_tip() {
        return MxtEncryptFragment_tv_key_alias_tip;
    }

    public String getMxtEncryptFragment_tv_tip_img_video() {
        return MxtEncryptFragment_tv_tip_img_video;
    }

    public String getMxtEncryptFragment_et_password() {
        return MxtEncryptFragment_et_password;
    }

    public String getMxtEncryptFragment_btn_select_file() {
        return MxtEncryptFragment_btn_select_file;
    }

    public String getMxtEncryptFragment_tv_tip_files() {
        return MxtEncryptFragment_tv_tip_files;
    }

    public String getMxtEncryptFragment_toast_choose_files() {
        return MxtEncryptFragment_toast_choose_files;
    }

    public String getMxtEncryptFragment_cb_state() {
        return MxtEncryptFragment_cb_state;
    }

    public String getMxtEncryptFragment_mxt_help_link() {
        return MxtEncryptFragment_mxt_help_link;
    }

    public String getMxtEncryptFragment_encrypt_error() {
        return MxtEncryptFragment_encrypt_error;
    }

    public String getMxtEncryptFragment_encrypt_start_loading() {
        return MxtEncryptFragment_encrypt_start_loading;
    }

    public String getMxtEncryptFragment_encrypt_cancel() {
        return MxtEncryptFragment_encrypt_cancel;
    }

    public String getMxtEncryptFragment_toast_create_psw() {
        return MxtEncryptFragment_toast_create_psw;
    }

    public String getMxtEncryptFragment_encrypt_fail() {
        return MxtEncryptFragment_encrypt_fail;
    }

    public String getMxtEncryptFragment_encrypt_success() {
        return MxtEncryptFragment_encrypt_success;
    }

    public String getMxtEncryptFragment_dialog_tip() {
        return MxtEncryptFragment_dialog_tip;
    }

    public String getMxtEncryptFragment_dialog_toast_tip() {
        return MxtEncryptFragment_dialog_toast_tip;
    }

    public String getMxtEncryptFragment_config_file_name() {
        return MxtEncryptFragment_config_file_name;
    }

    public String getMxtEncryptFragment_toast_encrypt_empty() {
        return MxtEncryptFragment_toast_encrypt_empty;
    }

    public String getMxtEncryptFragment_dialog_edit_1_hint() {
        return MxtEncryptFragment_dialog_edit_1_hint;
    }

    public String getMxtEncryptFragment_readme_file_name() {
        return MxtEncryptFragment_readme_file_name;
    }

    /**
     * These entries use the PagerEnum_ prefix, one per page name, and sit apart from the
     * per-screen groups.
     */
    public String getPagerEnum_LOGIN_WX() {
        return PagerEnum_LOGIN_WX;
    }

    public String getPagerEnum_MORSE_SIMULATION() {
        return PagerEnum_MORSE_SIMULATION;
    }

    public String getPagerEnum_MORSE_MORSE_TREAS() {
        return PagerEnum_MORSE_MORSE_TREAS;
    }

    public String getPagerEnum_MORSE_CONVERT() {
        return PagerEnum_MORSE_CONVERT;
    }

    public String getPagerEnum_MORSE_MORSE_SETTING() {
        return PagerEnum_MORSE_MORSE_SETTING;
    }

    public String getPagerEnum_MORSE_STUDY() {
        return PagerEnum_MORSE_STUDY;
    }

    public String getPagerEnum_GAME_TEST() {
        return PagerEnum_GAME_TEST;
    }

    public String getPagerEnum_AGREEMENT() {
        return PagerEnum_AGREEMENT;
    }

    public String getPagerEnum_MORSE_PK() {
        return PagerEnum_MORSE_PK;
    }

    public String getPagerEnum_MORSE_PK_USER() {
        return PagerEnum_MORSE_PK_USER;
    }

    public String getPagerEnum_MORSE_SOCKET_PK() {
        return PagerEnum_MORSE_SOCKET_PK;
    }

    public String getPagerEnum_MORSE_USER_ASSETS() {
        return PagerEnum_MORSE_USER_ASSETS;
    }

    public String getPagerEnum_MORSE_USER_ASSETS_LOG() {
        return PagerEnum_MORSE_USER_ASSETS_LOG;
    }

    public String getMorsePkFragment_tv_level_name() {
        return MorsePkFragment_tv_level_name;
    }

    public String getMorsePkFragment_tv_user_gold() {
        return MorsePkFragment_tv_user_gold;
    }

    public String getMorsePkFragment_tv_user_rank() {
        return MorsePkFragment_tv_user_rank;
    }

    public String getMorsePkFragment_tv_pk_percent() {
        return MorsePkFragment_tv_pk_percent;
    }

    public String getMorsePkFragment_tv_pk_stone() {
        return MorsePkFragment_tv_pk_stone;
    }

    public String getMorsePkFragment_tv_top_tip_0() {
        return MorsePkFragment_tv_top_tip_0;
    }

    public String getMorsePkFragment_tv_top_tip_1() {
        return MorsePkFragment_tv_top_tip_1;
    }

    public String getMorsePkFragment_tv_top_tip_2() {
        return MorsePkFragment_tv_top_tip_2;
    }

    public String getMorsePkFragment_tv_top_tip_3() {
        return MorsePkFragment_tv_top_tip_3;
    }

    public String getMorsePkFragment_top_bar_title() {
        return MorsePkFragment_top_bar_title;
    }

    public String getMorsePkFragment_unit() {
        return MorsePkFragment_unit;
    }

    public String getMorsePkFragment_toast_check_0() {
        return MorsePkFragment_toast_check_0;
    }

    public String getMorsePkFragment_toast_check_1() {
        return MorsePkFragment_toast_check_1;
    }

    public String getMorsePkFragment_toast_check_2() {
        return MorsePkFragment_toast_check_2;
    }

    public String getMorsePkFragment_pk_alert_title_fail() {
        return MorsePkFragment_pk_alert_title_fail;
    }

    public String getMorsePkFragment_pk_alert_title() {
        return MorsePkFragment_pk_alert_title;
    }

    public String getMorsePkFragment_pk_alert_title_no_log() {
        return MorsePkFragment_pk_alert_title_no_log;
    }

    public String getMorsePkFragment_pk_alert_sure() {
        return MorsePkFragment_pk_alert_sure;
    }

    public String getMorsePkFragment_start_game_alert_title() {
        return MorsePkFragment_start_game_alert_title;
    }

    public String getMorsePkFragment_start_game_alert_msg() {
        return MorsePkFragment_start_game_alert_msg;
    }

    public String getMorsePkFragment_start_game_alert_cancel() {
        return MorsePkFragment_start_game_alert_cancel;
    }

    public String getMorsePkFragment_start_game_alert_sure() {
        return MorsePkFragment_start_game_alert_sure;
    }

    public String getMorsePkLogFragment_tv_pk_title_tip() {
        return MorsePkLogFragment_tv_pk_title_tip;
    }

    public String getMorsePkLogFragment_empty_tip() {
        return MorsePkLogFragment_empty_tip;
    }

    public String getMorsePkLogFragment_pk() {
        return MorsePkLogFragment_pk;
    }

    public String getMorsePkLogFragment_success() {
        return MorsePkLogFragment_success;
    }

    public String getMorsePkLogFragment_income_expense() {
        return MorsePkLogFragment_income_expense;
    }

    public String getMorsePkLogFragment_tm_pk() {
        return MorsePkLogFragment_tm_pk;
    }

    public String getMorsePkLogFragment_again_pk() {
        return MorsePkLogFragment_again_pk;
    }

    public String getMorsePkLogFragment_to_pk() {
        return MorsePkLogFragment_to_pk;
    }

    public String getMorsePkLogFragment_pk_over() {
        return MorsePkLogFragment_pk_over;
    }

    public String getMorsePkMainFragment_sub_title() {
        return MorsePkMainFragment_sub_title;
    }

    public String getMorsePkMainFragment_sub_title_empty() {
        return MorsePkMainFragment_sub_title_empty;
    }

    public String getMorsePkMainFragment_pk_btn_user() {
        return MorsePkMainFragment_pk_btn_user;
    }

    public String getMorsePkMainFragment_pk_btn_log() {
        return MorsePkMainFragment_pk_btn_log;
    }

    public String getMorsePkUserFragment_empty() {
        return MorsePkUserFragment_empty;
    }

    public String getMorsePkUserFragment_item_amount() {
        return MorsePkUserFragment_item_amount;
    }

    public String getMorsePkUserFragment_item_challenged() {
        return MorsePkUserFragment_item_challenged;
    }

    public String getMorsePkUserFragment_item_pk_count() {
        return MorsePkUserFragment_item_pk_count;
    }

    public String getMorsePkUserFragment_item_rank() {
        return MorsePkUserFragment_item_rank;
    }

    public String getMorsePkUserFragment_item_win() {
        return MorsePkUserFragment_item_win;
    }

    public String getMorsePkUserFragment_item_tm() {
        return MorsePkUserFragment_item_tm;
    }

    public String getMorsePkUserFragment_item_pk() {
        return MorsePkUserFragment_item_pk;
    }

    public String getMorsePkUserFragment_item_pk_over() {
        return MorsePkUserFragment_item_pk_over;
    }

    public String getMorseStudyFragment_btn_next_char() {
        return MorseStudyFragment_btn_next_char;
    }

    public String getMorseRankUserFragment_btn_log() {
        return MorseRankUserFragment_btn_log;
    }

    public String getKeyManagerFragment_xls_table_1() {
        return KeyManagerFragment_xls_table_1;
    }

    public String getKeyManagerFragment_xls_table_2() {
        return KeyManagerFragment_xls_table_2;
    }

    public String getKeyManagerFragment_xls_sheet_pager() {
        return KeyManagerFragment_xls_sheet_pager;
    }

    public String getKeyManagerFragment_xls_name_start() {
        return KeyManagerFragment_xls_name_start;
    }

    public String getKeyManagerFragment_xls_toast_success() {
        return KeyManagerFragment_xls_toast_success;
    }

    public String getKeyManagerFragment_xls_toast_success_share_fail() {
        return KeyManagerFragment_xls_toast_success_share_fail;
    }

    public String getKeyManagerFragment_xls_toast_fail() {
        return KeyManagerFragment_xls_toast_fail;
    }

    public String getMxtFragment_title() {
        return MxtFragment_title;
    }

    public String getMxtFragment_delete_success() {
        return MxtFragment_delete_success;
    }

    public String getMxtFragment_delete_fail() {
        return MxtFragment_delete_fail;
    }

    /**
     * Sheet items 1 to 3 are single texts. Item 4 also has its own dialog message and confirm
     * text.
     */
    public String getMxtFragment_sheet_item_1() {
        return MxtFragment_sheet_item_1;
    }

    public String getMxtFragment_sheet_item_2() {
        return MxtFragment_sheet_item_2;
    }

    public String getMxtFragment_sheet_item_3() {
        return MxtFragment_sheet_item_3;
    }

    public String getMxtFragment_sheet_item_4_dialog_msg() {
        return MxtFragment_sheet_item_4_dialog_msg;
    }

    public String getMxtFragment_sheet_item_4_dialog_sure() {
        return MxtFragment_sheet_item_4_dialog_sure;
    }

    public String getMxtFragment_sheet_item_4() {
        return MxtFragment_sheet_item_4;
    }

    public String getMxtFragment_empty_view_message() {
        return MxtFragment_empty_view_message;
    }

    public String getMxtFragment_toast_empty() {
        return MxtFragment_toast_empty;
    }
}
