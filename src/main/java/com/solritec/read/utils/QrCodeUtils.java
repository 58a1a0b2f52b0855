/*
 * Renders text as a QR code bitmap with ZXing and can paint a logo scaled into its center.
 * createQrCode passes an optional charset, error-correction level and margin as encoder hints. It
 * maps each cell of the resulting BitMatrix to one of two colors in an ARGB pixel array, then
 * hands the bitmap to overlayLogo when a logo is supplied. A WriterException is printed and gives
 * null. createQrCodePlaceholder ignores its arguments and returns null.
 */
package com.solritec.read.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {

    private static Bitmap overlayLogo(Bitmap src, Bitmap logo, float percent) {
        // A null source gives null, a null logo returns the source bitmap itself, and a percent
        // outside 0 to 1 falls back to 0.2.
        if (src == null) return null;
        if (logo == null) return src;
        if (percent < 0 || percent > 1) percent = 0.2f;
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Scales about the center so the logo spans percent of each side. With a 400 px code, a
        // 100 px logo and 0.2, the factor is 0.8. The logo drawn at (150,150) then ends up 80 px
        // wide, centered at (200,200).
        canvas.scale(srcWidth * percent / logoWidth, srcHeight * percent / logoHeight, srcWidth / 2, srcHeight / 2);
        canvas.drawBitmap(logo, srcWidth / 2 - logoWidth / 2, srcHeight / 2 - logoHeight / 2, null);
        return newBitmap;
    }

    public static Bitmap createQrCode(String content, int widthPix, int heightPix, String charASCII,
                                      String level, String margin, int colorBlack, int colorWhite, Bitmap mBitmap, float customPercent) {
        if (TextUtils.isEmpty(content)) return null;
        // Zero sizes pass this check; only negative sizes return null.
        if (widthPix < 0 || heightPix < 0) return null;
        try {
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            if (!TextUtils.isEmpty(charASCII)) {
                hst.put(EncodeHintType.CHARACTER_SET, charASCII);
            }
            if (!TextUtils.isEmpty(level)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, level);
            }
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
            // Row-major layout, so cell (x, y) goes to index y * widthPix + x; for example, x 3
            // and y 2 at width 100 is index 203.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = colorBlack;
                    } else {
                        pixels[y * widthPix + x] = colorWhite;
                    }
                }
            }
            Bitmap qrCodeBitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            qrCodeBitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (mBitmap != null) {
                return overlayLogo(qrCodeBitmap, mBitmap, customPercent);
            } else {
                return qrCodeBitmap;
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap createQrCodePlaceholder(String content, int widthPix, int heightPix, String charASCII,
                                                 String level, String margin, int colorBlack, int colorWhite) {

        return null;
    }


}
