/*
 * Stand-in for the photo picker library's LocalMedia (not served): one picked image.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath;
    private boolean local;
    private boolean checked;
    private boolean compressed;
    private int mimeType;
    private int num;
    private String pictureType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * The library's LocalMedia has getters for these; this stub only stores what is set below.
     */
    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }
}
