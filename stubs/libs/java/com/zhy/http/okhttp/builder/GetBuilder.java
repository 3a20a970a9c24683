// Stand-in for okhttputils 2.6's GetBuilder (stubs/libs): only the members the app calls, doing real HTTP through okhttp3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(() -> newRequestBuilder(appendParams(url, params)).get().build());
    }
}
