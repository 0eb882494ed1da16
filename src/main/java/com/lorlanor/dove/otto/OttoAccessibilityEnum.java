/*
 * MSG carries a conversion result as its content; FINISH tells any open result dialog to close.
 */
package com.lorlanor.dove.otto;

/**
 * Message types between EncryptActivity and EncryptDetailActivity.
 */
public enum OttoAccessibilityEnum {

    MSG,

    FINISH
}
