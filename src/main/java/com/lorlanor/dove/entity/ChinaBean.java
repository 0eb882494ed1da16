package com.lorlanor.dove.entity;

/**
 * Holds a set of localized string resource fields and their plain getter methods,
 * which return the stored text.
 */
public class ChinaBean {
    /**
     * Every field starts as the empty string, so each getter returns "" rather than null until a
     * value is stored. The fields are public and not final, so any code can overwrite them, null
     * included, and the getters then return whatever was stored last. A check for null alone does
     * not catch a field that was never set.
     */
    public String app_name = "";
    public String app_desc = "";
    public String app_base_loading_tip = "";
    public String app_request_phone_permission = "";
    public String app_on_permissions_denied_title = "";
    public String app_on_permissions_denied_content = "";
    public String app_on_permissions_re_request_btn = "";
    public String app_on_permissions_fail = "";
    public String app_permissions_denied_final = "";
    public String app_on_permissions_denied_setting = "";
    public String app_btn_sure = "";
    public String app_btn_cancel = "";
    public String app_share = "";
    public String app_find_share_app_fail = "";
    public String app_net_error = "";
    public String app_connect_exception = "";

    /**
     * These are ad SDK identifiers: an app id, a key and one code per placement. They share the
     * empty-string default, so a value read before the bean is filled comes back as "" rather than
     * failing.
     */
    public String AdSdk_APP_ID = "";
    public String AdSdk_APP_KEY = "";
    public String AdCode_Splash = "";
    public String AdCode_Reward = "";
    public String AdCode_Banner = "";
    public String AdCode_Stream = "";
    public String AdCode_Banner_Stream = "";

    /**
     * The AppConstants_ values are plain mutable Strings like every other field. The class applies
     * no check or transformation to them on read or write.
     */
    public String AppConstants_WX_APP_ID = "";
    public String AppConstants_WX_MINI_ID = "";
    public String AppConstants_WX_APP_SECRET = "";

    /**
     * This field sits apart from the other ConvertMorseFragment_ fields. Declaration order has no
     * effect on behaviour in Java, so fields can be regrouped without changing any lookup through
     * a field or getter.
     */
    public String ConvertMorseFragment_cClick = "";
    public String AuthorizeWXActivity_auth_fail = "";
    public String AuthorizeWXActivity_loading = "";
    public String ConvertMorseFragment_top_bar_title = "";
    public String ConvertMorseFragment_no_morse_tip = "";
    public String ConvertMorseFragment_copy_morse_success = "";
    public String CountDownTimerTextView_tick_unit = "";

    public String CountDownTimerTextView_disable_tick_unit = "";
    public String ConvertMorseFragment_tip_0 = "";
    public String ConvertMorseFragment_tip_1 = "";
    public String ConvertMorseFragment_et_txt = "";
    public String ConvertMorseFragment_tip_2 = "";
    public String ConvertMorseFragment_tv_result = "";
    public String ConvertMorseFragment_btn_flash = "";
    public String ConvertMorseFragment_btn_play = "";
    public String ConvertMorseFragment_btn_copy = "";

    public String AuthorizeUtil_check_fail = "";
    public String AuthorizeUtil_no_install_wx = "";
    public String AuthorizeUtil_no_power = "";

    public String CountDownTimerView_delay_time = "";
    public String AgreementFragment_tv_title = "";
    public String AgreementFragment_btn_agreement = "";
    public String AgreementFragment_btn_cancel = "";
    public String AgreementFragment_link = "";
    public String AgreementFragment_toast_warning = "";

    public String AgreementDialog_tv_title = "";
    public String AgreementDialog_btn_sure = "";
    public String BaseBottomDialog_btn_submit = "";
    public String BaseBottomDialog_btn_cancel = "";
    public String BaseBottomDialog_tv_title_hint = "";
    public String BaseBottomDialog_et_content_hint = "";

    public String AboutMorseFragment_top_title = "";

    /**
     * The GameNavFragment_, GameWordFragment_, MorseRankUserFragment_ and GwPassDialog_ fields
     * have no getters in this class, so callers read them as public fields. Changes to how they
     * are read cannot be made in a getter here.
     */
    public String GameNavFragment_btn_game_2 = "";
    public String GameNavFragment_btn_game_5 = "";
    public String GameNavFragment_btn_game_8 = "";
    public String GameNavFragment_btn_game_3 = "";
    public String GameNavFragment_btn_game_4 = "";
    public String GameNavFragment_btn_game_6 = "";
    public String GameNavFragment_tv_title_vip = "";
    public String GameNavFragment_btn_vip_0 = "";
    public String GameNavFragment_btn_vip_1 = "";
    public String GameNavFragment_btn_vip_2 = "";
    public String GameNavFragment_tv_title_about = "";
    public String GameNavFragment_btn_about_1 = "";
    public String GameNavFragment_btn_about_2 = "";
    public String GameNavFragment_btn_about_3 = "";
    public String GameNavFragment_btn_about_4 = "";
    public String GameNavFragment_tv_title_apply = "";
    public String GameNavFragment_tv_bottom_tip = "";
    public String GameNavFragment_links = "";
    public String GameNavFragment_alert_title = "";
    public String GameNavFragment_alert_msg = "";
    public String GameNavFragment_alert_pos_btn = "";
    public String GameNavFragment_alert_neg_btn = "";
    public String GameNavFragment_toast_no_permission = "";
    public String GameNavFragment_toast_no_function = "";

    public String GameWordFragment_gt_show_stamina_title = "";
    public String GameWordFragment_gt_show_level_title = "";
    public String GameWordFragment_tv_input_word_hint = "";
    public String GameWordFragment_btn_remind = "";
    public String GameWordFragment_toast_0 = "";
    public String GameWordFragment_toast_1 = "";
    public String GameWordFragment_toast_2 = "";

    public String MorseRankUserFragment_btn_log = "";

    public String GwPassDialog_pass_title = "";
    public String GwPassDialog_tv_word_hint = "";
    public String GwPassDialog_tv_china_hint = "";
    public String GwPassDialog_btn_say_word = "";
    public String GwPassDialog_btn_coll_word = "";
    /**
     * Money, unit and height texts are kept as Strings like the rest. The class stores no number
     * and does no arithmetic or formatting.
     */
    public String GwPassDialog_pass_money = "";
    public String GwPassDialog_pass_unit = "";
    public String GwPassDialog_pass_height = "";
    public String GwPassDialog_tv_get_more_money = "";
    public String GwPassDialog_btn_next_word = "";
    public String GwPassDialog_tv_pass_tip = "";
    public String GwPassDialog_tip_0 = "";
    public String GwPassDialog_tip_1 = "";

    public String ChatEncryptFragment_tv_encrypt_title = "";
    public String ChatEncryptFragment_rb_0 = "";
    public String ChatEncryptFragment_rb_1 = "";
    public String ChatEncryptFragment_title_4 = "";
    public String ChatEncryptFragment_tv_key = "";
    public String ChatEncryptFragment_cb_save_key = "";
    public String ChatEncryptFragment_tv_key_alias = "";
    public String ChatEncryptFragment_btn_share_key = "";
    public String ChatEncryptFragment_btn_start = "";
    public String ChatEncryptFragment_title_5 = "";
    public String ChatEncryptFragment_tv_tip_0 = "";
    public String ChatEncryptFragment_tv_tip_1 = "";
    public String ChatEncryptFragment_tv_tip_2 = "";
    public String ChatEncryptFragment_dialog_edit_1 = "";
    public String ChatEncryptFragment_dialog_tip = "";
    public String ChatEncryptFragment_dialog_permission_title = "";
    public String ChatEncryptFragment_dialog_permission_apply_msg = "";
    public String ChatEncryptFragment_dialog_permission_apply_msg_fail = "";
    public String ChatEncryptFragment_dialog_permission_sure = "";
    public String ChatEncryptFragment_dialog_permission_cancel = "";
    public String ChatEncryptFragment_dialog_start_title = "";
    public String ChatEncryptFragment_dialog_start_msg = "";
    public String ChatEncryptFragment_dialog_start_sure = "";
    public String ChatEncryptFragment_dialog_start_cancel = "";
    public String ChatEncryptFragment_dialog_answer_title = "";
    public String ChatEncryptFragment_dialog_answer_msg = "";
    public String ChatEncryptFragment_dialog_answer_sure = "";
    public String ChatEncryptFragment_dialog_answer_cancel = "";
    public String ChatEncryptFragment_dialog_key_temp_name = "";
    public String ChatEncryptFragment_toast_input_fail = "";
    public String ChatEncryptFragment_help_link = "";

    /**
     * Like the game fields above, the KeyManagerFragment_, KeyCreateFragment_, MxtFragment_ and
     * MxtEncryptFragment_ fields have no getters and are reached only as public fields.
     */
    public String KeyManagerFragment_btn_new_key = "";
    public String KeyManagerFragment_btn_export = "";
    public String KeyManagerFragment_empty_view_message = "";
    public String KeyManagerFragment_edt_search = "";
    public String KeyManagerFragment_dialog_sheet_item_1 = "";
    public String KeyManagerFragment_dialog_sheet_item_1_toast = "";
    public String KeyManagerFragment_dialog_sheet_item_2 = "";
    public String KeyManagerFragment_dialog_sheet_item_2_toast = "";
    public String KeyManagerFragment_dialog_sheet_item_3 = "";
    public String KeyManagerFragment_dialog_sheet_item_3_toast_1 = "";
    public String KeyManagerFragment_dialog_sheet_item_3_toast_2 = "";
    public String KeyManagerFragment_dialog_sheet_item_4 = "";
    public String KeyManagerFragment_dialog_sheet_item_4_dialog_title = "";
    public String KeyManagerFragment_dialog_sheet_item_5 = "";
    public String KeyManagerFragment_dialog_sheet_item_5_toast = "";
    /**
     * The xls table, sheet and name-prefix texts are plain Strings. The class does not check them
     * against any naming rule, and each defaults to "".
     */
    public String KeyManagerFragment_xls_table_1 = "";
    public String KeyManagerFragment_xls_table_2 = "";
    public String KeyManagerFragment_xls_sheet_pager = "";
    public String KeyManagerFragment_xls_name_start = "";
    public String KeyManagerFragment_xls_toast_success = "";
    public String KeyManagerFragment_xls_toast_success_share_fail = "";
    public String KeyManagerFragment_xls_toast_fail = "";

    public String KeyCreateFragment_et_txt = "";
    public String KeyCreateFragment_tv_password_power = "";
    public String KeyCreateFragment_btn_copy_psw = "";
    public String KeyCreateFragment_btn_create_psw = "";
    public String KeyCreateFragment_btn_save_psw = "";
    public String KeyCreateFragment_title = "";
    public String KeyCreateFragment_tip_0 = "";
    public String KeyCreateFragment_toast_copy_success = "";

    public String KeyCreateFragment_dialog_toast_input_key = "";
    public String KeyCreateFragment_dialog_toast_success = "";
    public String KeyCreateFragment_dialog_edit_1 = "";
    public String KeyCreateFragment_dialog_tip = "";

    public String MxtFragment_empty_view_message = "";
    public String MxtFragment_title = "";
    public String MxtFragment_toast_empty = "";
    public String MxtFragment_sheet_item_1 = "";
    public String MxtFragment_sheet_item_2 = "";
    public String MxtFragment_sheet_item_3 = "";
    public String MxtFragment_sheet_item_4 = "";
    public String MxtFragment_sheet_item_4_dialog_msg = "";
    public String MxtFragment_sheet_item_4_dialog_sure = "";
    public String MxtFragment_delete_success = "";
    public String MxtFragment_delete_fail = "";

    public String MxtEncryptFragment_btn_submit = "";
    public String MxtEncryptFragment_et_password = "";
    public String MxtEncryptFragment_tv_key_alias_tip = "";
    public String MxtEncryptFragment_cb_state = "";
    public String MxtEncryptFragment_tv_tip = "";
    public String MxtEncryptFragment_et_content = "";
    public String MxtEncryptFragment_btn_select_file = "";
    public String MxtEncryptFragment_tv_tip_img_video = "";
    public String MxtEncryptFragment_rcv_img_tip = "";
    public String MxtEncryptFragment_tv_tip_files = "";
    public String MxtEncryptFragment_rcv_files_tip = "";
    public String MxtEncryptFragment_toast_create_psw = "";
    public String MxtEncryptFragment_dialog_permission_title = "";
    public String MxtEncryptFragment_dialog_permission_msg = "";
    public String MxtEncryptFragment_toast_choose_file = "";
    public String MxtEncryptFragment_toast_choose_file_fail = "";
    public String MxtEncryptFragment_toast_choose_img_video = "";
    public String MxtEncryptFragment_toast_choose_files = "";
    public String MxtEncryptFragment_toast_encrypt_empty = "";
    public String MxtEncryptFragment_dialog_tip = "";
    public String MxtEncryptFragment_dialog_edit_1_hint = "";
    public String MxtEncryptFragment_dialog_toast_tip = "";
    /**
     * File names are held as free text with an empty default. Nothing in this class stops "" or
     * any other string from reaching code that builds a file from it.
     */
    public String MxtEncryptFragment_readme_file_name = "";
    public String MxtEncryptFragment_config_file_name = "";
    public String MxtEncryptFragment_encrypt_start_loading = "";
    public String MxtEncryptFragment_encrypt_success = "";
    public String MxtEncryptFragment_encrypt_fail = "";
    public String MxtEncryptFragment_encrypt_cancel = "";
    public String MxtEncryptFragment_encrypt_error = "";
    public String MxtEncryptFragment_mxt_help_link = "";

    public String DecodeActivity_tv_tip_0 = "";
    public String DecodeActivity_rcv_img_tip = "";
    public String DecodeActivity_tv_tip_1 = "";
    public String DecodeActivity_rcv_files_tip = "";
    public String DecodeActivity_unzip_start = "";
    public String DecodeActivity_unzip_success = "";
    public String DecodeActivity_unzip_fail = "";
    public String DecodeActivity_unzip_cancel = "";
    public String DecodeActivity_Dialog_tip = "";
    public String DecodeActivity_Dialog_edit_1 = "";
    public String DecodeActivity_Dialog_toast_input_empty = "";

    /**
     * The EncryptActivity_, EncryptDetailActivity_ and FloatingWindowService_ fields also have no
     * getters here and are read as public fields.
     */
    public String EncryptActivity_no_power = "";

    public String EncryptDetailActivity_dialog_title = "";
    public String EncryptDetailActivity_dialog_sure = "";
    public String EncryptDetailActivity_dialog_cancel = "";
    public String EncryptDetailActivity_dialog_toast_copy = "";

    public String FloatingWindowService_Channel_name = "";
    public String FloatingWindowService_Notify_title = "";
    public String FloatingWindowService_Notify_content = "";

    /**
     * Each getter returns its field unchanged, with no fallback or formatting. A getter's name is
     * "get" plus the field name with its first letter upper-cased and underscores kept. For
     * example, app_name becomes getApp_name and AdSdk_APP_ID becomes getAdSdk_APP_ID. Renaming a
     * field needs the matching getter renamed to keep the pair in step.
     */
    public String getApp_name() {
        return app_name;
    }

    public String getApp_desc() {
        return app_desc;
    }

    public String getApp_base_loading_tip() {
        return app_base_loading_tip;
    }

    public String getApp_request_phone_permission() {
        return app_request_phone_permission;
    }

    public String getApp_on_permissions_denied_title() {
        return app_on_permissions_denied_title;
    }

    public String getApp_on_permissions_denied_content() {
        return app_on_permissions_denied_content;
    }

    public String getApp_on_permissions_re_request_btn() {
        return app_on_permissions_re_request_btn;
    }

    public String getApp_on_permissions_fail() {
        return app_on_permissions_fail;
    }

    public String getApp_permissions_denied_final() {
        return app_permissions_denied_final;
    }

    public String getApp_on_permissions_denied_setting() {
        return app_on_permissions_denied_setting;
    }

    public String getApp_btn_sure() {
        return app_btn_sure;
    }

    public String getApp_btn_cancel() {
        return app_btn_cancel;
    }

    public String getApp_share() {
        return app_share;
    }

    public String getApp_find_share_app_fail() {
        return app_find_share_app_fail;
    }

    public String getApp_net_error() {
        return app_net_error;
    }

    public String getApp_connect_exception() {
        return app_connect_exception;
    }

    /**
     * These return the stored ids and codes as they are. An unset entry yields "", which a caller
     * that needs a real id has to treat as absent, since it is not null.
     */
    public String getAdSdk_APP_ID() {
        return AdSdk_APP_ID;
    }

    public String getAdSdk_APP_KEY() {
        return AdSdk_APP_KEY;
    }

    public String getAdCode_Splash() {
        return AdCode_Splash;
    }

    public String getAdCode_Reward() {
        return AdCode_Reward;
    }

    public String getAdCode_Banner() {
        return AdCode_Banner;
    }

    public String getAdCode_Stream() {
        return AdCode_Stream;
    }

    public String getAdCode_Banner_Stream() {
        return AdCode_Banner_Stream;
    }

    public String getAppConstants_WX_APP_ID() {
        return AppConstants_WX_APP_ID;
    }

    public String getAppConstants_WX_MINI_ID() {
        return AppConstants_WX_MINI_ID;
    }

    public String getAppConstants_WX_APP_SECRET() {
        return AppConstants_WX_APP_SECRET;
    }

    public String getConvertMorseFragment_cClick() {
        return ConvertMorseFragment_cClick;
    }

    public String getAuthorizeWXActivity_auth_fail() {
        return AuthorizeWXActivity_auth_fail;
    }

    /**
     * This is the same plain return as the multi-line getters, written on one line; its behaviour
     * does not differ.
     */
    public String getAuthorizeWXActivity_loading() { return AuthorizeWXActivity_loading; }

    public String getConvertMorseFragment_top_bar_title() {
        return ConvertMorseFragment_top_bar_title;
    }

    public String getConvertMorseFragment_no_morse_tip() { return ConvertMorseFragment_no_morse_tip; }

    public String getConvertMorseFragment_copy_morse_success() {
        return ConvertMorseFragment_copy_morse_success;
    }

    public String getCountDownTimerTextView_tick_unit() { return CountDownTimerTextView_tick_unit; }

    public String getCountDownTimerTextView_disable_tick_unit() {
        return CountDownTimerTextView_disable_tick_unit;
    }

    public String getConvertMorseFragment_tip_0() {
        return ConvertMorseFragment_tip_0;
    }

    public String getConvertMorseFragment_tip_1() {
        return ConvertMorseFragment_tip_1;
    }

    public String getConvertMorseFragment_et_txt() {
        return ConvertMorseFragment_et_txt;
    }

    public String getConvertMorseFragment_tip_2() {
        return ConvertMorseFragment_tip_2;
    }

    public String getConvertMorseFragment_tv_result() {
        return ConvertMorseFragment_tv_result;
    }

    public String getConvertMorseFragment_btn_flash() {
        return ConvertMorseFragment_btn_flash;
    }

    public String getConvertMorseFragment_btn_play() {
        return ConvertMorseFragment_btn_play;
    }

    public String getConvertMorseFragment_btn_copy() {
        return ConvertMorseFragment_btn_copy;
    }

    /**
     * The AuthorizeUtil_ getters return texts exactly as stored, so "" comes back for any entry
     * never assigned.
     */
    public String getAuthorizeUtil_check_fail() {
        return AuthorizeUtil_check_fail;
    }

    public String getAuthorizeUtil_no_install_wx() {
        return AuthorizeUtil_no_install_wx;
    }

    public String getAuthorizeUtil_no_power() {
        return AuthorizeUtil_no_power;
    }

    public String getCountDownTimerView_delay_time() {
        return CountDownTimerView_delay_time;
    }

    /**
     * The AgreementFragment_ getters include the link text, which is returned as stored with no
     * parsing.
     */
    public String getAgreementFragment_tv_title() {
        return AgreementFragment_tv_title;
    }

    public String getAgreementFragment_btn_agreement() {
        return AgreementFragment_btn_agreement;
    }

    public String getAgreementFragment_btn_cancel() {
        return AgreementFragment_btn_cancel;
    }

    public String getAgreementFragment_link() {
        return AgreementFragment_link;
    }

    public String getAgreementFragment_toast_warning() {
        return AgreementFragment_toast_warning;
    }

    public String getAgreementDialog_tv_title() {
        return AgreementDialog_tv_title;
    }

    public String getAgreementDialog_btn_sure() {
        return AgreementDialog_btn_sure;
    }

    /**
     * The BaseBottomDialog_ getters return button and hint texts unchanged, with the empty-string
     * default when unset.
     */
    public String getBaseBottomDialog_btn_submit() {
        return BaseBottomDialog_btn_submit;
    }

    public String getBaseBottomDialog_btn_cancel() {
        return BaseBottomDialog_btn_cancel;
    }

    public String getBaseBottomDialog_tv_title_hint() {
        return BaseBottomDialog_tv_title_hint;
    }

    public String getBaseBottomDialog_et_content_hint() {
        return BaseBottomDialog_et_content_hint;
    }

    public String getAboutMorseFragment_top_title() {
        return AboutMorseFragment_top_title;
    }

    /**
     * The ChatEncryptFragment_ getters cover every ChatEncryptFragment_ field, each returning its
     * field unchanged.
     */
    public String getChatEncryptFragment_tv_encrypt_title() {
        return ChatEncryptFragment_tv_encrypt_title;
    }

    public String getChatEncryptFragment_rb_0() {
        return ChatEncryptFragment_rb_0;
    }

    public String getChatEncryptFragment_rb_1() {
        return ChatEncryptFragment_rb_1;
    }

    public String getChatEncryptFragment_title_4() {
        return ChatEncryptFragment_title_4;
    }

    public String getChatEncryptFragment_tv_key() {
        return ChatEncryptFragment_tv_key;
    }

    public String getChatEncryptFragment_cb_save_key() {
        return ChatEncryptFragment_cb_save_key;
    }

    public String getChatEncryptFragment_tv_key_alias() {
        return ChatEncryptFragment_tv_key_alias;
    }

    public String getChatEncryptFragment_btn_share_key() {
        return ChatEncryptFragment_btn_share_key;
    }

    public String getChatEncryptFragment_btn_start() {
        return ChatEncryptFragment_btn_start;
    }

    public String getChatEncryptFragment_title_5() {
        return ChatEncryptFragment_title_5;
    }

    public String getChatEncryptFragment_tv_tip_0() {
        return ChatEncryptFragment_tv_tip_0;
    }

    public String getChatEncryptFragment_tv_tip_1() {
        return ChatEncryptFragment_tv_tip_1;
    }

    public String getChatEncryptFragment_tv_tip_2() {
        return ChatEncryptFragment_tv_tip_2;
    }

    public String getChatEncryptFragment_dialog_edit_1() {
        return ChatEncryptFragment_dialog_edit_1;
    }

    public String getChatEncryptFragment_dialog_tip() { return ChatEncryptFragment_dialog_tip; }

    public String getChatEncryptFragment_dialog_permission_title() {
        return ChatEncryptFragment_dialog_permission_title;
    }

    public String getChatEncryptFragment_dialog_permission_apply_msg() {
        return ChatEncryptFragment_dialog_permission_apply_msg;
    }

    public String getChatEncryptFragment_dialog_permission_apply_msg_fail() {
        return ChatEncryptFragment_dialog_permission_apply_msg_fail;
    }

    public String getChatEncryptFragment_dialog_permission_sure() {
        return ChatEncryptFragment_dialog_permission_sure;
    }

    public String getChatEncryptFragment_dialog_permission_cancel() {
        return ChatEncryptFragment_dialog_permission_cancel;
    }

    public String getChatEncryptFragment_dialog_start_title() {
        return ChatEncryptFragment_dialog_start_title;
    }

    public String getChatEncryptFragment_dialog_start_msg() {
        return ChatEncryptFragment_dialog_start_msg;
    }

    public String getChatEncryptFragment_dialog_start_sure() {
        return ChatEncryptFragment_dialog_start_sure;
    }

    public String getChatEncryptFragment_dialog_start_cancel() {
        return ChatEncryptFragment_dialog_start_cancel;
    }

    public String getChatEncryptFragment_dialog_answer_title() {
        return ChatEncryptFragment_dialog_answer_title;
    }

    public String getChatEncryptFragment_dialog_answer_msg() {
        return ChatEncryptFragment_dialog_answer_msg;
    }

    public String getChatEncryptFragment_dialog_answer_sure() {
        return ChatEncryptFragment_dialog_answer_sure;
    }

    public String getChatEncryptFragment_dialog_answer_cancel() {
        return ChatEncryptFragment_dialog_answer_cancel;
    }

    public String getChatEncryptFragment_dialog_key_temp_name() {
        return ChatEncryptFragment_dialog_key_temp_name;
    }

    public String getChatEncryptFragment_toast_input_fail() {
        return ChatEncryptFragment_toast_input_fail;
    }

    public String getChatEncryptFragment_help_link() {
        return ChatEncryptFragment_help_link;
    }

    public String getDecodeActivity_tv_tip_0() {
        return DecodeActivity_tv_tip_0;
    }

    public String getDecodeActivity_rcv_img_tip() {
        return DecodeActivity_rcv_img_tip;
    }

    public String getDecodeActivity_tv_tip_1() {
        return DecodeActivity_tv_tip_1;
    }

    public String getDecodeActivity_rcv_files_tip() {
        return DecodeActivity_rcv_files_tip;
    }

    public String getDecodeActivity_unzip_start() {
        return DecodeActivity_unzip_start;
    }

    /**
     * No getter exists for DecodeActivity_unzip_success, so that field is read directly. The
     * DecodeActivity_ getters otherwise follow field order, from unzip_start straight to
     * unzip_fail.
     */
    public String getDecodeActivity_unzip_fail() {
        return DecodeActivity_unzip_fail;
    }

    public String getDecodeActivity_unzip_cancel() {
        return DecodeActivity_unzip_cancel;
    }

    public String getDecodeActivity_Dialog_tip() {
        return DecodeActivity_Dialog_tip;
    }

    public String getDecodeActivity_Dialog_edit_1() {
        return DecodeActivity_Dialog_edit_1;
    }

    public String getDecodeActivity_Dialog_toast_input_empty() {
        return DecodeActivity_Dialog_toast_input_empty;
    }
}
