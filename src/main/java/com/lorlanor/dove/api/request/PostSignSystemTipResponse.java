package com.lorlanor.dove.api.request;

import com.lorlanor.dove.entity.SystemTip;
import com.lorlanor.dove.net.BaseResponse;

/**
 * Response wrapper whose payload is a SystemTip.
 */
public class PostSignSystemTipResponse extends BaseResponse<SystemTip> {
}
