// Stand-in for wildma PictureSelector 2.x's picker screen (not served): opens Android's image picker, copies
// the picked image into the app cache, centre-crops it when asked and returns it as "picture_result".
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureSelectActivity extends Activity {
    static final String EXTRA_CROP = "crop";
    static final String EXTRA_WIDTH = "crop_width";
    static final String EXTRA_HEIGHT = "crop_height";
    static final String EXTRA_RATIO_WIDTH = "ratio_width";
    static final String EXTRA_RATIO_HEIGHT = "ratio_height";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        // Only the gallery is offered here, whereas the library first lets the user choose between
        // the camera and the gallery.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (pick.resolveActivity(getPackageManager()) == null) {
            pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No image picker available", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent intent = getIntent();
        boolean crop = intent.getBooleanExtra(EXTRA_CROP, false);
        File dir = FileUtils.cacheDir(this);
        long now = System.currentTimeMillis();
        try {
            File picked = new File(dir, "pick_" + now + ".jpg");
            InputStream in = getContentResolver().openInputStream(data.getData());
            if (in == null) {
                throw new IOException("cannot open " + data.getData());
            }
            try (InputStream input = in; OutputStream out = new FileOutputStream(picked)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            File result = picked;
            if (crop) {
                result = new File(dir, "crop_" + now + ".jpg");
                // The crop is a fixed centre cut with no crop screen, whereas the library lets the
                // user place the crop frame.
                cropCentre(picked, result, intent.getIntExtra(EXTRA_WIDTH, 200), intent.getIntExtra(EXTRA_HEIGHT, 200),
                        intent.getIntExtra(EXTRA_RATIO_WIDTH, 1), intent.getIntExtra(EXTRA_RATIO_HEIGHT, 1));
            }
            setResult(RESULT_OK, new Intent().putExtra(PictureSelector.PICTURE_RESULT,
                    new PictureBean(result.getAbsolutePath(), crop)));
        } catch (IOException e) {
            Toast.makeText(this, "Could not read the picture", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Cuts the largest centred ratioW:ratioH part out of src and writes it, scaled to width x height, to dst. */
    static void cropCentre(File src, File dst, int width, int height, int ratioW, int ratioH) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(src, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + src);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(src, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + src);
        }
        if (ratioW <= 0 || ratioH <= 0) {
            ratioW = width;
            ratioH = height;
        }
        int cropW = bitmap.getWidth();
        int cropH = cropW * ratioH / ratioW;
        if (cropH > bitmap.getHeight()) {
            cropH = bitmap.getHeight();
            cropW = Math.max(1, cropH * ratioW / ratioH);
        }
        cropH = Math.max(1, cropH);
        Bitmap centre = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropW) / 2, (bitmap.getHeight() - cropH) / 2, cropW, cropH);
        Bitmap scaled = Bitmap.createScaledBitmap(centre, width, height, true);
        try (OutputStream out = new FileOutputStream(dst)) {
            if (!scaled.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot write " + dst);
            }
        }
    }

    private static Bitmap decode(File file, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
