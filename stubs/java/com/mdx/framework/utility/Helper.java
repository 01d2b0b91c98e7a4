// Stand-in for the mdx UI/request framework's Helper (the framework is served by no registry).
package com.mdx.framework.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.BaseActivity;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Helper {

	/** Starts activity hosting fragment (its class name under BaseActivity.EXTRA_FRAGMENT) with the key/value pairs as extras. */
	public static void startActivity(Context context, Class<?> fragment, Class<?> activity, Object... keyValues) {
		Intent i = new Intent(context, activity);
		if (fragment != null) {
			i.putExtra(BaseActivity.EXTRA_FRAGMENT, fragment.getName());
		}
		for (int k = 0; k + 1 < keyValues.length; k += 2) {
			String key = String.valueOf(keyValues[k]);
			Object v = keyValues[k + 1];
			if (v == null || v instanceof CharSequence) {
				i.putExtra(key, v == null ? null : v.toString());
			} else if (v instanceof Integer) {
				i.putExtra(key, ((Integer) v).intValue());
			} else if (v instanceof Parcelable) {
				i.putExtra(key, (Parcelable) v);
			} else if (v instanceof Serializable) {
				i.putExtra(key, (Serializable) v);
			} else {
				i.putExtra(key, String.valueOf(v));
			}
		}
		if (!(context instanceof Activity)) {
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(i);
	}

	public static void toast(String text, Context context) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/** Keeps value (Java serialization) in a private file named after key. */
	public static void saveBuilder(String key, Object value) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)));
			try {
				out.writeObject(value);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** What saveBuilder kept under key, or def when there is none. */
	@SuppressWarnings("unchecked")
	public static <T> T readBuilder(String key, T def) {
		File f = file(key);
		if (!f.exists()) {
			return def;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(f));
			try {
				return (T) in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return def;
		}
	}

	private static File file(String key) {
		return new File(Frame.getContext().getFilesDir(), "builder_" + key);
	}

	/** Lets the user pick a photo (camera or gallery) of outW x outH for cb; the stand-in chooser does not crop. */
	public static void getPhoto(Context context, PopUpdataPhoto.OnReceiverPhoto cb, int aspectX, int aspectY, int outW,
			int outH) {
		PopUpdataPhoto pop = new PopUpdataPhoto(context,
				context instanceof Activity ? ((Activity) context).getWindow().getDecorView() : null);
		pop.setOnReceiverPhoto(cb, outW, outH);
		pop.show();
	}
}
