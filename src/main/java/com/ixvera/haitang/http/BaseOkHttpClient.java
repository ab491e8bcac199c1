/*
 * Wraps one shared OkHttp client. A Builder collects the url, method, parameters and files, and
 * build() keeps a reference to it. enqueue then turns it into a Request and runs it
 * asynchronously. The reply is parsed as a JSON object with code, msg and data fields, and the
 * outcome reaches a BaseCallBack through a main-looper Handler. The Builder is read only when
 * enqueue runs, so changes made after build are still sent.
 */
package com.ixvera.haitang.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * GET 参数放在查询串，POST 为表单，有文件时为 multipart；回调在主线程
 */
public class BaseOkHttpClient {
    /**
     * Shared by every request so OkHttp can pool connections and threads; connecting times out
     * after 10 s, reading after 30 s.
     */
    private static final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    /**
     * Bound to the main looper, so every BaseCallBack method runs on the UI thread rather than on
     * OkHttp's worker thread.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());
    private Builder mBuilder;

    private BaseOkHttpClient(Builder builder) {
        mBuilder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each call builds a new Request from the builder's current state, so one instance can be
     * enqueued more than once.
     */
    public void enqueue(Context context, final BaseCallBack<String> callBack) {
        mClient.newCall(mBuilder.request()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory; the response is closed right after,
                // before any parsing.
                String body = response.body().string();
                response.close();
                JsonObject object;
                try {
                    // A body that is not a JSON object, such as an HTML error page or a JSON
                    // array, becomes an IOException carrying the body text and goes to onFailure.
                    object = JsonParser.parseString(body).getAsJsonObject();
                } catch (Exception e) {
                    IOException exception = new IOException("not json: " + body, e);
                    mHandler.post(() -> callBack.onFailure(call, exception));
                    return;
                }
                // The JSON code beats the HTTP status. HTTP 200 with {"code":401} goes to
                // onError(401, msg). A body without code uses the HTTP status, so {} under HTTP
                // 200 counts as success.
                int code = object.has("code") ? object.get("code").getAsInt() : response.code();
                // A missing or JSON-null msg becomes an empty string.
                String msg = object.has("msg") && !object.get("msg").isJsonNull() ? object.get("msg").getAsString() : "";
                JsonElement data = object.get("data");
                // A missing or null data gives "", and a string gives its content without quotes.
                // An object or array gives its JSON text: {"data":{"id":1}} passes {"id":1} to
                // onSuccess.
                String text = data == null || data.isJsonNull() ? "" : data.isJsonPrimitive() ? data.getAsString() : data.toString();
                // code, msg and text are worked out on the worker thread, and only the dispatch
                // runs on the main thread; only exactly 200 is success, and other 2xx values go to
                // onError.
                mHandler.post(() -> {
                    if (code == 200) {
                        callBack.onSuccess(text, msg);
                    } else {
                        callBack.onError(code, msg);
                    }
                });
            }
        });
    }

    /**
     * Collects request settings; params and files keep insertion order, and repeated keys are all
     * sent.
     */
    public static class Builder {
        private String mUrl;
        private boolean isPost = false;
        /**
         * Each entry is {key, value}; a list rather than a map lets a key repeat.
         */
        private List<String[]> mParams = new ArrayList<>();
        /**
         * Each entry is {field name, file name, File}, read back by position in request().
         */
        private List<Object[]> mFiles = new ArrayList<>();

        public Builder url(String url) {
            mUrl = url;
            return this;
        }

        public Builder addParam(String key, String value) {
            mParams.add(new String[]{key, value});
            return this;
        }

        public Builder addFile(String field, String fileName, File file) {
            mFiles.add(new Object[]{field, fileName, file});
            return this;
        }

        /**
         * get and post only set a flag, so the last one called before enqueue decides the method;
         * GET is the default.
         */
        public Builder get() {
            isPost = false;
            return this;
        }

        public Builder post() {
            isPost = true;
            return this;
        }

        public BaseOkHttpClient build() {
            return new BaseOkHttpClient(this);
        }

        /**
         * GET ignores mFiles and puts params in the query string. POST uses multipart when any
         * file was added, otherwise a url-encoded form.
         */
        private Request request() {
            if (!isPost) {
                // HttpUrl.get throws IllegalArgumentException for a url it cannot parse, including
                // one without an http or https scheme. Existing query parameters are kept, and
                // addQueryParameter percent-encodes each key and value.
                HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
                for (String[] param : mParams) {
                    url.addQueryParameter(param[0], param[1]);
                }
                return new Request.Builder().url(url.build()).get().build();
            }
            RequestBody body;
            if (mFiles.size() > 0) {
                // The FORM type gives multipart/form-data; plain params go in as text parts before
                // any file.
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (String[] param : mParams) {
                    multipart.addFormDataPart(param[0], param[1]);
                }
                for (Object[] file : mFiles) {
                    // Every file is sent as application/octet-stream under its field name and the
                    // given file name, whatever its real content.
                    multipart.addFormDataPart((String) file[0], (String) file[1],
                            RequestBody.create((File) file[2], MediaType.parse("application/octet-stream")));
                }
                body = multipart.build();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (String[] param : mParams) {
                    form.add(param[0], param[1]);
                }
                body = form.build();
            }
            // The raw url string is used here, so POST params never appear in the query string.
            return new Request.Builder().url(mUrl).post(body).build();
        }
    }
}
