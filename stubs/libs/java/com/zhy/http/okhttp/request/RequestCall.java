// Stand-in for okhttputils 2.6's RequestCall (stubs/libs): only the members the app calls, doing real HTTP through okhttp3.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Callable<Request> requestFactory;

    public RequestCall(Callable<Request> requestFactory) {
        this.requestFactory = requestFactory;
    }

    @SuppressWarnings("unchecked")
    public void execute(Callback callback) {
        // No onBefore or onAfter hook runs around the request, unlike okhttputils, which calls
        // both on the main thread.
        enqueue((Callback<Object>) callback, 0);
    }

    private <T> void enqueue(final Callback<T> callback, final int id) {
        final Request request;
        try {
            request = requestFactory.call();
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(null, withMessage(e), id));
            return;
        }
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(call, callback, e, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!callback.validateReponse(response, id)) {
                        deliverError(call, callback,
                                new RuntimeException("request failed, reponse's code is : " + response.code()), id);
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    post(call, () -> callback.onResponse(result, id));
                } catch (Exception e) {
                    deliverError(call, callback, e, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(Call call, Callback<?> callback, Exception e, int id) {
        final Exception error = withMessage(e);
        post(call, () -> callback.onError(call, error, id));
    }

    // Cancelled calls (cancelTag) deliver nothing.
    private static void post(final Call call, final Runnable r) {
        // A cancelled call reaches no callback here, whereas okhttputils reports a call cancelled
        // before its response to onError as an IOException.
        if (call.isCanceled()) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!call.isCanceled()) r.run();
        });
    }

    private static Exception withMessage(Exception e) {
        return e.getMessage() != null ? e : new RuntimeException(e.toString(), e);
    }
}
