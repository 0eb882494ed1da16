// Stand-in for the AnyThink (TopOn) ad SDK: ATSplashAdExtraInfo, how a splash ad was closed
// (the app reads nothing from it).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
