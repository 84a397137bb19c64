package com.telnovia.walletconnect.core.utils;

import java.io.File;
import java.io.IOException;

public class WCFileUtil {

    public static boolean isExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Leaves an empty file named name in dir, making the folder if needed and replacing a file
     * already there. Returns false when that fails.
     */
    public static boolean createNewFile(String dir, String name) {
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        File file = new File(folder, name);
        try {
            if (file.exists() && !file.delete()) {
                return false;
            }
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }
}
