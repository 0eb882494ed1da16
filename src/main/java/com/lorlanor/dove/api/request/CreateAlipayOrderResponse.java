/*
 * Typed Ali order creation result whose payload is a String.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.net.BaseResponse;

public class CreateAlipayOrderResponse extends BaseResponse<String> {
}
