package com.lorlanor.dove.api.request;

import com.lorlanor.dove.dot.LoginDTO;
import com.lorlanor.dove.net.BaseResponse;

/**
 * Response wrapper whose payload is a LoginDTO.
 */
public class GetUserInfoResponse extends BaseResponse<LoginDTO> {
}
