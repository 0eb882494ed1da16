/*
 * Relative endpoint paths grouped under the /user, /mg, /game and /pay prefixes. The request
 * classes return one of these from getApi. As interface fields they are implicitly public static
 * final strings. Several constant names differ from their path: postApplyPayment maps to
 * /user/applyPayment, createAlipayOrder to /pay/createAliOrder, and postSimulationReward to
 * /mg/handleSimulationReward.
 */
package com.lorlanor.dove.api;

public interface Api {
    String login = "/user/login";
    String autoLogin = "/user/autoLogin";
    String loginOut = "/user/loginOut";
    String getFeedback = "/user/getFeedback";
    String getUserShowInfo = "/user/getUserShowInfo";
    String getBanner = "/user/getBanner";
    String getNewVersion = "/mg/getNewVersion";
    String postApplyPayment = "/user/applyPayment";
    String getApplyNotes = "/user/getApplyNotes";
    String getAmountData = "/user/getAmountData";
    String postUserApp = "/user/postUserApp";
    String getPkUserInfo = "/user/getPkUserInfo";
    String postPkEnable = "/user/postPkEnable";
    String getComplaint = "/user/getComplaint";
    String postUserComplaint = "/user/postUserComplaint";
    String postUrgeAudit = "/user/postUrgeAudit";
    String postSysDic = "/user/postSysDic";
    String postException = "/user/postException";
    String postSignSystemTip = "/user/postSignSystemTip";
    String deleteUser = "/user/deleteUser";
    /**
     * updateWord targets /mg while updateGameWord targets /game, and getWord and getGameWord split
     * the same way, so pick the constant by its prefix rather than its name.
     */
    String updateWord = "/mg/updateWord";
    String createAlipayOrder = "/pay/createAliOrder";
    String createWxOrder = "/pay/createWxOrder";
    String getUserInfo = "/user/getUserInfo";
    String getSafeEnable = "/mg/getSafeEnable";
    String getVipPlan = "/pay/getVipPlan";
    /**
     * Both order checks use nested paths (/pay/wx/check, /pay/ali/check) rather than the flat
     * verb-style paths used elsewhere.
     */
    String checkWxOrder = "/pay/wx/check";
    String checkAliOrder = "/pay/ali/check";
    String getGameWord = "/game/getWord";
    String getGameBestLog = "/mg/getGameBestLog";
    String getWord = "/mg/getWord";
    String postUserWord = "/mg/postUserWord";
    String getNewPkLog = "/mg/getNewPkLog";
    String getRankUser = "/mg/getRankUser";
    String postPkLog = "/game/postPkLog";
    String getAdBlockPermission = "/pay/getAdBlockPermission";
    String getSimulationWord = "/mg/getSimulationWord";
    String postSimulationWord = "/mg/postSimulationWord";
    String encryptAnswer = "/game/encryptAnswer";
    String updateGameWord = "/game/updateWord";
    String getBestWord = "/game/getBestWord";
    String receiveReward = "/mg/receiveReward";
    String rewardGold = "/game/rewardGold";
    String getShareVersion = "/mg/getShareVersion";
    String remindAnswer = "/game/remindAnswer";
    String postWxMiniClick = "/mg/postWxMiniClick";
    String postSimulationReward= "/mg/handleSimulationReward";
}
