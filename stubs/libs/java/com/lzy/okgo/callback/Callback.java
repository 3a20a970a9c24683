// Stand-in for OkGo 3's Callback (stubs/libs): only the members the app calls, doing real HTTP through okhttp3.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.model.Response;

public abstract class Callback<T> {
    // Runs on the okhttp background thread; turns the raw response into the body handed to onSuccess.
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Log.w("OkGo", "request failed, code " + response.code(), response.getException());
    }
}
