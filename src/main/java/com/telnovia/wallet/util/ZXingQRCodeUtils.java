/*
 * Renders text as a QR code Bitmap with ZXing. The short overload fills in UTF-8, error-correction
 * level H, margin 2 and black on white; the full overload builds the encode hints, maps each
 * matrix cell to a foreground or background pixel, and returns null for empty content, a negative
 * size or an encoding failure.
 */
package com.telnovia.wallet.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码操作工具类
 */
public class ZXingQRCodeUtils {
    /**
     * 生成二维码 使用默认的参数
     *
     * @param content 二维码内容
     * @param width   二维码图片宽度
     * @param height  二维码图片高度
     * @return 生成的二维码图片
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        // Level H lets roughly 30% of the code be damaged and still decode.
        return createQRCodeBitmap(content, width, height, "UTF-8",
                "H", "2", Color.BLACK, Color.WHITE);


    }

    /**
     * 生成二维码 自定义参数
     *
     * @param content                   二维码内容
     * @param width                     二维码图片宽度
     * @param height                    二维码图片高度
     * @param character_set             字符串类型
     * @param error_correction          容错率
     * @param margin                    边距
     * @param color_black               前置色
     * @param color_white               背景色
     */
    @Nullable
    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                            @Nullable String character_set, @Nullable String error_correction,
                                            @Nullable String margin,
                                            @ColorInt int color_black, @ColorInt int color_white) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 宽和高>=0
        if (width < 0 || height < 0) {
            return null;
        }

        try {
            /** 1.设置二维码相关配置,生成BitMatrix(位矩阵)对象 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // Null or empty options are left out of the hints, so ZXing falls back to its own
            // defaults for them.
            if (!TextUtils.isEmpty(character_set)) {
                hints.put(EncodeHintType.CHARACTER_SET, character_set);    // 字符转码格式设置
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, error_correction);   // 容错级别设置
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);  // 空白边距设置
            }
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            /** 2.将BitMatrix(位矩阵)对象转成Bitmap对象 */
            int[] pixels = new int[width * height];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Row-major index: with width 300, cell (5, 2) goes to 2 * 300 + 5 = 605.
                        pixels[y * width + x] = color_black;
                    } else {
                        pixels[y * width + x] = color_white;
                    }
                }
            }

            /** 3.创建Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because the array stores rows back to back with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

}
