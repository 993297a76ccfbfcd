// Stand-in for wildma PictureSelector 2.x (not served): starts PictureSelectActivity for a result; the result
// Intent carries the PictureBean in the extra "picture_result".
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public class PictureSelector {
    public static final String PICTURE_RESULT = "picture_result";
    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /** Picks an image; with cropEnabled its centre (ratioWidth:ratioHeight) is cut out and scaled to cropWidth x cropHeight. */
    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int ratioWidth, int ratioHeight) {
        Intent intent = new Intent(activity, PictureSelectActivity.class)
                .putExtra(PictureSelectActivity.EXTRA_CROP, cropEnabled)
                .putExtra(PictureSelectActivity.EXTRA_WIDTH, cropWidth)
                .putExtra(PictureSelectActivity.EXTRA_HEIGHT, cropHeight)
                .putExtra(PictureSelectActivity.EXTRA_RATIO_WIDTH, ratioWidth)
                .putExtra(PictureSelectActivity.EXTRA_RATIO_HEIGHT, ratioHeight);
        activity.startActivityForResult(intent, requestCode);
    }
}
