/*
 * Names the keys under which values are saved locally: each constant carries an int type and a
 * detail string, and fromType maps a stored int back to its constant by scanning values() in
 * declaration order. For some constants the detail and name() differ, so the two cannot stand in
 * for each other as keys.
 */
package com.lorlanor.dove.config;

/**
 * 保存到本地数据的KEY值
 */
public enum HawkEnum {

    /**
     * Each constant pairs a numeric type with a detail string. Types are unique, so fromType
     * finds at most one constant.
     */
    POLICY(100, "POLICY"),

    /**
     * Detail is "LOGIN_STATE", so getDetail() and name() give different strings for this constant.
     */
    LOGIN_WX_STATE(101, "LOGIN_STATE"),


    /**
     * Types 102 and 104 belong to no constant, so fromType returns null for them.
     */
    AUTO_LOGIN_TOKEN(103, "AUTO_LOGIN_TOKEN"),

    /**
     * Type 5 lies below the 100-and-up range of the others, yet fromType matches it like any
     * other.
     */
    AUTO_SAFE_TIME(5, "AUTO_SAFE_TIME"),

    SIMULATION_CONTROL_MODE(105, "SIMULATION_CONTROL_MODE"),

    AD_ENABLE(106, "AD_ENABLE"),

    SAFE_STATE(107, "SAFE_STATE"),

    USER_AMOUNT(108, "USER_AMOUNT"),

    AUTO_PLAY_MORSE(109, "AUTO_PLAY_MORSE"),

    USER_ID(110, "USER_ID"),

    USER_AGREEMENT_QUERY_PACKAGE(111, "USER_AGREEMENT_QUERY_PACKAGE"),

    POLICY_LOGIN(112, "POLICY_LOGIN"),

    /**
     * Detail "ENCRYPT_KEY" differs from the constant name ENCRYPT_PSW.
     */
    ENCRYPT_PSW(113, "ENCRYPT_KEY"),

    ENCRYPT_KEY_IS_SAVE(114, "ENCRYPT_KEY_IS_SAVE"),

    ENCRYPT_MODEL(115, "ENCRYPT_MODEL"),

    MXT_PWD(116, "MXT_PWD"),

    ENCRYPT_ANSWER_TIP(117, "ENCRYPT_ANSWER_TIP"),

    DISABLE_SPLASH_AD(118, "DISABLE_SPLASH_AD"),

    DISABLE_FUNCTION(119, "DISABLE_FUNCTION"),

    CHINA_TTS_VIP_COUNT_TEXT(120, "CHINA_TTS_VIP_COUNT_TEXT"),

    CHINA_TTS_VIP_COUNT_WORD(121, "CHINA_TTS_VIP_COUNT_WORD"),

    IMPORT_DIC_FILE_NAME(122, "IMPORT_DIC_FILE_NAME"),

    IMPORT_DIC_FILE_TIME(123, "IMPORT_DIC_FILE_TIME"),

    IMPORT_ARR_FILE_NAME(124, "IMPORT_ARR_FILE_NAME"),

    IMPORT_ARR_FILE_TIME(125, "IMPORT_ARR_FILE_TIME"),

    CHINA_MORSE_JM_TOGGLE(126, "CHINA_MORSE_JM_TOGGLE"),

    CHINA_MORSE_ONLY_ONE_MODEL(127, "CHINA_MORSE_ONLY_ONE_MODEL"),

    MORSE_LISTENER_COUNT(128, "MORSE_LISTENER_COUNT"),

    MORSE_LISTENER_COUNT_TIP(129, "MORSE_LISTENER_COUNT_TIP"),

    CHINA_MORSE_ORDER_STUDY(130, "CHINA_MORSE_ORDER_STUDY"),

    INTERSTITIAL_AD_DELAY_TIME(131, "INTERSTITIAL_AD_DELAY_TIME"),

    /**
     * Type 132 is skipped between INTERSTITIAL_AD_DELAY_TIME and USER_LEVEL.
     */
    USER_LEVEL(133, "USER_LEVEL"),

    NOTIFY_READ_STATE(134, "NOTIFY_READ_STATE"),

    MORSE_PLAY_SPEED_MODEL(135, "MORSE_PLAY_SPEED_MODEL"),

    AD_BLOCK_PERMISSION(136, "AD_BLOCK_PERMISSION"),

    PAY_TIPS(137, "PAY_TIPS");


    private int type;

    private String detail;


    HawkEnum(int type, String detail) {
        this.type = type;
        this.detail = detail;
    }

    public static HawkEnum fromType(int typeId) {
        for (HawkEnum entity : values()) {
            if (entity.getType() == typeId) {
                return entity;
            }
        }
        // Unknown ids, such as 102 or 0, fall through to null, so callers must check the result
        // before dereferencing it.
        return null;
    }

    public String getDetail() {
        return detail;
    }

    public int getType() {
        return type;
    }

    /**
     * Setters change the shared constant for the whole process, and a changed type also changes
     * what fromType returns.
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setType(int type) {
        this.type = type;
    }
}
