package com.lorlanor.dove.api.request;

import com.lorlanor.dove.dot.MgWordDTO;
import com.lorlanor.dove.net.BaseResponse;

/**
 * Response wrapper whose payload is a MgWordDTO.
 */
public class UpdateGameWordResponse extends BaseResponse<MgWordDTO> {
}
