/*
 * Typed banner result carrying a BannerDTO payload.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.dot.BannerDTO;
import com.lorlanor.dove.net.BaseResponse;

public class GetBannerResponse extends BaseResponse<BannerDTO> {
}
