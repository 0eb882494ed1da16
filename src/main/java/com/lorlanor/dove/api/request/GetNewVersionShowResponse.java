/*
 * Typed result with the same SysVersion payload as GetNewVersionResponse.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.entity.SysVersion;
import com.lorlanor.dove.net.BaseResponse;

public class GetNewVersionShowResponse extends BaseResponse<SysVersion> {
}
