/*
 * Behaves exactly as AdvertFlow; it can only be built through the inflation constructor, as from a
 * row layout.
 */
package com.lorlanor.dove.ad.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Native ad in a list row (loadAd with the row width).
 */
public class ItemAdvertFlow extends AdvertFlow {

    public ItemAdvertFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
