/*
 * One bean serves both shapes, so the fields a shape does not use stay at their defaults: null
 * strings, and 0 for time and state.
 */
package com.lorlanor.dove.entity;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Key entry: config lists (key, value, desc) and the server's risk notice (desc, time in ms,
 * state, email).
 */
@Getter
@Setter
@NoArgsConstructor
public class Kv {

    private String key;
    private String value;
    private String desc;
    private long time;
    private int state;
    private String email;
}
