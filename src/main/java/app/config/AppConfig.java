/*
 * Eager singleton that reads ad placement ids from AppGlobals.getConfig() on every call, so each
 * call returns the current config value. It also converts the fixed ad height from dp to px.
 */
package app.config;

import app.util.AppGlobals;
import app.util.DisplayUtils;

/**
 * Ad placements, from the app config (ChinaBean AdCode_*), and the ad sizes the pages use.
 */
public class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getSplashId() {
        return AppGlobals.getConfig().getAdCode_Splash();
    }

    public String getRewardPlacementId() {
        return AppGlobals.getConfig().getAdCode_Reward();
    }

    /**
     * Native ad in a list row.
     */
    public String getAdConfig() {
        return AppGlobals.getConfig().getAdCode_Stream();
    }

    /**
     * Native ad as a page of the banner.
     */
    public String getBannerAdConfig() {
        return AppGlobals.getConfig().getAdCode_Banner_Stream();
    }

    /**
     * Height in px of a page's native ad.
     */
    public int getAdvertHeight() {
        // Converted on each call through DisplayUtils; 100 dp becomes 100 times the screen density
        // in px.
        return DisplayUtils.dpToPx(100F);
    }
}
