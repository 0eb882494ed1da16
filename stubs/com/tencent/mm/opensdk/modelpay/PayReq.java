// Stand-in for the WeChat OpenSDK: PayReq, a WeChat Pay request (type 5).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public static final int TYPE = 5;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String extData;
    public String sign;

    @Override
    public int getType() {
        return TYPE;
    }
}
