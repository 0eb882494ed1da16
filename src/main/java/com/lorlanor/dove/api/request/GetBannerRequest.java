/*
 * Describes the banner lookup: a GET to Api.getBanner whose parameters come from the caller's map.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.api.Api;
import com.lorlanor.dove.net.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class GetBannerRequest implements BaseRequest {

    /**
     * Unlike the sibling request classes, this field is not final, though nothing here reassigns
     * it.
     */
    private Map<String, Object> params;

    public GetBannerRequest(HashMap<String, Object> params) {
        this.params = params;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        return params;
    }

    @Override
    public String getApi() {
        return Api.getBanner;
    }
}
