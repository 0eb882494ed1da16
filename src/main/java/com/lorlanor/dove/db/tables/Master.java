/*
 * Plain data holder for one row of the Master table that MasterDao maps: MasterDao.readEntity
 * builds it through the six-argument constructor in column order, and bindValues reads it back
 * through the getters. A null _id marks an object not yet inserted, and after an insert MasterDao
 * writes the new row id back through set_id.
 */
package com.lorlanor.dove.db.tables;

/**
 * 功能说明: 词库选择
 */
public class Master {
    /**
     * 主键
     */
    private Long _id;
    /**
     * 词库名称
     */
    private String title;
    /**
     * 描述
     */
    private String desc;
    /**
     * 创建时间
     */
    private long create_time;
    /**
     * 更新时间
     */
    private long update_time;
    /**
     * 是否删除
     */
    private int del;

    /**
     * Argument order matches cursor columns 0 to 5 used by MasterDao.readEntity; since title and
     * desc are both Strings, swapping them here would silently swap the stored texts.
     */
    public Master(Long _id, String title, String desc, long create_time, long update_time, int del) {
        this._id = _id;
        this.title = title;
        this.desc = desc;
        this.create_time = create_time;
        this.update_time = update_time;
        this.del = del;
    }

    /**
     * Leaves _id, title and desc null and the times and del at zero.
     */
    public Master() {
    }

    public long getCreate_time() {
        return this.create_time;
    }

    public int getDel() {
        return this.del;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getTitle() {
        return this.title;
    }

    public long getUpdate_time() {
        return this.update_time;
    }

    public Long get_id() {
        return this._id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
