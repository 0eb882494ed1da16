/*
 * Sends a caller's map with POST_JSON. Only the reference is final, so adding, removing or
 * changing entries before the send changes the request. No key is required here, and a null map
 * reaches the sender as null.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.api.Api;
import com.lorlanor.dove.net.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON POST to postSimulationReward. The caller's map is kept by reference, not copied.
 */
public class PostSimulationRewardRequest implements BaseRequest {

    private final HashMap<String, Object> mParams;

    public PostSimulationRewardRequest(HashMap<String, Object> params) {
        mParams = params;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST_JSON;
    }

    @Override
    public Map<String, Object> getParams() {
        return mParams;
    }

    @Override
    public String getApi() {
        return Api.postSimulationReward;
    }
}
