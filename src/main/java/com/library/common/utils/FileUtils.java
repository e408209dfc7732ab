/*
 * Measures, formats and deletes the app's external cache through one shared instance. getSize and
 * RecursionDeleteFile both walk directories depth first, and formatSize turns the byte total into
 * text.
 */
package com.library.common.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * DESC：缓存文件
 */
public class FileUtils {

    private static final FileUtils INSTANCE = new FileUtils();

    public static FileUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 应用的外部缓存目录，外部存储不可用时为 null
     */
    public File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    /**
     * 外部缓存目录的大小，如 "0B"、"12.50KB"、"3.20MB"
     */
    public String getFileSize(Context context) {
        return formatSize(getSize(getExternalCacheDir(context)));
    }

    /**
     * 删除文件；是目录时先删里面的全部文件再删目录本身
     */
    public void RecursionDeleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles is null for a plain file, so only directories recurse.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                RecursionDeleteFile(child);
            }
        }
        // Runs after the children are gone, since a directory must be empty to be deleted.
        file.delete();
    }

    private long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }

    private String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // For 1,572,864 bytes: 1536 KB, then 1.5 MB, giving "1.50MB"; units stop at TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot in every locale.
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
