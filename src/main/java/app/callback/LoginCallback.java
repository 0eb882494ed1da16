/*
 * Callback pair for a login attempt: onSuccess gets a code string, onFailed a numeric code and
 * message.
 */
package app.callback;

/**
 * Result of one WeChat login (WechatAuthHelper): the auth code, or an error code and message.
 */
public interface LoginCallback {
    void onSuccess(String code);

    void onFailed(int code, String message);
}
