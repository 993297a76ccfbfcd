/*
 * Holds two separate static image helpers that share no state. One turns a bitmap into a
 * single-line Base64 string of its JPEG encoding. The other returns a file Uri for a named image
 * in the shared public Pictures directory, or null if that file is missing.
 */
package com.example.generalstore.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 图片工具类
 */
public class PictureUtils {

    /**
     * 图片转base64
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Always encodes as JPEG at quality 100, the highest setting, whatever format the source
        // image had.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bitmapBytes = baos.toByteArray();
        // NO_WRAP leaves out the line breaks that Base64 otherwise inserts, so the result is one
        // unbroken string.
        return new String(Base64.encode(bitmapBytes, Base64.NO_WRAP));
    }

    /**
     * 根据图片名称获取公共图片目录下对应文件的 Uri
     * @param imageNameStr  图片名称（含后缀名
     * @return 文件不存在时返回 null
     */
    public static Uri getImageStreamFromExternal(String imageNameStr) {
        // 获取文件的根目录
        File imageStreamDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        //根据路径（目录+图片名）创建文件类
        File cacheImage = new File(imageStreamDir, imageNameStr);
        // Only checks whether the path exists; it does not check the file type or whether it can
        // be read.
        if (cacheImage.exists()){
            return Uri.fromFile(cacheImage);
        } else {
            return null;
        }
    }
}
