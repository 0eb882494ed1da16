/*
 * Typed PK log result carrying a NewPkLogDTO payload.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.dot.NewPkLogDTO;
import com.lorlanor.dove.net.BaseResponse;

public class GetPkLogResponse extends BaseResponse<NewPkLogDTO> {
}
