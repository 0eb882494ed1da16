/*
 * Bundles a user, a user amount, a level, notification, safety and version entities, and a list of
 * MgTreas with several int values and one double. All fields are private and reached only through
 * accessors, which store and return values exactly as given.
 */
package com.lorlanor.dove.dot;

import com.lorlanor.dove.entity.LevelBean;
import com.lorlanor.dove.entity.MgTreas;
import com.lorlanor.dove.entity.MgUser;
import com.lorlanor.dove.entity.SysNotify;
import com.lorlanor.dove.entity.SysSafe;
import com.lorlanor.dove.entity.SysVersion;
import com.lorlanor.dove.entity.UserAmount;

import java.util.List;

/**
 * @Description: 授权返回
 */
public class LoginDTO {

    private MgUser user;
    private UserAmount userAmount;
    private SysNotify sysNotify;
    private LevelBean level;
    private SysSafe sysSafe;
    /**
     * hasReward, rank and isShowAd are plain ints that default to 0, not booleans, so callers must
     * compare the values themselves.
     */
    private int hasReward;
    private SysVersion sysVersion;
    private int rank;
    private int isShowAd;
    /**
     * Held as a double; this class does no formatting or string conversion.
     */
    private double percentageStr;
    /**
     * The getter returns the stored list itself, so edits made by the caller change this object.
     */
    private List<MgTreas> mgTreas;

    public MgUser getUser() {
        return user;
    }

    public UserAmount getUserAmount() {
        return userAmount;
    }

    public SysNotify getSysNotify() {
        return sysNotify;
    }

    public LevelBean getLevel() {
        return level;
    }

    public SysSafe getSysSafe() {
        return sysSafe;
    }

    public int getHasReward() {
        return hasReward;
    }

    public SysVersion getSysVersion() {
        return sysVersion;
    }

    public int getRank() {
        return rank;
    }

    public int getIsShowAd() {
        return isShowAd;
    }

    public double getPercentageStr() {
        return percentageStr;
    }

    public List<MgTreas> getMgTreas() {
        return mgTreas;
    }


    public void setUser(MgUser user) {
        this.user = user;
    }

    public void setUserAmount(UserAmount userAmount) {
        this.userAmount = userAmount;
    }

    public void setSysNotify(SysNotify sysNotify) {
        this.sysNotify = sysNotify;
    }

    public void setLevel(LevelBean level) {
        this.level = level;
    }

    public void setSysSafe(SysSafe sysSafe) {
        this.sysSafe = sysSafe;
    }

    public void setHasReward(int hasReward) {
        this.hasReward = hasReward;
    }

    public void setSysVersion(SysVersion sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setIsShowAd(int isShowAd) {
        this.isShowAd = isShowAd;
    }

    public void setPercentageStr(double percentageStr) {
        this.percentageStr = percentageStr;
    }

    public void setMgTreas(List<MgTreas> mgTreas) {
        this.mgTreas = mgTreas;
    }
}
