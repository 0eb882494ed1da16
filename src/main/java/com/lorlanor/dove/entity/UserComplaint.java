/*
 * Complaint record with description, concatInfo, handling fields and timestamps, all exposed
 * through Lombok-generated accessors and an empty constructor.
 */
package com.lorlanor.dove.entity;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
public class UserComplaint {

    private String complaintDesc;
    private String concatInfo;
    private String createTime;
    private Integer del;
    private String handlerBy;
    private String handlerDesc;
    /**
     * handlerStatus is a primitive int, so it reads 0 when never set. The boxed del, by contrast,
     * can be null.
     */
    private int handlerStatus;
    private String handlerTime;
    private long id;
    private String oaidHash;
    private String typeDicId;
    private String updateTime;
}
