/*
 * Login data bean: a numeric user id and two token strings, authToken and autoToken.
 */
package com.lorlanor.dove.entity;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class MgUserLogin {

    private int userId;
    private String authToken;
    private String autoToken;
}
