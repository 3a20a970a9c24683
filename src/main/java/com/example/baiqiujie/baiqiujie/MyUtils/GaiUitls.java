package com.example.baiqiujie.baiqiujie.MyUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Response;

public class GaiUitls {
    /**
     * A 2xx reply's body goes to onResponse; any other reply's body reaches onError as the exception's message,
     * which callers parse as the server's error JSON.
     */
    public static abstract class MyStringCallback extends StringCallback {
        @Override
        public boolean validateReponse(Response response, int id) {
            return true;
        }

        @Override
        public String parseNetworkResponse(Response response, int id) throws IOException {
            String body = super.parseNetworkResponse(response, id);
            if (!response.isSuccessful()) {
                throw new IOException(body);
            }
            return body;
        }
    }
}
