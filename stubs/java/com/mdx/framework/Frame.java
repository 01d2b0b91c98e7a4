// Stand-in for the mdx UI/request framework's Frame (the framework is served by no registry).
package com.mdx.framework;

import android.content.Context;

import com.mdx.framework.activity.Handles;

/** Framework entry: keeps the application context and the message bus. */
public class Frame {

	/** Delivers messages to live MFragment/MActivity instances by id. */
	public static final Handles HANDLES = new Handles();

	private static Context context;

	public static void init(Context context) {
		Frame.context = context.getApplicationContext();
		HANDLES.clear();
	}

	public static Context getContext() {
		return context;
	}

	/** Self-update check: there is no update server here, so there is never an update. */
	public static void UpdateSelf(Context context, boolean b) {
	}
}
