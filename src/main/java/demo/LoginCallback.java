package demo;

public interface LoginCallback {
    /**
     * On code 0, uid and sessionId hold the account values. On any other code both are empty
     * strings.
     */
    void onLoginResult(int code,String uid,String sessionId);
}
