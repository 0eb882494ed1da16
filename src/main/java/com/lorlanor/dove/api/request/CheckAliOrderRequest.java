/*
 * Describes the Ali order check call: a JSON POST to Api.checkAliOrder whose parameters come from
 * the caller's map.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.api.Api;
import com.lorlanor.dove.net.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class CheckAliOrderRequest implements BaseRequest {

    private final HashMap<String, Object> mParams;

    public CheckAliOrderRequest(HashMap<String, Object> params) {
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
        return Api.checkAliOrder;
    }
}
