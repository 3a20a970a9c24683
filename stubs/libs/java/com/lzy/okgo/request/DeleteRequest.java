// Stand-in for OkGo 3's DeleteRequest (stubs/libs): only the members the app calls, doing real HTTP through okhttp3.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super("DELETE", url);
    }
}
