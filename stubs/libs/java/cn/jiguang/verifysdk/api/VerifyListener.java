// Stand-in for JVerification's VerifyListener (stubs/libs): receives the result of a one-key login request.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
