/*
 * Describes one call: API path appended to the host, parameter map, and how to send it.
 */
package com.lorlanor.dove.net;

import java.util.Map;

public interface BaseRequest {

    String getApi();

    Map<String, Object> getParams();

    HttpMethod getHttpMethod();

    enum HttpMethod {
        GET,
        POST,
        POST_JSON
    }
}
