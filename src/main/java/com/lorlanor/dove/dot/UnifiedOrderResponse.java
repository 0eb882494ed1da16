/*
 * Carries the WeChat prepay fields the app needs to start a payment; outTradeNo is camelCase,
 * unlike the snake_case WeChat fields.
 */
package com.lorlanor.dove.dot;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A WeChat order made by the server: what the app needs to start the payment.
 */
@Getter
@Setter
@NoArgsConstructor
public class UnifiedOrderResponse {

    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    private String outTradeNo;
}
