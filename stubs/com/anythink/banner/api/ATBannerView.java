// Stand-in for the AnyThink (TopOn) ad SDK: ATBannerView, a banner ad. Loading a placement with an
// id shows the plain "AD" block in it; an empty id shows nothing.
package com.anythink.banner.api;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.anythink.core.api.StandInAd;

public class ATBannerView extends FrameLayout {
    private String placementId;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        StandInAd.post(() -> {
            removeAllViews();
            if (!TextUtils.isEmpty(placementId)) {
                addView(StandInAd.view(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        });
    }
}
