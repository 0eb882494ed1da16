/*
 * Lists four memory units, declared in the order BYTE, KB, MB and GB.
 */
package com.lorlanor.dove.utils;

public enum ConvertUtils$MemoryConstants$MemoryUnit {
    BYTE,
    KB,
    MB,
    GB
}
