/*
 * Plain pair of a word and its description, set through the two-argument constructor or the
 * setters; the no-arg constructor leaves both null.
 */
package com.lorlanor.dove.entity;

public class ExcelRow {

    private String word;
    private String desc;

    public ExcelRow() {
    }

    public ExcelRow(String word, String desc) {
        this.word = word;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getWord() {
        return word;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
