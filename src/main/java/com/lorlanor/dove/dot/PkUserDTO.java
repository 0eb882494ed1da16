/*
 * Record for one user, holding an id, nickname, picture, level name, level numbers, stone amounts
 * and pk counters. PkDTO, NewPkLogDTO and RankUserDTO use it both as a single user and as the
 * element type of their lists. Fields are public and also have accessors that store values
 * unchecked.
 */
package com.lorlanor.dove.dot;

/**
 * @Description: pk user
 */
public class PkUserDTO {

    /**
     * The only boxed field. A new object has a null id, and unboxing it, as in long x =
     * dto.getId(), throws NullPointerException; every other number here is an int that defaults to
     * 0.
     */
    public Long id;
    public int levelCount;
    public String levelName;
    /**
     * BannerDTO also has levelThreshold as an int; here the value belongs to a single user.
     */
    public int levelThreshold;
    /**
     * magicStone and pkStone are ints, so a value from BannerDTO's long magicStone must be
     * narrowed to fit.
     */
    public int magicStone;
    public String nick;
    public String pic;
    public int pkCount;
    public int pkStone;
    public int pkSuccessCount;
    public int challengedCount;
    public int rank;

    public int getChallengedCount() {
        return challengedCount;
    }

    public Long getId() {
        return id;
    }

    public int getLevelCount() {
        return levelCount;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getLevelThreshold() {
        return levelThreshold;
    }

    public int getMagicStone() {
        return magicStone;
    }

    public String getNick() {
        return nick;
    }

    public String getPic() {
        return pic;
    }

    public int getPkCount() {
        return pkCount;
    }

    public int getPkStone() {
        return pkStone;
    }

    public int getPkSuccessCount() {
        return pkSuccessCount;
    }

    public int getRank() {
        return rank;
    }

    public void setChallengedCount(int challengedCount) {
        this.challengedCount = challengedCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevelCount(int levelCount) {
        this.levelCount = levelCount;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLevelThreshold(int levelThreshold) {
        this.levelThreshold = levelThreshold;
    }

    public void setMagicStone(int magicStone) {
        this.magicStone = magicStone;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPkCount(int pkCount) {
        this.pkCount = pkCount;
    }

    public void setPkStone(int pkStone) {
        this.pkStone = pkStone;
    }

    public void setPkSuccessCount(int pkSuccessCount) {
        this.pkSuccessCount = pkSuccessCount;
    }


    public void setRank(int rank) {
        this.rank = rank;
    }
}
