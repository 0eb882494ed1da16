/*
 * Holds one MXT row in memory. MxtDao builds it with the full constructor when loading, refreshes
 * it through the setters and reads the getters when binding. _id stays null until
 * MxtDao.updateKeyAfterInsert stores the row id that SQLite assigned.
 */
package com.lorlanor.dove.db.tables;

/**
 * Entity for table MXT: an encrypted archive the user made or imported: its file, its password and the day it was stored.
 */
public class Mxt {
    /**
     * Null means the row has not been inserted yet, which is the only thing MxtDao.hasKey checks.
     */
    private Long _id;
    private String name;
    private String path;
    private String type;
    /**
     * Kept as a plain String and bound as given; neither this class nor MxtDao transforms it.
     */
    private String password;
    /**
     * size and time are primitives, so they are 0 after the no-arg constructor and never null,
     * which matches their NOT NULL columns.
     */
    private long size;
    private long time;
    private String day;

    /**
     * Parameter order matches MxtDao.readEntity.
     */
    public Mxt(Long id, String name, String path, String type, String password, long size, long time, String day) {
        this._id = id;
        this.name = name;
        this.path = path;
        this.type = type;
        this.password = password;
        this.size = size;
        this.time = time;
        this.day = day;
    }

    public Mxt() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long id) {
        this._id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
