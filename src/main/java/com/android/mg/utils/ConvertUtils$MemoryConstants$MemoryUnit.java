/*
 * Size units, from bytes up to gigabytes, in ascending order.
 */
package com.android.mg.utils;

public enum ConvertUtils$MemoryConstants$MemoryUnit {
    BYTE,
    KB,
    MB,
    GB
}
