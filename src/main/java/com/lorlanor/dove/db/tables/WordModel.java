/*
 * Holds one WORD_MODEL row in memory. WordModelDao fills it through the constructor or the setters
 * and reads the getters by column position. _id stays null until an insert or a load sets it.
 */
package com.lorlanor.dove.db.tables;

/**
 * Entity for table WORD_MODEL: a phrase for the abbreviation training: the abbreviation, the phrase and its meaning.
 */
public class WordModel {
    private Long _id;
    private String abbr;
    private String word;
    private String desc;
    /**
     * Primitive int, so it is 0 after the no-arg constructor and never null; its values are not
     * interpreted in this class.
     */
    private int state;

    /**
     * Parameter order matches WordModelDao.readEntity.
     */
    public WordModel(Long id, String abbr, String word, String desc, int state) {
        this._id = id;
        this.abbr = abbr;
        this.word = word;
        this.desc = desc;
        this.state = state;
    }

    public WordModel() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long id) {
        this._id = id;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
