/*
 * Holds one PASSWORD row in memory. setName is the only setter with side effects: it recomputes
 * word, pinyin and jianpin from the name with PinyinUtils, while every other setter just stores
 * its value. PasswordDao's refresh calls setName before setting the stored word, pinyin and
 * jianpin, so the saved keys end up winning.
 */
package com.lorlanor.dove.db.tables;

import app.util.PinyinUtils;

/**
 * Entity for table PASSWORD: a saved key, with its name, the key itself, and the index letter and
 * pinyin keys that the key list sorts and searches by.
 */
public class Password {
    private Long _id;
    private String name;
    private String password;
    private String word;
    private String pinyin;
    private String jianpin;
    /**
     * Primitive, so it is 0 after the no-arg constructor; it maps to the NOT NULL TIME column.
     */
    private long time;

    /**
     * Parameter order matches PasswordDao.readEntity.
     */
    public Password(Long id, String name, String password, String word, String pinyin, String jianpin, long time) {
        this._id = id;
        this.name = name;
        this.password = password;
        this.word = word;
        this.pinyin = pinyin;
        this.jianpin = jianpin;
        this.time = time;
    }

    public Password() {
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

    /**
     * Also sets the keys derived from the name: pinyin ("北京" gives "beijing"), jianpin (the
     * initials, "bj") and word, the upper-case index letter ("B"), or "#" when the name does not
     * start with a letter.
     */
    public void setName(String name) {
        this.name = name;
        this.pinyin = PinyinUtils.getPinyin(name);
        // Each character is converted on its own and only the first letter of its pinyin is kept:
        // for "北京", i = 0 gives "bei" and then 'b', and i = 1 gives "jing" and then 'j'.
        StringBuilder initials = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            String syllable = PinyinUtils.getPinyin(name.substring(i, i + 1));
            initials.append(syllable.charAt(0));
        }
        this.jianpin = initials.toString();
        // The index letter is taken from the full pinyin rather than the raw name, so a Chinese
        // first character is filed under its romanized letter.
        char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
        // A character outside A to Z after upper-casing, such as a digit, becomes "#", so setName
        // only ever produces A to Z or "#".
        this.word = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getJianpin() {
        return jianpin;
    }

    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
