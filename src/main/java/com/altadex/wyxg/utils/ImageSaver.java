/*
 * Writes Bitmaps as JPEG files through a lazily created singleton. saveBitmap uses quality 80 and
 * delegates to saveBitmapWithQuality, which gets a timestamp-named file from createImageFile,
 * compresses into it, recycles the bitmap and returns the path. createImageFile chooses external
 * storage or the app cache directory from the storage state captured when the singleton was built.
 * readStream separately drains an InputStream into a byte array.
 */
package com.altadex.wyxg.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 图片生成和存储
 */
public class ImageSaver {

    private static ImageSaver instance;
    private final String rootPath = Environment.getExternalStorageDirectory() + "/";
    /**
     * Read once at construction, so later mount or unmount changes are not seen by
     * createImageFile.
     */
    private final String storageState = Environment.getExternalStorageState();
    public Placeholder helper = new Placeholder();

    private ImageSaver() {
    }

    public static ImageSaver getInstance() {
        if (null == instance) {
            synchronized (ImageSaver.class) {
                if (null == instance) {
                    instance = new ImageSaver();
                }
            }
        }
        return instance;
    }

    public String saveBitmap(Context mContext, Bitmap bi) {
        return saveBitmapWithQuality(mContext, bi, 80);
    }

    /**
     * # 图片保存
     */
    public String saveBitmapWithQuality(Context mContext, Bitmap bi, int quality) {
        // The bitmap is recycled in the finally block whether or not writing succeeds, so callers
        // must not use it afterwards; the result is null when opening or writing the file throws.
        File file = ImageSaver.this.createImageFile(mContext);
        FileOutputStream out = null;
        String res = null;
        try {
            out = new FileOutputStream(file);
            bi.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            res = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            bi.recycle();
            bi = null;
        }
        return res;
    }

    public final byte[] readStream(InputStream inStream) throws IOException {
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        // Copies up to 1024 bytes per read until read returns -1; the stream is left open for the
        // caller to close.
        while ((len = inStream.read(buffer)) != -1) {
            outSteam.write(buffer, 0, len);
        }
        byte[] data = outSteam.toByteArray();

        return data;
    }

    /**
     * # 创建一个jpg保存文件
     */
    public File createImageFile(Context mContext) {
        File storeDir;
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            storeDir = Environment.getExternalStorageDirectory();
        } else {
            storeDir = mContext.getCacheDir();
        }
        if (!storeDir.exists()) {
            storeDir.mkdirs();
        }

        // Names have second precision, so two saves in the same second get the same file, which is
        // then reused and overwritten when opened for writing.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String imageFileName = timeStamp + "_youbi.jpg";

        File ret = new File(storeDir, imageFileName);
        if (!ret.exists()) {
            try {
                ret.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public class Placeholder {
    }
}
