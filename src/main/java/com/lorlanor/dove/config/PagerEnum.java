/*
 * Identifies app pages by an int type and a detail string, and fromType scans values() in
 * declaration order to map an int back to its constant. Every constant starts with an empty
 * detail. The static block runs once during class initialization, after all constants exist, and
 * overwrites the details of AGREEMENT through GOLD_SIMULATION from AppGlobals.getConfig(). The
 * first use of PagerEnum therefore calls into that config, and an exception there fails the enum's
 * initialization.
 */
package com.lorlanor.dove.config;

import app.util.AppGlobals;

public enum PagerEnum {

    /**
     * The empty string is only a starting value: for this constant and the fifteen after it, the
     * static block assigns a config string.
     */
    AGREEMENT(100, ""),

    LOGIN_WX(101, ""),

    GAME_NAV(102, ""),

    MORSE_STUDY(103, ""),

    WORD_STUDY(104, ""),

    WORD_LIST(105, ""),

    MORSE_CONVERT(106, ""),

    SHARE_APK(107, ""),

    MORSE_RANK_USER(108, ""),

    MORSE_PK(109, ""),

    MORSE_SOCKET_PK(110, ""),

    MORSE_TREAS(111, ""),

    MORSE_SETTING(112, ""),

    USER_ASSETS(113, ""),

    USER_ASSETS_LOG(114, ""),

    GOLD_SIMULATION(115, ""),

    /**
     * From EXCEPTION on, the static block assigns nothing, so detail stays empty unless setDetail
     * is called.
     */
    EXCEPTION(116, ""),

    ABOUT_US(117, ""),

    /**
     * Type 118 has no constant, so fromType(118) returns null.
     */
    GAME_STUDY(119, ""),

    USER_FEEDBACK(120, ""),

    MORSE_PK_LOG(121, ""),

    GAME_WORD(122, ""),

    GAME_MORSE(123, ""),

    CHAT_ENCRYPT(124, ""),

    MXT(125, ""),

    MXT_ENCRYPT(126, ""),

    KEY_MANAGER(127, ""),

    KEY_CREATE(128, ""),

    CHINA_MORSE(129, ""),

    CHINA_MORSE_SETTING(130, ""),

    MORSE_CONVERT_CHINA(131, ""),

    MORSE_LISTENER(132, ""),

    CHINA_DIC_CONFIG(133, ""),

    NOTIFY_LOG(134, ""),

    USER_FEEDBACK_LOG(135, "");

    private int type;

    private String detail;


    PagerEnum(int type, String detail) {
        this.type = type;
        this.detail = detail;
    }

    /**
     * Ids below 100 or above 135 match no constant and return null.
     */
    public static PagerEnum fromType(int typeId) {
        for (PagerEnum entity : values()) {
            if (entity.getType() == typeId) {
                return entity;
            }
        }
        return null;
    }

    public String getDetail() {
        return detail;
    }

    public int getType() {
        return type;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setType(int type) {
        this.type = type;
    }

    static {
        // Assigning the detail field directly works here because the enum's static block runs only
        // after every constant has been constructed.
        AGREEMENT.detail = AppGlobals.getConfig().getPagerEnum_AGREEMENT();
        LOGIN_WX.detail = AppGlobals.getConfig().getPagerEnum_LOGIN_WX();
        // GAME_NAV is filled from the config's GAME_TEST getter.
        GAME_NAV.detail = AppGlobals.getConfig().getPagerEnum_GAME_TEST();
        MORSE_STUDY.detail = AppGlobals.getConfig().getPagerEnum_MORSE_STUDY();
        WORD_STUDY.detail = AppGlobals.getConfig().getPagerEnum_WORD_STUDY();
        WORD_LIST.detail = AppGlobals.getConfig().getPagerEnum_WORD_LIST();
        MORSE_CONVERT.detail = AppGlobals.getConfig().getPagerEnum_MORSE_CONVERT();
        SHARE_APK.detail = AppGlobals.getConfig().getPagerEnum_SHARE_APK();
        // MORSE_RANK_USER is filled from the config's MORSE_PK_USER getter.
        MORSE_RANK_USER.detail = AppGlobals.getConfig().getPagerEnum_MORSE_PK_USER();
        MORSE_PK.detail = AppGlobals.getConfig().getPagerEnum_MORSE_PK();
        MORSE_SOCKET_PK.detail = AppGlobals.getConfig().getPagerEnum_MORSE_SOCKET_PK();
        MORSE_TREAS.detail = AppGlobals.getConfig().getPagerEnum_MORSE_MORSE_TREAS();
        MORSE_SETTING.detail = AppGlobals.getConfig().getPagerEnum_MORSE_MORSE_SETTING();
        USER_ASSETS.detail = AppGlobals.getConfig().getPagerEnum_MORSE_USER_ASSETS();
        USER_ASSETS_LOG.detail = AppGlobals.getConfig().getPagerEnum_MORSE_USER_ASSETS_LOG();
        GOLD_SIMULATION.detail = AppGlobals.getConfig().getPagerEnum_MORSE_SIMULATION();
    }
}
