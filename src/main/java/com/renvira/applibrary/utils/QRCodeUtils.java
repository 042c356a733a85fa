package com.renvira.applibrary.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.UnsupportedEncodingException;
import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码生成工具: content -> QRCodeWriter -> BitMatrix -> black on white Bitmap of the asked size.
 */
public class QRCodeUtils {

    /**
     * Encodes content (UTF-8 bytes) as a width x height QR code bitmap with a one-module margin.
     * Null or empty content gives null.
     */
    public static Bitmap generateQRCodeBitmap(String content, int width, int height)
            throws WriterException, UnsupportedEncodingException {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        // QR byte mode defaults to ISO-8859-1; passing the UTF-8 bytes through it keeps them as is.
        String bytes = new String(content.getBytes("UTF-8"), "ISO-8859-1");
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(bytes, BarcodeFormat.QR_CODE, width, height, hints);
        return toBitmap(matrix);
    }

    /**
     * Like generateQRCodeBitmap, but returns null instead of throwing when encoding fails.
     */
    public static Bitmap makeQRImage(String content, int width, int height) {
        try {
            return generateQRCodeBitmap(content, width, height);
        } catch (WriterException | UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
