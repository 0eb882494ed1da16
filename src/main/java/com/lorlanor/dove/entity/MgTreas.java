/*
 * Serializable record tying a user and a level id to an mgType, a threshold, a magic stone count,
 * a state, a planned duration in milliseconds, tpName and tpNameDesc, a description, timestamps,
 * and del and mgEnable values. Each field has a plain getter and setter with no other logic. Long
 * fields may be null, while int fields default to 0.
 */
package com.lorlanor.dove.entity;

import java.io.Serializable;

public class MgTreas implements Serializable {
    private Long id;
    private Long userId;
    private int mgType;
    /**
     * A Long here, while MgUser stores levelId as a String, so matching the two needs a conversion
     * such as String.valueOf.
     */
    private Long levelId;
    private int levelThreshold;
    private int magicStone;
    /**
     * state and mgEnable are separate ints; no method here ties them together.
     */
    private int state;
    /**
     * Boxed Long that stays null until set; unboxing it into a long while it is null throws
     * NullPointerException. The value is held as given, with no conversion to or from a date.
     */
    private Long planMilliseconds;
    private String tpName;
    private String tpNameDesc;
    private String description;
    /**
     * Timestamps are strings and are not parsed here.
     */
    private String createTime;
    private String updateTime;
    private int del;
    private int mgEnable;

    public String getCreateTime() {
        return createTime;
    }

    public int getDel() {
        return del;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    public Long getLevelId() {
        return levelId;
    }

    public int getLevelThreshold() {
        return levelThreshold;
    }

    public int getMagicStone() {
        return magicStone;
    }

    public int getMgEnable() {
        return mgEnable;
    }

    public int getMgType() {
        return mgType;
    }

    public Long getPlanMilliseconds() {
        return planMilliseconds;
    }

    public int getState() {
        return state;
    }

    public String getTpName() {
        return tpName;
    }

    public String getTpNameDesc() {
        return tpNameDesc;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevelId(Long levelId) {
        this.levelId = levelId;
    }

    public void setLevelThreshold(int levelThreshold) {
        this.levelThreshold = levelThreshold;
    }

    public void setMagicStone(int magicStone) {
        this.magicStone = magicStone;
    }

    public void setMgEnable(int mgEnable) {
        this.mgEnable = mgEnable;
    }

    public void setMgType(int mgType) {
        this.mgType = mgType;
    }

    public void setPlanMilliseconds(Long planMilliseconds) {
        this.planMilliseconds = planMilliseconds;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTpName(String tpName) {
        this.tpName = tpName;
    }

    public void setTpNameDesc(String tpNameDesc) {
        this.tpNameDesc = tpNameDesc;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
