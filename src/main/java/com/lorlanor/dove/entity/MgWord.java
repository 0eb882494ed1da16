/*
 * Mutable record of a word entry with reward, time, level and state numbers. Its getters, setters
 * and empty constructor all come from Lombok annotations.
 */
package com.lorlanor.dove.entity;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
public class MgWord {

    private int baseRewardStones;
    private int baseTime;
    private String china;
    private String createTime;
    private int damageValue;
    private int del;
    private String description;
    private String distTime;
    /**
     * Three identifiers coexist here: long id, long pkId and int wordId. Nothing in this class
     * relates them to each other.
     */
    private long id;
    private int levelId;
    private int levelThreshold;
    private String pic;
    private long pkId;
    private int state;
    private String submitTime;
    private int type;
    private String updateTime;
    private int userId;
    private String webUrl;
    private String word;
    private int wordId;
}
