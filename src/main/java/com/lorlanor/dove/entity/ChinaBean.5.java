package com.lorlanor.dove.entity;

/**
 * Holds the app's display texts and configuration values as public String fields, one field per
 * key. Every field is public and mutable, so any code holding an instance can change a value
 * directly without going through a setter.
 */
public class ChinaBean {
    /**
     * Each field starts as an empty string rather than null, so reading a field that was never set
     * returns "" instead of throwing on a String method call. A setter called with null, or a
     * direct write of null, removes that guarantee for that field.
     */
    public String email = "";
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
     * These keys and codes are stored exactly as given, with no trimming, format check or
     * non-empty check. An unset field reads as "", so code that uses them should treat "" as "not
     * configured".
     */
    public String AdSdk_APP_ID = "";
    public String AdSdk_APP_KEY = "";
    public String AdCode_Splash = "";
    public String AdCode_Reward = "";
    public String AdCode_Banner = "";
    public String AdCode_Stream = "";
    public String AdCode_Banner_Stream = "";

    /**
     * The three identifiers in this group are plain strings like the display texts. Nothing here
     * separates them from UI copy or limits who can read them, since the fields are public.
     */
    public String AppConstants_WX_APP_ID = "";
    public String AppConstants_WX_MINI_ID = "";
    public String AppConstants_WX_APP_SECRET = "";

    public String ConvertMorseFragment_cClick = "";
    public String AuthorizeWXActivity_auth_fail = "";
    public String AuthorizeWXActivity_loading = "";
    public String ConvertMorseFragment_top_bar_title = "";
    public String ConvertMorseFragment_no_morse_tip = "";
    public String ConvertMorseFragment_copy_morse_success = "";
    /**
     * Despite the "tick_unit" names, these hold text, not numbers. Any count or duration has to be
     * combined with them elsewhere.
     */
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
    public String WxUtils_alert_title = "";
    public String WxUtils_alert_msg = "";
    public String WxUtils_alert_cancel = "";
    public String WxUtils_alert_sure = "";
    public String AgreementFragment_tv_title = "";
    public String AgreementFragment_btn_agreement = "";
    public String AgreementFragment_btn_cancel = "";
    /**
     * The link is kept as an ordinary string with no URL parsing or validation. An empty or
     * malformed value is stored unchanged.
     */
    public String AgreementFragment_link = "";
    public String AgreementFragment_toast_warning = "";

    public String AgreementDialog_tv_title = "";
    public String AgreementDialog_btn_sure = "";

    public String BaseBottomDialog_btn_submit = "";
    public String BaseBottomDialog_btn_cancel = "";
    public String BaseBottomDialog_tv_title_hint = "";
    public String BaseBottomDialog_et_content_hint = "";


    public String AboutMorseFragment_top_title = "";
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
    /**
     * Like the agreement link, this is unvalidated text and stays "" until set.
     */
    public String ChatEncryptFragment_help_link = "";

    /**
     * Returns the current field value, which is "" until set. It returns null if null was
     * assigned.
     */
    public String getWxUtils_alert_cancel() {
        return WxUtils_alert_cancel;
    }

    public String getWxUtils_alert_msg() {
        return WxUtils_alert_msg;
    }

    public String getWxUtils_alert_sure() {
        return WxUtils_alert_sure;
    }

    public String getWxUtils_alert_title() {
        return WxUtils_alert_title;
    }

    /**
     * The parameter name differs from the field only in the case of its first letter. For example,
     * aboutMorseFragment_top_title is not AboutMorseFragment_top_title, so the bare name on the
     * left resolves to the field. If the parameter were renamed to match the field exactly, this
     * line would assign the parameter to itself and the field would keep its old value.
     */
    public void setAboutMorseFragment_top_title(String aboutMorseFragment_top_title) {
        AboutMorseFragment_top_title = aboutMorseFragment_top_title;
    }

    /**
     * Same rule as the setter above: the lower-case parameter keeps the capitalized field name
     * unambiguous without "this.". Keep the names distinct in case if "this." is not added.
     */
    public void setAdCode_Banner(String adCode_Banner) {
        AdCode_Banner = adCode_Banner;
    }

    public void setAdCode_Banner_Stream(String adCode_Banner_Stream) {
        AdCode_Banner_Stream = adCode_Banner_Stream;
    }

    public void setAdCode_Reward(String adCode_Reward) {
        AdCode_Reward = adCode_Reward;
    }

    public void setAdCode_Splash(String adCode_Splash) {
        AdCode_Splash = adCode_Splash;
    }

    public void setAdCode_Stream(String adCode_Stream) {
        AdCode_Stream = adCode_Stream;
    }

    /**
     * No check is made on the incoming value. An empty string or null replaces the current value
     * as is.
     */
    public void setAdSdk_APP_ID(String adSdk_APP_ID) {
        AdSdk_APP_ID = adSdk_APP_ID;
    }

    public void setAdSdk_APP_KEY(String adSdk_APP_KEY) {
        AdSdk_APP_KEY = adSdk_APP_KEY;
    }

    public void setAgreementDialog_btn_sure(String agreementDialog_btn_sure) {
        AgreementDialog_btn_sure = agreementDialog_btn_sure;
    }

    public void setAgreementDialog_tv_title(String agreementDialog_tv_title) {
        AgreementDialog_tv_title = agreementDialog_tv_title;
    }

    public void setAgreementFragment_btn_agreement(String agreementFragment_btn_agreement) {
        AgreementFragment_btn_agreement = agreementFragment_btn_agreement;
    }

    public void setAgreementFragment_btn_cancel(String agreementFragment_btn_cancel) {
        AgreementFragment_btn_cancel = agreementFragment_btn_cancel;
    }

    public void setAgreementFragment_link(String agreementFragment_link) {
        AgreementFragment_link = agreementFragment_link;
    }

    public void setAgreementFragment_toast_warning(String agreementFragment_toast_warning) {
        AgreementFragment_toast_warning = agreementFragment_toast_warning;
    }

    public void setAgreementFragment_tv_title(String agreementFragment_tv_title) {
        AgreementFragment_tv_title = agreementFragment_tv_title;
    }

    /**
     * The application identifier is replaced wholesale. Nothing here ties it to the mini-program
     * identifier or the secret, so setting one does not update the others.
     */
    public void setAppConstants_WX_APP_ID(String appConstants_WX_APP_ID) {
        AppConstants_WX_APP_ID = appConstants_WX_APP_ID;
    }

    /**
     * The value is stored verbatim in a public field. It can be read by direct field access as
     * well as by anything that copies this object's fields.
     */
    public void setAppConstants_WX_APP_SECRET(String appConstants_WX_APP_SECRET) {
        AppConstants_WX_APP_SECRET = appConstants_WX_APP_SECRET;
    }

    public void setAppConstants_WX_MINI_ID(String appConstants_WX_MINI_ID) {
        AppConstants_WX_MINI_ID = appConstants_WX_MINI_ID;
    }

    /**
     * Here the parameter has exactly the same name as the field, so "this." is required. Without
     * it the statement would assign app_base_loading_tip to itself, and the field would silently
     * stay at its previous value.
     */
    public void setApp_base_loading_tip(String app_base_loading_tip) {
        this.app_base_loading_tip = app_base_loading_tip;
    }

    /**
     * "this." is required for the same reason: the parameter and field share the name
     * app_btn_cancel.
     */
    public void setApp_btn_cancel(String app_btn_cancel) {
        this.app_btn_cancel = app_btn_cancel;
    }

    public void setApp_btn_sure(String app_btn_sure) {
        this.app_btn_sure = app_btn_sure;
    }

    public void setApp_connect_exception(String app_connect_exception) {
        this.app_connect_exception = app_connect_exception;
    }

    /**
     * The parameter and field share the name app_desc. Dropping "this." turns this into a
     * self-assignment that leaves the field unchanged.
     */
    public void setApp_desc(String app_desc) {
        this.app_desc = app_desc;
    }

    public void setApp_find_share_app_fail(String app_find_share_app_fail) {
        this.app_find_share_app_fail = app_find_share_app_fail;
    }

    /**
     * The parameter and field share the name app_name, so "this." selects the field.
     */
    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    /**
     * The same-name parameter requires "this." here too. All the lower-case app_ setters in this
     * block depend on it.
     */
    public void setApp_net_error(String app_net_error) {
        this.app_net_error = app_net_error;
    }

    public void setApp_on_permissions_denied_content(String app_on_permissions_denied_content) {
        this.app_on_permissions_denied_content = app_on_permissions_denied_content;
    }

    public void setApp_on_permissions_denied_setting(String app_on_permissions_denied_setting) {
        this.app_on_permissions_denied_setting = app_on_permissions_denied_setting;
    }

    public void setApp_on_permissions_denied_title(String app_on_permissions_denied_title) {
        this.app_on_permissions_denied_title = app_on_permissions_denied_title;
    }

    public void setApp_on_permissions_fail(String app_on_permissions_fail) {
        this.app_on_permissions_fail = app_on_permissions_fail;
    }

    public void setApp_on_permissions_re_request_btn(String app_on_permissions_re_request_btn) {
        this.app_on_permissions_re_request_btn = app_on_permissions_re_request_btn;
    }

    public void setApp_permissions_denied_final(String app_permissions_denied_final) {
        this.app_permissions_denied_final = app_permissions_denied_final;
    }

    public void setApp_request_phone_permission(String app_request_phone_permission) {
        this.app_request_phone_permission = app_request_phone_permission;
    }

    public void setApp_share(String app_share) {
        this.app_share = app_share;
    }

    /**
     * The parameter starts lower-case while the field starts upper-case, so the bare field name is
     * unambiguous here.
     */
    public void setAuthorizeUtil_check_fail(String authorizeUtil_check_fail) {
        AuthorizeUtil_check_fail = authorizeUtil_check_fail;
    }

    public void setAuthorizeUtil_no_install_wx(String authorizeUtil_no_install_wx) {
        AuthorizeUtil_no_install_wx = authorizeUtil_no_install_wx;
    }

    public void setAuthorizeUtil_no_power(String authorizeUtil_no_power) {
        AuthorizeUtil_no_power = authorizeUtil_no_power;
    }

    public void setAuthorizeWXActivity_auth_fail(String authorizeWXActivity_auth_fail) {
        AuthorizeWXActivity_auth_fail = authorizeWXActivity_auth_fail;
    }

    public void setAuthorizeWXActivity_loading(String authorizeWXActivity_loading) {
        AuthorizeWXActivity_loading = authorizeWXActivity_loading;
    }

    public void setBaseBottomDialog_btn_cancel(String baseBottomDialog_btn_cancel) {
        BaseBottomDialog_btn_cancel = baseBottomDialog_btn_cancel;
    }

    public void setBaseBottomDialog_btn_submit(String baseBottomDialog_btn_submit) {
        BaseBottomDialog_btn_submit = baseBottomDialog_btn_submit;
    }

    public void setBaseBottomDialog_et_content_hint(String baseBottomDialog_et_content_hint) {
        BaseBottomDialog_et_content_hint = baseBottomDialog_et_content_hint;
    }

    public void setBaseBottomDialog_tv_title_hint(String baseBottomDialog_tv_title_hint) {
        BaseBottomDialog_tv_title_hint = baseBottomDialog_tv_title_hint;
    }

    /**
     * As with the other capitalized fields, the lower-case parameter name is what lets this
     * assignment reach the field without "this.".
     */
    public void setChatEncryptFragment_btn_share_key(String chatEncryptFragment_btn_share_key) {
        ChatEncryptFragment_btn_share_key = chatEncryptFragment_btn_share_key;
    }

    public void setChatEncryptFragment_btn_start(String chatEncryptFragment_btn_start) {
        ChatEncryptFragment_btn_start = chatEncryptFragment_btn_start;
    }

    public void setChatEncryptFragment_cb_save_key(String chatEncryptFragment_cb_save_key) {
        ChatEncryptFragment_cb_save_key = chatEncryptFragment_cb_save_key;
    }

    public void setChatEncryptFragment_dialog_answer_cancel(String chatEncryptFragment_dialog_answer_cancel) {
        ChatEncryptFragment_dialog_answer_cancel = chatEncryptFragment_dialog_answer_cancel;
    }

    public void setChatEncryptFragment_dialog_answer_msg(String chatEncryptFragment_dialog_answer_msg) {
        ChatEncryptFragment_dialog_answer_msg = chatEncryptFragment_dialog_answer_msg;
    }

    public void setChatEncryptFragment_dialog_answer_sure(String chatEncryptFragment_dialog_answer_sure) {
        ChatEncryptFragment_dialog_answer_sure = chatEncryptFragment_dialog_answer_sure;
    }

    public void setChatEncryptFragment_dialog_answer_title(String chatEncryptFragment_dialog_answer_title) {
        ChatEncryptFragment_dialog_answer_title = chatEncryptFragment_dialog_answer_title;
    }

    public void setChatEncryptFragment_dialog_edit_1(String chatEncryptFragment_dialog_edit_1) {
        ChatEncryptFragment_dialog_edit_1 = chatEncryptFragment_dialog_edit_1;
    }

    public void setChatEncryptFragment_dialog_key_temp_name(String chatEncryptFragment_dialog_key_temp_name) {
        ChatEncryptFragment_dialog_key_temp_name = chatEncryptFragment_dialog_key_temp_name;
    }

    public void setChatEncryptFragment_dialog_permission_apply_msg(String chatEncryptFragment_dialog_permission_apply_msg) {
        ChatEncryptFragment_dialog_permission_apply_msg = chatEncryptFragment_dialog_permission_apply_msg;
    }

    public void setChatEncryptFragment_dialog_permission_apply_msg_fail(String chatEncryptFragment_dialog_permission_apply_msg_fail) {
        ChatEncryptFragment_dialog_permission_apply_msg_fail = chatEncryptFragment_dialog_permission_apply_msg_fail;
    }

    public void setChatEncryptFragment_dialog_permission_cancel(String chatEncryptFragment_dialog_permission_cancel) {
        ChatEncryptFragment_dialog_permission_cancel = chatEncryptFragment_dialog_permission_cancel;
    }

    public void setChatEncryptFragment_dialog_permission_sure(String chatEncryptFragment_dialog_permission_sure) {
        ChatEncryptFragment_dialog_permission_sure = chatEncryptFragment_dialog_permission_sure;
    }

    public void setChatEncryptFragment_dialog_permission_title(String chatEncryptFragment_dialog_permission_title) {
        ChatEncryptFragment_dialog_permission_title = chatEncryptFragment_dialog_permission_title;
    }

    public void setChatEncryptFragment_dialog_start_cancel(String chatEncryptFragment_dialog_start_cancel) {
        ChatEncryptFragment_dialog_start_cancel = chatEncryptFragment_dialog_start_cancel;
    }

    public void setChatEncryptFragment_dialog_start_msg(String chatEncryptFragment_dialog_start_msg) {
        ChatEncryptFragment_dialog_start_msg = chatEncryptFragment_dialog_start_msg;
    }

    public void setChatEncryptFragment_dialog_start_sure(String chatEncryptFragment_dialog_start_sure) {
        ChatEncryptFragment_dialog_start_sure = chatEncryptFragment_dialog_start_sure;
    }

    public void setChatEncryptFragment_dialog_start_title(String chatEncryptFragment_dialog_start_title) {
        ChatEncryptFragment_dialog_start_title = chatEncryptFragment_dialog_start_title;
    }

    public void setChatEncryptFragment_dialog_tip(String chatEncryptFragment_dialog_tip) {
        ChatEncryptFragment_dialog_tip = chatEncryptFragment_dialog_tip;
    }

    public void setChatEncryptFragment_help_link(String chatEncryptFragment_help_link) {
        ChatEncryptFragment_help_link = chatEncryptFragment_help_link;
    }

    public void setChatEncryptFragment_rb_0(String chatEncryptFragment_rb_0) {
        ChatEncryptFragment_rb_0 = chatEncryptFragment_rb_0;
    }

    public void setChatEncryptFragment_rb_1(String chatEncryptFragment_rb_1) {
        ChatEncryptFragment_rb_1 = chatEncryptFragment_rb_1;
    }

    public void setChatEncryptFragment_title_4(String chatEncryptFragment_title_4) {
        ChatEncryptFragment_title_4 = chatEncryptFragment_title_4;
    }

    public void setChatEncryptFragment_title_5(String chatEncryptFragment_title_5) {
        ChatEncryptFragment_title_5 = chatEncryptFragment_title_5;
    }

    public void setChatEncryptFragment_toast_input_fail(String chatEncryptFragment_toast_input_fail) {
        ChatEncryptFragment_toast_input_fail = chatEncryptFragment_toast_input_fail;
    }

    public void setChatEncryptFragment_tv_encrypt_title(String chatEncryptFragment_tv_encrypt_title) {
        ChatEncryptFragment_tv_encrypt_title = chatEncryptFragment_tv_encrypt_title;
    }

    public void setChatEncryptFragment_tv_key(String chatEncryptFragment_tv_key) {
        ChatEncryptFragment_tv_key = chatEncryptFragment_tv_key;
    }

    public void setChatEncryptFragment_tv_key_alias(String chatEncryptFragment_tv_key_alias) {
        ChatEncryptFragment_tv_key_alias = chatEncryptFragment_tv_key_alias;
    }

    public void setChatEncryptFragment_tv_tip_0(String chatEncryptFragment_tv_tip_0) {
        ChatEncryptFragment_tv_tip_0 = chatEncryptFragment_tv_tip_0;
    }

    public void setChatEncryptFragment_tv_tip_1(String chatEncryptFragment_tv_tip_1) {
        ChatEncryptFragment_tv_tip_1 = chatEncryptFragment_tv_tip_1;
    }

    public void setChatEncryptFragment_tv_tip_2(String chatEncryptFragment_tv_tip_2) {
        ChatEncryptFragment_tv_tip_2 = chatEncryptFragment_tv_tip_2;
    }

    public void setConvertMorseFragment_btn_copy(String convertMorseFragment_btn_copy) {
        ConvertMorseFragment_btn_copy = convertMorseFragment_btn_copy;
    }

    public void setConvertMorseFragment_btn_flash(String convertMorseFragment_btn_flash) {
        ConvertMorseFragment_btn_flash = convertMorseFragment_btn_flash;
    }

    public void setConvertMorseFragment_btn_play(String convertMorseFragment_btn_play) {
        ConvertMorseFragment_btn_play = convertMorseFragment_btn_play;
    }

    public void setConvertMorseFragment_cClick(String convertMorseFragment_cClick) {
        ConvertMorseFragment_cClick = convertMorseFragment_cClick;
    }

    public void setConvertMorseFragment_copy_morse_success(String convertMorseFragment_copy_morse_success) {
        ConvertMorseFragment_copy_morse_success = convertMorseFragment_copy_morse_success;
    }

    public void setConvertMorseFragment_et_txt(String convertMorseFragment_et_txt) {
        ConvertMorseFragment_et_txt = convertMorseFragment_et_txt;
    }

    public void setConvertMorseFragment_no_morse_tip(String convertMorseFragment_no_morse_tip) {
        ConvertMorseFragment_no_morse_tip = convertMorseFragment_no_morse_tip;
    }

    public void setConvertMorseFragment_tip_0(String convertMorseFragment_tip_0) {
        ConvertMorseFragment_tip_0 = convertMorseFragment_tip_0;
    }

    public void setConvertMorseFragment_tip_1(String convertMorseFragment_tip_1) {
        ConvertMorseFragment_tip_1 = convertMorseFragment_tip_1;
    }

    public void setConvertMorseFragment_tip_2(String convertMorseFragment_tip_2) {
        ConvertMorseFragment_tip_2 = convertMorseFragment_tip_2;
    }

    public void setConvertMorseFragment_top_bar_title(String convertMorseFragment_top_bar_title) {
        ConvertMorseFragment_top_bar_title = convertMorseFragment_top_bar_title;
    }

    public void setConvertMorseFragment_tv_result(String convertMorseFragment_tv_result) {
        ConvertMorseFragment_tv_result = convertMorseFragment_tv_result;
    }

    /**
     * The setters in this stretch follow the capitalized-field pattern, where the first-letter
     * case difference between the parameter and the field keeps the assignment pointed at the
     * field.
     */
    public void setCountDownTimerTextView_disable_tick_unit(String countDownTimerTextView_disable_tick_unit) {
        CountDownTimerTextView_disable_tick_unit = countDownTimerTextView_disable_tick_unit;
    }

    public void setCountDownTimerTextView_tick_unit(String countDownTimerTextView_tick_unit) {
        CountDownTimerTextView_tick_unit = countDownTimerTextView_tick_unit;
    }

    public void setCountDownTimerView_delay_time(String countDownTimerView_delay_time) {
        CountDownTimerView_delay_time = countDownTimerView_delay_time;
    }

    public void setDecodeActivity_Dialog_edit_1(String decodeActivity_Dialog_edit_1) {
        DecodeActivity_Dialog_edit_1 = decodeActivity_Dialog_edit_1;
    }

    public void setDecodeActivity_Dialog_tip(String decodeActivity_Dialog_tip) {
        DecodeActivity_Dialog_tip = decodeActivity_Dialog_tip;
    }

    public void setDecodeActivity_Dialog_toast_input_empty(String decodeActivity_Dialog_toast_input_empty) {
        DecodeActivity_Dialog_toast_input_empty = decodeActivity_Dialog_toast_input_empty;
    }

    public void setDecodeActivity_rcv_files_tip(String decodeActivity_rcv_files_tip) {
        DecodeActivity_rcv_files_tip = decodeActivity_rcv_files_tip;
    }

    public void setDecodeActivity_rcv_img_tip(String decodeActivity_rcv_img_tip) {
        DecodeActivity_rcv_img_tip = decodeActivity_rcv_img_tip;
    }

    public void setDecodeActivity_tv_tip_0(String decodeActivity_tv_tip_0) {
        DecodeActivity_tv_tip_0 = decodeActivity_tv_tip_0;
    }

    public void setDecodeActivity_tv_tip_1(String decodeActivity_tv_tip_1) {
        DecodeActivity_tv_tip_1 = decodeActivity_tv_tip_1;
    }

    public void setDecodeActivity_unzip_cancel(String decodeActivity_unzip_cancel) {
        DecodeActivity_unzip_cancel = decodeActivity_unzip_cancel;
    }

    public void setDecodeActivity_unzip_fail(String decodeActivity_unzip_fail) {
        DecodeActivity_unzip_fail = decodeActivity_unzip_fail;
    }

    public void setDecodeActivity_unzip_start(String decodeActivity_unzip_start) {
        DecodeActivity_unzip_start = decodeActivity_unzip_start;
    }

    public void setDecodeActivity_unzip_success(String decodeActivity_unzip_success) {
        DecodeActivity_unzip_success = decodeActivity_unzip_success;
    }

    public void setDownApkUtils_choose_install_app(String downApkUtils_choose_install_app) {
        DownApkUtils_choose_install_app = downApkUtils_choose_install_app;
    }

    public void setDownApkUtils_no_fount_install_app(String downApkUtils_no_fount_install_app) {
        DownApkUtils_no_fount_install_app = downApkUtils_no_fount_install_app;
    }

    public void setDownLoadDialog_toast_complete(String downLoadDialog_toast_complete) {
        DownLoadDialog_toast_complete = downLoadDialog_toast_complete;
    }

    public void setDownLoadDialog_toast_downing(String downLoadDialog_toast_downing) {
        DownLoadDialog_toast_downing = downLoadDialog_toast_downing;
    }

    public void setDownLoadDialog_toast_error(String downLoadDialog_toast_error) {
        DownLoadDialog_toast_error = downLoadDialog_toast_error;
    }

    public void setDownLoadDialog_toast_fail(String downLoadDialog_toast_fail) {
        DownLoadDialog_toast_fail = downLoadDialog_toast_fail;
    }

    public void setDownProgressView_btn_cancel(String downProgressView_btn_cancel) {
        DownProgressView_btn_cancel = downProgressView_btn_cancel;
    }

    public void setDownProgressView_btn_restart(String downProgressView_btn_restart) {
        DownProgressView_btn_restart = downProgressView_btn_restart;
    }

    public void setDownProgressView_btn_sure(String downProgressView_btn_sure) {
        DownProgressView_btn_sure = downProgressView_btn_sure;
    }

    public void setDownProgressView_tv_desc(String downProgressView_tv_desc) {
        DownProgressView_tv_desc = downProgressView_tv_desc;
    }

    public void setDownProgressView_tv_speed(String downProgressView_tv_speed) {
        DownProgressView_tv_speed = downProgressView_tv_speed;
    }

    /**
     * The parameter is named email like the field, so "this." is what makes this write to the
     * field. Without it the stored address would never change from its current value.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setEncryptActivity_no_power(String encryptActivity_no_power) {
        EncryptActivity_no_power = encryptActivity_no_power;
    }

    public void setEncryptDetailActivity_dialog_cancel(String encryptDetailActivity_dialog_cancel) {
        EncryptDetailActivity_dialog_cancel = encryptDetailActivity_dialog_cancel;
    }

    public void setEncryptDetailActivity_dialog_sure(String encryptDetailActivity_dialog_sure) {
        EncryptDetailActivity_dialog_sure = encryptDetailActivity_dialog_sure;
    }

    public void setEncryptDetailActivity_dialog_title(String encryptDetailActivity_dialog_title) {
        EncryptDetailActivity_dialog_title = encryptDetailActivity_dialog_title;
    }

    public void setEncryptDetailActivity_dialog_toast_copy(String encryptDetailActivity_dialog_toast_copy) {
        EncryptDetailActivity_dialog_toast_copy = encryptDetailActivity_dialog_toast_copy;
    }

    /**
     * The parameter shares the name exception with the field, so "this." must stay. Removing it
     * makes the call a no-op on the object.
     */
    public void setException(String exception) {
        this.exception = exception;
    }

    public void setExceptionFragment_btn_connect_us(String exceptionFragment_btn_connect_us) {
        ExceptionFragment_btn_connect_us = exceptionFragment_btn_connect_us;
    }

    public void setExceptionFragment_dialog_msg(String exceptionFragment_dialog_msg) {
        ExceptionFragment_dialog_msg = exceptionFragment_dialog_msg;
    }

    public void setExceptionFragment_dialog_neg_btn(String exceptionFragment_dialog_neg_btn) {
        ExceptionFragment_dialog_neg_btn = exceptionFragment_dialog_neg_btn;
    }

    public void setExceptionFragment_dialog_neg_btn_2(String exceptionFragment_dialog_neg_btn_2) {
        ExceptionFragment_dialog_neg_btn_2 = exceptionFragment_dialog_neg_btn_2;
    }

    public void setExceptionFragment_dialog_pos_btn(String exceptionFragment_dialog_pos_btn) {
        ExceptionFragment_dialog_pos_btn = exceptionFragment_dialog_pos_btn;
    }

    public void setExceptionFragment_dialog_title(String exceptionFragment_dialog_title) {
        ExceptionFragment_dialog_title = exceptionFragment_dialog_title;
    }

    public void setExceptionFragment_email_content(String exceptionFragment_email_content) {
        ExceptionFragment_email_content = exceptionFragment_email_content;
    }

    public void setExceptionFragment_email_no_app(String exceptionFragment_email_no_app) {
        ExceptionFragment_email_no_app = exceptionFragment_email_no_app;
    }

    public void setExceptionFragment_email_subject(String exceptionFragment_email_subject) {
        ExceptionFragment_email_subject = exceptionFragment_email_subject;
    }

    public void setExceptionFragment_show_loading(String exceptionFragment_show_loading) {
        ExceptionFragment_show_loading = exceptionFragment_show_loading;
    }

    /**
     * The parameter shares the name exception_start with the field, so "this." is required for the
     * assignment to reach the field.
     */
    public void setException_start(String exception_start) {
        this.exception_start = exception_start;
    }

    /**
     * The value is stored as given. Any placeholders it contains are not checked here, so a
     * mismatch only shows up where the string is later formatted.
     */
    public void setFeedbackActivity_compile_format(String feedbackActivity_compile_format) {
        FeedbackActivity_compile_format = feedbackActivity_compile_format;
    }

    public void setFeedbackActivity_top_bar_title_fk(String feedbackActivity_top_bar_title_fk) {
        FeedbackActivity_top_bar_title_fk = feedbackActivity_top_bar_title_fk;
    }

    public void setFeedbackActivity_top_bar_title_ts(String feedbackActivity_top_bar_title_ts) {
        FeedbackActivity_top_bar_title_ts = feedbackActivity_top_bar_title_ts;
    }

    public void setFeedbackInputFragment_btn_agree(String feedbackInputFragment_btn_agree) {
        FeedbackInputFragment_btn_agree = feedbackInputFragment_btn_agree;
    }

    public void setFeedbackInputFragment_et_input_contacts_hint(String feedbackInputFragment_et_input_contacts_hint) {
        FeedbackInputFragment_et_input_contacts_hint = feedbackInputFragment_et_input_contacts_hint;
    }

    public void setFeedbackInputFragment_et_input_hint(String feedbackInputFragment_et_input_hint) {
        FeedbackInputFragment_et_input_hint = feedbackInputFragment_et_input_hint;
    }

    public void setFeedbackInputFragment_fk(String feedbackInputFragment_fk) {
        FeedbackInputFragment_fk = feedbackInputFragment_fk;
    }

    public void setFeedbackInputFragment_input_contact_hint(String feedbackInputFragment_input_contact_hint) {
        FeedbackInputFragment_input_contact_hint = feedbackInputFragment_input_contact_hint;
    }

    public void setFeedbackInputFragment_input_contact_title(String feedbackInputFragment_input_contact_title) {
        FeedbackInputFragment_input_contact_title = feedbackInputFragment_input_contact_title;
    }

    public void setFeedbackInputFragment_input_content_hint(String feedbackInputFragment_input_content_hint) {
        FeedbackInputFragment_input_content_hint = feedbackInputFragment_input_content_hint;
    }

    public void setFeedbackInputFragment_input_content_title(String feedbackInputFragment_input_content_title) {
        FeedbackInputFragment_input_content_title = feedbackInputFragment_input_content_title;
    }

    public void setFeedbackInputFragment_ts(String feedbackInputFragment_ts) {
        FeedbackInputFragment_ts = feedbackInputFragment_ts;
    }

    public void setFeedbackInputFragment_tv_app(String feedbackInputFragment_tv_app) {
        FeedbackInputFragment_tv_app = feedbackInputFragment_tv_app;
    }

    public void setFeedbackInputFragment_tv_title1(String feedbackInputFragment_tv_title1) {
        FeedbackInputFragment_tv_title1 = feedbackInputFragment_tv_title1;
    }

    public void setFeedbackInputFragment_tv_title2(String feedbackInputFragment_tv_title2) {
        FeedbackInputFragment_tv_title2 = feedbackInputFragment_tv_title2;
    }

    public void setFeedbackInputFragment_tv_title3(String feedbackInputFragment_tv_title3) {
        FeedbackInputFragment_tv_title3 = feedbackInputFragment_tv_title3;
    }

    public void setFeedbackInputFragment_tv_title4(String feedbackInputFragment_tv_title4) {
        FeedbackInputFragment_tv_title4 = feedbackInputFragment_tv_title4;
    }

    public void setFeedbackSelectedFragment_complain_title(String feedbackSelectedFragment_complain_title) {
        FeedbackSelectedFragment_complain_title = feedbackSelectedFragment_complain_title;
    }

    /**
     * An empty value is accepted and stored. Code showing this tip gets "" and displays nothing
     * rather than failing.
     */
    public void setFeedbackSelectedFragment_empty_tip(String feedbackSelectedFragment_empty_tip) {
        FeedbackSelectedFragment_empty_tip = feedbackSelectedFragment_empty_tip;
    }

    public void setFeedbackSelectedFragment_fk(String feedbackSelectedFragment_fk) {
        FeedbackSelectedFragment_fk = feedbackSelectedFragment_fk;
    }

}
