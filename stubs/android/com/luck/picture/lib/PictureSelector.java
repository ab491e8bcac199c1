/*
 * Stand-in for the photo picker library's PictureSelector (not served): opens the system picker
 * and turns its result into LocalMedia, each image copied into the app's cache so that it can be
 * uploaded as a file. As the library does, the result is the selection the picker was opened with
 * followed by the new picks, at most the number it was opened for.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static List<LocalMedia> sSelection = new ArrayList<>();
    private static int sMax = Integer.MAX_VALUE;

    public static void openGallery(Activity activity, List<LocalMedia> selection, int max, int requestCode) {
        sSelection = new ArrayList<>(selection);
        sMax = max;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> result = new ArrayList<>(sSelection);
        for (Uri uri : uris) {
            if (result.size() >= sMax) {
                break;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(uri.toString());
            media.setCompressPath(copyToCache(uri));
            media.setPictureType("image/jpeg");
            result.add(media);
        }
        return result;
    }

    private static String copyToCache(Uri uri) {
        try {
            // The result intent carries no context: the running application reads the picked uri.
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            File file = new File(app.getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
            try (InputStream in = app.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return uri.getPath();
        }
    }
}
