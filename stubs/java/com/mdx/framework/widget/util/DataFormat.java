// Stand-in for the mdx UI/request framework's DataFormat (the framework is served by no registry).
package com.mdx.framework.widget.util;

import android.content.Context;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;

/** Turns each page answer of an MPageListView into an adapter (pages from 1). */
public interface DataFormat {

	boolean hasNext();

	MAdapter<?> getAdapter(Context context, Son son, int page);

	String[][] getPageNext();

	void reload();
}
