/*
 * Holds the parsed Alipay app-pay result; the nested response bean carries Alipay's trade number,
 * the merchant's own order number and the amount as text.
 */
package com.lorlanor.dove.dot;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The "result" JSON of an Alipay app payment.
 */
@Getter
@Setter
@NoArgsConstructor
public class AliPayResult {

    private AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;

    @Getter
    @Setter
    @NoArgsConstructor
    public static class AlipayTradeAppPayResponseBean {
        private String trade_no;
        private String out_trade_no;
        private String total_amount;
    }
}
