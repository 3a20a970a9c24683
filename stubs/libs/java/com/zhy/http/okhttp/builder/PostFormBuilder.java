// Stand-in for okhttputils 2.6's PostFormBuilder (stubs/libs): only the members the app calls, doing real HTTP through okhttp3.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<Object[]> files = new ArrayList<>(); // {part name, filename, File}

    public PostFormBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    public PostFormBuilder files(String key, Map<String, File> files) {
        for (Map.Entry<String, File> f : files.entrySet()) addFile(key, f.getKey(), f.getValue());
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(() -> newRequestBuilder(url).post(body()).build());
    }

    private RequestBody body() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> p : params.entrySet()) form.add(p.getKey(), p.getValue());
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> p : params.entrySet()) multipart.addFormDataPart(p.getKey(), p.getValue());
        for (Object[] f : files) {
            // Every file part is typed application/octet-stream, whereas okhttputils guesses each
            // part's type from its filename and falls back to octet-stream only when none is
            // found.
            multipart.addFormDataPart((String) f[0], (String) f[1], RequestBody.create(OCTET_STREAM, (File) f[2]));
        }
        return multipart.build();
    }
}
