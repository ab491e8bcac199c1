/*
 * Stand-in for the photo picker library's PictureConfig (not served): the request code of a
 * photo pick.
 */
package com.luck.picture.lib.config;

public class PictureConfig {
    public static final int CHOOSE_REQUEST = 1001;
}
