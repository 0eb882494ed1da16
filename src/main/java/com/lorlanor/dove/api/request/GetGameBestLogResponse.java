/*
 * Typed game best-log result carrying an MgWord payload.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.entity.MgWord;
import com.lorlanor.dove.net.BaseResponse;

public class GetGameBestLogResponse extends BaseResponse<MgWord> {
}
