/*
 * Mutable holder that combines a list of BannerEntity with SysNotify, SysVersion and SysSafe
 * objects and several numeric fields. The fields are public and also have getters and setters, so
 * callers can read or write them either way. No value is checked.
 */
package com.lorlanor.dove.dot;

import com.lorlanor.dove.entity.BannerEntity;
import com.lorlanor.dove.entity.SysNotify;
import com.lorlanor.dove.entity.SysSafe;
import com.lorlanor.dove.entity.SysVersion;

import java.util.List;

public class BannerDTO {

    /**
     * Null until set; the getter returns the stored list itself, so changes made by the caller
     * show up in this object.
     */
    public List<BannerEntity> list;
    public SysNotify sysNotify;
    public int pkState;
    public SysVersion sysVersion;
    /**
     * Stored as a long, while PkUserDTO and PkLogDTO keep magicStone as an int, so moving a value
     * from here into them needs a narrowing cast.
     */
    public long magicStone;
    public SysSafe sysSafe;
    /**
     * A plain int that defaults to 0 when never set.
     */
    public int levelThreshold;

    public List<BannerEntity> getList() {
        return list;
    }

    public SysNotify getSysNotify() {
        return sysNotify;
    }

    public int getPkState() {
        return pkState;
    }

    public SysVersion getSysVersion() {
        return sysVersion;
    }

    public long getMagicStone() {
        return magicStone;
    }

    public SysSafe getSysSafe() {
        return sysSafe;
    }

    public int getLevelThreshold() {
        return levelThreshold;
    }


    public void setList(List<BannerEntity> list) {
        this.list = list;
    }

    public void setSysNotify(SysNotify sysNotify) {
        this.sysNotify = sysNotify;
    }

    public void setPkState(int pkState) {
        this.pkState = pkState;
    }

    public void setSysVersion(SysVersion sysVersion) {
        this.sysVersion = sysVersion;
    }

    public void setMagicStone(long magicStone) {
        this.magicStone = magicStone;
    }

    public void setSysSafe(SysSafe sysSafe) {
        this.sysSafe = sysSafe;
    }

    public void setLevelThreshold(int levelThreshold) {
        this.levelThreshold = levelThreshold;
    }

}
