/*
 * Mutable holder for update information: a download URL, the version name of that download, and a
 * URL describing the changes. It only stores the three strings; nothing here compares versions or
 * fetches the URLs.
 */
package com.velrevio.mt.bean;

//版本号
public class Version {

    /**
     * 下载文件的地址
     */
    private String downUrl;
    /**
     * 下载文件对应的版本号
     */
    private String versionName;
    /**
     * 更新内容说明的地址
     */
    private String descUrl;

    public String getDescUrl() {
        return descUrl;
    }

    public void setDescUrl(String descUrl) {
        this.descUrl = descUrl;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
