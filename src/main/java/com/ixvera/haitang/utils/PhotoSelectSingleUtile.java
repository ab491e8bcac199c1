package com.ixvera.haitang.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 打开系统相册选图，结果回到 onActivityResult(PictureConfig.CHOOSE_REQUEST)
 */
public class PhotoSelectSingleUtile {

    public static void selectPhoto(Activity activity, List<LocalMedia> selectList, int max) {
        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        if (max > 1) {
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, max);
        }
        activity.startActivityForResult(intent, PictureConfig.CHOOSE_REQUEST);
    }
}
