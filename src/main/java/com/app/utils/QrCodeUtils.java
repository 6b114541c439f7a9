/*
 * Builds QR code bitmaps with ZXing. The content, plus optional encoding, error-correction and
 * margin hints, is encoded into a bit matrix. Each set bit is painted in the foreground colour or
 * taken from a scaled background image, and each clear bit gets the background colour. addLogo can
 * then draw a logo centred over the result. Empty content, negative sizes or an encoding failure
 * yield null.
 */
package com.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * 二维码生成
 */
public class QrCodeUtils {

    /**
     * 将logo添加到二维码图片中间.
     *
     * @param percent 图标显示百分比
     */
    private static Bitmap addLogo(Bitmap qrCode, Bitmap logo, float percent) {
        // A missing QR yields null, a missing logo returns the QR unchanged, and a percent outside
        // 0..1 falls back to 0.2.
        if (qrCode == null) {
            return null;
        }

        if (logo == null) {
            return qrCode;
        }

        if (percent < 0 || percent > 1) {
            percent = 0.2f;
        }
        int qrWidth = qrCode.getWidth();
        int qrHeight = qrCode.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // The logo is drawn on a new copy, so the QR bitmap passed in is not drawn on.
        Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(qrCode, 0, 0, null);

        int cX = qrWidth / 2;
        int cY = qrHeight / 2;
        // Separate X and Y scales make the logo fill percent of each side, so its aspect ratio is
        // not kept. Example: a 300x300 QR, a 100x50 logo and 0.2 give scales 0.6 and 1.2, so the
        // logo becomes 60x60.
        float scaleX = (qrWidth * percent) / logoWidth;
        float scaleY = (qrHeight * percent) / logoHeight;
        // Scaling about the centre and drawing the logo centred on that point keeps it in the
        // middle after scaling.
        canvas.scale(scaleX, scaleY, cX, cY);
        canvas.drawBitmap(logo, cX - logoWidth / 2, cY - logoHeight / 2, null);
        return bitmap;
    }

    /**
     * 生成二维码图片
     *
     * @param content  二维码内容
     * @return bitmap
     */
    public static Bitmap createQRCodeBitmap(String content) {
        // Defaults: 300x300 pixels, UTF-8, error level "H", margin "1", black on white, no logo
        // and no background.
        return createQRCodeBitmap(content,300,300,"UTF-8", "H", "1", Color.BLACK, Color.WHITE,null,0,null);

    }
    /**
     * 生成二维码图片
     * @param content       二维码内容
     * @param width         二维码图片像素宽
     * @param height        二维码图片像素高
     * @param characterSet  编码类型
     * @param errorLevel    错误等级
     * @param margin        空白边距
     * @param colorBlack    二维码颜色（黑色）
     * @param colorWhite    二维码颜色（白色）
     * @param logoBitmap    中间logo图
     * @param logoPercent   logo图显示百分比
     * @param bgColorBitmap 背景图
     * @return bitmap
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                            String characterSet, String errorLevel, String margin,
                                            int colorBlack, int colorWhite, Bitmap logoBitmap, float logoPercent, Bitmap bgColorBitmap) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // Empty or null content returns before any encoding.
            return null;
        }

        // 宽和高>=0
        if (width < 0 || height < 0) {
            // Only negative sizes are rejected here.
            return null;
        }

        try {
            /* 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // 字符转码格式设置
            if (!TextUtils.isEmpty(characterSet)) {
                // Each hint is added only when its string is non-empty; otherwise ZXing uses its
                // own default.
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            // 容错级别设置
            if (!TextUtils.isEmpty(errorLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorLevel);
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            /* 2.将配置参数传入encode()方法生成BitMatrix(位矩阵)对象 */
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    width, height, hints);

            /* 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[width * height];
            // The background is stretched to exactly width x height so that getPixel below stays
            // in range for every pixel.
            if(bgColorBitmap != null){
                bgColorBitmap = Bitmap.createScaledBitmap(bgColorBitmap,width,height,false);
            }

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index: for width 300, pixel (5, 2) lands at 2*300+5 = 605.
                    if (matrix.get(x, y)) {
                        // With a background, dark modules take the image's colour at the same
                        // spot, while light modules always get colorWhite.
                        if(bgColorBitmap != null){
                            pixels[y * width + x] = bgColorBitmap.getPixel(x,y);
                        }else{
                            pixels[y * width + x] = colorBlack;
                        }
                    } else {
                        pixels[y * width + x] = colorWhite;
                    }
                }
            }

            /* 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width because pixels holds rows back to back with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logoBitmap != null) {
                // The logo is drawn last so it sits on top of the finished code.
                return addLogo(bitmap, logoBitmap, logoPercent);
            }
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure is only printed, and the method then falls through to return
            // null.
            e.printStackTrace();
        }
        return null;
    }
}
