package com.lorlanor.dove.api.request;

import com.lorlanor.dove.entity.MgWord;
import com.lorlanor.dove.net.BaseResponse;

/**
 * Response wrapper whose payload is a MgWord.
 */
public class GetWordResponse extends BaseResponse<MgWord> {
}
