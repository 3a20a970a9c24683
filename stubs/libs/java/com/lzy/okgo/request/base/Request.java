// Stand-in for OkGo 3's Request (stubs/libs): only the members the app calls, doing real HTTP through okhttp3.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String method;
    protected final String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, List<String>> params = new LinkedHashMap<>();

    protected Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        List<String> values = params.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) { return params(key, String.valueOf(value), isReplace); }

    public R params(String key, long value, boolean... isReplace) { return params(key, String.valueOf(value), isReplace); }

    public R params(String key, float value, boolean... isReplace) { return params(key, String.valueOf(value), isReplace); }

    public R params(String key, double value, boolean... isReplace) { return params(key, String.valueOf(value), isReplace); }

    public R params(String key, char value, boolean... isReplace) { return params(key, String.valueOf(value), isReplace); }

    public R params(String key, boolean value, boolean... isReplace) { return params(key, String.valueOf(value), isReplace); }

    // GET sends params in the query string and has no body; body requests override these two.
    protected boolean paramsInUrl() { return true; }

    protected RequestBody createBody() { return null; }

    /**
     * Unlike OkGo, whose callbacks also get onStart before the call and onFinish after it, this
     * stub delivers only onSuccess or onError, and it adds none of OkGo's global common headers or
     * params.
     */
    public void execute(final Callback<T> callback) {
        final okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                    .url(paramsInUrl() ? appendQuery(url, params) : url)
                    .tag(tag);
            for (Map.Entry<String, String> h : headers.entrySet()) builder.header(h.getKey(), h.getValue());
            request = builder.method(method, createBody()).build();
        } catch (RuntimeException e) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(new Response<T>(-1, null, e)));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, new Response<T>(-1, null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                deliver(call, callback, convert(callback, response));
            }
        });
    }

    private Response<T> convert(Callback<T> callback, okhttp3.Response response) {
        int code = response.code();
        try {
            if (code == 404 || code >= 500) {
                return new Response<>(code, null, new IOException("HTTP " + code + " " + response.message()));
            }
            return new Response<>(code, callback.convertResponse(response), null);
        } catch (Throwable e) {
            return new Response<>(code, null, e);
        } finally {
            response.close();
        }
    }

    private void deliver(final Call call, final Callback<T> callback, final Response<T> result) {
        if (call.isCanceled()) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (call.isCanceled()) return;
            if (result.getException() == null) callback.onSuccess(result);
            else callback.onError(result);
        });
    }

    protected static String appendQuery(String url, Map<String, List<String>> params) {
        if (params.isEmpty()) return url;
        StringBuilder sb = new StringBuilder(url);
        char sep = url.indexOf('?') >= 0 ? '&' : '?';
        for (Map.Entry<String, List<String>> p : params.entrySet()) {
            for (String value : p.getValue()) {
                sb.append(sep).append(encode(p.getKey())).append('=').append(encode(value));
                sep = '&';
            }
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
