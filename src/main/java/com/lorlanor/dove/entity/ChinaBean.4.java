package com.lorlanor.dove.entity;

/**
 * Holds one display string per piece of user-facing text. The part of each field name before the
 * first underscore is the screen or component that shows the text, and the rest names the spot
 * within it. Every field declared here starts as "", so reading one before it is filled in gives
 * an empty string, not null.
 */
public class ChinaBean {

    /**
     * These fields are public and not final, so any code can overwrite them directly. The getters
     * below add no check, trimming or fallback. They return whatever was last stored, which is
     * null if null was ever assigned.
     */
    public String ShareFragment_top_bar_title = "";
    public String ShareFragment_no_share_link = "";
    public String ShareFragment_share_fail = "";
    public String ShareFragment_alert_title = "";
    public String ShareFragment_alert_msg = "";
    public String ShareFragment_alert_pos_btn = "";
    public String ShareFragment_alert_neg_btn = "";
    public String ShareFragment_toast_no_permission = "";
    public String ShareFragment_tv_share_tip = "";
    public String ShareFragment_btn_share_apk = "";
    public String ShareFragment_btn_share_link = "";

    /**
     * Numbered suffixes such as _0, _1 and _2 are separate fields, not an array. Adding another
     * entry to a set means adding both a new field and a new getter.
     */
    public String SimulationFragment_tv_pk_amount_hint = "";
    public String SimulationFragment_tip_0 = "";
    public String SimulationFragment_tip_1 = "";
    public String SimulationFragment_rb_0 = "";
    public String SimulationFragment_rb_1 = "";
    public String SimulationFragment_rb_2 = "";
    public String SimulationFragment_tv_msg_hint = "";
    public String SimulationFragment_tv_top_tip_0 = "";
    public String SimulationFragment_tv_top_tip_1 = "";
    public String SimulationFragment_tv_top_tip_2 = "";
    public String SimulationFragment_random_reward_tip = "";
    public String SimulationFragment_dialog_click_empty_data = "";
    public String SimulationFragment_dialog_init_data_title = "";
    public String SimulationFragment_dialog_init_data_msg = "";
    public String SimulationFragment_dialog_sure = "";
    public String SimulationFragment_dialog_cancel = "";
    public String SimulationFragment_dialog_reward = "";
    public String SimulationFragment_dialog_continue = "";
    public String SimulationFragment_dialog_next = "";
    public String SimulationFragment_dialog_reward_fail_msg = "";
    public String SimulationFragment_toast_start = "";
    public String SimulationFragment_dialog_error_title = "";
    public String SimulationFragment_dialog_error_msg = "";
    public String SimulationFragment_toast_check_0 = "";
    public String SimulationFragment_toast_check_1 = "";
    public String SimulationFragment_toast_check_2 = "";

    /**
     * This is the only field here with no component prefix and a lowercase first letter. Its
     * getter below still follows the usual rule: "get" plus the field name with its first letter
     * raised.
     */
    public String plan_time = "";
    /**
     * The part after PagerEnum_ keeps its upper case in the getter as well, for example
     * getPagerEnum_WORD_STUDY.
     */
    public String PagerEnum_WORD_STUDY = "";
    public String PagerEnum_WORD_LIST = "";
    public String PagerEnum_SHARE_APK = "";
    public String RewardActivity_top_bar_title = "";
    public String RewardActivity_loading_tip = "";
    public String RewardActivity_ad_params_error = "";
    public String SettingFragment_top_bar_title = "";
    public String SettingFragment_privacy_html = "";
    public String SettingFragment_user_license_html = "";
    public String SettingFragment_help_html = "";
    public String SettingFragment_open = "";
    public String SettingFragment_close = "";
    public String SettingFragment_tts_alert_title = "";
    public String SettingFragment_tts_alert_msg = "";
    public String SettingFragment_tts_alert_cancel = "";
    public String SettingFragment_tts_alert_down = "";
    public String SettingFragment_tts_apk_name = "";
    public String SettingFragment_tts_apk_link = "";
    public String SettingFragment_sheet_title = "";
    public String SettingFragment_sheet_item_0 = "";
    public String SettingFragment_sheet_item_1 = "";
    public String SettingFragment_login_out_alert_title = "";
    public String SettingFragment_login_out_alert_msg = "";
    public String SettingFragment_login_out_alert_cancel = "";
    public String SettingFragment_login_out_alert_sure = "";
    public String SettingFragment_delete_user_alert_title = "";
    public String SettingFragment_delete_user_alert_msg = "";
    public String SettingFragment_delete_user_alert_cancel = "";
    public String SettingFragment_delete_user_alert_sure = "";
    public String SettingFragment_find_new_version = "";
    public String SettingFragment_current_version = "";
    public String SettingFragment_find_new_version_tip = "";
    public String SettingFragment_is_last_version_tip = "";
    public String SettingFragment_fb_share = "";
    public String SettingFragment_item_pk_content = "";
    public String SettingFragment_item_pk_hint = "";
    public String SettingFragment_item_pk_title = "";
    public String SettingFragment_item_music_content = "";
    public String SettingFragment_item_music_hint = "";
    public String SettingFragment_item_music_title = "";
    public String SettingFragment_item_sound_content = "";
    public String SettingFragment_item_sound_hint = "";
    public String SettingFragment_item_sound_title = "";
    public String SettingFragment_item_auto_sound_content = "";
    public String SettingFragment_item_auto_sound_hint = "";
    public String SettingFragment_item_auto_sound_title = "";
    public String SettingFragment_item_speech_content = "";
    public String SettingFragment_item_speech_hint = "";
    public String SettingFragment_item_speech_title = "";
    public String SettingFragment_item_accessibility_hint = "";
    public String SettingFragment_item_accessibility_title = "";
    public String SettingFragment_fb_update = "";
    public String SettingFragment_fb_help = "";
    public String SettingFragment_fb_user_license = "";
    public String SettingFragment_fb_privacy = "";
    public String SettingFragment_fb_call_us = "";
    public String SettingFragment_btn_account_m = "";

    /**
     * Every getter is "get" plus the field name with its first letter raised, and it returns the
     * field unchanged. Under the JavaBeans introspection rule, the property seen through this
     * getter is "simulationFragment_tv_top_tip_2", with a lowercase s, while the field itself is
     * "SimulationFragment_tv_top_tip_2". So code that reads fields and code that reads getters use
     * different names for the same text. Renaming a field means renaming its getter too, or the
     * two fall out of step.
     */
    public String getSimulationFragment_tv_top_tip_2() {
        return SimulationFragment_tv_top_tip_2;
    }

    public String getSimulationFragment_tv_top_tip_3() {
        return SimulationFragment_tv_top_tip_3;
    }

    public String getSplashActivity_dialog_pos_btn() {
        return SplashActivity_dialog_pos_btn;
    }

    public String getSplashActivity_login_tip() {
        return SplashActivity_login_tip;
    }

    public String getTTSFragment_install_fail() {
        return TTSFragment_install_fail;
    }

    /**
     * Here the field name starts with two capitals, so JavaBeans introspection leaves the property
     * name as "TTSUtils_init_fail", identical to the field. This differs from the mixed-case
     * prefixes, where only the first letter is lowered.
     */
    public String getTTSUtils_init_fail() {
        return TTSUtils_init_fail;
    }

    public String getTTSUtils_install_data_fail() {
        return TTSUtils_install_data_fail;
    }

    public String getTTSUtils_not_supported() {
        return TTSUtils_not_supported;
    }

    public String getTTSUtils_not_supported_china() {
        return TTSUtils_not_supported_china;
    }

    public String getTTSUtils_say_fail() {
        return TTSUtils_say_fail;
    }

    public String getTreasFragment_dialog_neg_btn() {
        return TreasFragment_dialog_neg_btn;
    }

    public String getTreasFragment_empty_tip() {
        return TreasFragment_empty_tip;
    }

    public String getTreasFragment_item_enable_false() {
        return TreasFragment_item_enable_false;
    }

    public String getTreasFragment_item_plan_time() {
        return TreasFragment_item_plan_time;
    }

    public String getTreasFragment_item_state_0() {
        return TreasFragment_item_state_0;
    }

    public String getTreasFragment_item_state_1() {
        return TreasFragment_item_state_1;
    }

    public String getTreasFragment_item_state_3() {
        return TreasFragment_item_state_3;
    }

    public String getTreasFragment_item_state_unknown() {
        return TreasFragment_item_state_unknown;
    }

    public String getTreasFragment_lock() {
        return TreasFragment_lock;
    }

    public String getTreasFragment_receive_reward() {
        return TreasFragment_receive_reward;
    }

    public String getTreasFragment_receive_reward_fail() {
        return TreasFragment_receive_reward_fail;
    }

    public String getTreasFragment_receive_reward_success() {
        return TreasFragment_receive_reward_success;
    }

    public String getTreasFragment_top_bar_sub_title() {
        return TreasFragment_top_bar_sub_title;
    }

    public String getTreasFragment_top_bar_title() {
        return TreasFragment_top_bar_title;
    }

    public String getTreasFragment_unlock() {
        return TreasFragment_unlock;
    }

    public String getUserAssetsFragment_btn_assets_log() {
        return UserAssetsFragment_btn_assets_log;
    }

    public String getUserAssetsFragment_group_key() {
        return UserAssetsFragment_group_key;
    }

    public String getUserAssetsFragment_group_link() {
        return UserAssetsFragment_group_link;
    }

    public String getUserAssetsFragment_group_open_fail() {
        return UserAssetsFragment_group_open_fail;
    }

    public String getUserAssetsFragment_group_txt() {
        return UserAssetsFragment_group_txt;
    }

    public String getUserAssetsFragment_title2() {
        return UserAssetsFragment_title2;
    }

    public String getUserAssetsFragment_title4() {
        return UserAssetsFragment_title4;
    }

    public String getUserAssetsFragment_title5() {
        return UserAssetsFragment_title5;
    }

    public String getUserAssetsFragment_top_bar_title() {
        return UserAssetsFragment_top_bar_title;
    }

    public String getUserAssetsFragment_tv_feedback() {
        return UserAssetsFragment_tv_feedback;
    }

    public String getUserAssetsFragment_tv_tips() {
        return UserAssetsFragment_tv_tips;
    }

    public String getUserAssetsFragment_tv_unit() {
        return UserAssetsFragment_tv_unit;
    }

    public String getUserAssetsFragment_tv_wd_tips() {
        return UserAssetsFragment_tv_wd_tips;
    }

    public String getUserAssetsFragment_tv_withdraw() {
        return UserAssetsFragment_tv_withdraw;
    }

    public String getUserAssetsLogFragment_state_1() {
        return UserAssetsLogFragment_state_1;
    }

    public String getUserAssetsLogFragment_state_2() {
        return UserAssetsLogFragment_state_2;
    }

    public String getUserAssetsLogFragment_state_3() {
        return UserAssetsLogFragment_state_3;
    }

    public String getUserAssetsLogFragment_state_4() {
        return UserAssetsLogFragment_state_4;
    }

    public String getUserAssetsLogFragment_state_5() {
        return UserAssetsLogFragment_state_5;
    }

    public String getUserAssetsLogFragment_state_6() {
        return UserAssetsLogFragment_state_6;
    }

    public String getUserAssetsLogFragment_state_7() {
        return UserAssetsLogFragment_state_7;
    }

    public String getUserAssetsLogFragment_state_click_tip() {
        return UserAssetsLogFragment_state_click_tip;
    }

    public String getUserAssetsLogFragment_top_bar_title() {
        return UserAssetsLogFragment_top_bar_title;
    }

    public String getUserDialog_tv_tip_0() {
        return UserDialog_tv_tip_0;
    }

    public String getUserInfoDialog_click_0() {
        return UserInfoDialog_click_0;
    }

    public String getUserInfoDialog_click_1() {
        return UserInfoDialog_click_1;
    }

    public String getUserInfoDialog_lock() {
        return UserInfoDialog_lock;
    }

    public String getUserInfoDialog_tv_power_title() {
        return UserInfoDialog_tv_power_title;
    }

    public String getUserInfoDialog_tv_system_order() {
        return UserInfoDialog_tv_system_order;
    }

    public String getUserInfoDialog_tv_tip_0() {
        return UserInfoDialog_tv_tip_0;
    }

    public String getUserInfoDialog_tv_user_amount() {
        return UserInfoDialog_tv_user_amount;
    }

    public String getUserInfoDialog_tv_user_id() {
        return UserInfoDialog_tv_user_id;
    }

    public String getUserInfoDialog_tv_user_level_name() {
        return UserInfoDialog_tv_user_level_name;
    }

    public String getUserInfoDialog_tv_user_name() {
        return UserInfoDialog_tv_user_name;
    }

    public String getUserInfoDialog_unlock() {
        return UserInfoDialog_unlock;
    }

    public String getVersionDialog_btn_cancel() {
        return VersionDialog_btn_cancel;
    }

    public String getVersionDialog_btn_normal() {
        return VersionDialog_btn_normal;
    }

    public String getVersionDialog_btn_restart() {
        return VersionDialog_btn_restart;
    }

    public String getVersionDialog_btn_sure() {
        return VersionDialog_btn_sure;
    }

    public String getVersionDialog_toast_file_error() {
        return VersionDialog_toast_file_error;
    }

    public String getVersionDialog_toast_force_update() {
        return VersionDialog_toast_force_update;
    }

    public String getWordListFragment_data_refresh() {
        return WordListFragment_data_refresh;
    }

    public String getWordListFragment_dialog_apply_power_cancel() {
        return WordListFragment_dialog_apply_power_cancel;
    }

    public String getWordListFragment_dialog_apply_power_fail() {
        return WordListFragment_dialog_apply_power_fail;
    }

    public String getWordListFragment_dialog_apply_power_msg() {
        return WordListFragment_dialog_apply_power_msg;
    }

    public String getWordListFragment_dialog_apply_power_sure() {
        return WordListFragment_dialog_apply_power_sure;
    }

    public String getWordListFragment_dialog_apply_power_title() {
        return WordListFragment_dialog_apply_power_title;
    }

    public String getWordListFragment_dialog_desc_hint() {
        return WordListFragment_dialog_desc_hint;
    }

    public String getWordListFragment_dialog_export_name() {
        return WordListFragment_dialog_export_name;
    }

    public String getWordListFragment_dialog_insert_fail() {
        return WordListFragment_dialog_insert_fail;
    }

    public String getWordListFragment_dialog_tip() {
        return WordListFragment_dialog_tip;
    }

    public String getWordListFragment_dialog_title() {
        return WordListFragment_dialog_title;
    }

    public String getWordListFragment_dialog_word_hint() {
        return WordListFragment_dialog_word_hint;
    }

    public String getWordListFragment_excel_heard_0() {
        return WordListFragment_excel_heard_0;
    }

    public String getWordListFragment_excel_heard_1() {
        return WordListFragment_excel_heard_1;
    }

    public String getWordListFragment_excel_heard_2() {
        return WordListFragment_excel_heard_2;
    }

    public String getWordListFragment_toast_insert_fail() {
        return WordListFragment_toast_insert_fail;
    }

    public String getWordListFragment_top_bar_title() {
        return WordListFragment_top_bar_title;
    }

    public String getWordListFragment_tv_empty() {
        return WordListFragment_tv_empty;
    }

    /**
     * For this getter, introspection turns "Plan_time" back into "plan_time", which matches the
     * field name exactly.
     */
    public String getPlan_time() {
        return plan_time;
    }

    public String getPagerEnum_WORD_STUDY() {
        return PagerEnum_WORD_STUDY;
    }

    public String getPagerEnum_WORD_LIST() {
        return PagerEnum_WORD_LIST;
    }

    public String getPagerEnum_SHARE_APK() {
        return PagerEnum_SHARE_APK;
    }

    public String getRewardActivity_top_bar_title() {
        return RewardActivity_top_bar_title;
    }

    public String getRewardActivity_loading_tip() {
        return RewardActivity_loading_tip;
    }

    public String getRewardActivity_ad_params_error() {
        return RewardActivity_ad_params_error;
    }

    public String getSettingFragment_top_bar_title() {
        return SettingFragment_top_bar_title;
    }

    public String getSettingFragment_privacy_html() {
        return SettingFragment_privacy_html;
    }

    public String getSettingFragment_user_license_html() {
        return SettingFragment_user_license_html;
    }

    public String getSettingFragment_help_html() {
        return SettingFragment_help_html;
    }

    public String getSettingFragment_open() {
        return SettingFragment_open;
    }

    public String getSettingFragment_close() {
        return SettingFragment_close;
    }

    public String getSettingFragment_tts_alert_title() {
        return SettingFragment_tts_alert_title;
    }

    public String getSettingFragment_tts_alert_msg() {
        return SettingFragment_tts_alert_msg;
    }

    public String getSettingFragment_tts_alert_cancel() {
        return SettingFragment_tts_alert_cancel;
    }

    public String getSettingFragment_tts_alert_down() {
        return SettingFragment_tts_alert_down;
    }

    public String getSettingFragment_tts_apk_name() {
        return SettingFragment_tts_apk_name;
    }

    public String getSettingFragment_tts_apk_link() {
        return SettingFragment_tts_apk_link;
    }

    public String getSettingFragment_sheet_title() {
        return SettingFragment_sheet_title;
    }

    public String getSettingFragment_sheet_item_0() {
        return SettingFragment_sheet_item_0;
    }

    public String getSettingFragment_sheet_item_1() {
        return SettingFragment_sheet_item_1;
    }

    public String getSettingFragment_login_out_alert_title() {
        return SettingFragment_login_out_alert_title;
    }

    public String getSettingFragment_login_out_alert_msg() {
        return SettingFragment_login_out_alert_msg;
    }

    public String getSettingFragment_login_out_alert_cancel() {
        return SettingFragment_login_out_alert_cancel;
    }

    public String getSettingFragment_login_out_alert_sure() {
        return SettingFragment_login_out_alert_sure;
    }

    public String getSettingFragment_delete_user_alert_title() {
        return SettingFragment_delete_user_alert_title;
    }

    public String getSettingFragment_delete_user_alert_msg() {
        return SettingFragment_delete_user_alert_msg;
    }

    public String getSettingFragment_delete_user_alert_cancel() {
        return SettingFragment_delete_user_alert_cancel;
    }

    public String getSettingFragment_delete_user_alert_sure() {
        return SettingFragment_delete_user_alert_sure;
    }

    public String getSettingFragment_find_new_version() {
        return SettingFragment_find_new_version;
    }

    public String getSettingFragment_current_version() {
        return SettingFragment_current_version;
    }

    public String getSettingFragment_find_new_version_tip() {
        return SettingFragment_find_new_version_tip;
    }

    public String getSettingFragment_is_last_version_tip() {
        return SettingFragment_is_last_version_tip;
    }

    public String getSettingFragment_fb_share() {
        return SettingFragment_fb_share;
    }

    public String getSettingFragment_item_pk_content() {
        return SettingFragment_item_pk_content;
    }

    public String getSettingFragment_item_pk_hint() {
        return SettingFragment_item_pk_hint;
    }

    public String getSettingFragment_item_pk_title() {
        return SettingFragment_item_pk_title;
    }

    public String getSettingFragment_item_music_content() {
        return SettingFragment_item_music_content;
    }

    public String getSettingFragment_item_music_hint() {
        return SettingFragment_item_music_hint;
    }

    public String getSettingFragment_item_music_title() {
        return SettingFragment_item_music_title;
    }

    public String getSettingFragment_item_sound_content() {
        return SettingFragment_item_sound_content;
    }

    public String getSettingFragment_item_sound_hint() {
        return SettingFragment_item_sound_hint;
    }

    public String getSettingFragment_item_sound_title() {
        return SettingFragment_item_sound_title;
    }

    public String getSettingFragment_item_auto_sound_content() {
        return SettingFragment_item_auto_sound_content;
    }

    public String getSettingFragment_item_auto_sound_hint() {
        return SettingFragment_item_auto_sound_hint;
    }

    public String getSettingFragment_item_auto_sound_title() {
        return SettingFragment_item_auto_sound_title;
    }

    public String getSettingFragment_item_speech_content() {
        return SettingFragment_item_speech_content;
    }

    public String getSettingFragment_item_speech_hint() {
        return SettingFragment_item_speech_hint;
    }

    public String getSettingFragment_item_speech_title() {
        return SettingFragment_item_speech_title;
    }

    public String getSettingFragment_item_accessibility_hint() {
        return SettingFragment_item_accessibility_hint;
    }

    public String getSettingFragment_item_accessibility_title() {
        return SettingFragment_item_accessibility_title;
    }

    public String getSettingFragment_fb_update() {
        return SettingFragment_fb_update;
    }

    public String getSettingFragment_fb_help() {
        return SettingFragment_fb_help;
    }

    public String getSettingFragment_fb_user_license() {
        return SettingFragment_fb_user_license;
    }

    public String getSettingFragment_fb_privacy() {
        return SettingFragment_fb_privacy;
    }

    public String getSettingFragment_fb_call_us() {
        return SettingFragment_fb_call_us;
    }

    public String getSettingFragment_btn_account_m() {
        return SettingFragment_btn_account_m;
    }

    /**
     * The getters are not in field order. The ShareFragment and SimulationFragment fields come
     * first above, but their getters come last here. Search by name rather than by position when
     * adding or removing a text.
     */
    public String getShareFragment_top_bar_title() {
        return ShareFragment_top_bar_title;
    }

    public String getShareFragment_no_share_link() {
        return ShareFragment_no_share_link;
    }

    public String getShareFragment_share_fail() {
        return ShareFragment_share_fail;
    }

    public String getShareFragment_alert_title() {
        return ShareFragment_alert_title;
    }

    public String getShareFragment_alert_msg() {
        return ShareFragment_alert_msg;
    }

    public String getShareFragment_alert_pos_btn() {
        return ShareFragment_alert_pos_btn;
    }

    public String getShareFragment_alert_neg_btn() {
        return ShareFragment_alert_neg_btn;
    }

    public String getShareFragment_toast_no_permission() {
        return ShareFragment_toast_no_permission;
    }

    public String getShareFragment_tv_share_tip() {
        return ShareFragment_tv_share_tip;
    }

    public String getShareFragment_btn_share_apk() {
        return ShareFragment_btn_share_apk;
    }

    public String getShareFragment_btn_share_link() {
        return ShareFragment_btn_share_link;
    }

    /**
     * The getter for SimulationFragment_tv_top_tip_2 sits at the start of the getter list, not in
     * this group, so this group covers the other SimulationFragment fields only.
     */
    public String getSimulationFragment_tv_pk_amount_hint() {
        return SimulationFragment_tv_pk_amount_hint;
    }

    public String getSimulationFragment_tip_0() {
        return SimulationFragment_tip_0;
    }

    public String getSimulationFragment_tip_1() {
        return SimulationFragment_tip_1;
    }

    public String getSimulationFragment_rb_0() {
        return SimulationFragment_rb_0;
    }

    public String getSimulationFragment_rb_1() {
        return SimulationFragment_rb_1;
    }

    public String getSimulationFragment_rb_2() {
        return SimulationFragment_rb_2;
    }

    public String getSimulationFragment_tv_msg_hint() {
        return SimulationFragment_tv_msg_hint;
    }

    public String getSimulationFragment_tv_top_tip_0() {
        return SimulationFragment_tv_top_tip_0;
    }

    public String getSimulationFragment_tv_top_tip_1() {
        return SimulationFragment_tv_top_tip_1;
    }

    public String getSimulationFragment_random_reward_tip() {
        return SimulationFragment_random_reward_tip;
    }

    public String getSimulationFragment_dialog_click_empty_data() {
        return SimulationFragment_dialog_click_empty_data;
    }

    public String getSimulationFragment_dialog_init_data_title() {
        return SimulationFragment_dialog_init_data_title;
    }

    public String getSimulationFragment_dialog_init_data_msg() {
        return SimulationFragment_dialog_init_data_msg;
    }

    public String getSimulationFragment_dialog_sure() {
        return SimulationFragment_dialog_sure;
    }

    public String getSimulationFragment_dialog_cancel() {
        return SimulationFragment_dialog_cancel;
    }

    public String getSimulationFragment_dialog_reward() {
        return SimulationFragment_dialog_reward;
    }

    public String getSimulationFragment_dialog_continue() {
        return SimulationFragment_dialog_continue;
    }

    public String getSimulationFragment_dialog_next() {
        return SimulationFragment_dialog_next;
    }

    public String getSimulationFragment_dialog_reward_fail_msg() {
        return SimulationFragment_dialog_reward_fail_msg;
    }

    public String getSimulationFragment_toast_start() {
        return SimulationFragment_toast_start;
    }

    public String getSimulationFragment_dialog_error_title() {
        return SimulationFragment_dialog_error_title;
    }

    public String getSimulationFragment_dialog_error_msg() {
        return SimulationFragment_dialog_error_msg;
    }

    public String getSimulationFragment_toast_check_0() {
        return SimulationFragment_toast_check_0;
    }

    public String getSimulationFragment_toast_check_1() {
        return SimulationFragment_toast_check_1;
    }

    public String getSimulationFragment_toast_check_2() {
        return SimulationFragment_toast_check_2;
    }
}
