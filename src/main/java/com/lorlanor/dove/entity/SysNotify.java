/*
 * Serializable notification record holding an id, a link string and a target type, with
 * Lombok-generated accessors.
 */
package com.lorlanor.dove.entity;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SysNotify implements Serializable {

    private Long id;

    private String sysTipLink;

    private int targetType;
}
