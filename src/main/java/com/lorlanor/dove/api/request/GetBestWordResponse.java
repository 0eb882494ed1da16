/*
 * Typed best-word result carrying an MgWord payload.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.entity.MgWord;
import com.lorlanor.dove.net.BaseResponse;

public class GetBestWordResponse extends BaseResponse<MgWord> {
}
