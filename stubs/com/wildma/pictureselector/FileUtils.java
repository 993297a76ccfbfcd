// Stand-in for wildma PictureSelector 2.x FileUtils (not served): the selector's image folder in the app cache.
package com.wildma.pictureselector;

import android.content.Context;

import java.io.File;

public class FileUtils {
    static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return dir;
    }

    /** Deletes every picked and cropped image the selector left in the cache. */
    public static void deleteAllCacheImage(Context context) {
        File[] files = cacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
