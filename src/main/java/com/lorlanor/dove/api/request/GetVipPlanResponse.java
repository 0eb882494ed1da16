package com.lorlanor.dove.api.request;

import com.lorlanor.dove.entity.PayItemBean;
import com.lorlanor.dove.net.BaseResponse;

/**
 * Response wrapper whose payload is a PayItemBean.
 */
public class GetVipPlanResponse extends BaseResponse<PayItemBean> {
}
