/*
 * Describes the delete-user call: a JSON POST to Api.deleteUser that takes no constructor input
 * and supplies a null parameter map.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.api.Api;
import com.lorlanor.dove.net.BaseRequest;

import java.util.Map;

public class DeleteUserRequest implements BaseRequest {

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST_JSON;
    }

    @Override
    public String getApi() {
        return Api.deleteUser;
    }

    @Override
    public Map<String, Object> getParams() {
        return null;
    }
}
