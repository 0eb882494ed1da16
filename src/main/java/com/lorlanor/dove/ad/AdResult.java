/*
 * Mutable holder of one message, null until set, so a fresh instance reads as a closed ad.
 */
package com.lorlanor.dove.ad;

/**
 * How a splash ad ended: message is the failure reason, null when the ad was shown and closed.
 */
public class AdResult {
    public String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
