// Stand-in for Tencent QQ SDK's IUiListener (stubs/libs): receives the outcome of a QQ login request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);
    void onError(UiError e);
    void onCancel();
}
