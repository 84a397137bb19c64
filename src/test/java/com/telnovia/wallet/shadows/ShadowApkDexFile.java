package com.telnovia.wallet.shadows;

import dalvik.system.DexFile;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's dex files under Robolectric, where no APK is installed: a DexFile
 * lists the classes of the app's class folders (its own classes and the unpacked AARs), as the
 * APK's dex would. ARouter.init reads this list to find its route classes.
 */
@Implements(DexFile.class)
public class ShadowApkDexFile {

    private static String[] names;

    @Implementation
    protected static synchronized String[] getClassNameList(Object cookie) throws Exception {
        if (names == null) {
            List<String> found = new ArrayList<>();
            for (URL root : Collections.list(ShadowApkDexFile.class.getClassLoader().getResources(""))) {
                if (!"file".equals(root.getProtocol())) continue;
                Path dir = Paths.get(root.toURI());
                try (Stream<Path> files = Files.walk(dir)) {
                    files.map(p -> dir.relativize(p).toString())
                            .filter(p -> p.endsWith(".class"))
                            .forEach(p -> found.add(p.substring(0, p.length() - 6).replace(File.separatorChar, '.')));
                }
            }
            names = found.toArray(new String[0]);
        }
        return names;
    }
}
