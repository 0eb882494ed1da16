/*
 * Holds no fields, so any two instances are equivalent. The endpoint is re-read from Api on each
 * call, and code reading getParams has to accept null.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.api.Api;
import com.lorlanor.dove.net.BaseRequest;

import java.util.Map;

/**
 * GET to getVipPlan with no parameters. getParams returns null.
 */
public class GetVipPlanRequest implements BaseRequest {

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getApi() {
        return Api.getVipPlan;
    }

    @Override
    public Map<String, Object> getParams() {
        return null;
    }
}
