// Stand-in for the mdx UI/request framework's MImageView (the framework is served by no registry).
package com.mdx.framework.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * An ImageView that loads setObj's source off the main thread: an http(s) URL, "ASSETS:name" or a file path.
 * Null/"" show the layout's own image. Only the answer to the latest setObj is shown.
 */
public class MImageView extends ImageView {

	private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(64);
	private static final ExecutorService LOADER = Executors.newFixedThreadPool(2, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "mdx-image");
			t.setDaemon(true);
			return t;
		}
	});

	private final Drawable placeholder;
	private final Path clip = new Path();
	private int seq;
	private Bitmap source;
	private boolean circle;
	private int blur;

	public MImageView(Context context) {
		this(context, null);
	}

	public MImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		placeholder = getDrawable();
	}

	public void setObj(Object obj) {
		final int my = ++seq;
		final String src = obj == null ? "" : obj.toString();
		source = null;
		Bitmap b = src.length() == 0 ? null : CACHE.get(src);
		if (b != null) {
			show(b);
			return;
		}
		setImageDrawable(placeholder);
		if (src.length() == 0) {
			return;
		}
		final Context app = getContext().getApplicationContext();
		LOADER.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap loaded = load(app, src);
				if (loaded == null) {
					return;
				}
				CACHE.put(src, loaded);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (my == seq) {
							show(loaded);
						}
					}
				});
			}
		});
	}

	private static Bitmap load(Context app, String src) {
		try {
			if (src.startsWith("ASSETS:")) {
				InputStream in = app.getAssets().open(src.substring("ASSETS:".length()));
				try {
					return BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			}
			if (src.startsWith("http://") || src.startsWith("https://")) {
				HttpURLConnection c = (HttpURLConnection) new URL(src).openConnection();
				c.setConnectTimeout(10000);
				c.setReadTimeout(20000);
				try {
					if (c.getResponseCode() != 200) {
						return null;
					}
					InputStream in = c.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0;) {
						out.write(buf, 0, n);
					}
					in.close();
					byte[] bytes = out.toByteArray();
					return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				} finally {
					c.disconnect();
				}
			}
			if (!new File(src).isFile()) {
				return null;
			}
			InputStream in = new FileInputStream(src);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	private void show(Bitmap b) {
		source = b;
		setImageBitmap(blur > 0 ? blurred(b, blur) : b);
	}

	/** A cheap blur: scaled down by radius and back up with filtering. */
	private static Bitmap blurred(Bitmap b, int radius) {
		int w = b.getWidth(), h = b.getHeight();
		Bitmap small = Bitmap.createScaledBitmap(b, Math.max(1, w / radius), Math.max(1, h / radius), true);
		return Bitmap.createScaledBitmap(small, w, h, true);
	}

	public void setBlur(int radius) {
		blur = radius;
		if (source != null) {
			show(source);
		}
	}

	public void setCircle(boolean circle) {
		this.circle = circle;
		invalidate();
	}

	public void setTocolor(int color) {
		setColorFilter(color, PorterDuff.Mode.SRC_IN);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (circle) {
			clip.reset();
			clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
			canvas.save();
			canvas.clipPath(clip);
			super.onDraw(canvas);
			canvas.restore();
		} else {
			super.onDraw(canvas);
		}
	}
}
