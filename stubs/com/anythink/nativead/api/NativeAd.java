// Stand-in for the AnyThink (TopOn) ad SDK: NativeAd, one loaded native ad; it draws as the plain
// "AD" block.
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.StandInAd;

public class NativeAd {
    /**
     * selfRenderView is ignored: the frame gets the grey block, not the app's own layout as the
     * SDK draws.
     */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        view.removeAllViews();
        view.addView(StandInAd.view(view.getContext()), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
