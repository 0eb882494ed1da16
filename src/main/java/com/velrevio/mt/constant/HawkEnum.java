/*
 * Four keys, each pairing an int type with a String detail equal to its own constant name, looked
 * up by type through parseSizeEnum.
 */
package com.velrevio.mt.constant;

/**
 * 功能说明: 枚举
 */
public enum HawkEnum {
    /**
     * 隐私政策
     */
    POLICY(100, "POLICY"),
    /**
     * 锁屏壁纸
     */
    LOCK(101, "LOCK"),
    /**
     * 解锁是否选中
     */
    LOCK_CHECK(102, "LOCK_CHECK"),
    /**
     * 解锁界面位置
     */
    LOCK_CHECK_POSITION(103, "LOCK_CHECK_POSITION"),
    ;
    private int type;
    private String detail;

    HawkEnum(int type, String detail) {
        this.type = type;
        this.detail = detail;
    }

    /**
     * 根据 value 得到 枚举
     *
     * @param size 下标
     * @return 枚举
     */
    public static HawkEnum parseSizeEnum(int size) {
        // The linear scan returns the first constant whose current type matches, or null for an
        // unknown value such as 104; because setType can change a constant's type, results follow
        // such changes.
        for (HawkEnum terminalEnum : values()) {
            if (terminalEnum.getType() == size) {
                return terminalEnum;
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
}
