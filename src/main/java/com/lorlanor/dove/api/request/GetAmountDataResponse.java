/*
 * Typed amount-data result carrying a UserAssetsDTO payload.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.dot.UserAssetsDTO;
import com.lorlanor.dove.net.BaseResponse;

public class GetAmountDataResponse extends BaseResponse<UserAssetsDTO> {
}
