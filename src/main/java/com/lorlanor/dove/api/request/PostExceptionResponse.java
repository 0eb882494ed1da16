package com.lorlanor.dove.api.request;

import com.lorlanor.dove.entity.Kv;
import com.lorlanor.dove.net.BaseResponse;

/**
 * Response wrapper whose payload is a Kv.
 */
public class PostExceptionResponse extends BaseResponse<Kv> {
}
