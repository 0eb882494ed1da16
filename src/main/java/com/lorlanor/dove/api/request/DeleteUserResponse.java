/*
 * Typed delete-user result with an untyped Object payload.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.net.BaseResponse;

public class DeleteUserResponse extends BaseResponse<Object> {
}
