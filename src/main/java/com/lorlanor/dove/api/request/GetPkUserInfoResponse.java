/*
 * Typed PK user info result carrying a PkUserDTO payload.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.dot.PkUserDTO;
import com.lorlanor.dove.net.BaseResponse;

public class GetPkUserInfoResponse extends BaseResponse<PkUserDTO> {
}
