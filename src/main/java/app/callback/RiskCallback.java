/*
 * Listener with four stages: start, then a pass with data or a failure with text, and then
 * completion.
 */
package app.callback;

/**
 * RiskManager's listener: start() before the check, then onPass(data) or onFail(desc) on the main
 * thread, then onComplete().
 */
public interface RiskCallback {

    void start();

    void onPass(Object data);

    void onFail(String desc);

    void onComplete();
}
