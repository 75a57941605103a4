/* Part of the Fresco stand-in (see drawee/view/SimpleDraweeView.java): Fresco cannot start under Robolectric on SDK 35. */
package com.facebook.imagepipeline.core;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;

import java.io.File;

/** Holds loaded images: in memory, and the fetched bytes on disk under the cache dir. */
public class ImagePipeline {
    File diskDir;
    /**
     * Holds at most 64 bitmaps whatever their size. Fresco limits its memory cache by bytes.
     */
    private final LruCache<String, Bitmap> memory = new LruCache<>(64);

    public synchronized Bitmap getCached(Uri uri) {
        return memory.get(uri.toString());
    }

    public synchronized void putCached(Uri uri, Bitmap bitmap) {
        memory.put(uri.toString(), bitmap);
    }

    /** The disk file for a fetched URI, or null before initialize. */
    public File diskFile(Uri uri) {
        if (diskDir == null) return null;
        diskDir.mkdirs();
        return new File(diskDir, Integer.toHexString(uri.toString().hashCode()));
    }

    public synchronized void evictFromCache(Uri uri) {
        memory.remove(uri.toString());
        File f = diskFile(uri);
        if (f != null) f.delete();
    }

    public synchronized void clearCaches() {
        memory.evictAll();
        File[] files = diskDir == null ? null : diskDir.listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
