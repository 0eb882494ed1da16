package com.lorlanor.dove.api.request;

import com.lorlanor.dove.dot.SimulationDTO;
import com.lorlanor.dove.net.BaseResponse;

/**
 * Response wrapper whose payload is a SimulationDTO.
 */
public class PostSimulationWordResponse extends BaseResponse<SimulationDTO> {
}
