// Stand-in for the WeChat OpenSDK: BaseReq, a request to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
