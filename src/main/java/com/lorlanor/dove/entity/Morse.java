/*
 * Mutable triple tying an int code, a string value and its morse string together. It is read and
 * written through plain accessors, or set all at once by the three-argument constructor.
 */
package com.lorlanor.dove.entity;

public class Morse {
    /**
     * The fields are public, so callers can read or change them without going through the
     * accessors.
     */
    public int ascii;
    public String value;
    public String morse;


    public int getAscii() {
        return ascii;
    }

    public String getMorse() {

        return morse;
    }

    public String getValue() {
        return value;
    }

    public void setAscii(int ascii) {
        this.ascii = ascii;
    }

    public void setMorse(String morse) {
        this.morse = morse;
    }

    public void setValue(String value) {
        this.value = value;
    }


    public Morse() {

    }

    public Morse(int ascii, String value, String morse) {
        this.ascii = ascii;
        this.value = value;
        this.morse = morse;
    }
}
