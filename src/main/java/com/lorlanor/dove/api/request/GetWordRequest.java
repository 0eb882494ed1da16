/*
 * Nothing is stored per instance, so one object serves every send. getApi reads the Api constant
 * each call, and getParams must be null-checked by its reader.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.api.Api;
import com.lorlanor.dove.net.BaseRequest;

import java.util.Map;

/**
 * GET to getWord with no parameters. getParams returns null.
 */
public class GetWordRequest implements BaseRequest {

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getApi() {
        return Api.getWord;
    }

    @Override
    public Map<String, Object> getParams() {
        return null;
    }
}
