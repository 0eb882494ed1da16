package com.lorlanor.dove.api.request;

import com.lorlanor.dove.net.BaseResponse;

/**
 * Response wrapper whose payload is an Integer.
 */
public class PostPkEnableResponse extends BaseResponse<Integer> {
}
