/*
 * Describes the auto-login call for the networking layer: a JSON POST to Api.autoLogin whose body
 * is the caller's parameter map.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.api.Api;
import com.lorlanor.dove.net.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class AutoLoginRequest implements BaseRequest {
    private final Map<String, Object> params;

    public AutoLoginRequest(HashMap<String, Object> params) {
        this.params = params;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST_JSON;
    }

    /**
     * Returns the same map the constructor received, with no copy made.
     */
    @Override
    public Map<String, Object> getParams() {
        return params;
    }

    @Override
    public String getApi() {
        return Api.autoLogin;
    }
}
