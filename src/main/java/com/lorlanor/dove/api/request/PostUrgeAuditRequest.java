/*
 * Describes one call for the network layer, which reads the HTTP method, the Api path and the body
 * map through BaseRequest; an instance holds nothing else.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.api.Api;
import com.lorlanor.dove.net.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON POST to postUrgeAudit. The caller's map is kept by reference, not copied.
 */
public class PostUrgeAuditRequest implements BaseRequest {

    private final HashMap<String, Object> mParams;

    public PostUrgeAuditRequest(HashMap<String, Object> params) {
        mParams = params;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST_JSON;
    }

    /**
     * Returns the same map on every call, so edits the caller makes after construction show up
     * here.
     */
    @Override
    public Map<String, Object> getParams() {
        return mParams;
    }

    @Override
    public String getApi() {
        return Api.postUrgeAudit;
    }
}
