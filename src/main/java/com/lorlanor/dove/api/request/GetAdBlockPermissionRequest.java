/*
 * Describes the ad-block permission lookup: a GET to Api.getAdBlockPermission. It is one of the
 * few GET requests here that carries a caller-supplied parameter map.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.api.Api;
import com.lorlanor.dove.net.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class GetAdBlockPermissionRequest implements BaseRequest {
    private final HashMap<String, Object> mParams;

    public GetAdBlockPermissionRequest(HashMap<String, Object> params) {
        mParams = params;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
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
        return Api.getAdBlockPermission;
    }
}
