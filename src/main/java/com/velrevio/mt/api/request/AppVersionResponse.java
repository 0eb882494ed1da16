/*
 * Response type whose payload is typed as a single Version.
 */
package com.velrevio.mt.api.request;

import com.velrevio.mt.bean.Version;
import com.lorlanor.dove.net.BaseResponse;

public class AppVersionResponse extends BaseResponse<Version> {
}
