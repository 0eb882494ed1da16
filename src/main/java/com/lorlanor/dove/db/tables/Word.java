/*
 * Plain data holder for one word entry: the word, its Morse-code string, a description, two long
 * timestamps and an int del value, with a Long _id that stays null until set. Accessors only read
 * and write fields; nothing here converts between word and morse_code, so the two can disagree if
 * set separately.
 */
package com.lorlanor.dove.db.tables;

/**
 * 功能说明: 词库
 */
public class Word {
    /**
     * 主键
     */
    private Long _id;
    /**
     * 单词
     */
    private String word;
    /**
     * 摩斯密码
     */
    private String morse_code;
    /**
     * 释义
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
     * Takes every field in the order _id, word, morse_code, desc, create_time, update_time, del.
     */
    public Word(Long _id, String word, String morse_code, String desc, long create_time, long update_time, int del) {
        this._id = _id;
        this.word = word;
        this.morse_code = morse_code;
        this.desc = desc;
        this.create_time = create_time;
        this.update_time = update_time;
        this.del = del;
    }

    public Word() {
    }

    /**
     * Leaves _id null and create_time, update_time and del at zero, so callers that need
     * timestamps must set them afterwards.
     */
    public Word(String word, String morse_code, String desc) {
        this.word = word;
        this.morse_code = morse_code;
        this.desc = desc;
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

    public String getMorse_code() {
        return this.morse_code;
    }

    public long getUpdate_time() {
        return this.update_time;
    }

    public String getWord() {
        return this.word;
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

    public void setMorse_code(String morse_code) {
        this.morse_code = morse_code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
