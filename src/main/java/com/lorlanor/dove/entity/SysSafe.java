/*
 * Four int switch values with Lombok accessors and an empty constructor. Each one stays 0 until it
 * is set.
 */
package com.lorlanor.dove.entity;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class SysSafe {

    private int safeSwitch;
    private int adSwitch;
    private int splashAd;
    private int functionSwitch;

}
