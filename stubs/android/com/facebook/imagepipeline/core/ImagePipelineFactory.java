/* Part of the Fresco stand-in (see drawee/view/SimpleDraweeView.java): Fresco cannot start under Robolectric on SDK 35. */
package com.facebook.imagepipeline.core;

import java.io.File;

public class ImagePipelineFactory {
    private final ImagePipeline pipeline = new ImagePipeline();

    public void setCacheDir(File cacheDir) {
        pipeline.diskDir = new File(cacheDir, "image_cache");
    }

    public ImagePipeline getImagePipeline() {
        return pipeline;
    }

    public DiskStorageCache getMainDiskStorageCache() {
        return new DiskStorageCache(pipeline.diskDir);
    }

    public static class DiskStorageCache {
        private final File dir;

        DiskStorageCache(File dir) {
            this.dir = dir;
        }

        /**
         * Sums the sizes of files directly in the folder on each call, 0 with no folder; Fresco
         * reports the size its cache has tracked.
         */
        public long getSize() {
            long size = 0;
            File[] files = dir == null ? null : dir.listFiles();
            if (files != null) for (File f : files) size += f.length();
            return size;
        }
    }
}
