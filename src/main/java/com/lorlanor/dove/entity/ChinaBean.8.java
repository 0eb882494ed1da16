package com.lorlanor.dove.entity;

/**
 * Mutable holder of display strings, grouped by screen or helper class. Each group has one public
 * String field per key plus a matching setter. Every field declared here starts as "", so reading
 * a key that was never set gives an empty string, not null. There is no synchronization and no
 * field is volatile. If one thread fills the bean and another reads it, something outside the bean
 * must publish it, or the reader may still see the "" defaults.
 */
public class ChinaBean {
    /*=========================== SplashActivity ===========================*/
    public String SplashActivity_dialog_pos_btn = "", SplashActivity_login_tip = "";

    /**
     * Setters copy the argument without checking it. A null passed here replaces the "" default,
     * so readers can no longer count on a non-null value for that key. Each setter is named "set"
     * plus the field name exactly, with the same underscores and capitalisation. Keep that pairing
     * when keys are added or renamed.
     */
    public void setSplashActivity_dialog_pos_btn(String SplashActivity_dialog_pos_btn) {
        this.SplashActivity_dialog_pos_btn = SplashActivity_dialog_pos_btn;
    }

    public void setSplashActivity_login_tip(String SplashActivity_login_tip) {
        this.SplashActivity_login_tip = SplashActivity_login_tip;
    }

    /*=========================== SettingFragment ===========================*/
    public String SettingFragment_top_bar_title = "", SettingFragment_privacy_html = "", SettingFragment_user_license_html = "", SettingFragment_help_html = "", SettingFragment_open = "",
            SettingFragment_login_out_alert_title = "", SettingFragment_login_out_alert_msg = "", SettingFragment_login_out_alert_cancel = "", SettingFragment_login_out_alert_sure = "",
            SettingFragment_find_new_version_tip = "", SettingFragment_is_last_version_tip = "";
    /**
     * In a comma-separated declaration, each name needs its own = "". A name added to one of these
     * lists without an initializer starts as null instead of "".
     */
    public String SettingFragment_item_pk_content = "", SettingFragment_item_pk_hint = "", SettingFragment_item_pk_title = "",
            SettingFragment_item_music_content = "", SettingFragment_item_music_hint = "", SettingFragment_item_music_title = "",
            SettingFragment_item_sound_content = "", SettingFragment_item_sound_hint = "", SettingFragment_item_sound_title = "",
            SettingFragment_item_auto_sound_content = "", SettingFragment_item_auto_sound_hint = "", SettingFragment_item_auto_sound_title = "",
            SettingFragment_item_speech_content = "", SettingFragment_item_speech_hint = "", SettingFragment_item_speech_title = "",
            SettingFragment_item_accessibility_hint = "", SettingFragment_item_accessibility_title = "";

    /**
     * Fields are public, so callers can also assign them directly. The setter is just one way in,
     * and nothing here runs when a field changes.
     */
    public void setSettingFragment_top_bar_title(String SettingFragment_top_bar_title) {
        this.SettingFragment_top_bar_title = SettingFragment_top_bar_title;
    }

    public void setSettingFragment_privacy_html(String SettingFragment_privacy_html) {
        this.SettingFragment_privacy_html = SettingFragment_privacy_html;
    }

    public void setSettingFragment_user_license_html(String SettingFragment_user_license_html) {
        this.SettingFragment_user_license_html = SettingFragment_user_license_html;
    }

    public void setSettingFragment_help_html(String SettingFragment_help_html) {
        this.SettingFragment_help_html = SettingFragment_help_html;
    }

    public void setSettingFragment_open(String SettingFragment_open) {
        this.SettingFragment_open = SettingFragment_open;
    }

    /**
     * The tts_apk_name and tts_apk_link values are stored as given. Nothing here checks their
     * form, so any check belongs to whichever code reads them.
     */
    public String SettingFragment_tts_alert_title = "", SettingFragment_tts_alert_msg = "",
            SettingFragment_tts_alert_cancel = "", SettingFragment_tts_alert_down = "",
            SettingFragment_tts_apk_name = "", SettingFragment_tts_apk_link = "";

    public void setSettingFragment_tts_alert_title(String SettingFragment_tts_alert_title) {
        this.SettingFragment_tts_alert_title = SettingFragment_tts_alert_title;
    }

    public void setSettingFragment_tts_alert_msg(String SettingFragment_tts_alert_msg) {
        this.SettingFragment_tts_alert_msg = SettingFragment_tts_alert_msg;
    }

    public void setSettingFragment_tts_alert_cancel(String SettingFragment_tts_alert_cancel) {
        this.SettingFragment_tts_alert_cancel = SettingFragment_tts_alert_cancel;
    }

    public void setSettingFragment_tts_alert_down(String SettingFragment_tts_alert_down) {
        this.SettingFragment_tts_alert_down = SettingFragment_tts_alert_down;
    }

    public void setSettingFragment_tts_apk_name(String SettingFragment_tts_apk_name) {
        this.SettingFragment_tts_apk_name = SettingFragment_tts_apk_name;
    }

    public void setSettingFragment_tts_apk_link(String SettingFragment_tts_apk_link) {
        this.SettingFragment_tts_apk_link = SettingFragment_tts_apk_link;
    }

    /**
     * The _0 and _1 suffixes belong to the key names. Nothing in this class ties them to positions
     * or counts, so any ordering comes from whoever reads them.
     */
    public String SettingFragment_sheet_title = "", SettingFragment_sheet_item_0 = "", SettingFragment_sheet_item_1 = "";

    public void setSettingFragment_sheet_title(String SettingFragment_sheet_title) {
        this.SettingFragment_sheet_title = SettingFragment_sheet_title;
    }

    public void setSettingFragment_sheet_item_0(String SettingFragment_sheet_item_0) {
        this.SettingFragment_sheet_item_0 = SettingFragment_sheet_item_0;
    }

    public void setSettingFragment_sheet_item_1(String SettingFragment_sheet_item_1) {
        this.SettingFragment_sheet_item_1 = SettingFragment_sheet_item_1;
    }

    public void setSettingFragment_login_out_alert_title(String SettingFragment_login_out_alert_title) {
        this.SettingFragment_login_out_alert_title = SettingFragment_login_out_alert_title;
    }

    public void setSettingFragment_login_out_alert_msg(String SettingFragment_login_out_alert_msg) {
        this.SettingFragment_login_out_alert_msg = SettingFragment_login_out_alert_msg;
    }

    public void setSettingFragment_login_out_alert_cancel(String SettingFragment_login_out_alert_cancel) {
        this.SettingFragment_login_out_alert_cancel = SettingFragment_login_out_alert_cancel;
    }

    public void setSettingFragment_login_out_alert_sure(String SettingFragment_login_out_alert_sure) {
        this.SettingFragment_login_out_alert_sure = SettingFragment_login_out_alert_sure;
    }

    public void setSettingFragment_find_new_version_tip(String SettingFragment_find_new_version_tip) {
        this.SettingFragment_find_new_version_tip = SettingFragment_find_new_version_tip;
    }

    public void setSettingFragment_is_last_version_tip(String SettingFragment_is_last_version_tip) {
        this.SettingFragment_is_last_version_tip = SettingFragment_is_last_version_tip;
    }

    /**
     * In the item_* keys, each setting row has a content, hint and title entry. The accessibility
     * row has only hint and title.
     */
    public void setSettingFragment_item_pk_content(String SettingFragment_item_pk_content) {
        this.SettingFragment_item_pk_content = SettingFragment_item_pk_content;
    }

    public void setSettingFragment_item_pk_hint(String SettingFragment_item_pk_hint) {
        this.SettingFragment_item_pk_hint = SettingFragment_item_pk_hint;
    }

    public void setSettingFragment_item_pk_title(String SettingFragment_item_pk_title) {
        this.SettingFragment_item_pk_title = SettingFragment_item_pk_title;
    }

    public void setSettingFragment_item_music_content(String SettingFragment_item_music_content) {
        this.SettingFragment_item_music_content = SettingFragment_item_music_content;
    }

    public void setSettingFragment_item_music_hint(String SettingFragment_item_music_hint) {
        this.SettingFragment_item_music_hint = SettingFragment_item_music_hint;
    }

    public void setSettingFragment_item_music_title(String SettingFragment_item_music_title) {
        this.SettingFragment_item_music_title = SettingFragment_item_music_title;
    }

    public void setSettingFragment_item_sound_content(String SettingFragment_item_sound_content) {
        this.SettingFragment_item_sound_content = SettingFragment_item_sound_content;
    }

    public void setSettingFragment_item_sound_hint(String SettingFragment_item_sound_hint) {
        this.SettingFragment_item_sound_hint = SettingFragment_item_sound_hint;
    }

    public void setSettingFragment_item_sound_title(String SettingFragment_item_sound_title) {
        this.SettingFragment_item_sound_title = SettingFragment_item_sound_title;
    }

    public void setSettingFragment_item_auto_sound_content(String SettingFragment_item_auto_sound_content) {
        this.SettingFragment_item_auto_sound_content = SettingFragment_item_auto_sound_content;
    }

    public void setSettingFragment_item_auto_sound_hint(String SettingFragment_item_auto_sound_hint) {
        this.SettingFragment_item_auto_sound_hint = SettingFragment_item_auto_sound_hint;
    }

    public void setSettingFragment_item_auto_sound_title(String SettingFragment_item_auto_sound_title) {
        this.SettingFragment_item_auto_sound_title = SettingFragment_item_auto_sound_title;
    }

    public void setSettingFragment_item_speech_content(String SettingFragment_item_speech_content) {
        this.SettingFragment_item_speech_content = SettingFragment_item_speech_content;
    }

    public void setSettingFragment_item_speech_hint(String SettingFragment_item_speech_hint) {
        this.SettingFragment_item_speech_hint = SettingFragment_item_speech_hint;
    }

    public void setSettingFragment_item_speech_title(String SettingFragment_item_speech_title) {
        this.SettingFragment_item_speech_title = SettingFragment_item_speech_title;
    }

    public void setSettingFragment_item_accessibility_hint(String SettingFragment_item_accessibility_hint) {
        this.SettingFragment_item_accessibility_hint = SettingFragment_item_accessibility_hint;
    }

    public void setSettingFragment_item_accessibility_title(String SettingFragment_item_accessibility_title) {
        this.SettingFragment_item_accessibility_title = SettingFragment_item_accessibility_title;
    }

    /*=========================== ShareFragment ===========================*/
    public String ShareFragment_top_bar_title = "", ShareFragment_no_share_link = "", ShareFragment_share_fail = "", ShareFragment_alert_title = "",
            ShareFragment_alert_msg = "", ShareFragment_alert_pos_btn = "", ShareFragment_alert_neg_btn = "", ShareFragment_toast_no_permission = "",
            ShareFragment_tv_share_tip = "", ShareFragment_btn_share_apk = "", ShareFragment_btn_share_link = "";

    public void setShareFragment_top_bar_title(String ShareFragment_top_bar_title) {
        this.ShareFragment_top_bar_title = ShareFragment_top_bar_title;
    }

    public void setShareFragment_no_share_link(String ShareFragment_no_share_link) {
        this.ShareFragment_no_share_link = ShareFragment_no_share_link;
    }

    public void setShareFragment_share_fail(String ShareFragment_share_fail) {
        this.ShareFragment_share_fail = ShareFragment_share_fail;
    }

    public void setShareFragment_alert_title(String ShareFragment_alert_title) {
        this.ShareFragment_alert_title = ShareFragment_alert_title;
    }

    public void setShareFragment_alert_msg(String ShareFragment_alert_msg) {
        this.ShareFragment_alert_msg = ShareFragment_alert_msg;
    }

    public void setShareFragment_alert_pos_btn(String ShareFragment_alert_pos_btn) {
        this.ShareFragment_alert_pos_btn = ShareFragment_alert_pos_btn;
    }

    public void setShareFragment_alert_neg_btn(String ShareFragment_alert_neg_btn) {
        this.ShareFragment_alert_neg_btn = ShareFragment_alert_neg_btn;
    }

    public void setShareFragment_toast_no_permission(String ShareFragment_toast_no_permission) {
        this.ShareFragment_toast_no_permission = ShareFragment_toast_no_permission;
    }

    public void setShareFragment_tv_share_tip(String ShareFragment_tv_share_tip) {
        this.ShareFragment_tv_share_tip = ShareFragment_tv_share_tip;
    }

    public void setShareFragment_btn_share_apk(String ShareFragment_btn_share_apk) {
        this.ShareFragment_btn_share_apk = ShareFragment_btn_share_apk;
    }

    public void setShareFragment_btn_share_link(String ShareFragment_btn_share_link) {
        this.ShareFragment_btn_share_link = ShareFragment_btn_share_link;
    }

    /*=========================== TreasFragment ===========================*/
    public String TreasFragment_empty_tip = "", TreasFragment_receive_reward_fail = "", TreasFragment_unlock = "", TreasFragment_lock = "",
            TreasFragment_receive_reward = "", TreasFragment_item_enable_false = "", TreasFragment_item_state_0 = "",
            TreasFragment_item_state_1 = "";

    public void setTreasFragment_empty_tip(String TreasFragment_empty_tip) {
        this.TreasFragment_empty_tip = TreasFragment_empty_tip;
    }

    public void setTreasFragment_receive_reward_fail(String TreasFragment_receive_reward_fail) {
        this.TreasFragment_receive_reward_fail = TreasFragment_receive_reward_fail;
    }

    public void setTreasFragment_unlock(String TreasFragment_unlock) {
        this.TreasFragment_unlock = TreasFragment_unlock;
    }

    public void setTreasFragment_lock(String TreasFragment_lock) {
        this.TreasFragment_lock = TreasFragment_lock;
    }

    public void setTreasFragment_top_bar_title(String TreasFragment_top_bar_title) {
        this.TreasFragment_top_bar_title = TreasFragment_top_bar_title;
    }

    public void setTreasFragment_top_bar_sub_title(String TreasFragment_top_bar_sub_title) {
        this.TreasFragment_top_bar_sub_title = TreasFragment_top_bar_sub_title;
    }

    public void setTreasFragment_receive_reward(String TreasFragment_receive_reward) {
        this.TreasFragment_receive_reward = TreasFragment_receive_reward;
    }

    public void setTreasFragment_item_enable_false(String TreasFragment_item_enable_false) {
        this.TreasFragment_item_enable_false = TreasFragment_item_enable_false;
    }

    /**
     * item_state_0, item_state_1, item_state_3 and item_state_unknown are separate, unrelated
     * fields. Nothing here maps a numeric state to a field, so adding a state means adding both a
     * field and a setter.
     */
    public void setTreasFragment_item_state_0(String TreasFragment_item_state_0) {
        this.TreasFragment_item_state_0 = TreasFragment_item_state_0;
    }

    public void setTreasFragment_item_state_1(String TreasFragment_item_state_1) {
        this.TreasFragment_item_state_1 = TreasFragment_item_state_1;
    }

    public void setTreasFragment_receive_reward_success(String TreasFragment_receive_reward_success) {
        this.TreasFragment_receive_reward_success = TreasFragment_receive_reward_success;
    }

    public void setTreasFragment_item_state_3(String TreasFragment_item_state_3) {
        this.TreasFragment_item_state_3 = TreasFragment_item_state_3;
    }

    /**
     * These fields are declared after the setter that assigns item_state_3. Inside a method, Java
     * resolves a field whatever its position in the class, so moving this line does not affect the
     * setters. Like every other field, they are set to "" when the object is constructed.
     */
    public String TreasFragment_item_state_3 = "", TreasFragment_item_state_unknown = "", TreasFragment_item_plan_time = "", TreasFragment_dialog_neg_btn = "";

    public void setTreasFragment_item_state_unknown(String TreasFragment_item_state_unknown) {
        this.TreasFragment_item_state_unknown = TreasFragment_item_state_unknown;
    }

    public void setTreasFragment_item_plan_time(String TreasFragment_item_plan_time) {
        this.TreasFragment_item_plan_time = TreasFragment_item_plan_time;
    }

    public void setTreasFragment_dialog_neg_btn(String TreasFragment_dialog_neg_btn) {
        this.TreasFragment_dialog_neg_btn = TreasFragment_dialog_neg_btn;
    }

    /*=========================== TTSFragment ===========================*/
    public String TTSFragment_install_fail = "";

    /**
     * This is a one-key group. It still gets the "" default and its own setter, like the larger
     * groups.
     */
    public void setTTSFragment_install_fail(String TTSFragment_install_fail) {
        this.TTSFragment_install_fail = TTSFragment_install_fail;
    }

    /*========================UserDialog==============================*/
    public void setUserDialog_tv_tip_0(String UserDialog_tv_tip_0) {
        this.UserDialog_tv_tip_0 = UserDialog_tv_tip_0;
    }

    /*========================VersionDialog==============================*/
    public void setVersionDialog_btn_sure(String VersionDialog_btn_sure) {
        this.VersionDialog_btn_sure = VersionDialog_btn_sure;
    }

    public void setVersionDialog_btn_restart(String VersionDialog_btn_restart) {
        this.VersionDialog_btn_restart = VersionDialog_btn_restart;
    }

    public void setVersionDialog_btn_cancel(String VersionDialog_btn_cancel) {
        this.VersionDialog_btn_cancel = VersionDialog_btn_cancel;
    }

    public void setVersionDialog_btn_normal(String VersionDialog_btn_normal) {
        this.VersionDialog_btn_normal = VersionDialog_btn_normal;
    }

    public void setVersionDialog_toast_force_update(String VersionDialog_toast_force_update) {
        this.VersionDialog_toast_force_update = VersionDialog_toast_force_update;
    }

    public void setVersionDialog_toast_file_error(String VersionDialog_toast_file_error) {
        this.VersionDialog_toast_file_error = VersionDialog_toast_file_error;
    }

    /*========================UserInfoDialog==============================*/
    public void setUserInfoDialog_tv_power_title(String UserInfoDialog_tv_power_title) {
        this.UserInfoDialog_tv_power_title = UserInfoDialog_tv_power_title;
    }

    public void setUserInfoDialog_lock(String UserInfoDialog_lock) {
        this.UserInfoDialog_lock = UserInfoDialog_lock;
    }

    public void setUserInfoDialog_unlock(String UserInfoDialog_unlock) {
        this.UserInfoDialog_unlock = UserInfoDialog_unlock;
    }

    public void setUserInfoDialog_tv_user_amount(String UserInfoDialog_tv_user_amount) {
        this.UserInfoDialog_tv_user_amount = UserInfoDialog_tv_user_amount;
    }

    public void setUserInfoDialog_tv_system_order(String UserInfoDialog_tv_system_order) {
        this.UserInfoDialog_tv_system_order = UserInfoDialog_tv_system_order;
    }

    public void setUserInfoDialog_click_1(String UserInfoDialog_click_1) {
        this.UserInfoDialog_click_1 = UserInfoDialog_click_1;
    }

    public void setUserInfoDialog_tv_user_id(String UserInfoDialog_tv_user_id) {
        this.UserInfoDialog_tv_user_id = UserInfoDialog_tv_user_id;
    }

    public void setUserInfoDialog_tv_user_level_name(String UserInfoDialog_tv_user_level_name) {
        this.UserInfoDialog_tv_user_level_name = UserInfoDialog_tv_user_level_name;
    }

    public void setUserInfoDialog_tv_user_name(String UserInfoDialog_tv_user_name) {
        this.UserInfoDialog_tv_user_name = UserInfoDialog_tv_user_name;
    }

    public void setUserInfoDialog_tv_tip_0(String UserInfoDialog_tv_tip_0) {
        this.UserInfoDialog_tv_tip_0 = UserInfoDialog_tv_tip_0;
    }

    public void setUserInfoDialog_click_0(String UserInfoDialog_click_0) {
        this.UserInfoDialog_click_0 = UserInfoDialog_click_0;
    }

    /*========================TTSUtils==============================*/
    public String TTSUtils_not_supported = "", TTSUtils_install_data_fail = "",
            TTSUtils_say_fail = "", TTSUtils_not_supported_china = "",
            TTSUtils_init_fail = "";

    /**
     * The TTSUtils messages are kept apart from the SettingFragment tts_* keys. Setting one group
     * does not fill the other, so each must be supplied on its own.
     */
    public void setTTSUtils_not_supported(String TTSUtils_not_supported) {
        this.TTSUtils_not_supported = TTSUtils_not_supported;
    }

    public void setTTSUtils_install_data_fail(String TTSUtils_install_data_fail) {
        this.TTSUtils_install_data_fail = TTSUtils_install_data_fail;
    }

    public void setTTSUtils_say_fail(String TTSUtils_say_fail) {
        this.TTSUtils_say_fail = TTSUtils_say_fail;
    }

    public void setTTSUtils_not_supported_china(String TTSUtils_not_supported_china) {
        this.TTSUtils_not_supported_china = TTSUtils_not_supported_china;
    }

    public void setTTSUtils_init_fail(String TTSUtils_init_fail) {
        this.TTSUtils_init_fail = TTSUtils_init_fail;
    }

    /*=========================== WxUtils ===========================*/
    public void setWxUtils_alert_title(String WxUtils_alert_title) {
        this.WxUtils_alert_title = WxUtils_alert_title;
    }

    public void setWxUtils_alert_msg(String WxUtils_alert_msg) {
        this.WxUtils_alert_msg = WxUtils_alert_msg;
    }

    public void setWxUtils_alert_cancel(String WxUtils_alert_cancel) {
        this.WxUtils_alert_cancel = WxUtils_alert_cancel;
    }

    public void setWxUtils_alert_sure(String WxUtils_alert_sure) {
        this.WxUtils_alert_sure = WxUtils_alert_sure;
    }

    /*====================word list fragment=======================*/
    public void setWordListFragment_top_bar_title(String WordListFragment_top_bar_title) {
        this.WordListFragment_top_bar_title = WordListFragment_top_bar_title;
    }

    public void setWordListFragment_tv_empty(String WordListFragment_tv_empty) {
        this.WordListFragment_tv_empty = WordListFragment_tv_empty;
    }

    public void setWordListFragment_excel_heard_0(String WordListFragment_excel_heard_0) {
        this.WordListFragment_excel_heard_0 = WordListFragment_excel_heard_0;
    }

    public void setWordListFragment_excel_heard_1(String WordListFragment_excel_heard_1) {
        this.WordListFragment_excel_heard_1 = WordListFragment_excel_heard_1;
    }

    public void setWordListFragment_excel_heard_2(String WordListFragment_excel_heard_2) {
        this.WordListFragment_excel_heard_2 = WordListFragment_excel_heard_2;
    }

    public void setWordListFragment_dialog_export_name(String WordListFragment_dialog_export_name) {
        this.WordListFragment_dialog_export_name = WordListFragment_dialog_export_name;
    }

    public void setWordListFragment_dialog_title(String WordListFragment_dialog_title) {
        this.WordListFragment_dialog_title = WordListFragment_dialog_title;
    }

    public void setWordListFragment_dialog_word_hint(String WordListFragment_dialog_word_hint) {
        this.WordListFragment_dialog_word_hint = WordListFragment_dialog_word_hint;
    }

    public void setWordListFragment_dialog_desc_hint(String WordListFragment_dialog_desc_hint) {
        this.WordListFragment_dialog_desc_hint = WordListFragment_dialog_desc_hint;
    }

    public void setWordListFragment_dialog_insert_fail(String WordListFragment_dialog_insert_fail) {
        this.WordListFragment_dialog_insert_fail = WordListFragment_dialog_insert_fail;
    }

    public void setWordListFragment_data_refresh(String WordListFragment_data_refresh) {
        this.WordListFragment_data_refresh = WordListFragment_data_refresh;
    }

    public void setWordListFragment_toast_insert_fail(String WordListFragment_toast_insert_fail) {
        this.WordListFragment_toast_insert_fail = WordListFragment_toast_insert_fail;
    }

    public void setWordListFragment_dialog_apply_power_msg(String WordListFragment_dialog_apply_power_msg) {
        this.WordListFragment_dialog_apply_power_msg = WordListFragment_dialog_apply_power_msg;
    }

    public void setWordListFragment_dialog_apply_power_cancel(String WordListFragment_dialog_apply_power_cancel) {
        this.WordListFragment_dialog_apply_power_cancel = WordListFragment_dialog_apply_power_cancel;
    }

    public void setWordListFragment_dialog_apply_power_title(String WordListFragment_dialog_apply_power_title) {
        this.WordListFragment_dialog_apply_power_title = WordListFragment_dialog_apply_power_title;
    }

    public void setWordListFragment_dialog_apply_power_sure(String WordListFragment_dialog_apply_power_sure) {
        this.WordListFragment_dialog_apply_power_sure = WordListFragment_dialog_apply_power_sure;
    }

    public void setWordListFragment_dialog_tip(String WordListFragment_dialog_tip) {
        this.WordListFragment_dialog_tip = WordListFragment_dialog_tip;
    }

    public void setWordListFragment_dialog_apply_power_fail(String WordListFragment_dialog_apply_power_fail) {
        this.WordListFragment_dialog_apply_power_fail = WordListFragment_dialog_apply_power_fail;
    }

    /*=========================== user assets log ===========================*/
    public void setUserAssetsLogFragment_top_bar_title(String UserAssetsLogFragment_top_bar_title) {
        this.UserAssetsLogFragment_top_bar_title = UserAssetsLogFragment_top_bar_title;
    }

    public void setUserAssetsLogFragment_state_1(String UserAssetsLogFragment_state_1) {
        this.UserAssetsLogFragment_state_1 = UserAssetsLogFragment_state_1;
    }

    public void setUserAssetsLogFragment_state_2(String UserAssetsLogFragment_state_2) {
        this.UserAssetsLogFragment_state_2 = UserAssetsLogFragment_state_2;
    }

    public void setUserAssetsLogFragment_state_3(String UserAssetsLogFragment_state_3) {
        this.UserAssetsLogFragment_state_3 = UserAssetsLogFragment_state_3;
    }

    public void setUserAssetsLogFragment_state_4(String UserAssetsLogFragment_state_4) {
        this.UserAssetsLogFragment_state_4 = UserAssetsLogFragment_state_4;
    }

    public void setUserAssetsLogFragment_state_5(String UserAssetsLogFragment_state_5) {
        this.UserAssetsLogFragment_state_5 = UserAssetsLogFragment_state_5;
    }

    public void setUserAssetsLogFragment_state_6(String UserAssetsLogFragment_state_6) {
        this.UserAssetsLogFragment_state_6 = UserAssetsLogFragment_state_6;
    }

    public void setUserAssetsLogFragment_state_7(String UserAssetsLogFragment_state_7) {
        this.UserAssetsLogFragment_state_7 = UserAssetsLogFragment_state_7;
    }

    public void setUserAssetsLogFragment_state_click_tip(String UserAssetsLogFragment_state_click_tip) {
        this.UserAssetsLogFragment_state_click_tip = UserAssetsLogFragment_state_click_tip;
    }

    /*=========================== user assets fragment ===========================*/
    public void setUserAssetsFragment_top_bar_title(String UserAssetsFragment_top_bar_title) {
        this.UserAssetsFragment_top_bar_title = UserAssetsFragment_top_bar_title;
    }

    public void setUserAssetsFragment_btn_assets_log(String UserAssetsFragment_btn_assets_log) {
        this.UserAssetsFragment_btn_assets_log = UserAssetsFragment_btn_assets_log;
    }

    public void setUserAssetsFragment_title2(String UserAssetsFragment_title2) {
        this.UserAssetsFragment_title2 = UserAssetsFragment_title2;
    }

    public void setUserAssetsFragment_tv_wd_tips(String UserAssetsFragment_tv_wd_tips) {
        this.UserAssetsFragment_tv_wd_tips = UserAssetsFragment_tv_wd_tips;
    }

    public void setUserAssetsFragment_title4(String UserAssetsFragment_title4) {
        this.UserAssetsFragment_title4 = UserAssetsFragment_title4;
    }

    public void setUserAssetsFragment_title5(String UserAssetsFragment_title5) {
        this.UserAssetsFragment_title5 = UserAssetsFragment_title5;
    }

    public void setUserAssetsFragment_tv_feedback(String UserAssetsFragment_tv_feedback) {
        this.UserAssetsFragment_tv_feedback = UserAssetsFragment_tv_feedback;
    }

    public void setUserAssetsFragment_tv_withdraw(String UserAssetsFragment_tv_withdraw) {
        this.UserAssetsFragment_tv_withdraw = UserAssetsFragment_tv_withdraw;
    }

    public void setUserAssetsFragment_tv_tips(String UserAssetsFragment_tv_tips) {
        this.UserAssetsFragment_tv_tips = UserAssetsFragment_tv_tips;
    }

    public void setUserAssetsFragment_tv_unit(String UserAssetsFragment_tv_unit) {
        this.UserAssetsFragment_tv_unit = UserAssetsFragment_tv_unit;
    }

    public void setUserAssetsFragment_group_txt(String UserAssetsFragment_group_txt) {
        this.UserAssetsFragment_group_txt = UserAssetsFragment_group_txt;
    }

    public void setUserAssetsFragment_group_key(String UserAssetsFragment_group_key) {
        this.UserAssetsFragment_group_key = UserAssetsFragment_group_key;
    }

    public void setUserAssetsFragment_group_link(String UserAssetsFragment_group_link) {
        this.UserAssetsFragment_group_link = UserAssetsFragment_group_link;
    }

    public void setUserAssetsFragment_group_open_fail(String UserAssetsFragment_group_open_fail) {
        this.UserAssetsFragment_group_open_fail = UserAssetsFragment_group_open_fail;
    }

    /*=========================== simulation fragment ===========================*/
    public String SimulationFragment_tv_msg_hint = "", SimulationFragment_tip_0 = "",
            SimulationFragment_tip_1 = "", SimulationFragment_rb_0 = "",
            SimulationFragment_rb_1 = "", SimulationFragment_rb_2 = "",
            SimulationFragment_tv_pk_amount_hint = "";

    public void setSimulationFragment_tv_msg_hint(String SimulationFragment_tv_msg_hint) {
        this.SimulationFragment_tv_msg_hint = SimulationFragment_tv_msg_hint;
    }

    public void setSimulationFragment_tip_0(String SimulationFragment_tip_0) {
        this.SimulationFragment_tip_0 = SimulationFragment_tip_0;
    }

    public void setSimulationFragment_tip_1(String SimulationFragment_tip_1) {
        this.SimulationFragment_tip_1 = SimulationFragment_tip_1;
    }

    /**
     * rb_0, rb_1 and rb_2 are three independent fields. Supplying only some of them leaves the
     * others at "".
     */
    public void setSimulationFragment_rb_0(String SimulationFragment_rb_0) {
        this.SimulationFragment_rb_0 = SimulationFragment_rb_0;
    }

    public void setSimulationFragment_rb_1(String SimulationFragment_rb_1) {
        this.SimulationFragment_rb_1 = SimulationFragment_rb_1;
    }

    public void setSimulationFragment_rb_2(String SimulationFragment_rb_2) {
        this.SimulationFragment_rb_2 = SimulationFragment_rb_2;
    }

    public void setSimulationFragment_tv_pk_amount_hint(String SimulationFragment_tv_pk_amount_hint) {
        this.SimulationFragment_tv_pk_amount_hint = SimulationFragment_tv_pk_amount_hint;
    }

    /**
     * The tv_top_tip_0 to tv_top_tip_3 keys run without gaps from 0 to 3. Nothing here enforces
     * that, so a reader that builds these names from an index would find a missing key as "" only
     * if it was declared with that default.
     */
    public String SimulationFragment_tv_top_tip_0 = "", SimulationFragment_tv_top_tip_1 = "",
            SimulationFragment_tv_top_tip_2 = "", SimulationFragment_tv_top_tip_3 = "";

    public void setSimulationFragment_tv_top_tip_0(String SimulationFragment_tv_top_tip_0) {
        this.SimulationFragment_tv_top_tip_0 = SimulationFragment_tv_top_tip_0;
    }

    public void setSimulationFragment_tv_top_tip_1(String SimulationFragment_tv_top_tip_1) {
        this.SimulationFragment_tv_top_tip_1 = SimulationFragment_tv_top_tip_1;
    }

    public void setSimulationFragment_tv_top_tip_2(String SimulationFragment_tv_top_tip_2) {
        this.SimulationFragment_tv_top_tip_2 = SimulationFragment_tv_top_tip_2;
    }

    public void setSimulationFragment_tv_top_tip_3(String SimulationFragment_tv_top_tip_3) {
        this.SimulationFragment_tv_top_tip_3 = SimulationFragment_tv_top_tip_3;
    }

    /**
     * This group holds both dialog button labels (sure, cancel, continue, next) and message texts.
     * They are plain strings with no link between them, so changing one label never updates
     * another.
     */
    public String SimulationFragment_random_reward_tip = "", SimulationFragment_dialog_click_empty_data = "",
            SimulationFragment_dialog_init_data_title = "", SimulationFragment_dialog_init_data_msg = "",
            SimulationFragment_dialog_sure = "", SimulationFragment_dialog_cancel = "",
            SimulationFragment_dialog_reward = "", SimulationFragment_dialog_continue = "",
            SimulationFragment_dialog_next = "", SimulationFragment_dialog_reward_fail_msg = "",
            SimulationFragment_toast_start = "";

    public void setSimulationFragment_random_reward_tip(String SimulationFragment_random_reward_tip) {
        this.SimulationFragment_random_reward_tip = SimulationFragment_random_reward_tip;
    }

    public void setSimulationFragment_dialog_click_empty_data(String SimulationFragment_dialog_click_empty_data) {
        this.SimulationFragment_dialog_click_empty_data = SimulationFragment_dialog_click_empty_data;
    }

    public void setSimulationFragment_dialog_init_data_title(String SimulationFragment_dialog_init_data_title) {
        this.SimulationFragment_dialog_init_data_title = SimulationFragment_dialog_init_data_title;
    }

    public void setSimulationFragment_dialog_init_data_msg(String SimulationFragment_dialog_init_data_msg) {
        this.SimulationFragment_dialog_init_data_msg = SimulationFragment_dialog_init_data_msg;
    }

    public void setSimulationFragment_dialog_sure(String SimulationFragment_dialog_sure) {
        this.SimulationFragment_dialog_sure = SimulationFragment_dialog_sure;
    }

    public void setSimulationFragment_dialog_cancel(String SimulationFragment_dialog_cancel) {
        this.SimulationFragment_dialog_cancel = SimulationFragment_dialog_cancel;
    }

    public void setSimulationFragment_dialog_reward(String SimulationFragment_dialog_reward) {
        this.SimulationFragment_dialog_reward = SimulationFragment_dialog_reward;
    }

    public void setSimulationFragment_dialog_continue(String SimulationFragment_dialog_continue) {
        this.SimulationFragment_dialog_continue = SimulationFragment_dialog_continue;
    }

    public void setSimulationFragment_dialog_next(String SimulationFragment_dialog_next) {
        this.SimulationFragment_dialog_next = SimulationFragment_dialog_next;
    }

    public void setSimulationFragment_dialog_reward_fail_msg(String SimulationFragment_dialog_reward_fail_msg) {
        this.SimulationFragment_dialog_reward_fail_msg = SimulationFragment_dialog_reward_fail_msg;
    }

    public void setSimulationFragment_toast_start(String SimulationFragment_toast_start) {
        this.SimulationFragment_toast_start = SimulationFragment_toast_start;
    }

    /**
     * The toast_check_0 to toast_check_2 keys are independent fields, and the same default rule
     * applies: each starts as "" until its setter or a direct assignment changes it.
     */
    public String SimulationFragment_dialog_error_title = "", SimulationFragment_dialog_error_msg = "",
            SimulationFragment_toast_check_0 = "", SimulationFragment_toast_check_1 = "",
            SimulationFragment_toast_check_2 = "";

    public void setSimulationFragment_dialog_error_title(String SimulationFragment_dialog_error_title) {
        this.SimulationFragment_dialog_error_title = SimulationFragment_dialog_error_title;
    }

    public void setSimulationFragment_dialog_error_msg(String SimulationFragment_dialog_error_msg) {
        this.SimulationFragment_dialog_error_msg = SimulationFragment_dialog_error_msg;
    }

    public void setSimulationFragment_toast_check_0(String SimulationFragment_toast_check_0) {
        this.SimulationFragment_toast_check_0 = SimulationFragment_toast_check_0;
    }

    public void setSimulationFragment_toast_check_1(String SimulationFragment_toast_check_1) {
        this.SimulationFragment_toast_check_1 = SimulationFragment_toast_check_1;
    }

    public void setSimulationFragment_toast_check_2(String SimulationFragment_toast_check_2) {
        // The last setter in the class. It assigns like the others, with no trimming, no null
        // check and no effect on any other field.
        this.SimulationFragment_toast_check_2 = SimulationFragment_toast_check_2;
    }
}
