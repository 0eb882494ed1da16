package com.velrevio.mt.constant;

import app.util.AppGlobals;

import com.lorlanor.dove.R;

/**
 * 功能说明: 管理员
 */
public enum ManagerEnum {
    /**
     * 版权声明
     */
    ME_MODEL(99, AppGlobals.getContext().getResources().getString(R.string.about_soft)),

    /**
     * 基本模式
     */
    BASIC_MODEL(100, AppGlobals.getContext().getResources().getString(R.string.basic_model)),
    /**
     * 游戏模式
     */
    GAME_MODEL(101, AppGlobals.getContext().getResources().getString(R.string.game_model)),
    /**
     * 摩斯模式
     */
    MORSE_MODEL(102, AppGlobals.getContext().getResources().getString(R.string.morse_model)),
    /**
     * 单词模式
     */
    WORD_MODEL(103, AppGlobals.getContext().getResources().getString(R.string.word_model)),
    /**
     * 词库列表
     */
    WORD_LIST(104, AppGlobals.getContext().getResources().getString(R.string.word_list)),
    /**
     * 关于我们
     */
    ABOUT_US(200, AppGlobals.getContext().getResources().getString(R.string.about_us)),
    /**
     * 关于摩斯
     */
    ABOUT_MORSE(201, AppGlobals.getContext().getResources().getString(R.string.about_morse)),
    /**
     * 分享 APP
     */
    SHARE_APP(300, AppGlobals.getContext().getResources().getString(R.string.share_app)),
    ;

    /**
     * Codes 100, 101, 200 and 300 use the same numbers and label resources as GameEnum. Labels are
     * read once, when the class is initialized.
     */
    private int type;
    private String detail;

    ManagerEnum(int type, String detail) {
        this.type = type;
        this.detail = detail;
    }

    /**
     * 根据 value 得到 枚举
     *
     * @param type 下标
     * @return 枚举
     */
    public static ManagerEnum fromType(int type) {
        // Linear scan that returns the first match. Unknown codes give null.
        for (ManagerEnum candidate : values()) {
            if (candidate.getType() == type) {
                return candidate;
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

    /**
     * Setters mutate the shared constant. Two constants given the same type make fromType
     * return the one declared earlier.
     */
    public void setType(int type) {
        this.type = type;
    }
}
