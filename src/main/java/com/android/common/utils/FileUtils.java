package com.android.common.utils;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes the file or directory; true when it is gone. */
    public static boolean deleteFile(File file) {
        return com.blankj.utilcode.util.FileUtils.delete(file);
    }

    public static boolean deleteFile(String path) {
        return com.blankj.utilcode.util.FileUtils.delete(path);
    }

    /** Creates an empty file in place of any old one, with its parent directories. */
    public static boolean createFileByDeleteOldFile(File file) {
        return com.blankj.utilcode.util.FileUtils.createFileByDeleteOldFile(file);
    }

    public static boolean createOrExistsFile(File file) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsFile(file);
    }

    public static boolean writeFileFromString(File file, String content, boolean append) {
        return FileIOUtils.writeFileFromString(file, content, append);
    }

    /** Moves a file or directory, replacing what is at the destination. */
    public static boolean moveFile(File src, File dest) {
        return com.blankj.utilcode.util.FileUtils.move(src, dest);
    }

    /** The file's text, or null when it can't be read; an empty charset name means the default. */
    public static String readFile2String(String path, String charsetName) {
        return FileIOUtils.readFile2String(path, charsetName);
    }
}
