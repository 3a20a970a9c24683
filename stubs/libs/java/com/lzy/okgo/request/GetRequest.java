// Stand-in for OkGo 3's GetRequest (stubs/libs): only the members the app calls, doing real HTTP through okhttp3.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super("GET", url);
    }
}
