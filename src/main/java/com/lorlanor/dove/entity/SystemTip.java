/*
 * Notice bean: a title to show and a link string.
 */
package com.lorlanor.dove.entity;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class SystemTip {

    private String title;
    private String link;
}
