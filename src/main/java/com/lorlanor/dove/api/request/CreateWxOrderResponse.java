/*
 * Typed Wx order creation result carrying an UnifiedOrderResponse payload.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.dot.UnifiedOrderResponse;
import com.lorlanor.dove.net.BaseResponse;

public class CreateWxOrderResponse extends BaseResponse<UnifiedOrderResponse> {
}
