/*
 * Describes the apply-notes lookup: a GET to Api.getApplyNotes that takes no constructor input and
 * supplies a null parameter map.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.api.Api;
import com.lorlanor.dove.net.BaseRequest;

import java.util.Map;

public class GetApplyNotesRequest implements BaseRequest {
    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public String getApi() {
        return Api.getApplyNotes;
    }

    @Override
    public Map<String, Object> getParams() {
        return null;
    }
}
