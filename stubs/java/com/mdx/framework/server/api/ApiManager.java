// Stand-in for the mdx UI/request framework's ApiManager (the framework itself is not served by any registry).
package com.mdx.framework.server.api;

import android.content.Context;

/** Sends request batches to the server and hands each answer back to its caller. */
public class ApiManager {

	public static void Load(Context context, Object parent, UpdateOne[] ones) {
	}
}
