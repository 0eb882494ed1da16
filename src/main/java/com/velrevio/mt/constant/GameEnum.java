package com.velrevio.mt.constant;

import app.util.AppGlobals;

import com.lorlanor.dove.R;

/**
 * 功能说明: 枚举
 */
public enum GameEnum {
    /**
     * 基本模式
     */
    BASIC_MODEL(100, AppGlobals.getContext().getResources().getString(R.string.basic_model)),
    /**
     * 游戏模式
     */
    GAME_MODEL(101, AppGlobals.getContext().getResources().getString(R.string.game_model)),
    /**
     * 关于我们
     */
    ABOUT_US(200, AppGlobals.getContext().getResources().getString(R.string.about_us)),
    /**
     * 分享 APP
     */
    SHARE_APP(300, AppGlobals.getContext().getResources().getString(R.string.share_app)),
    ;
    /**
     * Labels are read from resources once, when the enum class is initialized. A later locale
     * change does not update them.
     */
    private int type;
    private String detail;

    GameEnum(int type, String detail) {
        this.type = type;
        this.detail = detail;
    }

    /**
     * 根据 value 得到 枚举
     *
     * @param type code
     * @return 枚举
     */
    public static GameEnum fromType(int type) {
        // Returns the first constant whose type matches, or null for an unknown code. Callers must
        // handle null.
        for (GameEnum candidate : values()) {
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

    /**
     * The setters change a shared constant for the whole process, and fromType then matches
     * the changed type.
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setType(int type) {
        this.type = type;
    }
}
