/*
 * Describes Ali order creation: a JSON POST to Api.createAlipayOrder, which maps to
 * /pay/createAliOrder, with parameters from the caller's map.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.api.Api;
import com.lorlanor.dove.net.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class CreateAlipayOrderRequest implements BaseRequest {
    private final HashMap<String, Object> mParams;

    public CreateAlipayOrderRequest(HashMap<String, Object> params) {
        mParams = params;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST_JSON;
    }

    /**
     * Returns the constructor's map itself, so later edits by the caller appear here.
     */
    @Override
    public Map<String, Object> getParams() {
        return mParams;
    }

    @Override
    public String getApi() {
        return Api.createAlipayOrder;
    }
}
