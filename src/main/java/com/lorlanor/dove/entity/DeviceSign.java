/*
 * Plain getter/setter bean; its no-argument constructor lets it be built empty and then filled
 * field by field before signing.
 */
package com.lorlanor.dove.entity;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * What the coin challenge signs for the server: the device id, the board name and the time.
 */
@Getter
@Setter
@NoArgsConstructor
public class DeviceSign {

    private String imei;
    private String name;
    private long time;
}
