// Stand-in for OkGo 3's StringCallback (stubs/libs): only the members the app calls, doing real HTTP through okhttp3.
package com.lzy.okgo.callback;

public abstract class StringCallback extends Callback<String> {
    public StringCallback() {
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body().string();
    }
}
