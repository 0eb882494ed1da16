/*
 * Describes the game best-log lookup: a GET to Api.getGameBestLog under /mg, with parameters from
 * the caller's map.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.api.Api;
import com.lorlanor.dove.net.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class GetGameBestLogRequest implements BaseRequest {
    private final HashMap<String, Object> mMap;

    public GetGameBestLogRequest(HashMap<String, Object> map) {
        mMap = map;
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    /**
     * Returns the constructor's map itself, so later edits by the caller appear here.
     */
    @Override
    public Map<String, Object> getParams() {
        return mMap;
    }

    @Override
    public String getApi() {
        return Api.getGameBestLog;
    }
}
