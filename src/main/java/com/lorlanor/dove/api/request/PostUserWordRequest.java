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
 * JSON POST to postUserWord: one of the user's words (word, morse_code, desc), sent by PostService.
 */
public class PostUserWordRequest implements BaseRequest {

    private final HashMap<String, Object> mParams;

    public PostUserWordRequest(HashMap<String, Object> params) {
        mParams = params;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST_JSON;
    }

    /**
     * Returns the same map on every call, so entries the caller changes after construction show up
     * here.
     */
    @Override
    public Map<String, Object> getParams() {
        return mParams;
    }

    @Override
    public String getApi() {
        return Api.postUserWord;
    }
}
