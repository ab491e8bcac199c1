/*
 * Stand-in for the old com.youth.banner ImageLoader (not served): the caller shows one page's
 * image in the given view.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
