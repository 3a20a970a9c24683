// Stand-in for okhttputils 2.6's OtherRequestBuilder (stubs/libs): only the members the app calls, doing real HTTP through okhttp3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.RequestBody;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;
    private RequestBody requestBody;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(() -> newRequestBuilder(url)
                .method(method, requestBody != null ? requestBody : RequestBody.create(null, new byte[0]))
                .build());
    }
}
