/*
 * Data holder for a user profile: id, sex, nick and picture, two underscore-named ids, device mac,
 * key and format time, last recover time, level id, threshold and count, status and pkEnable
 * values, timestamps and a del value. Each field has a plain getter and setter. Every field is a
 * boxed or reference type, so any of them can be null, and unboxing a null Integer into an int
 * throws NullPointerException. Unlike MgPk and MgTreas, it does not implement Serializable.
 */
package com.lorlanor.dove.entity;

public class MgUser {

    private Long id;
    private Integer sex;
    private String nick;
    private String pic;
    /**
     * The getters and setters keep the underscore spelling, getUnion_id and getOpen_id, so callers
     * must use those exact names.
     */
    private String union_id;
    private String open_id;
    /**
     * Times are strings, held as given and never parsed here.
     */
    private String lastRecoverTime;
    private String deviceFormatTime;
    /**
     * A String here, unlike the Long levelId in MgTreas and the int levelId in LevelBean, so
     * comparisons across these classes need a conversion.
     */
    private String levelId;
    private String deviceMac;
    private String deviceKey;
    /**
     * levelThreshold and levelCount are stored separately; no method here compares them.
     */
    private Integer levelThreshold;
    private Integer levelCount;
    /**
     * status and pkEnable are Integer codes. Comparing two of them with == tests identity, so use
     * equals.
     */
    private Integer status;
    private Integer pkEnable;
    private String createTime;
    private String updateTime;
    private Integer del;

    public String getCreateTime() {
        return createTime;
    }

    public Integer getDel() {
        return del;
    }

    public String getDeviceFormatTime() {
        return deviceFormatTime;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public Long getId() {
        return id;
    }

    public String getLastRecoverTime() {
        return lastRecoverTime;
    }

    public Integer getLevelCount() {
        return levelCount;
    }

    public String getLevelId() {
        return levelId;
    }

    public Integer getLevelThreshold() {
        return levelThreshold;
    }

    public String getNick() {
        return nick;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getPic() {
        return pic;
    }

    public Integer getPkEnable() {
        return pkEnable;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getStatus() {
        return status;
    }

    public String getUnion_id() {
        return union_id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDel(Integer del) {
        this.del = del;
    }

    public void setDeviceFormatTime(String deviceFormatTime) {
        this.deviceFormatTime = deviceFormatTime;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastRecoverTime(String lastRecoverTime) {
        this.lastRecoverTime = lastRecoverTime;
    }

    public void setLevelCount(Integer levelCount) {
        this.levelCount = levelCount;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setLevelThreshold(Integer levelThreshold) {
        this.levelThreshold = levelThreshold;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPkEnable(Integer pkEnable) {
        this.pkEnable = pkEnable;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
