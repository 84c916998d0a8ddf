// Replacement of the OkHttpUtils library: a POST of form fields (url-encoded), or multipart
// form data once files are added.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    /** Each entry: form field name, file name, file. */
    private final List<Object[]> files = new ArrayList<>();

    /** Adds every file of the map under the field key; the map key is the file name sent. */
    public PostFormBuilder files(String key, Map<String, File> files) {
        for (Map.Entry<String, File> file : files.entrySet()) {
            this.files.add(new Object[]{key, file.getKey(), file.getValue()});
        }
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                multipart.addFormDataPart(param.getKey(), param.getValue());
            }
            MediaType octet = MediaType.parse("application/octet-stream");
            for (Object[] file : files) {
                multipart.addFormDataPart((String) file[0], (String) file[1], RequestBody.create((File) file[2], octet));
            }
            body = multipart.build();
        }
        return new RequestCall(requestBuilder(url).post(body).build());
    }
}
