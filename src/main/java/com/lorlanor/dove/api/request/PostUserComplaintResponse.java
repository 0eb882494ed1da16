package com.lorlanor.dove.api.request;

import com.lorlanor.dove.net.BaseResponse;

/**
 * Response wrapper whose payload is an untyped Object.
 */
public class PostUserComplaintResponse extends BaseResponse<Object> {
}
