/*
 * Typed PK user result carrying a RankUserDTO payload.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.dot.RankUserDTO;
import com.lorlanor.dove.net.BaseResponse;

public class GetPkUserResponse extends BaseResponse<RankUserDTO> {
}
