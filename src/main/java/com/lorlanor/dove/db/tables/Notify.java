/*
 * Holds one NOTIFY row in memory. NotifyDao fills it through the constructor or the setters and
 * reads it back through the getters by column position.
 */
package com.lorlanor.dove.db.tables;

/**
 * Entity for table NOTIFY: a system notice the user has seen, kept so its link can be opened again.
 */
public class Notify {
    /**
     * Null until NotifyDao.updateKeyAfterInsert or a load sets it; NotifyDao.hasKey tests only
     * this field.
     */
    private Long _id;
    private String title;
    private String link;

    /**
     * Parameter order matches NotifyDao.readEntity.
     */
    public Notify(Long id, String title, String link) {
        this._id = id;
        this.title = title;
        this.link = link;
    }

    public Notify() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long id) {
        this._id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
