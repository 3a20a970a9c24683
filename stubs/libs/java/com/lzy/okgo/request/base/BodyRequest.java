// Stand-in for OkGo 3's BodyRequest (stubs/libs): only the members the app calls, doing real HTTP through okhttp3.
package com.lzy.okgo.request.base;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    protected boolean spliceUrl;
    protected RequestBody requestBody;
    protected final Map<String, List<File>> fileParams = new LinkedHashMap<>();

    protected BodyRequest(String method, String url) {
        super(method, url);
    }

    public R isSpliceUrl(boolean isSpliceUrl) {
        this.spliceUrl = isSpliceUrl;
        return (R) this;
    }

    public R upRequestBody(RequestBody body) {
        this.requestBody = body;
        return (R) this;
    }

    public R addFileParams(String key, List<File> files) {
        if (files != null && !files.isEmpty()) {
            List<File> list = fileParams.get(key);
            if (list == null) fileParams.put(key, list = new ArrayList<>());
            list.addAll(files);
        }
        return (R) this;
    }

    @Override
    protected boolean paramsInUrl() { return spliceUrl; }

    @Override
    protected RequestBody createBody() {
        if (requestBody != null) return requestBody;
        if (!fileParams.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (!spliceUrl) {
                for (Map.Entry<String, List<String>> p : params.entrySet()) {
                    for (String value : p.getValue()) multipart.addFormDataPart(p.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> f : fileParams.entrySet()) {
                for (File file : f.getValue()) {
                    // Each file part is sent as application/octet-stream in this stub, whereas
                    // OkGo itself guesses the media type from the file name.
                    multipart.addFormDataPart(f.getKey(), file.getName(), RequestBody.create(OCTET_STREAM, file));
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        if (!spliceUrl) {
            for (Map.Entry<String, List<String>> p : params.entrySet()) {
                for (String value : p.getValue()) form.add(p.getKey(), value);
            }
        }
        return form.build();
    }
}
