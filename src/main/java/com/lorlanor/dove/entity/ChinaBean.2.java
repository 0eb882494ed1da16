package com.lorlanor.dove.entity;

/**
 * Holds public String fields, each starting as an empty string, and their plain getter methods
 * for the UI text of several screens (feedback, game, download, exception and key pages).
 */
public class ChinaBean {

    /**
     * Every field starts as "" rather than null, so a screen that reads text before it has been
     * filled shows an empty label instead of failing on a null string. The fields are public and
     * not final, so any holder of the bean can overwrite them, null included, and the getters hand
     * back whatever was last assigned.
     */
    public String host = "";//项目主域名地址
    public String email = "";//邮箱
    /**
     * exception and exception_start are the only text fields in lower case. Their getters are
     * getException and getException_start, so a search for the field name with a capital first
     * letter will not find them.
     */
    public String exception= "";
    public String exception_start= "";
    /**
     * The fields are grouped by the screen or component that shows them, and a trailing comment
     * marks where each group starts. A field with no comment belongs to the nearest marked group
     * above it, and only the prefix before the first underscore ties a field to its screen.
     */
    public String FeedbackActivity_top_bar_title_ts= "";//投诉FeedbackActivity
    public String FeedbackActivity_top_bar_title_fk= "";
    public String FeedbackActivity_compile_format= "";
    public String GameActivity_tv_level= "";
    public String GameActivity_tv_level_hint= "";
    public String GameActivity_gt_show_hp_title= "";
    public String GameActivity_gt_show_stamina_title= "";
    public String GameActivity_gt_show_exp_title= "";
    public String GameActivity_btn_get_money= "";
    public String GameActivity_btn_treas= "";
    public String GameActivity_btn_simulation= "";
    public String GameActivity_btn_setting= "";
    public String GameActivity_btn_drill= "";//训练按钮
    public String GameActivity_btn_pk= "";//对战按钮
    public String GameActivity_btn_game= "";//闯关按钮
    public String GameActivity_tv_input= "";
    public String GameActivity_tv_input_word= "";
    public String GameActivity_btn_game_start= "";
    public String GameActivity_btn_game_stop= "";
    public String GameActivity_receive_reward_fail= "";
    public String GameActivity_reward= "";
    public String GameActivity_open_setting= "";
    public String GameActivity_input_fail= "";
    public String GameActivity_warning= "";
    /**
     * FeedbackInputFragment fields appear in two blocks, here and again from
     * FeedbackInputFragment_ts onward. Both blocks serve the same screen, so check both before
     * adding a field for it to avoid a second name for the same text.
     */
    public String FeedbackInputFragment_input_content_title= "";//FeedbackInputFragment
    public String FeedbackInputFragment_input_content_hint= "";
    public String FeedbackInputFragment_input_contact_title= "";
    public String FeedbackInputFragment_input_contact_hint= "";
    /**
     * This FeedbackSelectedFragment field sits apart from the rest of its screen's fields further
     * down. Its placement has no effect, because the field is reached by name alone.
     */
    public String FeedbackSelectedFragment_empty_tip= "";//投诉FeedbackSelectedFragment
    /**
     * FeedbackSuccessFragment_contact_empty_tip is the same case: it is separate from the
     * FeedbackSuccessFragment block below but belongs to that screen by its prefix.
     */
    public String FeedbackSuccessFragment_contact_empty_tip= "";//FeedbackSuccessFragment
    /**
     * The _ts and _fk fields here and in FeedbackSelectedFragment follow the same pair pattern as
     * the FeedbackActivity top bar titles. When text is added for one member of a pair, give the
     * other its value too, so neither is left at "".
     */
    public String FeedbackInputFragment_ts= "";//投诉FeedbackInputFragment
    public String FeedbackInputFragment_fk= "";
    public String FeedbackInputFragment_tv_title1= "";
    public String FeedbackInputFragment_tv_app= "";
    public String FeedbackInputFragment_tv_title2= "";
    public String FeedbackInputFragment_tv_title4= "";
    public String FeedbackInputFragment_et_input_hint= "";
    public String FeedbackInputFragment_tv_title3= "";
    public String FeedbackInputFragment_et_input_contacts_hint= "";
    public String FeedbackInputFragment_btn_agree= "";
    public String FeedbackSelectedFragment_ts= "";//投诉
    public String FeedbackSelectedFragment_fk= "";
    public String FeedbackSelectedFragment_complain_title= "";
    public String FeedbackSuccessFragment_tv_title_bar_tip= "";//投诉FeedbackSuccessFragment
    public String FeedbackSuccessFragment_pg_desc= "";
    public String FeedbackSuccessFragment_btn_agree= "";
    public String DownLoadDialog_toast_downing= "";//DownLoadDialog
    public String DownLoadDialog_toast_error= "";
    public String DownLoadDialog_toast_complete= "";
    public String DownLoadDialog_toast_fail= "";
    public String DownProgressView_tv_desc= "";//DownProgressView
    public String DownProgressView_btn_cancel= "";
    public String DownProgressView_btn_sure= "";
    public String DownProgressView_btn_restart= "";
    public String DownProgressView_tv_speed= "";
    public String DownApkUtils_choose_install_app= "";//DownApkUtils
    public String DownApkUtils_no_fount_install_app= "";
    public String ExceptionFragment_btn_connect_us= "";//ExceptionFragment
    public String ExceptionFragment_email_subject= "";
    public String ExceptionFragment_email_content= "";
    public String ExceptionFragment_email_no_app= "";
    public String ExceptionFragment_show_loading= "";
    public String ExceptionFragment_dialog_title= "";
    public String ExceptionFragment_dialog_msg= "";
    public String ExceptionFragment_dialog_pos_btn= "";
    public String ExceptionFragment_dialog_neg_btn= "";
    public String ExceptionFragment_dialog_neg_btn_2= "";
    public String GameMorseFragment_gt_show_stamina_title= "";//GameMorseFragment
    public String GameMorseFragment_gt_show_level_title= "";
    public String GameMorseFragment_tv_china_hint= "";
    public String GameMorseFragment_btn_say_word= "";
    public String GameMorseFragment_btn_coll_word= "";
    /**
     * Tips are numbered from 0 (_0 to _2), and the toasts below run from _0 to _4. The number is
     * part of each name only. Nothing in this class indexes them, so a new entry needs its own
     * field and getter.
     */
    public String GameMorseFragment_tv_tip_0= "";
    public String GameMorseFragment_tv_tip_1= "";
    public String GameMorseFragment_tv_tip_2= "";
    /**
     * The toast fields, like the tips, have one getter each, listed in the same numeric order
     * further down.
     */
    public String GameMorseFragment_toast_0= "";
    public String GameMorseFragment_toast_1= "";
    public String GameMorseFragment_toast_2= "";
    public String GameMorseFragment_toast_3= "";
    public String GameMorseFragment_toast_4= "";
    public String GameNavFragment_alert_msg= "";//GameNavFragment
    public String DecodeActivity_unzip_success= "";//DecodeActivity
    public String EncryptActivity_no_power= "";//EncryptActivity
    public String EncryptDetailActivity_dialog_title= "";//EncryptDetailActivity
    public String EncryptDetailActivity_dialog_sure= "";
    public String EncryptDetailActivity_dialog_cancel= "";
    public String EncryptDetailActivity_dialog_toast_copy= "";
    /**
     * These three fields hold the text for the floating window service's notification channel name
     * and for its notification title and body. Like every other field they stay "" until assigned.
     */
    public String FloatingWindowService_Channel_name= "";//FloatingWindowService
    public String FloatingWindowService_Notify_title= "";
    public String FloatingWindowService_Notify_content= "";

    /**
     * Each getter body names its field directly. A field renamed on its own stops the matching
     * getter from compiling, so rename the field and its getter together, keeping the getter as
     * "get" plus the exact field name with its underscores and case.
     */
    public String getDecodeActivity_unzip_success() {
        // ChinaBean is a top-level class, so ChinaBean.this is the same object as plain this.
        // Every getter here returns the field of the instance it is called on, the same value a
        // direct read of the public field would give.
        return ChinaBean.this.DecodeActivity_unzip_success;
    }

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
     * Returns email as stored, "" until it is set. Code that builds a mail target from it should
     * expect an empty value on a bean that has not been filled.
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
     * Returns the lower-case exception field, not any of the ExceptionFragment_ fields, which have
     * their own getters below.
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
     * Reads exception_start, which is kept separate from exception, so each can be set without
     * touching the other.
     */
    public String getException_start() {
        return ChinaBean.this.exception_start;
    }

    /**
     * FeedbackActivity_compile_format comes back exactly as stored. Any placeholders in it are
     * filled by the caller, not here.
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

    public String getFloatingWindowService_Channel_name() {
        return ChinaBean.this.FloatingWindowService_Channel_name;
    }

    public String getFloatingWindowService_Notify_content() {
        return ChinaBean.this.FloatingWindowService_Notify_content;
    }

    public String getFloatingWindowService_Notify_title() {
        return ChinaBean.this.FloatingWindowService_Notify_title;
    }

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

    /**
     * The numbered toast getters each read one field. A caller that picks a toast by number has to
     * map the number to the right getter itself.
     */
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

    /**
     * The tip getters follow the same rule as the toasts: one fixed field per number, starting at
     * 0.
     */
    public String getGameMorseFragment_tv_tip_0() {
        return ChinaBean.this.GameMorseFragment_tv_tip_0;
    }

    public String getGameMorseFragment_tv_tip_1() {
        return ChinaBean.this.GameMorseFragment_tv_tip_1;
    }

    public String getGameMorseFragment_tv_tip_2() {
        return ChinaBean.this.GameMorseFragment_tv_tip_2;
    }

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

    public String getGameNavFragment_btn_vip_0() {
        return ChinaBean.this.GameNavFragment_btn_vip_0;
    }

    public String getGameNavFragment_btn_vip_1() {
        return ChinaBean.this.GameNavFragment_btn_vip_1;
    }

    public String getGameNavFragment_btn_vip_2() {
        return ChinaBean.this.GameNavFragment_btn_vip_2;
    }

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

    public String getGameTestFragment_input_error() {
        return ChinaBean.this.GameTestFragment_input_error;
    }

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
     * host is returned as stored with nothing added. Until it is assigned, code that builds an
     * address from it gets only its own part, for example "" + "/path" gives "/path".
     */
    public String getHost() {
        return ChinaBean.this.host;
    }

    public String getHost_time() {
        return ChinaBean.this.host_time;
    }

    public String getHtmlActivity_toast_no_app() {
        return ChinaBean.this.HtmlActivity_toast_no_app;
    }

    public String getHtmlActivity_tv_progress() {
        return ChinaBean.this.HtmlActivity_tv_progress;
    }

    public String getHtmlActivity_tv_progress_top() {
        return ChinaBean.this.HtmlActivity_tv_progress_top;
    }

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

}
