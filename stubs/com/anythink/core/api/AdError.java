// Stand-in for the AnyThink (TopOn) ad SDK: AdError, the reason an ad did not load or play.
package com.anythink.core.api;

public class AdError {
    private final String info;

    public AdError(String info) {
        this.info = info;
    }

    public String getFullErrorInfo() {
        return info;
    }
}
