/*
 * Response type whose payload is typed as a list of ImageBannerEntry.
 */
package com.velrevio.mt.api.request;

import com.velrevio.mt.bean.ImageBannerEntry;
import com.lorlanor.dove.net.BaseResponse;

import java.util.List;

public class BannerResponse extends BaseResponse<List<ImageBannerEntry>> {
}
