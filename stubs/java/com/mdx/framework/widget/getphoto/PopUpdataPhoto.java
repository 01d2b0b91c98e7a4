// Stand-in for the mdx UI/request framework's PopUpdataPhoto (the framework is served by no registry).
package com.mdx.framework.widget.getphoto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Camera or gallery chooser. There is no camera or gallery here: either choice writes a plain picture (a PNG in the
 * cache dir) and hands its path to the OnReceiverPhoto.
 */
public class PopUpdataPhoto extends Dialog {

	public interface OnReceiverPhoto {
		void onReceiverPhoto(String imgpath, int w, int h);
	}

	private OnReceiverPhoto onReceiverPhoto;
	private int width = 200;
	private int height = 200;

	public PopUpdataPhoto(Context context, View parent) {
		super(context);
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		String[] names = { "拍照", "从相册选择", "取消" };
		for (int i = 0; i < names.length; i++) {
			final boolean pick = i < 2;
			Button b = new Button(context);
			b.setText(names[i]);
			b.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					if (pick) {
						deliver();
					}
				}
			});
			box.addView(b, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		setContentView(box);
	}

	/** Where the picture goes, and its size. */
	public void setOnReceiverPhoto(OnReceiverPhoto l, int width, int height) {
		onReceiverPhoto = l;
		this.width = width;
		this.height = height;
	}

	private void deliver() {
		String path = null;
		try {
			Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bmp);
			c.drawColor(Color.LTGRAY);
			Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setColor(Color.GRAY);
			c.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 3f, p);
			File f = new File(getContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".png");
			FileOutputStream out = new FileOutputStream(f);
			try {
				bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
			path = f.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (onReceiverPhoto != null) {
			onReceiverPhoto.onReceiverPhoto(path, width, height);
		}
	}
}
