/*
 * Turns the pay-check value stored through PrefsUtils into the ad-free decision, reading it again
 * on every call.
 */
package app.morse.core.util.helper;

import com.lorlanor.dove.config.HawkEnum;

import app.util.PrefsUtils;

/**
 * 打赏（免广告）权限：读取支付校验写入的 AD_BLOCK_PERMISSION
 */
public class AdChecker {

    /**
     * The pay check result as stored by the order check (1 = confirmed); 0 until a payment has
     * been confirmed.
     */
    public static int getAdsHour() {
        return PrefsUtils.get(HawkEnum.AD_BLOCK_PERMISSION.getDetail(), 0);
    }

    /**
     * Only a confirmed payment (1) removes ads and the usage quotas.
     */
    public static boolean isAdFree() {
        // Any other stored value, including the default 0 and values above 1, keeps ads on.
        return getAdsHour() == 1;
    }
}
