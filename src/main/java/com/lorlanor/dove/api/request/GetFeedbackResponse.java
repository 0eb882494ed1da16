/*
 * Typed feedback result whose payload is a list of FeedbackDTO.
 */
package com.lorlanor.dove.api.request;

import com.lorlanor.dove.dot.FeedbackDTO;
import com.lorlanor.dove.net.BaseResponse;

import java.util.List;

public class GetFeedbackResponse extends BaseResponse<List<FeedbackDTO>> {
}
