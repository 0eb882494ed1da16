/*
 * Has no fields; each call returns the same answers, so nothing here changes between sends.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.api.Api;
import com.lorlanor.dove.net.BaseRequest;

import java.util.Map;

/**
 * GET to getSafeEnable with no parameters. getParams returns null.
 */
public class GetSafeEnableRequest implements BaseRequest {

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getApi() {
        return Api.getSafeEnable;
    }

    @Override
    public Map<String, Object> getParams() {
        // There is no parameter map at all, so the reader must treat null as none.
        return null;
    }
}
