/*
 * Inherits AdvertFlow unchanged; its only constructor is the (Context, AttributeSet) one that
 * layout inflation calls.
 */
package com.lorlanor.dove.ad.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Native ad as a page of the banner (BannerAdEntity).
 */
public class AdvertBannerFlow extends AdvertFlow {

    public AdvertBannerFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
