/*
 * Turns a string into a QR code bitmap with ZXing: the text is encoded as UTF-8 into a bit matrix,
 * and the matrix is copied pixel by pixel into an ARGB_8888 bitmap.
 */
package com.daltetia.zj.view;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a QR code.
 */
public class EncodingHandler {

	/** A size x size black-on-white QR code of str; nothing to encode is a WriterException. */
	public static Bitmap createQRCode(String str, int size) throws WriterException {
		if (str == null || str.length() == 0) {
			throw new WriterException("nothing to encode");
		}
		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
		BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, size, size, hints);
		// The bitmap's dimensions come from the returned matrix rather than from size.
		int w = matrix.getWidth();
		int h = matrix.getHeight();
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				// Row-major order: pixel (x, y) sits at y * w + x, so x 3, y 2 in a width of 100
				// is index 203. Set bits are black.
				pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		return bitmap;
	}
}
