/* Stand-in of PictureSelector (com.luck.picture.lib), which no registry serves: a chosen picture, its
   address as chosen (path), the copy in the app's cache that can be read as a file (realPath), its size
   in pixels and in bytes. This stand-in neither compresses, crops nor keeps an original: those paths are null. */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;
    private final String realPath;
    private final int width;
    private final int height;
    private final long size;

    public LocalMedia(String path, String realPath, int width, int height, long size) {
        this.path = path;
        this.realPath = realPath;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getOriginalPath() {
        return null;
    }

    public String getCompressPath() {
        return null;
    }

    public String getCutPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isOriginal() {
        return false;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }
}
