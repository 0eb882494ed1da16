/*
 * Typed ad-block permission result carrying an AdBlockPermission payload.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.dot.AdBlockPermission;
import com.lorlanor.dove.net.BaseResponse;

public class GetAdBlockPermissionResponse extends BaseResponse<AdBlockPermission> {
}
