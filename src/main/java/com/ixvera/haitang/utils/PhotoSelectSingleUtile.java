/*
 * A single call to PictureSelector.openGallery; the calling activity tells this picker's result
 * apart from others by requestCode PictureConfig.CHOOSE_REQUEST.
 */
package com.ixvera.haitang.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 打开相册选图，结果（已选的加上新选的，最多 max 张）回到 onActivityResult(PictureConfig.CHOOSE_REQUEST)
 */
public class PhotoSelectSingleUtile {

    public static void selectPhoto(Activity activity, List<LocalMedia> selectList, int max) {
        PictureSelector.openGallery(activity, selectList, max, PictureConfig.CHOOSE_REQUEST);
    }
}
