package demo;

import gameruntime.ScriptRuntime;

/**
 * Hands SDK results to the TypeScript side, one line of script each.
 */
public class JSBridge {

    public static void login() {
        SdkManager.login((code, uid, sessionId) -> ScriptRuntime.evalString(
                "JSBridge.onLoginResult(" + code + ",'" + uid + "','" + sessionId + "')"));
    }

    public static void onRewardVideoCloseToTs() {
        ScriptRuntime.evalString("JSBridge.onRewardVideoClose()");
    }

    public static void onRewardVideoErrorToTs() {
        ScriptRuntime.evalString("JSBridge.onRewardVideoError()");
    }
}
