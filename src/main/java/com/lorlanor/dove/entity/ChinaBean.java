/*
 * Holds a large set of named text values in one mutable object. Each value is a public String
 * field that can be read or written directly, or through a getter that returns the field and a
 * setter that overwrites it. No method transforms anything: a value enters through a setter call
 * or a direct field write and leaves unchanged through a getter call or a direct field read, and
 * both routes touch the same storage. Every field starts as an empty string except exception,
 * exception_start and kill, which start as the two characters [], so a read before any write never
 * returns null. No call order is required and nothing coordinates writes from several threads.
 */
package com.lorlanor.dove.entity;

/**
 * Holds a set of localized string resource fields and their plain getter methods,
 * which return the stored text.
 */
public class ChinaBean {
    /**
     * The app_ entries are lower-case, so their setters further down take a parameter spelled
     * exactly like the field and must write through this. to reach it. Because the field is
     * public, code anywhere can also assign it without the setter. Today both routes store the
     * value in the same way, but a check added to a setter later would not cover direct writes.
     */
    public String app_name = "";
    /**
     * Every field here starts as "" and keeps that value until something assigns it, so text read
     * before loading comes out blank instead of failing on null. A setter called with null does
     * replace the default: after setApp_desc(null), getApp_desc() returns null, because no
     * accessor turns null back into "".
     */
    public String app_desc = "";
    /**
     * None of these fields is volatile and no method is synchronized. Under the Java memory model,
     * a value written by one thread is not guaranteed to be visible to another thread unless the
     * caller adds its own happens-before ordering. The class itself provides none.
     */
    public String app_base_loading_tip = "";
    /**
     * The class implements no interface, Serializable included, so writing an instance with
     * ObjectOutputStream throws NotSerializableException. Any persistence has to go through the
     * fields or accessors one by one, or through a library that reads them.
     */
    public String app_request_phone_permission = "";
    /**
     * denied_title, denied_content, re_request_btn, denied_final and denied_setting are five
     * unrelated slots. Nothing ties them together or fills one from another, so each must be
     * assigned on its own.
     */
    public String app_on_permissions_denied_title = "";
    public String app_on_permissions_denied_content = "";
    public String app_on_permissions_re_request_btn = "";
    public String app_on_permissions_fail = "";
    /**
     * app_permissions_denied_final lacks the on that its neighbours carry. Its getter and setter
     * keep that exact spelling, getApp_permissions_denied_final and
     * setApp_permissions_denied_final, so callers must match it character for character.
     */
    public String app_permissions_denied_final = "";
    public String app_on_permissions_denied_setting = "";
    /**
     * app_btn_sure and app_btn_cancel are separate from the many screen-specific sure and cancel
     * entries below, such as SimulationFragment_dialog_sure. Assigning one never changes another,
     * because every field has its own storage.
     */
    public String app_btn_sure = "";
    public String app_btn_cancel = "";
    /**
     * app_share and app_find_share_app_fail are independent of the ShareFragment_ entries further
     * down, which have their own fields and accessors.
     */
    public String app_share = "";
    public String app_find_share_app_fail = "";
    /**
     * app_net_error and app_connect_exception are two independent strings. The class has no logic
     * that chooses between them, so the caller decides which one to read for a given failure.
     */
    public String app_net_error = "";
    public String app_connect_exception = "";

    /**
     * Under JavaBeans naming rules, getAdSdk_APP_ID defines a property named adSdk_APP_ID, because
     * the second letter is lower case and the first is therefore lowered. The field itself keeps
     * AdSdk_APP_ID. A mapper that goes by accessors and one that goes by fields therefore see
     * different spellings for the same value, and any external key must match whichever route is
     * used.
     */
    public String AdSdk_APP_ID = "";
    public String AdSdk_APP_KEY = "";
    /**
     * The five AdCode_ entries are independent. AdCode_Banner and AdCode_Banner_Stream share a
     * prefix but not storage, so setAdCode_Banner leaves AdCode_Banner_Stream unchanged. Every
     * code is kept as text and is neither parsed nor checked here.
     */
    public String AdCode_Splash = "";
    public String AdCode_Reward = "";
    public String AdCode_Banner = "";
    public String AdCode_Stream = "";
    public String AdCode_Banner_Stream = "";

    /**
     * Like every field, these three start as "" rather than null, so a caller that needs a
     * configured value has to test isEmpty() itself. Nothing here rejects an empty or null
     * assignment. Their accessors keep the capital A, as in getAppConstants_WX_APP_ID.
     */
    public String AppConstants_WX_APP_ID = "";
    public String AppConstants_WX_MINI_ID = "";
    public String AppConstants_WX_APP_SECRET = "";

    /**
     * Instance initializers run in declaration order when the object is built, but each is a
     * constant. Regrouping these declarations, for example gathering the ConvertMorseFragment_
     * entries split across this block, changes nothing at run time.
     */
    public String ConvertMorseFragment_cClick = "";
    /**
     * The two AuthorizeWXActivity_ entries sit between ConvertMorseFragment_ entries. Their
     * position carries no meaning, and each has its own getter and setter with the WX kept in
     * capitals.
     */
    public String AuthorizeWXActivity_auth_fail = "";
    public String AuthorizeWXActivity_loading = "";
    /**
     * All twelve ConvertMorseFragment_ fields, cClick included, have a getter and a setter. The
     * setters assign from a parameter whose first letter is lower case, which is what lets the
     * bare field name on the left of the assignment refer to the field.
     */
    public String ConvertMorseFragment_top_bar_title = "";
    public String ConvertMorseFragment_no_morse_tip = "";
    public String ConvertMorseFragment_copy_morse_success = "";

    /**
     * CountDownTimerTextView_tick_unit and CountDownTimerTextView_disable_tick_unit are two
     * separate strings. The class holds no timer state, so the caller decides which of the two
     * applies at a given moment.
     */
    public String CountDownTimerTextView_tick_unit = "";

    public String CountDownTimerTextView_disable_tick_unit = "";
    /**
     * The suffixes on tip_0, tip_1 and tip_2 are part of the names only, and they are declared
     * interleaved with et_txt and tv_result. Nothing indexes them, so reading them as a sequence
     * takes three distinct getter calls.
     */
    public String ConvertMorseFragment_tip_0 = "";
    public String ConvertMorseFragment_tip_1 = "";
    public String ConvertMorseFragment_et_txt = "";
    public String ConvertMorseFragment_tip_2 = "";
    public String ConvertMorseFragment_tv_result = "";
    public String ConvertMorseFragment_btn_flash = "";
    public String ConvertMorseFragment_btn_play = "";
    public String ConvertMorseFragment_btn_copy = "";

    /**
     * The three AuthorizeUtil_ entries are plain strings held for a caller. The class performs no
     * authorization or install check and never changes them by itself.
     */
    public String AuthorizeUtil_check_fail = "";
    public String AuthorizeUtil_no_install_wx = "";
    public String AuthorizeUtil_no_power = "";

    /**
     * CountDownTimerView_delay_time, the CountDownTimerTextView_ entries and
     * MorseStudyFragment_delay_time are separate fields despite similar names. Each holds text,
     * not a number. A caller that needs a duration must parse it, and Integer.parseInt on the
     * default "" throws NumberFormatException, so an unfilled value has to be handled before
     * parsing.
     */
    public String CountDownTimerView_delay_time = "";
    /**
     * The AgreementFragment_ entries are independent of the AgreementDialog_ entries below.
     * Filling one set leaves the other at its defaults.
     */
    public String AgreementFragment_tv_title = "";
    public String AgreementFragment_btn_agreement = "";
    public String AgreementFragment_btn_cancel = "";

    /**
     * AgreementFragment_link is returned exactly as stored. No URL parsing, trimming or encoding
     * happens in this class, so an empty or malformed value reaches the caller unchanged.
     */
    public String AgreementFragment_link = "";
    public String AgreementFragment_toast_warning = "";

    /**
     * AgreementDialog_btn_sure is distinct from app_btn_sure and AgreementFragment_btn_agreement.
     * Button labels that share a meaning still need their own assignments.
     */
    public String AgreementDialog_tv_title = "";
    public String AgreementDialog_btn_sure = "";
    /**
     * BaseBottomDialog_ and InputDialog_ use the same four suffixes: btn_submit, btn_cancel,
     * tv_title_hint and et_content_hint. They are still eight separate fields, so filling one
     * group leaves the other four at "".
     */
    public String BaseBottomDialog_btn_submit = "";
    public String BaseBottomDialog_btn_cancel = "";
    public String BaseBottomDialog_tv_title_hint = "";
    public String BaseBottomDialog_et_content_hint = "";

    /**
     * AboutMorseFragment_top_title ends in top_title while most screens use top_bar_title. Its
     * getter and setter keep this exact form, so a call written by analogy with
     * getConvertMorseFragment_top_bar_title would not compile against it.
     */
    public String AboutMorseFragment_top_title = "";

    /**
     * The btn_game_ fields are declared out of numeric order, and btn_game_1 and btn_game_7 appear
     * much further down. The number is only part of each name; there is no array. Getting labels 1
     * to 8 takes eight getter calls, getGameNavFragment_btn_game_1 through
     * getGameNavFragment_btn_game_8, all of which exist.
     */
    public String GameNavFragment_btn_game_2 = "";
    public String GameNavFragment_btn_game_5 = "";
    public String GameNavFragment_btn_game_8 = "";
    public String GameNavFragment_btn_game_3 = "";
    public String GameNavFragment_btn_game_4 = "";
    public String GameNavFragment_btn_game_6 = "";

    //会员服务
    public String GameNavFragment_tv_title_vip = "";

    /**
     * The vip entries count from 0, while the about and base entries count from 1. The digits are
     * only parts of the names, so a caller mapping a position to a field must use the exact
     * suffix: position 0 maps to btn_vip_0, but the first about entry is btn_about_1.
     */
    public String GameNavFragment_btn_vip_0 = "";
    public String GameNavFragment_btn_vip_1 = "";
    public String GameNavFragment_btn_vip_2 = "";

    //关于
    public String GameNavFragment_tv_title_about = "";

    /**
     * btn_about_1 to btn_about_4 each have a getter and a setter. The setters are listed in
     * descending order, which, like all ordering in this class, has no effect.
     */
    public String GameNavFragment_btn_about_1 = "";
    public String GameNavFragment_btn_about_2 = "";
    public String GameNavFragment_btn_about_3 = "";
    public String GameNavFragment_btn_about_4 = "";

    //申请权限
    public String GameNavFragment_tv_title_apply = "";

    /**
     * tv_bottom_tip and the tv_title_ entries are plain text. The class does not link a title to
     * the buttons under it, so filling one leaves the others untouched.
     */
    public String GameNavFragment_tv_bottom_tip = "";

    /**
     * GameNavFragment_links is a single String despite the plural name. Nothing parses its
     * contents here: the getter hands back the whole text, and a caller that needs parts must
     * split or decode it itself.
     */
    public String GameNavFragment_links = "";

    /**
     * GameNavFragment_ and ShareFragment_ each have alert_title, alert_msg, alert_pos_btn,
     * alert_neg_btn and toast_no_permission. The ten fields are independent, so setting one
     * screen's text never fills the other's.
     */
    public String GameNavFragment_alert_title = "";
    public String GameNavFragment_alert_msg = "";
    public String GameNavFragment_alert_pos_btn = "";
    public String GameNavFragment_alert_neg_btn = "";

    /**
     * toast_no_permission and toast_no_function hold only message text. Whether a permission is
     * held or a function exists is decided outside this class.
     */
    public String GameNavFragment_toast_no_permission = "";
    public String GameNavFragment_toast_no_function = "";

    //游戏：背词
    public String GameWordFragment_gt_show_stamina_title = "";
    /**
     * GameWordFragment_gt_show_level_title and gt_show_stamina_title have counterparts in
     * GameMorseFragment_, and GameActivity_ has a third stamina title. The three stamina titles
     * are separate fields, and changing one leaves the other two as they were.
     */
    public String GameWordFragment_gt_show_level_title = "";
    /**
     * tv_input_word_hint and btn_remind are separate from GameActivity_tv_input_word below. No
     * hint is ever derived from a value field here, or the reverse.
     */
    public String GameWordFragment_tv_input_word_hint = "";
    public String GameWordFragment_btn_remind = "";

    /**
     * GameWordFragment_ has toast_0 to toast_2, while GameMorseFragment_ has toast_0 to toast_4.
     * Equal suffixes on different screens do not share storage.
     */
    public String GameWordFragment_toast_0 = "";
    public String GameWordFragment_toast_1 = "";
    public String GameWordFragment_toast_2 = "";

    /**
     * MorseRankUserFragment_btn_log is the only MorseRankUserFragment_ field. It is separate from
     * MorsePkMainFragment_pk_btn_log, and each has its own getter and setter.
     */
    public String MorseRankUserFragment_btn_log = "";

    //通用等级弹框
    public String GwPassDialog_pass_title = "";
    /**
     * All thirteen GwPassDialog_ fields have a getter and a setter. tv_word_hint and tv_china_hint
     * are separate strings, and GameMorseFragment_tv_china_hint below is a third, independent one.
     */
    public String GwPassDialog_tv_word_hint = "";
    public String GwPassDialog_tv_china_hint = "";

    /**
     * btn_say_word and btn_coll_word also exist under GameMorseFragment_. The two pairs are not
     * linked in any way.
     */
    public String GwPassDialog_btn_say_word = "";
    public String GwPassDialog_btn_coll_word = "";
    /**
     * pass_money, pass_unit and pass_height are Strings like every field here. The class stores no
     * amounts and does no formatting, so any number shown beside them is combined by the caller.
     */
    public String GwPassDialog_pass_money = "";
    public String GwPassDialog_pass_unit = "";
    public String GwPassDialog_pass_height = "";
    public String GwPassDialog_tv_get_more_money = "";
    public String GwPassDialog_btn_next_word = "";
    /**
     * tv_pass_tip, tip_0 and tip_1 are three unrelated slots. Nothing selects one of them based on
     * state.
     */
    public String GwPassDialog_tv_pass_tip = "";
    public String GwPassDialog_tip_0 = "";
    public String GwPassDialog_tip_1 = "";

    /**
     * All thirty-one ChatEncryptFragment_ fields have a getter and a setter. The digits in rb_0,
     * rb_1, title_4 and title_5 are part of the names, not indexes into anything.
     */
    public String ChatEncryptFragment_tv_encrypt_title = "";
    public String ChatEncryptFragment_rb_0 = "";
    public String ChatEncryptFragment_rb_1 = "";
    public String ChatEncryptFragment_title_4 = "";
    /**
     * tv_key, cb_save_key and tv_key_alias are label text. The class creates no keys; it returns
     * whatever text was assigned to these fields.
     */
    public String ChatEncryptFragment_tv_key = "";
    public String ChatEncryptFragment_cb_save_key = "";
    public String ChatEncryptFragment_tv_key_alias = "";
    public String ChatEncryptFragment_btn_share_key = "";
    public String ChatEncryptFragment_btn_start = "";
    public String ChatEncryptFragment_title_5 = "";
    public String ChatEncryptFragment_tv_tip_0 = "";
    public String ChatEncryptFragment_tv_tip_1 = "";
    public String ChatEncryptFragment_tv_tip_2 = "";
    /**
     * The dialog_ entries form three groups, permission_, start_ and answer_, each repeating the
     * title, sure and cancel suffixes; the permission group also has apply_msg and apply_msg_fail.
     * Every resulting field is independent, so a dialog needs each of its parts assigned for all
     * of them to be non-empty.
     */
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
    /**
     * dialog_key_temp_name is returned as stored. If a caller uses it as a name, no uniqueness
     * check or character filtering is applied here.
     */
    public String ChatEncryptFragment_dialog_key_temp_name = "";
    public String ChatEncryptFragment_toast_input_fail = "";

    /**
     * ChatEncryptFragment_help_link and MxtEncryptFragment_mxt_help_link further down are separate
     * fields. Like every link-named entry here, the text is neither validated nor normalised.
     */
    public String ChatEncryptFragment_help_link = "";

    /**
     * Like the game fields above, the KeyManagerFragment_, KeyCreateFragment_, MxtFragment_ and
     * MxtEncryptFragment_ fields have no getters and are reached only as public fields.
     */
    //*********************************KeyManagerFragment 钥匙管理
    public String KeyManagerFragment_btn_new_key = "";
    /**
     * Every KeyManagerFragment_ field, including btn_new_key declared just above, has both a
     * getter and a setter further down. Callers can go through the accessors as with any other
     * screen, and the public field remains writable as well.
     */
    public String KeyManagerFragment_btn_export = "";
    public String KeyManagerFragment_empty_view_message = "";
    public String KeyManagerFragment_edt_search = "";

    /**
     * Each dialog_sheet_item_ entry is followed by related message fields of a different shape.
     * Items 1, 2 and 5 each have one toast, item 3 has toast_1 and toast_2, and item 4 has a
     * dialog_title instead. Nothing enforces this pairing; each name is simply its own field.
     */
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
     * The xls_ entries hold text only. The class builds no spreadsheet and does not check that
     * table_1, table_2 or sheet_pager are non-empty before they are read.
     */
    public String KeyManagerFragment_xls_table_1 = "";
    public String KeyManagerFragment_xls_table_2 = "";
    public String KeyManagerFragment_xls_sheet_pager = "";
    /**
     * xls_name_start is returned without trimming or escaping, so any characters it holds pass to
     * the caller unchanged.
     */
    public String KeyManagerFragment_xls_name_start = "";
    /**
     * xls_toast_success, xls_toast_success_share_fail and xls_toast_fail are three separate texts
     * for different outcomes. Nothing here decides which outcome occurred.
     */
    public String KeyManagerFragment_xls_toast_success = "";
    public String KeyManagerFragment_xls_toast_success_share_fail = "";
    public String KeyManagerFragment_xls_toast_fail = "";

    /**
     * KeyCreateFragment_et_txt sits before the KeyCreateFragment block marker but belongs to that
     * screen by its prefix. All twelve KeyCreateFragment_ fields, this one included, have a getter
     * and a setter.
     */
    public String KeyCreateFragment_et_txt = "";

    //**************************KeyCreateFragment 钥匙创建
    public String KeyCreateFragment_tv_password_power = "";
    /**
     * btn_copy_psw, btn_create_psw and btn_save_psw are button labels. The class creates and saves
     * no password itself; it only keeps the text assigned to these fields.
     */
    public String KeyCreateFragment_btn_copy_psw = "";
    public String KeyCreateFragment_btn_create_psw = "";
    public String KeyCreateFragment_btn_save_psw = "";
    public String KeyCreateFragment_title = "";
    public String KeyCreateFragment_tip_0 = "";
    public String KeyCreateFragment_toast_copy_success = "";

    /**
     * KeyCreateFragment_dialog_edit_1, ChatEncryptFragment_dialog_edit_1 and
     * DecodeActivity_Dialog_edit_1 are three distinct fields. The DecodeActivity name has a
     * capital D in Dialog, and its getter and setter repeat that spelling.
     */
    public String KeyCreateFragment_dialog_toast_input_key = "";
    public String KeyCreateFragment_dialog_toast_success = "";
    public String KeyCreateFragment_dialog_edit_1 = "";
    public String KeyCreateFragment_dialog_tip = "";

    /**
     * All eleven MxtFragment_ fields, this one included, have a getter and a setter.
     * empty_view_message here is separate from KeyManagerFragment_empty_view_message.
     */
    public String MxtFragment_empty_view_message = "";

    //********************MxtFragment 学习文件
    public String MxtFragment_title = "";
    /**
     * toast_empty and the sheet_item_ entries are independent. Only sheet_item_4 carries its own
     * dialog_msg and dialog_sure.
     */
    public String MxtFragment_toast_empty = "";
    public String MxtFragment_sheet_item_1 = "";
    public String MxtFragment_sheet_item_2 = "";
    public String MxtFragment_sheet_item_3 = "";
    public String MxtFragment_sheet_item_4 = "";
    public String MxtFragment_sheet_item_4_dialog_msg = "";
    public String MxtFragment_sheet_item_4_dialog_sure = "";
    /**
     * delete_success and delete_fail hold only message text. Which of the two applies is decided
     * outside this class.
     */
    public String MxtFragment_delete_success = "";
    public String MxtFragment_delete_fail = "";

    /**
     * Each of the thirty MxtEncryptFragment_ fields has a getter and a setter. The accessors are
     * listed in a different order from the fields, which affects nothing.
     */
    public String MxtEncryptFragment_btn_submit = "";
    public String MxtEncryptFragment_et_password = "";
    public String MxtEncryptFragment_tv_key_alias_tip = "";
    public String MxtEncryptFragment_cb_state = "";
    public String MxtEncryptFragment_tv_tip = "";
    /**
     * et_content and et_password are text assigned from outside. The class keeps them as plain
     * Strings with no masking or clearing, and each stays readable through its getter until it is
     * reassigned.
     */
    public String MxtEncryptFragment_et_content = "";
    public String MxtEncryptFragment_btn_select_file = "";
    public String MxtEncryptFragment_tv_tip_img_video = "";
    public String MxtEncryptFragment_rcv_img_tip = "";
    public String MxtEncryptFragment_tv_tip_files = "";
    public String MxtEncryptFragment_rcv_files_tip = "";
    /**
     * The toast_ entries for create_psw, choose_file, choose_file_fail, choose_img_video,
     * choose_files and encrypt_empty are independent strings. No chosen file is validated here.
     */
    public String MxtEncryptFragment_toast_create_psw = "";
    /**
     * MxtEncryptFragment_dialog_permission_title and dialog_permission_msg parallel the
     * ChatEncryptFragment_ permission fields but share no storage with them.
     */
    public String MxtEncryptFragment_dialog_permission_title = "";
    public String MxtEncryptFragment_dialog_permission_msg = "";
    public String MxtEncryptFragment_toast_choose_file = "";
    public String MxtEncryptFragment_toast_choose_file_fail = "";
    public String MxtEncryptFragment_toast_choose_img_video = "";
    public String MxtEncryptFragment_toast_choose_files = "";
    public String MxtEncryptFragment_toast_encrypt_empty = "";
    /**
     * dialog_tip, dialog_edit_1_hint and dialog_toast_tip are separate fields. The hint's getter
     * keeps the _hint ending, getMxtEncryptFragment_dialog_edit_1_hint, unlike
     * KeyCreateFragment_dialog_edit_1.
     */
    public String MxtEncryptFragment_dialog_tip = "";
    public String MxtEncryptFragment_dialog_edit_1_hint = "";
    public String MxtEncryptFragment_dialog_toast_tip = "";
    /**
     * readme_file_name and config_file_name are returned exactly as stored. The class neither
     * checks nor escapes their characters, and an unassigned value is the empty string, which is
     * not a usable file name.
     */
    public String MxtEncryptFragment_readme_file_name = "";

    public String MxtEncryptFragment_config_file_name = "";
    /**
     * encrypt_start_loading, encrypt_success, encrypt_fail, encrypt_cancel and encrypt_error are
     * five separate message slots. The class keeps no operation state, so the caller chooses which
     * one applies.
     */
    public String MxtEncryptFragment_encrypt_start_loading = "";
    public String MxtEncryptFragment_encrypt_success = "";
    public String MxtEncryptFragment_encrypt_fail = "";
    public String MxtEncryptFragment_encrypt_cancel = "";
    public String MxtEncryptFragment_encrypt_error = "";
    /**
     * mxt_help_link is read through getMxtEncryptFragment_mxt_help_link, which repeats the mxt
     * segment after the prefix, exactly as the field does.
     */
    public String MxtEncryptFragment_mxt_help_link = "";

    /**
     * All eleven DecodeActivity_ fields have a getter and a setter. Three of them spell Dialog
     * with a capital D, and that spelling carries into getDecodeActivity_Dialog_tip and the other
     * two accessors.
     */
    public String DecodeActivity_tv_tip_0 = "";
    public String DecodeActivity_rcv_img_tip = "";
    public String DecodeActivity_tv_tip_1 = "";
    public String DecodeActivity_rcv_files_tip = "";
    /**
     * unzip_start, unzip_success, unzip_fail and unzip_cancel are independent. The class unzips
     * nothing and keeps no state that would pick one of them.
     */
    public String DecodeActivity_unzip_start = "";
    public String DecodeActivity_unzip_success = "";
    public String DecodeActivity_unzip_fail = "";
    public String DecodeActivity_unzip_cancel = "";
    public String DecodeActivity_Dialog_tip = "";
    public String DecodeActivity_Dialog_edit_1 = "";
    public String DecodeActivity_Dialog_toast_input_empty = "";

    /**
     * EncryptActivity_no_power is separate from AuthorizeUtil_no_power; each has its own getter
     * and setter.
     */
    public String EncryptActivity_no_power = "";

    /**
     * The EncryptDetailActivity_ dialog entries repeat the title, sure and cancel suffixes of
     * other dialogs but hold their own values. dialog_toast_copy is a fourth, unrelated string.
     */
    public String EncryptDetailActivity_dialog_title = "";
    public String EncryptDetailActivity_dialog_sure = "";
    public String EncryptDetailActivity_dialog_cancel = "";
    public String EncryptDetailActivity_dialog_toast_copy = "";

    /**
     * FloatingWindowService_Channel_name, Notify_title and Notify_content keep capital letters
     * after the underscore, and their accessors repeat them, as in
     * getFloatingWindowService_Channel_name. The class creates no channel or notification; it only
     * stores the text.
     */
    public String FloatingWindowService_Channel_name = "";
    public String FloatingWindowService_Notify_title = "";
    public String FloatingWindowService_Notify_content = "";

    /**
     * Holds public String fields, each starting as an empty string, and their plain getter methods
     * for the UI text of several screens (feedback, game, download, exception and key pages).
     */
    public String host = "";//项目主域名地址

    /**
     * email is lower-case, like host, so its accessors are getEmail and setEmail. The value is
     * kept as given; no address syntax is checked, and an unassigned value is "".
     */
    public String email = "";//邮箱
    /**
     * exception and exception_start are the only text fields in lower case. Their getters are
     * getException and getException_start, so a search for the field name with a capital first
     * letter will not find them. They and kill hold JSON arrays that RiskManager parses, so they
     * start as an empty array.
     */
    public String exception= "[]";
    /**
     * Like exception above and kill further down, exception_start starts as [], the text of an
     * empty JSON array. A caller that parses it as an array before any assignment gets zero
     * elements instead of a parse error on empty input. Assigning "" through setException_start
     * removes that, since empty text is not valid JSON.
     */
    public String exception_start= "[]";
    /**
     * FeedbackActivity_, FeedbackInputFragment_ and FeedbackSelectedFragment_ each carry a ts and
     * an fk variant, six fields in all. The class never switches between them, so the caller reads
     * whichever variant it needs.
     */
    public String FeedbackActivity_top_bar_title_ts= "";//投诉FeedbackActivity
    public String FeedbackActivity_top_bar_title_fk= "";
    /**
     * FeedbackActivity_compile_format is plain text. If it is used as a format pattern, neither
     * its placeholders nor its syntax is checked here.
     */
    public String FeedbackActivity_compile_format= "";

    //主界面
    public String GameActivity_tv_level= "";
    /**
     * GameActivity_tv_level and tv_level_hint are independent. As everywhere in this class, a hint
     * is not derived from its value field.
     */
    public String GameActivity_tv_level_hint= "";

    /**
     * The three gt_show_ titles here parallel those of GameWordFragment_ and GameMorseFragment_,
     * but only GameActivity_ has hp and exp titles. All of them are separate Strings.
     */
    public String GameActivity_gt_show_hp_title= "";
    public String GameActivity_gt_show_stamina_title= "";
    public String GameActivity_gt_show_exp_title= "";
    /**
     * get_money, treas, simulation, setting, drill, pk and game are separate button labels. Each
     * has a getter and a setter named from the field, with the capital G kept.
     */
    public String GameActivity_btn_get_money= "";
    public String GameActivity_btn_treas= "";
    public String GameActivity_btn_simulation= "";
    public String GameActivity_btn_setting= "";
    public String GameActivity_btn_drill= "";//训练按钮
    public String GameActivity_btn_pk= "";//对战按钮
    public String GameActivity_btn_game= "";//闯关按钮
    /**
     * GameActivity_tv_input and tv_input_word have counterparts named
     * MorseWordFragment_game_tv_input and game_tv_input_word. The four are unrelated fields.
     */
    public String GameActivity_tv_input= "";
    public String GameActivity_tv_input_word= "";

    /**
     * btn_game_start and btn_game_stop are two labels. The class holds no running flag, so
     * switching between them is the caller's job.
     */
    public String GameActivity_btn_game_start= "";
    public String GameActivity_btn_game_stop= "";

    /**
     * GameActivity_receive_reward_fail, MorseStudyFragment_receive_reward_fail and
     * TreasFragment_receive_reward_fail are three independent messages. Filling one leaves the
     * others empty.
     */
    public String GameActivity_receive_reward_fail= "";
    public String GameActivity_reward= "";
    public String GameActivity_open_setting= "";
    public String GameActivity_input_fail= "";
    public String GameActivity_warning= "";
    /**
     * FeedbackInputFragment_ uses two naming styles: input_content_ and input_contact_ title and
     * hint pairs here, and tv_title1 to tv_title4 with et_input hints below. They are unrelated
     * fields, so a screen that uses both styles needs both sets assigned.
     */
    public String FeedbackInputFragment_input_content_title= "";//FeedbackInputFragment
    public String FeedbackInputFragment_input_content_hint= "";
    public String FeedbackInputFragment_input_contact_title= "";
    public String FeedbackInputFragment_input_contact_hint= "";
    /**
     * FeedbackSelectedFragment_empty_tip is separate from
     * FeedbackSuccessFragment_contact_empty_tip and from the other empty-state texts, such as
     * MorsePkLogFragment_empty_tip.
     */
    public String FeedbackSelectedFragment_empty_tip= "";//投诉FeedbackSelectedFragment
    /**
     * FeedbackSuccessFragment_contact_empty_tip is the same case: it is separate from the
     * FeedbackSuccessFragment block below but belongs to that screen by its prefix.
     */
    //服务协议条款
    public String FeedbackSuccessFragment_contact_empty_tip= "";//FeedbackSuccessFragment
    public String FeedbackInputFragment_ts= "";//投诉FeedbackInputFragment
    public String FeedbackInputFragment_fk= "";
    /**
     * tv_title1, tv_title2, tv_title4 and tv_title3 are declared in that order. The digits are
     * only names, and the order has no effect.
     */
    public String FeedbackInputFragment_tv_title1= "";
    public String FeedbackInputFragment_tv_app= "";
    public String FeedbackInputFragment_tv_title2= "";
    public String FeedbackInputFragment_tv_title4= "";
    public String FeedbackInputFragment_et_input_hint= "";
    public String FeedbackInputFragment_tv_title3= "";
    public String FeedbackInputFragment_et_input_contacts_hint= "";
    /**
     * FeedbackInputFragment_btn_agree and FeedbackSuccessFragment_btn_agree share a suffix but not
     * storage.
     */
    public String FeedbackInputFragment_btn_agree= "";
    public String FeedbackSelectedFragment_ts= "";//投诉
    public String FeedbackSelectedFragment_fk= "";
    /**
     * complain_title is a single string with its own getter and setter, independent of the ts and
     * fk variants above.
     */
    public String FeedbackSelectedFragment_complain_title= "";
    /**
     * The four FeedbackSuccessFragment_ fields, contact_empty_tip declared earlier included, all
     * have getters and setters. Those setters name the parameter exactly like the field and write
     * through this.
     */
    public String FeedbackSuccessFragment_tv_title_bar_tip= "";//投诉FeedbackSuccessFragment
    public String FeedbackSuccessFragment_pg_desc= "";
    public String FeedbackSuccessFragment_btn_agree= "";
    /**
     * The four DownLoadDialog_ toasts, downing, error, complete and fail, are separate. The class
     * tracks no download state that would pick one.
     */
    public String DownLoadDialog_toast_downing= "";//DownLoadDialog
    public String DownLoadDialog_toast_error= "";
    public String DownLoadDialog_toast_complete= "";
    public String DownLoadDialog_toast_fail= "";
    /**
     * DownProgressView_tv_desc and tv_speed hold text only; no progress or speed value is computed
     * or stored here. The three button texts, btn_cancel, btn_sure and btn_restart, are separate
     * labels.
     */
    public String DownProgressView_tv_desc= "";//DownProgressView
    public String DownProgressView_btn_cancel= "";
    public String DownProgressView_btn_sure= "";
    public String DownProgressView_btn_restart= "";
    public String DownProgressView_tv_speed= "";
    /**
     * DownApkUtils_no_fount_install_app keeps that exact spelling in its getter and setter, as
     * does InstallActivity_not_fount_open_app. Code must match it character for character.
     */
    public String DownApkUtils_choose_install_app= "";//DownApkUtils
    public String DownApkUtils_no_fount_install_app= "";
    /**
     * All ten ExceptionFragment_ fields have a getter and a setter, all with a capital E. A
     * case-sensitive search for ExceptionFragment_ finds them, but a search for the lower-case
     * exception field above does not.
     */
    public String ExceptionFragment_btn_connect_us= "";//ExceptionFragment
    /**
     * email_subject and email_content are stored separately from the email field itself. Nothing
     * here fills one from another.
     */
    public String ExceptionFragment_email_subject= "";
    public String ExceptionFragment_email_content= "";
    public String ExceptionFragment_email_no_app= "";
    public String ExceptionFragment_show_loading= "";
    /**
     * dialog_neg_btn and dialog_neg_btn_2 are two separate negative-button labels. The class does
     * not choose between them.
     */
    public String ExceptionFragment_dialog_title= "";
    public String ExceptionFragment_dialog_msg= "";
    public String ExceptionFragment_dialog_pos_btn= "";
    public String ExceptionFragment_dialog_neg_btn= "";
    public String ExceptionFragment_dialog_neg_btn_2= "";

    //摩斯码
    public String GameMorseFragment_gt_show_stamina_title= "";//GameMorseFragment
    /**
     * All thirteen GameMorseFragment_ fields, including the stamina title declared just above,
     * have a getter and a setter. Each setter's parameter has the field's exact name, so the
     * setters rely on this. to reach the field.
     */
    public String GameMorseFragment_gt_show_level_title= "";
    public String GameMorseFragment_tv_china_hint= "";
    public String GameMorseFragment_btn_say_word= "";
    public String GameMorseFragment_btn_coll_word= "";
    /**
     * tv_tip_0 to tv_tip_2 and toast_0 to toast_4 are indexed only by name. A caller that picks
     * one by a number computed at run time has to map each number to the right getter itself.
     */
    public String GameMorseFragment_tv_tip_0= "";
    public String GameMorseFragment_tv_tip_1= "";
    public String GameMorseFragment_tv_tip_2= "";
    public String GameMorseFragment_toast_0= "";
    public String GameMorseFragment_toast_1= "";
    public String GameMorseFragment_toast_2= "";
    public String GameMorseFragment_toast_3= "";
    public String GameMorseFragment_toast_4= "";
    /**
     * kill starts as [] for the same reason as exception and exception_start, so an isEmpty() test
     * on it is false before any assignment. Its setter writes through this. because the parameter
     * is also named kill.
     */
    public String kill="[]";
    //**************************LoginWxFragment 微钥匙登陆
    public String LoginWxFragment_alert_title="";
    /**
     * The LoginWxFragment_ fields are declared in two separate blocks, here and further down, but
     * all ten have a getter and a setter. The split has no effect.
     */
    public String LoginWxFragment_alert_msg="";
    public String LoginWxFragment_alert_cancel="";
    public String LoginWxFragment_alert_install="";

    /**
     * toast_login_fail is message text only. The class performs no login and keeps no login state.
     */
    public String LoginWxFragment_toast_login_fail="";
    //*****************MorsePkFragment PK游戏
    public String MorsePkFragment_tv_level_name="";
    /**
     * MorsePkFragment_tv_user_gold, tv_user_rank, tv_pk_percent and tv_pk_stone are Strings. No
     * gold amount, rank or percentage is stored as a number, so any arithmetic happens outside
     * this class.
     */
    public String MorsePkFragment_tv_user_gold="";
    public String MorsePkFragment_tv_user_rank="";
    public String MorsePkFragment_tv_pk_percent="";
    public String MorsePkFragment_tv_pk_stone="";

    /**
     * tv_top_tip_0 to tv_top_tip_3 parallel SimulationFragment_tv_top_tip_0 to _3 but are separate
     * fields.
     */
    public String MorsePkFragment_tv_top_tip_0="";
    public String MorsePkFragment_tv_top_tip_1="";
    public String MorsePkFragment_tv_top_tip_2="";
    public String MorsePkFragment_tv_top_tip_3="";
    /**
     * MorsePkFragment_unit is a single string. Pairing it with a number is the caller's work, and
     * an unassigned unit reads as "".
     */
    public String MorsePkFragment_unit="";

    /**
     * MorsePkFragment_toast_check_0 to _2 and SimulationFragment_toast_check_0 to _2 share
     * suffixes only; they are six independent fields.
     */
    public String MorsePkFragment_toast_check_0="";
    public String MorsePkFragment_toast_check_1="";
    public String MorsePkFragment_toast_check_2="";
    public String MorsePkFragment_top_bar_title="";
    /**
     * pk_alert_title, pk_alert_title_fail and pk_alert_title_no_log are three alternative titles.
     * The class has no rule that picks among them, so the caller's own state decides which getter
     * to call.
     */
    public String MorsePkFragment_pk_alert_title_fail="";
    public String MorsePkFragment_pk_alert_title="";
    public String MorsePkFragment_pk_alert_title_no_log="";
    public String MorsePkFragment_pk_alert_sure="";
    /**
     * The start_game_alert_ title, msg, cancel and sure entries follow the same four-part pattern
     * as several other dialogs here, each set with its own storage.
     */
    public String MorsePkFragment_start_game_alert_title="";
    public String MorsePkFragment_start_game_alert_msg="";
    public String MorsePkFragment_start_game_alert_cancel="";
    public String MorsePkFragment_start_game_alert_sure="";

    //***************************MorsePkLogFragment-PK对战记录
    public String MorsePkLogFragment_tv_pk_title_tip="";//标题栏
    /**
     * All nine MorsePkLogFragment_ fields have a getter and a setter; tv_pk_title_tip, declared
     * just above, is one of them.
     */
    public String MorsePkLogFragment_empty_tip="";
    /**
     * pk, again_pk, to_pk, tm_pk and pk_over are separate labels. No state here records which one
     * fits a given entry.
     */
    public String MorsePkLogFragment_pk="";
    public String MorsePkLogFragment_success="";
    public String MorsePkLogFragment_income_expense="";
    public String MorsePkLogFragment_tm_pk="";
    public String MorsePkLogFragment_again_pk="";
    public String MorsePkLogFragment_to_pk="";
    public String MorsePkLogFragment_pk_over="";

    //****************************MorsePkMainFragment 摩斯PK主菜单
    public String MorsePkMainFragment_sub_title="";
    /**
     * sub_title and sub_title_empty are alternatives held side by side. Choosing the empty-state
     * text when there is nothing to show is left to the caller.
     */
    public String MorsePkMainFragment_sub_title_empty="";
    //*****************MorsePkUserFragment PK用户列表
    public String MorsePkUserFragment_empty="";
    /**
     * All nine MorsePkUserFragment_ fields have a getter and a setter. The item_ entries are
     * separate labels for parts of one entry, and none is computed from another.
     */
    public String MorsePkUserFragment_item_amount="";
    public String MorsePkUserFragment_item_challenged="";
    public String MorsePkUserFragment_item_pk_count="";
    public String MorsePkUserFragment_item_rank="";
    public String MorsePkUserFragment_item_win="";
    public String MorsePkUserFragment_item_tm="";
    /**
     * item_pk and item_pk_over here, and MorsePkLogFragment_pk and pk_over above, are four
     * unrelated fields.
     */
    public String MorsePkUserFragment_item_pk="";
    public String MorsePkUserFragment_item_pk_over="";

    //**************************************MorseStudyFragment 摩斯学习
    public String MorseStudyFragment_delay_time="";
    /**
     * MorseStudyFragment_click_waring keeps that spelling in getMorseStudyFragment_click_waring
     * and setMorseStudyFragment_click_waring, and callers must match it exactly.
     */
    public String MorseStudyFragment_click_code_tip="";
    public String MorseStudyFragment_click_waring="";

    //**********************************LoginWxFragment 微钥匙登陆
    public String LoginWxFragment_tv_study="";
    /**
     * This second LoginWxFragment_ block, tv_study to tv_version, is declared apart from the
     * first, but the accessors treat both blocks the same way.
     */
    public String LoginWxFragment_tv_login="";
    public String LoginWxFragment_check_box="";
    public String LoginWxFragment_check_box_text="";
    public String LoginWxFragment_tv_version="";

    //******************************MorsePkMainFragment 摩斯PK主菜单
    public String MorsePkMainFragment_pk_btn_user="";
    /**
     * pk_btn_user and pk_btn_log are declared apart from sub_title and sub_title_empty but share
     * their prefix. All four MorsePkMainFragment_ fields have a getter and a setter.
     */
    public String MorsePkMainFragment_pk_btn_log="";

    //*******************************MorseStudyFragment 摩斯按键
    public String MorseStudyFragment_btn_next_char="";

    /*=========================== ShareFragment ===========================*/
    public String ShareFragment_top_bar_title = "";
    /**
     * All eleven ShareFragment_ fields have a getter and a setter. Each setter's parameter repeats
     * the field name exactly, so this. is needed to reach the field.
     */
    public String ShareFragment_no_share_link = "";
    public String ShareFragment_share_fail = "";
    public String ShareFragment_alert_title = "";
    public String ShareFragment_alert_msg = "";
    public String ShareFragment_alert_pos_btn = "";
    public String ShareFragment_alert_neg_btn = "";
    public String ShareFragment_toast_no_permission = "";
    /**
     * btn_share_apk and btn_share_link are labels. PagerEnum_SHARE_APK below is another separate
     * field despite the similar name.
     */
    public String ShareFragment_tv_share_tip = "";
    public String ShareFragment_btn_share_apk = "";
    public String ShareFragment_btn_share_link = "";

    /**
     * The twenty-seven SimulationFragment_ fields are spread over three blocks, and tv_top_tip_3
     * is declared far below the other top tips. Every one of them has a getter and a setter.
     */
    public String SimulationFragment_tv_pk_amount_hint = "";
    public String SimulationFragment_tip_0 = "";
    public String SimulationFragment_tip_1 = "";
    /**
     * SimulationFragment_rb_0 to rb_2, MorseStudyFragment_rb_0 to rb_3 and
     * ChatEncryptFragment_rb_0 and rb_1 are nine separate fields. A shared suffix never means
     * shared storage.
     */
    public String SimulationFragment_rb_0 = "";
    public String SimulationFragment_rb_1 = "";
    public String SimulationFragment_rb_2 = "";

    /*=========================== simulation fragment ===========================*/
    public String SimulationFragment_tv_msg_hint = "";
    /**
     * tv_top_tip_0 to _2 are declared here, while tv_top_tip_3 appears much later. The getters for
     * _2 and _3 are also listed apart from the rest, but all four read their own field in the same
     * way.
     */
    public String SimulationFragment_tv_top_tip_0 = "";
    public String SimulationFragment_tv_top_tip_1 = "";
    public String SimulationFragment_tv_top_tip_2 = "";

    /**
     * random_reward_tip is text only; no random value is produced in this class.
     */
    public String SimulationFragment_random_reward_tip = "";
    /**
     * dialog_click_empty_data and the init_data_ title and msg are independent strings. Nothing
     * here detects empty data.
     */
    public String SimulationFragment_dialog_click_empty_data = "";
    public String SimulationFragment_dialog_init_data_title = "";
    public String SimulationFragment_dialog_init_data_msg = "";
    /**
     * dialog_sure, dialog_cancel, dialog_reward, dialog_continue and dialog_next are five separate
     * button labels. Assigning one never fills another.
     */
    public String SimulationFragment_dialog_sure = "";
    public String SimulationFragment_dialog_cancel = "";
    public String SimulationFragment_dialog_reward = "";
    public String SimulationFragment_dialog_continue = "";
    public String SimulationFragment_dialog_next = "";
    /**
     * dialog_reward_fail_msg is distinct from GameActivity_receive_reward_fail and the other
     * reward-failure messages.
     */
    public String SimulationFragment_dialog_reward_fail_msg = "";
    public String SimulationFragment_toast_start = "";

    /**
     * dialog_error_title and dialog_error_msg form one pair. As with every pair here, both must be
     * assigned for both to be non-empty.
     */
    public String SimulationFragment_dialog_error_title = "";
    public String SimulationFragment_dialog_error_msg = "";
    public String SimulationFragment_toast_check_0 = "";
    public String SimulationFragment_toast_check_1 = "";
    public String SimulationFragment_toast_check_2 = "";

    /**
     * plan_time is lower-case, so its accessors are getPlan_time and setPlan_time, and it is
     * unrelated to TreasFragment_item_plan_time. The value is text. An unassigned one is "", which
     * Integer.parseInt and the java.time parsers reject.
     */
    public String plan_time = "";
    /**
     * The PagerEnum_ entries are Strings, not a Java enum. They are sixteen fields across two
     * blocks, each holding whatever text is assigned to it. Nothing checks that the values differ
     * from one another or are non-empty.
     */
    public String PagerEnum_WORD_STUDY = "";
    public String PagerEnum_WORD_LIST = "";
    public String PagerEnum_SHARE_APK = "";
    /**
     * All three RewardActivity_ fields have a getter and a setter. ad_params_error is message
     * text, and the class performs no check of any parameters.
     */
    public String RewardActivity_top_bar_title = "";
    public String RewardActivity_loading_tip = "";
    public String RewardActivity_ad_params_error = "";

    /*=========================== SettingFragment ===========================*/
    public String SettingFragment_top_bar_title = "";
    /**
     * privacy_html, user_license_html and help_html are returned exactly as stored. The class does
     * not load, sanitise or render HTML, so an unassigned entry yields the empty string.
     */
    public String SettingFragment_privacy_html = "";
    public String SettingFragment_user_license_html = "";
    public String SettingFragment_help_html = "";
    /**
     * SettingFragment_open and SettingFragment_close are two labels. The class holds no switch
     * state, so the caller picks which one to show.
     */
    public String SettingFragment_open = "";
    public String SettingFragment_close = "";

    /**
     * The tts_alert_ title, msg, cancel and down entries, together with tts_apk_name and
     * tts_apk_link, are six independent fields. Nothing here checks that the link is present
     * before it is read.
     */
    public String SettingFragment_tts_alert_title = "";
    public String SettingFragment_tts_alert_msg = "";
    public String SettingFragment_tts_alert_cancel = "";
    public String SettingFragment_tts_alert_down = "";
    public String SettingFragment_tts_apk_name = "";
    public String SettingFragment_tts_apk_link = "";

    /**
     * sheet_item_0 and sheet_item_1 count from 0, unlike the KeyManagerFragment_ and MxtFragment_
     * sheet items, which start at 1. The digits are parts of the names only.
     */
    public String SettingFragment_sheet_title = "";
    public String SettingFragment_sheet_item_0 = "";
    public String SettingFragment_sheet_item_1 = "";
    /**
     * The login_out_alert_ and delete_user_alert_ groups each hold a title, msg, cancel and sure
     * entry. The eight fields share no storage, so one action's confirmation text never affects
     * the other's.
     */
    public String SettingFragment_login_out_alert_title = "";
    public String SettingFragment_login_out_alert_msg = "";
    public String SettingFragment_login_out_alert_cancel = "";
    public String SettingFragment_login_out_alert_sure = "";
    public String SettingFragment_delete_user_alert_title = "";
    public String SettingFragment_delete_user_alert_msg = "";
    public String SettingFragment_delete_user_alert_cancel = "";
    public String SettingFragment_delete_user_alert_sure = "";
    /**
     * find_new_version, current_version, find_new_version_tip and is_last_version_tip are text. No
     * version number is compared here, and the choice between the two tips rests with the caller.
     */
    public String SettingFragment_find_new_version = "";
    public String SettingFragment_current_version = "";
    public String SettingFragment_find_new_version_tip = "";
    public String SettingFragment_is_last_version_tip = "";
    /**
     * fb_share is declared apart from fb_update, fb_help, fb_user_license, fb_privacy and
     * fb_call_us further down. All six have getters and setters.
     */
    public String SettingFragment_fb_share = "";

    /**
     * The item_ entries come in content, hint and title triples for pk, music, sound, auto_sound
     * and speech, fifteen fields. Accessibility has only a hint and a title, so there is no
     * accessibility content entry to read.
     */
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
    /**
     * btn_account_m keeps that exact name in getSettingFragment_btn_account_m and
     * setSettingFragment_btn_account_m.
     */
    public String SettingFragment_btn_account_m = "";

    /**
     * The four WxUtils_ alert fields each have a getter and a setter. The setters are listed in a
     * different order from the getters, which has no effect.
     */
    public String WxUtils_alert_title = "";
    public String WxUtils_alert_msg = "";
    public String WxUtils_alert_cancel = "";
    public String WxUtils_alert_sure = "";

    /**
     * Text holder for the app's screens. Each field is named after the screen, dialog or service it
     * belongs to, then the widget or message key. Every field starts as an empty string, so a read
     * before any setter runs gives "" rather than null.
     */
    //菜单
    public String GameNavFragment_tv_title_start = "";
    /**
     * GameNavFragment_btn_base_1 to _6 are declared in the order 1, 5, 3, 4, 2, 6 and are read by
     * six separate getters. Nothing maps a number to a label, so a caller that does so must supply
     * the mapping.
     */
    public String GameNavFragment_tv_title_start_tip = "";
    public String GameNavFragment_btn_base_1 = "";
    public String GameNavFragment_btn_base_5 = "";
    public String GameNavFragment_btn_base_3 = "";
    public String GameNavFragment_btn_base_4 = "";
    public String GameNavFragment_btn_base_2 = "";
    public String GameNavFragment_btn_base_6 = "";
    //主界面
    public String GameNavFragment_tv_title_high = "";
    /**
     * tv_title_high, tv_user_id_hint, btn_game_1 and btn_game_7 belong with the other
     * GameNavFragment_ entries by prefix. Declaring them here changes nothing about how they are
     * read or written.
     */
    public String GameNavFragment_tv_user_id_hint = "";
    public String GameNavFragment_btn_game_1 = "";
    public String GameNavFragment_btn_game_7 = "";



    //游戏：测数
    public String GameTestFragment_input_error = "";

    /**
     * The MorseStudyFragment_ fields are spread across several blocks. top_bar_title,
     * receive_reward_fail, tv_code_tip and rb_0 to rb_3 here join delay_time, click_code_tip,
     * click_waring and btn_next_char declared earlier. All eleven have a getter and a setter.
     */
    public String MorseStudyFragment_top_bar_title = "";
    public String MorseStudyFragment_receive_reward_fail = "";
    /**
     * MorseWordFragment_no_fount_word keeps that spelling in both accessors. input_success and
     * input_fail are separate strings, and the class compares no input.
     */
    public String MorseWordFragment_no_fount_word = "";
    public String MorseWordFragment_input_success = "";
    public String MorseWordFragment_input_fail = "";
    public String MorseStudyFragment_tv_code_tip = "";
    public String MorseStudyFragment_rb_0 = "";
    public String MorseStudyFragment_rb_1 = "";
    public String MorseStudyFragment_rb_2 = "";
    public String MorseStudyFragment_rb_3 = "";
    public String MorseWordFragment_tip_0 = "";
    /**
     * game_tv_score_tip and game_tv_game_score, and likewise the two level entries, split a label
     * from a value text. Both are Strings; no score or level number is kept here. All thirteen
     * MorseWordFragment_ fields have a getter and a setter.
     */
    public String MorseWordFragment_game_tv_score_tip = "";
    public String MorseWordFragment_game_tv_game_score = "";
    public String MorseWordFragment_game_tv_level_tip = "";
    public String MorseWordFragment_game_tv_game_level = "";
    public String MorseWordFragment_game_tv_word_answer_tip = "";
    public String MorseWordFragment_game_tv_input = "";
    public String MorseWordFragment_game_tv_input_word = "";
    /**
     * MorseWordFragment_btn_next_word and GwPassDialog_btn_next_word share a suffix but are two
     * fields, each with its own accessors.
     */
    public String MorseWordFragment_btn_add_word = "";
    public String MorseWordFragment_btn_next_word = "";

    /*=========================== SplashActivity ===========================*/
    public String SplashActivity_dialog_pos_btn = "", SplashActivity_login_tip = "";

    /*=========================== TreasFragment ===========================*/
    public String TreasFragment_empty_tip = "", TreasFragment_receive_reward_fail = "", TreasFragment_unlock = "", TreasFragment_lock = "",
            TreasFragment_receive_reward = "", TreasFragment_item_enable_false = "", TreasFragment_item_state_0 = "",
            TreasFragment_item_state_1 = "";

    /**
     * These four TreasFragment_ fields share one declaration, as do the eight just above. Java
     * applies each = "" to its own variable only, so a name added to such a list without its own
     * initializer would start as null rather than "".
     */
    public String TreasFragment_item_state_3 = "", TreasFragment_item_state_unknown = "", TreasFragment_item_plan_time = "", TreasFragment_dialog_neg_btn = "";

    /*=========================== TTSFragment ===========================*/
    public String TTSFragment_install_fail = "";

    /*========================TTSUtils==============================*/
    public String TTSUtils_not_supported = "", TTSUtils_install_data_fail = "",
            TTSUtils_say_fail = "", TTSUtils_not_supported_china = "",
            TTSUtils_init_fail = "";

    /**
     * SimulationFragment_tv_top_tip_3 is declared apart from tv_top_tip_0 to _2 but is read and
     * written in the same way, through getSimulationFragment_tv_top_tip_3 and
     * setSimulationFragment_tv_top_tip_3.
     */
    public String SimulationFragment_tv_top_tip_3 = "";

    // Declared by no piece; their accessors below read them.
    public String HtmlActivity_toast_no_app = "";
    /**
     * All three HtmlActivity_ fields have a getter and a setter. tv_progress and tv_progress_top
     * hold text, not a progress number.
     */
    public String HtmlActivity_tv_progress = "";
    public String HtmlActivity_tv_progress_top = "";
    public String InputDialog_btn_cancel = "";
    public String InputDialog_btn_submit = "";
    public String InputDialog_et_content_hint = "";
    public String InputDialog_tv_title_hint = "";
    /**
     * All nine InstallActivity_ fields have a getter and a setter. file_corrupt and file_no_found
     * are messages only; the class inspects no file. not_fount_open_app keeps its spelling in both
     * accessors.
     */
    public String InstallActivity_app_version = "";
    public String InstallActivity_file_corrupt = "";
    public String InstallActivity_file_no_found = "";
    public String InstallActivity_install_btn = "";
    /**
     * install_name, install_version and app_version are three separate strings. No version is
     * compared or parsed here.
     */
    public String InstallActivity_install_name = "";
    public String InstallActivity_install_version = "";
    public String InstallActivity_not_fount_open_app = "";
    public String InstallActivity_re_open = "";
    public String InstallActivity_top_bar_title = "";
    /**
     * These thirteen PagerEnum_ fields complete the set begun earlier. MORSE_MORSE_SETTING and
     * MORSE_MORSE_TREAS keep the doubled MORSE in both the field and its getter.
     */
    public String PagerEnum_AGREEMENT = "";
    public String PagerEnum_GAME_TEST = "";
    public String PagerEnum_LOGIN_WX = "";
    public String PagerEnum_MORSE_CONVERT = "";
    public String PagerEnum_MORSE_MORSE_SETTING = "";
    public String PagerEnum_MORSE_MORSE_TREAS = "";
    public String PagerEnum_MORSE_PK = "";
    public String PagerEnum_MORSE_PK_USER = "";
    public String PagerEnum_MORSE_SIMULATION = "";
    public String PagerEnum_MORSE_SOCKET_PK = "";
    public String PagerEnum_MORSE_STUDY = "";
    public String PagerEnum_MORSE_USER_ASSETS = "";
    public String PagerEnum_MORSE_USER_ASSETS_LOG = "";
    /**
     * receive_reward_success, top_bar_sub_title and top_bar_title join the twelve TreasFragment_
     * entries declared on the multi-name lines above. All fifteen have a getter and a setter.
     */
    public String TreasFragment_receive_reward_success = "";
    public String TreasFragment_top_bar_sub_title = "";
    public String TreasFragment_top_bar_title = "";
    /**
     * All fourteen UserAssetsFragment_ fields have a getter and a setter. group_key, group_link
     * and group_txt are plain text, and group_open_fail is only a message, since the class opens
     * nothing.
     */
    public String UserAssetsFragment_btn_assets_log = "";
    public String UserAssetsFragment_group_key = "";
    public String UserAssetsFragment_group_link = "";
    public String UserAssetsFragment_group_open_fail = "";
    public String UserAssetsFragment_group_txt = "";
    /**
     * title2, title4 and title5 are the only numbered titles here. The digits are parts of the
     * names, not positions.
     */
    public String UserAssetsFragment_title2 = "";
    public String UserAssetsFragment_title4 = "";
    public String UserAssetsFragment_title5 = "";
    public String UserAssetsFragment_top_bar_title = "";
    public String UserAssetsFragment_tv_feedback = "";
    public String UserAssetsFragment_tv_tips = "";
    /**
     * UserAssetsFragment_tv_unit, MorsePkFragment_unit and GwPassDialog_pass_unit are three
     * separate unit texts.
     */
    public String UserAssetsFragment_tv_unit = "";
    public String UserAssetsFragment_tv_wd_tips = "";
    public String UserAssetsFragment_tv_withdraw = "";
    /**
     * UserAssetsLogFragment_state_1 to state_7 are indexed only by name: there are seven getters
     * and no method that maps a state number to its text. A caller holding a state value of 4 has
     * to call getUserAssetsLogFragment_state_4 through its own mapping, and a value outside 1 to 7
     * has no field here at all.
     */
    public String UserAssetsLogFragment_state_1 = "";
    public String UserAssetsLogFragment_state_2 = "";
    public String UserAssetsLogFragment_state_3 = "";
    public String UserAssetsLogFragment_state_4 = "";
    public String UserAssetsLogFragment_state_5 = "";
    public String UserAssetsLogFragment_state_6 = "";
    public String UserAssetsLogFragment_state_7 = "";
    /**
     * state_click_tip and top_bar_title complete the nine UserAssetsLogFragment_ fields, each with
     * a getter and a setter.
     */
    public String UserAssetsLogFragment_state_click_tip = "";
    public String UserAssetsLogFragment_top_bar_title = "";
    /**
     * UserDialog_tv_tip_0 is the only UserDialog_ field and is unrelated to
     * UserInfoDialog_tv_tip_0 just below.
     */
    public String UserDialog_tv_tip_0 = "";
    /**
     * All eleven UserInfoDialog_ fields have a getter and a setter. click_0 and click_1 are
     * separate labels, and no click is handled here.
     */
    public String UserInfoDialog_click_0 = "";
    public String UserInfoDialog_click_1 = "";
    /**
     * UserInfoDialog_lock and unlock parallel TreasFragment_lock and unlock but hold separate
     * values. The class has no locked flag to choose between them.
     */
    public String UserInfoDialog_lock = "";
    public String UserInfoDialog_tv_power_title = "";
    public String UserInfoDialog_tv_system_order = "";
    public String UserInfoDialog_tv_tip_0 = "";
    /**
     * tv_user_amount, tv_user_id, tv_user_level_name and tv_user_name are Strings like the rest.
     * The class keeps no user record of its own.
     */
    public String UserInfoDialog_tv_user_amount = "";
    public String UserInfoDialog_tv_user_id = "";
    public String UserInfoDialog_tv_user_level_name = "";
    public String UserInfoDialog_tv_user_name = "";
    public String UserInfoDialog_unlock = "";
    /**
     * All six VersionDialog_ fields have a getter and a setter. btn_normal, btn_restart, btn_sure
     * and btn_cancel are four labels, and the class decides on none of them.
     */
    public String VersionDialog_btn_cancel = "";
    public String VersionDialog_btn_normal = "";
    public String VersionDialog_btn_restart = "";
    public String VersionDialog_btn_sure = "";
    public String VersionDialog_toast_file_error = "";
    /**
     * toast_force_update and toast_file_error are message text only; nothing here forces an update
     * or checks a file.
     */
    public String VersionDialog_toast_force_update = "";
    /**
     * All eighteen WordListFragment_ fields have a getter and a setter.
     */
    public String WordListFragment_data_refresh = "";
    /**
     * The dialog_apply_power_ entries, cancel, fail, msg, sure and title, are five independent
     * fields. No permission request happens in this class.
     */
    public String WordListFragment_dialog_apply_power_cancel = "";
    public String WordListFragment_dialog_apply_power_fail = "";
    public String WordListFragment_dialog_apply_power_msg = "";
    public String WordListFragment_dialog_apply_power_sure = "";
    public String WordListFragment_dialog_apply_power_title = "";
    public String WordListFragment_dialog_desc_hint = "";
    public String WordListFragment_dialog_export_name = "";
    /**
     * dialog_insert_fail and toast_insert_fail are two separate failure texts, and neither is
     * derived from the other.
     */
    public String WordListFragment_dialog_insert_fail = "";
    public String WordListFragment_dialog_tip = "";
    public String WordListFragment_dialog_title = "";
    public String WordListFragment_dialog_word_hint = "";
    /**
     * excel_heard_0 to _2 keep the heard spelling in their accessors. They are three separate
     * Strings, and nothing assembles them into a header row here.
     */
    public String WordListFragment_excel_heard_0 = "";
    public String WordListFragment_excel_heard_1 = "";
    public String WordListFragment_excel_heard_2 = "";
    public String WordListFragment_toast_insert_fail = "";
    public String WordListFragment_top_bar_title = "";
    public String WordListFragment_tv_empty = "";
    /**
     * host_time is unrelated to host despite the name. Both are lower-case, reached through
     * getHost_time and getHost, and neither is parsed or validated.
     */
    public String host_time = "";


    /**
     * From here on, each getter returns its field as stored, with no copy, trim or fallback to a
     * default. A String cannot be altered through the reference returned, so a caller cannot
     * change the stored text by editing what it receives; only a setter or a direct field write
     * can.
     */
    public String getApp_name() {
        return app_name;
    }

    public String getApp_desc() {
        return app_desc;
    }

    /**
     * A getter may be called before any setter. It then returns the declared default, "" here,
     * because the initializer ran when the object was built.
     */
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

    /**
     * getApp_btn_sure and getApp_btn_cancel read the app_ pair only. Screen-specific button texts
     * need their own getters.
     */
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
     * getAdSdk_APP_ID is the accessor whose JavaBeans property name, adSdk_APP_ID, differs from
     * its field's spelling. getApp_name above does not differ, because decapitalizing App_name
     * gives back app_name.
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

    /**
     * A caller cannot tell a never-assigned value from one assigned as "" through these getters
     * alone; both read as an empty string.
     */
    public String getAppConstants_WX_APP_ID() {
        return AppConstants_WX_APP_ID;
    }

    public String getAppConstants_WX_MINI_ID() {
        return AppConstants_WX_MINI_ID;
    }

    public String getAppConstants_WX_APP_SECRET() {
        return AppConstants_WX_APP_SECRET;
    }

    /**
     * getConvertMorseFragment_cClick returns the field under its exact mixed-case name. The
     * lower-case c followed by a capital C is kept in both accessors.
     */
    public String getConvertMorseFragment_cClick() {
        return ConvertMorseFragment_cClick;
    }

    public String getAuthorizeWXActivity_auth_fail() {
        return AuthorizeWXActivity_auth_fail;
    }

    /**
     * Written on one line, but identical in effect to the multi-line getters; the layout of a
     * getter has no bearing on its result.
     */
    public String getAuthorizeWXActivity_loading() { return AuthorizeWXActivity_loading; }

    public String getConvertMorseFragment_top_bar_title() {
        return ConvertMorseFragment_top_bar_title;
    }

    public String getConvertMorseFragment_no_morse_tip() { return ConvertMorseFragment_no_morse_tip; }

    public String getConvertMorseFragment_copy_morse_success() {
        return ConvertMorseFragment_copy_morse_success;
    }

    /**
     * Each CountDownTimerTextView_ getter reads only its own field. Neither falls back to the
     * other when its field is empty.
     */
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

    public String getAuthorizeUtil_check_fail() {
        return AuthorizeUtil_check_fail;
    }

    public String getAuthorizeUtil_no_install_wx() {
        return AuthorizeUtil_no_install_wx;
    }

    public String getAuthorizeUtil_no_power() {
        return AuthorizeUtil_no_power;
    }

    /**
     * Returns the delay text exactly as stored. It is not converted to a number here, so a caller
     * that needs one must parse it and handle the empty default.
     */
    public String getCountDownTimerView_delay_time() {
        return CountDownTimerView_delay_time;
    }

    public String getAgreementFragment_tv_title() {
        return AgreementFragment_tv_title;
    }

    public String getAgreementFragment_btn_agreement() {
        return AgreementFragment_btn_agreement;
    }

    public String getAgreementFragment_btn_cancel() {
        return AgreementFragment_btn_cancel;
    }

    /**
     * getAgreementFragment_link can return "" when nothing was assigned. The getter performs no
     * check, so a caller that opens the link must test for that first.
     */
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
     * Each ChatEncryptFragment_ getter reads one field, and none combines or formats values. The
     * getters follow the field order closely.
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

    /**
     * Written on one line, like a few other getters here; the effect matches the multi-line form.
     */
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

    /**
     * getDecodeActivity_unzip_success comes last among the DecodeActivity_ getters and uses the
     * qualified form, but it returns its field in the same way as the others.
     */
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

    /**
     * From here on, the getters qualify the field with ChinaBean.this. In this top-level class
     * that is the same object as plain this, so the result matches the unqualified getters. The
     * qualifier would only matter inside a nested class, where it would still name the enclosing
     * ChinaBean.
     */
    public String getDecodeActivity_unzip_success() {
        return ChinaBean.this.DecodeActivity_unzip_success;
    }

    /**
     * The DownApkUtils_ and DownLoadDialog_ getters run in alphabetical order, unlike their
     * fields. Order has no effect on what they return.
     */
    public String getDownApkUtils_choose_install_app() {
        return ChinaBean.this.DownApkUtils_choose_install_app;
    }

    public String getDownApkUtils_no_fount_install_app() {
        return ChinaBean.this.DownApkUtils_no_fount_install_app;
    }

    public String getDownLoadDialog_toast_complete() {
        return ChinaBean.this.DownLoadDialog_toast_complete;
    }

    public String getDownLoadDialog_toast_downing() {
        return ChinaBean.this.DownLoadDialog_toast_downing;
    }

    public String getDownLoadDialog_toast_error() {
        return ChinaBean.this.DownLoadDialog_toast_error;
    }

    public String getDownLoadDialog_toast_fail() {
        return ChinaBean.this.DownLoadDialog_toast_fail;
    }

    public String getDownProgressView_btn_cancel() {
        return ChinaBean.this.DownProgressView_btn_cancel;
    }

    public String getDownProgressView_btn_restart() {
        return ChinaBean.this.DownProgressView_btn_restart;
    }

    public String getDownProgressView_btn_sure() {
        return ChinaBean.this.DownProgressView_btn_sure;
    }

    public String getDownProgressView_tv_desc() {
        return ChinaBean.this.DownProgressView_tv_desc;
    }

    public String getDownProgressView_tv_speed() {
        return ChinaBean.this.DownProgressView_tv_speed;
    }

    /**
     * getEmail returns the lower-case email field. Under JavaBeans introspection its property name
     * is email, which matches the field.
     */
    public String getEmail() {
        return ChinaBean.this.email;
    }

    public String getEncryptActivity_no_power() {
        return ChinaBean.this.EncryptActivity_no_power;
    }

    public String getEncryptDetailActivity_dialog_cancel() {
        return ChinaBean.this.EncryptDetailActivity_dialog_cancel;
    }

    public String getEncryptDetailActivity_dialog_sure() {
        return ChinaBean.this.EncryptDetailActivity_dialog_sure;
    }

    public String getEncryptDetailActivity_dialog_title() {
        return ChinaBean.this.EncryptDetailActivity_dialog_title;
    }

    public String getEncryptDetailActivity_dialog_toast_copy() {
        return ChinaBean.this.EncryptDetailActivity_dialog_toast_copy;
    }

    /**
     * getException returns exception, which starts as [] rather than "". Code that parses it as a
     * JSON array therefore works before any assignment, but a caller that tests isEmpty() to
     * detect an unassigned value gets false, since the default has two characters.
     */
    public String getException() {
        return ChinaBean.this.exception;
    }

    public String getExceptionFragment_btn_connect_us() {
        return ChinaBean.this.ExceptionFragment_btn_connect_us;
    }

    public String getExceptionFragment_dialog_msg() {
        return ChinaBean.this.ExceptionFragment_dialog_msg;
    }

    public String getExceptionFragment_dialog_neg_btn() {
        return ChinaBean.this.ExceptionFragment_dialog_neg_btn;
    }

    public String getExceptionFragment_dialog_neg_btn_2() {
        return ChinaBean.this.ExceptionFragment_dialog_neg_btn_2;
    }

    public String getExceptionFragment_dialog_pos_btn() {
        return ChinaBean.this.ExceptionFragment_dialog_pos_btn;
    }

    public String getExceptionFragment_dialog_title() {
        return ChinaBean.this.ExceptionFragment_dialog_title;
    }

    public String getExceptionFragment_email_content() {
        return ChinaBean.this.ExceptionFragment_email_content;
    }

    public String getExceptionFragment_email_no_app() {
        return ChinaBean.this.ExceptionFragment_email_no_app;
    }

    public String getExceptionFragment_email_subject() {
        return ChinaBean.this.ExceptionFragment_email_subject;
    }

    public String getExceptionFragment_show_loading() {
        return ChinaBean.this.ExceptionFragment_show_loading;
    }

    /**
     * getException_start decapitalizes under JavaBeans rules to exception_start, matching the
     * lower-case field. Like getException, it returns [] until something assigns another value.
     */
    public String getException_start() {
        return ChinaBean.this.exception_start;
    }

    /**
     * The Feedback getters are listed alphabetically, so the ts and fk variants of one screen sit
     * next to each other. Each still reads only its own field.
     */
    public String getFeedbackActivity_compile_format() {
        return ChinaBean.this.FeedbackActivity_compile_format;
    }

    public String getFeedbackActivity_top_bar_title_fk() {
        return ChinaBean.this.FeedbackActivity_top_bar_title_fk;
    }

    public String getFeedbackActivity_top_bar_title_ts() {
        return ChinaBean.this.FeedbackActivity_top_bar_title_ts;
    }

    public String getFeedbackInputFragment_btn_agree() {
        return ChinaBean.this.FeedbackInputFragment_btn_agree;
    }

    public String getFeedbackInputFragment_et_input_contacts_hint() {
        return ChinaBean.this.FeedbackInputFragment_et_input_contacts_hint;
    }

    public String getFeedbackInputFragment_et_input_hint() {
        return ChinaBean.this.FeedbackInputFragment_et_input_hint;
    }

    public String getFeedbackInputFragment_fk() {
        return ChinaBean.this.FeedbackInputFragment_fk;
    }

    public String getFeedbackInputFragment_input_contact_hint() {
        return ChinaBean.this.FeedbackInputFragment_input_contact_hint;
    }

    public String getFeedbackInputFragment_input_contact_title() {
        return ChinaBean.this.FeedbackInputFragment_input_contact_title;
    }

    public String getFeedbackInputFragment_input_content_hint() {
        return ChinaBean.this.FeedbackInputFragment_input_content_hint;
    }

    public String getFeedbackInputFragment_input_content_title() {
        return ChinaBean.this.FeedbackInputFragment_input_content_title;
    }

    /**
     * getFeedbackInputFragment_ts and getFeedbackInputFragment_fk return two independent texts.
     * Nothing selects between them here.
     */
    public String getFeedbackInputFragment_ts() {
        return ChinaBean.this.FeedbackInputFragment_ts;
    }

    public String getFeedbackInputFragment_tv_app() {
        return ChinaBean.this.FeedbackInputFragment_tv_app;
    }

    public String getFeedbackInputFragment_tv_title1() {
        return ChinaBean.this.FeedbackInputFragment_tv_title1;
    }

    public String getFeedbackInputFragment_tv_title2() {
        return ChinaBean.this.FeedbackInputFragment_tv_title2;
    }

    public String getFeedbackInputFragment_tv_title3() {
        return ChinaBean.this.FeedbackInputFragment_tv_title3;
    }

    public String getFeedbackInputFragment_tv_title4() {
        return ChinaBean.this.FeedbackInputFragment_tv_title4;
    }

    public String getFeedbackSelectedFragment_complain_title() {
        return ChinaBean.this.FeedbackSelectedFragment_complain_title;
    }

    public String getFeedbackSelectedFragment_empty_tip() {
        return ChinaBean.this.FeedbackSelectedFragment_empty_tip;
    }

    public String getFeedbackSelectedFragment_fk() {
        return ChinaBean.this.FeedbackSelectedFragment_fk;
    }

    public String getFeedbackSelectedFragment_ts() {
        return ChinaBean.this.FeedbackSelectedFragment_ts;
    }

    public String getFeedbackSuccessFragment_btn_agree() {
        return ChinaBean.this.FeedbackSuccessFragment_btn_agree;
    }

    public String getFeedbackSuccessFragment_contact_empty_tip() {
        return ChinaBean.this.FeedbackSuccessFragment_contact_empty_tip;
    }

    public String getFeedbackSuccessFragment_pg_desc() {
        return ChinaBean.this.FeedbackSuccessFragment_pg_desc;
    }

    public String getFeedbackSuccessFragment_tv_title_bar_tip() {
        return ChinaBean.this.FeedbackSuccessFragment_tv_title_bar_tip;
    }

    /**
     * The FloatingWindowService_ getters return the Channel_name, Notify_content and Notify_title
     * fields with their capitals intact, as text only.
     */
    public String getFloatingWindowService_Channel_name() {
        return ChinaBean.this.FloatingWindowService_Channel_name;
    }

    public String getFloatingWindowService_Notify_content() {
        return ChinaBean.this.FloatingWindowService_Notify_content;
    }

    public String getFloatingWindowService_Notify_title() {
        return ChinaBean.this.FloatingWindowService_Notify_title;
    }

    /**
     * The GameActivity_ getters are alphabetical: btn_ entries first, then the gt_show_ titles,
     * the input, setting and reward entries, the tv_ entries and warning.
     */
    public String getGameActivity_btn_drill() {
        return ChinaBean.this.GameActivity_btn_drill;
    }

    public String getGameActivity_btn_game() {
        return ChinaBean.this.GameActivity_btn_game;
    }

    public String getGameActivity_btn_game_start() {
        return ChinaBean.this.GameActivity_btn_game_start;
    }

    public String getGameActivity_btn_game_stop() {
        return ChinaBean.this.GameActivity_btn_game_stop;
    }

    public String getGameActivity_btn_get_money() {
        return ChinaBean.this.GameActivity_btn_get_money;
    }

    public String getGameActivity_btn_pk() {
        return ChinaBean.this.GameActivity_btn_pk;
    }

    public String getGameActivity_btn_setting() {
        return ChinaBean.this.GameActivity_btn_setting;
    }

    public String getGameActivity_btn_simulation() {
        return ChinaBean.this.GameActivity_btn_simulation;
    }

    public String getGameActivity_btn_treas() {
        return ChinaBean.this.GameActivity_btn_treas;
    }

    public String getGameActivity_gt_show_exp_title() {
        return ChinaBean.this.GameActivity_gt_show_exp_title;
    }

    public String getGameActivity_gt_show_hp_title() {
        return ChinaBean.this.GameActivity_gt_show_hp_title;
    }

    public String getGameActivity_gt_show_stamina_title() {
        return ChinaBean.this.GameActivity_gt_show_stamina_title;
    }

    public String getGameActivity_input_fail() {
        return ChinaBean.this.GameActivity_input_fail;
    }

    public String getGameActivity_open_setting() {
        return ChinaBean.this.GameActivity_open_setting;
    }

    public String getGameActivity_receive_reward_fail() {
        return ChinaBean.this.GameActivity_receive_reward_fail;
    }

    public String getGameActivity_reward() {
        return ChinaBean.this.GameActivity_reward;
    }

    public String getGameActivity_tv_input() {
        return ChinaBean.this.GameActivity_tv_input;
    }

    public String getGameActivity_tv_input_word() {
        return ChinaBean.this.GameActivity_tv_input_word;
    }

    public String getGameActivity_tv_level() {
        return ChinaBean.this.GameActivity_tv_level;
    }

    public String getGameActivity_tv_level_hint() {
        return ChinaBean.this.GameActivity_tv_level_hint;
    }

    public String getGameActivity_warning() {
        return ChinaBean.this.GameActivity_warning;
    }

    /**
     * The GameMorseFragment_ getters are alphabetical as well; toast_0 to toast_4 each have their
     * own method, and none of them takes an index.
     */
    public String getGameMorseFragment_btn_coll_word() {
        return ChinaBean.this.GameMorseFragment_btn_coll_word;
    }

    public String getGameMorseFragment_btn_say_word() {
        return ChinaBean.this.GameMorseFragment_btn_say_word;
    }

    public String getGameMorseFragment_gt_show_level_title() {
        return ChinaBean.this.GameMorseFragment_gt_show_level_title;
    }

    public String getGameMorseFragment_gt_show_stamina_title() {
        return ChinaBean.this.GameMorseFragment_gt_show_stamina_title;
    }

    public String getGameMorseFragment_toast_0() {
        return ChinaBean.this.GameMorseFragment_toast_0;
    }

    public String getGameMorseFragment_toast_1() {
        return ChinaBean.this.GameMorseFragment_toast_1;
    }

    public String getGameMorseFragment_toast_2() {
        return ChinaBean.this.GameMorseFragment_toast_2;
    }

    public String getGameMorseFragment_toast_3() {
        return ChinaBean.this.GameMorseFragment_toast_3;
    }

    public String getGameMorseFragment_toast_4() {
        return ChinaBean.this.GameMorseFragment_toast_4;
    }

    public String getGameMorseFragment_tv_china_hint() {
        return ChinaBean.this.GameMorseFragment_tv_china_hint;
    }

    public String getGameMorseFragment_tv_tip_0() {
        return ChinaBean.this.GameMorseFragment_tv_tip_0;
    }

    public String getGameMorseFragment_tv_tip_1() {
        return ChinaBean.this.GameMorseFragment_tv_tip_1;
    }

    public String getGameMorseFragment_tv_tip_2() {
        return ChinaBean.this.GameMorseFragment_tv_tip_2;
    }

    /**
     * The GameNavFragment_ getters run alphabetically across all of its blocks, so entries
     * declared far apart, such as btn_game_1 and btn_game_2, are read next to each other here.
     */
    public String getGameNavFragment_alert_msg() {
        return ChinaBean.this.GameNavFragment_alert_msg;
    }

    public String getGameNavFragment_alert_neg_btn() {
        return ChinaBean.this.GameNavFragment_alert_neg_btn;
    }

    public String getGameNavFragment_alert_pos_btn() {
        return ChinaBean.this.GameNavFragment_alert_pos_btn;
    }

    public String getGameNavFragment_alert_title() {
        return ChinaBean.this.GameNavFragment_alert_title;
    }

    public String getGameNavFragment_btn_about_1() {
        return ChinaBean.this.GameNavFragment_btn_about_1;
    }

    public String getGameNavFragment_btn_about_2() {
        return ChinaBean.this.GameNavFragment_btn_about_2;
    }

    public String getGameNavFragment_btn_about_3() {
        return ChinaBean.this.GameNavFragment_btn_about_3;
    }

    public String getGameNavFragment_btn_about_4() {
        return ChinaBean.this.GameNavFragment_btn_about_4;
    }

    public String getGameNavFragment_btn_base_1() {
        return ChinaBean.this.GameNavFragment_btn_base_1;
    }

    public String getGameNavFragment_btn_base_2() {
        return ChinaBean.this.GameNavFragment_btn_base_2;
    }

    public String getGameNavFragment_btn_base_3() {
        return ChinaBean.this.GameNavFragment_btn_base_3;
    }

    public String getGameNavFragment_btn_base_4() {
        return ChinaBean.this.GameNavFragment_btn_base_4;
    }

    public String getGameNavFragment_btn_base_5() {
        return ChinaBean.this.GameNavFragment_btn_base_5;
    }

    public String getGameNavFragment_btn_base_6() {
        return ChinaBean.this.GameNavFragment_btn_base_6;
    }

    /**
     * getGameNavFragment_btn_game_1 to _8 are eight separate methods; there is no overload that
     * takes a number.
     */
    public String getGameNavFragment_btn_game_1() {
        return ChinaBean.this.GameNavFragment_btn_game_1;
    }

    public String getGameNavFragment_btn_game_2() {
        return ChinaBean.this.GameNavFragment_btn_game_2;
    }

    public String getGameNavFragment_btn_game_3() {
        return ChinaBean.this.GameNavFragment_btn_game_3;
    }

    public String getGameNavFragment_btn_game_4() {
        return ChinaBean.this.GameNavFragment_btn_game_4;
    }

    public String getGameNavFragment_btn_game_5() {
        return ChinaBean.this.GameNavFragment_btn_game_5;
    }

    public String getGameNavFragment_btn_game_6() {
        return ChinaBean.this.GameNavFragment_btn_game_6;
    }

    public String getGameNavFragment_btn_game_7() {
        return ChinaBean.this.GameNavFragment_btn_game_7;
    }

    public String getGameNavFragment_btn_game_8() {
        return ChinaBean.this.GameNavFragment_btn_game_8;
    }

    /**
     * The vip getters start at _0, unlike the about and base getters above, which start at _1.
     */
    public String getGameNavFragment_btn_vip_0() {
        return ChinaBean.this.GameNavFragment_btn_vip_0;
    }

    public String getGameNavFragment_btn_vip_1() {
        return ChinaBean.this.GameNavFragment_btn_vip_1;
    }

    public String getGameNavFragment_btn_vip_2() {
        return ChinaBean.this.GameNavFragment_btn_vip_2;
    }

    /**
     * getGameNavFragment_links returns the whole stored text in one piece. Splitting it is left to
     * the caller.
     */
    public String getGameNavFragment_links() {
        return ChinaBean.this.GameNavFragment_links;
    }

    public String getGameNavFragment_toast_no_function() {
        return ChinaBean.this.GameNavFragment_toast_no_function;
    }

    public String getGameNavFragment_toast_no_permission() {
        return ChinaBean.this.GameNavFragment_toast_no_permission;
    }

    public String getGameNavFragment_tv_bottom_tip() {
        return ChinaBean.this.GameNavFragment_tv_bottom_tip;
    }

    public String getGameNavFragment_tv_title_about() {
        return ChinaBean.this.GameNavFragment_tv_title_about;
    }

    public String getGameNavFragment_tv_title_apply() {
        return ChinaBean.this.GameNavFragment_tv_title_apply;
    }

    public String getGameNavFragment_tv_title_high() {
        return ChinaBean.this.GameNavFragment_tv_title_high;
    }

    public String getGameNavFragment_tv_title_start() {
        return ChinaBean.this.GameNavFragment_tv_title_start;
    }

    public String getGameNavFragment_tv_title_start_tip() {
        return ChinaBean.this.GameNavFragment_tv_title_start_tip;
    }

    public String getGameNavFragment_tv_title_vip() {
        return ChinaBean.this.GameNavFragment_tv_title_vip;
    }

    public String getGameNavFragment_tv_user_id_hint() {
        return ChinaBean.this.GameNavFragment_tv_user_id_hint;
    }

    /**
     * getGameTestFragment_input_error is the only GameTestFragment_ getter. Like the rest, it
     * returns text, not an error object.
     */
    public String getGameTestFragment_input_error() {
        return ChinaBean.this.GameTestFragment_input_error;
    }

    /**
     * The GameWordFragment_ getters read fields that are separate from their GameMorseFragment_
     * and GameActivity_ namesakes, even where the suffix is identical.
     */
    public String getGameWordFragment_btn_remind() {
        return ChinaBean.this.GameWordFragment_btn_remind;
    }

    public String getGameWordFragment_gt_show_level_title() {
        return ChinaBean.this.GameWordFragment_gt_show_level_title;
    }

    public String getGameWordFragment_gt_show_stamina_title() {
        return ChinaBean.this.GameWordFragment_gt_show_stamina_title;
    }

    public String getGameWordFragment_toast_0() {
        return ChinaBean.this.GameWordFragment_toast_0;
    }

    public String getGameWordFragment_toast_1() {
        return ChinaBean.this.GameWordFragment_toast_1;
    }

    public String getGameWordFragment_toast_2() {
        return ChinaBean.this.GameWordFragment_toast_2;
    }

    public String getGameWordFragment_tv_input_word_hint() {
        return ChinaBean.this.GameWordFragment_tv_input_word_hint;
    }

    /**
     * The thirteen GwPassDialog_ getters are alphabetical, so btn_ entries come first, then the
     * pass_, tip_ and tv_ entries.
     */
    public String getGwPassDialog_btn_coll_word() {
        return ChinaBean.this.GwPassDialog_btn_coll_word;
    }

    public String getGwPassDialog_btn_next_word() {
        return ChinaBean.this.GwPassDialog_btn_next_word;
    }

    public String getGwPassDialog_btn_say_word() {
        return ChinaBean.this.GwPassDialog_btn_say_word;
    }

    public String getGwPassDialog_pass_height() {
        return ChinaBean.this.GwPassDialog_pass_height;
    }

    public String getGwPassDialog_pass_money() {
        return ChinaBean.this.GwPassDialog_pass_money;
    }

    public String getGwPassDialog_pass_title() {
        return ChinaBean.this.GwPassDialog_pass_title;
    }

    public String getGwPassDialog_pass_unit() {
        return ChinaBean.this.GwPassDialog_pass_unit;
    }

    public String getGwPassDialog_tip_0() {
        return ChinaBean.this.GwPassDialog_tip_0;
    }

    public String getGwPassDialog_tip_1() {
        return ChinaBean.this.GwPassDialog_tip_1;
    }

    public String getGwPassDialog_tv_china_hint() {
        return ChinaBean.this.GwPassDialog_tv_china_hint;
    }

    public String getGwPassDialog_tv_get_more_money() {
        return ChinaBean.this.GwPassDialog_tv_get_more_money;
    }

    public String getGwPassDialog_tv_pass_tip() {
        return ChinaBean.this.GwPassDialog_tv_pass_tip;
    }

    public String getGwPassDialog_tv_word_hint() {
        return ChinaBean.this.GwPassDialog_tv_word_hint;
    }

    /**
     * getHost returns the host text as stored. No scheme, trailing slash or port is added or
     * removed, so a caller joining it with a path has to handle separators itself.
     */
    public String getHost() {
        return ChinaBean.this.host;
    }

    /**
     * getHost_time returns a String, not a time value. If a caller parses it, the empty default
     * must be handled, since both Long.parseLong and the java.time parsers reject empty input.
     */
    public String getHost_time() {
        return ChinaBean.this.host_time;
    }

    /**
     * The three HtmlActivity_ getters return text only; tv_progress is not a numeric progress
     * value.
     */
    public String getHtmlActivity_toast_no_app() {
        return ChinaBean.this.HtmlActivity_toast_no_app;
    }

    public String getHtmlActivity_tv_progress() {
        return ChinaBean.this.HtmlActivity_tv_progress;
    }

    public String getHtmlActivity_tv_progress_top() {
        return ChinaBean.this.HtmlActivity_tv_progress_top;
    }

    /**
     * The InputDialog_ getters read only the four InputDialog_ fields. The BaseBottomDialog_
     * fields with the same suffixes have their own getters earlier.
     */
    public String getInputDialog_btn_cancel() {
        return ChinaBean.this.InputDialog_btn_cancel;
    }

    public String getInputDialog_btn_submit() {
        return ChinaBean.this.InputDialog_btn_submit;
    }

    public String getInputDialog_et_content_hint() {
        return ChinaBean.this.InputDialog_et_content_hint;
    }

    public String getInputDialog_tv_title_hint() {
        return ChinaBean.this.InputDialog_tv_title_hint;
    }

    /**
     * The InstallActivity_ getters are alphabetical and return their own text. not_fount_open_app
     * keeps its spelling in the method name.
     */
    public String getInstallActivity_app_version() {
        return ChinaBean.this.InstallActivity_app_version;
    }

    public String getInstallActivity_file_corrupt() {
        return ChinaBean.this.InstallActivity_file_corrupt;
    }

    public String getInstallActivity_file_no_found() {
        return ChinaBean.this.InstallActivity_file_no_found;
    }

    public String getInstallActivity_install_btn() {
        return ChinaBean.this.InstallActivity_install_btn;
    }

    public String getInstallActivity_install_name() {
        return ChinaBean.this.InstallActivity_install_name;
    }

    public String getInstallActivity_install_version() {
        return ChinaBean.this.InstallActivity_install_version;
    }

    public String getInstallActivity_not_fount_open_app() {
        return ChinaBean.this.InstallActivity_not_fount_open_app;
    }

    public String getInstallActivity_re_open() {
        return ChinaBean.this.InstallActivity_re_open;
    }

    public String getInstallActivity_top_bar_title() {
        return ChinaBean.this.InstallActivity_top_bar_title;
    }

    /**
     * The KeyCreateFragment_ getters are alphabetical. tv_password_power is read by a getter
     * listed further down, which behaves the same way.
     */
    public String getKeyCreateFragment_btn_copy_psw() {
        return ChinaBean.this.KeyCreateFragment_btn_copy_psw;
    }

    public String getKeyCreateFragment_btn_create_psw() {
        return ChinaBean.this.KeyCreateFragment_btn_create_psw;
    }

    public String getKeyCreateFragment_btn_save_psw() {
        return ChinaBean.this.KeyCreateFragment_btn_save_psw;
    }

    public String getKeyCreateFragment_dialog_edit_1() {
        return ChinaBean.this.KeyCreateFragment_dialog_edit_1;
    }

    public String getKeyCreateFragment_dialog_tip() {
        return ChinaBean.this.KeyCreateFragment_dialog_tip;
    }

    public String getKeyCreateFragment_dialog_toast_input_key() {
        return ChinaBean.this.KeyCreateFragment_dialog_toast_input_key;
    }

    public String getKeyCreateFragment_dialog_toast_success() {
        return ChinaBean.this.KeyCreateFragment_dialog_toast_success;
    }

    public String getKeyCreateFragment_et_txt() {
        return ChinaBean.this.KeyCreateFragment_et_txt;
    }

    public String getKeyCreateFragment_tip_0() {
        return ChinaBean.this.KeyCreateFragment_tip_0;
    }

    public String getKeyCreateFragment_title() {
        return ChinaBean.this.KeyCreateFragment_title;
    }

    public String getKeyCreateFragment_toast_copy_success() {
        return ChinaBean.this.KeyCreateFragment_toast_copy_success;
    }

    /**
     * getKill drops the ChinaBean.this qualifier used just above; both forms read the same field.
     * It returns [] until something assigns another value.
     */
    public String getKill() {
        return kill;
    }

    /**
     * From here on, the getters use the bare field name again. The result is the same as with the
     * qualified form.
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

    /**
     * getMorseStudyFragment_delay_time reads a field separate from CountDownTimerView_delay_time.
     * Both return text that a caller must parse if it needs a number.
     */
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

    /**
     * Each MorseWordFragment_ getter returns one field unchanged;
     * getMorseWordFragment_no_fount_word keeps its field's spelling.
     */
    public String getMorseWordFragment_btn_add_word() {
        return MorseWordFragment_btn_add_word;
    }

    public String getMorseWordFragment_input_success() {
        return MorseWordFragment_input_success;
    }

    public String getMorseWordFragment_input_fail() {
        return MorseWordFragment_input_fail;
    }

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

    /**
     * The LoginWxFragment_ getters cover both declaration blocks in one run. Each returns its own
     * field.
     */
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

    /**
     * getKeyCreateFragment_tv_password_power is listed apart from the other KeyCreateFragment_
     * getters but reads its field in the same way. The value is label text, and no password
     * strength is measured here.
     */
    public String getKeyCreateFragment_tv_password_power() {
        return KeyCreateFragment_tv_password_power;
    }

    /**
     * A one-line getter; the effect is the same as the multi-line form. The KeyManagerFragment_
     * getters start here and run through the dialog_sheet_ entries, with the xls_ getters further
     * down.
     */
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

    /**
     * The dialog_sheet_item_ getters follow the irregular shape of the fields: one toast for items
     * 1, 2 and 5, two toasts for item 3, and a dialog title for item 4.
     */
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

    /**
     * The MxtEncryptFragment_ getters are listed in neither field order nor alphabetical order.
     * Each reads only its own field.
     */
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

    /**
     * getMxtEncryptFragment_mxt_help_link returns the link text unchanged; no check is applied
     * here.
     */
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

    /**
     * getMxtEncryptFragment_readme_file_name returns the stored name without escaping. The empty
     * default is returned unchanged as well.
     */
    public String getMxtEncryptFragment_readme_file_name() {
        return MxtEncryptFragment_readme_file_name;
    }

    /**
     * The PagerEnum_ getters return Strings. Code comparing two of them must use equals, since ==
     * on Strings compares references, and two equal texts assigned separately need not be the same
     * object.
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

    /**
     * Each MorsePkFragment_ getter returns text; values such as tv_user_gold and tv_pk_percent are
     * not numbers here.
     */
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

    /**
     * The three pk_alert_title getters return alternatives side by side. Nothing selects one based
     * on outcome.
     */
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

    /**
     * The MorsePkLogFragment_ getters read nine independent labels. pk and pk_over are not related
     * to MorsePkUserFragment_item_pk and item_pk_over.
     */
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

    /**
     * getMorsePkMainFragment_sub_title and sub_title_empty both exist so that a caller can pick
     * the empty-state text itself; neither getter inspects any list.
     */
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

    /**
     * The MorsePkUserFragment_ getters return each item_ label separately; none formats an entry.
     */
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

    /**
     * getMorseStudyFragment_btn_next_char reads a field separate from the next-word labels of
     * MorseWordFragment_ and GwPassDialog_.
     */
    public String getMorseStudyFragment_btn_next_char() {
        return MorseStudyFragment_btn_next_char;
    }

    /**
     * getMorseRankUserFragment_btn_log is the only getter for its prefix.
     */
    public String getMorseRankUserFragment_btn_log() {
        return MorseRankUserFragment_btn_log;
    }

    /**
     * The xls_ getters sit apart from the other KeyManagerFragment_ getters but return their
     * fields in the same way.
     */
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

    /**
     * The MxtFragment_ getters read eleven independent fields. sheet_item_4 and its dialog entries
     * are not grouped into any object.
     */
    public String getMxtFragment_title() {
        return MxtFragment_title;
    }

    public String getMxtFragment_delete_success() {
        return MxtFragment_delete_success;
    }

    public String getMxtFragment_delete_fail() {
        return MxtFragment_delete_fail;
    }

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

    /**
     * The getters for tv_top_tip_2 and tv_top_tip_3 are listed apart from the tv_top_tip_0 and _1
     * getters further down; all four behave identically.
     */
    public String getSimulationFragment_tv_top_tip_2() {
        return SimulationFragment_tv_top_tip_2;
    }

    public String getSimulationFragment_tv_top_tip_3() {
        return SimulationFragment_tv_top_tip_3;
    }

    /**
     * The two SplashActivity_ fields were declared together on one line, each with its own
     * initializer. Their getters read them separately.
     */
    public String getSplashActivity_dialog_pos_btn() {
        return SplashActivity_dialog_pos_btn;
    }

    public String getSplashActivity_login_tip() {
        return SplashActivity_login_tip;
    }

    /**
     * getTTSFragment_install_fail returns message text only; no installation happens in this
     * class.
     */
    public String getTTSFragment_install_fail() {
        return TTSFragment_install_fail;
    }

    /**
     * TTSUtils_ starts with two capitals, so JavaBeans introspection keeps the property name of
     * getTTSUtils_init_fail as TTSUtils_init_fail, matching the field, whereas getAdSdk_APP_ID
     * yields adSdk_APP_ID. The rule depends on the first two letters only, not on the whole name.
     */
    public String getTTSUtils_init_fail() {
        return TTSUtils_init_fail;
    }

    public String getTTSUtils_install_data_fail() {
        return TTSUtils_install_data_fail;
    }

    /**
     * getTTSUtils_not_supported and getTTSUtils_not_supported_china read two separate fields.
     * Neither falls back to the other.
     */
    public String getTTSUtils_not_supported() {
        return TTSUtils_not_supported;
    }

    public String getTTSUtils_not_supported_china() {
        return TTSUtils_not_supported_china;
    }

    public String getTTSUtils_say_fail() {
        return TTSUtils_say_fail;
    }

    /**
     * The TreasFragment_ getters are alphabetical, which brings together fields declared on the
     * multi-name lines and those declared later.
     */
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

    /**
     * The item_state_ getters exist for 0, 1, 3 and unknown. Mapping a state number to one of them
     * is done by the caller, since nothing here takes a number.
     */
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

    /**
     * The UserAssetsFragment_ getters return fourteen independent texts. group_link is returned
     * without any check.
     */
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

    /**
     * There are seven state getters, one per field, and none takes an argument.
     */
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

    /**
     * getUserDialog_tv_tip_0 reads a field unrelated to getUserInfoDialog_tv_tip_0 just below.
     */
    public String getUserDialog_tv_tip_0() {
        return UserDialog_tv_tip_0;
    }

    /**
     * The UserInfoDialog_ getters are alphabetical. lock and unlock are separate reads with no
     * flag to choose between them.
     */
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

    /**
     * The VersionDialog_ getters return four button labels and two toasts, each from its own
     * field.
     */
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

    /**
     * The WordListFragment_ getters are alphabetical, so all the dialog_apply_power_ entries sit
     * together.
     */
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

    /**
     * The excel_heard_ getters are three separate methods. A caller that needs the header texts as
     * a row must call each one.
     */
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
     * getPlan_time returns lower-case plan_time as text. It is unrelated to
     * getTreasFragment_item_plan_time.
     */
    public String getPlan_time() {
        return plan_time;
    }

    /**
     * The three getters for PagerEnum_WORD_STUDY, PagerEnum_WORD_LIST and PagerEnum_SHARE_APK are
     * listed apart from the other thirteen PagerEnum_ getters but behave identically.
     */
    public String getPagerEnum_WORD_STUDY() {
        return PagerEnum_WORD_STUDY;
    }

    public String getPagerEnum_WORD_LIST() {
        return PagerEnum_WORD_LIST;
    }

    public String getPagerEnum_SHARE_APK() {
        return PagerEnum_SHARE_APK;
    }

    /**
     * The three RewardActivity_ getters return text only; getRewardActivity_ad_params_error does
     * not inspect any parameters.
     */
    public String getRewardActivity_top_bar_title() {
        return RewardActivity_top_bar_title;
    }

    public String getRewardActivity_loading_tip() {
        return RewardActivity_loading_tip;
    }

    public String getRewardActivity_ad_params_error() {
        return RewardActivity_ad_params_error;
    }

    /**
     * The SettingFragment_ getters follow field order from here down to btn_account_m.
     */
    public String getSettingFragment_top_bar_title() {
        return SettingFragment_top_bar_title;
    }

    /**
     * The html getters return stored text only; nothing is fetched or rendered.
     */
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

    /**
     * The tts_alert_ and tts_apk_ getters read six independent fields.
     * getSettingFragment_tts_apk_link can return "" if nothing was assigned.
     */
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

    /**
     * The item_ getters come in content, hint and title triples, except accessibility, which has
     * only hint and title getters.
     */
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

    /**
     * The fb_ getters for update, help, user_license, privacy and call_us follow here;
     * getSettingFragment_fb_share is listed earlier with the version getters.
     */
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
     * The ShareFragment_ getters follow field order and return eleven independent texts.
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
     * The SimulationFragment_ getters run in field order from here; the two tv_top_tip getters
     * listed earlier complete the set.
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

    /**
     * getSimulationFragment_dialog_error_title and dialog_error_msg read a pair that must be
     * assigned separately.
     */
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

    /**
     * The WxUtils_ getters are alphabetical; the matching setters appear later in a different
     * order.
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
     * From here on, each setter stores its argument as is, with no null check, trim or copy. This
     * one assigns without this. because the parameter starts with a lower-case a, and Java names
     * are case-sensitive, so the left side can only mean the field. If the parameter were renamed
     * to the field's exact spelling, this line would assign the parameter to itself and the field
     * would keep its old value.
     */
    public void setAboutMorseFragment_top_title(String aboutMorseFragment_top_title) {
        AboutMorseFragment_top_title = aboutMorseFragment_top_title;
    }

    /**
     * setAdCode_Banner writes only AdCode_Banner. AdCode_Banner_Stream has its own setter just
     * below and is left untouched.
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
     * The AdSdk_ setters follow the same case-differing parameter pattern. A null argument is
     * stored as null, and getAdSdk_APP_ID then returns null rather than the "" it started with.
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
     * Each AppConstants_ setter overwrites its value unconditionally. Calling it twice keeps only
     * the second value, and calling it with "" makes the entry look unassigned again.
     */
    public void setAppConstants_WX_APP_ID(String appConstants_WX_APP_ID) {
        AppConstants_WX_APP_ID = appConstants_WX_APP_ID;
    }

    public void setAppConstants_WX_APP_SECRET(String appConstants_WX_APP_SECRET) {
        AppConstants_WX_APP_SECRET = appConstants_WX_APP_SECRET;
    }

    public void setAppConstants_WX_MINI_ID(String appConstants_WX_MINI_ID) {
        AppConstants_WX_MINI_ID = appConstants_WX_MINI_ID;
    }

    /**
     * The app_ setters name their parameter exactly like the field, so this. is what directs the
     * assignment to the field. Without it, setApp_base_loading_tip("x") would leave the field at
     * "".
     */
    public void setApp_base_loading_tip(String app_base_loading_tip) {
        this.app_base_loading_tip = app_base_loading_tip;
    }

    public void setApp_btn_cancel(String app_btn_cancel) {
        this.app_btn_cancel = app_btn_cancel;
    }

    public void setApp_btn_sure(String app_btn_sure) {
        this.app_btn_sure = app_btn_sure;
    }

    public void setApp_connect_exception(String app_connect_exception) {
        this.app_connect_exception = app_connect_exception;
    }

    public void setApp_desc(String app_desc) {
        this.app_desc = app_desc;
    }

    public void setApp_find_share_app_fail(String app_find_share_app_fail) {
        this.app_find_share_app_fail = app_find_share_app_fail;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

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
     * The AuthorizeUtil_ and AuthorizeWXActivity_ setters assign directly; a later call replaces
     * an earlier one, with no record of previous values.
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
     * The ChatEncryptFragment_ setters are alphabetical and use a parameter that differs from the
     * field only in the case of its first letter.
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

    /**
     * The twelve ConvertMorseFragment_ setters are alphabetical. cClick's parameter is
     * convertMorseFragment_cClick, lower-case only in its first letter.
     */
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
     * The two CountDownTimerTextView_ setters and the CountDownTimerView_ setter write three
     * unrelated fields.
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

    /**
     * setDecodeActivity_Dialog_edit_1's parameter is decodeActivity_Dialog_edit_1: lower-case d at
     * the start, capital D in Dialog, matching the field apart from the first letter.
     */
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

    /**
     * The DownApkUtils_, DownLoadDialog_ and DownProgressView_ setters are alphabetical. Each
     * accepts any String, null included.
     */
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
     * setEmail stores the address text without validation. Passing null makes getEmail return null
     * afterwards.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * The EncryptActivity_ and EncryptDetailActivity_ setters overwrite their fields directly.
     */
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
     * setException replaces the [] default. Passing "" or null leaves a value that is not a JSON
     * array, so a caller that parses getException's result must expect that case.
     */
    public void setException(String exception) {
        this.exception = exception;
    }

    /**
     * The ExceptionFragment_ setters write fields that are unrelated to exception and
     * exception_start despite the shared word.
     */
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
     * setException_start works like setException: one assignment, with no check that the text is
     * an array.
     */
    public void setException_start(String exception_start) {
        this.exception_start = exception_start;
    }

    /**
     * The Feedback setters use a parameter that differs from the field only in the case of its
     * first letter. The FeedbackSuccessFragment_ setters and the FeedbackSelectedFragment_ts
     * setter appear much further down.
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

    public void setFeedbackSelectedFragment_empty_tip(String feedbackSelectedFragment_empty_tip) {
        FeedbackSelectedFragment_empty_tip = feedbackSelectedFragment_empty_tip;
    }

    public void setFeedbackSelectedFragment_fk(String feedbackSelectedFragment_fk) {
        FeedbackSelectedFragment_fk = feedbackSelectedFragment_fk;
    }

    /**
     * setHost stores the text unchanged. Nothing normalises a trailing slash or scheme, and a
     * later call simply replaces the earlier value.
     */
    public void setHost(String host) {
        this.host = host;
    }

    /**
     * setHost_time stores text only. A timestamp passed in is kept as the String given, with no
     * conversion.
     */
    public void setHost_time(String host_time) {
        this.host_time = host_time;
    }

    /**
     * From here on, many setters name the parameter exactly like the field, capital letter
     * included, so this. is required. The pattern differs from the earlier setters only in
     * spelling, not in effect.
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

    /**
     * The GameNavFragment_ setters are listed roughly in reverse declaration order. That order has
     * no effect, and each writes only the field it names.
     */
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

    /**
     * The GameMorseFragment_ setters run from toast_4 down to the stamina title, again with no
     * effect from their order.
     */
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

    /**
     * setGameTestFragment_input_error is the only setter for its prefix.
     */
    public void setGameTestFragment_input_error(String GameTestFragment_input_error) {
        this.GameTestFragment_input_error = GameTestFragment_input_error;
    }

    /**
     * The four FeedbackSuccessFragment_ setters sit apart from the other Feedback setters but
     * behave the same way.
     */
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

    /**
     * setFeedbackSelectedFragment_ts is listed apart from setFeedbackSelectedFragment_fk; the two
     * write independent fields.
     */
    public void setFeedbackSelectedFragment_ts(String FeedbackSelectedFragment_ts) {
        this.FeedbackSelectedFragment_ts = FeedbackSelectedFragment_ts;
    }

    /**
     * The GameWordFragment_ setters write fields separate from their GameMorseFragment_ namesakes.
     */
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

    /**
     * The thirteen GwPassDialog_ setters each overwrite one field; none affects the text of
     * another.
     */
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

    /**
     * The three FloatingWindowService_ setters store notification and channel text only; nothing
     * is created or posted.
     */
    public void setFloatingWindowService_Notify_content(String FloatingWindowService_Notify_content) {
        this.FloatingWindowService_Notify_content = FloatingWindowService_Notify_content;
    }

    public void setFloatingWindowService_Notify_title(String FloatingWindowService_Notify_title) {
        this.FloatingWindowService_Notify_title = FloatingWindowService_Notify_title;
    }

    public void setFloatingWindowService_Channel_name(String FloatingWindowService_Channel_name) {
        this.FloatingWindowService_Channel_name = FloatingWindowService_Channel_name;
    }


    /**
     * The HtmlActivity_ setters accept any String. A null stored here comes back as null from the
     * getter.
     */
    public void setHtmlActivity_tv_progress_top(String HtmlActivity_tv_progress_top) {
        this.HtmlActivity_tv_progress_top = HtmlActivity_tv_progress_top;
    }

    public void setHtmlActivity_tv_progress(String HtmlActivity_tv_progress) {
        this.HtmlActivity_tv_progress = HtmlActivity_tv_progress;
    }

    public void setHtmlActivity_toast_no_app(String HtmlActivity_toast_no_app) {
        this.HtmlActivity_toast_no_app = HtmlActivity_toast_no_app;
    }


    /**
     * The nine InstallActivity_ setters assign directly, with no check of versions or files.
     */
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


    /**
     * Only five of the LoginWxFragment_ setters are here. The other five, for check_box_text,
     * toast_login_fail and the tv_ entries, appear further down.
     */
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


    /**
     * The InputDialog_ setters write only InputDialog_ fields; the BaseBottomDialog_ fields with
     * the same suffixes keep their own values.
     */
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


    /**
     * The twelve KeyCreateFragment_ setters each write one field. Their listed order differs from
     * both the getters and the declarations.
     */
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


    /**
     * The KeyManagerFragment_ setters cover all twenty-two fields, the xls_ and dialog_sheet_
     * entries included.
     */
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

    /**
     * Like the other setters, this accepts any value, null included; the empty-view text then
     * reads as null through the getter instead of the "" default.
     */
    public void setKeyManagerFragment_empty_view_message(String KeyManagerFragment_empty_view_message) {
        this.KeyManagerFragment_empty_view_message = KeyManagerFragment_empty_view_message;

    }

    /**
     * setKill replaces the [] default with whatever is given. Assigning "" produces text that does
     * not parse as a JSON array.
     */
    public void setKill(String kill) {
        this.kill = kill;
    }

    /**
     * The PagerEnum_ setters write through this. even though the parameter begins with a
     * lower-case p and would not shadow the field. The qualifier is harmless, and either form
     * stores the value in the same way.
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
     * These remaining LoginWxFragment_ setters use a lower-case first letter in the parameter
     * together with this., so the qualifier is not strictly needed.
     */
    public void setLoginWxFragment_check_box_text(String loginWxFragment_check_box_text) {
        this.LoginWxFragment_check_box_text = loginWxFragment_check_box_text;
    }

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

    /**
     * The MorsePkFragment_ setters are alphabetical, so the pk_alert_ and start_game_alert_
     * entries come before the toast and tv_ entries.
     */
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
     * The nine MorsePkLogFragment_ setters are alphabetical and each writes one label.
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

    /**
     * The four MorsePkMainFragment_ setters write fields that were declared in two separate
     * blocks.
     */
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

    /**
     * The nine MorsePkUserFragment_ setters each overwrite a single item label.
     */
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

    /**
     * setMorseRankUserFragment_btn_log leaves MorsePkMainFragment_pk_btn_log untouched.
     */
    public void setMorseRankUserFragment_btn_log(String morseRankUserFragment_btn_log) {
        this.MorseRankUserFragment_btn_log = morseRankUserFragment_btn_log;
    }

    /**
     * The eleven MorseStudyFragment_ setters are alphabetical. setMorseStudyFragment_click_waring
     * keeps its field's spelling.
     */
    public void setMorseStudyFragment_btn_next_char(String morseStudyFragment_btn_next_char) {
        this.MorseStudyFragment_btn_next_char = morseStudyFragment_btn_next_char;
    }

    public void setMorseStudyFragment_click_code_tip(String morseStudyFragment_click_code_tip) {
        this.MorseStudyFragment_click_code_tip = morseStudyFragment_click_code_tip;
    }

    public void setMorseStudyFragment_click_waring(String morseStudyFragment_click_waring) {
        this.MorseStudyFragment_click_waring = morseStudyFragment_click_waring;
    }

    public void setMorseStudyFragment_delay_time(String morseStudyFragment_delay_time) {
        this.MorseStudyFragment_delay_time = morseStudyFragment_delay_time;
    }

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

    /**
     * The thirteen MorseWordFragment_ setters are alphabetical; no score or level value is derived
     * when they run.
     */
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

    /**
     * The thirty MorseEncryptFragment_ setters are not here; these are the MxtEncryptFragment_
     * setters, which are alphabetical and cover every MxtEncryptFragment_ field.
     */
    public void setMxtEncryptFragment_btn_select_file(String mxtEncryptFragment_btn_select_file) {
        this.MxtEncryptFragment_btn_select_file = mxtEncryptFragment_btn_select_file;
    }

    public void setMxtEncryptFragment_btn_submit(String mxtEncryptFragment_btn_submit) {
        this.MxtEncryptFragment_btn_submit = mxtEncryptFragment_btn_submit;
    }

    public void setMxtEncryptFragment_cb_state(String mxtEncryptFragment_cb_state) {
        this.MxtEncryptFragment_cb_state = mxtEncryptFragment_cb_state;
    }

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

    /**
     * The eleven MxtFragment_ setters are alphabetical and write independent fields.
     */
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
     * setPlan_time stores text; an empty or non-numeric value is accepted as readily as any other.
     */
    public void setPlan_time(String plan_time) {
        this.plan_time = plan_time;
    }

    /**
     * The three RewardActivity_ setters write through this. with a lower-case parameter; each
     * stores its argument as given.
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
     * These SettingFragment_ setters are alphabetical. The rest follow after the two
     * SplashActivity_ setters and use the field's exact name as the parameter.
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

    public void setSettingFragment_find_new_version(String settingFragment_find_new_version) {
        this.SettingFragment_find_new_version = settingFragment_find_new_version;
    }

    /**
     * The SplashActivity_ setters sit among the SettingFragment_ setters; their position affects
     * nothing.
     */
    public void setSplashActivity_dialog_pos_btn(String SplashActivity_dialog_pos_btn) {
        this.SplashActivity_dialog_pos_btn = SplashActivity_dialog_pos_btn;
    }

    public void setSplashActivity_login_tip(String SplashActivity_login_tip) {
        this.SplashActivity_login_tip = SplashActivity_login_tip;
    }

    /**
     * The remaining SettingFragment_ setters, from top_bar_title to the item_ triples, name the
     * parameter exactly like the field, so this. is required here.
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

    /**
     * The eleven ShareFragment_ setters follow field order and each writes one text.
     */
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

    /**
     * The fifteen TreasFragment_ setters include those for fields declared on the multi-name
     * lines; each still assigns one field.
     */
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

    public void setTreasFragment_item_state_unknown(String TreasFragment_item_state_unknown) {
        this.TreasFragment_item_state_unknown = TreasFragment_item_state_unknown;
    }

    public void setTreasFragment_item_plan_time(String TreasFragment_item_plan_time) {
        this.TreasFragment_item_plan_time = TreasFragment_item_plan_time;
    }

    public void setTreasFragment_dialog_neg_btn(String TreasFragment_dialog_neg_btn) {
        this.TreasFragment_dialog_neg_btn = TreasFragment_dialog_neg_btn;
    }

    /**
     * setTTSFragment_install_fail writes a field separate from the TTSUtils_ messages set further
     * down.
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

    /**
     * The six VersionDialog_ setters each overwrite one label or toast.
     */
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

    /**
     * The eleven UserInfoDialog_ setters each overwrite one field; lock and unlock stay
     * independent.
     */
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

    /**
     * The five TTSUtils_ setters store message text only; no speech engine is touched here.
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

    /**
     * The four WxUtils_ setters are ordered title, msg, cancel, sure, unlike their alphabetical
     * getters.
     */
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

    /**
     * The eighteen WordListFragment_ setters write independent fields; the excel_heard_ entries
     * are three separate assignments.
     */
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

    /**
     * The nine UserAssetsLogFragment_ setters cover state_1 to state_7, state_click_tip and
     * top_bar_title.
     */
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

    /**
     * The fourteen UserAssetsFragment_ setters store text only; group_link is accepted without any
     * check.
     */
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

    /**
     * The twenty-seven SimulationFragment_ setters follow roughly the field order and cover all
     * three declaration blocks.
     */
    public void setSimulationFragment_tv_msg_hint(String SimulationFragment_tv_msg_hint) {
        this.SimulationFragment_tv_msg_hint = SimulationFragment_tv_msg_hint;
    }

    public void setSimulationFragment_tip_0(String SimulationFragment_tip_0) {
        this.SimulationFragment_tip_0 = SimulationFragment_tip_0;
    }

    public void setSimulationFragment_tip_1(String SimulationFragment_tip_1) {
        this.SimulationFragment_tip_1 = SimulationFragment_tip_1;
    }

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

    public void setSimulationFragment_tv_top_tip_0(String SimulationFragment_tv_top_tip_0) {
        this.SimulationFragment_tv_top_tip_0 = SimulationFragment_tv_top_tip_0;
    }

    public void setSimulationFragment_tv_top_tip_1(String SimulationFragment_tv_top_tip_1) {
        this.SimulationFragment_tv_top_tip_1 = SimulationFragment_tv_top_tip_1;
    }

    public void setSimulationFragment_tv_top_tip_2(String SimulationFragment_tv_top_tip_2) {
        this.SimulationFragment_tv_top_tip_2 = SimulationFragment_tv_top_tip_2;
    }

    /**
     * setSimulationFragment_tv_top_tip_3 sits among the other top-tip setters, although its field
     * is declared far below them.
     */
    public void setSimulationFragment_tv_top_tip_3(String SimulationFragment_tv_top_tip_3) {
        this.SimulationFragment_tv_top_tip_3 = SimulationFragment_tv_top_tip_3;
    }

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

    /**
     * Like every other setter, the last one returns nothing and performs one assignment. The class
     * declares no constructor, so Java supplies a no-argument one, and every value starts from its
     * declared initializer.
     */
    public void setSimulationFragment_toast_check_2(String SimulationFragment_toast_check_2) {
        this.SimulationFragment_toast_check_2 = SimulationFragment_toast_check_2;
    }
}
