/*
 * Serializable record of PK results between a user and an opponent. It holds both ids and
 * pictures, the PK type, total and successful counts, magic stones, a del value and timestamps,
 * each with a plain getter and setter. Ids are boxed Long and may be null, while counts and flags
 * are int and default to 0.
 */
package com.lorlanor.dove.entity;

import java.io.Serializable;

/**
 * All field types here (Long, int, String) are serializable, so Java serialization can write every
 * field of this class.
 */
public class MgPk implements Serializable {
    private Long id;
    private Long userId;
    private int pkType;
    private Long pkUserId;
    /**
     * Stored independently of pkCount; no method here checks that it stays at or below pkCount.
     */
    private int pkCount;
    private int pkSuccessCount;
    private int magicStone;
    private int del;
    /**
     * Timestamps are held as strings exactly as given.
     */
    private String createTime;
    private String updateTime;
    private String pkUserPic;
    private String userPic;

    public String getCreateTime() {
        return createTime;
    }

    public int getDel() {
        return del;
    }

    public Long getId() {
        return id;
    }

    public int getMagicStone() {
        return magicStone;
    }

    public int getPkCount() {
        return pkCount;
    }

    public int getPkSuccessCount() {
        return pkSuccessCount;
    }

    public int getPkType() {
        return pkType;
    }

    public Long getPkUserId() {
        return pkUserId;
    }

    public String getPkUserPic() {
        return pkUserPic;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMagicStone(int magicStone) {
        this.magicStone = magicStone;
    }

    public void setPkCount(int pkCount) {
        this.pkCount = pkCount;
    }

    public void setPkSuccessCount(int pkSuccessCount) {
        this.pkSuccessCount = pkSuccessCount;
    }

    public void setPkType(int pkType) {
        this.pkType = pkType;
    }

    public void setPkUserId(Long pkUserId) {
        this.pkUserId = pkUserId;
    }

    public void setPkUserPic(String pkUserPic) {
        this.pkUserPic = pkUserPic;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }
}
