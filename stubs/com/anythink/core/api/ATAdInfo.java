// Stand-in for the AnyThink (TopOn) ad SDK: ATAdInfo, what one shown ad reports.
// The stand-in pays nothing, so eCPM is always 0; each show gets its own id.
package com.anythink.core.api;

import java.util.Map;
import java.util.UUID;

public class ATAdInfo {
    private final String showId = UUID.randomUUID().toString().replace("-", "");
    private final Map<String, Object> localExtra;

    public ATAdInfo(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public double getEcpm() {
        return 0;
    }

    public String getShowId() {
        return showId;
    }

    public Map<String, Object> getLocalExtra() {
        return localExtra;
    }
}
