/*
 * Describes a call with no body for the network layer through the three BaseRequest methods. It
 * has no fields, so every instance behaves the same.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.api.Api;
import com.lorlanor.dove.net.BaseRequest;

import java.util.Map;

/**
 * JSON POST to remindAnswer with no parameters. getParams returns null.
 */
public class RemindAnswerRequest implements BaseRequest {

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST_JSON;
    }

    @Override
    public String getApi() {
        return Api.remindAnswer;
    }

    @Override
    public Map<String, Object> getParams() {
        return null;
    }
}
