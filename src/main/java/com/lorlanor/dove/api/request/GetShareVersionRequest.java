/*
 * Has no fields, so every instance gives identical answers. The endpoint comes from the Api
 * constant on each getApi call, and whoever reads getParams must accept null.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.api.Api;
import com.lorlanor.dove.net.BaseRequest;

import java.util.Map;

/**
 * GET to getShareVersion with no parameters. getParams returns null.
 */
public class GetShareVersionRequest implements BaseRequest {

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getApi() {
        return Api.getShareVersion;
    }

    @Override
    public Map<String, Object> getParams() {
        return null;
    }
}
