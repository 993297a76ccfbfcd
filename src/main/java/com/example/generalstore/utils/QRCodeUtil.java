/*
 * Renders text as a QR code bitmap with ZXing. The short overload supplies defaults and calls the
 * full one. The full overload rejects empty content and negative sizes, builds encode hints from
 * the non-empty strings, and asks QRCodeWriter for a BitMatrix at the requested size. It then maps
 * each cell to the dark or light colour in a row-major int array and copies that array into an
 * ARGB_8888 bitmap. It returns null on empty content, a negative size or an encoder failure.
 */
package com.example.generalstore.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码生成工具类
 */

public class QRCodeUtil {

    /**
     * 根据内容，生成二维码（宽，高）
     * @param content
     * @param widthPix
     * @param heightPix
     * @return
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix){
        // Defaults are UTF-8 text, error correction level "H", a margin of "2", and black on
        // white.
        return createQRCodeBitmap(content, widthPix, heightPix,"UTF-8", "H", "2", Color.BLACK, Color.WHITE);
    }

    /**
     * 根据内容，生成二维码
     * @param content           字符串
     * @param widthPix          图片宽
     * @param heightPix         图片高
     * @param character_set     编码
     * @param error_correction  容错等级
     * @param margin            空白边距
     * @param color_black       二维码颜色
     * @param color_white       底色
     * @return
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix, String character_set, String error_correction, String margin, int color_black, int color_white) {
        /** 1.初步判断 */
        if (TextUtils.isEmpty(content)){
            // Null or empty content returns null before any encoding is done.
            return null;
        }

        /** 2.参数设置 */
        int QR_WIDTH, QR_HEIGHT ;
        String CHARACTER_SET ;
        String ERROR_CORRECTION ;
        String MARGIN ;
        int COLOR_BLACK;
        int COLOR_WHITE;
        // 宽
        if (widthPix >= 0){
            // A negative width or height returns null. Zero passes this check.
            QR_WIDTH = widthPix;
        }else { return null; }
        // 高
        if (heightPix >= 0){
            QR_HEIGHT = heightPix;
        }else { return null; }
        // 编码
        CHARACTER_SET = character_set;
        // 容错等级 H,L,M,Q
        ERROR_CORRECTION = error_correction;
        // 空白边距
        MARGIN = margin;
        // 二维码颜色
        COLOR_BLACK = color_black;
        // 底色
        COLOR_WHITE = color_white;

        try{
            Hashtable<EncodeHintType, String> hashtable = new Hashtable<>();
            // 编码
            if (!TextUtils.isEmpty(CHARACTER_SET)){
                // An empty or null hint string is left out of the table, so ZXing uses its own
                // default for that setting.
                hashtable.put(EncodeHintType.CHARACTER_SET,CHARACTER_SET);   //设置字符编码
            }
            // 容错级别
            if (!TextUtils.isEmpty(ERROR_CORRECTION)){
                // Passed as a string; the comment above lists the accepted levels as H, L, M and
                // Q.
                hashtable.put(EncodeHintType.ERROR_CORRECTION, ERROR_CORRECTION); //设置生成码的容错率级别
            }
            // 空白边距的宽度
            if (!TextUtils.isEmpty(MARGIN)){
                hashtable.put(EncodeHintType.MARGIN, MARGIN); //设置条形码的空白边距
            }

            /** 3.生成二进制矩阵BitMatrix */
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hashtable);

            /** 4.依据生成出来的二进制矩阵生成像素数组 */
            // pixels是生成像素
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = COLOR_BLACK;
                    } else {
                        pixels[y * QR_WIDTH + x] = COLOR_WHITE;
                    }
                }
            }

            /** 5.新建一个图片模板 */
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // 6.按照上面生成的像素数组，设置bitmap的像素
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);

            /** 7.返回生成的图片 */
            return bitmap;
        } catch (WriterException e) {
            // The exception is only printed, and control falls through to the null return below.
            e.printStackTrace();
        }
        return null;
    }
}
