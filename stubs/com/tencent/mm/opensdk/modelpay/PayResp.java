// Stand-in for the WeChat OpenSDK: PayResp, the answer to a PayReq; extData comes back as sent.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public String extData;

    @Override
    public int getType() {
        return PayReq.TYPE;
    }
}
