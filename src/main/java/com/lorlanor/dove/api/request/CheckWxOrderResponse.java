/*
 * Typed Wx order check result whose payload is an Integer.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.net.BaseResponse;

public class CheckWxOrderResponse extends BaseResponse<Integer> {
}
