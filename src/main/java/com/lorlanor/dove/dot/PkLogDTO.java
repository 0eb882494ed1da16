/*
 * Flat record that keeps counters and stone amounts as ints, ids as longs, and nickname and
 * picture strings for two users. Fields are public and also have getters and setters, which store
 * values without any check. Numeric fields start at 0 and strings at null.
 */
package com.lorlanor.dove.dot;

/**
 * @Description: pk日志
 */
public class PkLogDTO {

    public int challengedCount;
    /**
     * This id is a long of its own, separate from both user ids.
     */
    public long id;
    public int incomeExpense;
    public String levelName;
    /**
     * magicStone and pkMagicStone are separate ints, unlike the long magicStone in BannerDTO.
     */
    public int magicStone;
    public int pkCount;
    /**
     * pkCount, pkFailCount and pkSuccessCount are independent fields. The setters accept any
     * combination, for example pkCount 5 with 3 successes and 1 failure.
     */
    public int pkFailCount;
    public int pkMagicStone;
    public int pkSuccessCount;
    public int pkType;
    public int rank;
    /**
     * pkUserId, pkUserNick and pkUserPic mirror userId, userNick and userPic, so one record
     * carries the id, nickname and picture of two users side by side.
     */
    public long pkUserId;
    public String pkUserNick;
    public String pkUserPic;
    public long userId;
    public String userNick;
    public String userPic;

    public int getChallengedCount() {
        return challengedCount;
    }

    public long getId() {
        return id;
    }

    public int getIncomeExpense() {
        return incomeExpense;
    }

    public String getLevelName() {
        return levelName;
    }

    public int getMagicStone() {
        return magicStone;
    }

    public int getPkCount() {
        return pkCount;
    }

    public int getPkFailCount() {
        return pkFailCount;
    }

    public int getPkMagicStone() {
        return pkMagicStone;
    }

    public int getPkSuccessCount() {
        return pkSuccessCount;
    }


    public int getPkType() {
        return pkType;
    }

    public long getPkUserId() {
        return pkUserId;
    }

    public String getPkUserNick() {
        return pkUserNick;
    }

    public String getPkUserPic() {
        return pkUserPic;
    }


    public int getRank() {
        return rank;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getUserPic() {
        return userPic;
    }


    public void setChallengedCount(int challengedCount) {
        this.challengedCount = challengedCount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIncomeExpense(int incomeExpense) {
        this.incomeExpense = incomeExpense;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMagicStone(int magicStone) {
        this.magicStone = magicStone;
    }

    public void setPkCount(int pkCount) {
        this.pkCount = pkCount;
    }

    public void setPkFailCount(int pkFailCount) {
        this.pkFailCount = pkFailCount;
    }

    public void setPkMagicStone(int pkMagicStone) {
        this.pkMagicStone = pkMagicStone;
    }

    public void setPkSuccessCount(int pkSuccessCount) {
        this.pkSuccessCount = pkSuccessCount;
    }


    public void setPkType(int pkType) {
        this.pkType = pkType;
    }

    public void setPkUserId(long pkUserId) {
        this.pkUserId = pkUserId;
    }

    public void setPkUserNick(String pkUserNick) {
        this.pkUserNick = pkUserNick;
    }

    public void setPkUserPic(String pkUserPic) {
        this.pkUserPic = pkUserPic;
    }


    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }
}
