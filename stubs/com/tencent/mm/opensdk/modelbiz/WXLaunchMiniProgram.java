// Stand-in for the WeChat OpenSDK: WXLaunchMiniProgram, the request that opens a WeChat mini
// program by its user name. The stand-in WeChat app (WXAPIFactory) opens no mini program: sendReq
// answers false for it.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXLaunchMiniProgram {
    public static final int TYPE = 19;

    public static class Req extends BaseReq {
        public String userName;

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
