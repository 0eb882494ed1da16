/*
 * Typed apply-notes result whose payload is a list of UserAmountNotesDTO.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.dot.UserAmountNotesDTO;
import com.lorlanor.dove.net.BaseResponse;

import java.util.List;

public class GetApplyNotesResponse extends BaseResponse<List<UserAmountNotesDTO>> {
}
