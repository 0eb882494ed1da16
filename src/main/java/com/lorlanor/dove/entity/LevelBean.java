/*
 * Data holder for one level record: identifiers, current level and experience, threshold and
 * breakpoint, combat stats, a description, timestamps and a del value, each with a plain getter
 * and setter and no other logic. Every numeric field is a primitive int, so an unset value reads
 * as 0 rather than null, unlike the boxed Integer fields of LevelTemplate.
 */
package com.lorlanor.dove.entity;

public class LevelBean {

    /**
     * id and levelId are separate ints; neither is derived from the other here.
     */
    private int id;
    private int levelId;
    private int currentLevel;
    /**
     * currentExp and levelThreshold are stored separately; nothing in this class compares them or
     * changes currentLevel.
     */
    private int currentExp;
    private int levelThreshold;
    private int hp;
    private int stamina;
    private int attackPower;
    private int pkMagicStone;
    private int levelBreakpoint;
    private int userId;
    private String description;
    /**
     * Timestamps are kept as strings and never parsed in this class.
     */
    private String createTime;
    private String updateTime;
    private int del;

    public int getAttackPower() {
        return attackPower;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCurrentExp() {
        return currentExp;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public int getDel() {
        return del;
    }

    public String getDescription() {
        return description;
    }

    public int getHp() {
        return hp;
    }

    public int getId() {
        return id;
    }

    public int getLevelBreakpoint() {
        return levelBreakpoint;
    }

    public int getLevelId() {
        return levelId;
    }

    public int getLevelThreshold() {
        return levelThreshold;
    }

    public int getPkMagicStone() {
        return pkMagicStone;
    }

    public int getStamina() {
        return stamina;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setAttackPower(int attackPower) {
        this.attackPower = attackPower;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentExp(int currentExp) {
        this.currentExp = currentExp;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevelBreakpoint(int levelBreakpoint) {
        this.levelBreakpoint = levelBreakpoint;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setLevelThreshold(int levelThreshold) {
        this.levelThreshold = levelThreshold;
    }

    public void setPkMagicStone(int pkMagicStone) {
        this.pkMagicStone = pkMagicStone;
    }

    public void setStamina(int stamina) {
        this.stamina = stamina;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
