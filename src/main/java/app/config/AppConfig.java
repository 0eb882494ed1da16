package app.config;

import app.util.AppGlobals;

/**
 * 广告位配置：取自 ChinaBean 的 AdCode_*
 */
public class AppConfig {

    public static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The native (information flow) ad placement shown in pages and list rows.
     */
    public String getAdConfig() {
        return AppGlobals.getConfig().getAdCode_Stream();
    }

    public String getBannerAdConfig() {
        return AppGlobals.getConfig().getAdCode_Banner_Stream();
    }

    public String getRewardPlacementId() {
        return AppGlobals.getConfig().getAdCode_Reward();
    }
}
