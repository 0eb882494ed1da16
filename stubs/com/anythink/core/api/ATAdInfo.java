// Stand-in for the AnyThink (TopOn) ad SDK: ATAdInfo, what one shown ad reports.
// eCPM is the figure the show gives: ATRewardVideoAutoAd.ECPM for a rewarded video, else 0; each
// show gets its own id.
package com.anythink.core.api;

import java.util.Map;
import java.util.UUID;

public class ATAdInfo {
    private final String showId = UUID.randomUUID().toString().replace("-", "");
    private final Map<String, Object> localExtra;
    private final double ecpm;

    public ATAdInfo(Map<String, Object> localExtra, double ecpm) {
        this.localExtra = localExtra;
        this.ecpm = ecpm;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getShowId() {
        return showId;
    }

    public Map<String, Object> getLocalExtra() {
        return localExtra;
    }
}
