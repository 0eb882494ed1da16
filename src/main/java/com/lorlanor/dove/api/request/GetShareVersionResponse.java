package com.lorlanor.dove.api.request;

import com.lorlanor.dove.entity.SysVersion;
import com.lorlanor.dove.net.BaseResponse;

/**
 * Response wrapper whose payload is a SysVersion.
 */
public class GetShareVersionResponse extends BaseResponse<SysVersion> {
}
