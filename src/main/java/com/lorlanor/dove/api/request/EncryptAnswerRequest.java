/*
 * Describes the encryptAnswer call: a JSON POST to Api.encryptAnswer that takes no constructor
 * input and supplies a null parameter map.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.api.Api;
import com.lorlanor.dove.net.BaseRequest;

import java.util.Map;

public class EncryptAnswerRequest implements BaseRequest {
    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST_JSON;
    }

    @Override
    public String getApi() {
        return Api.encryptAnswer;
    }

    @Override
    public Map<String, Object> getParams() {
        return null;
    }
}
