// Stand-in for okhttputils 2.6's Callback (stubs/libs): only the members the app calls, doing real HTTP through okhttp3.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    // Called on the okhttp background thread; false sends the response to onError.
    public boolean validateReponse(Response response, int id) {
        return response.isSuccessful();
    }

    // Called on the okhttp background thread.
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
