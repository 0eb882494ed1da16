/*
 * Has a single abstract method, so a lambda can serve as the listener.
 */
package com.lorlanor.dove.ad;

/**
 * Told once when a splash ad has ended, whatever the outcome.
 */
public interface AdResultListener {
    void onAdResult(AdResult adResult);
}
