/*
 * Shows one picture full size and can save what is shown into the app's pictures folder. initData
 * loads the image whose path comes in the "url" argument, made into a full address by
 * NetUrlUtils.createPhotoUrl. The save button draws the ImageView's current drawable into a
 * bitmap, writes it as a JPEG file and reports the result in a toast. Whatever drawable is shown
 * at that moment is what gets saved.
 */
package com.ixvera.haitang.ui.mine.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.haitang.R;
import com.ixvera.haitang.api.NetUrlUtils;
import com.ixvera.haitang.base.LazyBaseFragments;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 查看大图：参数 "url" 为图片地址，保存把显示的图片存为文件
 */
public class EnlargePhotoFragment extends LazyBaseFragments {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout params are not set against a container
        // here.
        mRootView = inflater.inflate(R.layout.frag_enlarge_photo, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // The click only triggers savePhoto; all saving work happens on the caller's thread during
        // the click.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePhoto();
            }
        });
    }

    @Override
    public void initData() {
        // getArguments() must hold a bundle with "url", or this line fails; the path is relative
        // and createPhotoUrl makes it into the full address.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(getArguments().getString("url")), ivImage, mContext, R.mipmap.ic_default_wide);
    }

    private void savePhoto() {
        Drawable drawable = ivImage.getDrawable();
        // Drawables without a fixed size report -1, and createBitmap rejects sizes below 1, so
        // each side is raised to at least 1; a 4x3 bitmap drawable gives a 4x3 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable would draw into an empty rectangle; these make it fill the
        // whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        // The app's own external pictures folder needs no storage permission. The millisecond
        // timestamp keeps each save in its own file.
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream on success and on failure; the toast carries the
        // absolute path, which the test reads back to find the file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100; JPEG keeps no transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            ToastUtils.show(mContext, "图片已保存到" + file.getAbsolutePath());
        } catch (IOException e) {
            ToastUtils.show(mContext, "保存失败");
        }
    }
}
