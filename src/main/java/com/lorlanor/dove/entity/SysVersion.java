/*
 * Version metadata record with Lombok accessors and an empty constructor. Its numeric fields are
 * boxed, so any of them may be null rather than 0.
 */
package com.lorlanor.dove.entity;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
public class SysVersion {

    private String createBy;
    private String createTime;
    private Integer del;
    private String icon;
    private Long id;
    private Integer ifForceUpdate;
    private String name;
    private String packageName;
    private String remark;
    private String shareUrl;
    private String updateTime;
    private Integer verCode;
    private String verCodeName;
    private String verFileUrl;
    private String versionTitle;
}
