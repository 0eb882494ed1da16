/*
 * Describes a GET to /mt/update.json with no query parameters, giving the BaseRequest contract its
 * method, params and path.
 */
package com.velrevio.mt.api.request;

import com.lorlanor.dove.net.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class AppVersionRequest implements BaseRequest {
    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        return params;
    }

    @Override
    public String getApi() {
        return "/mt/update.json";
    }
}
