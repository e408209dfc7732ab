/*
 * Lists the classes that sit directly in a package by reading the JVM class path, so ARouter can
 * load its route tables under Robolectric. Each class-path root that holds the package path is
 * visited. A directory root is listed on disk and a jar root is read entry by entry, and both add
 * fully qualified class names to one set.
 */
package com.module.main.testing;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * ARouter finds its generated/hand-written route tables by scanning the APK's dex files
 * ({@link ClassUtils#getFileNameByPackageName}). Under Robolectric there is no dex file, so this
 * shadow answers the same question from the JVM class path instead. Test-only; no app change.
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowARouterClassUtils {

    /**
     * Replaces ClassUtils.getFileNameByPackageName and ignores the context. It returns the classes
     * directly in the package, skipping subpackages, and gives an empty set when no root holds the
     * package.
     */
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName)
            throws IOException {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        ClassLoader loader = ShadowARouterClassUtils.class.getClassLoader();
        // getResources yields one URL per class-path root that holds the package directory, so
        // classes split between build output and jars are all found.
        Enumeration<URL> urls = loader.getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // The URL path is percent-encoded (a space is %20), so it is decoded before being
                // used as a file path.
                File dir = new File(URLDecoder.decode(url.getPath(), StandardCharsets.UTF_8.name()));
                File[] files = dir.listFiles();
                // listFiles returns null when the path is not a readable directory; such a root is
                // skipped.
                if (files == null) continue;
                for (File f : files) {
                    String n = f.getName();
                    if (n.endsWith(".class")) {
                        // A file named X.class in package a.b becomes a.b.X.
                        names.add(packageName + "." + n.substring(0, n.length() - ".class".length()));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarURLConnection conn = (JarURLConnection) url.openConnection();
                // With caching off, getJarFile hands back its own JarFile, which the
                // try-with-resources below closes.
                conn.setUseCaches(false);
                try (JarFile jar = conn.getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String n = entries.nextElement().getName();
                        // Keeps only entries directly under the package: after the "path/" prefix
                        // no further slash may follow, so a/b/X.class passes and a/b/c/Y.class
                        // does not.
                        if (n.startsWith(path + "/") && n.endsWith(".class")
                                && n.indexOf('/', path.length() + 1) < 0) {
                            names.add(n.substring(0, n.length() - ".class".length()).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return names;
    }
}
