/*
 * Shows the placeholder at once, then loads the image from url into the view. A url not starting
 * with "http" is decoded as a local file on the calling thread. Any other url is fetched with the
 * shared OkHttp client, and the bitmap is posted to the main thread. The view's tag holds the
 * latest url, and that posted step checks it before setting the bitmap.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 先显示占位图，再显示 url（网络地址或本地文件）的图片
 */
public class ImageUtils {
    private static final OkHttpClient mClient = new OkHttpClient();

    public static void getPic(String url, ImageView imageView, Context context, int placeholder) {
        imageView.setImageResource(placeholder);
        // Set before any early return, so an empty or local url also cancels the display of a
        // network load still pending for this view.
        imageView.setTag(url);
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // "https" also matches here; a file that fails to decode leaves the placeholder.
        if (!url.startsWith("http")) {
            Bitmap bitmap = BitmapFactory.decodeFile(url);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
            return;
        }
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status or a body that cannot be decoded yields null, so the
                // placeholder stays.
                Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                response.close();
                if (bitmap == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // 复用的 ImageView 已换了地址时不再显示旧图
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }
}
