/*
 * Holds one row of the China table: an auto-assigned _id plus num and china strings, which
 * ChinaDao fills through the three-argument constructor or the setters.
 */
package com.lorlanor.dove.db.tables;

public class China {
    /**
     * Stays null until ChinaDao stores the inserted row id.
     */
    private Long _id;
    public String num;
    public String china;

    public China(Long id, String num, String china) {
        this._id = id;
        this.num = num;
        this.china = china;
    }

    public String getChina() {
        return china;
    }

    public String getNum() {
        return num;
    }

    public Long get_id() {
        return _id;
    }

    public void setChina(String china) {
        this.china = china;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void set_id(Long id) {
        this._id = id;
    }

    public China() {

    }
}
