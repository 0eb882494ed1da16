/*
 * Bean for the archive config; the all-arguments constructor takes name, password and version in
 * field order, and since all three are Strings a swapped argument still compiles.
 */
package com.lorlanor.dove.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The config stored beside an MXT archive: the zip's name, its password and the writer's version.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class MxtConfig {

    private String name;
    private String password;
    private String version;
}
