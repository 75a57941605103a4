/*
 * Decodes image bytes into a downsampled Bitmap in two passes: a bounds-only decode reads the
 * size, calculateInSampleSize turns it into a power-of-two factor, and a second decode applies
 * that factor.
 */
package com.altadex.wyxg.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片工具类
 */
public class BitmapUtils {
    /*将得到的文件转化成BitMap以压缩的形式返回*/
    public static Bitmap decodeSampledBitmap(byte[] data, int reqWidth,
                                             int reqHeight) {

        // 先得到图片的尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and allocates
        // no pixels, so calculateInSampleSize must run after it.
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        // 计算图片的压缩比例
        options.inSampleSize = calculateInSampleSize(options, reqWidth,reqHeight);

        // 将编码模式修改为false,转化成bitmap
        options.inJustDecodeBounds = false;
        Bitmap bitmap =BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return bitmap;
    }

    // 计算图片的压缩比例
    public static int calculateInSampleSize(BitmapFactory.Options options,int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images already within both bounds keep factor 1. Otherwise the factor doubles while both
        // scaled sides still exceed their targets, so it stops as soon as either side fits; e.g.
        // 4000x3000 with 640x640 goes 2, 4, 8 and returns 8, giving 500x375.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            inSampleSize = 2;
            while ((height / inSampleSize) > reqHeight&& (width / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
                // 需要设置的压缩比，必须是2的倍数
            }
        }
        return inSampleSize;
    }

}
