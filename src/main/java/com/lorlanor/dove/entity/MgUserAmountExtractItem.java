/*
 * Plain data holder for one amount-extraction record, with Lombok generating a no-argument
 * constructor and a getter and setter for every field.
 */
package com.lorlanor.dove.entity;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
public class MgUserAmountExtractItem {

    private Double amount;
    private String applyDate;
    private String extractDate;
    private Integer extractStatus;
    private long id;
    private String title;
    private String transType;
    private String updateTime;
    private long userId;
}
