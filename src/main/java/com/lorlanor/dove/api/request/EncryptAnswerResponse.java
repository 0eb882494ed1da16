/*
 * Typed encryptAnswer result with an untyped Object payload.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.net.BaseResponse;

public class EncryptAnswerResponse extends BaseResponse<Object> {
}
